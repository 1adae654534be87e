/*
 * RecyclerView adapter that shows Domain rows, each with a logo loaded through ImageUtility and a
 * name, and reports taps to an ItemClickListener. Data changes only by full replacement in addAll
 * or full removal in clearData. Binding reads from that same list. Item ids and view types both
 * equal the row position.
 */
package com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.account.domain.Domain
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter
import kom.raw.base_app.utilits.ImageUtility

class FindOrganizationAdapter(listener: ItemClickListener, context: Context) : BaseLoadMoreAdapter() {

    private val mItems: MutableList<Domain> = mutableListOf()
    private val mContext: Context = context
    private val mClickListener: ItemClickListener = listener

    init {
        // Stable ids come from getItemId, which returns the position, so an id follows a slot and
        // not a particular Domain.
        setHasStableIds(true)
    }

    /**
     * Replaces all rows and redraws the whole list. Because of the !!, a null argument throws
     * NullPointerException after the old rows have already been cleared.
     */
    fun addAll(lst: List<Domain>?) {
        mItems.clear()
        mItems.addAll(lst!!)
        notifyDataSetChanged()
    }

    /**
     * Removes every row and reports the change as a single range removal. Does nothing when the
     * list is already empty.
     */
    fun clearData() {
        val size: Int = mItems.size
        if (size > 0) {
            mItems.subList(0, size).clear()
            notifyItemRangeRemoved(0, size)
        }
    }




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_org_item, parent, false)
        return CardViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CardViewHolder) {
            // Skips binding when the position is past the end of the list.
            if (mItems.size > position) {
                val item = mItems[position]
                val urlPhoto = item.logoUrl
                ImageUtility.load(mContext, urlPhoto, holder.icon, 2)
                holder.itemTextViewTop.text = item.name

                // Each bind installs a new click listener that captures this position's Domain, so
                // a rebound holder reports its current item.
                holder.itemView.setOnClickListener(null)
                holder.itemView.setOnClickListener { mClickListener.onClick(item) }
            }
        }
    }

    /**
     * Returns the Domain at the position, or null when the index is out of range, because the
     * exception is caught.
     */
    fun getItem(position: Int): Any? {
        return try {
            mItems[position]
        } catch (e: Throwable) {
            null
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position gets its own view type, while onCreateViewHolder ignores the type and
     * inflates the same layout. RecyclerView reuses a holder only for a matching view type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: AppCompatImageView = view.findViewById(R.id.iv_avatar)
        val itemTextViewTop: TextView = view.findViewById(R.id.item_text_top)
    }

}
