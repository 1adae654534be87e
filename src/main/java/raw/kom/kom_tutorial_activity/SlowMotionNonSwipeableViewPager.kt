package raw.kom.kom_tutorial_activity

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that ignores touch (pages change only from code) and can slow its page change down by
 * a factor.
 */
class SlowMotionNonSwipeableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private class ScrollerCustomDuration(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {
        var scrollFactor = 1.0

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, (duration * scrollFactor).toInt())
        }
    }

    private var mScroller: ScrollerCustomDuration? = null

    init {
        // ViewPager keeps its Scroller and interpolator in private fields.
        try {
            val interpolatorField = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolatorField.isAccessible = true
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            val scroller = ScrollerCustomDuration(context, interpolatorField.get(null) as Interpolator)
            scrollerField.set(this, scroller)
            mScroller = scroller
        } catch (e: ReflectiveOperationException) {
            mScroller = null
        }
    }

    /** Page changes take this many times their usual time. */
    fun setScrollDurationFactor(scrollFactor: Double) {
        mScroller?.scrollFactor = scrollFactor
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = false

    override fun onTouchEvent(event: MotionEvent): Boolean = false
}
