/*
 * Shows a list of team chat threads, with at most one highlighted as selected, and reports taps
 * through the PublishSubject given to the constructor. Callers fill it with setData(items, id),
 * which may pick the selected thread by id. Binding builds each row's title from the thread's
 * first input or output content and its subtitle from the creation time. A tap stores the thread
 * as selected, emits a TeamChatThreadActionModel and rebinds every row so only that one stays
 * highlighted.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_chat.list

import android.annotation.SuppressLint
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

class TeamChatThreadsAdapter(private val mItemClicks: PublishSubject<TeamChatThreadActionModel>) : BaseTeamChatThreadsCheckedAdapter<AiTeamThreadResponseElement>() {
    private val TYPE_ITEM = 1

    private var mItems: MutableList<AiTeamThreadResponseElement> = mutableListOf()
    /**
     * Selection is matched by id while binding, so a row stays highlighted even if its element is
     * replaced by another instance with the same id.
     */
    private var mSelectedThread: AiTeamThreadResponseElement? = null

    /**
     * A null items list keeps the current list; a non-null one is used directly, not copied, so
     * later changes to that ArrayList show up here. A null id clears the selection. Otherwise a
     * selection is only set if none exists, so with thread 5 already selected, setData(list, 7)
     * keeps 5 highlighted.
     */
    fun setData(items: ArrayList<AiTeamThreadResponseElement>?, id: Int?) {
        items?.let {
            mItems = items
        }
        id?.let {
            initSelectedThread(id)
        } ?: run {
            deselectAll()
        }

        notifyDataSetChanged()
    }

    override fun clearData() {
       val totalVisits = mItems.size

        if (totalVisits > 0) {
            // Clearing through subList empties the same list object the caller may still hold,
            // then reports the removed range from 0 to the old size.
            mItems.subList(0, totalVisits).clear()
            notifyItemRangeRemoved(0, totalVisits)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM ->  {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_eric_thread_bottom_sheet_item, parent, false)
                BaseTeamChatThreadsCheckedAdapter.EricThreadViewHolder(view)
            }
            else -> throw RuntimeException("LocalContactsAdapter: there is no type that matches the type $viewType + make sure your using types correctly")
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseTeamChatThreadsCheckedAdapter.EricThreadViewHolder) {
            initView(holder, position)
        }
    }
    @SuppressLint("SimpleDateFormat")
    private fun initView(cardViewHolder: EricThreadViewHolder, position: Int) {
        if (mItems.size > position - 1) {
            val element: AiTeamThreadResponseElement = mItems[position]

            UiUtils.cleanUp(cardViewHolder.mTitle)
            UiUtils.cleanUp(cardViewHolder.mDescription)

            // The title prefers the first input content and falls back to the first output
            // content; if both are empty, the title keeps whatever UiUtils.cleanUp left.
            if (!RawTextUtils.isEmpty(element.userState?.inputContents?.firstOrNull()?.contentValue)) {
               cardViewHolder.mTitle.text = element.userState?.inputContents?.firstOrNull()?.contentValue.toString()
            } else if (!RawTextUtils.isEmpty(element.userState?.outputContents?.firstOrNull()?.contentValue)) {
                cardViewHolder.mTitle.text = element.userState?.outputContents?.firstOrNull()?.contentValue.toString()
            }

            if (element.createdOn != null) {
                var date: Date? = null

                date = SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", element.createdOn)

                val sdf = SimpleDateFormat("h:mm a, MMM dd yyyy", Locale.getDefault())
                val currentDateandTime: String = sdf.format(date)

                // The AM/PM marker is lowercased, so 3:05 PM becomes 3:05 pm; a locale whose
                // marker has other text is left unchanged.
                val str = if (currentDateandTime.contains("AM")) {
                    currentDateandTime.replace("AM", "am")
                } else {
                    currentDateandTime.replace("PM", "pm")
                }

                cardViewHolder.mDescription.text = str

            } else {
                // Threads without a creation time show a fixed string resource instead of a time.
                cardViewHolder.mDescription.text = SingletonContext.getString(R.string.up_to_june_2024)
            }

            markView(cardViewHolder.mContainer, element.id == mSelectedThread?.id)

            // Each bind replaces the listener, so the lambda captures this row's current element
            // rather than one from an earlier binding of a recycled holder.
            cardViewHolder.mClickable.setOnClickListener(null)
            cardViewHolder.mClickable.setOnClickListener {
                mSelectedThread = element
                markView(cardViewHolder.mContainer, true)
                mItemClicks.onNext(TeamChatThreadActionModel(element))
                // The tap marks this row at once and emits the event, then rebinds all rows so the
                // previously selected one loses its highlight through markView.
                notifyDataSetChanged()
            }

            // Only the row at index size - 1 shows the extra bottom padding view.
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

    /**
     * Takes the first element whose id equals threadID. Elements with a null id are skipped, and
     * if no id matches, the selection stays null.
     */
    private fun initSelectedThread(threadID: Int) {
        if (mSelectedThread == null) {
            for (element in mItems) {
                element.id?.let {id ->
                    if (id == threadID) {
                        mSelectedThread = element
                        return
                    }
                }
            }
        }
    }

    private fun deselectAll() {
        mSelectedThread = null
    }
    /**
     * Returns null instead of throwing for a position outside the list.
     */
    override fun getItem(position: Int): Any? {
        var element: Any? = null
        try {
            element = mItems[position]
        } catch (ignored: IndexOutOfBoundsException) {
        }
        return element
    }
    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }


    override fun addItem(item: AiTeamThreadResponseElement) {
        if (mItems.add(item)) {
            notifyDataSetChanged()
        }
    }

    /**
     * The index is read before removal because the item can no longer be found afterwards; both
     * indexOf and remove act on the first element equal to item.
     */
    override fun deleteItem(item: AiTeamThreadResponseElement) {
        val pos = mItems.indexOf(item)
        if (mItems.remove(item)) {
            notifyItemRemoved(pos)
        }
    }

    /**
     * Replaces the first element equal to item with this instance and refreshes that row; an item
     * not in the list is ignored.
     */
    fun updateItem(item: AiTeamThreadResponseElement) {
        val pos = mItems.indexOf(item)
        if (pos != -1) {
            mItems[pos] = item
            notifyItemChanged(pos)
        }
    }

    fun isLast(position: Int): Boolean {
        return position == mItems.size - 1
    }

    override fun addFirst(item: AiTeamThreadResponseElement) {
        mItems.add(0, item)
        notifyItemInserted(0)
    }

    override fun addLast(item: AiTeamThreadResponseElement) {
        val pos = itemCount
        mItems.add(pos, item)
        notifyItemInserted(pos)
    }

    /**
     * Valid positions run from 0 to the list size; any other position is ignored without a notify
     * call.
     */
    override fun addItem(item: AiTeamThreadResponseElement, position: Int) {
        try {
            mItems.add(position, item)
            notifyItemInserted(position)
        } catch (ignored: IndexOutOfBoundsException) {
        }
    }

    /**
     * Returns the live backing list, so edits made through it bypass this adapter's notify calls.
     */
    override fun getItems(): MutableList<AiTeamThreadResponseElement> {
        return mItems
    }

    override fun setData(items: List<AiTeamThreadResponseElement>) {}
}
