/*
 * Shows team sections in a RecyclerView, each as a card with a title, a description and a nested
 * grid of its content items. Each bind first resets the recycled holder. It then shows either the
 * empty-state description, when no content item has a listed type, or the normal description and a
 * newly built grid adapter fed with all of the section's contents. Every nested grid adapter gets
 * the same PublishSubject, so clicks from all sections reach one stream. The ContentModel only
 * supplies the context for the grid layout.
 */
package com.prilenix.leads.c_content.content_list.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContent
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamSection
import com.prilenix.leads.c_content.content_list.core.ContentModel
import com.prilenix.leads.c_content.content_list.dagger.ContentScope
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.UiUtils

/**
 * Team sections adapter, each section with a nested content grid
 */
class DragDropContentAdapter(private val mItemInsideClicks: PublishSubject<SendContentListItemModel>, private val mModel: ContentModel, private val mSuperItemSizeX: Int) : BaseContentAdapter() {

    /**
     * setData stores the caller's list itself, not a copy, so later adds and clears also change
     * that caller's list.
     */
    override var mItems: MutableList<TeamSection> = mutableListOf()

    override fun setData(items: MutableList<TeamSection>) {
        mItems = items
        notifyDataSetChanged()
    }

    override fun clearData() {
        val size = mItems.size
        if (size > 0) {
            // The list is cleared in place, and the removed range is reported as a range so
            // RecyclerView can animate it. An empty list sends no notification.
            mItems.subList(0, size).clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_team_content, parent, false)
        return CardViewHolder(view)
    }

    /**
     * Holders are recycled, so every view is reset before binding. Otherwise text or visibility
     * from an earlier section could show on this one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CardViewHolder) {
            UiUtils.cleanUp(holder.mTitle)
            UiUtils.cleanUp(holder.mDescription)
            UiUtils.cleanUp(holder.mDescriptionEmpty)
            holder.mGridList.visibility = View.GONE
            holder.mDescription.visibility = View.GONE
            holder.mDescriptionEmpty.visibility = View.GONE

            // A position past the list's end leaves the card blank rather than throwing.
            if (mItems.size > position) {
                val item = mItems[position]
                //title
                if (!RawTextUtils.isEmpty(item.getName())) {
                    // If the name is empty, the title keeps whatever text cleanUp left.
                    holder.mTitle.text = item.getName()
                }

                // The empty-state branch is also taken when contents exist but none has a listed
                // type. For example, a section with only SharableImage items shows
                // mDescriptionEmpty and no grid.
                if (item.getContents().isEmpty() || !isExistValidItems(item.getContents())) {
                    if (!RawTextUtils.isEmpty(item.getDescription())) {
                        holder.mDescriptionEmpty.text = item.getDescription()
                        holder.mDescriptionEmpty.visibility = View.VISIBLE
                    }
                } else {
                    //description
                    if (!RawTextUtils.isEmpty(item.getDescription())) {
                        holder.mDescription.text = item.getDescription()
                        holder.mDescription.visibility = View.VISIBLE
                    }
                    initPowerUpsMenu(holder.mGridList, mModel, item)
                    holder.mGridList.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Returns true if at least one item's type is Website, Email, ExternalContent or
     * SocialMarketing. An empty list returns false.
     */
    private fun isExistValidItems(contentItems: ArrayList<TeamContent>): Boolean {
        var isExist = false
        for (content in contentItems) {
            when (content.getType()) {
                ContentScope.InsideContentFileType.FILE_TYPE_WEBSITE, ContentScope.InsideContentFileType.FILE_TYPE_EMAIL, ContentScope.InsideContentFileType.FILE_TYPE_FILE_OR_URL, ContentScope.InsideContentFileType.SOCIAL_MARKETING_ITEM -> isExist = true
            }
        }
        return isExist
    }

    //content
    private fun initPowerUpsMenu(recyclerView: RecyclerView, model: ContentModel, contentSection: TeamSection) {
        // A new grid adapter is built on every bind, so a recycled holder never keeps the previous
        // section's items.
        val adapter = GridTeamContentAdapter(mSuperItemSizeX, mItemInsideClicks)
        recyclerView.layoutManager = GridLayoutManager(model.context, ContentScope.SPAN_COUNT)
        // The grid's height depends on how many items the section has, so it is not marked as
        // fixed size.
        recyclerView.setHasFixedSize(false)
        recyclerView.adapter = adapter
        // Nested scrolling is off so the outer list handles scrolling and the grid only lays out
        // its cells.
        recyclerView.isNestedScrollingEnabled = false
        adapter.setData(contentSection.getContents())
    }

    /**
     * An out-of-range position returns null instead of throwing.
     */
    override fun getItem(position: Int): Any? {
        var item: TeamSection? = null
        try {
            item = mItems[position]
        } catch (e: IndexOutOfBoundsException) {
        }
        return item
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun addItem(item: TeamSection) {
        // Appending redraws the whole list rather than sending an insertion notification.
        if (mItems.add(item)) {
            notifyDataSetChanged()
        }
    }

    override fun addFirst(item: TeamSection) {
        mItems.add(0, item)
        notifyItemInserted(0)
    }

    override fun addLast(item: TeamSection) {
        // itemCount equals mItems.size, so this appends, and the new index is reported as
        // inserted.
        val position = itemCount
        mItems.add(position, item)
        notifyItemInserted(position)
    }

    override fun addItem(item: TeamSection, position: Int) {
        // A position outside 0 to size throws inside add. The exception is swallowed, so nothing
        // is inserted or reported.
        try {
            mItems.add(position, item)
            notifyItemInserted(position)
        } catch (e: IndexOutOfBoundsException) {
        }
    }

    override fun deleteItem(item: TeamSection) {
        // The index is read before removal, because the item is no longer found afterwards. If the
        // item is absent, remove returns false and nothing is reported.
        val position = mItems.indexOf(item)
        if (mItems.remove(item)) {
            notifyItemRemoved(position)
        }
    }
}
