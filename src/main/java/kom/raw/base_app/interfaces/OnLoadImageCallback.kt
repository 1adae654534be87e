package kom.raw.base_app.interfaces

import android.graphics.Bitmap

/**
 * Result of an asynchronous bitmap load (see ImageUtility.loadImageAsBitmap).
 */
interface OnLoadImageCallback {
    fun imageLoaded(bitmap: Bitmap?)
    fun imageLoadedFailed()
}
