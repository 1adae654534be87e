/*
 * Keeps the team's courses in a mutable list and shows each one as a card with image, name and
 * description. Every mutation changes mItems first and then makes the matching RecyclerView notify
 * call. Taps are not handled here: they are pushed into the injected PublishSubject as
 * TeamCoursesActionModel with action 0.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CoursesModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.core.TeamCoursesModel

import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.UiUtils

/**
 * Adapter для хранения и отображения курсов команды.
 */
class TeamCoursesAdapter(private val mItemClicks: PublishSubject<TeamCoursesActionModel>,
                         private val mModel: TeamCoursesModel) : BaseTeamCoursesAdapter() {

    private var mItems: MutableList<CoursesModel> = mutableListOf()

    override fun setData(items: List<CoursesModel>) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter.
        mItems = ArrayList(items)
        notifyDataSetChanged()
    }

    override fun clearData() {
        val size: Int = mItems.size
        if (size > 0) {
            // Clears in place rather than replacing the list, so a reference from getItems stays
            // the shown one; e.g. 4 items become 0 and rows 0 to 3 are reported removed.
            mItems.subList(0, size).clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_courses_card, parent, false)
        return TeamCoursesViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as TeamCoursesViewHolder
        initCard(item, position)
    }

    private fun initCard(cardViewHolder: TeamCoursesViewHolder, position: Int) {
        // Skips binding when position is past the end of the list.
        if (mItems.size > position) {
            val model = mItems[position]
            UiUtils.cleanUp(cardViewHolder.mAvatar)
            UiUtils.cleanUp(cardViewHolder.mTitle)
            UiUtils.cleanUp(cardViewHolder.mDescription)
            ImageUtility.load(mModel.activity as Context, model.imageUrl,
                    cardViewHolder.mAvatar, 1)
            cardViewHolder.mTitle.text = model.name
            cardViewHolder.mDescription.text = model.description

            // The old listener is dropped because holders are reused; the new one captures the
            // model bound at this position.
            cardViewHolder.mClickable.setOnClickListener(null)
            cardViewHolder.mClickable.setOnClickListener({
                mItemClicks.onNext(TeamCoursesActionModel(model, 0))
            })
        }
    }

    override fun getItem(position: Int): Any? {
        // An index outside the list, e.g. 5 with 3 items or -1, yields null instead of throwing.
        try {
            return mItems[position]
        } catch (ex: IndexOutOfBoundsException) {
        }
        return null
    }

    /**
     * Returns the backing list itself; changes made through it bypass the notify calls.
     */
    override fun getItems(): MutableList<CoursesModel> = mItems

    override fun getItemCount(): Int = mItems.size

    override fun addItem(coursesModel: CoursesModel) {
        if (mItems.add(coursesModel)) {
            notifyDataSetChanged()
        }
    }

    override fun addFirst(coursesModel: CoursesModel) {
        mItems.add(0, coursesModel)
        notifyItemInserted(0)
    }

    override fun addLast(coursesModel: CoursesModel) {
        // The current count is the insertion index: with 3 items the course goes to index 3 and
        // row 3 is announced.
        val itemCount = itemCount
        mItems.add(itemCount, coursesModel)
        notifyItemInserted(itemCount)
    }

    override fun addItem(coursesModel: CoursesModel, position: Int) {
        // A position beyond the size, e.g. 5 with 2 items, throws; it is swallowed and nothing is
        // inserted or notified.
        try {
            mItems.add(position, coursesModel)
            notifyItemInserted(position)
        } catch (ex: IndexOutOfBoundsException) {
        }
    }

    override fun deleteItem(coursesModel: CoursesModel) {
        // The index is taken before removal because remove shifts later items; both calls match
        // the first element equal to the argument.
        val indexOf = mItems.indexOf(coursesModel)
        if (mItems.remove(coursesModel)) {
            notifyItemRemoved(indexOf)
        }
    }

    fun updateItem(card: CoursesModel) {
        // Replaces the first equal element and redraws only that row; a card not in the list is
        // ignored.
        val indexOf = mItems.indexOf(card)
        if (indexOf != -1) {
            mItems[indexOf] = card
            notifyItemChanged(indexOf)
        }
    }

}
