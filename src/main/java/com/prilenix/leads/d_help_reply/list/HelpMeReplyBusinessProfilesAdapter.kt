/*
 * Shows a list of business profiles with a search header at adapter position 0 and one profile row
 * after it, so list index i is always adapter position i + 1. setData replaces the list and picks
 * the selected profile by name and then by id. Binding draws each row as selected or not by
 * comparing it with that selection. Tapping a row toggles the selection, sends a
 * BusinessProfilesActionModel (holding null when cleared) into the supplied PublishSubject and
 * redraws every row. setListener must be called before the header is bound for the search field to
 * be wired.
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
import com.prilenix.leads.e_list_source.view.core.AdapterSearchListener

import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.UiUtils

import timber.log.Timber

class HelpMeReplyBusinessProfilesAdapter(
    private val mItemClicks: PublishSubject<BusinessProfilesActionModel>
) :
    BaseSocialCheckedAdapter<AiLiteBusinessProfile>() {

    /**
     * getItems hands out this same list, so changes made through it reach the adapter without any
     * notify call.
     */
    private var mItems: MutableList<AiLiteBusinessProfile> = ArrayList()

    private val TYPE_HEADER = 0
    private val TYPE_ITEM = 1

    /**
     * Rows are compared with this using ==, so the profile class's equality decides which row is
     * marked.
     */
    private var mSelectedProfile: AiLiteBusinessProfile? = null
    private var mListener: AdapterSearchListener? = null

    /**
     * Sets the items and the selected profile.
     */
    fun setData(items: List<AiLiteBusinessProfile>, id: String?, name: String?) {
        // Copies the caller's list so later changes to it do not alter the adapter's rows.
        mItems = ArrayList(items)
        // When RawTextUtils treats both id and name as empty, any earlier selection is cleared.
        if (RawTextUtils.isEmpty(id) && RawTextUtils.isEmpty(name)) {
            Timber.d("ISNT search")
            deselectAll()
        } else {
            // The name lookup runs before the id lookup, so when both match different profiles the
            // id match wins. A lookup only assigns on a match, so if neither matches, the earlier
            // selection stays.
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
        // A full refresh, because both the rows and the marked row may have changed.
        notifyDataSetChanged()
    }

    /**
     * Clean all items.
     */
    override fun clearData() {
        // Removes the rows in place and notifies from position 1, so the header stays; with 3
        // profiles, positions 1 to 3 are removed. The selection is left as it is.
        val size = mItems.size
        if (size > 0) {
            mItems.subList(0, size).clear()
            notifyItemRangeRemoved(1, size)
        }
    }

    /**
     * View type 0 inflates the search header and type 1 a profile row; any other type throws.
     */
    @Override
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // Create the specified view according to the type of view that the item is going to use.
        return if (viewType == TYPE_HEADER) {
            val layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_holder_header_search_help_me_reply, parent, false)
            SearchHeader(layoutView)
        } else if (viewType == TYPE_ITEM) {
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
        // Hands the header's text field to the listener, if one is set. The clear button only
        // calls setText when the field has text, so a tap on an empty field does nothing.
        if (holder is SearchHeader) {
            mListener?.apply {
                initSearchListeners(holder.mEditTextSearch)
            }
            holder.mSearchClear.setOnClickListener {
                if (!RawTextUtils.isEmpty(holder.mEditTextSearch.text)) {
                    holder.mEditTextSearch.setText("")
                }
            }
        } else if (holder is HelpMeReplySourceViewHolder) {
            initLanguage(holder, position)
        }
    }

    /**
     * Binds the profile at list index position - 1 into a row.
     */
    private fun initLanguage(
        cardViewHolder: HelpMeReplySourceViewHolder,
        position: Int
    ) {
        // Checks that position - 1 is a valid index; with 2 profiles, position 2 reads index 1 and
        // passes.
        if (mItems.size > position - 1) {
            val profile = mItems[position - 1]
            UiUtils.cleanUp(cardViewHolder.mName)
            UiUtils.cleanUp(cardViewHolder.mValue)

            cardViewHolder.mName.text = profile.businessName

            markView(cardViewHolder.mName, cardViewHolder.mValue, profile == mSelectedProfile)

            cardViewHolder.mName.setOnClickListener(null)
            cardViewHolder.mName.setOnClickListener {
                // markView sets mValue checked when the row is not selected. A tap on an
                // unselected row (checked) therefore selects it, and a tap on the selected row
                // (unchecked) clears the selection.
                if (cardViewHolder.mValue.isChecked) {
                    setSelectedProfile(profile)
                    mItemClicks.onNext(BusinessProfilesActionModel(profile))
                } else {
                    setSelectedProfile(null)
                    mItemClicks.onNext(BusinessProfilesActionModel(null))
                }
                // Redraws every row so the previously selected row loses its mark.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The checked state of backgroundView is inverted: true means not selected. The tap handler
     * reads it as the action to take on the next tap.
     */
    private fun markView(
        checkView: CheckedTextView,
        backgroundView: AppCompatCheckedTextView,
        isSelected: Boolean
    ) {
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
        // The lookup runs when nothing is selected or the name is non-empty. An empty name with an
        // existing selection leaves it as it is.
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
        // Same rule as the name lookup, but matched on id.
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
     * Takes an adapter position. The header (position 0) maps to index -1, and that index, like
     * any index out of range, throws inside the try and returns null.
     */
    override fun getItem(position: Int): Any? {
        var item: AiLiteBusinessProfile? = null
        try {
            item = mItems[position - 1]
        } catch (e: IndexOutOfBoundsException) {
        }

        return item
    }

    /**
     * An empty list still counts 1, so the header shows alone.
     */
    @Override
    override fun getItemCount(): Int {
        // +1 for the header
        return mItems.size + 1
    }

    @Override
    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header; every other position is a profile row.
        return if (isPositionHeader(position)) TYPE_HEADER else TYPE_ITEM
    }

    override fun addItem(item: AiLiteBusinessProfile) {
        // Uses a full refresh even though only one row was appended.
        if (mItems.add(item)) {
            notifyDataSetChanged()
        }
    }

    override fun deleteItem(item: AiLiteBusinessProfile) {
        // The index is read before removal so that position + 1 still names the removed row; both
        // indexOf and remove act on the first equal item.
        val position = mItems.indexOf(item)
        if (mItems.remove(item)) {
            notifyItemRemoved(position + 1)
        }
    }

    fun updateItem(item: AiLiteBusinessProfile) {
        // Finds the first equal profile, replaces it, and refreshes its row at index + 1.
        val position = mItems.indexOf(item)
        if (position != -1) {
            mItems[position] = item
            notifyItemChanged(position + 1)
        }
    }

    override fun addFirst(item: AiLiteBusinessProfile) {
        // List index 0 is adapter position 1, after the header
        mItems.add(0, item)
        notifyItemInserted(1)
    }

    override fun addLast(item: AiLiteBusinessProfile) {
        // itemCount includes the header, so before the add it equals the new row's adapter
        // position; with 3 profiles it is 4, the row for index 3.
        val size = itemCount
        mItems.add(item)
        notifyItemInserted(size)
    }

    /**
     * position is a list index, so the notify shifts it by one. An index out of range throws in
     * add and is caught, so nothing is inserted or notified.
     */
    override fun addItem(item: AiLiteBusinessProfile, position: Int) {
        try {
            mItems.add(position, item)
            notifyItemInserted(position + 1)
        } catch (e: IndexOutOfBoundsException) {
        }

    }

    /**
     * Takes effect the next time the header is bound.
     */
    fun setListener(listener: AdapterSearchListener?) {
        mListener = listener
    }

    override fun getItems(): MutableList<AiLiteBusinessProfile> {
        return mItems
    }

    private fun isPositionHeader(position: Int): Boolean {
        return position == 0
    }

    /**
     * The one-argument setData does nothing; only the three-argument version loads rows.
     */
    override fun setData(items: List<AiLiteBusinessProfile>) {
    }
}
