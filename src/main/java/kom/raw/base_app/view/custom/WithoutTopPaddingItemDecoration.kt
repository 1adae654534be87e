package kom.raw.base_app.view.custom

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Like [PaddingItemDecoration], but with no padding on top of the items.
 */
class WithoutTopPaddingItemDecoration(private val mPadding: Int, private val mSize: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = mPadding
        outRect.top = 0
        outRect.bottom = mPadding
        outRect.right = if (position == count - 1 || position == mSize - 1) mPadding else 0
    }
}
