/*
 * Declares the list operations and the row holder shared by thread-list adapters. Subclasses keep
 * their own list of type T and implement the add, delete, set and get calls. Rows are bound
 * through EricThreadViewHolder, which looks up its views once when the holder is created.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_chat.list

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter

abstract class BaseTeamChatThreadsCheckedAdapter<T> : BaseLoadMoreAdapter() {
    // setters
    abstract fun addItem(item: T)
    abstract fun deleteItem(item: T)
    abstract fun addFirst(item: T)
    abstract fun addLast(item: T)
    abstract fun addItem(item: T, position: Int)
    abstract fun setData(items: List<T>)
    abstract fun clearData()

    // getters
    abstract fun getItem(position: Int): Any?
    abstract fun getItems(): List<T>
    /**
     * The row layout must contain all five ids for the holder to get every view it binds.
     */
    protected class EricThreadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mContainer: LinearLayoutCompat = itemView.findViewById(R.id.llc_container)
        var mTitle: TextView = itemView.findViewById(R.id.tv_title)
        var mDescription: TextView = itemView.findViewById(R.id.tv_description)
        var mClickable: View = itemView.findViewById(R.id.v_clickable)
        var mLastPadding: View = itemView.findViewById(R.id.v_lastPadding)
    }

    /**
     * Declared abstract again so each subclass must supply its own binding.
     */
    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
}
