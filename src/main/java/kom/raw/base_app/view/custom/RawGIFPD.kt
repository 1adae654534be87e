/*
 * Shows a small, non-cancelable loading dialog with a transparent window, centered horizontally,
 * holding a 300 by 300 px animated image above a 10sp bold caption. The constructor builds the
 * views only when the dialog has a window. The caption is filled only through setTitle, and show
 * ignores any error thrown while showing.
 */
package kom.raw.base_app.view.custom

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import kom.raw.base_app.R

class RawGIFPD(context: Context) : Dialog(context, R.style.GifDialogStyle) {
    private var tv: TextView? = null

    init {
        if (window != null) {
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            // The gravity change is written back through the attributes setter so that the window
            // applies it.
            val wlp = window!!.attributes
            wlp.gravity = Gravity.CENTER_HORIZONTAL
            window!!.attributes = wlp
            // The caption view does not exist yet, so this call only clears the dialog title.
            setTitle(null)
            setCancelable(false)
            setOnCancelListener(null)
            val layout = LinearLayout(context)
            layout.orientation = LinearLayout.VERTICAL
            val rl = LinearLayout.LayoutParams(
                300,
                300
            )

            val iv = AppCompatImageView(context)
            iv.setBackgroundColor(Color.TRANSPARENT)
            val imageViewTarget = DrawableImageViewTarget(iv)
            Glide.with(context).load(R.raw.royaltie_loading).into(imageViewTarget);
            layout.addView(iv, rl)
            tv = TextView(context)

            // The caption takes the full width and the height left below the image, and its CENTER
            // gravity centers the text in that space.
            val lv = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val font = ResourcesCompat.getFont(context,R.font.font_poppins_bold)
            tv!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            tv!!.typeface = font
            tv!!.gravity = Gravity.CENTER
            tv!!.setBackgroundColor(Color.TRANSPARENT)
            tv!!.setTextColor(Color.BLACK)
            layout.addView(tv, lv)
            addContentView(
                layout, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }
    override fun show() {
        try {
            // Any Throwable from showing the dialog is ignored, so a failed show leaves the dialog
            // hidden and the caller is not told.
            super.show()

        } catch (ignored: Throwable) {

        }
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        tv?.text = title
    }

}
