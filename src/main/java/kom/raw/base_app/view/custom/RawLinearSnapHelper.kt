/*
 * Makes a fling in a RecyclerView snap by exactly one item from the view that is currently
 * snapped, in the direction given by the sign of the velocity, whatever the fling's speed.
 */
package kom.raw.base_app.view.custom

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class RawLinearSnapHelper: LinearSnapHelper() {
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val centerView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION

        val position = layoutManager.getPosition(centerView)
        // When the layout manager can scroll in both directions, the vertical check below runs
        // second and overwrites this value.
        var targetPosition = -1
        if (layoutManager.canScrollHorizontally()) {
            // A velocity of zero counts as forward. For example, from position 5 a velocity of
            // -300 gives 4, and 0 or 300 gives 6.
            if (velocityX < 0) {
                targetPosition = position - 1
            } else {
                targetPosition = position + 1
            }
        }

        if (layoutManager.canScrollVertically()) {
            if (velocityY < 0) {
                targetPosition = position - 1
            } else {
                targetPosition = position + 1
            }
        }

        val firstItem = 0
        val lastItem = layoutManager.itemCount - 1
        // Clamps the target to the range 0 to itemCount - 1. With no items, lastItem is -1, so the
        // result is -1, which equals RecyclerView.NO_POSITION.
        targetPosition = Math.min(lastItem, Math.max(targetPosition, firstItem))
        return targetPosition
    }

}
