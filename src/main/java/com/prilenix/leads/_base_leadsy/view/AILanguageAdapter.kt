/*
 * Shows AI languages as rows with a name and a checkbox, keeping at most one language selected.
 * setData copies the list and picks the selected entry by matching its language code. Binding
 * checks the row whose model equals the selection. Tapping a checkbox moves the selection, redraws
 * every row and publishes that language's code on mItemClicks. The other methods edit the list in
 * place and send the matching RecyclerView notifications.
 */
package com.prilenix.leads._base_leadsy.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model._app.AILanguageModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.list.BaseSocialCheckedAdapter

import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.UiUtils

class AILanguageAdapter(private val mItemClicks:PublishSubject<String>, private val mModel: BaseModel) : BaseSocialCheckedAdapter<AILanguageModel>() {
    private var mItems: MutableList<AILanguageModel> = ArrayList()

    /**
     * The selection is kept apart from mItems. Clearing, deleting or replacing items leaves it
     * unchanged. Only setData with an empty code or a click changes it.
     */
    private var mSelectedLanguage: AILanguageModel? = null

    /**
     * languageName is matched against languageCode, not languageName. If no item has that code,
     * the earlier selection stays.
     */
    fun setData(items: List<AILanguageModel>, languageName: String?) {
        this.mItems = ArrayList(items)
        if (RawTextUtils.isEmpty(languageName)) {
            this.mSelectedLanguage = null
        } else {
            initSelectedProfile(languageName!!)
        }
        notifyDataSetChanged()
    }

    override fun clearData() {
        val prevSize = mItems.size
        if (prevSize > 0) {
            // Removes all items through a view of the list, then reports the whole old range, e.g.
            // 5 items gives notifyItemRangeRemoved(0, 5).
            mItems.subList(0, prevSize).clear()
            notifyItemRangeRemoved(0, prevSize)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_new_bottom_sheet_item, parent, false)
        return SourceViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        initLanguage(holder as SourceViewHolder, position)
    }

    private fun initLanguage(cardViewHolder: SourceViewHolder, position: Int) {
        // Guards against binding a position past the current list; such a row is left as it was.
        if (mItems.size > position) {
            val model = mItems[position]
            UiUtils.cleanUp(cardViewHolder.mName)
            UiUtils.cleanUp(cardViewHolder.mValue)
            val iconPressedColor = SingletonContext.getColor(R.color.imageTint)
            val iconColor = SingletonContext.getColor(R.color.imageDefaultTint)
            ThemeViewUtils.setAppCompatCheckBoxColors(cardViewHolder.mValue, iconColor, iconPressedColor)
            cardViewHolder.mName.text = model.languageName
            // Equality, not identity, decides the checkmark, so an equal copy of the selected
            // model also shows as checked.
            markView(cardViewHolder.mValue, model == mSelectedLanguage)

            // Holders are reused, so the old listener is dropped before binding this row's model.
            cardViewHolder.mValue.setOnClickListener(null)
            cardViewHolder.mValue.setOnClickListener { v: View? ->
                setSelectedLanguage(model)
                // A full refresh is needed because the previously checked row, wherever it is,
                // must be unchecked.
                notifyDataSetChanged()
                mItemClicks.onNext(model.languageCode)
            }
        }
    }

    private fun markView(view: AppCompatCheckBox, isSelected: Boolean) {
        view.isChecked = isSelected
    }

    private fun setSelectedLanguage(language: AILanguageModel) {
        mSelectedLanguage = language
    }

    private fun initSelectedProfile(languageCode: String) {
        // Callers pass only non-empty codes, so the loop always runs and takes the first item with
        // that code.
        if (mSelectedLanguage == null || !RawTextUtils.isEmpty(languageCode)) {
            for (cur in mItems) {
                if (cur.languageCode == languageCode) {
                    mSelectedLanguage = cur
                    break
                }
            }
        }
    }

    /**
     * Returns null instead of throwing for a position outside the list.
     */
    override fun getItem(position: Int): Any? {
        var `object`: Any? = null
        try {
            `object` = mItems[position]
        } catch (e: IndexOutOfBoundsException) {
        }
        return `object`
    }


    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun addItem(item: AILanguageModel) {
        val added = mItems.add(item)
        if (added) {
            notifyDataSetChanged()
        }
    }

    override fun deleteItem(item: AILanguageModel) {
        // The index is read before removal; remove drops that same first equal element, so the
        // notification points at the right row.
        val index = mItems.indexOf(item)
        val removed = mItems.remove(item)
        if (removed) {
            notifyItemRemoved(index)
        }
    }

    override fun setData(items: List<AILanguageModel>) {}

    override fun addFirst(item: AILanguageModel) {
        mItems.add(0, item)
        notifyItemInserted(0)
    }

    override fun addLast(item: AILanguageModel) {
        // Equal to mItems.size, so the item is appended and that slot is notified.
        val index = itemCount
        mItems.add(index, item)
        notifyItemInserted(index)
    }

    override fun addItem(item: AILanguageModel, position: Int) {
        // A position outside 0..size makes add throw; the exception is swallowed and nothing is
        // notified.
        try {
            mItems.add(position, item)
            notifyItemInserted(position)
        } catch (e: IndexOutOfBoundsException) {
        }
    }

    override fun getItems(): MutableList<AILanguageModel> {
        // Returns the live backing list. Changes made through it send no notifications.
        return mItems
    }

    fun updateItem(item: AILanguageModel) {
        // The item is found by equals and swapped in; if nothing equal is in the list, nothing
        // happens.
        val index = mItems.indexOf(item)
        if (index != -1) {
            mItems[index] = item
            notifyItemChanged(index)
        }
    }

}
