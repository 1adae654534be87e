package kom.raw.base_app.view.custom

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a horizontal list: mStart before the first item, mSpace between items and mEnd
 * after the last one.
 */
class HorizontalSpacesItemDecoration(private val mStart: Int, private val mSpace: Int, private val mEnd: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = if (position == 0) mStart else mSpace
        outRect.right = if (position == count - 1) mEnd else 0
    }
}
