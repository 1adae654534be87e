package kom.raw.base_app.view.custom

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a horizontal list: every item gets the padding on its left, top and bottom, and the
 * last one (the last adapter item, or item number size) also on its right.
 */
class PaddingItemDecoration(private val mPadding: Int, private val mSize: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = mPadding
        outRect.top = mPadding
        outRect.bottom = mPadding
        outRect.right = if (position == count - 1 || position == mSize - 1) mPadding else 0
    }
}
