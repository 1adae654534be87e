package kom.raw.image_cropper.utilitys

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that ignores all touch, so pages change only from code, with a vertical slide.
 */
class MediaNonSwipeableViewPager : ViewPager {

    private class VerticalPageTransformer : ViewPager.PageTransformer{

        override fun transformPage(view: View, position: Float) {
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.alpha = 0F
            } else if (position <= 1) { // [-1,1]
                // Within [-1,1] this cancels the horizontal offset and moves the page by position
                // times height.
                view.alpha = 1F
                // Counteract the default slide transition
                view.translationX = view.width * -position
                // set Y position to swipe in from top
                view.translationY = position * view.height;
            } else { //[1,+Infinity)
                // This page is way off-screen to the right.
                view.alpha = 0F
            }
        }

    }

    companion object {
        /**
         * One page on each side of the current one stays loaded.
         */
        private  const val PAGE_LIMIT = 1
    }

    /**
     * A null context throws here through the !!.
     */
    constructor(context: Context?) : super(context!!) {
        offscreenPageLimit = PAGE_LIMIT
        setPageTransformer(true, VerticalPageTransformer())
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        offscreenPageLimit = PAGE_LIMIT
        setPageTransformer(true, VerticalPageTransformer())
    }

    /**
     * Returning false from both touch handlers means swipes never move pages.
     */
    override fun onInterceptTouchEvent( event: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent( event: MotionEvent): Boolean {
        return false
    }
}
