/*
 * Flattens a list of contacts into rows for a sectioned list. setData groups consecutive contacts
 * by a key chosen from the order code and inserts a header row before each new group. Every row
 * records the adapter position of its section's header. onBindViewHolder copies that position and
 * the header display mode into the row's GridInlineManager layout params. Contact rows report taps
 * through the shared PublishSubject, and setHeaderDisplay rebinds only the header rows.
 */
package com.prilenix.leads._base_leadsy.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.inlineheader.GridInlineManager
import kom.raw.inlineheader.LinearLayoutManager

class InlineAdapter(private val mClickListener: PublishSubject<LineItem>, private val mContext: Context) : BaseLoadMoreAdapter() {
    /**
     * Header and contact rows in display order; indexes here are the adapter positions.
     */
    private val mItems: MutableList<LineItem> = ArrayList()
    private var mHeaderOrder: Long = 0
    private var mHeaderDisplay: Long = 0

    class LineItem(val contact: Contact, val isHeader: Boolean, val mSectionFirstPosition: Int)

    fun setData(items: List<Contact>, order: Long) {
        clearData()
        /**
         * Order codes 3 and 4 group by the first 10 characters of createdOn, and 1 and 2 by the
         * uppercased first letter of the display name. Any other code yields no header rows. A
         * non-empty createdOn shorter than 10 characters makes substring throw.
         */
        mHeaderOrder = order
        /**
         * Because head starts empty, leading contacts whose key is empty get no header row and
         * keep section position 0.
         */
        var head = ""
        var mSectionFirstPosition = 0
        var rowIterator = 0
        val size = items.size
        var i = 0
        while (i < size) {
            val headNext: String
            if (order == 3L || order == 4L) {
                val createdOn = items.get(i).getCreatedOn()
                if (RawTextUtils.isEmpty(createdOn).not()) {
                    headNext = createdOn.substring(0, 10)
                } else {
                    headNext = ""
                }
            } else if (order == 1L || order == 2L) {
                val name = items.get(i).publicProfile?.personDisplayName ?: ""
                if (RawTextUtils.isEmpty(name).not()) {
                    headNext = name.substring(0, 1).toUpperCase(Locale.getDefault())
                } else headNext = ""
            } else {
                headNext = ""
            }
            // A new section starts whenever the header text changes
            if (TextUtils.equals(head, headNext).not()) {
                // The header position is the contact index plus the number of headers already
                // inserted. Example with Anna, Alex, Bob by name: header A at 0, Anna at 1, Alex
                // at 2; then Bob at i = 2 gets a header at 2 + 1 = 3 and sits at 4. Only adjacent
                // equal keys share a section, so items must arrive sorted by the same key or
                // headers repeat.
                mSectionFirstPosition = i + rowIterator
                rowIterator += 1
                mItems.add(LineItem(items.get(i), true, mSectionFirstPosition))
                head = headNext
            }
            mItems.add(LineItem(items.get(i), false, mSectionFirstPosition))
            i++
        }
        /**
         * clearData has already reported the removal; this refreshes every row for the new list.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InlineViewHolder {
        val view: View =
                if (viewType == VIEW_TYPE_HEADER) LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sticky_inline, parent, false) else {
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_listitem_contact, parent, false)
                }
        return InlineViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val lineItem = mItems[position]
        val view = holder.itemView
        val layoutParams = GridInlineManager.LayoutParams.from(view.layoutParams)
        if (lineItem.isHeader) {
            (holder as InlineViewHolder).bindHeaderItem(mHeaderOrder, lineItem.contact)
            layoutParams.headerDisplay = mHeaderDisplay
            // Inline or non-overlay headers span the full width with the collapsed colour;
            // overlay-only headers wrap their content on the normal background.
            if (layoutParams.isHeaderInline || layoutParams.isHeaderOverlay.not()) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                view.setBackgroundColor(SingletonContext.getColor(R.color.header_collapsed))
            } else {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                view.setBackgroundColor(SingletonContext.getColor(R.color.layout_background))
            }
            layoutParams.headerStartMarginIsAuto = false
            layoutParams.headerEndMarginIsAuto = false
        } else {
            (holder as InlineViewHolder).bindContactItem(mContext, mClickListener, lineItem, mHeaderOrder)
            view.setBackgroundColor(SingletonContext.getColor(R.color.layout_background))
        }
        // Every row, header or not, carries its section's header position in its layout params.
        layoutParams.slm = LinearLayoutManager.ID
        layoutParams.firstPosition = lineItem.mSectionFirstPosition
        view.layoutParams = layoutParams
    }

    fun setHeaderDisplay(headerDisplay: Long) {
        mHeaderDisplay = headerDisplay
        notifyHeaderChanges()
    }

    private fun notifyHeaderChanges() {
        val itemCount = mItems.size
        var i = 0
        while (i < itemCount) {
            val item = mItems[i]
            if (item.isHeader) {
                // Only header rows read mHeaderDisplay, so content rows are not rebound.
                notifyItemChanged(i)
            }
            i++
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (mItems[position].isHeader) VIEW_TYPE_HEADER else VIEW_TYPE_CONTENT
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    fun clearData() {
        val count = mItems.size
        if (count > 0) {
            // Removes all rows through the subList view, then reports the whole range as removed.
            mItems.subList(0, count).clear()
            notifyItemRangeRemoved(0, count)
        }
    }

    fun getItem(position: Int): Any {
        return mItems[position]
    }

    companion object {
        private const val VIEW_TYPE_CONTENT = 0
        private const val VIEW_TYPE_HEADER = 1

        val TAG: String = InlineAdapter::class.java.simpleName
    }
}
