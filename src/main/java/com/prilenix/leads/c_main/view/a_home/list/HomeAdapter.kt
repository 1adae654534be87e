/*
 * Supplies the home screen's RecyclerView with HomeCard items and picks a holder layout from each
 * card's view type: 0 nav, 1 header, 2 quick actions, 3 experts, 4 tools, and any other code the
 * empty card. When a holder is bound, taps become HomeActionModel events pushed into mItemClicks,
 * with holderID equal to the view type and actionID naming the control; avatar taps go to
 * mAvatarClicks through a nested ExpertAvatarAdapter. mModel supplies the feature flags and
 * account team domain that decide which header actions are enabled and which shortcuts appear.
 * Each mutator pairs its change to mItems with the matching notify call so RecyclerView's
 * positions stay in step with the list.
 */
package com.prilenix.leads.c_main.view.a_home.list

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.home.HomeCard
import com.prilenix.leads.c_main.view.a_home.core.HomeFragmentModel
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.view.custom.HorizontalSpacesItemDecoration

class HomeAdapter(
    private val mAvatarClicks: PublishSubject<HomeAvatarActionModel>,
    private val mItemClicks: PublishSubject<HomeActionModel>,
    private val mModel: HomeFragmentModel
) : BaseHomeAdapter() {


    /**
     * The adapter's own list, read by position in every bind; setData swaps in a fresh copy, while
     * the mutators below change this object in place.
     */
    private var mItems = mutableListOf<HomeCard>()

    override fun setData(items: List<HomeCard>) {
        // Copying means later changes to the caller's list never reach the adapter, and
        // notifyDataSetChanged rebinds every row because no diff is computed.
        this.mItems = ArrayList(items)
        notifyDataSetChanged()
    }

    override fun clearData() {
        // The size is captured before clearing, because afterwards it is 0; for example, 5 cards
        // give notifyItemRangeRemoved(0, 5), and an empty list sends no notification.
        val size = mItems.size
        if (size > 0) {
            // Clearing through subList empties the same list object in place, so a reference
            // obtained earlier from getItems sees it empty too.
            mItems.subList(0, size).clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    /**
     * The view type codes here must match those in onBindViewHolder, because that method casts the
     * holder by code; any code not listed inflates the empty card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val mView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_header_nav_card, parent, false)
                return BaseHomeAdapter.NavViewHeader(mView)
            }

            1 -> {
                val mView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_new_header_home_card, parent, false)
                return BaseHomeAdapter.HomeViewHeader(mView)
            }

            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_home_quick_actions, parent, false)
                return BaseHomeAdapter.HomeViewQuickAction(view)
            }

            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_experts, parent, false)
                return BaseHomeAdapter.HomeViewExperts(view)
            }

            4 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_ai_tools, parent, false)
                return BaseHomeAdapter.HomeViewTools(view)
            }

            // empty card
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_empty_home_card, parent, false)
                return BaseHomeAdapter.HomeViewEmpty(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is read again from mItems at this position, so the cast below is only valid
        // while the list has not changed since the holder was created for that code.
        val viewType = getItemViewType(position)
        when (viewType) {
            2 -> {
                initQuickActions(holder as BaseHomeAdapter.HomeViewQuickAction)
            }

            1 -> {
                initHeader(holder as BaseHomeAdapter.HomeViewHeader)
            }

            0 -> {
                initNav(holder as BaseHomeAdapter.NavViewHeader, position)
            }

            3 -> {
                initAiExperts(holder as BaseHomeAdapter.HomeViewExperts, position)
            }

            4 -> {
                initMoreTools(holder as BaseHomeAdapter.HomeViewTools)
            }

            else -> {
                initEmptyCard(holder as BaseHomeAdapter.HomeViewEmpty)
            }
        }
    }

    private fun initNav(holder: BaseHomeAdapter.NavViewHeader, position: Int) {
        // Read from mItems at the bound position, so position must be inside the current list or
        // the lookup throws.
        val card = mItems[position]

        // The text is compared as the string "0"; any other value is formatted into the count
        // string, e.g. "3" gives your_sales_activities_with_number with 3 filled in.
        if (card.getText() == "0")
            holder.mNavText.text = SingletonContext.getString(R.string.no_activities_today)
        else
            holder.mNavText.text =
                SingletonContext.getString(R.string.your_sales_activities_with_number).format(card.getText())

        holder.mClickable.setOnClickListener(null)
        // Listeners are set on every bind, so a recycled holder always sends the current IDs; this
        // one sends holderID 0 and actionID 3.
        holder.mClickable.setOnClickListener {
            mItemClicks.onNext(
                HomeActionModel(
                    holderID = 0,
                    actionID = 3
                )
            )
        }
    }

    private fun initHeader(holder: BaseHomeAdapter.HomeViewHeader) {
        // The gradient runs from (0, 0) to (measured text width, text size) across three colours
        // and repeats past that, so one sweep spans the title; any Throwable here is swallowed and
        // the title keeps its plain paint.
        try {
            holder.mTitle.text = SingletonContext.getString(R.string.let_s_get_started)
            val measureText = holder.mTitle.paint.measureText(holder.mTitle.text.toString())
            val shader: Shader = LinearGradient(
                0f, 0f, measureText,
                holder.mTitle.textSize, intArrayOf(
                    Color.parseColor("#BD307F"),
                    Color.parseColor("#7332A6"),
                    Color.parseColor("#2338D0")
                ),
                null, Shader.TileMode.REPEAT
            )
            holder.mTitle.paint.shader = shader
        } catch (e: Throwable) {
        }

        // Lowercasing makes the match against the literal below case-insensitive; every other
        // domain takes the else branch and its different action set.
        val accountTeamDomainName = mModel.getAccountTeamDomainName().lowercase()
        return when (accountTeamDomainName) {
            "herbalife" -> {
                // FIRST
                holder.mFirstIcon.setImageDrawable(SingletonContext.getDrawable(R.drawable.icon_post_on_social))
                holder.mFirstTitle.text = SingletonContext.getString(R.string.post_on_social)
                // Titles in this branch are centred vertically, while the else branch aligns them
                // to the top.
                holder.mFirstTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL

                // SECOND
                holder.mSecondIcon.setImageDrawable(SingletonContext.getDrawable(R.drawable.icon_comment_on_post))
                holder.mSecondTitle.text = SingletonContext.getString(R.string.comment_on_post)
                holder.mSecondTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL

                // THIRD
                holder.mThirdIcon.setImageDrawable(SingletonContext.getDrawable(R.drawable.icon_start_conversation))
                holder.mThirdTitle.text = SingletonContext.getString(R.string.start_conversation)
                holder.mThirdTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL

                // POST ON SOCIAL
                mModel.isAISocialAvailable.let {
                    // When available, the overlay is hidden and the normal view sends the action.
                    // Otherwise the overlay is shown and its click sends the same IDs with
                    // isNeedToShowDialog set, so the receiver can tell a tap on a locked action.
                    if (it) {

                        // AVAILABLE
                        holder.mPostOnSocialDisabled.visibility = View.GONE

                        // Only the normal view gets a listener here; the overlay is GONE, so a
                        // listener left on it by an earlier bind receives no taps.
                        holder.mPostOnSocial.setOnClickListener(null)
                        holder.mPostOnSocial.setOnClickListener {
                            // Both branches reuse the same three views but send different
                            // actionIDs (4, 5, 6 here and 0, 1, 2 in the else branch), so the
                            // receiver can tell the two action sets apart by actionID alone.
                            mItemClicks.onNext(
                                HomeActionModel(
                                    holderID = 1,
                                    actionID = 4,
                                )
                            )
                        }
                    } else {

                        // NOT AVAILABLE
                        holder.mPostOnSocialDisabled.visibility = View.VISIBLE

                        // The overlay's listener is reset on each bind, so the tap always carries
                        // this branch's actionID along with isNeedToShowDialog.
                        holder.mPostOnSocialDisabled.setOnClickListener(null)
                        holder.mPostOnSocialDisabled.setOnClickListener {
                            mItemClicks.onNext(
                                HomeActionModel(
                                    holderID = 1,
                                    actionID = 4,
                                    isNeedToShowDialog = true
                                )
                            )
                        }
                    }
                }

                // POST ON SUGGESTION
                mModel.isAISocialAvailable.let {
                    // The same isAISocialAvailable flag gates this second action, so in this
                    // branch the first two actions are always enabled or locked together.
                    if (it) {
                        // AVAILABLE
                        holder.mPostOnSuggestDisabled.visibility = View.GONE

                        holder.mPostOnSuggest.setOnClickListener(null)
                        holder.mPostOnSuggest.setOnClickListener {
                            mItemClicks.onNext(
                                HomeActionModel(
                                    holderID = 1,
                                    actionID = 5
                                )
                            )
                        }
                    } else {
                        // NOT AVAILABLE
                        holder.mPostOnSuggestDisabled.visibility = View.VISIBLE

                        holder.mPostOnSuggestDisabled.setOnClickListener(null)
                        holder.mPostOnSuggestDisabled.setOnClickListener {
                            mItemClicks.onNext(
                                HomeActionModel(
                                    holderID = 1,
                                    actionID = 5,
                                    isNeedToShowDialog = true
                                )
                            )
                        }
                    }
                }

                // START CONVERSATION
                if (mModel.isAISocialAvailable) {
                    // AVAILABLE
                    holder.mStartConversationDisabled.visibility = View.GONE

                    // The third action still follows isAISocialAvailable, so in this branch all
                    // three are locked or unlocked as one.
                    holder.mStartConversation.setOnClickListener(null)
                    holder.mStartConversation.setOnClickListener {
                        mItemClicks.onNext(
                            HomeActionModel(
                                holderID = 1,
                                actionID = 6,
                            )
                        )
                    }
                } else {
                    // When locked, the visible overlay takes the tap and sends actionID 6 with
                    // isNeedToShowDialog true.
                    holder.mStartConversationDisabled.visibility = View.VISIBLE

                    holder.mStartConversationDisabled.setOnClickListener(null)
                    holder.mStartConversationDisabled.setOnClickListener {
                        mItemClicks.onNext(
                            HomeActionModel(
                                holderID = 1,
                                actionID = 6,
                                isNeedToShowDialog = true
                            )
                        )
                    }

                }
            }

            else -> {

                // FIRST
                holder.mFirstIcon.setImageDrawable(SingletonContext.getDrawable(R.drawable.icon_grow_my_social))
                // Same views as the branch above, but filled with a different icon, text and
                // top-aligned gravity, so a recycled holder is fully overwritten whichever branch
                // runs.
                holder.mFirstTitle.text = SingletonContext.getString(R.string.grow_my_social_presence)
                holder.mFirstTitle.gravity = Gravity.START or Gravity.TOP

                // SECOND
                holder.mSecondIcon.setImageDrawable(SingletonContext.getDrawable(R.drawable.icon_generate_leads))
                holder.mSecondTitle.text = SingletonContext.getString(R.string.generate_leads)
                holder.mSecondTitle.gravity = Gravity.START or Gravity.TOP

                // THIRD
                holder.mThirdIcon.setImageDrawable(SingletonContext.getDrawable(R.drawable.icon_turn_leads_into))
                holder.mThirdTitle.text = SingletonContext.getString(R.string.turn_leads_into_customers)
                holder.mThirdTitle.gravity = Gravity.START or Gravity.TOP

                // Sub ID 0. A disabled tap sends the same IDs with isNeedToShowDialog true.
                if (mModel.isAISocialAvailable) {

                    // Hiding the overlay before wiring mPostOnSocial leaves only the normal view
                    // tappable, and it sends actionID 0.
                    holder.mPostOnSocialDisabled.visibility = View.GONE

                    holder.mPostOnSocial.setOnClickListener(null)
                    holder.mPostOnSocial.setOnClickListener {
                        mItemClicks.onNext(
                            HomeActionModel(
                                holderID = 1,
                                actionID = 0,
                            )
                        )
                    }
                } else {
                    // When locked, the tap sends actionID 0 with isNeedToShowDialog true.
                    holder.mPostOnSocialDisabled.visibility = View.VISIBLE

                    holder.mPostOnSocialDisabled.setOnClickListener(null)
                    holder.mPostOnSocialDisabled.setOnClickListener {
                        mItemClicks.onNext(
                            HomeActionModel(
                                holderID = 1,
                                actionID = 0,
                                isNeedToShowDialog = true
                            )
                        )
                    }
                }

                // The second action uses the same AI social flag as the first, so the two always
                // share a state.
                if (mModel.isAISocialAvailable) {
                    // AVAILABLE
                    holder.mPostOnSuggestDisabled.visibility = View.GONE

                    // When enabled, this tap sends actionID 1.
                    holder.mPostOnSuggest.setOnClickListener(null)
                    holder.mPostOnSuggest.setOnClickListener {
                        mItemClicks.onNext(
                            HomeActionModel(
                                holderID = 1,
                                actionID = 1
                            )
                        )
                    }
                } else {
                    holder.mPostOnSuggestDisabled.visibility = View.VISIBLE

                    holder.mPostOnSuggestDisabled.setOnClickListener(null)
                    holder.mPostOnSuggestDisabled.setOnClickListener {
                        mItemClicks.onNext(
                            HomeActionModel(
                                holderID = 1,
                                actionID = 1,
                                isNeedToShowDialog = true
                            )
                        )
                    }

                }

                // Unlike the branch above, the third action here depends on
                // isSocial2LeadAvailableInstance, so it can be enabled while the first two are
                // locked, or the other way round.
                if (mModel.isSocial2LeadAvailableInstance) {
                    // AVAILABLE
                    holder.mStartConversationDisabled.visibility = View.GONE

                    holder.mStartConversation.setOnClickListener(null)
                    holder.mStartConversation.setOnClickListener {
                        mItemClicks.onNext(
                            HomeActionModel(
                                holderID = 1,
                                actionID = 2,
                            )
                        )
                    }
                } else {
                    // When locked, the tap sends actionID 2 with isNeedToShowDialog true.
                    holder.mStartConversationDisabled.visibility = View.VISIBLE

                    holder.mStartConversationDisabled.setOnClickListener(null)
                    holder.mStartConversationDisabled.setOnClickListener {
                        mItemClicks.onNext(
                            HomeActionModel(
                                holderID = 1,
                                actionID = 2,
                                isNeedToShowDialog = true
                            )
                        )
                    }

                }
            }
        }
    }

    /**
     * Quick actions send holderID 2 with actionID 0 for add contact and 1 for surprise me; the
     * tools grid also offers surprise me, so the receiver tells the two apart by holderID.
     */
    private fun initQuickActions(holder: BaseHomeAdapter.HomeViewQuickAction) {
        holder.mAddContact.setOnClickListener(null)
        holder.mAddContact.setOnClickListener {
            mItemClicks.onNext(HomeActionModel(2, 0))
        }

        holder.mSurpriseMe.setOnClickListener(null)
        holder.mSurpriseMe.setOnClickListener {
            mItemClicks.onNext(HomeActionModel(2, 1))
        }
    }

    private fun initAiExperts(holder: BaseHomeAdapter.HomeViewExperts, position: Int) {
        // Avatars come from the card at this position and are passed to the nested adapter only
        // after it is attached.
        val items = mItems[position].getAvatars()
        // Each bind builds a new nested adapter and layout manager, so no avatar state carries
        // over when the holder is recycled.
        val adapter = ExpertAvatarAdapter(mModel, mAvatarClicks)

        holder.mRecyclerView.layoutManager =
            LinearLayoutManager(mModel.getContext(), RecyclerView.HORIZONTAL, false)

        // RECYCLER DECORATION
        if (holder.mRecyclerView.itemDecorationCount > 0)
            holder.mRecyclerView.removeItemDecorationAt(0)

        // The spacing decoration gets three dimension values converted to pixels.
        holder.mRecyclerView.addItemDecoration(
            HorizontalSpacesItemDecoration(
                SingletonContext.getDimenPixel(R.dimen.padding_x4),
                SingletonContext.getDimenPixel(R.dimen.padding_x2),
                SingletonContext.getDimenPixel(R.dimen.padding_x2)
            )
        )

        holder.mRecyclerView.adapter = adapter


        // The avatars are loaded after the adapter is set on the RecyclerView, so the first layout
        // already has the nested adapter in place.
        adapter.init(items)
    }

    private fun initMoreTools(holder: BaseHomeAdapter.HomeViewTools) {
        // The shortcuts adapter receives mItemClicks, so shortcut taps join the same event stream
        // as the other cards.
        val adapter = ShortcutsAdapter(mModel, mItemClicks)

        // A grid of three columns, so the up to three shortcuts built below fit in one row.
        holder.mRecyclerView.layoutManager = GridLayoutManager(mModel.getContext(), 3)

        // RECYCLER DECORATION
        if (holder.mRecyclerView.itemDecorationCount > 0)
            // Removed before adding, for the same reason as in the experts card: rebinding would
            // otherwise stack spacing.
            holder.mRecyclerView.removeItemDecorationAt(0)

        holder.mRecyclerView.addItemDecoration(
            SpacingItemDecorator(
                SingletonContext.getDimenPixel(R.dimen.padding_x2)
            )
        )

        holder.mRecyclerView.adapter = adapter

        // The list is built in a fixed order (surprise me, train, chat) and may come out empty;
        // e.g. onboarding done with chat unavailable gives two items.
        val list: ArrayList<ShortcutItem> = ArrayList()

        // Both onboarding checks read the same flag, so the first two shortcuts appear together or
        // not at all.
        if (mModel.isOnboardigComplitedInstance) {
            list.add(
                ShortcutItem(
                    4,
                    4,
                    R.drawable.image_surprise_ai_tool,
                    SingletonContext.getString(R.string.surprise_me)
                )
            )
        }

        if (mModel.isOnboardigComplitedInstance) {
            list.add(
                ShortcutItem(
                    4,
                    0,
                    R.drawable.image_train_my_ai_tool,
                    SingletonContext.getString(R.string.new_train_nmyai)
                )
            )
        }

        // Chat depends only on its own flag, so it can be the only shortcut when onboarding is not
        // complete.
        if (mModel.isAiChatAvailebleInstance)
            list.add(
                ShortcutItem(
                    4,
                    1,
                    R.drawable.image_chat_my_ai_tool,
                    SingletonContext.getString(R.string.new_myai_nchat)
                )
            )

        adapter.init(list)
    }

    private fun initEmptyCard(holder: BaseHomeAdapter.HomeViewEmpty) {
        holder.mTitle.setText(R.string.empty_result)
    }

    /**
     * The view type comes from each card, and an out-of-range position throws here, unlike
     * getItem.
     */
    override fun getItemViewType(position: Int) = mItems[position].getViewType()

    /**
     * A position outside the list, including a negative one, gives null instead of an exception.
     */
    override fun getItem(position: Int) = try {
        mItems[position]
    } catch (e: IndexOutOfBoundsException) {
        null
    }

    /**
     * The live list is returned, so a caller that changes it bypasses the notify calls and leaves
     * RecyclerView out of step.
     */
    override fun getItems() = mItems

    override fun getItemCount() = mItems.size

    override fun addItem(homeCard: HomeCard) {
        // Adding to a MutableList backed by ArrayList returns true, so every append triggers a
        // full refresh instead of a single insert notice.
        if (mItems.add(homeCard))
            notifyDataSetChanged()
    }

    override fun addFirst(homeCard: HomeCard) {
        // Inserting at 0 shifts every existing card down by one, e.g. the old position 0 becomes
        // 1, which notifyItemInserted(0) tells RecyclerView.
        mItems.add(0, homeCard); notifyItemInserted(0)
    }

    override fun addLast(homeCard: HomeCard) {
        // itemCount equals mItems.size, so the card goes at the end; e.g. with 4 items it is
        // inserted and announced at index 4.
        val count = itemCount; mItems.add(count, homeCard); notifyItemInserted(count)
    }

    override fun addItem(homeCard: HomeCard, position: Int) {
        try {
            // Valid positions run from 0 to size; any other position throws in add, which is
            // swallowed, leaving the list unchanged and sending no notification.
            mItems.add(position, homeCard)
            notifyItemInserted(position)
        } catch (e: IndexOutOfBoundsException) {
        }
    }

    override fun deleteItem(homeCard: HomeCard) {
        // The index is taken before removal, because afterwards indexOf would point elsewhere;
        // with duplicates, remove drops the first equal card, which is the one at this index.
        val index = mItems.indexOf(homeCard)
        if (mItems.remove(homeCard))
            notifyItemRemoved(index)
    }

    fun updateItem(homeCard: HomeCard) {
        // The slot is found by equals, so the card only updates when it compares equal to one
        // already in the list; otherwise nothing changes and nothing is notified.
        val index = mItems.indexOf(homeCard)
        if (index != -1) {
            mItems[index] = homeCard
            notifyItemChanged(index)
        }
    }

    /**
     * Gives each cell the same padding on all four sides, so neighbouring cells end up two
     * paddings apart while the outer edges get one.
     */
    class SpacingItemDecorator(private val padding: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The base call zeroes outRect, and all four sides are then overwritten with the
            // padding.
            super.getItemOffsets(outRect, view, parent, state)
            outRect.top = padding
            outRect.bottom = padding
            outRect.left = padding
            outRect.right = padding
        }
    }
}
