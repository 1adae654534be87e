/*
 * Shows a list of business profiles in a RecyclerView with at most one of them highlighted as
 * selected, and reports taps through a PublishSubject. setData replaces the list and picks the
 * selection from a profile id. initProfile and markView draw each row by comparing its item
 * against the shared mSelectedProfile field. A tap changes that field, emits an action and redraws
 * every row, so only the new selection stays highlighted. The other add, delete and update methods
 * edit mItems in place and send the matching RecyclerView change notice.
 */
package com.prilenix.leads.d_nav_chat.NavFragment.list

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavLiteBusinessProfile
import com.prilenix.leads._base_leadsy.view.BaseModel

import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.utilits.UiUtils
import kom.raw.day_picker.TypefaceHelper

class NavChatBusinessProfilesWithoutSearchAdapter(private val mModel: BaseModel,
                                                  private val mItemClicks: PublishSubject<NavBusinessProfilesActionModel>)
    : BaseNavBusinessProfilesCheckedAdapter<NavLiteBusinessProfile>() {

    /**
     * Only view type this adapter produces; onCreateViewHolder throws for any other value.
     */
    private val TYPE_ITEM = 1
    private var mItems: MutableList<NavLiteBusinessProfile> = mutableListOf()
    /**
     * Single selection shared by all rows, compared with == (equals) in initProfile; null means no
     * row is highlighted.
     */
    private var mSelectedProfile: NavLiteBusinessProfile? = null

    /**
     * A null profileID or -1 clears the selection. Any other id selects the first item whose id
     * matches it, and if none matches, the previous selection is kept. Example: setData(list, 7)
     * with a profile of id 7 in the list highlights that row.
     */
    fun setData(items: List<NavLiteBusinessProfile>, profileID: Int?) {
        // Copies the caller's list, so later changes to it don't reach the adapter.
        mItems = ArrayList(items)

        profileID?.let {
            if (it == -1) {
                deselectAll()
            } else {
                initSelectedProfileByID(it)
            }
        }

        if (profileID == null) deselectAll()

        notifyDataSetChanged()
    }

    override fun clearData() {
        // Size is read before clearing because the removed range must be reported with the old
        // count.
        val size = mItems.size
        if (size > 0) {
            mItems.subList(0, size).clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM -> {
                val view  = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.view_holder_nav_bottom_sheet_item, parent, false)
                BaseNavBusinessProfilesCheckedAdapter.NavChatViewHolder(view)
            }

            else -> throw RuntimeException("LocalContactsAdapter: there is no type that matches the type $viewType + make sure your using types correctly")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseNavBusinessProfilesCheckedAdapter.NavChatViewHolder) {
            initProfile(holder, position)
        }
    }

    private fun initProfile(cardViewHolder: BaseNavBusinessProfilesCheckedAdapter.NavChatViewHolder, position: Int) {
        // Positions past the end are skipped, leaving the row as it was.
        if (mItems.size > position) {
            val item = mItems[position]

            UiUtils.cleanUp(cardViewHolder.mName)
            UiUtils.cleanUp(cardViewHolder.mValue)

            cardViewHolder.mName.text = item.businessName
            val isChecked = item == mSelectedProfile
            markView(cardViewHolder.mName, cardViewHolder.mValue, isChecked)

            cardViewHolder.mName.setOnClickListener(null)
            cardViewHolder.mName.setOnClickListener {
                // mValue's checked state is the inverse of selection (see markView). If it is
                // checked, this row was not selected, so a tap selects it and emits the item. If
                // it is unchecked, the row was selected, so a tap clears the selection and emits a
                // null profile.
                if (cardViewHolder.mValue.isChecked) {
                    setSelectedProfile(item)
                    mItemClicks.onNext(NavBusinessProfilesActionModel(item))
                } else {
                    setSelectedProfile(null)
                    mItemClicks.onNext(NavBusinessProfilesActionModel(null))
                }

                // Rebinds all rows so the previously highlighted row is redrawn as unselected.
                notifyDataSetChanged()
            }
        }
    }

    private fun markView(checkView: CheckedTextView, backgroundView: AppCompatCheckedTextView, isSelected: Boolean) {
        // Stored inverted, so a selected row leaves its check view unchecked; the click handler in
        // initProfile relies on this.
        backgroundView.isChecked = !isSelected

        if (isSelected) {
            backgroundView.background = SingletonContext.getDrawable(R.drawable.check_circle)
            checkView.background = SingletonContext.getDrawable(R.drawable.shape_selected_business_profile)
            // With a null activity the family is null, and Typeface.create then uses the default
            // family with the given style.
            checkView.typeface = Typeface.create(mModel.activity?.let { TypefaceHelper.get(it, "poppins") }, Typeface.BOLD)
            checkView.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
        } else {
            checkView.typeface = Typeface.create(mModel.activity?.let { TypefaceHelper.get(it, "poppins") }, Typeface.NORMAL)
            // Clearing both backgrounds keeps a recycled holder from showing the previous row's
            // highlight.
            backgroundView.background = null
            checkView.background = null
            checkView.setTextColor(SingletonContext.getColor(R.color.mainText))
        }
    }

    private fun setSelectedProfile(item: NavLiteBusinessProfile?) {
        mSelectedProfile = item
    }

    private fun initSelectedProfileByID(profileID: Int) {
        if (mSelectedProfile == null || profileID != -1) {
            for (profile in mItems) {
                if (profile.id != null && profile.id == profileID) {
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
     * Returns null instead of throwing for a position outside the list.
     */
    override fun getItem(position: Int): Any? {
        return try {
            mItems[position]
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    override fun addItem(item: NavLiteBusinessProfile) {
        if (mItems.add(item)) {
            notifyDataSetChanged()
        }
    }

    override fun deleteItem(item: NavLiteBusinessProfile) {
        // The index is taken before removal because remove shifts later items; if the item is
        // absent, remove returns false and nothing is notified.
        val index = mItems.indexOf(item)
        if (mItems.remove(item)) {
            notifyItemRemoved(index)
        }
    }

    /**
     * Finds the entry equal to item and replaces it in place; items not in the list are ignored.
     */
    fun updateItem(item: NavLiteBusinessProfile) {
        val index = mItems.indexOf(item)
        if (index == -1) return
        mItems[index] = item
        notifyItemChanged(index)
    }

    override fun addFirst(item: NavLiteBusinessProfile) {
        mItems.add(0, item)
        notifyItemInserted(0)
    }

    override fun addLast(item: NavLiteBusinessProfile) {
        // itemCount equals mItems.size, so this appends at the end.
        val lastPosition = itemCount
        mItems.add(lastPosition, item)
        notifyItemInserted(lastPosition)
    }

    override fun addItem(item: NavLiteBusinessProfile, position: Int) {
        // An out-of-range position is swallowed: nothing is inserted and no notice is sent.
        try {
            mItems.add(position, item)
            notifyItemInserted(position)
        } catch (e: IndexOutOfBoundsException) {
        }
    }

    /**
     * Returns the live list, not a copy; changes made through it send no change notice.
     */
    override fun getItems(): MutableList<NavLiteBusinessProfile> {
        return mItems
    }

    override fun setData(items: MutableList<out NavLiteBusinessProfile>) {

    }
}
