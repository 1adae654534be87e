/*
 * Shows team content sections as rows with an emoji and a name, and reports taps by pushing a
 * NewTeamContentActionModel into the PublishSubject supplied by the caller. mItems alone drives
 * item count and binding; each mutating method changes it first, then sends the matching
 * RecyclerView notification.
 */
package com.prilenix.leads.a_input_activity.view.contentSections.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamContentSection
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.list.NewTeamContentActionModel

import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.utilits.UiUtils

class KeyboardContentSectionsAdapter(
    private val mItemClicks: PublishSubject<NewTeamContentActionModel>
) : BaseKeyboardContentSectionsAdapter() {

    /**
     * Replaced wholesale by setData, so a list reference obtained earlier from getItems stops
     * reflecting the adapter after that call.
     */
    private var mItems: MutableList<NewTeamContentSection> = mutableListOf()

    override fun setData(items: List<NewTeamContentSection>) {
        mItems = ArrayList(items)
        notifyDataSetChanged()
    }

    override fun clearData() {
        val size = mItems.size
        if (size > 0) {
            // Clears in place and reports a range removal, e.g. 4 items gives
            // notifyItemRangeRemoved(0, 4), letting the list animate instead of rebinding
            // everything.
            mItems.subList(0, size).clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.view_holder_keyboard_team_content_section,
                parent, false
            )
        return TeamCoursesViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        initCard(holder as TeamCoursesViewHolder, position)
    }

    private fun initCard(cardViewHolder: TeamCoursesViewHolder, position: Int) {
        if (mItems.size > position) {
            val item: NewTeamContentSection = mItems[position]
            UiUtils.cleanUp(cardViewHolder.mAvatar)
            UiUtils.cleanUp(cardViewHolder.mDescription)


            cardViewHolder.mAvatar.text = item.getMetaData().emoji
            cardViewHolder.mDescription.text = item.name
            // The listener captures this row's item, so it is replaced on every bind; a recycled
            // holder would otherwise report the section it showed before.
            cardViewHolder.mClickable.setOnClickListener(null)
            cardViewHolder.mClickable.setOnClickListener { mItemClicks.onNext(NewTeamContentActionModel(item)) }
        }
    }


    /**
     * Returns null instead of throwing for a position outside the list.
     */
    override fun getItem(position: Int): Any? {
        var team: NewTeamContentSection? = null
        try {
            team = mItems[position]
        } catch (ignored: IndexOutOfBoundsException) {
        }
        return team
    }

    override fun getItems(): List<NewTeamContentSection> {
        // Returns the backing list itself, so changes made through it bypass adapter
        // notifications.
        return mItems
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun addItem(contentSection: NewTeamContentSection) {
        if (mItems.add(contentSection)) {
            notifyDataSetChanged()
        }
    }

    override fun addFirst(contentSection: NewTeamContentSection) {
        mItems.add(0, contentSection)
        notifyItemInserted(0)
    }

    override fun addLast(contentSection: NewTeamContentSection) {
        val count = itemCount
        mItems.add(count, contentSection)
        notifyItemInserted(count)
    }

    override fun addItem(contentSection: NewTeamContentSection, position: Int) {
        try {
            mItems.add(position, contentSection)
            notifyItemInserted(position)
        } catch (ignored: IndexOutOfBoundsException) {
        }
    }

    override fun deleteItem(contentSection: NewTeamContentSection) {
        // The index is read before removal because notifyItemRemoved needs the old position;
        // deleting B from [A, B, C] notifies position 1.
        val position = mItems.indexOf(contentSection)
        if (mItems.remove(contentSection)) {
            notifyItemRemoved(position)
        }
    }

    fun updateItem(card: NewTeamContentSection) {
        // Finds the entry by equality, so the new object replaces the stored one only if it
        // compares equal to it.
        val position = mItems.indexOf(card)
        if (position != -1) {
            mItems[position] = card
            notifyItemChanged(position)
        }
    }
}
