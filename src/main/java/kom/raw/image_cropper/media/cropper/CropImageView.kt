/*
 * Keeps a crop window in bitmap pixel coordinates and maps it to the screen through one matrix.
 * setImageBitmap stores the bitmap and options, resets the window from the padding ratio and
 * aspect ratio, and asks for a layout; onLayout then builds the image matrix from the scale type.
 * onDraw maps the window through that matrix to shade everything outside it. onTouchEvent maps
 * touches back through the inverse, so moves and resizes are clamped in bitmap pixels. rotateImage
 * replaces the bitmap, which also resets the window.
 */
package kom.raw.image_cropper.media.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.max
import kotlin.math.min

/**
 * Shows a bitmap with a crop window over it. Dragging inside the window moves it, dragging near a
 * corner resizes it (keeping the aspect ratio when it is fixed). [getCroppedImage] cuts the
 * window's part out of the bitmap.
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /** How the image is placed in the view. */
    enum class ScaleType { FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE }

    /**
     * The shown bitmap; null until setImageBitmap, and every method that needs it returns early
     * while it is null.
     */
    private var mBitmap: Bitmap? = null
    /**
     * Supplies the padding ratio, aspect ratio, scale type and result size limits; replaced on
     * each setImageBitmap call.
     */
    private var mOptions = CropImageOptions()
    /** The crop window in bitmap coordinates. */
    private val mCropRect = RectF()
    /**
     * Bitmap-to-view transform rebuilt in onLayout; onDraw maps through it and onTouchEvent
     * through its inverse.
     */
    private val mImageMatrix = Matrix()
    private val mBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        // Border width of 3dp, converted to pixels with the screen density.
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val mShadePaint = Paint().apply { color = 0x99000000.toInt() }
    /**
     * Previous touch point in bitmap coordinates; each event stores it last, so a move's delta is
     * measured from the prior DOWN or MOVE.
     */
    private var mLastX = 0f
    private var mLastY = 0f
    /**
     * Set on ACTION_DOWN: true when the touch started within reach of the bottom-right corner, so
     * moves resize instead of dragging.
     */
    private var mResizing = false

    fun setImageBitmap(bitmap: Bitmap?, options: CropImageOptions) {
        mOptions = options
        mBitmap = bitmap
        super.setImageBitmap(bitmap)
        // The MATRIX scale type makes the ImageView draw through the matrix set in onLayout.
        super.setScaleType(android.widget.ImageView.ScaleType.MATRIX)
        // The window is rebuilt in bitmap coordinates, so it does not depend on the view size the
        // coming layout gives.
        resetCropRect()
        requestLayout()
    }

    /** Turns the image by the given degrees (a multiple of 90) and resets the crop window. */
    fun rotateImage(degrees: Int) {
        val bitmap = mBitmap ?: return
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        // Passes the rotated copy through setImageBitmap with the current options, so the window
        // is rebuilt for the new size; turning a 400x300 bitmap by 90 gives 300x400.
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true), mOptions)
    }

    /**
     * The part of the image inside the crop window, scaled down to the maximum result size, or up
     * to the minimum one, when it is outside them.
     */
    fun getCroppedImage(): Bitmap? {
        val bitmap = mBitmap ?: return null
        // Clamps the window to the bitmap so createBitmap gets a valid area; e.g. a window from
        // 390 to 420 on a 400-wide bitmap gives left 390 and width 10.
        val left = mCropRect.left.toInt().coerceIn(0, bitmap.width - 1)
        val top = mCropRect.top.toInt().coerceIn(0, bitmap.height - 1)
        val width = mCropRect.width().toInt().coerceIn(1, bitmap.width - left)
        val height = mCropRect.height().toInt().coerceIn(1, bitmap.height - top)
        val cropped = Bitmap.createBitmap(bitmap, left, top, width, height)
        // scaleDown drops below 1 only when a side exceeds its maximum, scaleUp rises above 1 only
        // when a side is under its minimum; one factor for both sides keeps the shape. E.g. a
        // 2000x1000 cut with maximum 1000x1000 gives scaleDown 0.5.
        val scaleDown = min(1f, min(mOptions.maxCropResultWidth.toFloat() / width, mOptions.maxCropResultHeight.toFloat() / height))
        val scaleUp = max(1f, max(mOptions.minCropResultWidth.toFloat() / width, mOptions.minCropResultHeight.toFloat() / height))
        // Shrinking wins when both apply; with no limit crossed the scale stays 1 and the unscaled
        // cut is returned.
        val scale = if (scaleDown < 1f) scaleDown else scaleUp
        if (scale == 1f) return cropped
        // Each side is kept at least 1 pixel, since createScaledBitmap rejects zero sizes.
        return Bitmap.createScaledBitmap(cropped, max(1, (width * scale).toInt()), max(1, (height * scale).toInt()), true)
    }

    private fun resetCropRect() {
        val bitmap = mBitmap ?: return
        // Insets each edge by the same share of its side; ratio 0.1 on 1000x800 gives the window
        // (100, 80, 900, 720).
        val padW = bitmap.width * mOptions.initialCropWindowPaddingRatio
        val padH = bitmap.height * mOptions.initialCropWindowPaddingRatio
        mCropRect.set(padW, padH, bitmap.width - padW, bitmap.height - padH)
        if (mOptions.fixAspectRatio) fitAspectRatio()
    }

    /**
     * Shrinks one side about the centre until width/height equals aspectRatioX/aspectRatioY; e.g.
     * 800x640 at 1:1 becomes 640x640, still centred.
     */
    private fun fitAspectRatio() {
        val ratio = mOptions.aspectRatioX.toFloat() / mOptions.aspectRatioY
        val cx = mCropRect.centerX()
        val cy = mCropRect.centerY()
        var w = mCropRect.width()
        var h = mCropRect.height()
        if (w / h > ratio) w = h * ratio else h = w / ratio
        mCropRect.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val bitmap = mBitmap ?: return
        val vw = width.toFloat()
        val vh = height.toFloat()
        // fit is the largest scale showing the whole bitmap; CENTER_CROP takes the smallest scale
        // covering the view, CENTER_INSIDE never enlarges. A 2000x1000 bitmap in a 1000x1000 view
        // gives fit 0.5 and crop 1.
        val fit = min(vw / bitmap.width, vh / bitmap.height)
        val scale = when (mOptions.scaleType) {
            ScaleType.FIT_CENTER -> fit
            ScaleType.CENTER -> 1f
            ScaleType.CENTER_CROP -> max(vw / bitmap.width, vh / bitmap.height)
            ScaleType.CENTER_INSIDE -> min(1f, fit)
        }
        mImageMatrix.reset()
        mImageMatrix.postScale(scale, scale)
        // Centres the scaled image; with CENTER_CROP the offset goes negative on the overflowing
        // side, e.g. (1000 - 2000) / 2 = -500.
        mImageMatrix.postTranslate((vw - bitmap.width * scale) / 2, (vh - bitmap.height * scale) / 2)
        imageMatrix = mImageMatrix
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mBitmap == null) return
        val window = RectF()
        // Maps the window to view pixels; the four shade rectangles then cover above, below, left
        // and right of it without overlapping.
        mImageMatrix.mapRect(window, mCropRect)
        canvas.drawRect(0f, 0f, width.toFloat(), window.top, mShadePaint)
        canvas.drawRect(0f, window.bottom, width.toFloat(), height.toFloat(), mShadePaint)
        canvas.drawRect(0f, window.top, window.left, window.bottom, mShadePaint)
        canvas.drawRect(window.right, window.top, width.toFloat(), window.bottom, mShadePaint)
        canvas.drawRect(window, mBorderPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bitmap = mBitmap ?: return false
        val inverse = Matrix()
        // Touches are converted to bitmap pixels so clamps compare directly against the bitmap
        // edges.
        mImageMatrix.invert(inverse)
        val point = floatArrayOf(event.x, event.y)
        inverse.mapPoints(point)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // 48dp of reach on screen divided by the image scale gives bitmap pixels: at scale
                // 0.5 and density 2, 96 screen pixels become 192. The 0.01 floor keeps a zero
                // scale from dividing by zero.
                val touchSlop = 48 * resources.displayMetrics.density / max(0.01f, mImageMatrix.mapRadius(1f))
                // Only the bottom-right corner resizes; a touch anywhere else, inside the window
                // or not, drags it.
                mResizing = Math.hypot((point[0] - mCropRect.right).toDouble(), (point[1] - mCropRect.bottom).toDouble()) < touchSlop
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = point[0] - mLastX
                val dy = point[1] - mLastY
                if (mResizing) {
                    // Right and bottom stay at least 1 pixel past left and top and inside the
                    // bitmap.
                    mCropRect.right = (mCropRect.right + dx).coerceIn(mCropRect.left + 1, bitmap.width.toFloat())
                    mCropRect.bottom = (mCropRect.bottom + dy).coerceIn(mCropRect.top + 1, bitmap.height.toFloat())
                    if (mOptions.fixAspectRatio) {
                        // With a fixed ratio the height follows the width; if that pushes the
                        // bottom past the bitmap, the bottom is clamped and the width is
                        // recomputed from the height instead.
                        mCropRect.bottom = mCropRect.top + mCropRect.width() * mOptions.aspectRatioY / mOptions.aspectRatioX
                        if (mCropRect.bottom > bitmap.height) {
                            mCropRect.bottom = bitmap.height.toFloat()
                            mCropRect.right = mCropRect.left + mCropRect.height() * mOptions.aspectRatioX / mOptions.aspectRatioY
                        }
                    }
                } else {
                    // Clamps the move so the window stops at the bitmap edges without changing
                    // size: left 10 with dx -30 moves by only -10.
                    val ox = dx.coerceIn(-mCropRect.left, bitmap.width - mCropRect.right)
                    val oy = dy.coerceIn(-mCropRect.top, bitmap.height - mCropRect.bottom)
                    mCropRect.offset(ox, oy)
                }
                invalidate()
            }
        }
        // Stored for every action, including UP, so the next gesture's DOWN replaces it before any
        // move reads it.
        mLastX = point[0]
        mLastY = point[1]
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true
    }
}
