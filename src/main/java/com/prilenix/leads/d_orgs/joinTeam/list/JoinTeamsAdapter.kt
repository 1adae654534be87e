/*
 * Shows teams as RecyclerView cards, each with an image, a name and an optional member status, and
 * reports row taps through ItemClickListener. The cards come from a private list: addAll replaces
 * its contents and redraws everything, while clearData empties it with a range-removal notice.
 * Item ids and view types are both the position itself.
 */
package com.prilenix.leads.d_orgs.joinTeam.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContainer
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter
import com.prilenix.leads.d_orgs.joinTeam.dagger.JoinTeamScope
import java.util.ArrayList
import java.util.Locale
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils

class JoinTeamsAdapter(
        listener: ItemClickListener,
        context: Context
) : BaseLoadMoreAdapter() {
    /**
     * Backing list for the rows; bind, getItem and getItemCount all index into it by position.
     */
    private val mItems = ArrayList<TeamContainer>()
    private val mContext: Context = context
    private val mClickListener = listener

    init {
        this.setHasStableIds(true)
    }

    /**
     * Clears first, so a null argument throws at the !! after the old items are gone and before
     * any change notice is sent.
     */
    fun addAll(lst: List<TeamContainer>?) {
        mItems.clear()
        mItems.addAll(lst!!)
        notifyDataSetChanged()
    }

    /**
     * For 5 items this clears indices 0 to 4 and sends notifyItemRangeRemoved(0, 5); an empty list
     * sends nothing.
     */
    fun clearData() {
        (mItems.size).let {
            if (it > 0) {
                mItems.subList(0, it).clear()
                notifyItemRangeRemoved(0, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_holder_org_item, parent, false)
        return CardViewHolder(view)
    }

    /**
     * Other holder types are ignored, and a position past the end leaves the holder as it was.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is CardViewHolder) {
            return
        }
        if (mItems.size > position) {
            val container = mItems[position]

            ImageUtility.load(
                    mContext,
                    container.team?.imageUrl,
                    holder.icon,
                    2
            )

            // A null team or name still sets text, because toString on a null receiver yields
            // "null".
            holder.itemTextViewTop.text = container.team?.name.toString()
            // The status line shows only if the status is non-empty and differs from
            // TEAM_STATUS_NONE ignoring case in the default locale: "Member" is shown, "NONE"
            // hides it. Every branch sets the same click listener.
            if (!RawTextUtils.isEmpty(container.memberStatus)) {
                var s: String? = container.memberStatus?.lowercase(Locale.getDefault())
                if (s != JoinTeamScope.TEAM_STATUS_NONE.lowercase(Locale.getDefault())) {
                    holder.itemTextViewBot.visibility = View.VISIBLE
                    holder.itemTextViewBot.text = container.memberStatus.toString()
                    holder.itemView.setOnClickListener {
                        mClickListener.onClick(container)
                    }
                } else {
                    holder.itemTextViewBot.visibility = View.GONE
                    holder.itemView.setOnClickListener {
                        mClickListener.onClick(container)
                    }
                }
            } else {
                holder.itemTextViewBot.visibility = View.GONE
                holder.itemView.setOnClickListener {
                    mClickListener.onClick(container)
                }
            }
        }
    }

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    fun getItem(position: Int): Any? {
        return try {
            mItems[position]
        } catch (ex: Throwable) {
            null
        }
    }

    override fun getItemCount() = mItems.size

    /**
     * Ids equal positions, so a stable id belongs to a slot, not to a team.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * Each position is its own view type, so a holder is reused only for the same position.
     */
    override fun getItemViewType(position: Int) = position

    class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: AppCompatImageView = view.findViewById(R.id.iv_avatar)
        val itemTextViewTop: TextView = view.findViewById(R.id.item_text_top)
        val itemTextViewBot: TextView = view.findViewById(R.id.item_text_bottom)
    }
}
