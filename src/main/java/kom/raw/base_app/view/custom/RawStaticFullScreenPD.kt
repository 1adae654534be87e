/*
 * Shows a full-screen, non-cancelable splash dialog in one background color, with a static layered
 * image and a caption below it. The constructor sets up the views and swallows any error. On API
 * 23 and later it first applies a light full-screen theme to the window through ThemeScreenUtils.
 * It then builds a screen-sized RelativeLayout that holds a vertical LinearLayout with the image
 * and a bold 10sp TextView. The caption is set only through setTitle. dismiss clears
 * FLAG_NOT_FOCUSABLE from the window before closing it.
 */
package kom.raw.base_app.view.custom

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.request.target.DrawableImageViewTarget
import kom.raw.base_app.R
import kom.raw.base_app.utilits.ThemeScreenUtils

class RawStaticFullScreenPD(context: Context, screenSize: Point, background: Int) :
    Dialog(context, R.style.GifFullScreenDialogStyle) {
    private lateinit var iv: AppCompatImageView
    private var tv: TextView? = null

    init {

        try {
            if (window != null) {
                // The theme helper is called only on API 23 (M) and later. On older versions the
                // window keeps its dialog style.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ThemeScreenUtils.applyMainFullScreenThemeLight(
                        window!!,
                        R.color.layout_background,
                        null,
                        null
                    )
                }
                // The TextView is still null here, so this only clears the dialog title.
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
                val l1 = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layout_parent.orientation = LinearLayout.VERTICAL

                iv = AppCompatImageView(context)

                // The image is 374 px wide and as tall as the screen height passed in. The
                // negative bottom margin starts the caption 250 px above the bottom edge of the
                // image, so the two overlap.
                val layer = LinearLayout.LayoutParams(374,  screenSize.y)
                layer.bottomMargin = -250

                val imageViewTarget = DrawableImageViewTarget(iv)
                // Sets the drawable directly on the target without going through Glide, so the
                // image is static and appears right away.
                imageViewTarget.setDrawable(AppCompatResources.getDrawable(context, R.drawable.layer_splash_image))
                layout_parent.addView(iv,layer)
                tv = TextView(context)

                // The caption wraps its width and fills the height that the column gives it. Its
                // CENTER gravity centers the text inside that space.
                val l2 = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                val font = ResourcesCompat.getFont(context,R.font.font_poppins_bold)
                tv!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                tv!!.typeface = font
                tv!!.gravity = Gravity.CENTER
                tv!!.setTextColor(Color.BLACK)
                layout_parent.addView(tv, l2)
                layout.addView(layout_parent,l1)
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
        tv?.text = title
    }

}
