/*
 * Shows a modal, non-cancelable loading dialog that fills a screen-sized area with one background
 * color and centers an animated image above an optional caption. The constructor builds the whole
 * view tree once: a RelativeLayout sized from screenSize wraps a vertical LinearLayout that holds
 * a 500 by 500 px image, which Glide loads from a raw resource, and a bold 14sp TextView. Callers
 * change the caption only through setTitle, which writes to both the dialog title and that
 * TextView.
 */
package kom.raw.base_app.view.custom

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import kom.raw.base_app.R

class RawGIFFullScreenPD(context: Context, screenSize: Point, background: Int) :
    Dialog(context, R.style.GifFullScreenDialogStyle) {
    private lateinit var iv: AppCompatImageView
    /**
     * Null until the constructor creates it, so the setTitle(null) call made earlier in the
     * constructor only sets the dialog title and leaves no caption.
     */
    private var tv: TextView? = null

    init {

        // Any failure while building the views is swallowed, so the dialog can still be shown,
        // with whatever content was added before the failure.
        try {
            if (window != null) {
                setTitle(null)
                setCancelable(false)
                setOnCancelListener(null)
                val layout = RelativeLayout(context)
                val rl = RelativeLayout.LayoutParams(
                    screenSize.x,
                    screenSize.y
                )
                layout.setBackgroundColor(background)
                layout.gravity = Gravity.CENTER
                val layout_parent = LinearLayout(context)
                layout_parent.orientation = LinearLayout.VERTICAL

                iv = AppCompatImageView(context)
                val layer = LinearLayout.LayoutParams(500,500)

                val imageViewTarget = DrawableImageViewTarget(iv)
                Glide.with(context).load(R.raw.royaltie_loading).into(imageViewTarget)
                layout_parent.addView(iv,layer)
                tv = TextView(context)

                val l2 = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val font = ResourcesCompat.getFont(context,R.font.font_poppins_bold)
                tv!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                tv!!.typeface = font
                tv!!.gravity = Gravity.CENTER
                tv!!.setTextColor(Color.BLACK)
                layout_parent.addView(tv, l2)
                // The layout params created for the caption are reused here, so the column wraps
                // its content and is centered by the gravity set on its parent.
                layout.addView(layout_parent,l2)
                addContentView(layout, rl)
            }
        } catch (ignored: Throwable) {

        }
    }

    override fun dismiss() {
        // Throws if the dialog has no window.
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        super.dismiss()
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // Safe-call skips the caption when the TextView was never created.
        tv?.text = title
    }

}
