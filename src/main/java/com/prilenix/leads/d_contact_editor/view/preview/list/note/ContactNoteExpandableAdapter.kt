/*
 * Shows a contact's notes as one expandable group with id 1, built on the base note adapter. The
 * constructor sets the context and colours before seeding that group. updateGroupItems replaces
 * the group's notes, and the view methods bind note data and forward add, show-all and edit clicks
 * into the caller's PublishSubjects.
 */
package com.prilenix.leads.d_contact_editor.view.preview.list.note

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactNote
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_contact_editor.view.preview.dagger.PreviewContactScope
import com.prilenix.leads.d_contact_editor.view.preview.list.contact_elements.ParentNoteObject
import io.reactivex.subjects.PublishSubject

class ContactNoteExpandableAdapter(
        model: BaseModel,
        private val mAddClicks: PublishSubject<Int>,
        private val mDeleteItemClick: PublishSubject<ContactNote>,
        private val mEditItemClicks: PublishSubject<ContactNote>,
        private val mShowAllClicks: PublishSubject<Int>
): BaseContactNoteExpandableAdapter() {

    init {
        mContext = model.activity
        mColorPrimary = SingletonContext.getColor(R.color.colorNowSiteStatic)
        mColorHeader = SingletonContext.getColor(R.color.subText)
        initGroup(ParentNoteObject(1, SingletonContext.getString(R.string.title_note), null))
    }

    private fun initGroup(parentObject: ParentNoteObject) {
        clearData()
        parentObjects.clear()
        parentObjects.add(parentObject)
    }

    /**
     * findGroup takes the group out of parentObjects, so adding it back puts it at the end with
     * its new notes. Example: with groups [1], updateGroupItems(1, notes) leaves [1] holding those
     * notes; with id 2 nothing matches, the list stays as it was, and a redraw is still requested.
     */
    fun updateGroupItems(contactSectionID: Int, childObjects: List<ContactNote>) {
        val groupData: ParentNoteObject? = findGroup(contactSectionID)

        if (groupData != null) {
            groupData.mChildObjects = childObjects
            parentObjects.add(groupData)
        }

        notifyDataSetChanged()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, view: View?, parent: ViewGroup?): View {
        var holderView = view
        if (holderView == null) {

            holderView = ContactNoteHeaderHolder(mContext!!)
            holderView.setOnClickListener(null)
        }

        val mTextToHeader = parentObjects[groupPosition].mTextToHeader

        val headerHolder = (holderView as ContactNoteHeaderHolder)
            headerHolder.mHeaderName.text = mTextToHeader
            headerHolder.mAdd.text = SingletonContext.getString(R.string.add)
            headerHolder.mAdd.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            headerHolder.mAdd.paintFlags = headerHolder.mAdd.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // The add link always emits SHOW_NOTE, and the show view emits its own id, the id of
            // v_show.
            headerHolder.mAdd.setOnClickListener { mAddClicks.onNext(PreviewContactScope.SHOW_NOTE) }
            headerHolder.mShow.setOnClickListener { mShowAllClicks.onNext(it.id) }

        return holderView
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isExpanded: Boolean, view: View?, viewGroup: ViewGroup?): View {
        // A new row is built on every call instead of reusing the view argument, so a row never
        // keeps listeners or text from another note.
        val childItem: ContactNoteItemHolder = ContactNoteItemHolder(mContext!!)

        val noteData: ContactNote = parentObjects[groupPosition].mChildObjects!![childPosition]
        // The note fills the date and text views itself through initViewModel.
        noteData.initViewModel(childItem.mNoteDate, childItem.mNoteText)

            // Only the text view is clickable, and tapping it emits this note to the edit subject.
            childItem.mNoteText.setOnClickListener(null)
            childItem.mNoteText.setOnClickListener { mEditItemClicks.onNext(noteData) }

        return childItem
    }
}
