package com.prilenix.leads._base_leadsy.service.gallery

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

/**
 * Reads the device's pictures through MediaStore: a cursor over the pictures of one album (or
 * all of them), pages of that cursor, and the list of albums.
 */
class GalleryProvider(context: Context) {

	private val contentResolver = context.applicationContext.contentResolver

	/**
	 * The pictures at params.uri with params' columns, newest first unless isAscOrder, limited to
	 * the album filterId unless isAll(). Null when the provider cannot be queried.
	 */
	fun fetchCursor(params: GalleryQueryParameter): Cursor? {
		val selection = if (params.isAll()) null else "${MediaStore.MediaColumns.BUCKET_ID} = ?"
		return contentResolver.query(
			params.uri,
			params.getColumns(),
			selection,
			params.getSelectionArgs(),
			"${MediaStore.MediaColumns.DATE_ADDED} ${params.getOrder()}"
		)
	}

	/**
	 * Page params.pageNo (from 1) of params.pageSize rows of the cursor; params.isLast tells
	 * whether the cursor ends with this page. An empty list for a null or closed cursor.
	 */
	fun fetchList(cursor: Cursor?, params: GalleryQueryParameter): List<GalleryData> {
		val list = ArrayList<GalleryData>()
		if (cursor == null || cursor.isClosed) return list
		val start = (params.pageNo - 1).coerceAtLeast(0) * params.pageSize
		if (cursor.moveToPosition(start)) {
			do {
				list.add(GalleryData(cursor, params))
			} while (list.size < params.pageSize && cursor.moveToNext())
		}
		params.isLast = start + list.size >= cursor.count
		return list
	}

	/**
	 * One entry per album holding pictures: its id and name, its newest picture and its count,
	 * albums with the newest pictures first.
	 */
	fun fetchDirectories(): List<GalleryFilterData> {
		val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
		val projection = arrayOf(
			MediaStore.MediaColumns._ID,
			MediaStore.MediaColumns.BUCKET_ID,
			MediaStore.MediaColumns.BUCKET_DISPLAY_NAME
		)
		val albums = LinkedHashMap<String, GalleryFilterData>()
		contentResolver.query(collection, projection, null, null,
			"${MediaStore.MediaColumns.DATE_ADDED} DESC")?.use { cursor ->
			val idIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
			val bucketIdIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID)
			val bucketNameIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
			while (cursor.moveToNext()) {
				val bucketId = cursor.getString(bucketIdIndex) ?: continue
				val album = albums[bucketId]
				albums[bucketId] = if (album == null) {
					GalleryFilterData(
						bucketId,
						cursor.getString(bucketNameIndex) ?: "",
						Uri.withAppendedPath(collection, cursor.getString(idIndex)).toString(),
						1
					)
				} else {
					album.copy(count = album.count + 1)
				}
			}
		}
		return ArrayList(albums.values)
	}
}
