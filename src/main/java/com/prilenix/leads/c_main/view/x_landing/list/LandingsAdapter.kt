/*
 * Shows landing cards in a RecyclerView and reports taps through a PublishSubject as
 * LandingActionModel events. Each card's itemType decides its row: 0 header, 1 landing card, and
 * 2, 3 or 4 or any other value an empty-state placeholder. setData copies the incoming list and
 * puts a single placeholder card into an empty result. The other mutators edit the same list and
 * send the matching RecyclerView notification, so the list and the notifications stay in step.
 */
package com.prilenix.leads.c_main.view.x_landing.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.retrofit.model.landing.Statistic
import com.prilenix.leads.c_main.view.x_landing.core.LandingsFragmentModel
import com.prilenix.leads.c_main.view.x_landing.dagger.LandingsFragmentScope
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.UiUtils

/**
 * mModel is used only to get the activity for image loading.
 */
class LandingsAdapter(private val mItemClicks: PublishSubject<LandingActionModel>, private val mModel: LandingsFragmentModel) : BaseLandingsAdapter() {
    private var mItems: MutableList<LandingCard> = ArrayList()

    override fun setData(items: List<LandingCard>, emptySearch: Boolean) {
        // Copies the list, so later edits by the caller do not affect the adapter.
        mItems = ArrayList(items)
        if (mItems.size == 0) {
            val card = LandingCard()
            // 3: no landings at all, 2: nothing matched the search
            card.itemType = if (emptySearch) 3 else 2
            mItems.add(card)
        }
        notifyDataSetChanged()
    }

    override fun clearData() {
        val size = mItems.size
        if (size > 0) {
            // The removed count is reported after clearing; an empty list sends no notification.
            mItems.subList(0, size).clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // create a new view
        val holder: RecyclerView.ViewHolder
        // viewType is the card's itemType; placeholder types and unknown types share the empty
        // layout.
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_header_landing_card, parent, false)
                holder = LandingViewHeader(view)
            }
            1 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_landing_card, parent, false)
                holder = LandingViewHolder(itemView)
            }
            2, 3, 4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_empty_landing_card, parent, false)
                holder = LandingViewEmpty(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_empty_landing_card, parent, false)
                holder = LandingViewEmpty(view)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on onCreateViewHolder having made the matching holder class for the
        // same type; unknown types fall back to the no-landings message.
        when (getItemViewType(position)) {
            0 -> initHeader()
            1 -> initCard(holder as LandingViewHolder, position)
            2 -> initEmptySearchCard(holder as LandingViewEmpty)
            3 -> initEmptyCard(holder as LandingViewEmpty)
            4 -> initNoPremCard(holder as LandingViewEmpty)
            else -> initEmptyCard(holder as LandingViewEmpty)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return mItems[position].itemType
    }

    /**
     * Returns null instead of throwing when the position is out of range.
     */
    override fun getItem(position: Int): Any? {
        var card: LandingCard? = null
        try {
            card = mItems[position]
        } catch (ignored: IndexOutOfBoundsException) {}
        return card
    }

    /**
     * Exposes the live list, not a copy.
     */
    override val items: List<LandingCard>
        get() = mItems

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun addItem(landingCard: LandingCard) {
        // ArrayList.add always returns true, so every call refreshes the whole list.
        if (mItems.add(landingCard)) {
            notifyDataSetChanged()
        }
    }

    override fun addFirst(landingCard: LandingCard) {
        mItems.add(0, landingCard)
        notifyItemInserted(0)
    }

    override fun addLast(landingCard: LandingCard) {
        // The new card goes after the last row: with 4 rows it lands at index 4.
        val position = itemCount
        mItems.add(position, landingCard)
        notifyItemInserted(position)
    }

    override fun addItem(landingCard: LandingCard, position: Int) {
        // An index below 0 or above the size is dropped silently, with no notification.
        try {
            mItems.add(position, landingCard)
            notifyItemInserted(position)
        } catch (ignored: IndexOutOfBoundsException) { }
    }

    override fun deleteItem(landingCard: LandingCard) {
        // The index is read before removal, because afterwards indexOf would return -1; both calls
        // match by equals and act on the first equal card.
        val index = mItems.indexOf(landingCard)
        if (mItems.remove(landingCard)) {
            notifyItemRemoved(index)
        }
    }

    /**
     * Replaces the first card equal to the argument with the argument and redraws that row;
     * nothing happens if no equal card is present.
     */
    fun updateItem(card: LandingCard) {
        val index = mItems.indexOf(card)
        if (index != -1) {
            mItems[index] = card
            notifyItemChanged(index)
        }
    }

    private fun initHeader() {

    }

    private fun initEmptySearchCard(holder: LandingViewEmpty) {
        holder.mTitle.setText(R.string.no_landings_found)
        // Holders are recycled, so the button and its old listener must be cleared here.
        holder.mClickToStart.visibility = View.GONE
        holder.mClickToStart.setOnClickListener(null)
    }

    private fun initEmptyCard(holder: LandingViewEmpty) {
        holder.mTitle.setText(R.string.you_have_no_landing_pages_set_up)
        holder.mClickToStart.visibility = View.VISIBLE
        // Sends CARD_URL with no card attached.
        holder.mClickToStart.setOnClickListener { mItemClicks.onNext(LandingActionModel(null, LandingsFragmentScope.LandingClickAction.CARD_URL)) }
    }

    private fun initNoPremCard(holder: LandingViewEmpty) {
        holder.mTitle.setText(R.string.you_do_not_have_access_adapter_item)
        holder.mClickToStart.visibility = View.VISIBLE
        // Sends CARD_PREM_URL with no card attached.
        holder.mClickToStart.setOnClickListener { mItemClicks.onNext(LandingActionModel(null, LandingsFragmentScope.LandingClickAction.CARD_PREM_URL)) }
    }

    private fun initCard(cardViewHolder: LandingViewHolder, position: Int) {
        if (mItems.size >= position) {
            val card = mItems[position]
            UiUtils.cleanUp(cardViewHolder.mImpressions)
            UiUtils.cleanUp(cardViewHolder.mClicks)
            UiUtils.cleanUp(cardViewHolder.mPageName)
            ThemeViewUtils.setTintedCompoundDrawable(cardViewHolder.mImpressions, SingletonContext.getColor(R.color.icon_views))
            ThemeViewUtils.setTintedCompoundDrawable(cardViewHolder.mClicks, SingletonContext.getColor(R.color.icon_clicks))
            cardViewHolder.mPageName.text = card.getPageName()
            // card stats
            val statistics = card.statistics
            if (statistics != null) {
                setStatistic(statistics, cardViewHolder)
            }
            // set params
            val avatarParams = avatarLayoutParams
            cardViewHolder.mAvatar.layoutParams = avatarParams
            // set default bg color
            cardViewHolder.mAvatar.setBackgroundResource(R.color.empty_item_background)
            cardViewHolder.mAvatar.setImageDrawable(null)
            if (!RawTextUtils.isEmpty(card.getHeroImageURL())) {
                ImageUtility.load(mModel.getActivity(), card.getHeroImageURL(), cardViewHolder.mAvatar, avatarImageParams, 0)
            }
            // set AI visibility
            if (card.isAIEnabled) {
                cardViewHolder.mAI.visibility = View.VISIBLE
            } else {
                cardViewHolder.mAI.visibility = View.GONE
            }
            // set clicks
            cardViewHolder.mClickable.setOnClickListener(null)
            // The listener captures this card, so the event carries the card as bound, not
            // whatever later sits at this position.
            cardViewHolder.mClickable.setOnClickListener { mItemClicks.onNext(LandingActionModel(card, LandingsFragmentScope.LandingClickAction.CARD_SHOW)) }
        }
        // The bottom spacer shows only on the final row: with 5 rows, only position 4.
        if (position == itemCount - 1) {
            cardViewHolder.mSpace.visibility = View.VISIBLE
        } else {
            cardViewHolder.mSpace.visibility = View.GONE
        }
    }

    private fun setStatistic(cardStats: Statistic, gemViewHolder: LandingViewHolder) {
        // The visit count is shown in the impressions field.
        val views = cardStats.visits.toString()
        val clicks = cardStats.clicks.toString()
        gemViewHolder.mImpressions.text = views
        gemViewHolder.mClicks.text = clicks
    }
}
