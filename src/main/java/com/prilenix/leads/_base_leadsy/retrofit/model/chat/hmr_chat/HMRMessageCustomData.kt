/*
 * Image URLs and thumbnails both default to empty lists, but an explicit JSON null still sets them
 * to null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.hmr_chat

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class HMRMessageCustomData(
	@SerializedName("image_urls")
	val image_urls: ArrayList<String>? = ArrayList(),

	@SerializedName("image_thumbnails")
	val image_thumbnails: ArrayList<String>? = ArrayList()
)
