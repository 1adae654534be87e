package kom.raw.base_app.view.custom.fab

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/**
 * A column of floating action buttons: the buttons declared inside it in the layout show above a
 * main "+" button only while the menu is expanded; a tap on the main button expands or collapses it.
 */
class FloatingActionsMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnFloatingActionsMenuUpdateListener {
        fun onMenuExpanded()
        fun onMenuCollapsed()
    }

    private val mAddButton = FloatingActionButton(context)
    private var mExpanded = false
    private var mListener: OnFloatingActionsMenuUpdateListener? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.END or Gravity.BOTTOM
        mAddButton.setIconDrawable(PlusDrawable(resources.displayMetrics.density))
        mAddButton.update()
        mAddButton.setOnClickListener { toggle() }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(mAddButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setMenuButtonsVisibility(View.GONE)
    }

    fun setOnFloatingActionsMenuUpdateListener(listener: OnFloatingActionsMenuUpdateListener?) {
        mListener = listener
    }

    fun setButtonColorNormal(color: Int) = mAddButton.setColorNormal(color)

    fun setButtonColorPressed(color: Int) = mAddButton.setColorPressed(color)

    /** Applies the main button's colours. */
    fun update() = mAddButton.update()

    fun isExpanded(): Boolean = mExpanded

    fun toggle() = if (mExpanded) collapse() else expand()

    fun expand() {
        if (mExpanded) return
        mExpanded = true
        setMenuButtonsVisibility(View.VISIBLE)
        mAddButton.animate().rotation(135f).start()
        mListener?.onMenuExpanded()
    }

    fun collapse() {
        if (!mExpanded) return
        mExpanded = false
        setMenuButtonsVisibility(View.GONE)
        mAddButton.animate().rotation(0f).start()
        mListener?.onMenuCollapsed()
    }

    /** Collapses without the rotation animation of the main button. */
    fun collapseImmediately() {
        if (!mExpanded) return
        mExpanded = false
        setMenuButtonsVisibility(View.GONE)
        mAddButton.rotation = 0f
        mListener?.onMenuCollapsed()
    }

    private fun setMenuButtonsVisibility(visibility: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !== mAddButton) child.visibility = visibility
        }
    }

    /** White "+" icon of the main button. */
    private class PlusDrawable(density: Float) : Drawable() {
        private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xFFFFFFFF.toInt()
            strokeWidth = 2 * density
        }
        private val mSize = 14 * density

        override fun draw(canvas: Canvas) {
            val cx = bounds.exactCenterX()
            val cy = bounds.exactCenterY()
            canvas.drawLine(cx - mSize / 2, cy, cx + mSize / 2, cy, mPaint)
            canvas.drawLine(cx, cy - mSize / 2, cx, cy + mSize / 2, mPaint)
        }

        override fun getIntrinsicWidth(): Int = (mSize * 2).toInt()
        override fun getIntrinsicHeight(): Int = (mSize * 2).toInt()
        override fun setAlpha(alpha: Int) { mPaint.alpha = alpha }
        override fun setColorFilter(colorFilter: ColorFilter?) { mPaint.colorFilter = colorFilter }
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
