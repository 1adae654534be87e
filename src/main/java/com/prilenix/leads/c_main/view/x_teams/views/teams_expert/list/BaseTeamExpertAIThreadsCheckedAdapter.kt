/*
 * Defines what the expert AI thread list adapter must provide on top of the load-more adapter
 * base. It supplies a view holder that finds a row's container, title, description, click area and
 * trailing padding views. It also declares abstract add, delete, lookup, clear and replace
 * operations over items of type T.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_expert.list

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter

@Suppress("unused")
abstract class BaseTeamExpertAIThreadsCheckedAdapter<T> : BaseLoadMoreAdapter() {

    /**
     * Each lookup runs once per inflated row, and the results go into non-null properties, so the
     * layout must contain all five ids.
     */
    protected class EricThreadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mContainer: LinearLayoutCompat = itemView.findViewById(R.id.llc_container)
        var mTitle: TextView = itemView.findViewById(R.id.tv_title)
        var mDescription: TextView = itemView.findViewById(R.id.tv_description)
        var mClickable: View = itemView.findViewById(R.id.v_clickable)
        var mLastPadding: View = itemView.findViewById(R.id.v_lastPadding)
    }


    abstract fun clearData()

    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    abstract fun addLast(item: T)

    abstract fun addItem(item: T)

    abstract fun addItem(item: T, position: Int)

    abstract fun addFirst(item: T)

    abstract fun deleteItem(item: T)

    /**
     * Returns Any? rather than T, so callers must cast the result.
     */
    abstract fun getItem(position: Int): Any?

    abstract fun getItems(): List<T>

    abstract fun setData(items: List<T>)

}
