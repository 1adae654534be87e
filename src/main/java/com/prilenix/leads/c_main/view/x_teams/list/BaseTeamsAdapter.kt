/*
 * Sets out what a teams list adapter must provide on top of the load-more base adapter. Subclasses
 * own a mutable list of NewTeamItem, replace or clear it, insert and remove single items, and bind
 * rows. TeamViewHolder looks up a row's views once when the holder is created, so binding only has
 * to set values on them.
 */
package com.prilenix.leads.c_main.view.x_teams.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamItem
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter
import com.prilenix.leads.c_main.view.x_teams.core.TeamsModel

abstract class BaseTeamsAdapter : BaseLoadMoreAdapter() {

    abstract val mItems: MutableList<NewTeamItem>

    abstract fun setData(model: TeamsModel, items: List<NewTeamItem>)

    abstract fun clearData()

    /**
     * Redeclared abstract so that every subclass must supply its own row binding.
     */
    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * Returns Any?, so callers must cast the result before using it as a NewTeamItem.
     */
    abstract fun getItem(position: Int): Any?

    abstract fun addItem(organizationDetails: NewTeamItem)

    abstract fun addLast(organizationDetails: NewTeamItem)

    abstract fun addFirst(organizationDetails: NewTeamItem)

    abstract fun addItem(organizationDetails: NewTeamItem, position: Int)

    abstract fun deleteItem(organizationDetails: NewTeamItem)

    /**
     * The inflated row layout must contain every one of these ids for the lookups to find their
     * views.
     */
    class TeamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val click: View = itemView.findViewById(R.id.v_clickListener)
        val mBase: ConstraintLayout = itemView.findViewById(R.id.base)
        val image: AppCompatImageView = itemView.findViewById(R.id.iv_avatar)
        val teamInitials: TextView = itemView.findViewById(R.id.tv_teamInitials)
        val description: TextView = itemView.findViewById(R.id.tv_description)
        val selectedBackground: View = itemView.findViewById(R.id.v_selectedBackground)
        val checkIdentity: ImageView = itemView.findViewById(R.id.iv_checkedIcon)
        val leaderIdentity: ImageView = itemView.findViewById(R.id.iv_leaderIcon)
    }
}
