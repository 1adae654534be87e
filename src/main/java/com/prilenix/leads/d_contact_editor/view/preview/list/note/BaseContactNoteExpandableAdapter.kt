/*
 * Holds the group and child bookkeeping shared by the note adapters. Groups live in parentObjects,
 * each with an optional child list, and the BaseExpandableListAdapter callbacks read counts and
 * items straight from that list. Subclasses change it through findGroup and clearData and build
 * rows with the two inner holder classes, which inflate fixed layouts into a RelativeLayout. The
 * header holder reads mColorHeader when it is built, so a subclass has to set that colour before
 * its first header is created.
 */
package com.prilenix.leads.d_contact_editor.view.preview.list.note

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads.d_contact_editor.view.preview.list.contact_elements.ParentNoteObject

abstract class BaseContactNoteExpandableAdapter: BaseExpandableListAdapter() {

    protected var mContext: Context? = null

    protected var mColorPrimary = 0
    protected var mColorHeader = 0

    /**
     * Groups in display order: a group's position in the widget is its index here, and groups is a
     * read-only view of this list.
     */
    protected var parentObjects: MutableList<ParentNoteObject> = ArrayList()

    // Returns the last group with the given id and removes it from the list.
    protected fun findGroup(contactSectionID: Int): ParentNoteObject? {
        var groupData: ParentNoteObject? = null
        for (itemData in groups) {
            if (itemData.mId == contactSectionID) {
                groupData = itemData
            }
        }
        // Only the last match is removed; earlier groups with the same id stay in the list.
        deleteGroup(groupData)

        return groupData
    }

    private fun deleteGroup(parentObject: ParentNoteObject?) {
        if (parentObject != null) {
            parentObjects.remove(parentObject)
        }
    }

    fun clearData() {
        // subList(0, size).clear() empties the whole list. A redraw is requested only when there
        // was something to remove, so an already empty adapter sends no notification.
        val listCount = groups.size
        if(listCount > 0) {
            parentObjects.subList(0, listCount).clear()
            notifyDataSetChanged()
        }
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return groups[groupPosition]
    }

    /**
     * Ids are the positions themselves, so a group's id shifts when an earlier group is removed or
     * a group is re-added at the end.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    private val groups: List<ParentNoteObject>
        get() = parentObjects

    override fun getChildrenCount(groupPosition: Int): Int {
        return getGroupList(groupPosition).size
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return getGroupList(groupPosition)[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * A group whose mChildObjects is null counts as having no children, so getChildrenCount
     * returns 0 for it instead of throwing.
     */
    private fun getGroupList(position: Int): List<Any> {
        val childGroup = groups[position]

        val childGList: List<Any>? = childGroup.mChildObjects
        return childGList ?: ArrayList()
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Header row for a note group. The icon is always the notes drawable, and the title uses
     * mColorHeader as it was when this holder was created.
     */
    protected inner class ContactNoteHeaderHolder: RelativeLayout {

        lateinit var mHeaderIcon: ImageView
        lateinit var mHeaderName: TextView
        lateinit var mShow: View
        lateinit var mAdd: TextView

        constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) { initView(context) }
        constructor(context: Context): super(context) { initView(context) }
        constructor(context: Context, attrs: AttributeSet?): super(context, attrs) { initView(context) }

        private fun initView(context: Context) {
            val view = getView(this, context, newLayoutParams,
                    R.layout.view_holder_contact_list_header)

            mHeaderIcon = view.findViewById(R.id.iv_headerIcon)
            mHeaderIcon.setImageDrawable(SingletonContext.getDrawable(R.drawable.ic_contact_notes))

            mHeaderName = view.findViewById(R.id.tv_headerName)
            mHeaderName.setTextColor(mColorHeader)

            mShow = view.findViewById(R.id.v_show)
            mAdd = view.findViewById(R.id.tv_headerAdd)
        }
    }

    /**
     * Note rows use wrap-content height so a long note can make its row taller, unlike the
     * fixed-height header.
     */
    protected inner class ContactNoteItemHolder: RelativeLayout {

        lateinit var mNoteDate: TextView
        lateinit var mNoteText: TextView

        constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) { initView(context) }
        constructor(context: Context): super(context) { initView(context) }
        constructor(context: Context, attrs: AttributeSet?): super(context, attrs) { initView(context) }

        private fun initView(context: Context) {
            val view = getView(this, context, newVariableLayoutParams,
                    R.layout.view_holder_contact_note_item)

            mNoteDate = view.findViewById(R.id.tv_contactNoteData)
            mNoteText = view.findViewById(R.id.tv_contactNoteText)
        }
    }

    /**
     * Inflates viewID with no parent and adds it to the holder. The same params object is set on
     * both the holder and the inflated view, and the holder centres its content vertically.
     */
    private fun getView(holder: RelativeLayout, context: Context, newLayoutParams: RelativeLayout.LayoutParams,
                viewID: Int): View {
        holder.layoutParams = newLayoutParams
        holder.gravity = RelativeLayout.CENTER_VERTICAL
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(viewID, null)
        view.layoutParams = newLayoutParams
        holder.addView(view)
        return view
    }

    /**
     * Being a getter, each access builds a new params object with full width and the two-line list
     * item height from dimens.
     */
    private val newLayoutParams: RelativeLayout.LayoutParams
        get() = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                SingletonContext.getDimenPixel(R.dimen.list_item_height_two_line))

    private val newVariableLayoutParams: RelativeLayout.LayoutParams
        get() = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
}
