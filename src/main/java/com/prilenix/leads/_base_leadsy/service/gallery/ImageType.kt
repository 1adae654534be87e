/*
 * Lists four image kinds: CAMERA, SCREENSHOT, ETC and UN_KNOWN.
 */
package com.prilenix.leads._base_leadsy.service.gallery

enum class ImageType {
    UN_KNOWN,
    CAMERA,
    SCREENSHOT,
    ETC
}
