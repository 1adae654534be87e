/*
 * Defines the contract for the members list adapter and the four view holders its rows use: team
 * header, empty-state title, a section that hosts a nested list, and a single member row.
 * Subclasses supply binding and the data operations over TeamMembersFieldItem. Each holder looks
 * up its child views once, in its constructor, so later bindings reuse them. The section holder
 * creates its own inner TeamMembersAdapter, which gets the same presenter, model and action
 * subject. As a result, events from nested member rows reach the same PublishSubject as events
 * from the outer list.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.list

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core.TeamMembersModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core.TeamMembersPresenter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core.TeamMembersUpdateActionModel
import io.reactivex.subjects.PublishSubject

abstract class BaseTeamMembersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Redeclared abstract so that every subclass must bind each row type itself.
     */
    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    abstract fun setData(events: List<TeamMembersFieldItem>)
    abstract fun addFirst(event: TeamMembersFieldItem)
    abstract fun addLast(event: TeamMembersFieldItem)
    abstract fun clearData()
    abstract fun addItem(event: TeamMembersFieldItem)
    abstract fun addItem(event: TeamMembersFieldItem, position: Int)
    abstract fun deleteItem(event: TeamMembersFieldItem)
    /**
     * Typed Any? unlike getItems, so callers must check the type before using the result.
     */
    abstract fun getItem(position: Int): Any?
    abstract fun getItems(): List<TeamMembersFieldItem>


    /**
     * Every property uses findViewById at construction. If the inflated layout lacks one of these
     * ids, assigning the null result to a non-null property throws.
     */
    protected class TeamMembersHeaderViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView) {
        val mAvatar: AppCompatImageView = itemView.findViewById(R.id.iv_teamAvatar)
        val mAvatarInitials: TextView = itemView.findViewById(R.id.tv_teamInitials)
        val mTitle: TextView = itemView.findViewById(R.id.tv_teamName)
        val mCreatedBy: TextView = itemView.findViewById(R.id.tv_teamCreatedBy)
        val mCreatedOn: TextView = itemView.findViewById(R.id.tv_teamCreatedOn)
        val mContainerDescription: LinearLayout = itemView.findViewById(R.id.ll_teamDescription)
        val mTeamDescription: TextView = itemView.findViewById(R.id.tv_teamDescription)
        val mShowMore: TextView = itemView.findViewById(R.id.tv_showMore)
    }

    protected class EmptyViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView) {
        val mTitle: TextView = itemView.findViewById(R.id.tv_emptyTitle)
    }

    /**
     * Holds both the nested adapter and its layout manager from construction, so binding only has
     * to attach and fill them.
     */
    protected class TeamMembersListViewHolder(presenter: TeamMembersPresenter,
                                              model: TeamMembersModel,
                                              mItemAction: PublishSubject<TeamMembersUpdateActionModel>,
                                              itemView: View)
        : RecyclerView.ViewHolder(itemView) {
        val mTeamMembersAdapter = TeamMembersAdapter(presenter, model, mItemAction)
        /**
         * This cast fails if model.activity is null or not a Context.
         */
        val mLinearLayoutManager = LinearLayoutManager(model.activity as Context)
        val mStateIdentityImageView: AppCompatImageView = itemView.findViewById(R.id.iv_sectionIdentity)
        val mTitle: TextView = itemView.findViewById(R.id.tv_sectionTitle)
        val mMembersSize: TextView = itemView.findViewById(R.id.tv_sectionTitleCount)
        val mInnerProspectsList: RecyclerView = itemView.findViewById(R.id.recycler_view)
        val mClickable: View = itemView.findViewById(R.id.v_clickable)
    }



    /**
     * Unlike the section holder it takes only the view, so whatever it needs at bind time has to
     * come from the adapter.
     */
    protected class TeamMemberViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView) {
        val mAvatar: AppCompatImageView = itemView.findViewById(R.id.iv_avatar)
        val mInitials: TextView = itemView.findViewById(R.id.tv_avatarInitials)
        val mTitle: TextView = itemView.findViewById(R.id.tv_description)
        val mFree: TextView = itemView.findViewById(R.id.tv_freeIcon)
    }

}
