/*
 * Reads its options and source uri from the intent built by CropImage.ActivityBuilder.getIntent,
 * decodes the source into the view, and builds its menu from the options. The crop action writes
 * the cropped image and finishes with RESULT_OK and the uri. A failure while loading or saving
 * finishes with the error result code and the exception, and CropImage.getActivityResult reads
 * back either one.
 */
package kom.raw.image_cropper.media.cropper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity

/**
 * The crop screen: shows the source image in a [CropImageView]; its save action writes the
 * cropped image and returns it to the caller (see [CropImage.getActivityResult]). Back cancels.
 */
class CropImageActivity : AppCompatActivity() {

    private lateinit var mCropImageView: CropImageView
    private lateinit var mOptions: CropImageOptions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without options in the intent, the defaults are used.
        mOptions = intent.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_OPTIONS) ?: CropImageOptions()
        mCropImageView = CropImageView(this)
        setContentView(mCropImageView)
        val source: Uri? = intent.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE)
        try {
            // A missing uri or an unreadable stream gives a null bitmap, which is still handed to
            // the view; a thrown error ends the screen with an error result.
            val bitmap: Bitmap? = source?.let { uri -> contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }
            mCropImageView.setImageBitmap(bitmap, mOptions)
        } catch (e: Exception) {
            setResult(e)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Rotate buttons appear only when the options allow them; order values 0, 1, 2 keep left,
        // right, then save.
        if (mOptions.allowCounterRotation) menu.add(0, MENU_ROTATE_LEFT, 0, "⟲").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        if (mOptions.allowRotation) menu.add(0, MENU_ROTATE_RIGHT, 1, "⟳").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // An empty title falls back to the platform's "OK" string.
        val title = if (mOptions.activityTitle.isEmpty()) getString(android.R.string.ok) else mOptions.activityTitle
        menu.add(0, MENU_CROP, 2, title).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            MENU_ROTATE_LEFT -> mCropImageView.rotateImage(-90)
            MENU_ROTATE_RIGHT -> mCropImageView.rotateImage(90)
            MENU_CROP -> {
                try {
                    // No image becomes an exception, so the caller gets an error result, not a
                    // silent nothing.
                    val bitmap = mCropImageView.getCroppedImage() ?: throw IllegalStateException("No image to crop")
                    val uri = CropImage.writeCroppedImage(this, bitmap, mOptions)
                    setResult(Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT_URI, uri))
                    finish()
                } catch (e: Exception) {
                    setResult(e)
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Finishes with CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE and the exception as a serializable
     * extra.
     */
    private fun setResult(error: Exception) {
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT_ERROR, error))
        finish()
    }

    companion object {
        /**
         * These ids only need to differ from each other within this menu.
         */
        private const val MENU_ROTATE_LEFT = 1
        private const val MENU_ROTATE_RIGHT = 2
        private const val MENU_CROP = 3
    }
}
