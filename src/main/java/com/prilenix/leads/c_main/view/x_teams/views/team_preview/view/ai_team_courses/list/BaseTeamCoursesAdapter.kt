/*
 * Declares the contract for a RecyclerView adapter of team courses built on BaseLoadMoreAdapter:
 * subclasses hold the CoursesModel list and implement replacing, clearing, reading, inserting and
 * deleting items, while the shared holder binds a card layout with a clickable area, an avatar, a
 * header and a description.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.list

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CoursesModel
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter

abstract class BaseTeamCoursesAdapter : BaseLoadMoreAdapter() {

    /**
     * Looks up the card views once, when the holder is created, so each later bind reuses them
     * instead of searching the layout again.
     */
    protected class TeamCoursesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mClickable = itemView.findViewById<View>(R.id.v_clickable)
        val mAvatar = itemView.findViewById<AppCompatImageView>(R.id.iv_avatar)
        val mTitle = itemView.findViewById<TextView>(R.id.tv_header)
        val mDescription = itemView.findViewById<TextView>(R.id.tv_description)
    }

    abstract fun setData(items: List<CoursesModel>)

    abstract fun clearData()

    abstract fun getItem(position: Int): Any?

    abstract fun getItems(): MutableList<CoursesModel>

    abstract fun addItem(coursesModel: CoursesModel)

    abstract fun addFirst(coursesModel: CoursesModel)

    abstract fun addLast(coursesModel: CoursesModel)

    abstract fun addItem(coursesModel: CoursesModel, position: Int)

    abstract fun deleteItem(coursesModel: CoursesModel)
}
