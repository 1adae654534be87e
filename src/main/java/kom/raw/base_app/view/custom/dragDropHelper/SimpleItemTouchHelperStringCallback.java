/*
 * Lets ItemTouchHelper reorder rows of an ItemTouchHelperStringAdapter by vertical drag started
 * with a long press. Every step is passed on as source and target adapter positions to onItemMove,
 * whose boolean becomes onMove's result; the string-keyed methods are not called here. Holders
 * implementing ItemTouchHelperViewHolder get onItemSelected when a drag starts and onItemClear
 * when it ends. With swipe flags of 0, no swipe is allowed and onSwiped stays empty.
 */
package kom.raw.base_app.view.custom.dragDropHelper;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleItemTouchHelperStringCallback extends ItemTouchHelper.Callback {

    /**
     * Alpha of 1 restored on the row in clearView.
     */
    public static final float ALPHA_FULL = 1.0f;

    private final ItemTouchHelperStringAdapter mAdapter;

    public SimpleItemTouchHelperStringCallback(ItemTouchHelperStringAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Positions come from the holders at the moment of the move, for example onItemMove(5, 4)
        // when row 5 passes row 4 upward.
        return mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Drag only; a null holder at idle fails the instanceof check.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // Runs after super, so the row is left opaque when the gesture ends.
        viewHolder.itemView.setAlpha(ALPHA_FULL);

        if (viewHolder instanceof ItemTouchHelperViewHolder) {

            ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }
}
