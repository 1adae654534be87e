/*
 * Abstract RecyclerView adapter contract over a list of T, built on the load-more base adapter. It
 * declares bulk set and clear, single-item insert and delete, and positional lookup, and leaves
 * list storage and change notifications to subclasses. The nested holder looks up its tv_text view
 * once, when the holder is created.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter

abstract class BaseComplianceExplanationAdapter<T> : BaseLoadMoreAdapter() {

    abstract fun setData(items: ArrayList<T>)

    abstract fun clearData()

    override abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * Returns Any? rather than T, so callers must cast the result before using it as an item.
     */
    abstract fun getItem(position: Int): Any?

    abstract fun addItem(item: T)

    abstract fun deleteItem(item: T)

    abstract fun addFirst(item: T)

    abstract fun addLast(item: T)

    abstract fun addItem(item: T, position: Int)

    abstract fun getItems(): MutableList<T>

    protected class ComplianceExplanationViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var mValue: TextView = itemView.findViewById(R.id.tv_text)

    }
}
