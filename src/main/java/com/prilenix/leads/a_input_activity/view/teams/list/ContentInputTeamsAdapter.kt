/*
 * Shows the team list in a RecyclerView. Each row gets the team name, plus either an image or
 * initials, a check mark for the team whose id matches the selected id in
 * ContentInputServiceModel, and a leader badge. A click writes the team id into that model,
 * redraws every row, flashes the row background for one second and emits the item on the
 * PublishSubject. setData supplies both the model and the list, and the list is kept by reference,
 * not copied. The add, delete and clear methods change that same list and then notify the
 * RecyclerView.
 */
package com.prilenix.leads.a_input_activity.view.teams.list

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamItem
import com.prilenix.leads.a_input_activity.core.ContentInputServiceModel

import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.UiUtils

class ContentInputTeamsAdapter(mItemClicks: PublishSubject<NewTeamItem>) :
    BaseContentInputTeamsAdapter() {

    private var mContext: Context? = null
    private val mItemClicks: PublishSubject<NewTeamItem> = mItemClicks
    private var mModel: ContentInputServiceModel? = null
    private var mItems: MutableList<NewTeamItem> = ArrayList()
    override fun getMItems(): MutableList<NewTeamItem> = mItems
    fun setMItems(mItems: MutableList<NewTeamItem>) {
        this.mItems = mItems
    }
    /**
     * This flag is false until a row is clicked and is reset by setData and clearData; while it is
     * false, binding leaves selectedBackground untouched.
     */
    private var isNotifyClick = false

    override fun setData(model: ContentInputServiceModel, items: MutableList<NewTeamItem>) {
        mModel = model
        setMItems(items)
        isNotifyClick = false
        notifyDataSetChanged()
    }

    override fun clearData() {
        isNotifyClick = false
        // The size is read before the loop, so notifyItemRangeRemoved gets the original count; for
        // example, three items mean three removals at index 0, then a range of (0, 3).
        val size: Int = getMItems().size
        if (size > 0) {
            for (i in 0 until size) {
                getMItems().removeAt(0)
            }
            notifyItemRangeRemoved(0, size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
        // The context is kept for ImageUtility.load when rows are bound.
        mContext = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_team, parent, false)
        return TeamViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position at or past the list size leaves the holder as it was.
        if (holder is TeamViewHolder && getMItems().size > position) {
            val item = getMItems()[position]
            UiUtils.cleanUp(holder.image)
            holder.description.text = item?.name
            // With no image URL, the first characters of the name fill teamInitials; with a URL,
            // only the image is loaded.
            if (item?.settings?.imageUrl == null) {
                holder.teamInitials.text = getFirstTwoCharacters(item?.name)
            } else {
                item.settings?.imageUrl?.let { imageUrl ->
                    ImageUtility.load(mContext,
                        imageUrl, holder.image, 2)
                }
            }

            // The check mark shows only on the row whose id equals the model's selected id.
            if (mModel?.getSelectedTeamIdValue() == item?.id) {
                holder.checkIdentity.visibility = View.VISIBLE
            } else {
                holder.checkIdentity.visibility = View.GONE
            }

            if (item != null) {
                // The comparison with true treats a null flag as not owned.
                if (item.isOwnedByCurrentServiceAccount == true) {
                    holder.leaderIdentity.visibility = View.VISIBLE
                } else {
                    holder.leaderIdentity.visibility = View.GONE
                }
            }

            if (isNotifyClick) {
                if (mModel?.getSelectedTeamIdValue() != item?.id) {
                    holder.selectedBackground.visibility = View.GONE
                } else {
                    holder.selectedBackground.visibility = View.VISIBLE
                }
            }

            // The listener is replaced on every bind, so a reused holder reacts only for the item
            // it now shows.
            holder.click.setOnClickListener(null)
            holder.click.setOnClickListener {
                // A missing id is stored as -1, and the full refresh makes every row check the
                // check mark and background again. The background is hidden on the main thread
                // after 1000 ms, with any throwable from that swallowed, and the clicked item is
                // then pushed to subscribers.
                isNotifyClick = true

                mModel?.setSelectedTeamIDValue((item?.id ?: -1))
                holder.selectedBackground.visibility = View.VISIBLE
                notifyDataSetChanged()
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        holder.selectedBackground.visibility = View.GONE
                    } catch (ex: Throwable) {
                    }
                }, 1000L
                )
                mItemClicks.onNext(item)
            }

        }
    }

    /**
     * Returns "Al" for "Alex" and "J" for "J", and returns an empty string when
     * RawTextUtils.isEmpty reports the name empty.
     */
    private fun getFirstTwoCharacters(name: String?): String {
        return when {
            RawTextUtils.isEmpty(name) -> {
                ""
            }
            name!!.length >= 2 -> {
                name.substring(0, 2)
            }
            else -> {
                name.substring(0, 1)
            }
        }
    }

    override fun getItem(position: Int): Any? {
        // Reads the list directly, so the position must lie within 0 until itemCount.
        return getMItems()[position]
    }

    override fun getItemCount(): Int {
        return getMItems().size
    }

    override fun addItem(organizationDetails: NewTeamItem) {
        val addItem = getMItems().add(organizationDetails)
        if (addItem) {
            notifyDataSetChanged()
        }
    }

    override fun addLast(organizationDetails: NewTeamItem) {
        // Using itemCount as the index inserts at the end, so only that one row is announced.
        val position = itemCount
        getMItems().add(position, organizationDetails)
        notifyItemInserted(position)
    }

    override fun addFirst(organizationDetails: NewTeamItem) {
        getMItems().add(0, organizationDetails)
        notifyItemInserted(0)
    }

    override fun addItem(organizationDetails: NewTeamItem, position: Int) {
        // An out-of-range position makes add throw before the notify, so the list and the view
        // stay unchanged.
        try {
            getMItems().add(position, organizationDetails)
            notifyItemInserted(position)
        } catch (ex: IndexOutOfBoundsException) {

        }
    }

    override fun deleteItem(organizationDetails: NewTeamItem) {
        // Removes the first element equal to the argument and refreshes only if something was
        // removed.
        val removeItem = getMItems().remove(organizationDetails)
        if (removeItem) {
            notifyDataSetChanged()
        }
    }

}
