/*
 * Abstract contract for the adapter of navigation action items. It extends the plain
 * RecyclerView.Adapter, not the load-more base used by the home adapter. It declares the same add,
 * delete, set, clear and read operations, here for NavActionFieldItem. It defines two holders that
 * cache their views once per row: one for an action row and one for an empty-state row.
 */
package com.prilenix.leads.c_main.view.a_home.list

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R

abstract class BaseNavActionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun addFirst(event: NavActionFieldItem)

    abstract fun addLast(event: NavActionFieldItem)

    abstract fun addItem(event: NavActionFieldItem)

    abstract fun addItem(event: NavActionFieldItem, position: Int)

    abstract fun deleteItem(event: NavActionFieldItem)

    abstract fun setData(events: List<NavActionFieldItem>)

    abstract fun clearData()

    abstract fun getItems(): MutableList<NavActionFieldItem>

    /**
     * Returns Any? rather than NavActionFieldItem, so a subclass may return another object, or
     * null, for a position.
     */
    abstract fun getItem(position: Int): Any?

    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * The action row keeps its outer layout, its card and a clickable view as separate references,
     * alongside its title and description text.
     */
    protected class NavActionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBase: ConstraintLayout = itemView.findViewById(R.id.cl_baseContainer)
        val mTitle: TextView = itemView.findViewById(R.id.tv_title)
        val mDescription: TextView = itemView.findViewById(R.id.tv_description)
        val mContainer: CardView = itemView.findViewById(R.id.cv_actionContainer)
        val mClickable: View = itemView.findViewById(R.id.v_clickable)
    }

    /**
     * The empty-state row looks up tv_emptyTitle, not the tv_title id used by the action row.
     */
    protected class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTitle: TextView = itemView.findViewById(R.id.tv_emptyTitle)
    }
}
