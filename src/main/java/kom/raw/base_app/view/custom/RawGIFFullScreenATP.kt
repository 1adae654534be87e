/*
 * Shows a loader dialog in which Glide plays a raw animation, with a bold 22sp title and a 14sp
 * description under it, all black and centered in a vertical container on the caller's background
 * color. The views are built in code during construction, only when a window exists. setTitle and
 * setDescription write into the text views once those exist and change nothing on them otherwise.
 * The user can't cancel the dialog, and dismiss clears the not-focusable window flag before
 * closing.
 */
package kom.raw.base_app.view.custom

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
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

class RawGIFFullScreenATP(context: Context, screenSize: Point, background: Int) : Dialog(context, R.style.GifFullScreenDialogStyle) {
    private lateinit var iv: AppCompatImageView
    private lateinit var tv: TextView
    private lateinit var dv: TextView
    private lateinit var llv: LinearLayout

    init {
        if (window != null) {
            // Runs the overridden setTitle before tv is initialized, so the isInitialized guard
            // there keeps this call from throwing.
            setTitle(null)

            setCancelable(false)
            setOnCancelListener(null)

            val layout = RelativeLayout(context)
            val rlp: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(screenSize.x, screenSize.y)
            // The caller's background color stays as the root's only background.
            layout.setBackgroundColor(background)
            layout.setGravity(Gravity.CENTER)

            val container = LinearLayout(context)
            val lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            container.setOrientation(LinearLayout.VERTICAL);
            container.setGravity(Gravity.CENTER)

            val cp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(270, 270)
            iv = AppCompatImageView(context)

            val imagePX = DrawableImageViewTarget(iv)
            Glide.with(context).load(R.raw.creative_ai_loader).into(imagePX)

            container.addView(iv, cp)

            // Title
            tv = TextView(context)
            // Spans the container's width at a fixed 160px height, with the title text centered in
            // it.
            val llvp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160)
            val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.font_poppins_bold)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
            tv.setTypeface(typeface)
            tv.setGravity(Gravity.CENTER)
            tv.setTextColor(Color.BLACK)
            container.addView(tv, llvp)

            // Description
            dv = TextView(context)
            val dvp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dvp.leftMargin = 30
            dvp.rightMargin = 30
            val typefaceD: Typeface? = ResourcesCompat.getFont(context, R.font.font_poppins_semi_normal)
            dv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            dv.setTypeface(typefaceD)
            dv.setGravity(Gravity.CENTER)
            dv.setTextColor(Color.BLACK)
            container.addView(dv, dvp)

            llv = LinearLayout(context)
            val llvp2: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 200)
            container.addView(llv, llvp2)

            layout.addView(container, lp)
            this.addContentView(layout, rlp)

        }
    }

    override fun dismiss() {
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        super.dismiss()
    }

    /**
     * Always forwards the text to the window title through super; while tv isn't built yet (during
     * init, or when there was no window), only that part runs.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        if(::tv.isInitialized)
            tv.text = title
    }

    /**
     * Passing null clears the description; if dv was never built because there was no window, the
     * call does nothing.
     */
    fun setDescription(title: CharSequence?) {
        if(::dv.isInitialized)
            dv.text = title
    }
}
