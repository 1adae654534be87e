/*
 * Sets an ExpandableListView's layout height to the sum of the measured heights of all group rows,
 * the child rows of every group that will be open once groupPosition is toggled, and the dividers
 * between groups.
 */
package com.prilenix.leads._base_leadsy.utility

import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView

/*
 The following class is used to correct the height of exp.list view
 */
object ViewSizeUtility {
    fun setListViewHeight(listView: ExpandableListView, groupPosition: Int) {
        val listAdapter = listView.expandableListAdapter
        var totalHeight = 0
        // Each row is measured at exactly the list's current width with an unspecified height, so
        // it reports the full height it wants at that width.
        val desiredWidth = View.MeasureSpec.makeMeasureSpec(
            listView.width, View.MeasureSpec.EXACTLY
        )
        for (i in 0 until listAdapter.groupCount) {
            val groupItem = listAdapter.getGroupView(i, false, null, listView)
            groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED)
            totalHeight += groupItem.measuredHeight
            // Counts the children of groups that are open now, except groupPosition, and of
            // groupPosition when it is closed now; for example, with groupPosition 2 currently
            // open, group 2's children are left out.
            if (listView.isGroupExpanded(i) && i != groupPosition
                || !listView.isGroupExpanded(i) && i == groupPosition
            ) {
                for (j in 0 until listAdapter.getChildrenCount(i)) {
                    val listItem = listAdapter.getChildView(
                        i, j, j == listAdapter.getChildrenCount(i) - 1,
                        null, listView
                    )
                    listItem.measure(desiredWidth, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                    totalHeight += listItem.measuredHeight
                }
            }
        }
        val params = listView.layoutParams
        // Only one divider per gap between groups is added, so three groups add two divider
        // heights.
        var height = totalHeight + listView.dividerHeight * (listAdapter.groupCount - 1)
        params.height = height
        listView.layoutParams = params
        listView.requestLayout()
    }
}
