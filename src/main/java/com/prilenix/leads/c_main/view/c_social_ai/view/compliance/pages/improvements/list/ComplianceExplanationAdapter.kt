/*
 * Adapter that shows a list of string pairs, one row each, by passing each pair's first and second
 * parts to the model's getBoldedText and putting the result in the row's text view. Each method
 * changes mItems and then sends the matching RecyclerView notification: setData and
 * single-argument addItem redraw everything, and the other methods notify exact positions.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.core.ImprovementsModel
import kom.raw.base_app.utilits.UiUtils

class ComplianceExplanationAdapter(
    val model: ImprovementsModel
) : BaseComplianceExplanationAdapter<Pair<String, String>>() {

    private var mItems: ArrayList<Pair<String, String>> = arrayListOf()

    override fun setData(items: ArrayList<Pair<String, String>>) {
        // Copies the incoming list, so later changes the caller makes to it do not alter the rows.
        mItems = ArrayList(items)
        notifyDataSetChanged()
    }

    override fun clearData() {
        val size = mItems.size
        if (size > 0) {
            // Clears in place and reports the whole range, e.g. three rows give
            // notifyItemRangeRemoved(0, 3); an empty list sends no notification.
            mItems.subList(0, size).clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ComplianceExplanationViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.areas_for_improvement_view, parent, false)
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        initLanguage(holder as ComplianceExplanationViewHolder, position)
    }

    private fun initLanguage(cardViewHolder: ComplianceExplanationViewHolder, position: Int) {
        // A position at or past the list end is skipped, leaving the holder's old content in
        // place.
        if (mItems.size > position) {
            val check = mItems[position]
            UiUtils.cleanUp(cardViewHolder.mValue)
            cardViewHolder.mValue.text = model.getBoldedText(check.first, check.second)
        }
    }

    /**
     * Any out-of-range position, negative included, yields null instead of throwing.
     */
    override fun getItem(position: Int): Any? {
        var message: Pair<String, String>? = null

        try {
            message = mItems[position]
        } catch (e: IndexOutOfBoundsException) {
        }

        return message
    }

    override fun getItemCount(): Int = mItems.size

    override fun addItem(item: Pair<String, String>) {
        val added = mItems.add(item)
        if (added) {
            notifyDataSetChanged()
        }
    }

    override fun deleteItem(item: Pair<String, String>) {
        // The index is read before removal because notifyItemRemoved needs the old position;
        // remove deletes the first equal pair, the same element indexOf found.
        val index = mItems.indexOf(item)
        val removed = mItems.remove(item)
        if (removed) {
            notifyItemRemoved(index)
        }
    }

    /**
     * Pairs compare by value, so this finds the first equal pair and replaces it with the given
     * one.
     */
    fun updateItem(item: Pair<String, String>) {
        val index = mItems.indexOf(item)
        if (index != -1) {
            mItems[index] = item
            notifyItemChanged(index)
        }
    }

    override fun addFirst(item: Pair<String, String>) {
        mItems.add(0, item)
        notifyItemInserted(0)
    }

    override fun addLast(item: Pair<String, String>) {
        val position = itemCount
        mItems.add(position, item)
        notifyItemInserted(position)
    }

    /**
     * A position below zero or above the size is dropped silently, with no insert and no
     * notification.
     */
    override fun addItem(item: Pair<String, String>, position: Int) {
        try {
            mItems.add(position, item)
            notifyItemInserted(position)
        } catch (e: IndexOutOfBoundsException) {
        }
    }

    /**
     * Returns the live list, so changes made through it send no notifications.
     */
    override fun getItems(): ArrayList<Pair<String, String>> = mItems
}
