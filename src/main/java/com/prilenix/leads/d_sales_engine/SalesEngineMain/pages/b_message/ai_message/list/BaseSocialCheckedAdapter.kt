/*
 * Defines a generic base for RecyclerView adapters that list checkable items of type T on top of
 * BaseLoadMoreAdapter. It provides the shared view holders: a search header and two row holders.
 * It also declares the list-editing, binding and lookup operations that each subclass implements
 * over its own backing list.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.list

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckedTextView
import android.widget.EditText

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter

abstract class BaseSocialCheckedAdapter<T : Any> : BaseLoadMoreAdapter() {

    /**
     * Holds the search field and its clear icon; a subclass decides where this header sits and
     * wires its listeners during binding.
     */
    class SearchHeader(v: View) : RecyclerView.ViewHolder(v) {
        var mEditTextSearch: EditText = v.findViewById<View>(R.id.et_search_name) as EditText
        var mSearchClear: AppCompatImageView = v.findViewById<View>(R.id.iv_clear_search) as AppCompatImageView

        init {
            // The keyboard shows a Done action instead of a newline or next-field key.
            mEditTextSearch.imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }

    class SourceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both row holders look up the same ctv_value id but cast it to different widget types, so
         * the inflated layout must contain the matching type or the cast throws.
         */
        var mName: CheckedTextView = itemView.findViewById<View>(R.id.ctv_name) as CheckedTextView
        var mValue: AppCompatCheckBox = itemView.findViewById<View>(R.id.ctv_value) as AppCompatCheckBox

    }

    class HelpMeReplySourceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mName: CheckedTextView = itemView.findViewById<View>(R.id.ctv_name) as CheckedTextView
        var mValue: AppCompatCheckedTextView = itemView.findViewById<View>(R.id.ctv_value) as AppCompatCheckedTextView

    }

    abstract fun addFirst(item: T)

    abstract fun addItem(item: T)

    abstract fun addItem(item: T, position: Int)

    abstract fun addLast(item: T)

    abstract fun deleteItem(item: T)

    abstract fun setData(items: List<T>)

    abstract fun clearData()

    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * Returns Any? so that positions without a backing item, such as a header, can yield null.
     */
    abstract fun getItem(position: Int): Any?

    abstract fun getItems(): MutableList<T>
}
