/*
 * Shows AI threads as rows, each with a title from the first input or output content, a formatted
 * creation time, and a highlight on the selected thread. The items live in mItems. The add and
 * delete methods change that list and send matching RecyclerView notifications, while setData with
 * a thread id chooses the selection. Tapping a row records it as selected, pushes a
 * TeamExpertAIThreadActionModel to the PublishSubject given at construction, and rebinds every row
 * so the old highlight is cleared.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_expert.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.AiTeamThreadResponseElement

import io.reactivex.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.UiUtils

@Suppress("UNCHECKED_CAST")
class TeamExpertAIThreadsAdapter(
    private val mItemClicks: PublishSubject<TeamExpertAIThreadActionModel>,
) : BaseTeamExpertAIThreadsCheckedAdapter<AiTeamThreadResponseElement>() {

    /**
     * This is the only view type, because getItemViewType always returns it, so onCreateViewHolder
     * reaches its else branch only for an unexpected type.
     */
    private val TYPE_ITEM = 1
    private var mItems = mutableListOf<AiTeamThreadResponseElement>()
    /**
     * Rows are matched against it by id, not by identity, so a replaced list keeps the highlight
     * for the same thread.
     */
    private var mSelectedThread: AiTeamThreadResponseElement? = null

    override fun addLast(item: AiTeamThreadResponseElement) {
        // itemCount equals mItems.size, so the item is appended and that index is reported as
        // inserted.
        val position = itemCount
        mItems.add(position, item)
        notifyItemInserted(position)
    }

    override fun addItem(item: AiTeamThreadResponseElement) {
        // Adding to a MutableList returns true, so the item is appended and every row is rebound.
        if (mItems.add(item)) {
            notifyDataSetChanged()
        }
    }

    override fun addItem(item: AiTeamThreadResponseElement, position: Int) {
        // A position outside 0..size throws and is dropped without any notification, leaving the
        // list unchanged.
        try {
            mItems.add(position, item)
            notifyItemInserted(position)
        } catch (e: IndexOutOfBoundsException) {
            // invalid positions are ignored
        }

    }

    override fun addFirst(item: AiTeamThreadResponseElement) {
        mItems.add(0, item)
        notifyItemInserted(0)
    }

    override fun deleteItem(item: AiTeamThreadResponseElement) {
        // The index is read before removal because the item can't be found afterwards, and only
        // the first equal element is removed.
        val position = mItems.indexOf(item)
        if (mItems.remove(item)) {
            notifyItemRemoved(position)
        }
    }

    @Suppress("unused")
    fun setData(items: ArrayList<AiTeamThreadResponseElement>?, id: Int?) {
        // A null list keeps the current items. A non-null list is stored by reference, so later
        // adapter edits also change the caller's list.
        if (items != null) {
            mItems = items
        }
        // A null id clears the selection. Otherwise an existing selection is kept, and a thread is
        // looked up only when none is selected.
        if (id == null) {
            deselectAll()
        } else {
            initSelectedThread(id)
        }
        notifyDataSetChanged()
    }

    override fun clearData() {
        val size = mItems.size
        if (size > 0) {
            // Clears in place through a subList view, using the size captured before clearing as
            // the removed count.
            mItems.subList(0, size).clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            TYPE_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_holder_eric_thread_bottom_sheet_item,
                    parent,
                    false
                )
                EricThreadViewHolder(view)
            }

            else -> throw RuntimeException("LocalContactsAdapter: there is no type that matches the type " + viewType + " + make sure your using types correctly")
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EricThreadViewHolder) {
            initView(holder, position)
        }
    }


    private fun initView(cardViewHolder: EricThreadViewHolder, position: Int) {
        if (mItems.size <= position - 1) return

        val element: AiTeamThreadResponseElement = mItems[position]

        // Rows are recycled, and when neither content has a value nothing below sets the title, so
        // it keeps whatever cleanUp leaves.
        UiUtils.cleanUp(cardViewHolder.mTitle)
        UiUtils.cleanUp(cardViewHolder.mDescription)

        // The title comes from the first input content. It falls back to the first output content
        // only when the input value is empty, and an ImageUrl content shows a fixed image label
        // instead of its value.
        val inputItem = element.userState?.inputContents?.firstOrNull()
        if (!RawTextUtils.isEmpty(inputItem?.contentValue)) {
            if (inputItem?.type == "ImageUrl") {
                cardViewHolder.mTitle.text = SingletonContext.getString(R.string.image_chat_only_image)
            } else {
                cardViewHolder.mTitle.text = inputItem?.contentValue
            }
        } else {
            val outputItem = element.userState?.outputContents?.firstOrNull()
            if (!RawTextUtils.isEmpty(outputItem?.contentValue)) {
                if (outputItem?.type == "ImageUrl") {
                    cardViewHolder.mTitle.text = SingletonContext.getString(R.string.image_chat_only_image)
                } else {
                    cardViewHolder.mTitle.text = outputItem?.contentValue
                }
            }
        }

        // A missing createdOn shows a fixed string resource. Otherwise the timestamp is parsed and
        // reformatted; for example, 14:05 becomes "2:05 pm" followed by month, day and year.
        val dateString = element.createdOn
        if (dateString == null) {
            cardViewHolder.mDescription.text = SingletonContext.getString(R.string.up_to_june_2024)
        } else {
            val dateInput: Date = SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", dateString)
            val timeInputStringRaw =
                SimpleDateFormat("h:mm a, MMM dd yyyy", Locale.getDefault())
                    .format(dateInput)
            // The marker is lowercased only when it appears as AM or PM; if the locale renders it
            // differently, the PM replace changes nothing.
            val timeInputStringRawEdited = if (timeInputStringRaw.contains("AM"))
                timeInputStringRaw.replace("AM", "am")
            else
                timeInputStringRaw.replace("PM", "pm")
            cardViewHolder.mDescription.text = timeInputStringRawEdited
        }

        // With no selection, no row with a non-null id is marked.
        markView(cardViewHolder.mContainer, element.id == mSelectedThread?.id)

        // The listener is replaced on each bind so the lambda captures this row's current element.
        cardViewHolder.mClickable.setOnClickListener(null)
        cardViewHolder.mClickable.setOnClickListener {
            mSelectedThread = element
            markView(cardViewHolder.mContainer, true)
            mItemClicks.onNext(TeamExpertAIThreadActionModel(element))
            // markView gives the tapped row immediate feedback, and the full rebind then clears
            // the background of the previously selected row.
            notifyDataSetChanged()
        }

        // Only the final row shows the extra bottom padding.
        if (isLast(position)) {
            cardViewHolder.mLastPadding.visibility = View.VISIBLE
        } else {
            cardViewHolder.mLastPadding.visibility = View.GONE
        }
    }

    private fun markView(checkView: LinearLayoutCompat, isChecked: Boolean) {
        if (isChecked) {
            checkView.background =
                SingletonContext.getDrawable(R.drawable.eric_thread_menu_background_selected)
        } else {
            checkView.background = null
        }
    }


    /**
     * The first item with a matching id becomes selected and the search stops; with no match, the
     * selection stays null.
     */
    private fun initSelectedThread(threadID: Int) {
        if (mSelectedThread == null) {
            mItems.forEach {
                if (it.id == threadID) {
                    mSelectedThread = it
                    return
                }
            }
        }
    }

    private fun deselectAll() {
        mSelectedThread = null
    }


    /**
     * Out-of-range positions, including negative ones, give null instead of throwing.
     */
    override fun getItem(position: Int): Any? {
        return try {
            mItems[position]
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    @Suppress("unused")
    fun updateItem(item: AiTeamThreadResponseElement) {
        // The item is found with equals, so it must equal an existing element; otherwise nothing
        // changes.
        val index = mItems.indexOf(item)
        if (index != -1) {
            mItems[index] = item
            notifyItemChanged(index)
        }
    }

    fun isLast(position: Int): Boolean {
        return position == mItems.size - 1
    }

    override fun getItems(): List<AiTeamThreadResponseElement> {
        // Returns the live list rather than a copy, so later adapter edits are visible to the
        // caller.
        return mItems
    }

    override fun setData(items: List<AiTeamThreadResponseElement>) {
    }


}
