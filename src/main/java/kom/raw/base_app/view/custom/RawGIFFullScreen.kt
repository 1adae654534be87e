/*
 * Shows a loader dialog sized to the given screen size, in which Glide plays an animation from a
 * raw resource on white. The whole view tree is built in code during construction, and only when
 * the dialog has a window: a centered vertical container holding a 270px image and an empty
 * 200px-high strip. The dialog can't be cancelled by the user, so it stays up until code calls
 * dismiss, which clears the not-focusable window flag before closing.
 */
package kom.raw.base_app.view.custom

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget

import kom.raw.base_app.R

class RawGIFFullScreen(context: Context, screenSize: Point, background: Int) : Dialog(context, R.style.GifFullScreenDialogStyle) {
    private lateinit var iv: AppCompatImageView
    private lateinit var llv: LinearLayout

    init {
        if (window != null) {
            setTitle(null)

            // Back press and outside touch can't cancel it, so it stays until dismiss is called.
            setCancelable(false)
            setOnCancelListener(null)

            val layout = RelativeLayout(context)
            val rlp: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(screenSize.x, screenSize.y)
            layout.setBackgroundColor(background)
            layout.setGravity(Gravity.CENTER)
            // Replaces the color set two lines above, so the root shows white whatever background
            // was passed.
            layout.setBackgroundColor(Color.WHITE)

            val container = LinearLayout(context)
            val lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            container.setOrientation(LinearLayout.VERTICAL);
            container.setGravity(Gravity.CENTER)
            container.setBackgroundColor(Color.WHITE)

            val cp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(270, 270)
            iv = AppCompatImageView(context)
            iv.setBackgroundColor(Color.WHITE)

            val imagePX = DrawableImageViewTarget(iv)
            // Glide loads the raw resource in the background and the drawable target shows and
            // animates it in iv.
            Glide.with(context).load(R.raw.creative_ai_loader).into(imagePX)

            container.addView(iv, cp)

            llv = LinearLayout(context)
            llv.setBackgroundColor(Color.WHITE)
            val llvp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 200)
            container.addView(llv, llvp)

            layout.addView(container, lp)
            this.addContentView(layout, rlp)

        }
    }

    override fun dismiss() {
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        super.dismiss()
    }
}
