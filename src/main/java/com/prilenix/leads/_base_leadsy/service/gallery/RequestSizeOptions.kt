package com.prilenix.leads._base_leadsy.service.gallery

enum class RequestSizeOptions {
	NONE, //크기 조절 하지 않음.
	/**
	 * For example, 300 gives 512, and 256 stays 256.
	 */
	SAMPLING, //지정한 크기보다 같거나 큰 2의 제곱수 중에 가장 작은 수를 적용한 Bitmap을 생성
	RESIZE_INSIDE, //width or height 중 큰 값을 기준으로 설정
	RESIZE_FIT,
	RESIZE_EXACT //width * height 로 생성 비율을 고려하지 않는다.
}
