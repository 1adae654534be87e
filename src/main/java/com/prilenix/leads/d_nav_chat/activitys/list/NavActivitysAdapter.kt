/*
 * Backs a RecyclerView of business-profile session rows with header and footer entries, driven by
 * a list of NavActivitysFieldItem. Each item's fieldType is used directly as the view type, so
 * creation and binding pick the layout and holder from it. A row's type 1 data shows a name and
 * two counts, and the row for the selected profile id uses bold text. Tapping a row pushes the
 * profile's id and name into the PublishSubject given at construction. The mutators edit mItems
 * and then send the matching notify call, so the list and the RecyclerView stay in step.
 */
package com.prilenix.leads.d_nav_chat.activitys.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads.d_nav_chat.activitys.core.NavActivitysModel
import com.prilenix.leads.d_nav_chat.activitys.core.NavActivitysUpdateActionModel

import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.utilits.RawTextUtils

import timber.log.Timber

class NavActivitysAdapter(var mItemUpdateAction: PublishSubject<NavActivitysUpdateActionModel>, private val mModel: NavActivitysModel) : BaseNavActivitysAdapter() {

    private var mItems: MutableList<NavActivitysFieldItem> = ArrayList()
    /**
     * Stays -1 until setData runs, so no row shows as selected before then.
     */
    private var mSelectedNavID: Int = -1

    @Synchronized
    override fun setData(events: List<NavActivitysFieldItem>, navID: Int) {
        mSelectedNavID = navID
        // Copies the list, so later changes to the caller's list don't reach the adapter.
        mItems = ArrayList(events)
        notifyDataSetChanged()
    }

    override fun clearData() {
        val size = mItems.size
        if (size > 0) {
            // Clears in place and reports one removed range, so an empty list sends no
            // notification.
            mItems.subList(0, size).clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view: View
        // Types 0, 1 and 2 are header, row and footer, and any other type gets the empty layout.
        return when (viewType) {
            0 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.view_nav_activity_header, parent, false)
                NavActivitiesHeaderViewHolder(view)
            }
            1 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.view_nav_activity_member, parent, false)
                NavActivityViewHolder(view)
            }
            2 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.view_nav_activities_footer, parent, false)
                NavActivitiesFooterViewHolder(view)
            }
            else -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.view_prospect_empty, parent, false)
                EmptyViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem gives null for an out-of-range position, and binding then does nothing.
        val event = getItem(position)
        if (event != null) {
            when (event.fieldType) {
                0 -> initActivitiesHeaderHolder()
                1 -> initActivityHolder(holder as NavActivityViewHolder, position)
                2 -> initActivitysFooterHolder()
            }
        }
    }

    private fun initActivitiesHeaderHolder() {
    }

    private fun initActivitysFooterHolder() {

    }

    private fun initActivityHolder(viewHolder: NavActivityViewHolder, position: Int) {

        if (mItems.size >= position) {
            val profile: NavActivitysFieldItem = mItems[position]

            // A recycled holder may still carry an earlier row's listener, so it is cleared before
            // the row is rebound.
            viewHolder.mClickable.setOnClickListener(null)

            viewHolder.mActiveProfile.text = profile.sessionDataItem?.businessProfile?.businessName
            viewHolder.mActivities.text = profile.sessionDataItem?.totalNumberOfSalesActivitiesForSession.toString()
            viewHolder.mLeads.text = profile.sessionDataItem?.totalNumberOfTrackedLeads.toString()

            // With no session or profile the id is null, which never equals the Int, so such rows
            // are not selected.
            val mIsSelected: Boolean = profile.sessionDataItem?.businessProfile?.id == mSelectedNavID

            if (mIsSelected) {
                RawTextUtils.setFont(mModel.activity, viewHolder.mActiveProfile, R.font.font_poppins_bold)
                RawTextUtils.setFont(mModel.activity, viewHolder.mActivities, R.font.font_poppins_bold)
                RawTextUtils.setFont(mModel.activity, viewHolder.mLeads, R.font.font_poppins_bold)
            } else {
                RawTextUtils.setFont(mModel.activity, viewHolder.mActiveProfile, R.font.font_global)
                RawTextUtils.setFont(mModel.activity, viewHolder.mActivities, R.font.font_global)
                RawTextUtils.setFont(mModel.activity, viewHolder.mLeads, R.font.font_global)
            }

            initDivider(position, viewHolder)

            viewHolder.mClickable.setOnClickListener {
                // A missing profile sends -1 and an empty name.
                mItemUpdateAction.onNext(NavActivitysUpdateActionModel(profile.sessionDataItem?.businessProfile?.id ?: -1, profile.sessionDataItem?.businessProfile?.businessName ?: ""))
            }


        }
    }

    private fun initDivider(position: Int, viewHolder: NavActivityViewHolder) {
        try {
            // Hides the divider on the second-to-last item, which is the last row before a
            // trailing footer: with 5 items, position 3.
            if (position == getItemCount() - 2) {
                viewHolder.mDivider.visibility = View.GONE
            } else {
                viewHolder.mDivider.visibility = View.VISIBLE
            }
        } catch (e: Throwable) {

        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type is read straight from the item, so fieldType values must match the cases in
        // onCreateViewHolder.
        return mItems[position].fieldType
    }

    override fun getItem(position: Int): NavActivitysFieldItem? {
        var event: NavActivitysFieldItem? = null
        try {
            event = mItems[position]
        } catch (e: IndexOutOfBoundsException) {
            Timber.d(e)
        }
        return event
    }

    override fun getItems(): List<NavActivitysFieldItem> {
        // Returns the backing list itself, so a later setData replaces it and the returned
        // reference no longer follows the adapter.
        return mItems
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun addItem(event: NavActivitysFieldItem) {
        // Appends an item but redraws the whole list instead of one inserted position.
        if (mItems.add(event)) {
            notifyDataSetChanged()
        }
    }

    @Synchronized
    override fun addFirst(event: NavActivitysFieldItem) {
        mItems.add(0, event)
        notifyItemInserted(0)
    }

    override fun addLast(event: NavActivitysFieldItem) {
        // Inserting at itemCount appends, so the new position is the old size.
        val position = itemCount
        mItems.add(position, event)
        notifyItemInserted(position)
    }

    override fun addItem(event: NavActivitysFieldItem, position: Int) {
        try {
            mItems.add(position, event)
            notifyItemInserted(position)
        } catch (e: IndexOutOfBoundsException) {
            //ignore error when add item
        }

    }

    override fun deleteItem(event: NavActivitysFieldItem) {
        // The index is read before the removal, because afterwards the item can no longer be
        // found. NavActivitysFieldItem keeps default identity equality, so only the same instance
        // matches.
        val position = mItems.indexOf(event)
        if (mItems.remove(event)) {
            notifyItemRemoved(position)
        }
    }

    fun updateItem(card: NavActivitysFieldItem) {
        // With identity equality, the match is the same instance passed in. The assignment keeps
        // it, and the notify redraws a row whose fields were changed in place.
        val index = mItems.indexOf(card)
        if (index != -1) {
            mItems[index] = card
            notifyItemChanged(index)
        }
    }

}
