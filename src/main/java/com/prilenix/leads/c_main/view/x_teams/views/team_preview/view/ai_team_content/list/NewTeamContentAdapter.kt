/*
 * Holds sections in a private mutable list and renders each one as an emoji plus its name. When a
 * row is tapped, it pushes a NewTeamContentActionModel into the supplied PublishSubject. Each
 * mutator edits the list first, then sends the matching RecyclerView notification so positions
 * stay in step.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamContentSection
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.core.NewTeamContentModel
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.utilits.UiUtils

class NewTeamContentAdapter(
        private val mItemClicks: PublishSubject<NewTeamContentActionModel>,
        private val mModel: NewTeamContentModel
) :
        BaseNewTeamContentAdapter() {

    private var mItems = mutableListOf<NewTeamContentSection>()

    override fun setData(items: List<NewTeamContentSection>) {
        // Copies the input, so later changes to the caller's list do not reach the adapter. A full
        // refresh is sent because no diff is computed.
        mItems = items.toMutableList()
        notifyDataSetChanged()
    }

    override fun clearData() {
        val itemCount = mItems.size
        if (itemCount > 0) {
            // Clears the list in place and reports the removed range. The empty check skips a
            // zero-length notification.
            mItems.subList(0, itemCount).clear()
            notifyItemRangeRemoved(0, itemCount)
        }
    }

    /**
     * Callback when Adapter.createViewHolder() is called
     *
     * @param parent   - parent ViewGroup
     * @param viewType ['See Adapter.onCreateViewHolder'][Adapter.onCreateViewHolder]
     */
    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_team_content_section, parent, false)
        return TeamCoursesViewHolder(
                view
        )
    }

    /**
     * Callback when Adapter.bindViewHolder() is called
     *
     * @param holder   - ViewHolder
     * @param position ['See Adapter.onBindViewHolder'][Adapter.onBindViewHolder]
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cardViewHolder = holder as TeamCoursesViewHolder
        initCard(cardViewHolder, position)
    }

    private fun initCard(cardViewHolder: TeamCoursesViewHolder, position: Int) {
        // Guards against a position past the end of the list. In that case the row keeps whatever
        // it showed before.
        if (mItems.size > position) {
            val card = mItems[position]
            UiUtils.cleanUp(cardViewHolder.mAvatar)
            UiUtils.cleanUp(cardViewHolder.mDescription)

            cardViewHolder.mAvatar.text = card.getMetaData().emoji
            cardViewHolder.mDescription.text = card.name

            cardViewHolder.mClickable.setOnClickListener(null)
            // The listener captures this row's section, so a tap on a recycled row reports the
            // section bound most recently.
            cardViewHolder.mClickable.setOnClickListener {
                mItemClicks.onNext(
                    NewTeamContentActionModel(
                        contentSection = card
                    )
                )
            }
        }
    }

    /**
     * Out-of-range positions, including negative ones, yield null instead of throwing.
     */
    override fun getItem(position: Int): Any? {
        var card: NewTeamContentSection? = null
        try {
            card = mItems[position]
        } catch (ignored: IndexOutOfBoundsException) {
        }

        return card
    }

    /**
     * Returns the live backing list, so later adapter calls change what the caller holds.
     */
    override fun getItems(): List<NewTeamContentSection> = mItems

    /**
     * Callback when Adapter.getItemCount() is called
     */
    override fun getItemCount(): Int = mItems.size

    override fun addItem(contentSection: NewTeamContentSection) {
        // Adding to this list always returns true, so every call refreshes the whole list rather
        // than announcing a single insertion.
        if (mItems.add(contentSection)) {
            notifyDataSetChanged()
        }
    }

    override fun addFirst(contentSection: NewTeamContentSection) {
        mItems.add(0, contentSection)
        notifyItemInserted(0)
    }

    override fun addLast(contentSection: NewTeamContentSection) {
        // Inserting at the current size appends. For example, with 3 rows the new one lands at
        // index 3.
        val index = itemCount
        mItems.add(index, contentSection)
        notifyItemInserted(index)
    }

    override fun addItem(contentSection: NewTeamContentSection, position: Int) {
        try {
            // A position outside 0..size throws before the notification, so the call silently does
            // nothing. For example, position 5 on 3 items leaves the list unchanged.
            mItems.add(position, contentSection)
            notifyItemInserted(position)
        } catch (ignored: IndexOutOfBoundsException) {
        }

    }

    override fun deleteItem(contentSection: NewTeamContentSection) {
        // The index is read before removal because removing shifts later rows. Both calls match
        // the first equal element.
        val indexOf = mItems.indexOf(contentSection)
        if (mItems.remove(contentSection)) {
            notifyItemRemoved(indexOf)
        }
    }

    fun updateItem(card: NewTeamContentSection) {
        // Finds the row by equality, replaces it with the passed instance and redraws only that
        // row. If there is no match, nothing happens.
        val indexOf = mItems.indexOf(card)
        if (indexOf != -1) {
            mItems[indexOf] = card
            notifyItemChanged(indexOf)
        }
    }
}
