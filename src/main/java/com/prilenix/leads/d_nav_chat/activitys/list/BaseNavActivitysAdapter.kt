/*
 * Declares the list operations and view holders shared by the navigation activity adapters. A
 * concrete subclass holds the items and keeps the RecyclerView in step through its notify calls.
 * It also maps each item's type to one of the four holder classes here, which a holder's view must
 * match.
 */
package com.prilenix.leads.d_nav_chat.activitys.list

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R

abstract class BaseNavActivitysAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun setData(events: List<NavActivitysFieldItem>, navID: Int)
    abstract fun getItem(position: Int): Any?
    abstract fun getItems(): List<NavActivitysFieldItem>
    abstract fun addItem(event: NavActivitysFieldItem)
    abstract fun addItem(event: NavActivitysFieldItem, position: Int)
    abstract fun deleteItem(event: NavActivitysFieldItem)
    abstract fun addFirst(event: NavActivitysFieldItem)
    abstract fun addLast(event: NavActivitysFieldItem)
    abstract fun clearData()
    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * Header and footer holders keep no view references, since their layouts are inflated but have
     * nothing bound.
     */
    protected class NavActivitiesHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    protected class NavActivitiesFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    /**
     * Caches the row's views once, so rebinding a recycled holder skips repeated findViewById
     * lookups.
     */
    protected class NavActivityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mActiveProfile: TextView = itemView.findViewById(R.id.tv_activeProfile)
        val mActivities: TextView = itemView.findViewById(R.id.tv_activities)
        val mLeads: TextView = itemView.findViewById(R.id.tv_leads)
        val mDivider: View = itemView.findViewById(R.id.v_divider)
        val mClickable: View = itemView.findViewById(R.id.v_clickable)
    }

    protected class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTitle: TextView = itemView.findViewById(R.id.tv_emptyTitle)
    }

}
