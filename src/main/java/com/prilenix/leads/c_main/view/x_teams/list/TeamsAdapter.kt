/*
 * Shows teams in a RecyclerView, marks the selected team with a check and teams owned by the
 * current service account with a leader icon, and reports taps. setData supplies the TeamsModel,
 * whose selected team id decides which row shows the check. A tap stores the new id in the model
 * and redraws every row. It then shows a highlight on the tapped row for one second and emits the
 * item on the PublishSubject passed in at construction. The flag isNotifyClick is reset by setData
 * and clearData and set by a tap, so only binds that follow a tap touch the highlight.
 */
package com.prilenix.leads.c_main.view.x_teams.list

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamItem
import com.prilenix.leads.c_main.view.x_teams.core.TeamsModel
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.UiUtils

class TeamsAdapter(itemClicks: PublishSubject<NewTeamItem>) : BaseTeamsAdapter() {

    override var mItems: MutableList<NewTeamItem> = ArrayList()
    private var mModel: TeamsModel? = null
    private var mContext: Context? = null
    private val mItemClicks: PublishSubject<NewTeamItem>
    private var isNotifyClick = false

    init {
        mItems = ArrayList()
        mItemClicks = itemClicks
    }

    override fun setData(model: TeamsModel, items: List<NewTeamItem>) {
        mModel = model
        // The adapter keeps the caller's list object itself, so later add and remove calls change
        // that same list.
        mItems = items as MutableList<NewTeamItem>
        isNotifyClick = false
        this@TeamsAdapter.notifyDataSetChanged()
    }

    override fun clearData() {
        isNotifyClick = false
        var i: Int
        // Removes from index 0 once for each item, then sends one range notice. For example, with
        // 3 items there are three removeAt(0) calls, then notifyItemRangeRemoved(0, 3). An empty
        // list sends no notice.
        var clearedItemsCount: Int = mItems.size
        if (clearedItemsCount > 0) {
            i = 0
            while (i < clearedItemsCount) {
                mItems.removeAt(0)
                i++
            }
            notifyItemRangeRemoved(0, clearedItemsCount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
        // The parent's context is kept so that later binds can load images with it.
        mContext = parent.context
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_team, parent, false)
        return TeamViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TeamViewHolder) {
            // A position past the end of the list leaves the holder unchanged.
            if (mItems.size <= position) {
                return
            }

            val item: NewTeamItem = mItems[position]
            UiUtils.cleanUp(holder.image)
            holder.description.text = item.name

            // Without an image URL, up to two leading characters of the name are shown instead:
            // "Sales" gives "Sa" and "X" gives "X".
            if (item.settings?.imageUrl == null) {
                holder.teamInitials.text = getFirstTwoCharacters(item.name)
            } else
                ImageUtility.load(mContext, item.settings?.imageUrl!!, holder.image, 2)

            if (mModel?.selectedTeamIdValue == item.id) {
                holder.checkIdentity.visibility = View.VISIBLE
            } else {
                holder.checkIdentity.visibility = View.GONE
            }

            // Comparing with true makes a null ownership flag hide the leader icon.
            if (item.isOwnedByCurrentServiceAccount == true) {
                holder.leaderIdentity.visibility = View.VISIBLE
            } else {
                holder.leaderIdentity.visibility = View.GONE
            }

            // Before any tap, the highlight view keeps whatever visibility it was inflated or
            // recycled with.
            if (isNotifyClick) {
                if (mModel?.selectedTeamIdValue == item.id)
                    holder.selectedBackground.visibility = View.VISIBLE
                else
                    holder.selectedBackground.visibility = View.GONE
            }
            // Clears the listener carried over from the holder's previous item before attaching
            // one for this item.
            holder.click.setOnClickListener(null)
            holder.click.setOnClickListener {
                isNotifyClick = true
                // A team without an id is stored as the selected id -1.
                mModel?.setSelectedTeamIDValue(item.id ?: -1)
                holder.selectedBackground.visibility = View.VISIBLE
                // Rebinds all rows. Because isNotifyClick is now true, only the row whose id
                // matches the new selection gets the check and the highlight.
                notifyDataSetChanged()
                // Hide the selection highlight again after a short delay
                Handler(Looper.getMainLooper()).postDelayed({
                    // After 1000 ms the holder may already show another item, and any Throwable
                    // raised here is swallowed.
                    try {
                        holder.selectedBackground.visibility = View.GONE
                    } catch (ignored: Throwable) {
                    }
                }, 1000)
                mItemClicks.onNext(item)
            }
        }
    }

    /**
     * Returns an empty string for an empty name, and otherwise the first two characters, or the
     * only one.
     */
    private fun getFirstTwoCharacters(name: String?): String {
        if (RawTextUtils.isEmpty(name)) return ""

        return if (name!!.length >= 2) {
            name.substring(0, 2)
        } else {
            name.substring(0, 1)
        }
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Any {
        return mItems[position]
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun addItem(organizationDetails: NewTeamItem) {
        // Appends the item, then redraws the whole list rather than sending a single insert
        // notice.
        if (mItems.add(organizationDetails)) {
            notifyDataSetChanged()
        }
    }

    override fun addLast(organizationDetails: NewTeamItem) {
        // itemCount equals mItems.size, so with 4 items the new one goes in at index 4, the end.
        val savedNewItemPos: Int = itemCount
        mItems.add(savedNewItemPos, organizationDetails)
        notifyItemInserted(savedNewItemPos)
    }

    override fun addFirst(organizationDetails: NewTeamItem) {
        mItems.add(0, organizationDetails)
        notifyItemInserted(0)
    }

    override fun addItem(organizationDetails: NewTeamItem, position: Int) {
        // A position below 0 or above the list size is ignored without any notice.
        try {
            mItems.add(position, organizationDetails)
            notifyItemInserted(position)
        } catch (e: IndexOutOfBoundsException) {
        }
    }

    override fun deleteItem(organizationDetails: NewTeamItem) {
        // Removes the first item that equals this one, and redraws only if such an item was found.
        if (mItems.remove(organizationDetails)) {
            notifyDataSetChanged()
        }
    }
}
