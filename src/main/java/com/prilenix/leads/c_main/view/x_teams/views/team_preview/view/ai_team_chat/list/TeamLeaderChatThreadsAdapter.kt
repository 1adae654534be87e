/*
 * Lists leader chat threads in a RecyclerView, each row showing a text, a time, a selectable
 * background and a dismiss button. Every mutating method changes mItems and then notifies the
 * RecyclerView. initView binds each row and highlights the one whose id matches mSelectedThread.
 * It reports taps and dismissals to the caller by pushing TeamLeaderChatThreadActionModel values
 * into mItemClicks.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_chat.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.NewLeaderMessageResponseItem

import io.reactivex.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.UiUtils

class TeamLeaderChatThreadsAdapter(private val mItemClicks: PublishSubject<TeamLeaderChatThreadActionModel>) :
    BaseTeamLeaderChatThreadsCheckedAdapter<NewLeaderMessageResponseItem>() {

    /**
     * Backs every position. setData may swap in the caller's own list object, so later changes
     * here also change that list.
     */
    private var mItems: MutableList<NewLeaderMessageResponseItem> = ArrayList()
    private val TYPE_ITEM = 1
    /**
     * Rows are matched to this thread by id, not by identity, so a reloaded object with the same
     * id stays highlighted.
     */
    private var mSelectedThread: NewLeaderMessageResponseItem? = null

    public override fun addFirst(item: NewLeaderMessageResponseItem) {
        mItems.add(0, item)
        notifyItemInserted(0)
    }

    override fun addLast(item: NewLeaderMessageResponseItem) {
        val position = itemCount
        mItems.add(position, item)
        notifyItemInserted(position)
    }

    /**
     * An out-of-range position is dropped silently, and nothing is notified.
     */
    override fun addItem(item: NewLeaderMessageResponseItem, position: Int) {
        try {
            mItems.add(position, item)
            notifyItemInserted(position)
        } catch (e: IndexOutOfBoundsException) {
            //ignore
        }
    }

    override fun addItem(item: NewLeaderMessageResponseItem) {
        if (mItems.add(item)) {
            notifyDataSetChanged()
        }
    }

    override fun deleteItem(item: NewLeaderMessageResponseItem) {
        // The index is read before removal because afterwards indexOf would no longer find the
        // item to report.
        val position = mItems.indexOf(item)
        if (mItems.remove(item)) {
            notifyItemRemoved(position)
        }
    }

    /**
     * The slot is found through equals, so the given item replaces the stored one equal to it;
     * with no match nothing changes.
     */
    fun updateItem(item: NewLeaderMessageResponseItem) {
        val position = mItems.indexOf(item)
        if (position != -1) {
            mItems[position] = item
            notifyItemChanged(position)
        }
    }

    /**
     * A null list keeps the current items. A null id clears the selection; a non-null id is
     * applied only when nothing is selected yet, so an existing selection survives a reload.
     */
    fun setData(data: ArrayList<NewLeaderMessageResponseItem>?, mResponseId: Int?) {
        if (data != null) {
            mItems = data
        }
        if (mResponseId == null) {
            deselectAll()
        } else {
            initSelectedThread(mResponseId)
        }
        notifyDataSetChanged()
    }

    override fun setData(data: List<NewLeaderMessageResponseItem>) {
        //ignore
    }

    override fun clearData() {
        val size = mItems.size
        if (size > 0) {
            // Clearing through subList empties the same list object in place, and the size saved
            // beforehand reports the removed range.
            mItems.subList(0, size).clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    override fun getItem(position: Int): NewLeaderMessageResponseItem? {
        return try {
            mItems[position]
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }

    public override fun getItems(): MutableList<NewLeaderMessageResponseItem> {
        return mItems
    }

    /**
     * On an empty list size - 1 is -1, so no position counts as last.
     */
    fun isLast(position: Int): Boolean {
        return position == mItems.size - 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_ITEM) {
            return EricThreadViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_leader_message_bottom_sheet_item, parent, false)
            )
        }
        throw RuntimeException(
            "LocalContactsAdapter: " +
                    "" +
                    "there is no type that matches the type " +
                    "" +
                    viewType +
                    " + make sure your using types correctly"
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EricThreadViewHolder) {
            initView(holder, position)
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Every row uses one layout, so onCreateViewHolder never reaches its exception branch from
     * here.
     */
    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    private fun initView(cardViewHolder: EricThreadViewHolder, position: Int) {
        if (mItems.size > position - 1) {
            val item = mItems[position]
            UiUtils.cleanUp(cardViewHolder.mTitle)
            UiUtils.cleanUp(cardViewHolder.mDescription)

            // A missing state, message list or text gives an empty string, which leaves the
            // cleared title empty.
            val userMessage = item.state?.leaderMessages?.firstOrNull()?.text ?: ""

            if (!RawTextUtils.isEmpty(userMessage)) {
                cardViewHolder.mTitle.text = userMessage
            } else {
                val aiResponse = ""
                if (!RawTextUtils.isEmpty(aiResponse)) {
                    cardViewHolder.mTitle.text = aiResponse
                }
            }

            // The timestamp is parsed with the shown pattern, reformatted in the default locale
            // and its marker lowered, so "3:05 PM" becomes "3:05 pm". Locales that print no AM or
            // PM text keep their output unchanged. Without createdOn a fixed string resource is
            // shown.
            if (item.createdOn != null) {
                val date: Date? = SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", item.createdOn)
                val dateFormat = SimpleDateFormat("h:mm a, MMM dd yyyy", Locale.getDefault()).format(date)
                val timeWithFancyAmPm = when{
                    dateFormat.contains("AM") -> {
                        dateFormat.replace("AM", "am")
                    }
                    else -> {
                        dateFormat.replace("PM", "pm")
                    }
                }

                cardViewHolder.mDescription.text = timeWithFancyAmPm
            } else {
                cardViewHolder.mDescription.text = SingletonContext.getString(R.string.up_to_june_2024)
            }

            // Painted on every bind because views are recycled and could otherwise keep another
            // row's highlight.
            markView(cardViewHolder.mContainer, item.id == mSelectedThread?.id)

            cardViewHolder.mClickable.setOnClickListener(null)
            // A tap selects this item, paints it at once and emits it with false. It then rebinds
            // all rows so the previous selection loses its background.
            cardViewHolder.mClickable.setOnClickListener {
                mSelectedThread = item
                markView(cardViewHolder.mContainer, true)
                mItemClicks.onNext(TeamLeaderChatThreadActionModel(item, false))
                notifyDataSetChanged()
            }
            cardViewHolder.mDismiss.setOnClickListener(null)
            // The item is removed first, then emitted with true so the listener knows it was
            // dismissed.
            cardViewHolder.mDismiss.setOnClickListener {
                deleteItem(item)
                mItemClicks.onNext(TeamLeaderChatThreadActionModel(item, true))
                notifyDataSetChanged()
            }

            if (isLast(position)) {
                cardViewHolder.mLastPadding.visibility = View.VISIBLE
            } else {
                cardViewHolder.mLastPadding.visibility = View.GONE
            }
        }
    }

    private fun markView(checkView: LinearLayoutCompat, isSelected: Boolean) {
        if (isSelected) {
            checkView.background = SingletonContext.getDrawable(R.drawable.eric_thread_menu_background_selected)
        } else {
            checkView.background = null
        }
    }

    private fun initSelectedThread(threadID: Int) {
        if (mSelectedThread == null) {
            for (item in mItems) {
                if (item.id == threadID) {
                    mSelectedThread = item
                    break
                }
            }
        }
    }

    private fun deselectAll() {
        mSelectedThread = null
    }
}
