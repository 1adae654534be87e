/*
 * Recolours bitmaps and drawables and builds state-dependent colour and drawable selectors that
 * are applied to views, text views, image views, check boxes and switches. Colours come in as ARGB
 * ints or as strings; strings go through parseColor, which turns any failure into 0, or through
 * Color.parseColor, whose exceptions the callers catch so they return null instead. Most methods
 * change the drawable or view they are given and keep no state of their own. The switch helpers
 * call ThemeScreenUtils for lighter and darker variants, and fillCustomGradient resolves its
 * colours through getColor.
 */
package kom.raw.base_app.utilits

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Build
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.CompoundButtonCompat

import kom.raw.base_app.R

object ThemeViewUtils {

    /***    BITMAP METHODS */
    fun changeBitmapColor(sourceBitmap: Bitmap, color: Int): Bitmap {

        // The result is a new ARGB_8888 bitmap the same size as the source, so the source bitmap
        // itself is never changed.
        val resultBitmap = Bitmap.createBitmap(
                sourceBitmap.width, sourceBitmap.height,
                Bitmap.Config.ARGB_8888
        )

        val paint = Paint()
        // MULTIPLY scales each channel of a pixel by the matching channel of color divided by 255.
        // For example, a white pixel drawn with opaque red comes out red, and a grey pixel
        // (128,128,128) comes out (128,0,0). Alpha is multiplied the same way, so transparent
        // areas stay transparent.
        val filter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
        paint.colorFilter = filter
        val canvas = Canvas(resultBitmap)
        canvas.drawBitmap(sourceBitmap, 0f, 0f, paint)

        return resultBitmap
    }
    fun drawableToBitmap(drawable: Drawable): Bitmap? {
        // A BitmapDrawable that already holds a bitmap has it returned as is, with no new bitmap
        // and no drawing.
        if (drawable is BitmapDrawable) {
            val bitmapDrawable = drawable
            if (bitmapDrawable.bitmap != null) return bitmapDrawable.bitmap
        }
        val bitmap: Bitmap
        // Drawables with no intrinsic size, such as a ColorDrawable, report -1, so a 1x1 bitmap is
        // drawn instead and it holds their colour.
        bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) // Single color bitmap will be created of 1x1 pixel
        } else {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(bitmap)
        // This overwrites the drawable's bounds to match the bitmap. Any bounds the caller had set
        // on the drawable are lost.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
    /***    IMAGE-VIEW TINTING-METHODS */
    @JvmStatic
    fun tintImageView(view: ImageView, colours: ColorStateList?) {
        // The drawable is wrapped so that setTintList also works on drawables from before tinting
        // was supported. The wrapped drawable is then set back on the view, because tinting the
        // wrapper alone would not change what is drawn.
        val wrapDrawable = DrawableCompat.wrap(view.drawable)
        DrawableCompat.setTintList(wrapDrawable, colours)
        view.setImageDrawable(wrapDrawable)
    }
    @JvmStatic
    fun tintImageView(view: ImageView, tintColor: Int) {
        // tintColor is a colour resource id, not an ARGB value. It is resolved before the null
        // check, so an unknown id fails even when the view has no drawable.
        val colours: ColorStateList = view.resources.getColorStateList(tintColor)
        if ((view.drawable) != null) {
            val wrapDrawable = DrawableCompat.wrap(view.drawable)
            DrawableCompat.setTintList(wrapDrawable, colours)
            view.setImageDrawable(wrapDrawable)
        }
    }
    /***    TEXT-VIEW TINTING-METHODS */
    @JvmStatic
    fun setTintedCompoundDrawable(textView: TextView, tintRes: Int) {
        // The array is ordered left, top, right, bottom, and a side with no drawable stays null.
        // tintRes is passed straight to PorterDuffColorFilter, so it must already be an ARGB
        // colour, not a resource id.
        val compoundDrawables: Array<Drawable?> = textView.compoundDrawables
        // The WithIntrinsicBounds variant resets each drawable's bounds to its intrinsic size, so
        // the only thing that changes is the colour.
        textView.setCompoundDrawablesWithIntrinsicBounds(
                compoundDrawables[0]?.let { tintDrawable(it, tintRes) },
                compoundDrawables[1]?.let { tintDrawable(it, tintRes) },
                compoundDrawables[2]?.let { tintDrawable(it, tintRes) },
                compoundDrawables[3]?.let { tintDrawable(it, tintRes) }
        )
    }
    fun setTintedAndSizedCompoundDrawable(textView: TextView, tintRes: Int, imageSize: Int) {
        val compoundDrawables = textView.compoundDrawables
        // setCompoundDrawables keeps the bounds that tintAndSizeDrawable has just set, so every
        // drawable shows as a square of imageSize pixels.
        textView.setCompoundDrawables(
                compoundDrawables[0]?.let { tintAndSizeDrawable(it, tintRes, imageSize) },
                compoundDrawables[1]?.let { tintAndSizeDrawable(it, tintRes, imageSize) },
                compoundDrawables[2]?.let { tintAndSizeDrawable(it, tintRes, imageSize) },
                compoundDrawables[3]?.let { tintAndSizeDrawable(it, tintRes, imageSize) }
        )
    }
    fun tintDrawable(drawable: Drawable?, tint: Int): Drawable {
        // SRC_IN keeps the drawable's alpha and replaces its colour. For example, a
        // half-transparent pixel of any colour tinted with opaque blue becomes blue at half alpha.
        // The drawable instance is changed and returned, not copied.
        drawable!!.colorFilter = PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN)
        return drawable
    }
    fun tintAndSizeDrawable(drawable: Drawable?, tint: Int, size: Int): Drawable {
        drawable!!.colorFilter = PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN)
        // The bounds are in pixels and start at the origin, so the drawable takes up size by size
        // pixels from its top-left corner.
        drawable.setBounds(0, 0, size, size)
        return drawable
    }

    /***    APPCOMPAT-CHECK-BOX METHODS */
    fun setAppCompatCheckBoxColors(_checkbox: AppCompatCheckBox, uncheckedColor: String?, checkedColor: String?) {
        try {
            // parseColor returns 0 for a bad or null string, so such a colour becomes fully
            // transparent; it does not raise an error.
            val backColor = parseColor(uncheckedColor)
            val foreColor = parseColor(checkedColor)
            // A negative attribute means the state must be absent. The first row therefore matches
            // unchecked boxes and the second matches checked ones, and the colours array follows
            // the same order.
            val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
            val colors = intArrayOf(backColor, foreColor)
            val colorStateList = ColorStateList(states, colors)
            // Below API 21 the compat helper applies the tint, while newer versions use the
            // widget's own buttonTintList property.
            if (Build.VERSION.SDK_INT < 21) {
                CompoundButtonCompat.setButtonTintList(_checkbox, colorStateList)
            } else {
                _checkbox.buttonTintList = colorStateList
            }
        } catch (e: Throwable) {
        }
    }
    fun setAppCompatCheckBoxColors(_checkbox: AppCompatCheckBox, _uncheckedColor: Int, _checkedColor: Int) {
        try {
            // This is the same unchecked-then-checked mapping as the String overload, but it takes
            // ARGB ints, so nothing needs parsing.
            val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
            val colors = intArrayOf(_uncheckedColor, _checkedColor)
            val colorStateList = ColorStateList(states, colors)
            if (Build.VERSION.SDK_INT < 21) {
                CompoundButtonCompat.setButtonTintList(_checkbox, colorStateList)
            } else {
                _checkbox.buttonTintList = colorStateList
            }
        } catch (e: Throwable) {
        }
    }

    /***    SET VIEW METHODS */
    fun setViewDrawableStateList(view: View, btnSendDrawableStateList: StateListDrawable?) {
        // setBackground exists only from Jelly Bean onward, and older versions use the older
        // setter. A null selector clears the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.background = btnSendDrawableStateList
        } else {
            view.setBackgroundDrawable(btnSendDrawableStateList)
        }
    }
    @JvmStatic
    fun getShapeGradientDrawable(shape: GradientDrawable, shapeId: Int,
                                 corner: Int, background: Int, widthStroke: Int, colorStroke: Int
    ): GradientDrawable {
        // The given GradientDrawable is changed in place and returned. Only RECTANGLE gets
        // corners, fill and stroke; OVAL gets only the fill, and LINE or any other id keeps only
        // the new shape type.
        shape.apply {
            this.shape = shapeId
            when (shapeId) {
                GradientDrawable.RECTANGLE -> {
                    // The eight values are x and y radii for the top-left, top-right, bottom-right
                    // and bottom-left corners, so all four corners get the same radius of corner
                    // pixels.
                    cornerRadii = floatArrayOf(corner.toFloat(),corner.toFloat(),corner.toFloat(),corner.toFloat(),
                                                     corner.toFloat(),corner.toFloat(),corner.toFloat(),corner.toFloat())
                    setColor(background)
                    setStroke(widthStroke, colorStroke)
                }
                GradientDrawable.OVAL -> {
                    setColor(background)
                }
                GradientDrawable.LINE -> {
                }
                else -> {}
            }
        }
        return shape
    }
    @JvmStatic
    fun getShapeGradientDrawable(shape: GradientDrawable, shapeId: Int, width: Int, height: Int, background: Int): GradientDrawable {
        // Only OVAL is filled and given a size. For the other shape ids the width, height and
        // background are ignored.
        shape.apply {
            this.shape = shapeId
            when (shapeId) {
                GradientDrawable.RECTANGLE -> { }
                GradientDrawable.OVAL -> {
                    setColor(background)
                    setSize(width, height)
                }
                GradientDrawable.LINE -> {}
                else -> {}
            }
        }
        return shape
    }
    fun fillCustomGradient(v: View, arrayGradientColors: IntArray?, arrayColorDrawPosition: FloatArray?) {
        val context: Context = v.context
        val paints = arrayOfNulls<Drawable>(1)
        // resize runs whenever the drawable's bounds change. The gradient is rebuilt each time
        // from the view's current height and not from the height passed in, and it runs vertically
        // from the top down.
        val mShaderFactory: ShapeDrawable.ShaderFactory = object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader {
                // arrayGradientColors is dereferenced only here, so a null array fails when the
                // drawable is first laid out, not when this method is called. With null positions
                // LinearGradient spaces the colours evenly.
                return LinearGradient(  0f, 0f, 0f, v.height.toFloat(),
                                        arrayGradientColors!!, arrayColorDrawPosition, Shader.TileMode.CLAMP)
            }
        }
        val paint: PaintDrawable = PaintDrawable()
        paint.shape = RectShape()
        paint.shaderFactory = mShaderFactory
        // Only the two top corners are rounded, with a radius of 5 pixels; the bottom corners stay
        // square.
        paint.setCornerRadii(floatArrayOf(5f, 5f, 5f, 5f, 0f, 0f, 0f, 0f))
        paints[0] = paint
        // A single-layer LayerDrawable wraps the PaintDrawable and replaces whatever background
        // the view had.
        v.setBackgroundDrawable(LayerDrawable(paints))
    }
    fun fillCustomGradient(context: Context?, v: View) {
        val paints = arrayOfNulls<Drawable>(1)
        val mShaderFactory: ShapeDrawable.ShaderFactory = object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader {
                // The resource colours are looked up again on every resize, so context has to be
                // non-null by the time the view is laid out.
                return LinearGradient(
                        0f, 0f, 0f, v.height.toFloat(),
                        intArrayOf(getColor(context, R.color.transparent_white),
                                   getColor(context, R.color.layout_background),
                                   getColor(context, R.color.layout_background),
                                   getColor(context, R.color.layout_background)),
                        floatArrayOf(0f, 0.3f, 0.5f, 1f), Shader.TileMode.CLAMP
                )
            }
        }
        val paint: PaintDrawable = PaintDrawable()
        paint.shape = RectShape()
        paint.shaderFactory = mShaderFactory
        paint.setCornerRadii(floatArrayOf(5f, 5f, 5f, 5f, 0f, 0f, 0f, 0f))
        paints[0] = paint
        v.setBackgroundDrawable(LayerDrawable(paints))
    }
    @JvmStatic
    fun setDrawableTint(d: Drawable?, color: Int): Drawable {
        // A null drawable throws here. The tint is set on the wrapped drawable, so callers must
        // use the returned value and not the argument.
        var d1 = DrawableCompat.wrap(d!!)
        DrawableCompat.setTint(d1, color)
        return d1
    }
    @JvmStatic
    fun setDrawableColorTint(drawable: Drawable, color: String?) {
        try {
            // An unparsable string gives 0 from parseColor, and with SRC_IN that draws the
            // drawable fully transparent.
            drawable.setColorFilter(parseColor(color), PorterDuff.Mode.SRC_IN)
        } catch (e: Throwable) {
        }
    }
    @JvmStatic
    fun setDrawableColorTint(drawable: Drawable, color: Int) {
        try {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        } catch (e: Throwable) {
        }
    }
    @JvmStatic
    fun parseColor(color: String?): Int {
        // 0 is the fallback: any Throwable, a null string included, gives fully transparent black
        // instead of propagating.
        var res = 0
        try {
            res = Color.parseColor(color)
        } catch (e: Throwable) {
        }
        return res
    }
    fun makeSwitchCompatColor(switchCompat: SwitchCompat, thumb: String?, track: String?, disabled: Int) {
        try {
            // Both colours go through parseColor first, so a bad string becomes 0 before
            // ThemeScreenUtils adjusts it.
            val thumb1 = ThemeScreenUtils.lighter(parseColor(thumb))
            val track1 = ThemeScreenUtils.lighter(parseColor(track))
            val disable = ThemeScreenUtils.darker(disabled)
            // Row 0 matches an unchecked switch and row 1 a checked one. The unchecked thumb uses
            // the darkened disabled colour, while the unchecked track uses disabled unchanged.
            val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
            val colorsThumb = intArrayOf(disable, thumb1)
            val colorsTrack = intArrayOf(disabled, track1)
            // mutate gives these drawables their own state, so tinting them does not recolour
            // other switches that share the same resource.
            val thumbDrawable = switchCompat.thumbDrawable.mutate()
            val trackDrawable = switchCompat.trackDrawable.mutate()
            DrawableCompat.setTintList(
                    DrawableCompat.wrap(thumbDrawable),
                    ColorStateList(states, colorsThumb)
            )
            DrawableCompat.setTintList(
                    DrawableCompat.wrap(trackDrawable),
                    ColorStateList(states, colorsTrack)
            )
        } catch (e: Throwable) {
        }
    }
    fun makeSwitchCompatColorLighter(switchCompat: SwitchCompat, thumb: Int, track: Int, disabled: Int) {
        try {
            // This is the int version of the String overload above. The order of the lighter and
            // darker calls and the unchecked-then-checked rows are the same.
            val thumb1 = ThemeScreenUtils.lighter(thumb)
            val track1 = ThemeScreenUtils.lighter(track)
            val disable = ThemeScreenUtils.darker(disabled)
            val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
            val colorsThumb = intArrayOf(disable, thumb1)
            val colorsTrack = intArrayOf(disabled, track1)
            val thumbDrawable = switchCompat.thumbDrawable.mutate()
            val trackDrawable = switchCompat.trackDrawable.mutate()
            DrawableCompat.setTintList(
                    DrawableCompat.wrap(thumbDrawable),
                    ColorStateList(states, colorsThumb)
            )
            DrawableCompat.setTintList(
                    DrawableCompat.wrap(trackDrawable),
                    ColorStateList(states, colorsTrack)
            )
        } catch (e: Throwable) {
        }
    }
    fun makeSwitchCompatColor(switchCompat: SwitchCompat, thumb: Int, thumbDisabled: Int, track: Int, trackDisabled: Int) {
        try {
            val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
            // No colour is adjusted here: each colour array is ordered unchecked, then checked, to
            // match the rows of states.
            val colorsThumb = intArrayOf(thumbDisabled, thumb)
            val colorsTrack = intArrayOf(trackDisabled, track)
            val thumbDrawable = switchCompat.thumbDrawable.mutate()
            val trackDrawable = switchCompat.trackDrawable.mutate()
            DrawableCompat.setTintList(DrawableCompat.wrap(thumbDrawable), ColorStateList(states, colorsThumb))
            DrawableCompat.setTintList(DrawableCompat.wrap(trackDrawable), ColorStateList(states, colorsTrack))
        } catch (e: Throwable) {
        }
    }
    fun makeColorFullSelector(textfield_state: Int, textfield_default: Int): ColorStateList? {
        var colorStateList: ColorStateList? = null
        try {
            // ColorStateList returns the colour of the first row that matches. Selected, focused,
            // pressed or merely enabled views all take textfield_state, and the empty last row
            // catches the rest, which are disabled views in none of those states.
            val states = arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf()
            )
            val colors = intArrayOf(
                    textfield_state,
                    textfield_state,
                    textfield_state,
                    textfield_state,
                    textfield_default
            )
            colorStateList = ColorStateList(states, colors)
        } catch (e: Throwable) {
        }
        return colorStateList
    }
    fun makeColorFullSelector(textfield_state_selected: String?, unselected: Int): ColorStateList? {
        var colorStateList: ColorStateList? = null
        try {
            // A string Color.parseColor cannot read throws here, the catch swallows it, and the
            // method returns null.
            val selected = Color.parseColor(textfield_state_selected)
            val states = arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf()
            )
            val colors = intArrayOf(
                    unselected,
                    unselected,
                    unselected,
                    unselected,
                    selected
            )
            colorStateList = ColorStateList(states, colors)
        } catch (e: Throwable) {
        }
        return colorStateList
    }
    fun makeColorFullSelector(textfield_default: Int, textfield_state: String?): ColorStateList? {
        var colorStateList: ColorStateList? = null
        try {
            // Any of the four listed states gives the parsed colour, and the empty row gives
            // textfield_default. A bad string makes the method return null.
            val selected = Color.parseColor(textfield_state)
            val states = arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf()
            )
            val colors = intArrayOf(
                    selected,
                    selected,
                    selected,
                    selected,
                    textfield_default
            )
            colorStateList = ColorStateList(states, colors)
        } catch (e: Throwable) {
        }
        return colorStateList
    }
    fun makeColorFullSelector(textfield_state: String?, textfield_default: String?): ColorStateList? {
        var colorStateList: ColorStateList? = null
        try {
            val selected = Color.parseColor(textfield_state)
            val unselected = Color.parseColor(textfield_default)
            // The first row needs all four states at once, so it matches only a view that is
            // selected, focused, pressed and enabled together; every other view falls through to
            // the empty row.
            val states = arrayOf(
                    intArrayOf(
                            android.R.attr.state_selected,
                            android.R.attr.state_focused,
                            android.R.attr.state_pressed,
                            android.R.attr.state_enabled
                    ),
                    intArrayOf()
            )
            val colors = intArrayOf(
                    unselected,
                    selected
            )
            colorStateList = ColorStateList(states, colors)
        } catch (e: Throwable) {
        }
        return colorStateList
    }
    @JvmStatic
    fun makeColorSelector(colorSelected: String?, colorDefault: String?): ColorStateList? {
        var colorStateList: ColorStateList? = null
        try {
            // These string overloads call Color.parseColor directly, so a bad colour makes the
            // method return null instead of the 0 that parseColor would give.
            val selected = Color.parseColor(colorSelected)
            val unselected = Color.parseColor(colorDefault)
            // A selected view takes colorSelected, and the empty row gives colorDefault to every
            // other state.
            val states = arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
            )
            val colors = intArrayOf(
                    selected,
                    unselected
            )
            colorStateList = ColorStateList(states, colors)
        } catch (e: Throwable) {
        }
        return colorStateList
    }
    @JvmStatic
    fun makeColorSelector(colorSelected: Int, colorDefault: Int): ColorStateList? {
        var colorStateList: ColorStateList? = null
        try {
            // With int colours nothing here is expected to throw, so the result is a two-row
            // selected/default list.
            val states = arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
            )
            val colors = intArrayOf(
                    colorSelected,
                    colorDefault
            )
            colorStateList = ColorStateList(states, colors)
        } catch (e: Throwable) {
        }
        return colorStateList
    }
    @JvmStatic
    fun makeColorSelector(colorSelected: String?, colorDefault: Int): ColorStateList? {
        var colorStateList: ColorStateList? = null
        try {
            // Only colorSelected is parsed, so a bad string returns null even when colorDefault is
            // valid.
            val selected = Color.parseColor(colorSelected)
            val states = arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
            )
            val colors = intArrayOf(
                    selected,
                    colorDefault
            )
            colorStateList = ColorStateList(states, colors)
        } catch (e: Throwable) {
        }
        return colorStateList
    }
    @JvmStatic
    fun makeColorSelector(colorSelected: Int, colorDefault: String?): ColorStateList? {
        var colorStateList: ColorStateList? = null
        try {
            // Only colorDefault is parsed here, and a failure returns null.
            val unselected = Color.parseColor(colorDefault)
            val states = arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
            )
            val colors = intArrayOf(
                    colorSelected,
                    unselected
            )
            colorStateList = ColorStateList(states, colors)
        } catch (e: Throwable) {
        }
        return colorStateList
    }
    @JvmStatic
    fun makeColorSelectorEnabled(sel: Int, def: Int): ColorStateList? {
        var colorStateList: ColorStateList? = null
        try {
            // The two rows are complementary, so every view matches one: enabled views take sel
            // and disabled ones take def.
            val states = arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled)
            )
            val colors = intArrayOf(
                    sel,
                    def
            )
            colorStateList = ColorStateList(states, colors)
        } catch (e: Throwable) {
        }
        return colorStateList
    }
    @JvmStatic
    fun makeColorSelectorEnabled(colorSelected: String?, colorDefault: String?): ColorStateList? {
        var colorStateList: ColorStateList? = null
        try {
            // A bad string in either argument makes the method return null.
            val selected = Color.parseColor(colorSelected)
            val unselected = Color.parseColor(colorDefault)
            val states = arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled)
            )
            val colors = intArrayOf(
                    selected,
                    unselected
            )
            colorStateList = ColorStateList(states, colors)
        } catch (e: Throwable) {
        }
        return colorStateList
    }
    @JvmStatic
    fun makeDrawableSelectorSelected(checked: Drawable?, unchecked: Drawable?): StateListDrawable? {
        var stateListDrawable: StateListDrawable? = null
        try {
            // The two rows state whether state_selected is absent or present, so each view state
            // matches exactly one of them. A null drawable is stored as it is.
            stateListDrawable = StateListDrawable()
            stateListDrawable.addState(intArrayOf(-android.R.attr.state_selected), unchecked)
            stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), checked)
        } catch (e: Throwable) {
        }
        return stateListDrawable
    }
    fun makeColorSelectorSelected(colorDefault: String?, colorSelected: String?): StateListDrawable? {
        var stateListDrawable: StateListDrawable? = null
        try {
            // The StateListDrawable is created before any parsing. A bad string therefore leaves
            // it empty but non-null, and that empty drawable is returned and draws nothing.
            stateListDrawable = StateListDrawable()
            val unselected = Color.parseColor(colorDefault)
            val selected = Color.parseColor(colorSelected)
            stateListDrawable.addState(
                    intArrayOf(android.R.attr.state_selected),
                    ColorDrawable(selected)
            )
            // The empty row has to come after the selected row, because it matches every state and
            // would hide the selected colour if it came first.
            stateListDrawable.addState(intArrayOf(), ColorDrawable(unselected))
        } catch (e: Throwable) {
        }
        return stateListDrawable
    }

    fun makeColorSelectorSelected(colorDefault: Int, colorSelected: String?): StateListDrawable? {
        var stateListDrawable: StateListDrawable? = null
        try {
            stateListDrawable = StateListDrawable()
            // The parse runs before any state is added, so a bad colorSelected returns an empty
            // StateListDrawable.
            val selected = Color.parseColor(colorSelected)
            stateListDrawable.addState(
                    intArrayOf(android.R.attr.state_selected),
                    ColorDrawable(selected)
            )
            stateListDrawable.addState(intArrayOf(), ColorDrawable(colorDefault))
        } catch (e: Throwable) {
        }
        return stateListDrawable
    }
    fun makeColorSelectorSelected(colorDefault: Int, colorSelected: Int): StateListDrawable? {
        var stateListDrawable: StateListDrawable? = null
        try {
            stateListDrawable = StateListDrawable()
            // The selected colour goes first and the catch-all default last, as in the String
            // overloads.
            stateListDrawable.addState(
                    intArrayOf(android.R.attr.state_selected),
                    ColorDrawable(colorSelected)
            )
            stateListDrawable.addState(intArrayOf(), ColorDrawable(colorDefault))
        } catch (e: Throwable) {
        }
        return stateListDrawable
    }

    /***    COLORS METHODS */
    fun getColor(context: Context?, colorCode: Int): Int {
        // A null context throws a NullPointerException here, and an unknown resource id throws as
        // well.
        return ContextCompat.getColor(context!!, colorCode)
    }
    fun getColor(colorCode: String?): Int {
        // Unlike parseColor, a bad or null string raises an exception and is not turned into 0.
        return Color.parseColor(colorCode)
    }

    /***    VIEW GRADIENT */
    fun setLayoutGradient(view: View, leftColor: Int, rightColor: Int) {
        // Below API 23 the method does nothing and the view keeps its current background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With TOP_BOTTOM orientation, leftColor is drawn at the top edge and rightColor at
            // the bottom, blended evenly between them.
            val gradient = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(leftColor, rightColor)
            ).apply { cornerRadius = 0f }
            view.background = gradient
        }
    }
}
