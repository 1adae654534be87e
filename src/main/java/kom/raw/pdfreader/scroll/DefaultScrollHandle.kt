package kom.raw.pdfreader.scroll

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The page number bubble shown at the right edge of a PDFView.
 */
class DefaultScrollHandle(context: Context) : TextView(context) {

    init {
        val density = context.resources.displayMetrics.density
        setTextColor(Color.BLACK)
        textSize = 14f
        gravity = Gravity.CENTER
        val padding = (8 * density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        background = GradientDrawable().apply {
            setColor(0xFFDDDDDD.toInt())
            cornerRadius = 12 * density
        }
    }

    /** Puts the handle on the given container, at its top right. */
    fun setupLayout(container: FrameLayout) {
        val margin = (8 * resources.displayMetrics.density).toInt()
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END)
        params.setMargins(margin, margin, margin, margin)
        container.addView(this, params)
    }

    /** Shows the page number, counted from 1. */
    fun setPageNum(pageNum: Int) {
        text = pageNum.toString()
    }
}
