/*
 * Callbacks for a child view clicked or long-pressed at a position, or for a clicked item.
 */
package kom.raw.base_app.view.custom

import android.view.View

interface OnItemClickListener {
    fun onItemClick(childView: View, position: Int)
    fun onItemLongClick(childView: View, position: Int)
    fun onItemClick(item: Any)
}
