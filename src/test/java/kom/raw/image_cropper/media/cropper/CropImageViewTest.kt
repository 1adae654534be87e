/*
 * Drives CropImageView with in-memory bitmaps to check three things: how getCroppedImage scales
 * the crop to the minimum and maximum result sizes, how a fixed aspect ratio holds while a corner
 * is dragged, and how a result is read back through CropImage.getActivityResult. It also starts
 * MediaActivity to check the order of its permission requests. With initialCropWindowPaddingRatio
 * at 0, the window starts over the whole image, or over its largest centred square when the ratio
 * is fixed, so the expected sizes follow from the bitmap sizes.
 */
package kom.raw.image_cropper.media.cropper

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.MotionEvent
import kom.raw.image_cropper.media.base.MediaActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Images picked for posts and avatars are cropped within the result size bounds the screens set
 * (setMinCropResultSize / setMaxCropResultSize), and the crop screen's result is read back. The media
 * screen that holds the crop page asks for the camera and storage before it shows its pages.
 */
@RunWith(RobolectricTestRunner::class)
class CropImageViewTest {

    private fun crop(bitmap: Bitmap, options: CropImageOptions): Bitmap {
        val view = CropImageView(RuntimeEnvironment.getApplication())
        view.setImageBitmap(bitmap, options)
        // !! fails the test at once if no cropped image comes back.
        return view.getCroppedImage()!!
    }

    @Test
    fun aLargeCropIsScaledDownToTheMaximumSize() {
        val options = CropImageOptions().apply {
            initialCropWindowPaddingRatio = 0f
            maxCropResultWidth = 400
            maxCropResultHeight = 400
        }
        val result = crop(Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888), options)
        // The crop is 1000 by 500. The factors are 400/1000 = 0.4 and 400/500 = 0.8, and the
        // smaller one is used so that both bounds hold, giving 400 by 200.
        assertEquals(400, result.width)
        assertEquals(200, result.height)
    }

    @Test
    fun aSmallCropIsScaledUpToTheMinimumSize() {
        val options = CropImageOptions().apply {
            initialCropWindowPaddingRatio = 0f
            minCropResultWidth = 280
            minCropResultHeight = 150
        }
        val result = crop(Bitmap.createBitmap(140, 50, Bitmap.Config.ARGB_8888), options)
        // Widening 140 to 280 needs a factor of 2, and raising 50 to 150 needs 3. The larger
        // factor is applied to both sides, so the width becomes 420 and the ratio is kept.
        assertEquals(420, result.width)
        assertEquals(150, result.height)
    }

    @Test
    fun theCropScreenResultCarriesTheCroppedImage() {
        val uri = Uri.parse("file:///cache/cropped.jpg")
        val result = CropImage.getActivityResult(Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT_URI, uri))
        assertEquals(uri, result!!.uri)
        // An intent without the result extra gives null rather than an empty result.
        assertNull(CropImage.getActivityResult(Intent()))
    }

    @Test
    fun aFixedRatioCornerDraggedPastTheBottomKeepsTheRatio() {
        val options = CropImageOptions().apply {
            initialCropWindowPaddingRatio = 0f
            fixAspectRatio = true
        }
        val view = CropImageView(RuntimeEnvironment.getApplication())
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), options)
        // the square window is 50..150 x 0..100; its corner is dragged down and right, past the bottom
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150f, 100f, 0))
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 190f, 140f, 0))
        val result = view.getCroppedImage()!!
        // The bottom edge cannot pass the image's 100 rows, so the fixed ratio also holds the
        // width at 100, although the finger moved 40 to the right.
        assertEquals(100, result.width)
        assertEquals(100, result.height)
    }

    @Test
    fun theMediaScreenAsksForTheCameraAndThenForStorage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET) // granted at install
        val media = Robolectric.buildActivity(MediaActivity::class.java,
            MediaActivity.newInstance(app, MediaActivity.MediaActivityAction.LANGUAGE_OFF)).setup().get()
        // Right after setup, the last request names the camera alone, so storage is not asked for
        // in the same request.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(media).lastRequestedPermission.requestedPermissions.toList())
        // the user allows the camera; storage is asked next
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The request code is read back from the recorded request, so the activity takes this
        // result as the answer to its camera request.
        media.onRequestPermissionsResult(shadowOf(media).lastRequestedPermission.requestCode,
            arrayOf<String?>(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), shadowOf(media).lastRequestedPermission.requestedPermissions.toList())
    }
}
