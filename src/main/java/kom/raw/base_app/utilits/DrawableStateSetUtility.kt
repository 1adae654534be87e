/*
 * Builds a StateListDrawable whose entries are tinted copies of bitmaps, one per requested view
 * state. Each CustomState renders its tint once when constructed, and IconStateBuilder.build adds
 * those entries to the list it was given, in array order, then wraps that same list in the result.
 */
package kom.raw.base_app.utilits

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

class DrawableStateSetUtility private constructor(builder: IconStateBuilder) {

    val stateListDrawable: Drawable

    init {
        stateListDrawable = builder.mStateList
    }

    /**
     * build mutates the StateListDrawable passed in, and each call to build appends another full
     * set of entries.
     */
    class IconStateBuilder(mStateList: StateListDrawable, mCustomStateIcons: Array<CustomState>) {
        val mStateList: StateListDrawable
        private val mCustomStateIcons: Array<CustomState>
        init {
            this.mStateList = mStateList
            this.mCustomStateIcons = mCustomStateIcons
        }
        fun build(): DrawableStateSetUtility {
            // A StateListDrawable uses the first entry whose state set matches, so specific sets
            // must come before EMPTY_STATE_SET, which matches any state.
            for (customState in mCustomStateIcons) {
                mStateList.addState(customState.mState, BitmapDrawable(customState.mCopyIcon))
            }
            return DrawableStateSetUtility(this)
        }

    }

    class CustomState(bitmap: Bitmap, color: Int, states: IntArray) {

        val mCopyIcon: Bitmap
        val mState: IntArray
        init {
            mCopyIcon = createIconState(bitmap, color)
            mState = states
        }
        private fun createIconState(bitmap: Bitmap, color: Int): Bitmap {
            val bitmapResult = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val canvasResult = Canvas(bitmapResult)
            val paint = Paint()
            val filter =
                LightingColorFilter(color, 1)
            paint.colorFilter = filter
            canvasResult.drawBitmap(bitmap, 0F, 0F, paint)
            return bitmapResult
        }

    }

    companion object {
        val EMPTY_STATE_SET = IntArray(0)
        val ENABLED_PRESSED_STATE_SET = intArrayOf(
            android.R.attr.state_enabled,
            android.R.attr.state_pressed
        )
        val ENABLED_FOCUSED_STATE_SET = intArrayOf(
            android.R.attr.state_enabled,
            android.R.attr.state_focused
        )
        val ENABLED_SELECTED_STATE_SET = intArrayOf(
            android.R.attr.state_enabled,
            android.R.attr.state_selected
        )
    }

}
