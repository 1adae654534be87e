/*
 * Declares the contract for adapters that list Eric threads on top of BaseLoadMoreAdapter.
 * Subclasses supply the list edits, item lookup and binding, and bind their rows through the
 * nested holder.
 */
package com.prilenix.leads.c_main.view.c_ai_eric.list

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter

abstract class BaseEricThreadsCheckedAdapter<T>: BaseLoadMoreAdapter() {
    abstract fun addItem(item: T)
    abstract fun addItem(item: T, position: Int)
    abstract fun addFirst(item: T)
    abstract fun addLast(item: T)
    abstract fun deleteItem(item: T)
    abstract fun setData(items: List<T>)
    abstract fun getItem(position: Int): T?
    abstract fun clearData()
    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    abstract fun getItems(): List<T>

    /**
     * Looks up the row's views by id once per holder, so the inflated layout is expected to
     * contain all five ids.
     */
    protected class EricThreadViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var mContainer: LinearLayoutCompat = itemView.findViewById(R.id.llc_container)
        var mTitle: TextView = itemView.findViewById(R.id.tv_title)
        var mDescription: TextView = itemView.findViewById(R.id.tv_description)
        var mClickable: View = itemView.findViewById(R.id.v_clickable)
        var mLastPadding: View = itemView.findViewById(R.id.v_lastPadding)
    }
}
