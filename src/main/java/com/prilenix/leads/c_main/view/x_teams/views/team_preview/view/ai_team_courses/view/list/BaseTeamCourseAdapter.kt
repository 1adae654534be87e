/*
 * Defines the contract for a load-more RecyclerView adapter whose list holds one header row, built
 * from an image URL, a title and a description, followed by LessonModel cards. Subclasses own the
 * list: setData replaces it, clearData empties it, and the add, delete and get methods read it or
 * change it in place. The two holders look up their child views once, when a row is inflated, so
 * binding only has to fill them.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.list

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.teams.LessonModel
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter

abstract class BaseTeamCourseAdapter : BaseLoadMoreAdapter() {

    abstract fun setData(
        headerUrl: String,
        headerTitle: String,
        headerDescription: String,
        items: MutableList<LessonModel>
    )

    abstract fun clearData()

    abstract fun getItem(position: Int): Any?

    abstract fun addItem(coursesModel: LessonModel)

    abstract fun addFirst(coursesModel: LessonModel)

    abstract fun addLast(coursesModel: LessonModel)

    abstract fun addItem(coursesModel: LessonModel, position: Int)

    abstract fun deleteItem(coursesModel: LessonModel)

    abstract fun getItems(): MutableList<LessonModel>

    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * Header row views; each id must exist in the inflated header layout, otherwise holder
     * creation fails on a null view.
     */
    protected class HeaderTeamCourseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mAvatar: AppCompatImageView = itemView.findViewById(R.id.iv_courseImage)
        val mTitle: TextView = itemView.findViewById(R.id.tv_courseTitle)
        val mDescription: TextView = itemView.findViewById(R.id.tv_courseDescription)
    }

    /**
     * Card row views; TeamCourseAdapter shows or hides the progress container, icon and circular
     * bar according to each lesson's status.
     */
    protected class TeamCourseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mClickable: View = itemView.findViewById(R.id.v_clickable)
        val mAvatar: AppCompatImageView = itemView.findViewById(R.id.iv_avatar)
        val mTitle: TextView = itemView.findViewById(R.id.tv_header)
        val mProgressContainer: FrameLayout = itemView.findViewById(R.id.fl_descriptionContainer)
        val mIcon: ImageView = itemView.findViewById(R.id.iv_description)
        val mProgress: CircularProgressBar = itemView.findViewById(R.id.cpb_progressBar)
        val mDescription: TextView = itemView.findViewById(R.id.tv_description)
    }
}
