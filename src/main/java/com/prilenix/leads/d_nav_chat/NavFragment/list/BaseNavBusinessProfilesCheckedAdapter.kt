/*
 * Declares the list operations that a load-more adapter for checkable items of type T must
 * provide. It also declares the view holders its subclasses bind: a search header row and two
 * name/value row layouts. Each holder looks up its views once, when it is constructed.
 */
package com.prilenix.leads.d_nav_chat.NavFragment.list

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

abstract class BaseNavBusinessProfilesCheckedAdapter<T>: BaseLoadMoreAdapter() {
	/**
	 * The out projection lets callers pass a list of any subtype of T.
	 */
	abstract fun setData(items: MutableList<out T>)

	abstract fun addItem(item: T)

	abstract fun addItem(item: T, position: Int)

	abstract fun addLast(item: T)

	abstract fun addFirst(item: T)

	abstract fun deleteItem(item: T)

	abstract fun getItem(position: Int): Any?

	abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

	abstract fun clearData()

	abstract fun getItems(): MutableList<T>



	/**
	 * This is the header row, with a search field and a clear icon. The IME action is set to Done,
	 * so the keyboard offers a Done key instead of moving focus to another field.
	 */
	class SearchHeader(v: View) : RecyclerView.ViewHolder(v) {
		var mEditTextSearch: EditText
		var mSearchClear: AppCompatImageView

		init {
			mEditTextSearch = v.findViewById(R.id.et_search_name)
			mSearchClear = v.findViewById(R.id.iv_clear_search)
			mEditTextSearch.setImeOptions(EditorInfo.IME_ACTION_DONE)
		}
	}

	/**
	 * Both row holders read the same view ids. Here the value view is a checkbox, while
	 * NavChatViewHolder expects a checked text view, so the inflated layout must match the holder
	 * chosen.
	 */
	protected class SourceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		var mName: CheckedTextView = itemView.findViewById(R.id.ctv_name)
		var mValue: AppCompatCheckBox = itemView.findViewById(R.id.ctv_value)
	}

	protected class NavChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		var mName: CheckedTextView = itemView.findViewById(R.id.ctv_name)
		var mValue: AppCompatCheckedTextView = itemView.findViewById(R.id.ctv_value)
	}
}
