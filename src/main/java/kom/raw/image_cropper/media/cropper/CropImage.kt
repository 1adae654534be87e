package kom.raw.image_cropper.media.cropper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import java.io.File

/**
 * Entry to the crop screen: `CropImage.activity(uri)...start(activity, launcher)` opens
 * [CropImageActivity] for the image; its result intent is read back with [getActivityResult].
 */
object CropImage {

    const val CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE"
    const val CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS"
    const val CROP_IMAGE_EXTRA_RESULT_URI = "CROP_IMAGE_EXTRA_RESULT_URI"
    const val CROP_IMAGE_EXTRA_RESULT_ERROR = "CROP_IMAGE_EXTRA_RESULT_ERROR"
    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203
    const val CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204

    @JvmStatic
    fun activity(uri: Uri?): ActivityBuilder = ActivityBuilder(uri)

    /** The crop result in the crop screen's result intent, or null when there is none. */
    @JvmStatic
    fun getActivityResult(data: Intent?): ActivityResult? {
        if (data == null || !(data.hasExtra(CROP_IMAGE_EXTRA_RESULT_URI) || data.hasExtra(CROP_IMAGE_EXTRA_RESULT_ERROR))) return null
        return ActivityResult(
            data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT_URI),
            data.getSerializableExtra(CROP_IMAGE_EXTRA_RESULT_ERROR) as Exception?
        )
    }

    /**
     * Writes the bitmap as JPEG to options.outputUri, or to a new file in the cache directory when
     * there is none, and returns where it was written.
     */
    internal fun writeCroppedImage(context: Context, bitmap: Bitmap, options: CropImageOptions): Uri {
        val uri = options.outputUri ?: Uri.fromFile(File.createTempFile("cropped", ".jpg", context.cacheDir))
        context.contentResolver.openOutputStream(uri).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, options.outputCompressQuality, out!!)
        }
        return uri
    }

    /** Collects the crop options and starts the crop screen. */
    class ActivityBuilder internal constructor(private val mSource: Uri?) {

        private val mOptions = CropImageOptions()

        fun setAllowRotation(allowRotation: Boolean) = apply { mOptions.allowRotation = allowRotation }

        fun setAllowCounterRotation(allowCounterRotation: Boolean) = apply { mOptions.allowCounterRotation = allowCounterRotation }

        fun setAutoZoomEnabled(autoZoomEnabled: Boolean) = apply { mOptions.autoZoomEnabled = autoZoomEnabled }

        fun setActionTitle(title: CharSequence) = apply { mOptions.activityTitle = title }

        fun setInitialCropWindowPaddingRatio(ratio: Float) = apply { mOptions.initialCropWindowPaddingRatio = ratio }

        fun setOutputCompressQuality(quality: Int) = apply { mOptions.outputCompressQuality = quality }

        fun setFixAspectRatio(fixAspectRatio: Boolean) = apply { mOptions.fixAspectRatio = fixAspectRatio }

        fun setScaleType(scaleType: CropImageView.ScaleType) = apply { mOptions.scaleType = scaleType }

        fun setMaxCropResultSize(maxWidth: Int, maxHeight: Int) = apply {
            mOptions.maxCropResultWidth = maxWidth
            mOptions.maxCropResultHeight = maxHeight
        }

        fun setMinCropResultSize(minWidth: Int, minHeight: Int) = apply {
            mOptions.minCropResultWidth = minWidth
            mOptions.minCropResultHeight = minHeight
        }

        fun getIntent(context: Context): Intent {
            mOptions.validate()
            return Intent(context, CropImageActivity::class.java)
                .putExtra(CROP_IMAGE_EXTRA_SOURCE, mSource)
                .putExtra(CROP_IMAGE_EXTRA_OPTIONS, mOptions)
        }

        /** Starts the crop screen; the result arrives through the launcher. */
        fun start(activity: Activity, launcher: ActivityResultLauncher<Intent>) = launcher.launch(getIntent(activity))

        /** Starts the crop screen; the result arrives in onActivityResult with [CROP_IMAGE_ACTIVITY_REQUEST_CODE]. */
        fun start(activity: Activity) = activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE)
    }

    /** The cropped image's uri, or the error that kept it from being written. */
    class ActivityResult(val uri: Uri?, val error: Exception?) {
        val isSuccessful: Boolean
            get() = error == null
    }
}
