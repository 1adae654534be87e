/*
 * Base for load-more lists whose rows carry a checkbox and a name, optionally under a search
 * header. Subclasses own the item list and implement the add, remove and lookup operations
 * declared here.
 */
package com.prilenix.leads._base_leadsy.view

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R

abstract class BaseCheckboxAdapter<T> : BaseLoadMoreAdapter() {

    /**
     * The row layout must contain v_clickable, cb_view and tv_view; the holder looks them up once
     * when it is created.
     */
    class SourceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mAction: AppCompatCheckBox
        val mName: TextView
        var mClickable: View

        init {
            mClickable = itemView.findViewById(R.id.v_clickable)
            mAction = itemView.findViewById(R.id.cb_view)
            mName = itemView.findViewById(R.id.tv_view)
        }
    }

    class SearchHeader(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * The search field shows a Done action on the keyboard, set here over whatever imeOptions
         * the layout gives.
         */
        var mEditTextSearch: EditText = v.findViewById(R.id.et_search_name)
        var mSearchClear: AppCompatImageView = v.findViewById(R.id.iv_clear_search)
        init {
            mEditTextSearch.imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }

    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    abstract fun addFirst(item: T)

    abstract fun addItem(item: T)

    abstract fun addItem(item: T, position: Int)

    abstract fun clearData()

    abstract fun addLast(item: T)

    abstract fun getItems(): List<T>

    abstract fun setData(items: List<T>)

    abstract fun getItem(position: Int): Any?

    abstract fun deleteItem(item: T)

}
