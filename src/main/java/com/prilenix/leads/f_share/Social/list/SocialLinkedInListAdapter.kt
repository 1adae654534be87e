package com.prilenix.leads.f_share.Social.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.eventbus.share.ShareLinkedInSocialFile
import com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.ElementsItem
import io.reactivex.subjects.PublishSubject

/**
 * Lists LinkedIn organizations as rows with a name and a check box, and pushes each toggle to the
 * PublishSubject that the owner supplied. The owner sets the rows through setData and can check or
 * uncheck all of them with updateState. Each bind takes the box state from a single shared flag,
 * not from the row. A tap emits a ShareLinkedInSocialFile holding the element and whether its box
 * is now checked.
 */
class SocialLinkedInListAdapter(private val mItemClicks: PublishSubject<ShareLinkedInSocialFile>) : BaseSocialLinkedInListAdapter<ElementsItem>() {

    /**
     * The list from setData is kept by reference, so clearData removes elements from the caller's
     * own list.
     */
    private var items: MutableList<ElementsItem> = ArrayList()

    /**
     * Shared by all rows; any rebind puts each box back to this value, dropping individual
     * toggles.
     */
    private var isAllEnabled = true

    override fun getItems(): MutableList<ElementsItem> {
        return items
    }

    /**
     * Gives null for any position outside 0 until size instead of letting the index error escape.
     */
    override fun getItem(position: Int): Any? {

        return try {
            items[position]
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun setData(items: MutableList<ElementsItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Triggers a full rebind so every box takes the new value, for example true checks all rows.
     */
    fun updateState(isAllEnabled: Boolean) {
        this.isAllEnabled = isAllEnabled
        notifyDataSetChanged()
    }

    override fun addFirst(item: ElementsItem) {

    }

    override fun addLast(item: ElementsItem) {}

    override fun addItem(item: ElementsItem) {}

    override fun addItem(item: ElementsItem, position: Int) {

    }

    override fun deleteItem(item: ElementsItem) {}

    /**
     * Deletes the head element size times, so two items mean two removals, then issues a single
     * notice for range (0, 2); nothing is sent when the list is already empty.
     */
    override fun clearData() {
        val size = getItems().size
        if (size > 0) {
            for (i in 0 until size) {
                getItems().removeAt(0)
            }
            notifyItemRangeRemoved(0, size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false, leaving attachment to the RecyclerView.
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_linkedin_list_item, parent, false)
        return SocialLinkedInViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        initCard(holder, position)
    }

    private fun initCard(cardViewHolder: RecyclerView.ViewHolder, position: Int) {
        // Rows that are not SocialLinkedInViewHolder are skipped.
        if (cardViewHolder is BaseSocialLinkedInListAdapter<*>.SocialLinkedInViewHolder) {
            val item = getItems()[position]
            // Throws NullPointerException for an element whose organization is null; the row text
            // is the organization's localized name.
            cardViewHolder.mNameSocial.text = item.organization!!.localizedName
            cardViewHolder.mCheckSocial.isChecked = isAllEnabled
            cardViewHolder.mCheckSocial.setOnClickListener(null)
            // Replacing the listener on every bind makes a recycled row report its current
            // element.
            cardViewHolder.mCheckSocial.setOnClickListener {
                // The box has already toggled when the listener fires, so the emitted flag is the
                // state after the tap.
                if (cardViewHolder.mCheckSocial.isChecked) {
                    mItemClicks.onNext(ShareLinkedInSocialFile(item, true))
                } else {
                    mItemClicks.onNext(ShareLinkedInSocialFile(item, false))
                }
            }
        }
    }

}
