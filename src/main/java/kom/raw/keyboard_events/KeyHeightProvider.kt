package kom.raw.keyboard_events

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * Measures the height of the soft keyboard of an activity: an invisible, zero-wide popup resizes
 * with the keyboard, and each change of the covered height goes to the [HeightListener]
 * (0 when the keyboard is closed).
 */
class KeyHeightProvider(private val mActivity: Activity) : PopupWindow(mActivity) {

    fun interface HeightListener {
        fun onHeightChanged(height: Int)
    }

    private val mRootView: View = View(mActivity)
    private var mListener: HeightListener? = null
    private var mHeightMax = 0
    private var mLastHeight = -1

    init {
        contentView = mRootView
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
        mRootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            mRootView.getWindowVisibleDisplayFrame(rect)
            if (rect.bottom > mHeightMax) mHeightMax = rect.bottom
            val keyboardHeight = mHeightMax - rect.bottom
            if (keyboardHeight != mLastHeight) {
                mLastHeight = keyboardHeight
                mListener?.onHeightChanged(keyboardHeight)
            }
        }
    }

    /** Starts measuring once the activity's window is attached. */
    fun init(): KeyHeightProvider {
        val parent = mActivity.window.decorView
        parent.post {
            if (!isShowing && parent.windowToken != null) showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
        }
        return this
    }

    fun setHeightListener(listener: HeightListener): KeyHeightProvider {
        mListener = listener
        return this
    }
}
