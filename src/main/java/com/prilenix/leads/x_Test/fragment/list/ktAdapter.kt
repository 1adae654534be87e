/*
 * RecyclerView adapter that shows landing cards and placeholder rows, choosing each row's layout
 * from the item's own itemType. setData replaces the list and adds a single placeholder when the
 * list is empty. The add, update and delete methods edit the same ArrayList and send matching
 * change notifications. Taps on cards and on a placeholder's start button are pushed into the
 * shared PublishSubject as ktObjectModel values with an action number. Card images load through
 * the model's activity and are sized from the screen width by the base class.
 */
package com.prilenix.leads.x_Test.fragment.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.retrofit.model.landing.Statistic
import com.prilenix.leads.x_Test.fragment.core.ktModel
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.UiUtils

class ktAdapter(private val mItemClicks: PublishSubject<ktObjectModel>, private val mModel: ktModel) : ktBaseAdapter() {
    /**
     * Backing list read by every lookup; setData replaces it and the other methods change it in
     * place.
     */
    private var mItems: ArrayList<LandingCard> = ArrayList()

    /*
     * Initialize data
     */
    override fun setData(items: List<LandingCard>, emptySearch: Boolean) {
        // Copies the input, so later edits here never touch the caller's list.
        mItems = ArrayList(items)
        if (mItems.size == 0) {
            val illustrationItem = LandingCard()
            // With no items, one placeholder row is shown. emptySearch true gives type 3, which
            // binds through initEmptyCard; false gives type 2, which binds through
            // initEmptySearchCard.
            illustrationItem.itemType = if (emptySearch) 3 else 2
            mItems.add(illustrationItem)
        }
        notifyDataSetChanged()
    }

    /*
     * CleanUp data
     */
    override fun clearData() {
        val removeSize = mItems.size
        if (removeSize > 0) {
            // Clears in place and reports the exact removed range; an empty list sends no
            // notification, and no placeholder is added back.
            mItems.subList(0, removeSize).clear()
            notifyItemRangeRemoved(0, removeSize)
        }
    }

    /*
     * CreateViewHolder base on the View Type
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Types 2, 3 and 4 share the empty layout and differ only in binding. Unknown types get
        // that layout too, which keeps the cast in onBindViewHolder's else branch valid.
        when (viewType) {
            0 -> {
                val viewHeader = LayoutInflater.from(parent.context).inflate(R.layout.view_header_landing_card, parent, false)
                holder = LandingViewHeader(viewHeader)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_landing_card, parent, false)
                holder = LandingViewHolder(view)
            }
            2, 3, 4 -> {
                val viewEmpty = LayoutInflater.from(parent.context).inflate(R.layout.view_empty_landing_card, parent, false)
                holder = LandingViewEmpty(viewEmpty)
            }
            else -> {
                val illustrationView = LayoutInflater.from(parent.context).inflate(R.layout.view_empty_landing_card, parent, false)
                holder = LandingViewEmpty(illustrationView)
            }
        }
        return holder
    }

    /*
     * onBindViewHolder for different view type
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is read again from the item, so each cast matches the holder that
        // onCreateViewHolder built for the same type.
        when (getItemViewType(position)) {
            0 -> {
                initHeader()
            }
            1 -> {
                val cardViewHolder = holder as LandingViewHolder
                initCard(cardViewHolder, position)
            }
            2 -> {
                val illustrationViewSearch = holder as LandingViewEmpty
                initEmptySearchCard(illustrationViewSearch)
            }
            3 -> {
                val illustrationViewEmpty = holder as LandingViewEmpty
                initEmptyCard(illustrationViewEmpty)
            }
            4 -> {
                val illustrationViewPrem = holder as LandingViewEmpty
                initNoPremCard(illustrationViewPrem)
            }
            else -> {
                initEmptyCard(holder as LandingViewEmpty)
            }
        }
    }

    /*
     *
     * Initialize Header logic
     */
    private fun initHeader() {}

    /*
     *
     * Initialize Empty Search Card logic
     */
    private fun initEmptySearchCard(holder: LandingViewEmpty) {
        holder.mTitle.setText(R.string.no_landings_found)
        holder.mClickToStart.visibility = View.GONE
        // Holders are recycled, so the listener is removed here; otherwise a holder last bound by
        // initEmptyCard or initNoPremCard would still emit its action.
        holder.mClickToStart.setOnClickListener(null)

    }

    /*
     *
     * Initialize Empty Card logic
     */
    private fun initEmptyCard(holder: LandingViewEmpty) {
        holder.mTitle.setText(R.string.you_have_no_landing_pages_set_up)
        holder.mClickToStart.visibility = View.VISIBLE
        holder.mClickToStart.setOnClickListener {
            // Action 1 with a null card tells subscribers the start button was pressed on the
            // empty placeholder.
            mItemClicks.onNext(ktObjectModel(null, 1))
        }
    }

    /*
     *
     * Initialize Not Premium Card logic
     */
    private fun initNoPremCard(holder: LandingViewEmpty) {
        holder.mTitle.setText(R.string.you_do_not_have_access_adapter_item)
        holder.mClickToStart.visibility = View.VISIBLE
        holder.mClickToStart.setOnClickListener {
            // Action 2 with a null card, sent from the placeholder bound for type 4.
            mItemClicks.onNext(ktObjectModel(null, 2))
        }
    }

    /*
     *
     * Initialize Card logic
     */
    private fun initCard(cardViewHolder: LandingViewHolder, position: Int) {
        // The card is captured here, so the click handler below emits this instance even if the
        // list changes later.
        val card = mItems[position]
        //TODO DataBinding(no null happen) or RxTextView
        UiUtils.cleanUp(cardViewHolder.mImpressions);
        UiUtils.cleanUp(cardViewHolder.mClicks);
        UiUtils.cleanUp(cardViewHolder.mText1);
        ThemeViewUtils.setTintedCompoundDrawable(cardViewHolder.mImpressions, SingletonContext.getColor(R.color.icon_views))
        ThemeViewUtils.setTintedCompoundDrawable(cardViewHolder.mClicks, SingletonContext.getColor(R.color.icon_clicks))
        cardViewHolder.mText1.setText(card.getPageName())

        // Stats are written only when present; otherwise the counters keep whatever the cleanUp
        // calls above left.
        if (card.statistics != null) {
            setStatistic(card.statistics!!, cardViewHolder)
        }
        // Layout params are rebuilt from the current screen size on every bind.
        val params = getAvatarLayoutParams()
        cardViewHolder.mAvatar.layoutParams = params
        // Resetting the background and drawable first stops a recycled holder from showing the
        // previous card's image while the new one loads, or when there is none.
        cardViewHolder.mAvatar.setBackgroundResource(R.color.empty_item_background)
        cardViewHolder.mAvatar.setImageDrawable(null)
        if (!RawTextUtils.isEmpty(card.getHeroImageURL())) {
            ImageUtility.load(mModel.activity as Context, card.getHeroImageURL(), cardViewHolder.mAvatar, getAvatarImageParams(), 0)
        }
        if (card.isAIEnabled) {
            cardViewHolder.mAI.visibility = View.VISIBLE
        } else {
            cardViewHolder.mAI.visibility = View.GONE
        }
        cardViewHolder.mClickable.setOnClickListener(null)
        cardViewHolder.mClickable.setOnClickListener {
            mItemClicks.onNext(ktObjectModel(card, 0))
        }
        //TODO to check End of data On bind debug
        if (position == itemCount - 1) {
            // Bottom spacing is set at bind time only for the last row, so a row that stops being
            // last after addLast keeps it until it is bound again.
            cardViewHolder.mSpace.visibility = View.VISIBLE;
        } else {
            cardViewHolder.mSpace.visibility = View.GONE;
        }
    }

    /*
     *
     * Initialize Statistic logic
     */
    private fun setStatistic(cardStats: Statistic, gemViewHolder: LandingViewHolder) {
        // Visits fill the impressions view and clicks fill the clicks view, as plain decimal
        // strings.
        val text1_stat = cardStats.visits.toString()
        val text2_stat = cardStats.clicks.toString()
        gemViewHolder.mImpressions.text = text1_stat
        gemViewHolder.mClicks.text = text2_stat
    }

    override fun getItemViewType(position: Int): Int {
        // The value comes from the data, not the position, so real cards must carry itemType 1 to
        // get the card layout.
        return mItems[position].itemType
    }

    override fun getItem(position: Int): Any? {
        // Positions out of range, negative ones included, return null instead of throwing.
        return try {
            mItems[position]
        } catch (e: IndexOutOfBoundsException) {
            null
        }

    }

    override fun getItems(): List<LandingCard> {
        // Returns the backing list itself, so changes made through it send no notifications.
        return mItems
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    fun updateItem(card: LandingCard) {
        // Cards are matched by LandingCard equality; an unknown card is ignored.
        val index = mItems.indexOf(card)
        if (index != -1) {
            mItems[index] = card
            notifyItemChanged(index)
        }
    }

    override fun addItem(landingCard: LandingCard) {
        // ArrayList.add always returns true, so this always causes a full refresh instead of an
        // insert notification.
        if (mItems.add(landingCard)) notifyDataSetChanged()
    }

    override fun addFirst(landingCard: LandingCard) {
        mItems.add(0, landingCard)
        notifyItemInserted(0)
    }

    override fun addLast(landingCard: LandingCard) {
        // Inserts after the current last row, placeholder included; a size of 3 gives index 3.
        val size = itemCount
        mItems.add(size, landingCard)
        notifyItemInserted(size)
    }

    override fun addItem(landingCard: LandingCard, position: Int) {
        try {
            // An index outside 0..size throws before any notification, so a bad position leaves
            // both the list and the view unchanged.
            mItems.add(position, landingCard)
            notifyItemInserted(position)
        } catch (e: IndexOutOfBoundsException) {
            //No problems here
        }

    }

    override fun deleteItem(landingCard: LandingCard) {
        // The index is taken before removal because remove shifts the later rows. Only the first
        // equal card is removed, and an absent card sends nothing.
        val position = mItems.indexOf(landingCard)
        if (mItems.remove(landingCard)) notifyItemRemoved(position)
    }
}
