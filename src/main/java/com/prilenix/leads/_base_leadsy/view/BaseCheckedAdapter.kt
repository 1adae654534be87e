/*
 * Base for load-more lists with single CheckedTextView rows from ctv_item. Subclasses own the data
 * and implement the operations declared here, which, unlike the checkbox base, take a nullable
 * list in setData and a nullable item in deleteItem.
 */
package com.prilenix.leads._base_leadsy.view

import android.view.View
import android.widget.CheckedTextView

import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R

abstract class BaseCheckedAdapter<T> : BaseLoadMoreAdapter() {

    protected class SourceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mAction: CheckedTextView = itemView.findViewById(R.id.ctv_item)
    }

    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    abstract fun addFirst(item: T)

    abstract fun addItem(item: T)

    abstract fun addItem(item: T, position: Int)

    abstract fun clearData()

    abstract fun addLast(item: T)

    abstract fun getItems(): List<T>

    abstract fun setData(items: List<T>?)

    abstract fun getItem(position: Int): Any?

    abstract fun deleteItem(item: T?)

}
