/*
 * Draws a layered composite on each onDraw: a radial-gradient circle, then the base drawable
 * scaled and centred, then an optional feature image shifted up and left, then a text label on two
 * stacked rounded pills near the bottom. Colours, text and the feature image come from XML
 * attributes in init. initView and setData can replace them, and only setData requests a redraw.
 * Every size is derived from the clip width through mScaleOnePercent, which is one fiftieth of
 * half the width. The paint, rect and size fields are rebuilt at the start of onDraw and read by
 * the helpers it calls, so those helpers depend on being called from there.
 */
package kom.raw.base_app.view.custom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import kom.raw.base_app.R

@Suppress("DEPRECATION")
class RoundedImageWithTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle), ValueAnimator.AnimatorUpdateListener {

    /**
     * Fallback used by getBitmap when no base drawable has been set; getBitmap casts it to
     * BitmapDrawable.
     */
    @Suppress("DEPRECATION")
    private val DEFAULT_BASE_IMAGE = ContextCompat.getDrawable(context, R.mipmap.ic_empty_holder)
    private val DEFAULT_BASE_TEXT = "0"
    private val DEFAULT_TEXT_SIZE = 6f
    /**
     * Extra pill width on each side of the label, divided by the label length, so longer labels
     * get less padding.
     */
    private val DEFAULT_TEXT_SPACE = 50f

    /**
     * Null means no label and no pills are drawn.
     */
    private var mText: String? = null

    private var mTextColor: Int = 0
    private var mTextColorBackground: Int = 0
    private var mShadowColor: Int = 0
    /**
     * Start and end colours feed the radial gradient at the circle's centre and at its edge;
     * mShadowColor fills the label's shadow pill.
     */
    private var mShadowColorStart: Int = 0
    private var mShadowColorEnd: Int = 0

    private var mBaseDrawable: Drawable? = null
    private var mFeatureImage: Drawable? = null


    /**
     * Created anew on every onDraw and shared by all helpers; each helper sets its own colour
     * before drawing.
     */
    private var paint: Paint? = null

    /**
     * Holds the label's measured text bounds, filled in onDraw before the pill and text helpers
     * read it.
     */
    private var rect: Rect? = null


    private var mCenter: Int = 0
    private var mWidth: Int = 0
    private var mHeight: Int = 0
    /**
     * Integer division: a 200 px wide clip gives mCenter 100 and mScaleOnePercent 2, while any
     * clip under 100 px wide gives 0 and collapses every scaled margin.
     */
    private var mScaleOnePercent: Int = 0


    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageWithTextView, defStyle, 0)
        mText = array.getString(R.styleable.RoundedImageWithTextView_bottom_text)
        mTextColor = array.getColor(R.styleable.RoundedImageWithTextView_bottom_text_color, Color.WHITE)
        mTextColorBackground =
            array.getColor(R.styleable.RoundedImageWithTextView_bottom_text_color_background, Color.TRANSPARENT)

        mShadowColor = array.getColor(R.styleable.RoundedImageWithTextView_shadow_color, Color.TRANSPARENT)
        mShadowColorStart = array.getColor(R.styleable.RoundedImageWithTextView_shadow_color_start, Color.TRANSPARENT)
        mShadowColorEnd = array.getColor(R.styleable.RoundedImageWithTextView_shadow_color_end, Color.TRANSPARENT)

        mFeatureImage = array.getDrawable(R.styleable.RoundedImageWithTextView_feature_image)
        // The typed array must be recycled after the last attribute read.
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()

        mCenter = canvas.clipBounds.width() / 2
        mWidth = canvas.clipBounds.width()
        mHeight = canvas.clipBounds.width()
        mScaleOnePercent = mCenter!! / 50
        // 6 sp converted to pixels for the current display; it sets the paint's text size and also
        // the pills' height and corner radius.
        val defaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE, resources.displayMetrics)
        // With a width of 200, the base image size is 200 - 90 = 110, which leaves room around the
        // image for the gradient circle.
        val imageSize = (mWidth - (mScaleOnePercent * 45).toInt())
        val bitmap = getBitmap(mBaseDrawable, imageSize, imageSize)
        if (bitmap == null) {
            super.onDraw(canvas)
            return
        }

        paint = Paint()
        rect = Rect()
        paint!!.isAntiAlias = true
        paint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        paint!!.textAlign = Paint.Align.LEFT
        paint!!.textSize = defaultTextSize
        paint!!.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)

        // Call order is paint order: gradient circle first, base image over it, feature image on
        // top.
        try {
            initShadowImage(canvas)
            initImage(canvas, bitmap)
            initImageFeature(canvas)
        } catch (e: Throwable) {
            // a failed image layer doesn't stop the text from being drawn
        }

        if (mText != null) {
            // Bounds are measured before the empty check; an empty label restores the canvas and
            // skips the pills and text.
            paint!!.getTextBounds(mText, 0, mText!!.length, rect)
            val lengthMText = mText!!.length
            if (lengthMText == 0) {
                canvas.restore()
                super.onDraw(canvas)
                return
            }

            // Lifts the label off the bottom edge, by 36 px for a 200 px wide view.
            val bottomMargin = (mScaleOnePercent * 18).toFloat()

            // Shadow pill, then the background pill, then the text, so each layer covers the one
            // before.
            initTextBackgroundShadow(canvas, defaultTextSize, bottomMargin)
            initTextBackground(canvas, defaultTextSize, bottomMargin)
            initText(canvas, defaultTextSize, bottomMargin)
        }

        canvas.restore()
        super.onDraw(canvas)
    }

    /**
     * The values named t, r, l and b are passed as left, top, right and bottom. Compared with
     * initTextBackground, this pill's top is lower by one mScaleOnePercent, its bottom reaches 6
     * px further down, and each side is 4 px wider.
     */
    private fun initTextBackgroundShadow(canvas: Canvas, defaultTextSize: Float, bottomMargin: Float) {
        val marginColor = (mScaleOnePercent * 3).toFloat()

        val r = (canvas.clipBounds.height() - (defaultTextSize * 2 + defaultTextSize / 3) + marginColor - bottomMargin).toFloat()
        val b = (canvas.clipBounds.height() - defaultTextSize / 2 + 6 - bottomMargin).toFloat()
        val textWidth = rect!!.right - rect!!.left
        val centerX = canvas.clipBounds.width() / 2
        // A 30 px wide two-character label gives a half-width of 30 + 25 + 4, so around a centre
        // of 100 the pill spans 41 to 159.
        val l = (centerX + textWidth + DEFAULT_TEXT_SPACE / mText!!.length + 4).toFloat()
        val t = (centerX - textWidth - DEFAULT_TEXT_SPACE / mText!!.length - 4).toFloat()
        var rectF = RectF(t, r, l, b)

        paint!!.color = mShadowColor
        canvas.drawRoundRect(rectF, defaultTextSize, defaultTextSize, paint!!)
    }

    /**
     * With a 12 px text size, the top sits at height - 28 + marginColor - bottomMargin and the
     * bottom at height - 6 - bottomMargin.
     */
    private fun initTextBackground(canvas: Canvas, defaultTextSize: Float, bottomMargin: Float) {
        val marginColor = (mScaleOnePercent * 2).toFloat()

        val r = (canvas.clipBounds.height() - (defaultTextSize * 2 + defaultTextSize / 3) + marginColor - bottomMargin).toFloat()
        val b = (canvas.clipBounds.height() - defaultTextSize / 2 - bottomMargin).toFloat()
        val textWidth = rect!!.right - rect!!.left
        val centerX = canvas.clipBounds.width() / 2
        val l = (centerX + textWidth + DEFAULT_TEXT_SPACE / mText!!.length).toFloat()
        val t = (centerX - textWidth - DEFAULT_TEXT_SPACE / mText!!.length).toFloat()

        val rectF = RectF(t, r, l, b)

        paint!!.color = mTextColorBackground
        canvas.drawRoundRect(rectF, defaultTextSize, defaultTextSize, paint!!)
    }

    private fun initText(canvas: Canvas, defaultTextSize: Float, bottomMargin: Float) {
        // Subtracting rect.left offsets the glyphs' left bearing, so the measured bounds are
        // centred rather than the drawing origin; y is the baseline, one text size above the
        // bottom before bottomMargin.
        val x = canvas.clipBounds.width() / 2.0f - rect!!.width() / 2.0f - rect!!.left
        val y = canvas.clipBounds.height() - defaultTextSize
        paint!!.color = mTextColor
        canvas.drawText(mText!!, x, y - bottomMargin, paint!!)
    }

    /**
     * Always returns a bitmap of exactly the requested size. A BitmapDrawable is scaled without
     * filtering, any other drawable is drawn into a new ARGB_8888 bitmap, and null falls back to
     * DEFAULT_BASE_IMAGE.
     */
    private fun getBitmap(drawable: Drawable?, imageSizeX: Int, imageSizeY: Int): Bitmap {
        if (drawable != null) {
            // A drawable that is not a BitmapDrawable is rendered into a bitmap of the requested size.
            if (drawable !is BitmapDrawable) {
                val rendered = Bitmap.createBitmap(imageSizeX, imageSizeY, Bitmap.Config.ARGB_8888)
                drawable.setBounds(0, 0, imageSizeX, imageSizeY)
                drawable.draw(Canvas(rendered))
                return rendered
            }
            return Bitmap.createScaledBitmap(drawable.bitmap, imageSizeX, imageSizeY, false)
        } else {
            return Bitmap.createScaledBitmap((DEFAULT_BASE_IMAGE as BitmapDrawable).bitmap, imageSizeX, imageSizeY, false)
        }
    }

    private fun initShadowImage(canvas: Canvas) {
        val radius = (mScaleOnePercent * 48).toFloat()
        // RadialGradient rejects a radius that is not positive, and the radius is 0 for any clip
        // under 100 px wide.
        if (radius <= 0f) return
        val shadowRadialGradient = RadialGradient(
            mCenter.toFloat(), mCenter.toFloat(), radius,
            mShadowColorStart, mShadowColorEnd, Shader.TileMode.CLAMP
        )

        val shaderPaint = Paint()
        shaderPaint.isAntiAlias = true
        shaderPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        shaderPaint.isDither = true
        shaderPaint.shader = shadowRadialGradient

        canvas.drawCircle(mCenter.toFloat(), mCenter.toFloat(), radius, shaderPaint)

    }

    /**
     * Centres the bitmap in the clip using integer halves.
     */
    private fun initImage(canvas: Canvas, image: Bitmap) {
        canvas.drawBitmap(
            image,
            (canvas.clipBounds.width() / 2 - image.width / 2).toFloat(),
            (canvas.clipBounds.height() / 2 - image.height / 2).toFloat(),
            paint
        )
    }

    private fun initImageFeature(canvas: Canvas) {
        if (mFeatureImage == null) return
        val matrix = Matrix()
        // A failure here is only logged.
        try {
            // The bitmap has the full view size and the identity-matrix copy keeps that size; the
            // negative offsets move it left by 5 and up by 10 mScaleOnePercent.
            var bitmap = getBitmap(mFeatureImage, mWidth, mHeight)
            if (bitmap != null) {
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, mWidth, mHeight, matrix, false)
                canvas.drawBitmap(
                    bitmap,
                    -(mScaleOnePercent * 5).toFloat(),
                    -(mScaleOnePercent * 10).toFloat(),
                    paint
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    @Suppress("unused")
    fun setData(topImage: Drawable?, text: String?) {
        mBaseDrawable = topImage
        if (text == null || text.isEmpty()) mText = DEFAULT_BASE_TEXT else mText = text
        postInvalidate()
    }

    /**
     * Keeps the current label.
     */
    fun setData(topImage: Drawable?) {
        mBaseDrawable = topImage
        postInvalidate()
    }

    /**
     * Requests no redraw, so the new colours and feature image appear on the next draw.
     */
    fun initView(
        drawable: Drawable?,
        shadowColor: Int,
        shadowColorStart: Int,
        shadowColorEnd: Int
    ) {
        mFeatureImage = drawable

        mShadowColor = shadowColor
        mShadowColorStart = shadowColorStart
        mShadowColorEnd = shadowColorEnd
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {

    }


}
