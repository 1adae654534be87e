/*
 * Draws one rounded dot per ViewPager2 page and widens the current page's dot into a pill.
 * setViewPager2 records the pager and follows its page selection. Measuring, drawing and touch
 * handling all lay out the row from totalWidth and centre it. Sizes are given in dp and converted
 * to pixels with the display density.
 */
package raw.kom.kom_tutorial_activity

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Dots for the pages of a ViewPager2; the dot of the page shown is stretched into a pill. With
 * clickable dots a tap on a dot turns to its page.
 */
class RawExpandingPageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mDotSize = 8 * resources.displayMetrics.density
    private val mSelectedWidth = 24 * resources.displayMetrics.density
    private val mSpacing = 8 * resources.displayMetrics.density
    private val mSelectedColor = Color.DKGRAY
    private val mUnselectedColor = Color.LTGRAY
    private var mViewPager: ViewPager2? = null
    private var mPosition = 0
    private var mDotsClickable = true

    fun setViewPager2(viewPager: ViewPager2) {
        mViewPager = viewPager
        mPosition = viewPager.currentItem
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mPosition = position
                // Both are requested after a page change so that the pill moves to the new dot.
                requestLayout()
                invalidate()
            }
        })
        requestLayout()
    }

    fun setDotsClickable(dotsClickable: Boolean) {
        mDotsClickable = dotsClickable
    }

    private fun count(): Int = mViewPager?.adapter?.itemCount ?: 0

    /**
     * One slot is the pill and the rest are dots, each followed by a gap except the last; at
     * density 2 with 3 pages this is 2 × (16 + 16) + 48 = 112 px.
     */
    private fun totalWidth(count: Int): Float =
        if (count == 0) 0f else (count - 1) * (mDotSize + mSpacing) + mSelectedWidth

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (paddingLeft + paddingRight + totalWidth(count())).toInt()
        val height = (paddingTop + paddingBottom + mDotSize).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = count()
        // Starts at the left edge of the centred row, so any extra width splits evenly on both
        // sides.
        var x = (width - totalWidth(count)) / 2
        val top = (height - mDotSize) / 2
        for (i in 0 until count) {
            val w = if (i == mPosition) mSelectedWidth else mDotSize
            mPaint.color = if (i == mPosition) mSelectedColor else mUnselectedColor
            canvas.drawRoundRect(RectF(x, top, x + w, top + mDotSize), mDotSize / 2, mDotSize / 2, mPaint)
            x += w + mSpacing
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets touches pass through when the dots are not clickable or no pager is
        // set.
        if (!mDotsClickable || mViewPager == null) return false
        if (event.action == MotionEvent.ACTION_UP) {
            var x = (width - totalWidth(count())) / 2
            for (i in 0 until count()) {
                val w = if (i == mPosition) mSelectedWidth else mDotSize
                // Each hit zone reaches half a gap beyond the dot on both sides, so a tap in a gap
                // goes to the nearer dot.
                if (event.x >= x - mSpacing / 2 && event.x <= x + w + mSpacing / 2) {
                    mViewPager?.currentItem = i
                    break
                }
                x += w + mSpacing
            }
        }
        // Consuming ACTION_DOWN as well is what keeps ACTION_UP coming to this view.
        return true
    }
}
