/*
 * Shows contact lists as checkable rows in a RecyclerView and reports each tap as an add or delete
 * action on a PublishSubject. On a click, the adapter replaces the tapped entry with a copy whose
 * selection is flipped, emits the event, then toggles the box, so the stored items match the rows
 * without a reload.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.list.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactListItem
import com.prilenix.leads.d_contact_editor.view.preview.view.list.core.ContactListModel
import com.prilenix.leads.d_contact_editor.view.preview.view.list.dagger.ContactListScope
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.UiUtils

class ContactListAdapter(private val mModel: ContactListModel,
                         private val mCallback: PublishSubject<ContactListChooseActionModel>)
    : RecyclerView.Adapter<ContactListAdapter.CardViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private var mItems = mutableListOf<ContactListItem>()

    /**
     * Keeps the caller's list itself, not a copy, so changes made by either side, including
     * clearData, act on the same list.
     */
    fun setData(allItems: MutableList<ContactListItem>) {
        mItems = allItems
        notifyDataSetChanged()
    }

    fun clearData() {
        val size = mItems.size
        // Skipped when the list is empty, so no zero-length removal is announced. Clearing the
        // subList empties the backing list; for size 3, removal of positions 0 through 2 is
        // reported.
        if (size > 0) {
            mItems.subList(0, size).clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CardViewHolder {
        val itemView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.view_holder_contact_list_checked_item,
                parent,
                false)
        return CardViewHolder(itemView)
    }

    override fun onBindViewHolder(
        cardViewHolder: CardViewHolder,
        position: Int
    ) {
        // Binds nothing for a position past the end of the list.
        if (mItems.size > position) {
            val item = mItems[position]
            UiUtils.cleanUp(cardViewHolder.mLandingName)
            ThemeViewUtils.setAppCompatCheckBoxColors(cardViewHolder.mLandingActive,
                SingletonContext.getColor(R.color.imageDefaultTint),
                SingletonContext.getColor(R.color.imageTint))
            cardViewHolder.mLandingName.text = item.displayName
            cardViewHolder.mLandingActive.isChecked = item.isSelected
            cardViewHolder.mClickable.setOnClickListener(null)
            cardViewHolder.mClickable.setOnClickListener {
                if (cardViewHolder.mLandingActive.isChecked) {
                    // The replacement entry carries the opposite selection flag, while the emitted
                    // event holds the item captured at bind time with its old flag.
                    mItems[position] = ContactListItem(false, item.contactListID, item.displayName, item.addedOn)
                    mCallback.onNext(
                        ContactListChooseActionModel(item,
                            ContactListScope.ContactListAction.DELETE_FROM_LIST))
                } else {
                    mItems[position] = ContactListItem(true, item.contactListID, item.displayName, item.addedOn)
                    mCallback.onNext(
                        ContactListChooseActionModel(item,
                            ContactListScope.ContactListAction.ADD_TO_LIST))

                }
                // Flipped only after the event is sent, so the check state read above is the one
                // from before the tap.
                cardViewHolder.mLandingActive.isChecked = !cardViewHolder.mLandingActive.isChecked
            }
        }
    }

    class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mClickable: View = itemView.findViewById(R.id.v_clickable)
        val mLandingActive: AppCompatCheckBox = itemView.findViewById(R.id.cb_landingActive)
        val mLandingName: TextView = itemView.findViewById(R.id.tv_landingName)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    fun getItem(position: Int): Any {
        return mItems[position]
    }
}
