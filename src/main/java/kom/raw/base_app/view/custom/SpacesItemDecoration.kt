/*
 * Sets per-item grid offsets in a RecyclerView from each item's column, optionally adding space on
 * the outer edges and optionally treating adapter position 0 as a header. The left and right
 * insets are split so that, when the spacing divides evenly by the span count, every column gets
 * the same total and every inner gap equals mSpacing.
 */
package kom.raw.base_app.view.custom

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacesItemDecoration(
    private val mSpanCount: Int,
    private val mSpacing: Int,
    private val mIncludeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    private var mIncludeHeader: Boolean = false

    /**
     * Header mode is set only here, and it applies only when includeEdge is also true.
     */
    constructor (spanCount: Int, spacing: Int, includeEdge: Boolean, includeHeader: Boolean) : this(spanCount, spacing, includeEdge) {
        this.mIncludeHeader = includeHeader
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (mIncludeHeader && mIncludeEdge) {
            // Positions shift by one so the first item after the header lands in column 0.
            val column = (position - 1) % mSpanCount
            if (position == 0) {
                outRect.left = 0
                outRect.right = 0
                outRect.top = 0
                outRect.bottom = 0
            } else {
                outRect.left = mSpacing - column * mSpacing / mSpanCount
                outRect.right = (column + 1) * mSpacing / mSpanCount
                outRect.top = 0
                outRect.bottom = mSpacing
            }
        } else {
            val column = position % mSpanCount
            if (mIncludeEdge) {
                // With 3 spans and a spacing of 12, the columns get left/right insets of 12/4, 8/8
                // and 4/12, giving edges of 12 and inner gaps of 4 + 8 = 12.
                outRect.left = mSpacing - column * mSpacing / mSpanCount
                outRect.right = (column + 1) * mSpacing / mSpanCount
                if (position < mSpanCount) {
                    outRect.top = mSpacing
                }
                outRect.bottom = mSpacing
            } else {
                // The same example gives 0/8, 4/4 and 8/0, so only the inner gaps of 12 remain.
                outRect.left = column * mSpacing / mSpanCount
                outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount
                if (position >= mSpanCount) {
                    outRect.top = mSpacing
                }
            }
        }
    }
}
