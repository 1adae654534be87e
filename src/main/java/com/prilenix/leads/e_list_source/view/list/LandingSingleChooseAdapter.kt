/*
 * Shows landing cards as a single-choice checkbox list in which a row is checked when its card's
 * ID equals the model's landingActiveID. Taps are pushed to a shared PublishSubject as
 * SourceChooseActionModel values tagged CARD_ACTIVE or CARD_NOT_ACTIVE. A tap on an unchecked row
 * also writes that card's ID to the model's landingID and redraws the previously active row. Items
 * sit in a mutable list that setData replaces; the add methods edit it and send the matching
 * RecyclerView notification when they succeed.
 */
package com.prilenix.leads.e_list_source.view.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.view.BaseCheckboxAdapter
import com.prilenix.leads.e_list_source.view.core.SourceListModel
import com.prilenix.leads.e_list_source.view.dagger.SourceListScope

import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.UiUtils

@Suppress("unused")
class LandingSingleChooseAdapter constructor(private val mItemClicks: PublishSubject<SourceChooseActionModel<*>>,
                                             private val mModel: SourceListModel) : BaseCheckboxAdapter<LandingCard>() {

    /**
     * setData replaces this list wholesale, and getItems hands out this same list object.
     */
    private var mItems: MutableList<LandingCard> = mutableListOf()

    override fun setData(items: List<LandingCard>) {
        mItems = items.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Removes the head element once per item, then sends a single range-removed notification
     * covering all former rows; an empty list is left alone with no notification.
     */
    override fun clearData() {
        val size = mItems.size
        if (size > 0) {
            for (i in 0 until size) {
                mItems.removeAt(0)
            }
            notifyItemRangeRemoved(0, size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_checkbox_item, parent, false)
        return SourceViewHolder(v)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cardViewHolder = holder as SourceViewHolder
        initCard(cardViewHolder, position)
    }

    /**
     * Binds one row: the checkbox is tinted with the model's colorPrimary and is checked only when
     * the card's ID equals landingActiveID.
     */
    private fun initCard(cardViewHolder: SourceViewHolder,
                         position: Int) {
        val card = mItems[position]
        val landingActiveID = mModel.landingActiveID
        val parseColor = ThemeViewUtils.parseColor(mModel.colorPrimary.get())
        UiUtils.cleanUp(cardViewHolder.mName)
        ThemeViewUtils.setAppCompatCheckBoxColors(cardViewHolder.mAction,
                SingletonContext.getColor(R.color.imageTint),
                parseColor)
        cardViewHolder.mName.text = card.getPageName()
        cardViewHolder.mAction.isChecked = landingActiveID == card.getLandingPageID()

        cardViewHolder.mClickable.setOnClickListener(null)
        cardViewHolder.mClickable.setOnClickListener {
            // An unchecked row becomes the choice. If a card matching landingActiveID is in the
            // list, this card's ID is written to landingID and that older row is redrawn;
            // CARD_ACTIVE is emitted with this card in either case.
            if (!cardViewHolder.mAction.isChecked) {
                val landingPagePositionByID = getLandingPagePositionByID()
                if (landingPagePositionByID != -1) {
                    mModel.landingID = card.getLandingPageID()
                    notifyItemChanged(landingPagePositionByID)
                }
                mItemClicks.onNext(SourceChooseActionModel(card, SourceListScope.LandingChooseClickAction.CARD_ACTIVE))
            } else {
                mItemClicks.onNext(SourceChooseActionModel(LandingCard(), SourceListScope.LandingChooseClickAction.CARD_NOT_ACTIVE))
            }
            // The checkbox flips after the emission in both branches, while landingActiveID itself
            // is not changed here.
            cardViewHolder.mAction.isChecked = !cardViewHolder.mAction.isChecked
        }
    }

    /**
     * Scans for the first card whose ID matches landingActiveID and returns -1 when none does, for
     * example with an empty list.
     */
    private fun getLandingPagePositionByID(): Int {
        val landingActiveID = mModel.landingActiveID
        val size = mItems.size
        for (i in 0 until size) {
            if (mItems[i].getLandingPageID() == landingActiveID) {
                return i
            }
        }
        return -1
    }

    /**
     * Uses each card's own itemType, although onCreateViewHolder ignores the type and always
     * builds the checkbox row.
     */
    override fun getItemViewType(position: Int): Int {
        return mItems[position].itemType
    }

    /**
     * An out-of-range position returns null instead of throwing.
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

    /**
     * The whole list is redrawn after appending, rather than sending a single insertion notice.
     */
    override fun addItem(item: LandingCard) {
        if (mItems.add(item)) {
            notifyDataSetChanged()
        }
    }

    override fun deleteItem(item: LandingCard) {
    }


    override fun addFirst(item: LandingCard) {
        mItems.add(0, item)
        notifyItemInserted(0)
    }

    /**
     * Inserting at index itemCount appends, so the new row's position equals the old count; with 3
     * items, the new row lands at position 3.
     */
    override fun addLast(item: LandingCard) {
        val itemCount = itemCount
        mItems.add(itemCount, item)
        notifyItemInserted(itemCount)
    }

    /**
     * A position outside 0..itemCount is dropped silently, with no insertion and no notification.
     */
    override fun addItem(item: LandingCard, position: Int) {
        try {
            mItems.add(position, item)
            notifyItemInserted(position)
        } catch (ignore: IndexOutOfBoundsException) {
        }

    }

    /**
     * Returns the live backing list, not a copy.
     */
    override fun getItems(): List<LandingCard> {
        return mItems
    }
}
