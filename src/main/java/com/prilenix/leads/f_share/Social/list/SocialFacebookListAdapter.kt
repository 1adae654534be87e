/*
 * Shows Facebook pages as rows with a name and a check box, and reports each box toggle to the
 * owner. The owner passes a PublishSubject in the constructor, then fills the list through setData
 * and can flip every box with updateState. Rows keep no checked state of their own: every bind
 * sets the box from one adapter-wide flag. A tap emits a ShareFacebookSocialFile that pairs the
 * page with the box's new state.
 */
package com.prilenix.leads.f_share.Social.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.eventbus.share.ShareFacebookSocialFile
import com.prilenix.leads._base_leadsy.retrofit.model.share.facebook.FacebookPage
import io.reactivex.subjects.PublishSubject

class SocialFacebookListAdapter(private val mItemClicks: PublishSubject<ShareFacebookSocialFile>) : BaseSocialFacebookListAdapter<FacebookPage>() {

    /**
     * Holds the very list passed to setData, not a copy, so clearData also empties the caller's
     * list.
     */
    private var items: MutableList<FacebookPage> = ArrayList()

    /**
     * One flag applies to all rows; any rebind, from scrolling, setData or updateState, resets
     * each box to it.
     */
    private var isAllEnabled = true

    override fun getItems(): MutableList<FacebookPage> {
        return items
    }

    /**
     * An out-of-range position, including a negative one, yields null instead of throwing.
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

    override fun setData(items: MutableList<FacebookPage>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Rebinds every row, so passing false unchecks all visible boxes at once.
     */
    fun updateState(isAllEnabled: Boolean) {
        this.isAllEnabled = isAllEnabled
        notifyDataSetChanged()
    }

    override fun addFirst(item: FacebookPage) {

    }

    override fun addLast(item: FacebookPage) {}

    override fun addItem(item: FacebookPage) {}

    override fun addItem(item: FacebookPage, position: Int) {

    }

    override fun deleteItem(item: FacebookPage) {}

    /**
     * Removes index 0 once per original element, for example three removals for three items, then
     * sends one range notice (0, 3) so the RecyclerView can animate the removal; an empty list
     * sends nothing.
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
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_facebook_list_item, parent, false)
        return SocialFacebookViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        initCard(holder, position)
    }

    private fun initCard(cardViewHolder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (cardViewHolder is BaseSocialFacebookListAdapter<*>.SocialFacebookViewHolder) {
            val item = getItems()[position]
            cardViewHolder.mNameSocial.text = item.name
            cardViewHolder.mCheckSocial.isChecked = isAllEnabled
            cardViewHolder.mCheckSocial.setOnClickListener(null)
            // The new listener replaces the one from the row's previous item, so a tap reports the
            // page bound now.
            cardViewHolder.mCheckSocial.setOnClickListener {
                // A CheckBox toggles before its click listener runs, so isChecked here is already
                // the new state.
                if (cardViewHolder.mCheckSocial.isChecked) {
                    mItemClicks.onNext(ShareFacebookSocialFile(item, true))
                } else {
                    mItemClicks.onNext(ShareFacebookSocialFile(item, false))
                }
            }
        }
    }

}
