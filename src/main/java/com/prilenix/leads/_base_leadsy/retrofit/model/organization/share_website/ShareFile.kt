/*
 * Gson model for one shared file: the URL to fetch it from and the filename to show for it.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class ShareFile{

	@SerializedName("displayFilename")
	private var displayFilename: String? = null

	@SerializedName("fileURL")
	private var fileURL: String? = null
}
