/*
 * Backs a RecyclerView of organization members that the user can tick, and keeps a second list,
 * velcroObjects, of the ticked members. The FlaxAdapter hooks (getItem, getCount, isSelected,
 * createVelcro) build one removable view per member. Tapping a row toggles the member's isChecked
 * flag and its place in velcroObjects, and a view's remove icon does the reverse. After each
 * change the VelcroListener is told to refresh and whether saving is allowed, which depends on
 * whether anything is selected. setVelcroListener must be called before any tap, and setData or
 * refreshSearchData before addData or binding, because both are dereferenced with !!.
 */
package com.prilenix.leads.c_chat.view.chat_create.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.organization.OrgMembersItemModel
import com.prilenix.leads.c_chat.view.chat_create.core.ChatCreateModel
import com.prilenix.leads.c_chat.view.chat_create.velcro_list.FlaxAdapter
import com.prilenix.leads.c_chat.view.chat_create.velcro_list.VelcroListener
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.ListUtils
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.UiUtils

/**
 * Adapter for the recyclerview with selectable items
 */
class LocalChatMembersAdapter(private val mModel: ChatCreateModel) : FlaxAdapter() {

    /**
     * Null until the first setData or refreshSearchData. Only the two count methods tolerate null;
     * the others use !!.
     */
    private var mItems: MutableList<OrgMembersItemModel>? = null
    /**
     * Selected members in selection order. contains, remove and indexOf on it rely on
     * OrgMembersItemModel equality.
     */
    val velcroObjects = ArrayList<OrgMembersItemModel>()
    private var mVelcroListener: VelcroListener? = null
    /**
     * Fill the list items with the given data
     * @param myDataset the data set for the items
     */
    fun setData(myDataset: List<OrgMembersItemModel>?) {
        // On later calls only what ListUtils.addUniqueToList appends is announced. For example,
        // growing from 10 to 14 items gives notifyItemRangeInserted(10, 4).
        val updateIndex: Int
        if (mItems != null) {
            updateIndex = mItems!!.size
            ListUtils.addUniqueToList(mItems, myDataset)
            notifyItemRangeInserted(updateIndex, mItems!!.size - updateIndex)
        } else {
            // The first call copies the input, so later appends leave the caller's list alone. A
            // null input still creates an empty list, so the next call takes the append branch.
            mItems = if (myDataset != null) ArrayList(myDataset) else ArrayList<OrgMembersItemModel>()
            notifyDataSetChanged()
        }
    }

    /**
     * Add data to existing dataset
     * @param myDataset the data list
     */
    fun addData(myDataset: List<OrgMembersItemModel>?) {
        // Unlike setData, this throws if mItems was never set.
        val updateIndex = mItems!!.size
        ListUtils.addUniqueToList(mItems, myDataset)
        notifyItemRangeInserted(updateIndex, mItems!!.size - updateIndex)
    }

    /**
     * Refresh the list item matching the selected object at the given position
     * @param position position in the selected list
     */
    fun updateItem(position: Int) {
        // The bounds check is against mItems, but the index is used on velcroObjects, so position
        // must also be below velcroObjects.size.
        if (mItems == null || position >= mItems!!.size || position == -1) {
            return
        }

        val localContact = velcroObjects[position]
        // Finds the selected member in the full list by equality, stores it there and redraws that
        // row. Members not found are ignored.
        val indexToUpdate = mItems!!.indexOf(localContact)

        if (indexToUpdate != -1) {
            this.mItems!![indexToUpdate] = localContact
            notifyItemChanged(indexToUpdate)
        }
    }

    /**
     * Just clear values and add values from selected list
     */
    fun refreshSearchData() {
        // Leaves only a shallow copy of the current selection on screen. If mItems was still null,
        // it becomes an empty list instead.
        mItems?.clear()

        mItems = if (mItems != null) {
            velcroObjects.clone() as MutableList<OrgMembersItemModel>
        } else {
            ArrayList()
        }

        notifyDataSetChanged()
    }

    override fun getItem(pos: Int): OrgMembersItemModel {
        return mItems!![pos]
    }

    /**
     * Selection here is judged by presence in velcroObjects, not by the item's isChecked flag.
     */
    override fun isSelected(pos: Int): Boolean {
        return velcroObjects.contains(mItems!![pos])
    }

    override fun createVelcro(context: Context, pos: Int): View {
        val layoutView = View.inflate(
            context,
            R.layout.view_holder_velcro,
            null
        )
        val textView = layoutView.findViewById<TextView>(R.id.tv_velcro)
        val removeIcon = layoutView.findViewById<AppCompatImageView>(R.id.iv_velcro_remove)

        // pos indexes mItems, not velcroObjects.
        textView.text = mItems!![pos].getNickname()
        removeIcon.setImageResource(R.drawable.ic_velcro_remove)
        // The click re-checks pos against the current list because it can fire after the list has
        // been replaced. It then flips isChecked, redraws row pos, drops the member from the
        // selection and notifies the listener.
        removeIcon.setOnClickListener {
            mItems?.let { model ->
                if (pos < model.size) {
                    model[pos].apply {
                        isChecked = !isChecked
                        notifyItemChanged(pos)
                        velcroObjects.remove(model[pos])
                        mVelcroListener!!.refreshFlexbox()
                        mVelcroListener!!.initSaveState(velcroObjects.size > 0)
                    }
                }
            }
        }
        return layoutView
    }

    /**
     * Reports the same size as getItemCount, so the removable views and the rows count the same
     * list.
     */
    override fun getCount(): Int {
        return if (mItems == null) 0 else mItems!!.size
    }

    /**
     * Toggle the selection of a list item
     * @param viewHolder list item object
     * @param localMember item value object
     * @param position the position of the item in the list
     */
    private fun setSelected(viewHolder: ViewHolder, localMember: OrgMembersItemModel, position: Int) {
        // isChecked decides the direction of the toggle. For example, an unchecked member becomes
        // checked, is appended to velcroObjects and gets a selected avatar.
        val isSelected = localMember.isChecked
        if (!isSelected) {
            viewHolder.mImageAvatar.isSelected = true
            localMember.isChecked = true
            velcroObjects.add(mItems!![position])
            mVelcroListener!!.refreshFlexbox()
        } else {
            viewHolder.mImageAvatar.isSelected = false
            localMember.isChecked = false
            velcroObjects.remove(mItems!![position])
            mVelcroListener!!.refreshFlexbox()
        }

        // Saving is enabled only while at least one member is selected.
        mVelcroListener!!.initSaveState(velcroObjects.size > 0)
    }

    override fun getItemCount(): Int {
        return if (mItems == null) 0 else mItems!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val listItem = LayoutInflater.from(parent.context).inflate(
            R.layout.view_holder_local_contact_chat_item,
            parent, false
        )
        return ViewHolder(listItem)
    }

    override fun onBindViewHolder(rawHolder: RecyclerView.ViewHolder, position: Int) {
        if (rawHolder is ViewHolder) {
            val holder: ViewHolder = rawHolder
            UiUtils.cleanUp(holder.mImageAvatar)
            UiUtils.cleanUp(holder.mTitle)
            UiUtils.cleanUp(holder.mDescription)

            val localMember = mItems!![position]

            localMember.apply {
                // A null or empty nickname hides the title.
                getNickname()?.takeIf { !RawTextUtils.isEmpty(it) }?.let {
                    holder.mTitle.text = it
                    holder.mTitle.visibility = View.VISIBLE
                }?: run {
                    holder.mTitle.visibility = View.GONE
                }

                // Shows the first word plus the initial of the second, e.g. "First Middle Last"
                // gives "First M". A null displayName hides the row.
                (displayName as String?)?.let { getNameStringBuilder(it) }?.takeIf { !RawTextUtils.isEmpty(it) }?.let {
                    holder.mDescription.text = it
                    holder.mDescription.visibility = View.VISIBLE
                } ?: run {
                    holder.mDescription.visibility = View.GONE
                }

                // Members with the default avatar show initials on a card instead of a loaded
                // image. The other branch hides the initials views so that a reused holder never
                // shows both.
                if (isDefaultAvatar){
                            holder.mTextMemberInitials.text = getInitials()
                            holder.mTextMemberInitials.visibility = View.VISIBLE
                            holder.mBaseMemberInitials.visibility = View.VISIBLE
                            holder.mImageAvatar.visibility = View.GONE
                }else{
                    holder.mTextMemberInitials.visibility = View.GONE
                    holder.mBaseMemberInitials.visibility = View.GONE
                    holder.mImageAvatar.visibility = View.VISIBLE
                    ImageUtility.load(mModel.activity, getPictureURL(), holder.mImageAvatar, 2)
                }

                // The handler captures this member and the position at bind time. setSelected
                // reads mItems at that position.
                holder.mClickable.setOnClickListener {
                    setSelected(viewHolder = holder, localMember = this, position = position)
                }
            }
        }
    }

    /**
     * Same as updateItem(Int) but takes the member directly. It needs mItems to be set.
     */
    fun updateItem(localContact: OrgMembersItemModel) {
        val indexToUpdate = mItems!!.indexOf(localContact)
        if (indexToUpdate != -1) {
            mItems!![indexToUpdate] = localContact
            notifyItemChanged(indexToUpdate)
        }
    }

    fun setVelcroListener(velcroListener: VelcroListener?) {
        mVelcroListener = velcroListener
    }

    /**
     * Splits on single spaces. " John" gives an empty first word and so an empty result, which
     * hides the row. "Ann  Lee" gives an empty second word, so only "Ann" is kept. Any error is
     * caught and yields whatever was appended so far.
     */
    private fun getNameStringBuilder(fullName: String): StringBuilder {
        val fullNameArray = fullName.split(" ")
        val finalNameBuilder = StringBuilder()
        try {
            if (fullNameArray.isNotEmpty()) {
                val firstName = fullNameArray[0]

                if (!RawTextUtils.isEmpty(firstName)) {
                    finalNameBuilder.append(firstName)
                    if (fullNameArray.size > 1) {
                        val lastName = fullNameArray[1]
                        if (!RawTextUtils.isEmpty(lastName)) {
                            finalNameBuilder.append(" ").append(lastName[0])
                        }
                    }

                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        return finalNameBuilder
    }


    /**
     * ViewHolder class for the recycler adapter
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val mBaseMemberInitials: CardView = v.findViewById(R.id.cv_contactInitials)
        val mTextMemberInitials: TextView = v.findViewById(R.id.tv_contactInitials)
        var mClickable: View = v.findViewById(R.id.v_clicableLocalContactView)
        var mImageAvatar: AppCompatImageView = v.findViewById(R.id.ic_avatar)
        var mTitle: TextView = v.findViewById(R.id.item_header_name)
        var mDescription: TextView = v.findViewById(R.id.item_description_value)
    }
}
