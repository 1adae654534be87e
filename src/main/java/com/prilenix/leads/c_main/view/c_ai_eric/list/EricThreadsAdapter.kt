/*
 * Shows AI team threads as selectable rows and reports taps through the PublishSubject passed in.
 * The add, delete, update and clear methods edit mItems in place, and each sends the matching
 * RecyclerView notification. setData with a thread id replaces the list wholesale. mSelectedThread
 * is the shared selection state: setData sets or clears it, a tap replaces it, and every bind
 * compares the row's id against it to pick the highlighted background.
 */
package com.prilenix.leads.c_main.view.c_ai_eric.list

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
import java.util.Locale

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.UiUtils

class EricThreadsAdapter(private val mItemClicks: PublishSubject<EricThreadActionModel>) :
    BaseEricThreadsCheckedAdapter<AiTeamThreadResponseElement>() {

    private val TYPE_ITEM = 1
    private var mItems: MutableList<AiTeamThreadResponseElement> = ArrayList()
    private var mSelectedThread: AiTeamThreadResponseElement? = null

    override fun addItem(item: AiTeamThreadResponseElement) {
        // Appends the item and redraws the whole list rather than a single inserted row.
        if (mItems.add(item))
            notifyDataSetChanged()
    }

    override fun addItem(item: AiTeamThreadResponseElement, position: Int) {
        // A position outside 0..size makes add throw, and the exception is swallowed, so nothing
        // is inserted and no notification fires.
        try {
            mItems.add(position, item)
            notifyItemInserted(position)
        } catch (ignore: IndexOutOfBoundsException){}
    }

    override fun addFirst(item: AiTeamThreadResponseElement) {
        mItems.add(0, item)
        notifyItemInserted(0)
    }

    override fun addLast(item: AiTeamThreadResponseElement) {
        // itemCount is mItems.size here, so the item goes at the end; with 3 items it is inserted
        // at index 3.
        val pos = itemCount
        mItems.add(pos, item)
        notifyItemInserted(pos)
    }

    override fun deleteItem(item: AiTeamThreadResponseElement) {
        // The index is taken before removal because indexOf would return -1 afterwards. If the
        // item is absent, remove returns false and no notification is sent.
        val pos = mItems.indexOf(item)

        if(mItems.remove(item))
            notifyItemRemoved(pos)
    }

    /**
     * A null list keeps the current items; otherwise the given list object becomes the backing
     * list. A non-null id only takes effect when nothing is selected yet, so with thread 5
     * selected, a call with id 7 keeps 5.
     */
    fun setData(items: ArrayList<AiTeamThreadResponseElement>?, selectedThreadID: Int?) {
        if(items != null) {
            mItems = items
        }
        if (selectedThreadID == null) {
            deselectAll()
        } else {
            initSelectedThread(selectedThreadID)
        }
        notifyDataSetChanged()
    }

    override fun setData(items: List<AiTeamThreadResponseElement>) {
    }

    override fun clearData() {
        val size = mItems.size

        if (size > 0) {
            // Clearing a full subList empties the list in place, then one range notification
            // covers all the removed rows.
            mItems.subList(0, size).clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ITEM) {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.view_holder_eric_thread_bottom_sheet_item, parent, false)
            EricThreadViewHolder(view)
        } else {
            throw RuntimeException(
                "LocalContactsAdapter: there is no type that matches the type "
                    + viewType + " + make sure your using types correctly"
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EricThreadViewHolder) {
            initView(holder, position)
        }
    }

    private fun initView(cardViewHolder: EricThreadViewHolder, position: Int) {
        if(mItems.size > position-1) {
            val element = mItems[position]
            UiUtils.cleanUp(cardViewHolder.mTitle)
            UiUtils.cleanUp(cardViewHolder.mDescription)

            // The title prefers the first input content and falls back to the first output
            // content. If both are empty, the title keeps whatever UiUtils.cleanUp left.
            if (!RawTextUtils.isEmpty(element.userState?.inputContents?.firstOrNull()?.contentValue)) {
                cardViewHolder.mTitle.text = element.userState?.inputContents?.firstOrNull()?.contentValue
            } else if (!RawTextUtils.isEmpty(element.userState?.outputContents?.firstOrNull()?.contentValue)) {
                cardViewHolder.mTitle.text = element.userState?.outputContents?.firstOrNull()?.contentValue
            }

            if (element.createdOn != null) {
                // createdOn is parsed with this pattern and reformatted in the device locale; for
                // example, a 9:15 AM time is shown as 9:15 am, followed by the month, day and
                // year.
                val date = SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", element.createdOn)

                val sdf = SimpleDateFormat("h:mm a, MMM dd yyyy", Locale.getDefault())
                var time = sdf.format(date)
                time =
                    // Lower-case the AM marker
                    if (time.contains("AM"))
                        time.replace("AM", "am")
                    else time.replace("PM", "pm") // or from PM to pm

                cardViewHolder.mDescription.text = time
            } else {
                val timestamp = SingletonContext.getString(R.string.up_to_june_2024)

                cardViewHolder.mDescription.text = timestamp
            }

            markView(cardViewHolder.mContainer, element.id == mSelectedThread?.id)

            cardViewHolder.mClickable.setOnClickListener(null)
            // On tap, the new selection is stored and highlighted at once. The whole list is then
            // rebound so the previously selected row loses its background.
            cardViewHolder.mClickable.setOnClickListener {
                mSelectedThread = element

                markView(cardViewHolder.mContainer, true)
                mItemClicks.onNext(EricThreadActionModel(element))
                notifyDataSetChanged()
            }
            // Only the final row shows the bottom padding view; because rows are recycled, both
            // branches must set its visibility.
            if (isLast(position))
                cardViewHolder.mLastPadding.visibility = View.VISIBLE
            else cardViewHolder.mLastPadding.visibility = View.GONE
        }
    }

    private fun markView(checkView: LinearLayoutCompat, isSelected: Boolean) {
        if (isSelected)
            checkView.background =
                SingletonContext.getDrawable(R.drawable.eric_thread_menu_background_selected)
        else
            checkView.background = null
    }

    private fun initSelectedThread(threadID: Int) {
        // An existing selection is kept. Otherwise the first item whose id equals threadID is
        // chosen, and none is chosen if no id matches.
        if (mSelectedThread == null) {
            for (item in mItems) {
                if (item.id != null && item.id == threadID) {
                    this.mSelectedThread = item
                    break
                }
            }
        }
    }

    private fun deselectAll() {
        this.mSelectedThread = null
    }

    /**
     * Get data on the given position from adapter.
     *
     * @param position Index of list
     */
    override fun getItem(position: Int): AiTeamThreadResponseElement? {
        var item: AiTeamThreadResponseElement? = null
        try {
            item = mItems[position]
        } catch (ignore: IndexOutOfBoundsException){}
        return item
    }

    override fun getItemCount() = mItems.size

    override fun getItemViewType(position: Int) = TYPE_ITEM

    fun updateItem(item: AiTeamThreadResponseElement) {
        // Items are matched by equals, so the replacement must compare equal to the stored
        // element; unmatched items are ignored.
        val pos = mItems.indexOf(item)

        if (pos != -1) {
            mItems[pos] = item
            notifyItemChanged(pos)
        }
    }
    fun isLast(position: Int): Boolean {
        return position == mItems.size - 1
    }

    override fun getItems() = mItems
}
