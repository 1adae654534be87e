/*
 * Abstract contract for a load-more RecyclerView adapter over NewTeamContentSection items. It
 * declares the list mutations that subclasses must implement. It also supplies the shared view
 * holder, which looks up the emoji, description and clickable views once for each inflated row.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamContentSection
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter

/**
 * Base adapter for the list of team content sections
 */
abstract class BaseNewTeamContentAdapter  : BaseLoadMoreAdapter() {

    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    abstract fun setData(items: List<NewTeamContentSection>)

    abstract fun clearData()

    /**
     * Returns Any? rather than a section, so callers must cast the result.
     */
    abstract fun getItem(position: Int): Any?

    abstract fun getItems(): List<NewTeamContentSection>

    abstract fun addItem(contentSection: NewTeamContentSection)

    abstract fun addFirst(contentSection: NewTeamContentSection)

    abstract fun addLast(contentSection: NewTeamContentSection)

    abstract fun addItem(contentSection: NewTeamContentSection, position: Int)

    abstract fun deleteItem(contentSection: NewTeamContentSection)

    /**
     * The views are looked up once, at construction. The inflated layout must contain all three
     * ids, or assigning the result to these non-null properties throws.
     */
    protected class TeamCoursesViewHolder(
            itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        val mAvatar: TextView = itemView.findViewById(R.id.tv_emoji)
        val mDescription: TextView = itemView.findViewById(R.id.tv_description)
        val mClickable: View = itemView.findViewById(R.id.v_clickable)
    }
}
