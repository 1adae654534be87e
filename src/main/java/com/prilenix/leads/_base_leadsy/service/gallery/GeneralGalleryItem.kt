package com.prilenix.leads._base_leadsy.service.gallery

/**
 * 일반이미지(ec) 갤러리 객체
 * <pre>
 * imageUrl: 이미지 URL
 * itemID: 아이템 ID
 * </pre>
 */
data class GeneralGalleryItem(

	val imageUrl: String,
	var itemID : Int? = null

)
