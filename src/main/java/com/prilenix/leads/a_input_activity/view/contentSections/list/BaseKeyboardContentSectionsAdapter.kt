/*
 * Sets the contract for a RecyclerView adapter of team content sections in the keyboard input
 * view, built on BaseLoadMoreAdapter. Subclasses own the backing list and must keep it in step
 * with adapter notifications through the set, clear, add and delete operations.
 */
package com.prilenix.leads.a_input_activity.view.contentSections.list

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamContentSection
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter

abstract class BaseKeyboardContentSectionsAdapter : BaseLoadMoreAdapter() {
    abstract fun setData(items: List<NewTeamContentSection>)

    abstract fun clearData()

    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    abstract fun getItem(position: Int): Any?

    abstract fun getItems(): List<NewTeamContentSection>

    abstract fun addItem(contentSection: NewTeamContentSection)
    abstract fun addFirst(contentSection: NewTeamContentSection)
    abstract fun addLast(contentSection: NewTeamContentSection)
    abstract fun addItem(contentSection: NewTeamContentSection, position: Int)
    abstract fun deleteItem(contentSection: NewTeamContentSection)

    /**
     * Holds the three views of one section row; the IDs are looked up once here, so binding only
     * sets text and the click listener.
     */
    protected class TeamCoursesViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val mAvatar: TextView = itemView.findViewById(R.id.tv_emoji)
        val mDescription: TextView = itemView.findViewById(R.id.tv_description)
        val mClickable: View = itemView.findViewById(R.id.v_clickable)
    }
}
