/*
 * Shows tracked lead sales plan items in a RecyclerView, rendering completed items as a compact
 * card and all other items as a card that can mark the first new item. getItemViewType maps each
 * item's status to 0 or 1, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * sends the holder to the binder for that type. Each binder formats the item's date and fills the
 * text views. setData replaces the backing list with a copy, while the add, delete and update
 * methods edit it in place and send the narrowest change notification they can.
 */
package com.prilenix.leads.d_contact_editor.view.salesPlan.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.TrackedLeadSalesPlanItemsItem
import com.prilenix.leads.d_contact_editor.view.salesPlan.core.SalesPlanModel
import com.prilenix.leads.d_contact_editor.view.salesPlan.dagger.SalesPlanScope
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.UiUtils
import java.text.SimpleDateFormat
import java.util.Locale

class SalesPlanAdapter(
    private val mModel: SalesPlanModel
) : BaseSalesPlanAdapter() {
    /**
     * setData swaps this list out entirely, and every other mutator edits it in place. Callers
     * that change items directly must notify the adapter themselves.
     */
    private var mItems: MutableList<TrackedLeadSalesPlanItemsItem> = mutableListOf()

    override val items: MutableList<TrackedLeadSalesPlanItemsItem>
        get() = mItems

    /**
     * Copies the incoming list, so later edits to the caller's list don't reach the adapter. It
     * then refreshes every row, because no diff is computed.
     */
    override fun setData(items: List<TrackedLeadSalesPlanItemsItem>) {
        mItems = items.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Removes all rows as one range so RecyclerView can animate them together. For example, with 5
     * items it notifies start 0 and count 5. With no items, nothing is notified.
     */
    override fun clearData() {
        val count = itemCount
        if (count > 0) {
            val positionStart = 0
            val itemCount = count - positionStart
            items.subList(positionStart, count).clear()
            notifyItemRangeRemoved(positionStart, itemCount)
        }
    }

    /**
     * Type 0 gets the completed layout, and every other type, including 1, gets the new-item
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_holder_sales_plan_completed, parent, false
                )
                TrackedLeadSalesPlanCompletedViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_holder_sales_plan, parent, false
                )
                TrackedLeadSalesPlanNewViewHolder(view)
            }
        }
    }

    /**
     * The cast relies on onCreateViewHolder having built this holder for the same type that
     * getItemViewType returns for the position now.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> initCardCompleted(
                holder as TrackedLeadSalesPlanCompletedViewHolder, position
            )
            else -> initCardNew(holder as TrackedLeadSalesPlanNewViewHolder, position)
        }
    }

    private fun initCardCompleted(cardViewHolder: TrackedLeadSalesPlanCompletedViewHolder, position: Int) {
        if (items.size >= position) {
            val item = items[position]
            UiUtils.cleanUp(cardViewHolder.mDate)

            // If createdOn fails to parse, the date view is left as UiUtils.cleanUp set it, and
            // the title and description are still filled.
            try {
                // createdOn is read with a fractional-second part after the dot, unlike targetDate
                // in the new-item card.
                val date = SingletonContext.parseData(
                    "yyyy-MM-dd'T'HH:mm:ss.S", item.createdOn
                )
                // Shows the full month name, a two-digit day and the year, in the device locale.
                val dateText = SimpleDateFormat("MMMM dd,' 'yyyy", Locale.getDefault()).format(date)
                cardViewHolder.mDate.text = dateText
            } catch (ignored: Throwable) {
            }

            cardViewHolder.mTitle.text = item.title
            cardViewHolder.mDescription.text = item.text
        }
    }

    /**
     * Binds a non-completed item. It resets all three text views, chooses the highlight, then
     * fills the date, the title and the optional description.
     */
    private fun initCardNew(cardViewHolder: TrackedLeadSalesPlanNewViewHolder, position: Int) {
        if (items.size >= position) {
            val item = items[position]
            UiUtils.cleanUp(cardViewHolder.mDate)
            UiUtils.cleanUp(cardViewHolder.mTitle)
            UiUtils.cleanUp(cardViewHolder.mDescription)

            // Only an item flagged isFirstNew whose status is still New gets the visible marker
            // and the selected background. The else branch resets both, because holders are
            // recycled.
            if (item.isFirstNew && item.status == SalesPlanScope.Names.SALES_PLAN_STATE_NEW) {
                cardViewHolder.mFirstNewIdentityContainer.visibility = View.VISIBLE
                cardViewHolder.mBackgroundContainer.background =
                    SingletonContext.getDrawable(R.drawable.shape_selected_team)
            } else {
                cardViewHolder.mFirstNewIdentityContainer.visibility = View.GONE
                cardViewHolder.mBackgroundContainer.background =
                    SingletonContext.getDrawable(R.drawable.shape_content_card_item)
            }

            // targetDate is parsed without fractional seconds. On failure, the date view stays as
            // it was after cleanup.
            try {
                val date = SingletonContext.parseData(
                    "yyyy-MM-dd'T'HH:mm:ss", item.targetDate
                )
                val dateText = SimpleDateFormat("MMMM dd,' 'yyyy", Locale.getDefault()).format(date)
                cardViewHolder.mDate.text = dateText
            } catch (ignored: Throwable) {
            }

            cardViewHolder.mTitle.text = item.title

            // When RawTextUtils.isEmpty reports the text as empty, the row is hidden rather than
            // left as a blank gap. Visibility is set on both branches so a recycled holder doesn't
            // keep the previous state.
            if (RawTextUtils.isEmpty(item.text))
                cardViewHolder.mDescription.visibility = View.GONE
            else {
                cardViewHolder.mDescription.visibility = View.VISIBLE
                cardViewHolder.mDescription.text = item.text
            }

        }
    }

    // 0 marks a completed entry, 1 any other entry
    override fun getItemViewType(position: Int): Int {
        // An exact string match on the Completed value gives 0, and any other status, New
        // included, gives 1.
        val item = items[position]
        return if (item.status == SalesPlanScope.Names.SALES_PLAN_STATE_COMPLITED)
            0 else 1
    }

    /**
     * A position outside the list gives null instead of an exception.
     */
    override fun getItem(position: Int): Any? {
        try {
            return items[position]
        } catch (ignored: IndexOutOfBoundsException) {
        }
        return null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun addItem(landingCard: TrackedLeadSalesPlanItemsItem) {
        // Appends the item, then refreshes every row, unlike addLast, which notifies only the
        // inserted index.
        if (items.add(landingCard)) notifyDataSetChanged()
    }

    override fun addFirst(landingCard: TrackedLeadSalesPlanItemsItem) {
        items.add(0, landingCard)
        notifyItemInserted(0)
    }

    override fun addLast(landingCard: TrackedLeadSalesPlanItemsItem) {
        // The index equals the current size, so with 3 items the new one lands at 3 and only that
        // row is reported as inserted.
        val index = itemCount
        items.add(index, landingCard)
        notifyItemInserted(index)
    }

    /**
     * A position below 0 or above the size throws before the notify, so the call changes nothing.
     * A position equal to the size appends.
     */
    override fun addItem(landingCard: TrackedLeadSalesPlanItemsItem, position: Int) {
        try {
            items.add(position, landingCard)
            notifyItemInserted(position)
        } catch (ignored: IndexOutOfBoundsException) {
        }
    }

    override fun deleteItem(landingCard: TrackedLeadSalesPlanItemsItem) {
        // The index is read before removal, because remove shifts the later items. Only the first
        // equal item is removed, and if none matches, nothing is notified.
        val itemIndex = items.indexOf(landingCard)
        if (items.remove(landingCard)) notifyItemRemoved(itemIndex)
    }

    /**
     * Finds the first stored item equal to card, puts the new instance in its place and redraws
     * only that row. With no match, nothing changes.
     */
    fun updateItem(card: TrackedLeadSalesPlanItemsItem) {
        val idx = items.indexOf(card)
        if (idx != -1) {
            items[idx] = card
            notifyItemChanged(idx)
        }
    }
}
