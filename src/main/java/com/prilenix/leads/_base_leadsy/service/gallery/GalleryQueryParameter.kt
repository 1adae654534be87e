/*
 * Holds mutable MediaStore query settings: paging, sort direction, a bucket filter and an ordered
 * column set that GalleryData reads back for each row; initParams resets paging for a fresh query.
 */
package com.prilenix.leads._base_leadsy.service.gallery

import android.net.Uri
import android.provider.MediaStore

class GalleryQueryParameter {
	var uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI // default = EXTERNAL_CONTENT
	var pageNo: Int = 1
	var pageSize: Int = 100
	var isLast: Boolean = false
	var isAscOrder: Boolean = false
	var filterId: String = ""
	private val columnSet: LinkedHashSet<String> = LinkedHashSet()

	init {
		//최소한으로 조회필요 column 만 기본으로 추가
		columnSet.add(MediaStore.MediaColumns._ID)
		columnSet.add(MediaStore.MediaColumns.BUCKET_ID)
		columnSet.add(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
	}

	fun getOrder(): String {
		return if (isAscOrder) "ASC" else "DESC"
	}

	fun getSelectionArgs(): Array<String>? {
		// An empty or "ALL" filterId gives no selection argument, so the bucket filter is dropped.
		return if (isAll()) null else arrayOf(filterId)
	}

	fun isAll(): Boolean {
		return filterId == "ALL" || filterId.isEmpty()
	}

	fun addColumns(column: String) {
		columnSet.add(column)
	}

	fun getColumns(): Array<String> {
		return columnSet.toTypedArray()
	}

	/**
	 * pageSize, order and filter are kept.
	 */
	fun initParams() {
		pageNo = 1
		isLast = false
	}
}
