/*
 * Supplies grouped contact-list data to an expandable list. Each ParentListObject in parentObjects
 * is a group, and its mChildObjects are that group's children. Group ids and child ids are simply
 * their positions. Subclasses fill parentObjects, set the colors and build rows from the two
 * holder classes. Each holder inflates its layout into itself through getView, at a fixed height
 * read from a dimension resource. findGroup both finds and removes a group, so a caller that wants
 * to keep the group must add it back.
 */
package com.prilenix.leads.d_contact_editor.view.preview.list.list

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads.d_contact_editor.view.preview.list.contact_elements.ParentListObject

abstract class BaseContactListExpandableAdapter : BaseExpandableListAdapter() {

    /**
     * Not read in this class. A subclass must assign it before reading it, or the access throws.
     */
    protected lateinit var mContext: Context

    /**
     * The holders read these colors only when they are constructed. Colors must therefore be set
     * before holders are made, and later changes do not recolor existing rows.
     */
    protected var mColorPrimary = 0
    protected var mColorHeader = 0

    protected var parentObjects: MutableList<ParentListObject> = ArrayList()

    /**
     * Find parent object on his parentID
     *
     * @param from source ID which will determine the list
     * @return parent object
     */
    protected fun findGroup(from: Int): ParentListObject? {
        // The loop does not stop at the first match. With ids [1, 2, 1] and from = 1, the last
        // group is returned.
        var target: ParentListObject? = null
        for (p in parentObjects) {
            if (p.mId == from) {
                target = p
            }
        }

        // The found group is taken out of parentObjects. If nothing matches, remove(null) leaves
        // the list as it is and null is returned. No adapter notification is sent either way.
        deleteGroup(target)
        return target
    }

    /**
     * Remove parent group
     *
     * @param group group to remove
     */
    private fun deleteGroup(group: ParentListObject?) {
        // ParentListObject does not override equals, so removal matches by identity and removes
        // exactly the object that was found.
        parentObjects.remove(group)
    }

    /**
     * Notifies only when something was actually removed.
     */
    fun clearData() {
        val size: Int = parentObjects.size
        if (size > 0) {
            parentObjects.subList(0, size).clear()
            notifyDataSetChanged()
        }
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return groups[groupPosition]
    }

    private val groups: List<ParentListObject>
        private get() = parentObjects

    override fun getChildrenCount(groupPosition: Int): Int {
        return getGroupList(groupPosition).size
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return getGroupList(groupPosition)[childPosition]
    }

    private fun getGroupList(position: Int): List<Any> {
        // A group whose children are null counts as having none, so getChildrenCount returns 0
        // instead of failing.
        return groups[position].mChildObjects ?: ArrayList<Any>()
    }

    /**
     * Gives the holder the passed size and centers its content vertically. It then inflates the
     * layout with no parent, attaches it to the holder and returns the inflated view for the
     * findViewById calls that follow.
     */
    private fun getView(holder: RelativeLayout, context: Context, newLayoutParams: RelativeLayout.LayoutParams, viewID: Int): View {
        holder.layoutParams = newLayoutParams
        holder.setGravity(RelativeLayout.CENTER_VERTICAL)

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = layoutInflater.inflate(viewID, null)
        // Inflating with a null parent drops the layout root's own params, so they are set here
        // before the view is added.
        view.layoutParams = newLayoutParams
        holder.addView(view)

        return view
    }

    private val newLayoutParams: RelativeLayout.LayoutParams
        /**
         * Builds a new params object on every read. The height comes from the two-line list item
         * dimension.
         */
        private get() = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                SingletonContext.getDimenPixel(R.dimen.list_item_height_two_line))

    private val newVariableLayoutParams: RelativeLayout.LayoutParams
        /**
         * Same as newLayoutParams but uses the single-line contact item height. It is used for
         * child rows.
         */
        private get() = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                SingletonContext.getDimenPixel(R.dimen.list_item_height_contact_single_line))

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Header row for a group. Because it is an inner class, it can use the adapter's header color
     * and getView.
     */
    protected inner class ContactListHeaderHolder : RelativeLayout {

        lateinit var mHeaderIcon: ImageView
        lateinit var mHeaderName: TextView
        lateinit var mShow: View
        lateinit var mAdd: TextView

        constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
            initView(context)
        }

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            initView(context)
        }

        constructor(context: Context) : super(context) {
            initView(context)
        }

        private fun initView(context: Context) {
            val view = getView(this, context, newLayoutParams, R.layout.view_holder_contact_list_header)

            mHeaderIcon = view.findViewById(R.id.iv_headerIcon)
            mHeaderIcon.setImageDrawable(SingletonContext.getDrawable(R.drawable.ic_contact_lists))

            mHeaderName = view.findViewById(R.id.tv_headerName)
            // mColorHeader is read only here, once, when the header is built.
            mHeaderName.setTextColor(mColorHeader)

            mShow = view.findViewById(R.id.v_show)
            mAdd = view.findViewById(R.id.tv_headerAdd)
        }
    }

    /**
     * Child row with a source name and a delete icon tinted with mColorPrimary.
     */
    protected inner class ContactListItemHolder : RelativeLayout {

        lateinit var mSourceName: TextView
        lateinit var mDelete: AppCompatImageView

        constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
            initView(context)
        }

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            initView(context)
        }

        constructor(context: Context) : super(context) {
            initView(context)
        }

        private fun initView(context: Context) {
            val view = getView(this, context, newVariableLayoutParams, R.layout.view_holder_contact_list_item)
            mDelete = view.findViewById(R.id.iv_contactListDelete)
            // SRC_IN replaces the icon's colors with mColorPrimary while keeping the icon's shape.
            mDelete.setColorFilter(mColorPrimary, PorterDuff.Mode.SRC_IN)
            mSourceName = view.findViewById(R.id.tv_sourceName)
        }
    }
}
