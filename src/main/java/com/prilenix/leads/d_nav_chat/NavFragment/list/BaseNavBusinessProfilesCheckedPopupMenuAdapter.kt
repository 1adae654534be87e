/*
 * Defines the same list contract as the checkable list adapter, but for a popup-menu variant with
 * a single row holder.
 */
package com.prilenix.leads.d_nav_chat.NavFragment.list

import android.view.View
import android.widget.CheckedTextView

import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter

abstract class BaseNavBusinessProfilesCheckedPopupMenuAdapter<T>: BaseLoadMoreAdapter() {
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



	protected class NavChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		// This optional spacer view lets an implementation add room above a chosen row; the
		// concrete adapter shows it only on the first row.
		var mPadding: View = itemView.findViewById(R.id.v_padding)
		var mName: CheckedTextView = itemView.findViewById(R.id.ctv_name)
	}
}
