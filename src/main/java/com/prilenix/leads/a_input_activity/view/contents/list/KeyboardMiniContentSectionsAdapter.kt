/*
 * Backs a RecyclerView of content sections shown as small emoji cards, each of which can be marked
 * as selected. The adapter owns a mutable list, and every mutator changes that list before sending
 * the matching RecyclerView notification so positions stay consistent. Binding reads a section's
 * selection flag and emoji metadata, and it wires a click that pushes an action model carrying
 * that section into the subject passed in by the caller.
 */
package com.prilenix.leads.a_input_activity.view.contents.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamContentSection
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.list.NewTeamContentActionModel
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.utilits.UiUtils

internal class KeyboardMiniContentSectionsAdapter(
    private val mItemClicks: PublishSubject<NewTeamContentActionModel>
) : BaseKeyboardMiniContentSectionsAdapter() {

    /**
     * Replaced by setData and mutated in place by every other method; the list is only ever
     * touched through this adapter.
     */
    private var mItems: MutableList<NewTeamContentSection> = mutableListOf()

    override fun getItemCount(): Int = mItems.size

    override fun setData(items: List<NewTeamContentSection>) {
        // Copies the caller's list, so later changes the caller makes to it do not reach the
        // adapter without another setData call.
        mItems = items.toMutableList()
        notifyDataSetChanged()
    }

    override fun clearData() {
        val prevSize = mItems.size
        // Notifying a range of zero items is skipped, so clearing an already empty adapter sends
        // nothing.
        if (prevSize > 0) {
            mItems.clear()
            notifyItemRangeRemoved(0, prevSize)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_holder_keyboard_mini_team_content_section, parent, false)
        return TeamCoursesViewHolder(view)
    }

    override fun addFirst(value: NewTeamContentSection) {
        mItems.add(0, value)
        notifyItemInserted(0)
    }

    override fun addLast(value: NewTeamContentSection) {
        // The current size is the append position, for example 3 items insert at index 3 and
        // notify position 3.
        val lastItem = itemCount
        mItems.add(lastItem, value)
        notifyItemInserted(lastItem)
    }

    override fun addItem(item: NewTeamContentSection) {
        val result = mItems.add(item)
        if (result) {
            notifyDataSetChanged()
        }
    }

    override fun addItem(item: NewTeamContentSection, position: Int) {
        // A position below 0 or above the current size throws inside add, is caught, and leaves
        // both list and views unchanged.
        try {
            mItems.add(position, item)
            notifyItemInserted(position)
        } catch (ignore: IndexOutOfBoundsException) {

        }
    }

    override fun getItem(position: Int): Any? {
        // Out-of-range positions return null instead of throwing.
        return try {
            mItems[position]
        } catch (ignore: IndexOutOfBoundsException) {
            null
        }
    }

    /**
     * Returns the backing list itself, so edits made through it change adapter data without any
     * notification.
     */
    override fun getItems(): MutableList<NewTeamContentSection> = mItems

    override fun deleteItem(item: NewTeamContentSection) {
        // The index is taken before removal because notifyItemRemoved needs the old position; only
        // the first equal element is removed.
        val index = mItems.indexOf(item)
        val result = mItems.remove(item)
        if (result) {
            notifyItemRemoved(index)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val cardViewHolder = viewHolder as TeamCoursesViewHolder
        initCard(cardViewHolder, position)
    }

    private fun initCard(cardViewHolder: TeamCoursesViewHolder, position: Int) {
        if (mItems.size > position) {
            val card = mItems[position]

            UiUtils.cleanUp(cardViewHolder.mAvatar)

            // A null selection flag counts as not selected.
            if (card.isSelected == true) {
                cardViewHolder.mSelectedState.visibility = View.VISIBLE
            } else {
                cardViewHolder.mSelectedState.visibility = View.GONE
            }

            val authorAvatarUrl = card.getMetaData().emoji
            cardViewHolder.mAvatar.text = authorAvatarUrl

            // The listener is reset on every bind so a recycled holder only emits the section
            // bound at this position.
            cardViewHolder.mClickable.setOnClickListener(null)
            cardViewHolder.mClickable.setOnClickListener {
                mItemClicks.onNext(NewTeamContentActionModel(contentSection = card))
            }
        }
    }

    /**
     * Matches by equality and replaces only the first equal entry; a section not present is
     * ignored.
     */
    fun updateItem(card: NewTeamContentSection) {
        val index = mItems.indexOf(card)
        if (index != -1) {
            mItems[index] = card
            notifyItemChanged(index)
        }
    }

}
