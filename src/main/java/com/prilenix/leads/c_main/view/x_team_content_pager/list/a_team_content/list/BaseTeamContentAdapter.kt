/*
 * Declares the same adapter operations as the shared-content base, here over Team items, with one
 * view holder caching four card views.
 */
package com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.list

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team

abstract class BaseTeamContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract val mItems: MutableList<Team>

    abstract fun setData(items: MutableList<Team>)

    abstract fun clearData()

    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * Typed as Any?, so callers cast the result back to Team.
     */
    abstract fun getItem(position: Int): Any?

    abstract fun addItem(organizationDetails: Team)

    abstract fun addLast(organizationDetails: Team)

    abstract fun addFirst(organizationDetails: Team)

    abstract fun addItem(organizationDetails: Team, position: Int)

    abstract fun deleteItem(organizationDetails: Team)

    /**
     * Finds its views once per holder; a layout missing one of these ids makes construction throw,
     * since the fields are non-null.
     */
    class CardContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mBase: LinearLayout = itemView.findViewById(R.id.base)
        val image: AppCompatImageView = itemView.findViewById(R.id.iv_avatar)

        val description: TextView = itemView.findViewById(R.id.tv_description)
        val click: View = itemView.findViewById(R.id.v_clickListener)

    }
}
