/*
 * Drives a RecyclerView of team-preview rows held in one mutable list, where each row's fieldType
 * is both its view type and the branch that binds it: a team header, a collapsible members
 * section, or a single member. getItemViewType and onCreateViewHolder pick the holder from
 * fieldType, and onBindViewHolder fetches the row through getItem and sends it to one init method
 * per type. Expand and collapse state is stored on the row objects themselves, so click handlers
 * only flip a flag and call notifyItemChanged, and the next bind redraws from that flag. A section
 * row feeds its child rows into a nested adapter kept in its holder, and the add, delete and
 * update methods edit the list and send the matching notify call.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core.TeamMembersModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core.TeamMembersPresenter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core.TeamMembersUpdateActionModel

import io.reactivex.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.Locale

import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.UiUtils

import timber.log.Timber

/**
 * The presenter, model and update subject are handed to every section holder built in
 * onCreateViewHolder; the model also supplies the context for loading the team image.
 */
class TeamMembersAdapter constructor(private val mPresenter: TeamMembersPresenter,
                                     private val mModel: TeamMembersModel,
                                     var mItemUpdateAction: PublishSubject<TeamMembersUpdateActionModel>) : BaseTeamMembersAdapter() {

    private var mItems: MutableList<TeamMembersFieldItem> = ArrayList()

    @Synchronized
    public override fun setData(events: List<TeamMembersFieldItem>) {
        // Copying the incoming list means later changes to the caller's list do not reach the
        // adapter; the full refresh then rebinds every row.
        mItems = ArrayList(events)
        notifyDataSetChanged()
    }

    override fun clearData() {
        val count = this.itemCount
        if (count > 0) {
            // Clearing a subList view removes those elements from mItems itself; since count is
            // the full size, this empties the list, and the range notification covers all the old
            // rows.
            mItems.subList(0, count).clear()
            notifyItemRangeRemoved(0, count)
        }
    }

    // View types: 0 - team header, 1 - members section, 2 - single member
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> return TeamMembersHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_team_header, parent, false))
            1 -> return TeamMembersListViewHolder(mPresenter, mModel, mItemUpdateAction, LayoutInflater.from(parent.context).inflate(R.layout.view_members_section, parent, false))
            2 -> return TeamMemberViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_team_member, parent, false))
            else -> return EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_prospect_empty, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for an out-of-range position, so the bind is skipped instead of
        // failing.
        if (item == null) {
            return
        }
        // The casts rely on getItemViewType having returned this same fieldType for the position,
        // so the holder from onCreateViewHolder matches; any other fieldType got an
        // EmptyViewHolder and is left unbound.
        when (item.fieldType) {
            0 -> initTeamMembersHeaderHolder(holder as TeamMembersHeaderViewHolder, position)
            1 -> initTeamMembersListHolder(holder as TeamMembersListViewHolder, position)
            2 -> initTeamMemberHolder(holder as TeamMemberViewHolder, position)
        }
    }

    //  ================================================================================
    //  Holders configuration
    //  ================================================================================

    private fun initTeamMembersHeaderHolder(viewHolder: TeamMembersHeaderViewHolder, position: Int) {
        if (mItems.size < position) return
        val item = mItems[position]
        UiUtils.cleanUp(viewHolder.mAvatar)
        UiUtils.cleanUp(viewHolder.mTitle)
        UiUtils.cleanUp(viewHolder.mShowMore)

        val newTeamItem = item.teamItem

        val teamDescription = newTeamItem?.description
        if (RawTextUtils.isEmpty(teamDescription)) {
            viewHolder.mContainerDescription.visibility = View.GONE
        } else {
            viewHolder.mContainerDescription.visibility = View.VISIBLE
            viewHolder.mTeamDescription.text = teamDescription
            // A collapsed description shows at most 3 lines and an expanded one is unlimited; the
            // toggle's label follows the same flag.
            if (item.isDescriptionExpanded) {
                viewHolder.mShowMore.text = SingletonContext.getString(R.string.show_less)
                viewHolder.mTeamDescription.maxLines = Integer.MAX_VALUE
            } else {
                viewHolder.mShowMore.text = SingletonContext.getString(R.string.show_more)
                viewHolder.mTeamDescription.maxLines = 3
            }
            viewHolder.mShowMore.setOnClickListener(null)
            viewHolder.mShowMore.setOnClickListener {
                // The flag lives on the row object, so flipping it and rebinding this position
                // redraws the description in the other state, and the state is still there after
                // the row scrolls away and back.
                item.isDescriptionExpanded = !item.isDescriptionExpanded
                notifyItemChanged(position)
            }
        }

        viewHolder.mTitle.setText(item.teamItem?.name)
        val imageTarget = item.teamItem?.settings?.imageUrl

        // Without an image URL the avatar is hidden but keeps its space, and the initials view
        // shows the team name's first two characters: "Sales" gives "Sa", a one-character name
        // gives that character, and a null name gives an empty string.
        if (RawTextUtils.isEmpty(imageTarget)) {
            viewHolder.mAvatar.visibility = View.INVISIBLE
            viewHolder.mAvatarInitials.text = getTeamFirstTwoCharacters(item.teamItem?.name)
        } else {
            viewHolder.mAvatar.visibility = View.VISIBLE
            ImageUtility.load(mModel.getContext(), imageTarget, viewHolder.mAvatar, 2)
        }

        viewHolder.mCreatedBy.text = item.value

        // The createdOn string is parsed with this pattern and shown again as abbreviated month,
        // two-digit day and four-digit year in the device locale.
        val date = SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", newTeamItem?.createdOn)
        val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        val dateText = sdf.format(date)
        viewHolder.mCreatedOn.text = String.format("%s", dateText)
    }

    private fun initTeamMembersListHolder(viewHolder: TeamMembersListViewHolder, position: Int) {
        if (mItems.size < position) return
        val item = mItems[position]

        // The old listener is dropped before the nested list is rebound; a new one is attached at
        // the end of this method.
        viewHolder.mClickable.setOnClickListener(null)

        // The layout manager and adapter come from the holder and are reattached on every bind;
        // nested scrolling is turned off so the inner list takes no part in nested scrolling with
        // the outer list.
        viewHolder.mInnerProspectsList.layoutManager = viewHolder.mLinearLayoutManager
        viewHolder.mInnerProspectsList.setHasFixedSize(true)
        viewHolder.mInnerProspectsList.setItemViewCacheSize(AppScope.LIST_ITEMS_CASH_SIZE)
        viewHolder.mInnerProspectsList.isNestedScrollingEnabled = false
        viewHolder.mInnerProspectsList.adapter = viewHolder.mTeamMembersAdapter
        val advanced = item.prospectSectionsAdvanced
        // A null child list becomes an empty one, so a recycled holder never keeps the member rows
        // of the section it showed before.
        viewHolder.mTeamMembersAdapter.setData(advanced
                ?: ArrayList<TeamMembersFieldItem>())
        // A collapsed section hides the inner list as GONE, so it takes no space; the arrow icon
        // is matched to the same flag below.
        if (item.isExpanded) {
            viewHolder.mInnerProspectsList.visibility = View.VISIBLE
        } else {
            viewHolder.mInnerProspectsList.visibility = View.GONE
        }
        viewHolder.mTitle.text = item.title
        viewHolder.mMembersSize.text = item.value

        setExpandedViewStyle(viewHolder, item.isExpanded)

        // Tapping the section header flips isExpanded on the row and rebinds it, which switches
        // the inner list and the arrow together.
        viewHolder.mClickable.setOnClickListener {
            item.isExpanded = !item.isExpanded
            notifyItemChanged(position)
        }
    }

    private fun initTeamMemberHolder(viewHolder: TeamMemberViewHolder, position: Int) {
        if (mItems.size < position) return
        val item = mItems[position]
        viewHolder.mTitle.text = getMemberName(item.title)
        UiUtils.cleanUp(viewHolder.mAvatar)
        // Member rows never load an image: the avatar stays hidden and only the initials view is
        // shown.
        viewHolder.mAvatar.visibility = View.INVISIBLE
        viewHolder.mInitials.visibility = View.VISIBLE
        viewHolder.mInitials.text = getMemberFirstTwoCharacters(item.title)
        // The free marker shows only for rows flagged isFree and is removed from layout otherwise.
        viewHolder.mFree.visibility = if (item.isFree) View.VISIBLE else View.GONE
    }

    /**
     * Splits on single spaces and drops trailing empty pieces; with two or more words it keeps the
     * first two followed by a dot, so "Alpha Beta Gamma" gives "Alpha Beta.", one word comes back
     * as is, and an empty title gives an empty string.
     */
    private fun getMemberName(title: String): String {
        var memberName = ""
        if (!RawTextUtils.isEmpty(title)) {
            val values = title.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()

            if (values.size >= 2) {
                memberName = values[0] + " " + values[1] + "."
            } else if (values.size == 1) {
                memberName = values[0] + ""
            }
        }
        return memberName
    }

    private fun getTeamFirstTwoCharacters(name: String?): String {
        return if (RawTextUtils.isEmpty(name)) {
            ""
        } else if (name!!.length >= 2) {
            name.substring(0, 2)
        } else {
            name.substring(0, 1)
        }
    }

    /**
     * Builds space-separated initials from at most two words; any exception while indexing
     * characters is caught and printed, and the method then returns the empty string.
     */
    private fun getMemberFirstTwoCharacters(personDisplayName: String): String {
        var personFirstTwoCharacters = ""
        try {
            if (!RawTextUtils.isEmpty(personDisplayName)) {
                val values = personDisplayName.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()
                val maxSymbols = 2
                var validLength = maxSymbols

                // With more than two pieces, the empty pieces left by repeated spaces are skipped
                // and the loop stops after two initials, so "Alpha  Beta Gamma" gives "A B".
                if (values.size > maxSymbols) {
                    val sb = StringBuilder()
                    for (value in values) {
                        if (!RawTextUtils.isEmpty(value)) {
                            validLength--
                            if (sb.isNotEmpty()) {
                                sb.append(" ")
                            }
                            sb.append(value[0])
                            if (validLength == 0) {
                                break
                            }
                        }
                    }
                    return sb.toString()

                } else if (values.size == maxSymbols) {
                    // Exactly two pieces take each first character directly, so "Alpha Beta" gives
                    // "A B"; a leading space as in " Beta" makes the first piece empty, the index
                    // throws, and the catch leaves the result empty.
                    personFirstTwoCharacters = values[0][0].toString() + " " + values[1][0] + ""

                } else if (values.size == 1) {
                    personFirstTwoCharacters = values[0][0].toString() + ""
                }
            }
        } catch (ignored: Throwable) {
            ignored.printStackTrace()
        }

        return personFirstTwoCharacters
    }

    //  ================================================================================
    //  Utils
    //  ================================================================================
    private fun setExpandedViewStyle(viewHolder: TeamMembersListViewHolder, needExpand: Boolean) {
        // Down arrow for an expanded section, right arrow for a collapsed one.
        if (needExpand) {
            viewHolder.mStateIdentityImageView.setImageResource(R.drawable
                    .arrow_bottom)
        } else {
            viewHolder.mStateIdentityImageView.setImageResource(R.drawable.arrow_right)
        }
    }

    //  ================================================================================
    //  List data manipulation
    //  ================================================================================

    public override fun getItemViewType(position: Int): Int {
        // Unlike getItem, this indexes directly and throws for an out-of-range position.
        return mItems[position].fieldType
    }

    public override fun getItem(position: Int): TeamMembersFieldItem? {
        try {
            return mItems[position]
        } catch (e: IndexOutOfBoundsException) {
            Timber.d(e)
        }

        return null
    }

    public override fun getItems(): List<TeamMembersFieldItem> {
        // Returns the backing list itself rather than a copy, so it reflects every later edit made
        // through this adapter.
        return mItems
    }

    public override fun getItemCount(): Int {
        return mItems.size
    }

    public override fun addItem(event: TeamMembersFieldItem) {
        // add on this list always returns true, so every append triggers a full refresh rather
        // than a single insert notification.
        if (mItems.add(event)) {
            notifyDataSetChanged()
        }
    }

    @Synchronized
    public override fun addFirst(event: TeamMembersFieldItem) {
        // Inserting at 0 shifts every existing row down by one, which notifyItemInserted(0)
        // reports to RecyclerView.
        mItems.add(0, event)
        notifyItemInserted(0)
    }


    public override fun addLast(event: TeamMembersFieldItem) {
        val itemsCount = this.itemCount
        // itemCount equals the list size, so this appends and reports the insert at the old size:
        // 4 rows become 5 with position 4 inserted.
        mItems.add(itemsCount, event)
        notifyItemInserted(itemsCount)
    }

    override fun addItem(event: TeamMembersFieldItem, position: Int) {
        try {
            // A position below 0 or above the size throws; the exception is swallowed, so nothing
            // is inserted or notified.
            mItems.add(position, event)
            notifyItemInserted(position)
        } catch (ignored: IndexOutOfBoundsException) {
        }

    }

    public override fun deleteItem(event: TeamMembersFieldItem) {
        // The index is read before removal because notifyItemRemoved needs the slot the row held;
        // only the first equal row is removed, and a row that is not in the list leaves both list
        // and views untouched.
        val position = mItems.indexOf(event)
        if (mItems.remove(event)) {
            notifyItemRemoved(position)
        }
    }

    fun updateItem(card: TeamMembersFieldItem) {
        // TeamMembersFieldItem does not override equals, so indexOf finds only this same instance;
        // the call stores it again and rebinds its row after its fields were changed in place.
        val position = mItems.indexOf(card)
        if (position != -1) {
            mItems[position] = card
            notifyItemChanged(position)
        }
    }
}
