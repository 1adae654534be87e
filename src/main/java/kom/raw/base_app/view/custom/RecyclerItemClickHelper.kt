package kom.raw.base_app.view.custom

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Records which item lies under each touch the RecyclerView offers for interception.
 */
class RecyclerItemClickHelper(context: Context?, listener: OnItemClickListener): RecyclerView.OnItemTouchListener {
    private val mListener: OnItemClickListener
    private val mGestureDetector: GestureDetector
    private var mChildView: View? = null
    private var mChildViewPosition = 0

    init {
        mListener = listener
        mGestureDetector = GestureDetector(context, GestureListener())
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (mChildView != null) {
                // The position can be NO_POSITION when the view has no adapter position.
                mListener.onItemClick(mChildView!!, mChildViewPosition)

            }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            if (mChildView != null) {
                mListener.onItemLongClick(mChildView!!, mChildViewPosition)
            }
        }
    }

    /**
     * Runs for every event. It records the child and its position, passes the event to the gesture
     * detector, then returns false, so it never takes the touch stream from the RecyclerView.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        mChildView = rv.findChildViewUnder(e.x, e.y)
        // Touches outside any item leave no child view under the pointer
        mChildViewPosition = mChildView?.let { rv.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        mGestureDetector.onTouchEvent(e)
        return false
    }

    /**
     * RecyclerView calls this only after onInterceptTouchEvent returns true, which never happens
     * here.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}


}
