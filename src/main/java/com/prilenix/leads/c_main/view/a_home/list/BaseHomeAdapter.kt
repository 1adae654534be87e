/*
 * Abstract contract for the home screen's RecyclerView adapter. It builds on the load-more base
 * adapter and declares the operations a concrete adapter must supply for adding, removing,
 * replacing and reading HomeCard items. It also defines a view holder for each kind of home row.
 * Each holder looks up its child views once, when it is constructed, so binding a recycled row
 * reuses those references instead of searching the layout again. The holders are protected, so
 * only subclasses can create and bind them.
 */
package com.prilenix.leads.c_main.view.a_home.list

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.home.HomeCard
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter

abstract class BaseHomeAdapter : BaseLoadMoreAdapter() {

    abstract fun addFirst(homeCard: HomeCard)

    abstract fun addLast(homeCard: HomeCard)

    abstract fun addItem(homeCard: HomeCard)

    /**
     * Overload of addItem that takes an explicit list position as well as the card.
     */
    abstract fun addItem(homeCard: HomeCard, position: Int)

    abstract fun deleteItem(homeCard: HomeCard)

    abstract fun setData(items: List<HomeCard>)

    abstract fun clearData()

    /**
     * Returns a MutableList, so a caller holding it can change the items outside the add and
     * delete methods.
     */
    abstract fun getItems(): MutableList<HomeCard>

    /**
     * Returns Any? rather than HomeCard, so a subclass may return a non-card object, or null, for
     * a position.
     */
    abstract fun getItem(position: Int): Any?

    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * Holder for an empty-state row, which shows only a title.
     */
    protected class HomeViewEmpty(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTitle: TextView = itemView.findViewById(R.id.tv_title)
    }

    /**
     * The navigation header keeps its text and a separate v_clickable view as distinct references.
     */
    protected class NavViewHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mNavText: TextView = itemView.findViewById(R.id.tv_ysa)
        val mClickable: View = itemView.findViewById(R.id.v_clickable)
    }

    /**
     * The header holds three icon and title pairs. For each of three post actions (social, suggest
     * and conversation), it also holds both an enabled layout and a separate disabled card.
     */
    protected class HomeViewHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTitle: TextView = itemView.findViewById(R.id.tv_title)
        val mFirstIcon: AppCompatImageView = itemView.findViewById(R.id.aciv_first_icon)
        val mFirstTitle: TextView = itemView.findViewById(R.id.aciv_first_title)
        val mSecondIcon: AppCompatImageView = itemView.findViewById(R.id.aciv_second_icon)
        val mSecondTitle: TextView = itemView.findViewById(R.id.aciv_second_title)
        val mThirdIcon: AppCompatImageView = itemView.findViewById(R.id.aciv_third_icon)
        val mThirdTitle: TextView = itemView.findViewById(R.id.aciv_third_title)
        val mPostOnSocialDisabled: CardView = itemView.findViewById(R.id.cv_post_on_social_disabled)
        val mPostOnSocial: ConstraintLayout = itemView.findViewById(R.id.cl_post_on_social)
        val mPostOnSuggestDisabled: CardView = itemView.findViewById(R.id.cv_post_on_suggest_disabled)
        val mPostOnSuggest: ConstraintLayout = itemView.findViewById(R.id.cl_comment_on_post)
        val mStartConversationDisabled: CardView = itemView.findViewById(R.id.cv_start_conversation_disabled)
        val mStartConversation: ConstraintLayout = itemView.findViewById(R.id.cl_start_conversation)
    }

    /**
     * Two quick-action layouts, matching ADD_CONTACT_ID and SURPRISE_ID in the scope's
     * QuickActionID group.
     */
    protected class HomeViewQuickAction(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mAddContact: ConstraintLayout = itemView.findViewById(R.id.cl_quick_action_1)
        val mSurpriseMe: ConstraintLayout = itemView.findViewById(R.id.cl_quick_action_2)
    }

    /**
     * The experts and tools rows each wrap a nested RecyclerView, looked up by the same
     * rv_recyclerView id in their own layouts.
     */
    protected class HomeViewExperts(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mRecyclerView: RecyclerView = itemView.findViewById(R.id.rv_recyclerView)
    }

    protected class HomeViewTools(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mRecyclerView: RecyclerView = itemView.findViewById(R.id.rv_recyclerView)
    }
}
