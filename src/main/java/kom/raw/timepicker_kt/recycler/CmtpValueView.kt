/*
 * Draws one picker value as a full-width row whose text is faded and tilted back according to the
 * opacity passed to bind.
 */
package kom.raw.timepicker_kt.recycler

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import kom.raw.timepicker_kt.R

internal class CmtpValueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.cmtp_value_view, this)
        // Each row fills the list's width and is as tall as its text.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun bind(alpha: Float, value: String) {
        findViewById<TextView>(R.id.cmtpTimeNumberValue).text = value
        findViewById<TextView>(R.id.cmtpTimeNumberValue).alpha = alpha
        // Tilt the value away the further it is from full opacity
        val rotate = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.cmtpTimeNumberValue).findViewById(R.id.cmtpTimeNumberValue),
            "rotationX",
            0f, 80f - (alpha * 80f)
        )
        // With zero duration the rotation jumps straight to its end angle, e.g. alpha 0.5 gives 40
        // degrees and alpha 1 gives none.
        rotate.duration = 0
        rotate.start()
    }
}
