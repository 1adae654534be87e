/*
 * Drag callbacks a list adapter implements, with moves, dismissals and up or down shifts given as
 * adapter positions.
 */
package kom.raw.base_app.view.custom.dragDropHelper;

public interface ItemTouchHelperIntegerAdapter {
     boolean onItemMove(int fromPosition, int toPosition);
     void onItemDismiss(int position);
     void onItemMoveUp(int position);
     void onItemMoveDown(int position);

}
