/*
 * Shows business profiles in a plain RecyclerView list with no header, so a list index always
 * equals the adapter position. setData replaces the list and picks the selected profile by name
 * and then by id. Binding draws each row as selected or not by comparing it with that selection.
 * Tapping a row toggles the selection, sends a BusinessProfilesActionModel (holding null when
 * cleared) into the supplied PublishSubject and redraws every row.
 */
package com.prilenix.leads.d_help_reply.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.appcompat.widget.AppCompatCheckedTextView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiLiteBusinessProfile
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.list.BaseSocialCheckedAdapter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.list.BusinessProfilesActionModel

import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.UiUtils

class HelpMeReplyBusinessProfilesWithoutSearchAdapter(
    private val mItemClicks: PublishSubject<BusinessProfilesActionModel>
) :
    BaseSocialCheckedAdapter<AiLiteBusinessProfile>() {

    /**
     * getItems hands out this same list, so changes made through it skip notify calls.
     */
    private var mItems: MutableList<AiLiteBusinessProfile> = ArrayList()

    private val TYPE_ITEM = 1

    /**
     * Rows are compared with this using ==, so the profile class's equality decides the marked
     * row.
     */
    private var mSelectedProfile: AiLiteBusinessProfile? = null

    /**
     * Sets the items and the selected profile.
     */
    fun setData(items: List<AiLiteBusinessProfile>, id: String?, name: String?) {
        // Copies the caller's list so its later changes do not reach the adapter.
        mItems = ArrayList(items)
        // When RawTextUtils treats both id and name as empty, the selection is cleared.
        if (RawTextUtils.isEmpty(id) && RawTextUtils.isEmpty(name)) {
            deselectAll()
        } else {
            // The name lookup runs first and the id lookup second, so an id match overrides a name
            // match. Lookups only assign on a match, so an unmatched pair keeps the earlier
            // selection.
            name?.let {
                initSelectedProfile(it)
            }
            id?.let {
                initSelectedProfileByID(it)
            }
            if (name == null && id == null) {
                deselectAll()
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Clean all items.
     */
    override fun clearData() {
        val size = mItems.size
        if (size > 0) {
            mItems.subList(0, size).clear()
            // With no header, the removed range starts at 0; with 3 profiles, positions 0 to 2 are
            // removed. The selection is not reset.
            notifyItemRangeRemoved(0, size)
        }
    }

    @Override
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // Create the specified view according to the type of view that the item is going to use.
        return if (viewType == TYPE_ITEM) {
            val layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_holder_help_me_reply_bottom_sheet_item, parent, false)
            HelpMeReplySourceViewHolder(layoutView)
        } else {
            throw RuntimeException(
                "LocalContactsAdapter: there is no type that matches the type "
                        + viewType
                        + " + make sure your using types correctly"
            )
        }
    }

    @Override
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        if (holder is HelpMeReplySourceViewHolder) {
            initProfile(holder, position)
        }
    }

    private fun initProfile(
        cardViewHolder: HelpMeReplySourceViewHolder,
        position: Int
    ) {
        // Checks that position is a valid index before reading it.
        if (mItems.size > position) {
            val profile = mItems[position]
            UiUtils.cleanUp(cardViewHolder.mName)
            UiUtils.cleanUp(cardViewHolder.mValue)

            cardViewHolder.mName.text = profile.businessName

            markView(cardViewHolder.mName, cardViewHolder.mValue, profile == mSelectedProfile)

            cardViewHolder.mName.setOnClickListener(null)
            cardViewHolder.mName.setOnClickListener {
                // markView leaves mValue checked when the row is not selected. A tap on such a row
                // selects it, and a tap on the selected row clears the selection; the full refresh
                // then redraws the old row.
                if (cardViewHolder.mValue.isChecked) {
                    setSelectedProfile(profile)
                    mItemClicks.onNext(BusinessProfilesActionModel(profile))
                } else {
                    setSelectedProfile(null)
                    mItemClicks.onNext(BusinessProfilesActionModel(null))
                }
                notifyDataSetChanged()
            }
        }
    }

    private fun markView(
        checkView: CheckedTextView,
        backgroundView: AppCompatCheckedTextView,
        isSelected: Boolean
    ) {
        // The checked state is inverted: true means not selected. The tap handler relies on this.
        backgroundView.isChecked = !isSelected
        if (isSelected) {
            backgroundView.background = SingletonContext.getDrawable(R.drawable.check_circle)
            checkView.background =
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
        } else {
            backgroundView.background = null
            checkView.background =
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
        }
    }

    private fun setSelectedProfile(profile: AiLiteBusinessProfile?) {
        mSelectedProfile = profile
    }

    private fun initSelectedProfile(profileName: String) {
        // The lookup is skipped only when a profile is already selected and the name is empty.
        if (mSelectedProfile == null || !RawTextUtils.isEmpty(profileName)) {
            for (profile in mItems) {
                if (profile.businessName == profileName) {
                    mSelectedProfile = profile
                    break
                }
            }
        }
    }

    private fun initSelectedProfileByID(profileID: String) {
        // Same rule as the name lookup, applied to the id.
        if (mSelectedProfile == null || !RawTextUtils.isEmpty(profileID)) {
            for (profile in mItems) {
                if (profile.id == profileID) {
                    mSelectedProfile = profile
                    break
                }
            }
        }
    }

    private fun deselectAll() {
        mSelectedProfile = null
    }

    /**
     * An index out of range throws inside the try, and the method returns null.
     */
    override fun getItem(position: Int): Any? {
        var item: AiLiteBusinessProfile? = null
        try {
            item = mItems[position]
        } catch (e: IndexOutOfBoundsException) {
        }

        return item
    }

    @Override
    override fun getItemCount(): Int {
        return mItems.size
    }

    @Override
    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    override fun addItem(item: AiLiteBusinessProfile) {
        // Uses a full refresh even for a single append.
        if (mItems.add(item)) {
            notifyDataSetChanged()
        }
    }

    override fun deleteItem(item: AiLiteBusinessProfile) {
        // The index is read before removal so the notify names the row that was removed; indexOf
        // and remove both act on the first equal item.
        val position = mItems.indexOf(item)
        if (mItems.remove(item)) {
            notifyItemRemoved(position)
        }
    }

    fun updateItem(item: AiLiteBusinessProfile) {
        // Replaces the first equal profile and refreshes only its row.
        val position = mItems.indexOf(item)
        if (position != -1) {
            mItems[position] = item
            notifyItemChanged(position)
        }
    }

    override fun addFirst(item: AiLiteBusinessProfile) {
        mItems.add(0, item)
        notifyItemInserted(0)
    }

    override fun addLast(item: AiLiteBusinessProfile) {
        // itemCount equals mItems.size here, so this appends at the end; with 3 profiles the row
        // goes in at position 3.
        val size = itemCount
        mItems.add(size, item)
        notifyItemInserted(size)
    }

    /**
     * An index out of range throws in add and is caught, so nothing is inserted or notified.
     */
    override fun addItem(item: AiLiteBusinessProfile, position: Int) {
        try {
            mItems.add(position, item)
            notifyItemInserted(position)
        } catch (e: IndexOutOfBoundsException) {
        }
    }

    override fun getItems(): MutableList<AiLiteBusinessProfile> {
        return mItems
    }

    /**
     * Does nothing; rows load only through the three-argument setData.
     */
    override fun setData(items: List<AiLiteBusinessProfile>) {
    }
}
