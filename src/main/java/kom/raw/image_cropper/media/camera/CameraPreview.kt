/*
 * Shows a live preview from the first hardware camera through the old android.hardware.Camera API
 * on a given SurfaceView, and hands captured photos to a CameraListener. The constructor registers
 * this view as the surface holder's callback. initCamera then opens camera 0 and calls setCamera,
 * which stores the supported preview sizes and requests a layout. onMeasure picks a preview size
 * from those sizes, onLayout centres the first child at that aspect ratio, and the surface
 * callbacks attach the display and apply the size. takeCameraPicture sends the JPEG bytes to the
 * listener and restarts the preview. The lateinit mCamera is shared by every method and is guarded
 * with isInitialized.
 */
package kom.raw.image_cropper.media.camera

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import kom.raw.image_cropper.R

/**
 * This class provides preopening for camera instance,
 * display it`s preview on surface view,
 * takes picture and sends it on callback to listener.
 * Activity, which launch this component, can manage listener.
 */
class CameraPreview(context: Context?, mSurfaceView: SurfaceView): ViewGroup(context),
    SurfaceHolder.Callback {

    /**
     * Receives captured images, supplies a Context for toasts, and is asked to finish the activity
     * when no camera exists; it may be null except on that last path.
     */
    private var mCameraListener: CameraListener? = null

    lateinit var mCamera: Camera
    var mHolder: SurfaceHolder
    var mSurfaceView: SurfaceView
    /**
     * Filled by setCamera and read by onMeasure; while it is null, no preview size is chosen.
     */
    var mSupportedPreviewSizes: List<Camera.Size>? = null
    /**
     * Chosen in onMeasure; onLayout uses it for the aspect ratio and surfaceChanged applies it to
     * the camera.
     */
    var mPreviewSize: Camera.Size? = null

    /**
     * The camera stops its preview after delivering the JPEG data, so resetCam restarts it. That
     * only happens when a listener is set.
     */
    var mGetCallback = Camera.PictureCallback { data, camera ->
        mCameraListener?.let {
            it.getImage(data)
            resetCam()
        }
    }
    var mPreviewCallback = Camera.PreviewCallback { data, camera ->
        mCameraListener?.let { it.previewImageBtnState }
    }
    var mCameraErrorCalback = Camera.ErrorCallback { error, camera ->
        mCameraListener?.let { it.errorImageBtnState }
    }
    var shutterCallback = Camera.ShutterCallback {
        Log.d(CameraPreview::class.toString(), "onShutter'd")
    }
    var rawCallback = Camera.PictureCallback { data, camera ->
    }

    init {
        // The constructor parameter shadows the property, so the assignment needs the explicit
        // this.
        this.mSurfaceView = mSurfaceView
        mHolder = this.mSurfaceView.holder
        // Registering here lets surfaceCreated, surfaceChanged and surfaceDestroyed receive the
        // surface's lifecycle.
        mHolder.addCallback(this)
        mHolder.setType(3)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = ViewGroup.resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec)
        val height = ViewGroup.resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec)

        setMeasuredDimension(width, height)

        // Until setCamera has supplied sizes, only the measured dimensions are set.
        mSupportedPreviewSizes?.let {
            mPreviewSize = getOptimalPreviewSize(it, width, height)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (changed && childCount > 0) {
            val child = getChildAt(0)

            val width = r - l
            val height = b - t

            var previewWidth = width
            var previewHeight = height
            mPreviewSize?.let {
                previewWidth = it.width
                previewHeight = it.height
            }

            // Cross-multiplying compares the view's aspect ratio with the preview's without
            // division. For example, a 1080x1920 view with a 1920x1080 preview gives 1166400
            // against 3686400, so the else branch runs. The child height becomes 1080*1080/1920 =
            // 607 in integer division, and the child is laid out from 656 to 1263, centred
            // vertically.
            if (width * previewHeight > height * previewWidth) {
                val scaledChildWidth = previewWidth * height / previewHeight
                child.layout((width - scaledChildWidth) / 2, 0,
                    (width + scaledChildWidth) / 2, height)
            } else {
                val scaledChildHeight = previewHeight * width / previewWidth
                child.layout(0, (height - scaledChildHeight) / 2,
                        width, (height + scaledChildHeight) / 2)
            }
        }
    }

    fun takeCameraPicture() {
        mCamera.takePicture(
                shutterCallback,
                rawCallback,
                mGetCallback)
    }

    fun resetCam() {
        // Does nothing until a camera has been set. It restarts the preview and reapplies sizes
        // and focus mode.
        if (this::mCamera.isInitialized) {
            mCamera.startPreview()
            setCamera(mCamera);
        }
    }

    fun destroyCamera() {
        // Callbacks are cleared before release. Any RuntimeException aborts the block silently,
        // and the holder callback is then left registered.
        try {
            if (this::mCamera.isInitialized) {
                mCamera.stopPreview()
                mCamera.setOneShotPreviewCallback(null)
                mCamera.setErrorCallback(null)
                mCamera.release()
            }
            mHolder.removeCallback(this)
        } catch (e: RuntimeException) {}
    }

    fun setListener(listener: CameraListener?) {
        mCameraListener = listener
    }

    fun setCamera(camera: Camera?) {
        // A null argument keeps the current camera and only refreshes its sizes and focus mode.
        camera?.let { mCamera = it }
        if (this::mCamera.isInitialized) mCamera.let {
            mSupportedPreviewSizes = it.getParameters().supportedPreviewSizes
            // Triggers onMeasure, so mPreviewSize is recomputed from the new size list.
            requestLayout()
            val parameters = it.parameters
            // Continuous-picture focus is set only when the camera lists it; otherwise the focus
            // mode is left unchanged.
            if (parameters.supportedFocusModes.contains(
                    Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                it.parameters = parameters
            }
        }
    }

    fun initCamera() {
        mHolder.addCallback(this)
        isCameraUsebyApp()
        // With no camera at all, the activity is finished through the listener. The !! means a
        // listener must be set before this call.
        if (Camera.getNumberOfCameras() > 0) {
            try {
                // An open failure, for example when the camera is busy, lands in the catch. The
                // catch shows a toast only if a listener can supply a Context.
                mCamera = Camera.open(0)
                mCamera.apply {
                    stopPreview()
                    startPreview()
                    setCamera(mCamera)
                    setErrorCallback(mCameraErrorCalback)
                    setOneShotPreviewCallback(mPreviewCallback)
                }
            } catch (e: RuntimeException) {
                mCameraListener?.let {
                    Toast.makeText(mCameraListener?.getContext(),
                            mCameraListener?.getContext()?.getString(R.string.camera_not_found), Toast.LENGTH_LONG)
                            .show()
                }
                Log.e(::CameraPreview.toString(), "No camera harware found", e)
            }
        } else {
            mCameraListener!!.finishActivity()
        }
    }

    fun isCameraUsebyApp(): Boolean {
        try {
            // Opens the default camera and immediately releases it. A RuntimeException from the
            // open is reported as true, meaning the camera is in use.
            Camera.open()?.release()
        } catch (e: RuntimeException) {
            return true
        } finally {

        }
        return false
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            if (this::mCamera.isInitialized) {
                // Attaches the preview output to the surface only when a camera already exists;
                // errors are ignored.
                mCamera.setPreviewDisplay(holder)
            }
        } catch (exception: Exception) {

        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        try {
            if (this::mCamera.isInitialized) {
                // The preview is stopped before the camera is released when the surface goes away;
                // the field still references the released instance.
                mCamera.stopPreview()
                mCamera.release()
            }
        } catch (e: RuntimeException) {}
    }

    private fun getOptimalPreviewSize(sizes: List<Camera.Size>?, w: Int, h: Int): Camera.Size? {
        val ASPECT_TOLERANCE = 0.1
        // Pick the size nearest in height whose ratio is within 0.1 of w/h. For a 1280x720 target
        // (1.778), 640x480 (1.333) is skipped and 1280x720 (diff 0) beats 1920x1080 (diff 360).
        // The strict < keeps the earlier size on ties.
        val targetRatio = w.toDouble() / h
        if (sizes == null) return null

        var optimalSize: Camera.Size? = null
        var minDiff = java.lang.Double.MAX_VALUE

        val targetHeight = h

        // Try to find an size match aspect ratio and size
        sizes.forEach {
            val ratio = it.width.toDouble() / it.height
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) return@forEach
            if (Math.abs(it.height - targetHeight) < minDiff) {
                optimalSize = it
                minDiff = Math.abs(it.height - targetHeight).toDouble()
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            minDiff = java.lang.Double.MAX_VALUE
            sizes.forEach {
                if (Math.abs(it.height - targetHeight) < minDiff) {
                    optimalSize = it
                    minDiff = Math.abs(it.height - targetHeight).toDouble()
                }
            }
        }
        return optimalSize
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, w: Int, h: Int) {
        try {
            if (this::mCamera.isInitialized) {
                val parameters = mCamera.parameters
                // If mPreviewSize is still null, the !! throws and the catch leaves the preview
                // unchanged.
                parameters.setPreviewSize(mPreviewSize!!.width, mPreviewSize!!.height)
                requestLayout()
                mCamera.parameters = parameters
                mCamera.startPreview()
            }
        } catch (exception: Exception) {

        }
    }

    fun flashLightOn() {
        try {
            val pmg = getContext().packageManager
            // Torch mode is set only when the device reports a flash. An unset camera or a
            // rejected parameter is swallowed by the catch.
            if (pmg.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                val par = mCamera.parameters
                par.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                requestLayout()
                mCamera.parameters = par
            }
        } catch (e: Exception) {
        }
    }

    fun flashLightOff() {
        try {
            val pmg = getContext().packageManager
            if (pmg.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                val par = mCamera.parameters
                // Turns the flash off through the same feature check and catch as flashLightOn.
                par.flashMode = Camera.Parameters.FLASH_MODE_OFF
                mCamera.parameters = par
            }
        } catch (e: Exception) {
        }
    }
}
