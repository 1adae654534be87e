/*
 * Supplies empty item click and long-click handlers, so subclasses override only the callbacks
 * they need and the rest do nothing.
 */
package com.prilenix.leads._base_leadsy.view

import android.view.View

import kom.raw.base_app.view.custom.OnItemClickListener

open class RecyclerViewModelListener : BaseParamsView(), OnItemClickListener {
    override fun onItemClick(item: Any) {}
    override fun onItemClick(childView: View, position: Int) {}
    override fun onItemLongClick(childView: View, position: Int) {}
}
