package kom.raw.base_app.view.custom.dragDropHelper;

/**
 * Interface to notify an item ViewHolder of relevant callbacks from an ItemTouchHelper callback.
 */
public interface ItemTouchHelperViewHolder {
    /**
     * Called when the {@link ItemTouchHelper} first registers an item as being dragged.
     * Implementations should update the item view to indicate it's active state.
     */
    void onItemSelected();
    /**
     * Called when the {@link ItemTouchHelper} has completed the interaction, and the active item
     * state should be cleared.
     */
    void onItemClear();
}
