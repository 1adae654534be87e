/*
 * Supplies the pager's three fixed pages, camera, preview and crop, at positions 0, 1 and 2. It
 * keeps references to the fragments actually attached, so MediaActivity's getItem calls reach the
 * instances on screen.
 */
package kom.raw.image_cropper.media.base

import android.view.ViewGroup
import androidx.annotation.IntDef
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import kom.raw.image_cropper.media.base.MediaPagerAdapter.TabType.Companion.CAMERA_FRAGMENT
import kom.raw.image_cropper.media.base.MediaPagerAdapter.TabType.Companion.CROP_FRAGMENT
import kom.raw.image_cropper.media.base.MediaPagerAdapter.TabType.Companion.PREVIEW_FARGMENT
import kom.raw.image_cropper.media.camera.CameraFragment
import kom.raw.image_cropper.media.cropper.CropFragment
import kom.raw.image_cropper.media.preview.PreviewFragment

class MediaPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    @IntDef(CAMERA_FRAGMENT, PREVIEW_FARGMENT, CROP_FRAGMENT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class TabType {
        companion object {
            const val CAMERA_FRAGMENT = 0
            const val PREVIEW_FARGMENT = 1
            const val CROP_FRAGMENT = 2
        }
    }

    /**
     * Filled when the adapter is created; instantiateItem replaces entries with the attached
     * fragments.
     */
    private val mFragments = arrayOf<Fragment>(CameraFragment(), PreviewFragment(), CropFragment())

    /**
     * Any position outside 0 to 2 falls back to the crop fragment.
     */
    override fun getItem(position: Int): Fragment {
        when (position) {
            CAMERA_FRAGMENT -> return mFragments[0]
            PREVIEW_FARGMENT -> return mFragments[1]
            CROP_FRAGMENT -> return mFragments[2]
        }
        return mFragments[2]
    }

    /**
     * FragmentPagerAdapter may return a fragment the FragmentManager already holds, such as one
     * restored after recreation, without calling getItem; storing it keeps getItem pointing at the
     * fragment on screen.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val createdFragment = super.instantiateItem(container, position)
        when (position) {
            CAMERA_FRAGMENT -> mFragments[0] = createdFragment as CameraFragment
            PREVIEW_FARGMENT -> mFragments[1] = createdFragment as PreviewFragment
            CROP_FRAGMENT -> mFragments[2] = createdFragment as CropFragment
        }
        return createdFragment
    }

    override fun getCount(): Int {
        // Fixed at three, one per TabType position.
        return NUM_OF_TABS
    }

    companion object {
        private const val NUM_OF_TABS = 3
    }
}
