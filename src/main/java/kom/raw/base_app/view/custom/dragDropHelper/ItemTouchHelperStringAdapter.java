/*
 * Same drag callbacks, except up and down shifts take an idUserLogin string, and
 * getItemViewPosition returns an int position for such a string.
 */
package kom.raw.base_app.view.custom.dragDropHelper;

public interface ItemTouchHelperStringAdapter {

     boolean onItemMove(int fromPosition, int toPosition);
     void onItemDismiss(int position);
     void onItemMoveUp(String idUserLogin);
     void onItemMoveDown(String idUserLogin);
     int getItemViewPosition(String idUserLogin);

}
