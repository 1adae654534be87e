/*
 * Declares the contract for an adapter that lists NewTeamContentSection entries on top of
 * BaseLoadMoreAdapter, with one protected view holder for a section row. Subclasses implement
 * binding and the add, delete and data methods. getItems returns a MutableList, so a caller
 * holding it can change its contents without going through those methods.
 */
package com.prilenix.leads.a_input_activity.view.contents.list

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamContentSection
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter

abstract class BaseKeyboardMiniContentSectionsAdapter : BaseLoadMoreAdapter() {
    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    abstract fun addItem(contentSection: NewTeamContentSection)
    abstract fun addItem(contentSection: NewTeamContentSection, position: Int)
    abstract fun deleteItem(contentSection: NewTeamContentSection)
    abstract fun addFirst(contentSection: NewTeamContentSection)
    abstract fun addLast(contentSection: NewTeamContentSection)
    /**
     * Nullable Any, so callers must handle null and check the type before casting.
     */
    abstract fun getItem(position: Int): Any?
    abstract fun setData(items: List<NewTeamContentSection>)
    abstract fun clearData()
    abstract fun getItems(): MutableList<NewTeamContentSection>

    /**
     * Protected and nested rather than inner, so only subclasses use it and it holds no reference
     * to the adapter. It exposes the selected-state frame, the emoji text and the click view.
     */
    protected class TeamCoursesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mSelectedState: FrameLayout = itemView.findViewById(R.id.fl_selectedFrame)
        val mAvatar: TextView = itemView.findViewById(R.id.tv_emoji)
        val mClickable: View = itemView.findViewById(R.id.v_clickable)
    }
}
