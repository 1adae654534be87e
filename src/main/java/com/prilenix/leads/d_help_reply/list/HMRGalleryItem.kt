/*
 * Holds one gallery row's bitmap, which may be null and shows blank.
 */
package com.prilenix.leads.d_help_reply.list

import android.graphics.Bitmap

data class HMRGalleryItem(val image: Bitmap?)
