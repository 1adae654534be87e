/*
 * Shows a ProgressBar set to indeterminate on creation, styled with the platform's default
 * progress style unless another is given, and tinted by setColor.
 */
package kom.raw.spinnerimage

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Endless spinning loader in one colour.
 */
class SpinKitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        isIndeterminate = true
    }

    fun setColor(color: Int) {
        // Uses one colour for every state of the indeterminate drawable.
        indeterminateTintList = ColorStateList.valueOf(color)
    }
}
