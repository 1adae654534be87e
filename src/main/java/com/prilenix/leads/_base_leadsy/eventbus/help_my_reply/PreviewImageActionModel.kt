/*
 * Pairs an optional image URL with an optional Bitmap; either or both may be null.
 */
package com.prilenix.leads._base_leadsy.eventbus.help_my_reply

import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
class PreviewImageActionModel (
        val imageURL: String?,
        val imageBitmap: Bitmap?
)
