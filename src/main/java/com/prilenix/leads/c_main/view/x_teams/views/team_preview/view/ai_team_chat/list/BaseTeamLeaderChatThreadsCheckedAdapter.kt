/*
 * Declares the same list contract as the team thread adapter base, for thread lists whose rows
 * also carry a separate dismiss view. Subclasses own the list of T and implement every add,
 * delete, set and get call. Rows are bound through this file's own EricThreadViewHolder, which
 * looks up its six views once when the holder is created.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_chat.list

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter

abstract class BaseTeamLeaderChatThreadsCheckedAdapter<T> : BaseLoadMoreAdapter() {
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
    protected class EricThreadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mContainer: LinearLayoutCompat = itemView.findViewById(R.id.llc_container)
        var mTitle: TextView = itemView.findViewById(R.id.tv_title)
        var mDescription: TextView = itemView.findViewById(R.id.tv_description)
        var mClickable: View = itemView.findViewById(R.id.v_clickable)
        // This extra tap target, found under v_clickableDismiss, is the one field the other thread
        // holder lacks.
        var mDismiss: View = itemView.findViewById(R.id.v_clickableDismiss)
        var mLastPadding: View = itemView.findViewById(R.id.v_lastPadding)
    }

    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
}
