/*
 * Adapts one expandable group of contact lists for an expandable list view. The constructor seeds
 * a single header group with id 0, updateGroupItems puts that group's children in place, and the
 * two view methods build header and child rows. No click is handled here: each one is pushed into
 * one of the three PublishSubjects passed in, and their subscribers react.
 */
package com.prilenix.leads.d_contact_editor.view.preview.list.list

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactListItem
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_contact_editor.view.preview.dagger.PreviewContactScope
import com.prilenix.leads.d_contact_editor.view.preview.list.contact_elements.ParentListObject
import io.reactivex.subjects.PublishSubject

class ContactListExpandableAdapter(
        model: BaseModel,
        private val mAddClicks: PublishSubject<Int>,
        private val mItemClicks: PublishSubject<ContactListItem>,
        private val mShowAllClicks: PublishSubject<Int>
): BaseContactListExpandableAdapter() {

    /**
     * Runs before any view call, so mContext is already set when getGroupView and getChildView
     * dereference it with !!.
     */
    init {
        mContext = model.activity as Context
        mColorPrimary = SingletonContext.getColor(R.color.colorNowSiteStatic)
        mColorHeader = SingletonContext.getColor(R.color.subText)
        initGroup(ParentListObject(0, SingletonContext.getString(R.string.contact_lists), null))
    }

    private fun initGroup(parentObject: ParentListObject) {
        clearData()
        parentObjects.clear()
        parentObjects.add(parentObject)
    }

    /**
     * The group with this id is given the new children and appended to parentObjects. When no
     * group matches, nothing is added, but the list is still told to redraw.
     */
    fun updateGroupItems(contactSectionID: Int, childObjects: List<ContactListItem>) {
        val groupData: ParentListObject? = findGroup(contactSectionID)

        if (groupData != null) {
            groupData.mChildObjects = childObjects
            parentObjects.add(groupData)
        }
        notifyDataSetChanged()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, view: View?, parent: ViewGroup?): View {
        var holderView = view
        if (holderView == null) {

            // Only a newly built header has its own click listener cleared; a recycled view passed
            // in is reused unchanged.
            holderView = ContactListHeaderHolder(mContext!!)
            holderView.setOnClickListener(null)
        }

        val mTextToHeader = parentObjects[groupPosition].mTextToHeader

        val headerHolder = (holderView as ContactListHeaderHolder)
        headerHolder.mHeaderName.text = mTextToHeader
        headerHolder.mAdd.text = SingletonContext.getString(R.string.add)
        headerHolder.mAdd.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
        headerHolder.mAdd.paintFlags = headerHolder.mAdd.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Every bind sets these listeners again, replacing the ones the recycled header had. The
        // add link always emits SHOW_LIST, and the show view emits its own view id.
        headerHolder.mAdd.setOnClickListener { mAddClicks.onNext(PreviewContactScope.SHOW_LIST) }
        headerHolder.mShow.setOnClickListener { mShowAllClicks.onNext(it.id) }

        return holderView
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isExpanded: Boolean, view: View?, viewGroup: ViewGroup?): View {
        // A new row is built on every call, and the recycled view argument is ignored.
        val childItem: ContactListItemHolder = ContactListItemHolder(mContext!!)

        val listItemData: ContactListItem = parentObjects[groupPosition].mChildObjects!![childPosition]
        childItem.mSourceName.text = listItemData.displayName
        // The delete control sends the whole item rather than a position, so the subscriber gets
        // the exact ContactListItem shown in this row.
        childItem.mDelete.setOnClickListener { mItemClicks.onNext(listItemData) }

        return childItem
    }
}
