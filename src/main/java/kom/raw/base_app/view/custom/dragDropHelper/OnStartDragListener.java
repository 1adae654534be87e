package kom.raw.base_app.view.custom.dragDropHelper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Listener for manual initiation of a drag.
 */
public interface OnStartDragListener {

    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     * Usage example:
     * <pre>
     *    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
     *        mItemTouchHelper.startDrag(viewHolder);
     *    }
     * </pre>
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
