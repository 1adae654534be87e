/*
 * Host callbacks; CameraFragment implements them and registers itself on its CameraPreview through
 * setListener.
 */
package kom.raw.image_cropper.media.camera

import android.content.Context

interface CameraListener {
    fun getImage(data: ByteArray)
    val previewImageBtnState: Unit
    val errorImageBtnState: Unit
    fun getContext(): Context
    fun finishActivity()
}
