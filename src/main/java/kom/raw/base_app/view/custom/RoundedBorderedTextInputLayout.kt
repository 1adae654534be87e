/*
 * Keeps the EditText background's color filter as it was before TextInputLayout updates its state.
 * Both setError and drawableStateChanged save the current filter, call the superclass, and then
 * put the saved filter back. This undoes any tint the superclass applied to the text box for
 * errors or state changes.
 */
package kom.raw.base_app.view.custom

import android.content.Context
import android.graphics.ColorFilter
import android.util.AttributeSet
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.textfield.TextInputLayout

class RoundedBorderedTextInputLayout : TextInputLayout {
    /**
     * A null context throws at the non-null assertion before the superclass is built.
     */
    constructor(context: Context?) : super(context!!) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {}

    override fun setError(error: CharSequence?) {
        // Taken before super runs, so this is the filter in place before any error tint is
        // applied. A null result is written back as well, which removes any filter the superclass
        // added.
        val textBoxBackgroundColorFilter = defaultColorFilter
        super.setError(error)
        updateBackgroundColorFilter(textBoxBackgroundColorFilter)
    }

    override fun drawableStateChanged() {
        val textBoxBackgroundColorFilter = defaultColorFilter
        super.drawableStateChanged()
        updateBackgroundColorFilter(textBoxBackgroundColorFilter)
    }

    // Remove Drawable state messing disabling coloring of the edittext
    private fun updateBackgroundColorFilter(textBoxBackgroundColorFilter: ColorFilter?) {
        if (editText != null && editText!!.background != null) {
            editText!!.background.colorFilter = textBoxBackgroundColorFilter
        }
    }

    /**
     * Null when there is no EditText or it has no background. Otherwise it is the background's
     * current filter, read through DrawableCompat.
     */
    private val defaultColorFilter: ColorFilter?
        private get() = if (editText != null && editText!!.background != null) {
            DrawableCompat.getColorFilter(editText!!.background)
        } else null
}
