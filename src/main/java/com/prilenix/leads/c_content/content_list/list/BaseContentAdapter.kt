/*
 * Defines the contract for an adapter listing TeamSection items in a RecyclerView, plus the card
 * holder each section is drawn into. Subclasses own the item list and must add, insert, remove and
 * clear items through these methods. The load-more behaviour comes from BaseLoadMoreAdapter.
 */
package com.prilenix.leads.c_content.content_list.list

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamSection
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter

/**
 * Base TeamSection Content Adapter
 */
@Suppress("PropertyName")
abstract class BaseContentAdapter : BaseLoadMoreAdapter() {


    /**
     * Subclasses own this list and must keep it in step with the notify calls they send.
     */
    abstract val mItems: MutableList<TeamSection>

    abstract fun setData(items: MutableList<TeamSection>)

    abstract fun clearData()

    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * Returns a nullable value so an implementation can answer null for an out-of-range position
     * instead of throwing.
     */
    abstract fun getItem(position: Int): Any?

    abstract fun addItem(item: TeamSection)

    abstract fun addFirst(item: TeamSection)

    abstract fun addLast(item: TeamSection)

    abstract fun addItem(item: TeamSection, position: Int)

    abstract fun deleteItem(item: TeamSection)

    /**
     * Holds one section card: its title, two description views and the RecyclerView that holds the
     * section's content grid. The views are looked up once, when the holder is made.
     */
    protected class CardViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mCardView: CardView = itemView.findViewById(R.id.base)
        val mTitle: TextView = itemView.findViewById(R.id.content_header_title)
        val mDescriptionEmpty: TextView = itemView.findViewById(R.id.content_header_description_empty)
        val mDescription: TextView = itemView.findViewById(R.id.content_header_description)
        val mGridList: RecyclerView = itemView.findViewById(R.id.content_grid_list)
    }

}
