/*
 * Copies one MediaStore cursor row into an item uri and a column-to-value map, reading only the
 * columns the query parameters name; all reads happen in init, so the cursor may move on
 * afterwards.
 */
package com.prilenix.leads._base_leadsy.service.gallery

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

class GalleryData(cursor: Cursor, params: GalleryQueryParameter) {
	val uri: Uri
	val fields: HashMap<String, Any> = HashMap()

	init {
		val idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
		// The row's _ID is appended to the query uri, so id 42 gives .../media/42.
		uri = Uri.withAppendedPath(params.uri, cursor.getString(idColumnIndex))

		for (col in params.getColumns()) {
			//key 가 존재하지 않으면 IllegalArgumentException
			try {
				val columnIndex = cursor.getColumnIndexOrThrow(col)
				// Null columns match no branch, so they stay out of fields.
				when(cursor.getType(columnIndex)) {
					Cursor.FIELD_TYPE_INTEGER -> {
						fields[col] = cursor.getInt(columnIndex)
					}
					Cursor.FIELD_TYPE_FLOAT -> {
						fields[col] = cursor.getFloat(columnIndex)
					}
					Cursor.FIELD_TYPE_STRING -> {
						fields[col] = cursor.getString(columnIndex)
					}
					Cursor.FIELD_TYPE_BLOB -> {
						fields[col] = cursor.getBlob(columnIndex)
					}
				}
			}
			catch (ignore: IllegalArgumentException) {
			}
		}
	}

	inline fun <reified T> getField(columnName: String): T? {
		val value = fields[columnName] ?: return null
		// A value of the wrong type yields null, such as an Int read as Long.
		return value as? T
	}

	override fun equals(other: Any?): Boolean {
		if(other !is GalleryData)
			return false
		return uri == other.uri
	}

	// equality is by uri only, so the hash must be too
	override fun hashCode(): Int {
		return uri.hashCode()
	}
}
