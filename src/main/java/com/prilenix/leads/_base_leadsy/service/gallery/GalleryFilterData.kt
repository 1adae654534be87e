package com.prilenix.leads._base_leadsy.service.gallery

data class GalleryFilterData(
	val bucketId: String,
	val bucketName: String,
	val photoUri: String,
	val count: Int
) {
	/**
	 * Only bucketId counts; name, photoUri and count are ignored, so a set keeps one entry per
	 * bucket.
	 */
	override fun equals(other: Any?): Boolean {
		if(other !is GalleryFilterData)
			return false
		return other.bucketId == this.bucketId
	}

	// equality is by bucketId only, so the hash must be too
	override fun hashCode(): Int {
		return bucketId.hashCode()
	}
}
