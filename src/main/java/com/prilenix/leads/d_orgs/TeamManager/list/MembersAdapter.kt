/*
 * Shows a paged list of team members in a RecyclerView. Each card shows an avatar or initials, a
 * nickname, a username and a chat icon. setData appends each page to the current list, and
 * clearData empties it. Taps on the chat icon are pushed into the supplied PublishSubject, and the
 * model decides which row belongs to the current user. Binding reads the isTeamMember flag, so
 * setIsTeamMember must be set before rows are bound for chat icons to appear.
 */
package com.prilenix.leads.d_orgs.TeamManager.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.organization.team_members.NewTeamMember
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter
import com.prilenix.leads.d_orgs.TeamManager.core.TeamManagerModel

import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.view.custom.RoundedImageWithTextView

class MembersAdapter(listener: PublishSubject<NewTeamMember>, context: Context, model: TeamManagerModel) : BaseLoadMoreAdapter() {
    /**
     * Set by setData; once true, the final row shows its bottom padding view.
     */
    private var mIsLast = false
    /**
     * Chat icons appear only while this is true; rows bound while it is false hide them.
     */
    private var mIsTeamMember = false

    /**
     * Entries may be typed nullable, but onBindViewHolder applies !! to each bound entry, so every
     * entry that gets bound must be non-null.
     */
    private var mItems: MutableList<NewTeamMember?> = mutableListOf()
    private val mModel: com.prilenix.leads.d_orgs.TeamManager.core.TeamManagerModel
    private val mContext: android.content.Context
    private val mClickListener: PublishSubject<NewTeamMember>

    init {
        setHasStableIds(true)
        mModel = model
        mItems = ArrayList()
        mContext = context
        mClickListener = listener
    }

    /**
     * Appends rather than replaces, so two pages of 20 give 40 rows. isLast applies to the whole
     * list, and every row is rebound.
     */
    fun setData(myDataset: List<NewTeamMember?>, isLast: Boolean) {
        mIsLast = isLast
        mItems.addAll(myDataset)
        notifyDataSetChanged()
    }

    /**
     * Reports the removal as one range: with 15 items it sends notifyItemRangeRemoved(0, 15). An
     * empty list sends nothing, and mIsLast keeps its value.
     */
    fun clearData() {
        val size = mItems.size
        if (size > 0) {
            mItems.subList(0, size).clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    /**
     * Every view type inflates the same layout, even though getItemViewType returns the position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_org_active_member_item, parent, false)
        return CardViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CardViewHolder) {
            // A position past the end of the list leaves the holder unbound.
            if (mItems.size > position) {
                val member: NewTeamMember? = mItems[position]
                // Default-avatar members show the initials badge and hide the image view; other
                // members hide the badge and show the image view.
                if (member!!.isDefaultAvatar) {
                    holder.mTextMemberInitials.setText(member.initials)
                    holder.mTextMemberInitials.setVisibility(View.VISIBLE)
                    holder.mBaseMemberInitials.setVisibility(View.VISIBLE)
                    holder.iconKing.setVisibility(View.GONE)
                } else {
                    holder.mTextMemberInitials.setVisibility(View.GONE)
                    holder.mBaseMemberInitials.setVisibility(View.GONE)
                    holder.iconKing.setVisibility(View.VISIBLE)
                }
                // The image load is called for every member, whatever isDefaultAvatar says, and
                // uses the model's schedulers.
                ImageUtility.rxLoadRoundedImageViewWithText(
                        mModel.rxSchedulers,
                        mContext,
                        holder.iconKing,
                        member.memberImageUrl,
                        null)
                // initView gets the empty-image drawable and shadow colours only when the member
                // has a non-empty image URL.
                if (!RawTextUtils.isEmpty(member.memberImageUrl)) {
                    holder.iconKing.initView(SingletonContext.getDrawable(R.mipmap.ic_empty_image),
                            SingletonContext.getColor(R.color.shadow),
                            SingletonContext.getColor(R.color.shadowColorStart),
                            SingletonContext.getColor(R.color.shadowColorEnd))
                }
                holder.itemTextViewTop
                        .setText(member.memberNickName.toString())
                holder.itemTextViewBot
                        .setText(member.memberUserName.toString())
                // Clears any listener left from an earlier bind of this recycled holder, so a
                // hidden icon never reports an earlier member.
                holder.itemChatWithMember.setOnClickListener(null)
                if (mIsTeamMember) {
                    // The current user's own row hides the chat icon. Every other row pushes its
                    // member into the click subject.
                    if (mModel.isCurrentUser(member.getMemberAccountId())) {
                        holder.itemChatWithMember.setVisibility(View.GONE)
                    } else {
                        holder.itemChatWithMember.setVisibility(View.VISIBLE)
                        holder.itemChatWithMember
                                .setOnClickListener(View.OnClickListener { v: View? -> mClickListener.onNext(member) })
                    }
                } else {
                    holder.itemChatWithMember.setVisibility(View.GONE)
                }
                // Padding changes only after the last page is loaded: with 12 items, only position
                // 11 shows it. Before that, holders keep whatever visibility the layout or an
                // earlier bind left them.
                if (mIsLast) {
                    if (itemCount == position + 1) {
                        holder.bottomPadding.setVisibility(View.VISIBLE)
                    } else {
                        holder.bottomPadding.setVisibility(View.GONE)
                    }
                }
            }
        }
    }

    /**
     * A position outside the list returns null instead of throwing, because the index error is
     * swallowed.
     */
    fun getItem(position: Int): Any? {
        var item: NewTeamMember? = null
        try {
            item = mItems[position]
        } catch (ignored: Throwable) {
        }
        return item
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Ignores the argument, so stable ids are always on.
     */
    public override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    fun setIsTeamMember(isTeamMember: Boolean) {
        mIsTeamMember = isTeamMember
    }

    /**
     * Ids equal positions, so an item's id changes when rows before it are removed.
     */
    public override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is reused only for the same position.
     */
    public override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Looks up the card's child views once, when the holder is created, so binding does not search
     * the layout again.
     */
    class CardViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val mBaseMemberInitials: CardView
        val mTextMemberInitials: TextView
        val bottomPadding: View
        val iconKing: RoundedImageWithTextView
        val itemTextViewTop: TextView
        val itemTextViewBot: TextView
        val itemChatWithMember: AppCompatImageView

        init {
            mBaseMemberInitials = v.findViewById(R.id.cv_contactInitials)
            mTextMemberInitials = v.findViewById(R.id.tv_contactInitials)
            bottomPadding = v.findViewById(R.id.v_bottomPadding)
            iconKing = v.findViewById(R.id.iconKing)
            itemTextViewTop = v.findViewById(R.id.item_text_top)
            itemTextViewBot = v.findViewById(R.id.item_text_bottom)
            itemChatWithMember = v.findViewById(R.id.iv_chatWithMember)
        }
    }
}
