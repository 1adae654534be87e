package com.prilenix.leads.f_share.Social.list

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter

/**
 * Abstract load-more adapter declaring the list operations a LinkedIn organization list must
 * implement over items of type T. Its row holder resolves the name label, check box and clickable
 * overlay once, when the row view is created.
 */
abstract class BaseSocialLinkedInListAdapter<T> : BaseLoadMoreAdapter() {

    abstract fun getItems(): MutableList<T>

    /**
     * Typed Any? instead of T, so a caller gets no element type and must cast.
     */
    abstract fun getItem(position: Int): Any?

    abstract fun setData(items: MutableList<T>)

    abstract fun addFirst(item: T)

    abstract fun addLast(item: T)

    abstract fun addItem(item: T)

    abstract fun addItem(item: T, position: Int)

    abstract fun deleteItem(item: T)

    abstract fun clearData()

    override abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * Declared inner, so subclasses match it as
     * BaseSocialLinkedInListAdapter<*>.SocialLinkedInViewHolder, and each holder keeps a reference
     * to its adapter.
     */
    inner class SocialLinkedInViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // Inflated rows need tv_view, cb_view and v_clickable; if one is absent, the null from
        // findViewById fails the non-null property when the holder is built.
        val mNameSocial: TextView = itemView.findViewById(R.id.tv_view)
        val mCheckSocial: AppCompatCheckBox = itemView.findViewById(R.id.cb_view)
        val mClickable: View = itemView.findViewById(R.id.v_clickable)

    }

}
