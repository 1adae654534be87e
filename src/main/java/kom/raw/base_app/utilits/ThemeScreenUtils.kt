/*
 * Paints a window's status bar and chosen views from one base color, sets system UI visibility
 * flags for normal, light-icon or edge-to-edge layouts, and builds a rounded background with a
 * shadow. Most public apply methods follow one path: skip when the color is 0, set the decor
 * view's visibility flags, set the status bar color, give each view in the first array
 * darker(color) and each view in the second array the base color, and swallow any Throwable, so a
 * failure part way leaves the remaining steps unapplied. Some take a color resource id resolved
 * through ContextCompat.getColor, some take a raw color int, and some take a string parsed by
 * Color.parseColor. hasImmersive keeps its answer in object-level fields shared by every caller.
 */
package kom.raw.base_app.utilits

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import kom.raw.base_app.R

object ThemeScreenUtils {

    /**
     * Each RGB channel is multiplied by this in darker, so 0.9 gives a shade ten percent darker.
     */
    private const val COLOR_FACTOR = 0.9f
    /**
     * lighter divides by this, so a channel of 90 becomes 100.
     */
    private const val COLOR_LIGHTER_FACTOR = 0.9f

    /**
     * A ViewGroup root gets the background color and its text descendants get the text color. A
     * lone TextView only gets its text color, and any other view is left unchanged.
     */
    private fun applyTheme(v: View, backgroundSchemaColor: Int, textSchemaColor: Int) {
        if (v is ViewGroup) {
            v.setBackgroundColor(backgroundSchemaColor)
            applyThemeRecursiveViewGroup(v, textSchemaColor)
        } else if (v is TextView) {
            applyThemeTextView(v, textSchemaColor)
        }
    }

    private fun applyThemeTextView(tv: TextView, textSchemaColor: Int) {
        tv.setTextColor(textSchemaColor)
    }

    /**
     * Walks the children depth first. Nested groups are recursed into without their own background
     * being set, so only the root passed to applyTheme gets the background color.
     */
    private fun applyThemeRecursiveViewGroup(vg: ViewGroup, textSchemaColor: Int) {
        var i = 0

        val cc = vg.childCount
        while (i < cc) {
            val v = vg.getChildAt(i)
            if (v is ViewGroup) {
                applyThemeRecursiveViewGroup(v, textSchemaColor)
            } else if (v is TextView) {
                applyThemeTextView(v, textSchemaColor)
            }
            i++
        }
    }

    /**
     * Here color is a color resource id, not a color value. It is resolved against the window's
     * context for the status bar and for every listed view, and all of them get the same shade. A
     * null window or a 0 id returns at once. A bad id throws inside the try and is ignored,
     * possibly after the status bar has already changed.
     */
    fun applyLightTheme(window: Window?, color: Int, viewColor: Array<View>?) {
        if (color != 0 && window != null) {
            try {
                window.statusBarColor = ContextCompat.getColor(window.context, color)
                if (viewColor != null && !viewColor.isEmpty()) {
                    for (view in viewColor) {
                        setColor(ContextCompat.getColor(window.context, color), view)
                    }
                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Takes a raw color int and the caller's own visibility flags. The flags replace the decor
     * view's current flags rather than being combined with them. The status bar and the first
     * array get darker(color), and the second array gets the color itself.
     */
    fun applyTheme(flag: Int, window: Window, color: Int, viewColorDarker: Array<View>?, viewColorLighter: Array<View>?) {
        if (color != 0) {
            try {

                window.decorView.systemUiVisibility = flag
                window.statusBarColor = darker(color)
                if (viewColorDarker != null && !viewColorDarker.isEmpty()) {
                    for (view in viewColorDarker) {
                        setColor(darker(color), view)
                    }
                }

                if (viewColorLighter != null && !viewColorLighter.isEmpty()) {
                    for (view in viewColorLighter) {
                        setColor(color, view)
                    }
                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Parses stringColor with Color.parseColor, so a null or malformed string throws and the whole
     * call does nothing. A string that parses to 0, such as fully transparent black, is also
     * skipped. The visibility flags are set to the fixed value 256, replacing any earlier flags.
     */
    fun applyTheme(window: Window, stringColor: String?, viewColorDarker: Array<View>?, viewColorLighter: Array<View>?) {
        try {
            val color = Color.parseColor(stringColor)
            if (color != 0) {
                window.decorView.systemUiVisibility = 256

                window.statusBarColor = darker(color)
                if (viewColorDarker != null && !viewColorDarker.isEmpty()) {
                    for (view in viewColorDarker) {
                        setColor(darker(color), view)
                    }
                }

                if (viewColorLighter != null && !viewColorLighter.isEmpty()) {
                    for (view in viewColorLighter) {
                        setColor(color, view)
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Uses the same parsing and skip rules as the other string overload. The status bar always
     * gets the black_trans80 resource color, not the parsed one; only the two view arrays use the
     * parsed color and its darker shade.
     */
    fun applyFullScreenTheme(window: Window, stringColor: String?, viewColorDarker: Array<View>?, viewColorLighter: Array<View>?) {
        try {
            val color = Color.parseColor(stringColor)
            if (color != 0) {
                window.decorView.systemUiVisibility = 1280
                window.statusBarColor = ContextCompat.getColor(window.context, R.color.black_trans80)
                if (viewColorDarker != null && viewColorDarker.isNotEmpty()) {
                    for (view in viewColorDarker) {
                        setColor(darker(color), view)
                    }
                }

                if (viewColorLighter != null && viewColorLighter.isNotEmpty()) {
                    for (view in viewColorLighter) {
                        setColor(color, view)
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Here color is a resource id. On API 23 and up, the layout extends under the status bar,
     * status icons turn dark, and the bar takes the resource color. Below 23 the window is left
     * alone and only the views are colored.
     */
    @JvmStatic
    fun applyMainFullScreenThemeLight(window: Window, color: Int, viewColorDarker: Array<View>?, viewColorLighter: Array<View>?) {
        if (color != 0) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    window.statusBarColor = ContextCompat.getColor(window.context, color)
                }

                if (viewColorDarker != null && viewColorDarker.isNotEmpty()) {
                    for (view in viewColorDarker) {
                        setColor(darker(ContextCompat.getColor(window.context, color)), view)
                    }
                }

                if (viewColorLighter != null && viewColorLighter.isNotEmpty()) {
                    for (view in viewColorLighter) {
                        setColor(ContextCompat.getColor(window.context, color), view)
                    }
                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Cached answer of hasImmersive. It is meaningful only once cached is true.
     */
    private var hasImmersive = false

    /**
     * Set by the first hasImmersive call, so later calls never measure again, even with another
     * context or after rotation.
     */
    private var cached = false

    /**
     * Compares the full display size with the size available to apps. When the real metrics are
     * larger in either dimension, system bars are taking space. Example: real 1080x2400 with
     * usable 1080x2280 gives true, while equal sizes give false.
     */
    fun hasImmersive(ctx: Context): Boolean {
        if (!cached) {
            val display = (ctx.getSystemService("window") as WindowManager).defaultDisplay
            val realDisplayMetrics = DisplayMetrics()
            display.getRealMetrics(realDisplayMetrics)
            val realWidth = realDisplayMetrics.widthPixels
            val realHeight = realDisplayMetrics.heightPixels
            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)
            val displayWidth = displayMetrics.widthPixels
            val displayHeight = displayMetrics.heightPixels
            hasImmersive = realWidth > displayWidth || realHeight > displayHeight
            cached = true
        }
        return hasImmersive
    }

    /**
     * Same as applyMainFullScreenThemeLight, but the status bar becomes the transparent resource
     * color and the light-status-bar flag is not set, so the icons keep their default
     * light-on-dark look.
     */
    @JvmStatic
    fun applyMainFullScreenThemeTransparent(window: Window, color: Int, viewColorDarker: Array<View>?, viewColorLighter: Array<View>?) {
        if (color != 0) {
            try {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    window.statusBarColor = ContextCompat.getColor(window.context, R.color.transparent)
                }
                if (viewColorDarker != null && viewColorDarker.isNotEmpty()) {
                    for (view in viewColorDarker) {
                        setColor(darker(ContextCompat.getColor(window.context, color)), view)
                    }
                }

                if (viewColorLighter != null && viewColorLighter.isNotEmpty()) {
                    for (view in viewColorLighter) {
                        setColor(ContextCompat.getColor(window.context, color), view)
                    }
                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Gives a transparent status bar with dark status icons on API 23 and up. The views still get
     * the resource color and its darker shade.
     */
    fun applyMainFullScreenThemeTransparentLight(window: Window, color: Int, viewColorDarker: Array<View>?, viewColorLighter: Array<View>?) {
        if (color != 0) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    window.statusBarColor = ContextCompat.getColor(window.context, R.color.transparent)
                }

                if (viewColorDarker != null && viewColorDarker.isNotEmpty()) {
                    for (view in viewColorDarker) {
                        setColor(darker(ContextCompat.getColor(window.context, color)), view)
                    }
                }

                if (viewColorLighter != null && viewColorLighter.isNotEmpty()) {
                    for (view in viewColorLighter) {
                        setColor(ContextCompat.getColor(window.context, color), view)
                    }
                }
            } catch (e: Throwable) {
            }
        }
    }

    fun applyPopupFullScreenThemeTransparent(window: Window, color: Int, viewColorDarker: Array<View>?, viewColorLighter: Array<View>?) {
        if (color != 0) {
            try {
                // Clearing the translucent flag and asking the window to draw system bar
                // backgrounds lets the statusBarColor assignments below take effect.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // The first branch covers API 21 to 29. The else branch runs for API 30 and up,
                // where setDecorFitsSystemWindows(false) also lets content draw behind the system
                // bars.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        window.statusBarColor = ContextCompat.getColor(window.context, color)
                    } else {
                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    }
                } else {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    window.statusBarColor = ContextCompat.getColor(window.context, color)
                    WindowCompat.setDecorFitsSystemWindows(window, false)
                }
                // The color is set again after the branches, so the bar gets the resource color on
                // every version. This includes API 21 and 22, where the branch above set only
                // layout flags.
                window.statusBarColor = ContextCompat.getColor(window.context, color)

                if (viewColorDarker != null && viewColorDarker.isNotEmpty()) {
                    for (view in viewColorDarker) {
                        setColor(darker(ContextCompat.getColor(window.context, color)), view)
                    }
                }

                if (viewColorLighter != null && viewColorLighter.isNotEmpty()) {
                    for (view in viewColorLighter) {
                        setColor(ContextCompat.getColor(window.context, color), view)
                    }
                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Raw color int version. The status bar gets the color unchanged, not darkened, while the
     * layout extends under it.
     */
    fun applyFullScreenTheme(window: Window, color: Int, viewColorDarker: Array<View>?, viewColorLighter: Array<View>?) {
        if (color != 0) {
            try {

                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                window.statusBarColor = color
                if (viewColorDarker != null && viewColorDarker.isNotEmpty()) {
                    for (view in viewColorDarker) {
                        setColor(darker(color), view)
                    }
                }

                if (viewColorLighter != null && viewColorLighter.isNotEmpty()) {
                    for (view in viewColorLighter) {
                        setColor(color, view)
                    }
                }
            } catch (e: Throwable) {
            }
        }
    }


    /**
     * cornerRadius and elevation are dimension resource ids, and backgroundColor and shadowColor
     * are color resource ids; getDimension returns pixels. The result is a rounded rectangle
     * filled with the background color, whose paint casts a blurred shadow in the shadow color
     * shifted by dy. Example with elevation 12 px and gravity TOP: padding is 12 on the left,
     * right and bottom and 24 on top, and dy is -4, so the shadow leans upward. As a side effect,
     * the view is switched to a software layer.
     */
    fun generateBackgroundWithShadow(view: View, backgroundColor: Int, cornerRadius: Int, shadowColor: Int, elevation: Int, shadowGravity: Int): Drawable {
        val cornerRadiusDp = view.context.resources.getDimension(cornerRadius)
        val elevationDp = view.context.resources.getDimension(elevation).toInt()
        val fillColor = ContextCompat.getColor(view.context, shadowColor)
        val viewBackgroundColor = ContextCompat.getColor(view.context, backgroundColor)
        val topRightDp = cornerRadiusDp
        val topLeftDp = cornerRadiusDp
        val bottomRightDp = cornerRadiusDp
        val bottomLeftDp = cornerRadiusDp

        val innerRadius = floatArrayOf(topLeftDp, topLeftDp, topRightDp, topRightDp, bottomRightDp, bottomRightDp, bottomLeftDp, bottomLeftDp)

        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.setShadowLayer(cornerRadiusDp, 0f, 0f, 0)

        val shapeDrawablePadding = Rect()
        shapeDrawablePadding.left = elevationDp
        shapeDrawablePadding.right = elevationDp

        val dy: Int

        // TOP doubles the top padding and moves the shadow up by a third of the elevation. BOTTOM
        // and any unlisted gravity double the bottom padding and move the shadow down. CENTER pads
        // evenly with no offset.
        when (shadowGravity) {
            Gravity.CENTER -> {
                shapeDrawablePadding.top = elevationDp
                shapeDrawablePadding.bottom = elevationDp
                dy = 0
            }
            Gravity.TOP -> {
                shapeDrawablePadding.top = elevationDp * 2
                shapeDrawablePadding.bottom = elevationDp
                dy = -1 * elevationDp / 3
            }
            Gravity.BOTTOM -> {
                shapeDrawablePadding.top = elevationDp
                shapeDrawablePadding.bottom = elevationDp * 2
                dy = elevationDp / 3
            }
            else -> {
                shapeDrawablePadding.top = elevationDp
                shapeDrawablePadding.bottom = elevationDp * 2
                dy = elevationDp / 3
            }
        }

        val shadowDrawable = ShapeDrawable()
        shadowDrawable.setPadding(shapeDrawablePadding)
        shadowDrawable.paint.color = viewBackgroundColor
        // The blur radius is a third of the corner radius, so a radius of 0 gives no blur.
        shadowDrawable.paint.setShadowLayer((cornerRadiusDp / 3).toFloat(), 0f, dy.toFloat(), fillColor)
        // A software layer is used so that the paint's shadow layer is rendered. The view keeps
        // this layer type after the drawable is returned.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, shadowDrawable.paint)
        shadowDrawable.shape = RoundRectShape(innerRadius, null, null)

        return LayerDrawable(arrayOf(shadowDrawable)).apply {
            // Insets the single layer by the elevation on the sides and by twice the elevation at
            // top and bottom. This leaves room for the shadow whatever the gravity.
            setLayerInset(0, elevationDp, elevationDp * 2, elevationDp, elevationDp * 2)
        }
    }

    /**
     * The flag is assigned rather than added, so any layout flags set earlier, such as fullscreen
     * layout, are cleared.
     */
    fun setLightStatusBarTheme(window: Window) {

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * Replaces all visibility flags with the fixed value 256, which also drops the light status
     * bar flag.
     */
    fun setDarkStatusBarTheme(window: Window) {

        window.decorView.systemUiVisibility = 256
    }

    /**
     * Scales each channel by COLOR_FACTOR and truncates. Color.rgb makes the result fully opaque,
     * so alpha is lost. Example: (200, 100, 50) becomes (180, 90, 45).
     */
    fun darker(c: Int): Int {
        return Color.rgb((COLOR_FACTOR * Color.red(c)).toInt(), (COLOR_FACTOR * Color.green(c)).toInt(), (COLOR_FACTOR * Color.blue(c)).toInt())
    }

    // Channels are capped at 255 so bright colors stay valid
    fun lighter(c: Int): Int {
        // Example: 90 becomes 100, and 240 would become 266 and ends at 255. The result is always
        // opaque, as in darker.
        return Color.rgb(minOf(255, (Color.red(c) / COLOR_LIGHTER_FACTOR).toInt()), minOf(255, (Color.green(c) / COLOR_LIGHTER_FACTOR).toInt()), minOf(255, (Color.blue(c) / COLOR_LIGHTER_FACTOR).toInt()))
    }

    /**
     * Replaces the whole background with a flat ColorDrawable, discarding any shape, ripple or
     * padding drawable the view had. Null entries are skipped.
     */
    private fun setColor(color: Int, view: View?) {
        if (view != null) {
            view.background = ColorDrawable(color)
        }
    }

    /**
     * A vararg of View arrives as Array<out View>. The unchecked cast lets callers pass it where
     * the apply methods expect Array<View>.
     */
    @Suppress("UNCHECKED_CAST")
    fun initViewArray(vararg view: View): Array<View> {
        return view as Array<View>
    }
}
