/*
 * Shows the visible form fields, each with a required switch, and reports every switch toggle
 * through a shared PublishSubject. Items are stored by reference through setData. Each bind casts
 * the item to LeadMagnetVisibleFields.LeadMagnetVisibleField, passes it the row's switch and
 * title, and rewires the click. The add and delete methods leave the list unchanged.
 */
package com.prilenix.leads.d_social_editor.social_content_preview.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.social.LeadMagnetVisibleFields
import io.reactivex.subjects.PublishSubject

class SocialRequiredFormFieldsAdapter<T>(private val mItemClicks: PublishSubject<SocialFormFieldActionModel>) : BaseSocialFormFieldsAdapter<T>() {
    private var items: List<*>? = null
    override fun getItems():List<*>? {
        return items
    }

    override fun setData(items: List<*>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Empties the held list in place, so it must be mutable and the caller's list is cleared too;
     * it then reports rows 0 to size minus 1 as removed.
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
        return BaseSocialFormFieldsAdapter.SourceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_social_form_field_required, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        initCard((holder as BaseSocialFormFieldsAdapter.SourceViewHolder), position)
    }

    private fun initCard(cardViewHolder: BaseSocialFormFieldsAdapter.SourceViewHolder, position: Int) {
        if (getItems() == null) return
        val field: LeadMagnetVisibleFields.LeadMagnetVisibleField = getItems()!![position] as LeadMagnetVisibleFields.LeadMagnetVisibleField
        field.initViewModel(cardViewHolder.mSwitch!!, cardViewHolder.mText!!)
        cardViewHolder.mSwitch!!.setOnClickListener(null)
        // The click fires after the switch has toggled, so isChecked already holds the new state.
        // Turning it on sets isSelected to false and emits true; turning it off sets isSelected to
        // true and emits false.
        cardViewHolder.mSwitch!!.setOnClickListener {
            cardViewHolder.mSwitch!!.isSelected = !cardViewHolder.mSwitch!!.isChecked
            mItemClicks.onNext(SocialFormFieldActionModel(field, cardViewHolder.mSwitch!!.isChecked))
        }
    }

    override fun getItemCount(): Int {
        var itemCount = 0
        if (getItems() != null) {
            itemCount = getItems()!!.size
        }
        return itemCount
    }

    /**
     * Returns null when no list is set or the position falls outside it.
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
