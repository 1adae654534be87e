package kom.raw.base_app.view.custom.fab

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import com.google.android.material.floatingactionbutton.FloatingActionButton as MaterialFloatingActionButton

/**
 * A material floating action button whose normal/pressed colours and icon are set first and
 * applied together by [update].
 */
open class FloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.floatingActionButtonStyle
) : MaterialFloatingActionButton(context, attrs, defStyleAttr) {

    private var mColorNormal: Int? = null
    private var mColorPressed: Int? = null
    private var mIcon: Drawable? = null

    fun setColorNormal(color: Int) {
        mColorNormal = color
    }

    fun setColorPressed(color: Int) {
        mColorPressed = color
    }

    fun setIcon(@DrawableRes icon: Int) {
        mIcon = context.getDrawable(icon)
    }

    fun setIconDrawable(icon: Drawable?) {
        mIcon = icon
    }

    /** Applies the colours and icon set since the last update. */
    open fun update() {
        val normal = mColorNormal
        if (normal != null) {
            val pressed = mColorPressed ?: normal
            backgroundTintList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
                intArrayOf(pressed, normal)
            )
        }
        if (mIcon != null) setImageDrawable(mIcon)
    }
}
