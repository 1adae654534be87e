/*
 * Each setter stores one setting and returns the builder, so calls chain in any order. Nothing is
 * drawn until build, which reads every field at once and can be called again. build makes one
 * GradientDrawable from the shape, size, corners and colours, and turns each colour pair into a
 * ColorStateList through stateColors. When a ripple was asked for, build wraps that shape in a
 * RippleDrawable masked by a white copy of the same outline.
 */
package kom.raw.drawablelayer

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable

/**
 * Builds a shape drawable step by step: shape, size, corners, fill and border colours (each with
 * its own colour for the selected/pressed state) and an optional ripple over it.
 */
class DrawableBuilder {

    private var mShape = GradientDrawable.RECTANGLE
    /**
     * -1 means no size: build then skips setSize, so the drawable takes whatever bounds it is
     * given.
     */
    private var mSize = -1
    private var mCornerRadius = 0
    private var mStrokeWidth = 0
    private var mHairline = false
    private var mStrokeColor = Color.TRANSPARENT
    private var mStrokeColorSelected: Int? = null
    private var mSolidColor = Color.TRANSPARENT
    private var mSolidColorSelected: Int? = null
    private var mRipple = false
    private var mRippleColor = 0x1F000000

    fun size(size: Int) = apply { mSize = size }

    fun cornerRadius(radius: Int) = apply { mCornerRadius = radius }

    fun rectangle() = apply { mShape = GradientDrawable.RECTANGLE }

    fun oval() = apply { mShape = GradientDrawable.OVAL }

    /** Draws the border even when no width is set, one pixel wide. */
    fun hairlineBordered() = apply { mHairline = true }

    fun strokeWidth(width: Int) = apply { mStrokeWidth = width }

    fun strokeColor(color: Int) = apply { mStrokeColor = color }

    fun strokeColorSelected(color: Int) = apply { mStrokeColorSelected = color }

    fun solidColor(color: Int) = apply { mSolidColor = color }

    fun solidColorSelected(color: Int) = apply { mSolidColorSelected = color }

    fun ripple() = apply { mRipple = true }

    fun rippleColor(color: Int) = apply { mRippleColor = color }

    fun build(): Drawable {
        val shape = GradientDrawable()
        shape.shape = mShape
        if (mSize >= 0) shape.setSize(mSize, mSize)
        if (mShape == GradientDrawable.RECTANGLE) shape.cornerRadius = mCornerRadius.toFloat()
        shape.color = stateColors(mSolidColor, mSolidColorSelected)
        // A set width wins over the hairline flag: width 3 gives 3, width 0 with hairline gives 1,
        // and width 0 without it gives no border at all.
        val strokeWidth = if (mStrokeWidth > 0) mStrokeWidth else if (mHairline) 1 else 0
        if (strokeWidth > 0) shape.setStroke(strokeWidth, stateColors(mStrokeColor, mStrokeColorSelected))
        if (!mRipple) return shape
        // The mask keeps the ripple inside the shape's outline; only its opaque area counts, not
        // its colour.
        val mask = GradientDrawable().apply {
            this.shape = mShape
            if (mShape == GradientDrawable.RECTANGLE) cornerRadius = mCornerRadius.toFloat()
            setColor(Color.WHITE)
        }
        return RippleDrawable(ColorStateList.valueOf(mRippleColor), shape, mask)
    }

    /**
     * The first state set that matches wins, and the empty set matches every state, so it must
     * stay last. With no selected colour, one colour is used for all states.
     */
    private fun stateColors(normal: Int, selected: Int?): ColorStateList =
        if (selected == null) ColorStateList.valueOf(normal)
        else ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            ),
            intArrayOf(selected, selected, normal)
        )
}
