/*
 * Lists language names as checkbox rows with no header, so adapter positions equal list indices.
 * setData copies the list and marks the given language if it is present. A click on any row's
 * checkbox makes that row the selection, redraws all rows, and publishes the name on mItemClicks.
 * Only one row can appear checked, because binding compares each name with mSelectedLanguage.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseModel

import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.UiUtils

class LanguageAdapter(private val mItemClicks: PublishSubject<String>, private val mModel: BaseModel) : BaseSocialCheckedAdapter<String>() {

    private var mItems: MutableList<String>
    private var mSelectedLanguage: String? = null

    init {
        mItems = ArrayList()
    }

    override fun addFirst(item: String) {
        mItems.add(0, item)
        // There is no header, so the new first item is at adapter position 0.
        notifyItemInserted(0)
    }

    override fun addItem(item: String) {
        if (mItems.add(item))
            notifyDataSetChanged()
    }

    override fun addItem(item: String, position: Int) {
        try {
            mItems.add(position, item)
            notifyItemInserted(position)
        } catch (ignored: IndexOutOfBoundsException) {
        }
    }

    override fun addLast(item: String) {
        // itemCount equals the list size here, so inserting at that index appends the item.
        val position = itemCount
        mItems.add(position, item)
        notifyItemInserted(position)
    }

    override fun deleteItem(item: String) {
        // Removes the first equal string and notifies the index it held before removal.
        val position = mItems.indexOf(item)
        if (mItems.remove(item))
            notifyItemRemoved(position)
    }

    override fun setData(items: List<String>) {
    }

    fun setData(items: List<String>, languageName: String?) {
        mItems = ArrayList(items)
        // An empty or null name clears the selection; a name that is not in the list leaves the
        // previous selection unchanged.
        if (!RawTextUtils.isEmpty(languageName))
            initSelectedProfile(languageName!!)
        else
            mSelectedLanguage = null

        notifyDataSetChanged()
    }

    override fun clearData() {
        val listSize = mItems.size
        if (listSize > 0) {
            mItems.subList(0, listSize).clear()
            notifyItemRangeRemoved(0, listSize)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_new_bottom_sheet_item, parent, false)
        return SourceViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always holds, because onCreateViewHolder only creates SourceViewHolder.
        initLanguage(holder as SourceViewHolder, position)
    }

    private fun initLanguage(cardViewHolder: SourceViewHolder, position: Int) {
        // The guard skips positions at or past the list size.
        if (mItems.size > position) {
            val media = mItems[position]
            UiUtils.cleanUp(cardViewHolder.mName)
            UiUtils.cleanUp(cardViewHolder.mValue)

            val activeThumbColor = SingletonContext.getColor(R.color.imageTint)
            val inactiveThumbColor = SingletonContext.getColor(R.color.imageDefaultTint)

            ThemeViewUtils.setAppCompatCheckBoxColors(cardViewHolder.mValue, inactiveThumbColor, activeThumbColor)

            cardViewHolder.mName.text = media
            markView(cardViewHolder.mValue, media == mSelectedLanguage)
            cardViewHolder.mValue.setOnClickListener(null)
            // Unlike the profile list, a click always selects its row. Tapping the already-checked
            // row unchecks the box briefly, but the refresh rebinds it as checked, and the same
            // name is published again.
            cardViewHolder.mValue.setOnClickListener(
                    View.OnClickListener {
                        setSelectedRequest(media)
                        notifyDataSetChanged()
                        mItemClicks.onNext(media)
                    })
        }
    }

    private fun markView(view: AppCompatCheckBox, isSelected: Boolean) {
        view.isChecked = isSelected
    }

    private fun setSelectedRequest(language: String) {
        mSelectedLanguage = language
    }

    private fun initSelectedProfile(language: String) {
        // The first string equal to language becomes the selection.
        if (mSelectedLanguage == null || !RawTextUtils.isEmpty(language)) {
            for (item in mItems) {
                if (item == language) {
                    mSelectedLanguage = item
                    break
                }
            }
        }
    }

    /**
     * Any out-of-range position returns null instead of throwing.
     */
    override fun getItem(position: Int): Any? {
        return try {
            mItems[position]
        } catch (ignored: IndexOutOfBoundsException) {
            null
        }

    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * The replacement is an equal string, so the net effect is a rebind of that one row.
     */
    fun updateItem(item: String) {
        val index = mItems.indexOf(item)
        if (index != -1) {
            mItems[index] = item
            notifyItemChanged(index)
        }
    }

    /**
     * Returns the live backing list, so edits made through it bypass all change notifications.
     */
    override fun getItems(): MutableList<String> {
        return mItems
    }
}
