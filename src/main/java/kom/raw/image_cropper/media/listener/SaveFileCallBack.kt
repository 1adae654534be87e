package kom.raw.image_cropper.media.listener

/**
 * Callback Interface
 *
 * This interface will be called after save a image file.
 * Do any task after saving a image file.
 *
 */
interface SaveFileCallBack {
    /**
     * This method will be called after receiving an interface call.
     */
    fun doSaveEvent()
}
