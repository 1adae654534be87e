package kom.raw.base_app.utilits

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView

object ScrollViewUtils {
    /**
     * scroll the scroll view child on the particular item
     *
     * @param scrollView scroll view to scroll
     * @param tagerror   view to scroll to
     */
    fun scrollToView(scrollView: ScrollView, tagerror: View) {
        // Scroll to the top first
        scrollView.fullScroll(View.FOCUS_UP)
        // next scroll to the target view
        val childOffset = Point()
        getDeepChildOffset(
            scrollView,
            tagerror.parent,
            tagerror,
            childOffset
        )
        // Only y is used; the summed x is ignored.
        scrollView.smoothScrollTo(0, childOffset.y)
    }

    /**
     * scroll the scroll view child on the particular item
     *
     * @param scrollView scroll view to scroll
     * @param tagerror   view to scroll to
     */
    fun scrollToView(scrollView: NestedScrollView, tagerror: View) {
        // Scroll to the top first
        scrollView.fullScroll(View.FOCUS_UP)
        // next scroll to the target view
        val childOffset = Point()
        getDeepChildOffset(
            scrollView,
            tagerror.parent,
            tagerror,
            childOffset
        )
        scrollView.smoothScrollTo(0, childOffset.y)
    }

    /**
     * Used to get deep child offset.
     *
     *
     * 1. We need to scroll to child in scrollview, but the child may not the direct
     * child to scrollview. 2. So to get correct child position to scroll, we need
     * to iterate through all of its parent views till the main parent.
     *
     * @param mainParent        main top parent layout
     * @param parent            parent top layout
     * @param child             child layout
     * @param accumulatedOffset acculmulated offset.
     */
    private fun getDeepChildOffset(
        mainParent: ViewGroup, parent: ViewParent,
        child: View, accumulatedOffset: Point
    ) {
        // This throws if the view is not inside mainParent, because the walk then reaches a parent
        // that is not a ViewGroup.
        val parentGroup = parent as ViewGroup
        accumulatedOffset.x += child.left
        // Five pixels come off at every level of the walk, so a view nested three levels below the
        // scroll view ends up 15 px above its own top. For example, top 40 inside a layout at top
        // 100 gives 35 + 95 = 130.
        accumulatedOffset.y += child.top - 5
        // Stopping at the scroll view keeps the sum in its content coordinates, since left and top
        // are relative to each parent.
        if (parentGroup == mainParent) {
            return
        }
        getDeepChildOffset(mainParent, parentGroup.parent, parentGroup, accumulatedOffset)
    }

    /**
     * scroll the scroll view child on the particular item
     *
     * @param scrollView  scroll view to scroll
     * @param tagerror    view to scroll to
     * @param extraScroll extra space kept above the view
     */
    fun scrollToViewExtraTop(scrollView: NestedScrollView, tagerror: View, extraScroll: Int) {
        // Scroll to the top first
        scrollView.fullScroll(View.FOCUS_UP)
        // next scroll to the target view
        val childOffset = Point()
        getDeepChildOffsetExtraTop(
            scrollView,
            tagerror.parent,
            tagerror,
            childOffset,
            extraScroll
        )
        scrollView.smoothScrollTo(0, childOffset.y)
    }

    /**
     * Used to get deep child offset.
     *
     *
     * 1. We need to scroll to child in scrollview, but the child may not the direct
     * child to scrollview. 2. So to get correct child position to scroll, we need
     * to iterate through all of its parent views till the main parent.
     *
     * @param mainParent        main top parent layout
     * @param parent            parent top layout
     * @param child             child layout
     * @param accumulatedOffset acculmulated offset.
     * @param extraScroll       extra offset subtracted for the first child only
     */
    private fun getDeepChildOffsetExtraTop(
        mainParent: ViewGroup, parent: ViewParent,
        child: View, accumulatedOffset: Point,
        extraScroll: Int
    ) {
        val parentGroup = parent as ViewGroup
        accumulatedOffset.x += child.left
        // extraScroll is taken only from the target's own top. The ancestors go through
        // getDeepChildOffset, and each loses 5 more. With extraScroll 20, top 40 and a parent at
        // top 100, the result is 20 + 95 = 115.
        accumulatedOffset.y += child.top - extraScroll
        if (parentGroup == mainParent) {
            return
        }
        getDeepChildOffset(mainParent, parentGroup.parent, parentGroup, accumulatedOffset)
    }
}
