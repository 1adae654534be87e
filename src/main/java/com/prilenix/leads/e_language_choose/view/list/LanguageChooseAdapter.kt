/*
 * Shows language names as checkbox rows and keeps the selection in the shared LanguageChooseModel.
 * Tapping an unchecked row stores its name as the model's suggested language, rebinds every row so
 * the old check clears, and emits the name on the click subject. Tapping a checked row emits an
 * empty string instead. The other list methods change the backing list and send the matching
 * RecyclerView notifications.
 */
package com.prilenix.leads.e_language_choose.view.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseCheckboxAdapter
import com.prilenix.leads.e_language_choose.view.core.LanguageChooseModel
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.UiUtils

class LanguageChooseAdapter(private val mItemClicks: PublishSubject<LanguageChooseActionModel>, private val mModel: LanguageChooseModel) : BaseCheckboxAdapter<String>() {
    private var mItems: MutableList<String> = mutableListOf()

    override fun setData(items: List<String>) {
        mItems = items.toMutableList()
        notifyDataSetChanged()
    }

    override fun clearData() {
        // Removes index 0 count times, then sends one notification for positions 0 to count-1. An
        // empty list sends nothing.
        val count = itemCount
        if (count > 0) {
            for (i in 0 until count)
                mItems.removeAt(0)
            notifyItemRangeRemoved(0, count)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_holder_checkbox_item, parent, false)

        return SourceViewHolder(v)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        initLanguage(holder as BaseCheckboxAdapter.SourceViewHolder, position)
    }

    private fun initLanguage(cardViewHolder: SourceViewHolder, position: Int) {
        val s = mItems[position]

        // The primary colour is parsed again on every bind and passed with the imageTint colour to
        // style the checkbox.
        val color = ThemeViewUtils.parseColor(mModel.colorPrimary.get())

        if (s != null) {
            UiUtils.cleanUp(cardViewHolder.mName)
            ThemeViewUtils.setAppCompatCheckBoxColors(cardViewHolder.mAction,
                SingletonContext.getColor(R.color.imageTint),
                color)

            cardViewHolder.mName.text = s
            // Checked state is taken only from the model, so every row whose text equals
            // suggestedLanguageInstance shows as checked.
            cardViewHolder.mAction.isChecked = s == mModel.suggestedLanguageInstance

            cardViewHolder.mClickable.setOnClickListener(null)

            // The decision reads the checkbox before the flip below. The model is updated only on
            // the unchecked path, and any later rebind resets the box from the model.
            cardViewHolder.mClickable.setOnClickListener {
                if (!cardViewHolder.mAction.isChecked) {
                    mModel.suggestedLanguageInstance = s
                    notifyDataSetChanged()

                    mItemClicks.onNext(LanguageChooseActionModel(s))
                } else {
                    mItemClicks.onNext(LanguageChooseActionModel(""))
                }

                cardViewHolder.mAction.isChecked = !cardViewHolder.mAction.isChecked
            }

        }
    }

    /**
     * Returns null rather than throwing for an out-of-range position, for example position 5 in a
     * four-item list.
     */
    override fun getItem(position: Int): Any? {
        var post: String? = null
        try {
            post = mItems[position]
        } catch (e: IndexOutOfBoundsException) {
            //no op
        }

        return post
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    fun updateItem(item: String) {
        // Replaces the first equal element with the given one. If no element is equal, nothing
        // happens.
        val index = mItems.indexOf(item)
        if (index != -1) {
            mItems[index] = item
            notifyItemChanged(index)
        }
    }

    override fun getItems(): List<String> {
        return mItems.toList()
    }

    override fun addItem(item: String) {
        // Adding to this list returns true, so a full refresh follows every append.
        if (mItems.add(item)) {
            notifyDataSetChanged()
        }
    }

    override fun addLast(item: String) {
        val itemCount = itemCount
        // Inserting at itemCount appends at the end, so only that one new position is announced.
        mItems.add(itemCount, item)
        notifyItemInserted(itemCount)
    }

    override fun addFirst(item: String) {
        mItems.add(0, item)
        notifyItemInserted(0)
    }

    override fun addItem(item: String, position: Int) {
        // A position below 0 or above the size throws before the notification, so the item is
        // quietly dropped.
        try {
            mItems.add(position, item)
            notifyItemInserted(position)
        } catch (e: IndexOutOfBoundsException) {
            // no-op
        }

    }

    override fun deleteItem(item: String) {
        // The index is read before removal so the notification points at the element's old
        // position. A missing item makes remove return false, so index -1 is never notified.
        val index = mItems.indexOf(item)
        if (mItems.remove(item)) {
            notifyItemRemoved(index)
        }
    }
}
