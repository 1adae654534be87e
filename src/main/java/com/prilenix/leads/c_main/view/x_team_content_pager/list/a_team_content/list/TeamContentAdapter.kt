/*
 * Lists Team items as cards showing each team's image and name, and forwards a tapped team to the
 * PublishSubject passed in. Every mutating method edits mItems and then issues the matching
 * RecyclerView notification, from a single insert to a full refresh.
 */
package com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.UiUtils

class TeamContentAdapter(itemClicks: PublishSubject<Team>) : BaseTeamContentAdapter() {
    override var mItems: MutableList<Team> = mutableListOf()

    private val mItemClicks: PublishSubject<Team> = itemClicks
    private var mContext: Context? = null

    init {
        mItems = mutableListOf()
    }

    override fun setData(items: MutableList<Team>) {
        // The adapter now holds the caller's own list object; edits made to it elsewhere reach the
        // adapter unannounced.
        mItems = items
        notifyDataSetChanged()
    }

    override fun clearData() {
        val size = mItems.size
        if (size > 0) {
            (0 until size).forEach { mItems.removeAt(0) }
            notifyItemRangeRemoved(0, size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardContentViewHolder {
        // Stored for image loading in onBindViewHolder, which only runs on a holder that was
        // created here first.
        this.mContext = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_card_content, parent, false)
        return CardContentViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CardContentViewHolder && mItems.size > position) {
            val model = mItems[position]

            UiUtils.cleanUp(holder.image)

            // When isDefaultAvatar is true, a fixed placeholder image is loaded instead of the
            // team's own image.
            if (model.isDefaultAvatar(model.imageUrl ?: "")) {
                ImageUtility.load(mContext, "https://storage.example/team-files/empty_team.png", holder.image, 2)
            } else {
                ImageUtility.load(mContext, model.imageUrl, holder.image, 2)
            }

            holder.description.text = model.name
            holder.click.setOnClickListener { mItemClicks.onNext(model) }
        }
    }

    override fun getItem(position: Int): Any = mItems[position]

    override fun getItemCount(): Int = mItems.size

    override fun addItem(organizationDetails: Team) {
        if (mItems.add(organizationDetails)) {
            notifyDataSetChanged()
        }
    }

    override fun addLast(organizationDetails: Team) {
        mItems.let { mItems ->
            val entries = this.itemCount
            // Inserting at itemCount appends, so a list of 5 gets the new team at index 5.
            mItems.add(entries, organizationDetails)
            notifyItemInserted(entries)
        }
    }

    override fun addFirst(organizationDetails: Team) {
        mItems.let {
            it.add(0, organizationDetails)
            notifyItemInserted(0)
        }
    }

    override fun addItem(organizationDetails: Team, position: Int) {
        // An out-of-range position throws inside add, is swallowed here, and leaves both the list
        // and the view untouched.
        try {
            mItems.let { mItems ->
                mItems.add(position, organizationDetails)
                notifyItemInserted(position)
            }
        } catch (e: IndexOutOfBoundsException) {
        }

    }

    override fun deleteItem(organizationDetails: Team) {
        // Only the first team equal to the argument is removed, and a full refresh follows only if
        // one was found.
        if (mItems.remove(organizationDetails)) {
            notifyDataSetChanged()
        }
    }
}
