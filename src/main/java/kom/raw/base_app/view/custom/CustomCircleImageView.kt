package kom.raw.base_app.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView that shows its image clipped to the largest circle that fits in the view.
 */
class CustomCircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val mClipPath = Path()

    override fun onDraw(canvas: Canvas) {
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        mClipPath.reset()
        mClipPath.addCircle(paddingLeft + w / 2, paddingTop + h / 2, minOf(w, h) / 2, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(mClipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
