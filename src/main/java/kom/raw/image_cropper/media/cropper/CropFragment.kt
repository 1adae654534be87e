/*
 * Builds its view in code: a full-size CropImageView with a crop button in the bottom end corner.
 * setImage may arrive before or after the view exists. The bitmap and options are kept, so
 * onCreateView applies them when the view is made, and a live view gets them at once. The button
 * crops the image, writes it with CropImage.writeCroppedImage and reports either the written uri
 * or the exception to the hosting MediaActivity.
 */
package kom.raw.image_cropper.media.cropper

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kom.raw.image_cropper.media.base.MediaActivity

/**
 * The crop page of [MediaActivity]: shows the image set with [setImage] in a [CropImageView]; its
 * button writes the cropped image and hands it to MediaActivity.showFromCropper.
 */
class CropFragment : Fragment() {

    /**
     * Null while there is no view; onDestroyView clears it, so setImage then only stores the
     * image.
     */
    private var mCropImageView: CropImageView? = null
    private var mOptions = CropImageOptions()
    private var mBitmap: Bitmap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val cropImageView = CropImageView(context)
        root.addView(cropImageView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val done = FloatingActionButton(context)
        done.setImageResource(android.R.drawable.ic_menu_crop)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.Gravity.BOTTOM or android.view.Gravity.END)
        // 16 dp in pixels.
        val margin = (16 * context.resources.displayMetrics.density).toInt()
        params.setMargins(margin, margin, margin, margin)
        root.addView(done, params)
        done.setOnClickListener { crop() }
        mCropImageView = cropImageView
        mBitmap?.let { cropImageView.setImageBitmap(it, mOptions) }
        return root
    }

    override fun onDestroyView() {
        mCropImageView = null
        super.onDestroyView()
    }

    fun setImage(bitmap: Bitmap?, options: CropImageOptions) {
        mOptions = options
        mBitmap = bitmap
        mCropImageView?.setImageBitmap(bitmap, options)
    }

    private fun crop() {
        // Does nothing unless hosted by a MediaActivity.
        val activity = activity as? MediaActivity ?: return
        try {
            // With no view or no cropped image the click is ignored and nothing is reported.
            val bitmap = mCropImageView?.getCroppedImage() ?: return
            activity.showFromCropper(CropImage.writeCroppedImage(activity, bitmap, mOptions), null, 1)
        } catch (e: Exception) {
            // A failed write reaches the activity as the exception with a null uri.
            activity.showFromCropper(null, e, 1)
        }
    }
}
