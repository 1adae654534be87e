/*
 * Shows the extra form fields as a list and reports taps on each row's image through a shared
 * PublishSubject. setData stores the caller's list by reference and redraws everything. Each bind
 * casts the item at that position to LeadMagnetExtraFields, lets it fill the title view, and wires
 * the image click. The add and delete methods leave the list unchanged.
 */
package com.prilenix.leads.d_social_editor.social_content_preview.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.social.LeadMagnetExtraFields
import com.prilenix.leads.d_social_editor.social_content_preview.core.SocialContentPreviewModel
import io.reactivex.subjects.PublishSubject

class SocialFormFieldsAdapter<T>(private val mItemClicks: PublishSubject<SocialFormFieldActionModel>, private val mModel: SocialContentPreviewModel) : BaseSocialFormFieldsAdapter<T>() {
    private var items: List<*>? = null
    override fun getItems(): List<*>? {
        return items
    }

    override fun setData(items: List<*>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * The held list must be a MutableList because it is emptied in place, which also empties the
     * caller's list; with 4 items, rows 0 to 3 are reported removed.
     */
    override fun clearData() {
        if (getItems() == null) return
        val size: Int = getItems()!!.size
        if (size > 0) {
            (getItems()!! as MutableList<T>).subList(0, size).clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    override fun addFirst(item: T) {
// ignored
    }

    override fun addLast(item: T) {
// ignored
    }

    override fun addItem(item: T) {
// ignored
    }

    override fun addItem(item: T, position: Int) {
// ignored
    }

    override fun deleteItem(item: T) {
// ignored
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BaseSocialFormFieldsAdapter.SourceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_social_form_field, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        initCard((holder as BaseSocialFormFieldsAdapter.SourceViewHolder), position)
    }

    /**
     * Requires the layout to provide tv_formTitle and iv_formRequired, since both are dereferenced
     * with !!, and every item to be a LeadMagnetExtraFields.
     */
    private fun initCard(cardViewHolder: BaseSocialFormFieldsAdapter.SourceViewHolder, position: Int) {
        if (getItems() == null) return
        val field: LeadMagnetExtraFields = getItems()!![position] as LeadMagnetExtraFields
        field.initViewModel(cardViewHolder.mText!!)
        cardViewHolder.mImage!!.setOnClickListener(null)
        // The listener captures this bind's field, so a recycled row reports the item it currently
        // shows, with action fixed at true.
        cardViewHolder.mImage!!.setOnClickListener { mItemClicks.onNext(SocialFormFieldActionModel(field, true)) }
    }

    override fun getItemCount(): Int {
        var itemCount = 0
        if (getItems() != null) {
            itemCount = getItems()!!.size
        }
        return itemCount
    }

    /**
     * Returns null instead of throwing when no list is set or the position falls outside it.
     */
    override fun getItem(position: Int): Any? {
        if (getItems() != null) {
            try {
                return getItems()!![position] as Any
            } catch (ignored: IndexOutOfBoundsException) {
            }
        }
        return null
    }
}
