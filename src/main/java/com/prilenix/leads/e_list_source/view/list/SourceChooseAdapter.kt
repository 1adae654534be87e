/*
 * Lists contact sources as checkbox rows under a fixed search header at position 0, so each
 * adapter position is the list index plus one. The header hands its search field to an
 * AdapterSearchListener set through setListener. In CONTACTS_LIST mode, each row toggle adds or
 * removes that contact's ID on the shared SourceListModel. Content changes only through setData
 * and clearData.
 */
package com.prilenix.leads.e_list_source.view.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.source.BaseSource
import com.prilenix.leads._base_leadsy.retrofit.model.source.ContactSourceItem
import com.prilenix.leads._base_leadsy.view.BaseCheckboxAdapter
import com.prilenix.leads.e_list_source.view.core.AdapterSearchListener
import com.prilenix.leads.e_list_source.view.core.SourceListModel
import com.prilenix.leads.e_list_source.view.dagger.SourceListScope

import kom.raw.base_app.utilits.RawTextUtils

class SourceChooseAdapter constructor(
        private val mModel: SourceListModel) : BaseCheckboxAdapter<BaseSource>() {


    /**
     * These are the view type codes: getItemViewType returns TYPE_HEADER for position 0 and
     * TYPE_ITEM for every other position.
     */
    private val TYPE_ITEM: Int = 1
    private var TYPE_HEADER: Int = 0
    private var mItems: MutableList<BaseSource> = mutableListOf()
    private var mListener: AdapterSearchListener? = null


    override fun setData(items: List<BaseSource>) {
        mItems = items.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * itemCount counts the header, so this check passes even with no items, and the list is always
     * cleared and redrawn.
     */
    override fun clearData() {
        if (itemCount > 0) {
            mItems.clear()
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM -> {
                val v = LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_holder_checkbox_item, parent, false)
                SourceViewHolder(v)
            }
            TYPE_HEADER -> {
                val v = LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_holder_header_search, parent, false)
                SearchHeader(v)
            }
            else -> {
                val message = "LocalContactsAdapter: " +
                        "there is no type that matches the type $viewType" +
                        " + make sure your using types correctly"
                throw RuntimeException(message)
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SourceViewHolder) {
            initCard(holder, position)
        } else if (holder is SearchHeader) {
            // The search box is wired only if a listener was set before this header is bound; with
            // a null listener it is left unwired.
            mListener?.initSearchListeners(holder.mEditTextSearch)
            holder.mSearchClear.setOnClickListener {
                // Clearing is skipped when the field is already empty.
                if (!RawTextUtils.isEmpty(holder.mEditTextSearch.text)) {
                    holder.mEditTextSearch.setText("")
                }
            }

        }
    }

    /**
     * Binds rows only in CONTACTS_LIST mode, where every item must be a ContactSourceItem or the
     * cast throws. The model and the row's checkbox and name views are passed to the item's
     * initViewModel.
     */
    private fun initCard(cardViewHolder: SourceViewHolder, position: Int) {
        if (mModel.contactListID == SourceListScope.SourceListID.CONTACTS_LIST) {
            val contactItem = getItem(position) as ContactSourceItem
            contactItem.initViewModel(mModel, cardViewHolder.mAction, cardViewHolder.mName)

            cardViewHolder.mClickable.setOnClickListener(null)
            cardViewHolder.mClickable.setOnClickListener {
                // The new checked state decides whether the contact's ID is added to or removed
                // from the model's selection.
                val checked = !cardViewHolder.mAction.isChecked
                cardViewHolder.mAction.isChecked = checked
                if (checked) {
                    mModel.addContactListID(contactItem.id)
                } else {
                    mModel.removeContactListID(contactItem.id)
                }
            }
        }
    }

    override fun addItem(item: BaseSource) {
    }

    override fun deleteItem(item: BaseSource) {
    }

    override fun addFirst(item: BaseSource) {
    }

    override fun addLast(item: BaseSource) {
    }

    override fun addItem(item: BaseSource, position: Int) {
    }

    /**
     * Adds one slot for the header, so an empty list still shows the search row.
     */
    override fun getItemCount(): Int {
        return mItems.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (isPositionHeader(position)) TYPE_HEADER else TYPE_ITEM
    }

    /**
     * Shifts by one for the header: position 3 reads mItems[2], while position 0 (index -1) or any
     * position past the end returns null.
     */
    override fun getItem(position: Int): Any? {
        return try {
            mItems[position - 1]
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }

    fun setListener(listener: AdapterSearchListener?) {
        mListener = listener
    }

    /**
     * Returns the live backing list, which does not include the header.
     */
    override fun getItems(): List<BaseSource> {
        return mItems
    }

    private fun isPositionHeader(position: Int): Boolean {
        return position == 0
    }
}
