/*
 * Draws one circle per ViewPager page, centred in the view, with the current page's circle in the
 * selected colour. initViewPager records the pager and follows its page selection. The count comes
 * from the pager's adapter and is 0 while none is set.
 */
package raw.kom.kom_tutorial_activity

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots, one per page of a ViewPager; the dot of the page shown has the selected colour.
 */
class RawPageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mRadius = 4 * resources.displayMetrics.density
    private val mSpacing = 12 * resources.displayMetrics.density
    private var mSelectedColor = Color.DKGRAY
    private var mUnselectedColor = Color.LTGRAY
    private var mViewPager: ViewPager? = null
    private var mPosition = 0

    fun initViewPager(viewPager: ViewPager) {
        mViewPager = viewPager
        mPosition = viewPager.currentItem
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                mPosition = position
                // The size does not depend on the selected page, so only a redraw is needed.
                invalidate()
            }
        })
        // The dot count sets the measured width, so a new pager needs a new layout.
        requestLayout()
    }

    fun setIndicatorStateColors(selectedColor: Int, unselectedColor: Int) {
        mSelectedColor = selectedColor
        mUnselectedColor = unselectedColor
        invalidate()
    }

    private fun count(): Int = mViewPager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each dot is 2 × radius wide, with one gap between neighbours; at density 1 with 3 pages
        // this is 3 × 8 + 2 × 12 = 48 px, plus padding.
        val width = (paddingLeft + paddingRight + count() * 2 * mRadius + maxOf(0, count() - 1) * mSpacing).toInt()
        val height = (paddingTop + paddingBottom + 2 * mRadius).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = count()
        val total = count * 2 * mRadius + maxOf(0, count - 1) * mSpacing
        // drawCircle takes a centre, so the first x is the row's left edge plus one radius.
        var x = (width - total) / 2 + mRadius
        val y = height / 2f
        for (i in 0 until count) {
            mPaint.color = if (i == mPosition) mSelectedColor else mUnselectedColor
            canvas.drawCircle(x, y, mRadius, mPaint)
            x += 2 * mRadius + mSpacing
        }
    }
}
