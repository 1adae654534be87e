/*
 * Draws a progress bar as two rounded rectangles: a full-width track in the background color, then
 * a fill from the left edge whose width grows with value over max. Each setter stores its value
 * and calls invalidate so onDraw repaints with the new state; assigning the public properties
 * directly changes the state but requests no redraw.
 */
package kom.raw.base_app.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CustomProgressBar : View {
    var progressBarMaxValue: Int = 100
    var progressBarValue: Int = 0
    var progressBarColor: Int = Color.GREEN
    var progressBarBackgroundColor: Int = Color.LTGRAY

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Only the value is read from XML, as an unnamespaced attribute defaulting to 0; the max
        // and colors keep their defaults.
        progressBarValue = attrs.getAttributeIntValue(null, "progressBarValue", 0)
    }

    fun setMaxValue(value: Int) {
        progressBarMaxValue = value
        invalidate()
    }

    fun setValue(value: Int) {
        progressBarValue = value
        invalidate()
    }

    fun setColor(value: Int) {
        progressBarColor = value
        invalidate()
    }

    /**
     * Overrides View's method without calling super, so the view's own background is left alone
     * and the color only paints the drawn track.
     */
    override fun setBackgroundColor(value: Int) {
        progressBarBackgroundColor = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val _backPaint = Paint()
        _backPaint.setColor(progressBarBackgroundColor);
        _backPaint.style = Paint.Style.FILL;
        _backPaint.isAntiAlias = true;
        val bar = RectF(0F, 0F, this.width.toFloat(), this.height.toFloat())
        canvas.drawRoundRect(bar, 30F, 30F, _backPaint)


        val _paint = Paint()
        _paint.setColor(progressBarColor);
        _paint.style = Paint.Style.FILL;
        _paint.isAntiAlias = true;

        // Filled part is proportional to value / max value
        val _width: Float = bar.width() / progressBarMaxValue * progressBarValue;
        val resultFill = RectF(0F, 0F, _width, canvas.clipBounds.bottom.toFloat())

        canvas.drawRoundRect(resultFill, 30F, 30F, _paint)
    }
}
