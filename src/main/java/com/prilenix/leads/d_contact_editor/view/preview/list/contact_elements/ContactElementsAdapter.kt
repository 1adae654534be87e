/*
 * Shows a contact's elements as RecyclerView rows, each with an icon and a value line and, when
 * the element has text, a title line. setData stores the click listener, replaces the item list
 * and sorts it with Element.ByOrdinalComparator before redrawing, so row positions follow that
 * order rather than the input order. Each bound row gets click and long-click listeners that keep
 * the row's position and pass it to the OnElementClickListener. Callers can turn that position
 * back into the element with getItem.
 */
package com.prilenix.leads.d_contact_editor.view.preview.list.contact_elements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Element
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Phantom

import java.util.Collections

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.UiUtils

import timber.log.Timber

class ContactElementsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced on every setData call. The row listeners dereference it with !!, so a non-null
     * listener must be set before any row is tapped.
     */
    private var mOnElementClickListener: OnElementClickListener? = null

    private val mItems = arrayListOf<Element>()

    fun setData(items: List<Element>, mOnElementClickListener: OnElementClickListener?) {
        this.mOnElementClickListener = mOnElementClickListener

        // Clears the list without notifying, because notifyDataSetChanged below covers both the
        // removal and the new items.
        clearData(mItems)

        mItems.addAll(items)

        // Sorting after addAll makes adapter positions, and so the positions passed to the
        // listener, follow the comparator's order.
        Collections.sort(mItems, Element.ByOrdinalComparator())

        notifyDataSetChanged()
    }

    /**
     * Empties whatever list is passed in place and sends no adapter notification. Null or empty
     * input does nothing.
     */
    fun clearData(items: MutableList<Element>?) {
        if (items != null) {
            val size = items.size
            if (size > 0) {
                items.subList(0, size).clear()
            }
        }
    }

    /**
     * Unlike the overload, this one tells the RecyclerView which range was removed. For example, 4
     * items gives notifyItemRangeRemoved(0, 4), and an empty list sends nothing.
     */
    fun clearData() {
        val size = mItems.size
        if (size > 0) {
            mItems.subList(0, size).clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    /**
     * Every view type gets the same layout and holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_listitem_elements, parent, false)
        return CardViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only rows of view type ELEMENT are filled in here. The size check skips a position past
        // the end of the current list.
        if (holder.itemViewType == ELEMENT) {
            if (holder is CardViewHolder && mItems.size > position) {

                val item = mItems[position]

                // A recycled holder is reset first so no icon, text or listener from a previous
                // element remains.
                UiUtils.clear(holder.mAvatar)
                UiUtils.clear(holder.mTitle)
                UiUtils.clear(holder.mDescription)

                holder.mBaseLayout.setOnClickListener(null)
                holder.mBaseLayout.setOnLongClickListener(null)

                holder.mAvatar.setImageResource(Phantom.getImageByType(item.type))
                holder.mDescription.visibility = View.VISIBLE

                val value = item.value
                holder.mDescription.text = value

                val text = item.text
                // The title shows a hint chosen by element type, not the element's text itself. It
                // is shown only when that text is non-empty.
                if (!RawTextUtils.isEmpty(text)) {
                    holder.mTitle.visibility = View.VISIBLE
                    holder.mTitle.text = Phantom.getEditElementDescriptionHint(item.type)
                } else {
                    holder.mTitle.visibility = View.GONE
                }

                // Each listener keeps the position from this bind. It is refreshed the next time
                // the row is bound.
                holder.mBaseLayout.setOnClickListener(CustomOnClick(position))
                holder.mBaseLayout.setOnLongClickListener(CustomOnLongClick(position))

                Timber.d("ContactElementsAdapter: " + (position + 1) + " - " + itemCount)
                // The last row hides its divider. With 3 items, position 2 gives 3 >= 3, so the
                // divider is set to GONE.
                if ((position + 1) >= itemCount) {
                    holder.mDivider.visibility = View.GONE
                } else {
                    holder.mDivider.visibility = View.VISIBLE
                }
            }
        }
    }

    fun getItem(position: Int): Any {
        return mItems[position]
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Returns 1 for elements whose group equals QUECK_ENTRY and ELEMENT (0) for all others.
     */
    override fun getItemViewType(position: Int): Int {
        val element: Element = mItems[position]
        // quick-entry elements get their own view type
        return if (element.group == QUECK_ENTRY) {
            1
        } else ELEMENT
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding does not search the
     * view tree again.
     */
    class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val mAvatar: AppCompatImageView = itemView.findViewById(R.id.iv_avatar)
        internal val mTitle: TextView = itemView.findViewById(R.id.tv_title)
        internal val mDescription: TextView = itemView.findViewById(R.id.tv_description)

        internal val mBaseLayout: CoordinatorLayout = itemView.findViewById(R.id.container_list_item)

        internal val mDivider: View = itemView.findViewById(R.id.v_divider)
    }

    /**
     * Forwards a tap to the listener only when the clicked view has one of the listed ids. In
     * onBindViewHolder, only the row container is given this listener.
     */
    private inner class CustomOnClick(private val mPosition: Int) : View.OnClickListener {

        override fun onClick(view: View) {
            when (view.id) {
                R.id.container_list_item,
                R.id.iv_avatar,
                R.id.tv_title,
                R.id.tv_description -> mOnElementClickListener!!.onAction(view, mPosition)
            }
        }
    }

    private inner class CustomOnLongClick(private val mPosition: Int) : View.OnLongClickListener {

        override fun onLongClick(view: View): Boolean {
            when (view.id) {
                R.id.container_list_item,
                R.id.iv_avatar,
                R.id.tv_title,
                R.id.tv_description -> mOnElementClickListener!!.onLongAction(view, mPosition)
            }
            // Returns true so the long press counts as handled, even when the view id matched none
            // of the cases.
            return true
        }
    }

    companion object {
        private const val ELEMENT = 0

        private const val QUECK_ENTRY = "QUECK_ENTRY"
    }
}
