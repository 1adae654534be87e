/*
 * Backs a RecyclerView of action cards from a mutable list, inflating view_nav_action for each row
 * and sizing each card from the screen width. Callers change the list through the mutators, and
 * each one edits mItems and then sends the matching RecyclerView change notice so the rows stay in
 * step. Taps are not handled here: the bound item is pushed onto the PublishSubject given to the
 * constructor, for a subscriber to act on.
 */
package com.prilenix.leads.c_main.view.a_home.list

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class NavActionsAdapter(
        private val mItemClicks: PublishSubject<NavActionFieldItem>
) : BaseNavActionsAdapter() {

    private var mItems = mutableListOf<NavActionFieldItem>()

    @Synchronized
    override fun setData(events: List<NavActionFieldItem>) {
        // Copies the given list, so later edits to the caller's list do not reach the adapter
        // without a notice.
        mItems = events.toMutableList()
        notifyDataSetChanged()
    }

    override fun clearData() {
        val itemSize = mItems.size

        if (itemSize > 0) {
            // Clears in place rather than replacing, so the list handed out by getItems stays the
            // same object.
            mItems.subList(0, itemSize).clear()
            notifyItemRangeRemoved(0, itemSize)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_nav_action, parent, false)
        return NavActionsViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions outside the list give null from getItem and leave the holder unbound.
        if (getItem(position) != null) initTeamMembersHeaderHolder(holder as NavActionsViewHolder, position)
    }

    private fun initTeamMembersHeaderHolder(viewHolder: NavActionsViewHolder, position: Int) {
        if (mItems.size >= position) {
            val item = mItems[position]

            // Each card takes a fixed fraction of the screen width
            val width = SingletonContext.getScreenSize().x.div(1.4).toInt()
            // On a 1080-pixel-wide screen the card is 1080 / 1.4 = 771.4, truncated to 771 pixels,
            // and it fills the parent's height.
            val gridLayoutParams = ConstraintLayout.LayoutParams(width, ConstraintLayout.LayoutParams.MATCH_PARENT)
            viewHolder.mBase.layoutParams = gridLayoutParams

            viewHolder.mTitle.setText(item.title)
            viewHolder.mDescription.setText(item.description)
            viewHolder.mContainer.setCardBackgroundColor(ColorStateList.valueOf(item.backgroundColor))
            viewHolder.mClickable.setOnClickListener(null)
            // The new listener captures this item, so a recycled holder emits the item it now
            // shows.
            viewHolder.mClickable.setOnClickListener {
                mItemClicks.onNext(item)
            }
        }
    }

    override fun getItem(position: Int): NavActionFieldItem? {
        return try {
            mItems[position]
        } catch (e: IndexOutOfBoundsException) {
            // An out-of-range position is logged and returns null instead of throwing.
            Timber.d(e)
            null
        }
    }

    override fun getItems(): MutableList<NavActionFieldItem> {
        // Returns the live list, not a copy, and edits made through it send no change notice.
        return mItems
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun addItem(event: NavActionFieldItem) {
        if (mItems.add(event)) {
            // Appends and redraws every row, while addLast notifies only the new position.
            notifyDataSetChanged()
        }
    }

    @Synchronized
    override fun addFirst(event: NavActionFieldItem) {
        mItems.add(0, event)
        notifyItemInserted(0)
    }

    override fun addLast(event: NavActionFieldItem) {
        val pos = itemCount
        mItems.add(pos, event)
        notifyItemInserted(pos)
    }

    override fun addItem(event: NavActionFieldItem, position: Int) {
        try {
            // An out-of-range position is dropped silently, with nothing inserted and no notice
            // sent.
            mItems.add(position, event)
            notifyItemInserted(position)
        } catch (e: IndexOutOfBoundsException) {

        }
    }

    override fun deleteItem(event: NavActionFieldItem) {
        // The index is read before removal, because the item can no longer be found once it is
        // removed, and matching is by instance identity.
        val position = mItems.indexOf(event)
        if (mItems.remove(event)) notifyItemRemoved(position)
    }

    fun updateItem(card: NavActionFieldItem) {
        // Matching is by identity, so this finds only the same object and mainly redraws its row
        // after its fields were changed.
        val index: Int = mItems.indexOf(card)
        if (index != -1) {
            mItems[index] = card
            notifyItemChanged(index)
        }
    }
}
