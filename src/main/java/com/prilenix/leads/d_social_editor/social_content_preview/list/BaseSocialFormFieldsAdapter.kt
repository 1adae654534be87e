/*
 * Defines the shared contract for the two form-field lists on the preview screen: subclasses hold
 * an untyped item list, bind it through RecyclerView, and expose add and delete operations typed
 * by T. Both lists inflate their rows into the same SourceViewHolder.
 */
package com.prilenix.leads.d_social_editor.social_content_preview.list

import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter

abstract class BaseSocialFormFieldsAdapter<T> : BaseLoadMoreAdapter() {
    abstract fun getItems(): List<*>?
    abstract fun setData(items: List<*>)
    abstract fun clearData()
    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    abstract fun getItem(position: Int): Any?
    abstract fun addFirst(item: T)
    abstract fun addLast(item: T)
    abstract fun addItem(item: T)
    abstract fun addItem(item: T, position: Int)
    abstract fun deleteItem(item: T)

    /**
     * Looks up a title, a switch and an image once per row; each uses a safe cast, so a field is
     * null when the inflated layout lacks that id or the view has another type.
     */
    protected class SourceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        var mText: TextView?
        @JvmField
        var mSwitch: Switch?
        @JvmField
        var mImage: AppCompatImageView?

        init {
            mText = itemView.findViewById<View>(R.id.tv_formTitle) as? TextView
            mSwitch = itemView.findViewById<View>(R.id.sw_formRequired) as? Switch
            mImage = itemView.findViewById<View>(R.id.iv_formRequired) as? AppCompatImageView
        }
    }
}
