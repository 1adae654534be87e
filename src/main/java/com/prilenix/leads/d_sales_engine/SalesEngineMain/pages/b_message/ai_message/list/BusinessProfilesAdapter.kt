/*
 * Shows a search header at adapter position 0 followed by business profiles, each with a checkbox,
 * and keeps at most one profile selected. Every list index maps to adapter position index + 1, and
 * getItemCount adds one for the header. setData(items, id, name) replaces the list and resolves
 * the selection. Checkbox clicks update mSelectedProfile, publish a BusinessProfilesActionModel on
 * mItemClicks, and redraw every row so that an earlier check disappears. Search input is wired
 * through the AdapterSearchListener given to setListener.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiLiteBusinessProfile
import com.prilenix.leads.e_list_source.view.core.AdapterSearchListener

import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.UiUtils

import timber.log.Timber

class BusinessProfilesAdapter(private val mItemClicks: PublishSubject<BusinessProfilesActionModel>) : BaseSocialCheckedAdapter<AiLiteBusinessProfile>() {


    private var mItems: MutableList<AiLiteBusinessProfile>
    private var mListener: AdapterSearchListener? = null
    /**
     * Rows are marked checked by comparing each profile with this one using ==, so the equals of
     * AiLiteBusinessProfile decides which row shows as selected.
     */
    private var mSelectedProfile: AiLiteBusinessProfile? = null

    private val TYPE_HEADER = 0
    private val TYPE_ITEM = 1

    init {
        mItems = ArrayList()
    }

    override fun addFirst(item: AiLiteBusinessProfile) {
        // adapter position 0 is the search header, so the first item sits at 1
        mItems.add(0, item)
        notifyItemInserted(1)
    }

    override fun addItem(item: AiLiteBusinessProfile) {
        // ArrayList.add always returns true, so every call refreshes the whole list.
        if (mItems.add(item))
            notifyDataSetChanged()
    }

    /**
     * position is a list index; an out-of-range index is silently ignored and nothing is notified.
     */
    override fun addItem(item: AiLiteBusinessProfile, position: Int) {
        try {
            mItems.add(position, item)
            notifyItemInserted(position + 1)
        } catch (ignored: IndexOutOfBoundsException) {
        }

    }

    override fun addLast(item: AiLiteBusinessProfile) {
        // itemCount already counts the header, so it equals the new item's adapter position: with
        // 3 items it is 4, and the item lands at index 3, which is adapter position 4.
        val position = itemCount
        mItems.add(item)
        notifyItemInserted(position)
    }

    override fun deleteItem(item: AiLiteBusinessProfile) {
        // The index is read before removal so the right row can be notified; if the item is
        // absent, remove returns false and nothing is notified.
        val position = mItems.indexOf(item)
        if (mItems.remove(item))
            notifyItemRemoved(position + 1)
    }

    override fun setData(items: List<AiLiteBusinessProfile>) {
    }

    fun setData(items: List<AiLiteBusinessProfile>, id: String?, name: String?) {
        // The input is copied, so later changes to the caller's list do not reach the adapter.
        mItems = ArrayList(items)
        // When a name or id is given but nothing matches, the previous selection is kept. The name
        // lookup runs first and the id lookup second, so an id match overrides a name match: if
        // name matches profile A and id matches profile B, B ends up selected.
        if (RawTextUtils.isEmpty(id) && RawTextUtils.isEmpty(name)) {
            Timber.d("ISNT search")
            deselectAll()
        } else {
            if (name != null) {
                initSelectedProfile(name)
            }
            if (id != null) {
                initSelectedProfileByID(id)
            }
            if (name == null && id == null) {
                deselectAll()
            }
        }
        notifyDataSetChanged()
    }

    override fun clearData() {
        val listSize = mItems.size
        if (listSize > 0) {
            // The range notification starts at 1 so the header row stays in place.
            mItems.subList(0, listSize).clear()
            notifyItemRangeRemoved(1, listSize)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_ITEM) {
            val v: View = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_new_bottom_sheet_item, parent, false)
            return SourceViewHolder(v)
        }
        if (viewType == TYPE_HEADER) {
            val v: View = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_header_search, parent, false)
            return SearchHeader(v)
        }
        // getItemViewType only returns TYPE_HEADER or TYPE_ITEM, so this throw is reached only for
        // any other view type.
        throw RuntimeException("LocalContactsAdapter: there is no type that matches the type $viewType + make sure your using types correctly")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SourceViewHolder) {
            initLanguage(holder, position)
        } else if (holder is SearchHeader) {
            // If setListener has not been called before the header binds, the search field gets no
            // listeners.
            mListener?.initSearchListeners(holder.mEditTextSearch)
            holder.mSearchClear.setOnClickListener {
                if (!RawTextUtils.isEmpty(holder.mEditTextSearch.text))
                    holder.mEditTextSearch.setText("")
            }
        }
    }

    /**
     * Binds the row at adapter position `position` to the profile at index position - 1.
     */
    private fun initLanguage(cardViewHolder: SourceViewHolder, position: Int) {
        // The guard skips positions past the list: with 3 items, position 3 reads index 2, and
        // position 4 is skipped.
        if (mItems.size > (position - 1)) {
            val media = mItems[position - 1]
            UiUtils.cleanUp(cardViewHolder.mName)
            UiUtils.cleanUp(cardViewHolder.mValue)

            val activeThumbColor = SingletonContext.getColor(R.color.imageTint)
            val inactiveThumbColor = SingletonContext.getColor(R.color.imageDefaultTint)

            // The inactive color is passed first and the active color second.
            ThemeViewUtils.setAppCompatCheckBoxColors(cardViewHolder.mValue, inactiveThumbColor, activeThumbColor)

            cardViewHolder.mName.text = media.businessName
            markView(cardViewHolder.mValue, media == mSelectedProfile)
            // The old listener is cleared so a recycled holder keeps only the listener for its
            // current profile.
            cardViewHolder.mValue.setOnClickListener(null)
            cardViewHolder.mValue.setOnClickListener {
                // The checkbox has already toggled when this listener runs, so isChecked reflects
                // the user's new choice; unchecking the selected row publishes a null profile.
                if (cardViewHolder.mValue.isChecked) {
                    setSelectedProfile(media)
                    mItemClicks.onNext(BusinessProfilesActionModel(media))
                } else {
                    setSelectedProfile(null)
                    mItemClicks.onNext(BusinessProfilesActionModel(null))
                }
                // A full refresh is needed so that the row checked before this click is redrawn
                // unchecked.
                notifyDataSetChanged()
            }
        }
    }

    private fun markView(view: AppCompatCheckBox, isSelected: Boolean) {
        view.isChecked = isSelected
    }

    private fun setSelectedProfile(source: AiLiteBusinessProfile?) {
        mSelectedProfile = source
    }

    private fun initSelectedProfile(profileName: String) {
        // The loop runs whenever a non-empty name is given or nothing is selected yet; with
        // duplicate names, the earliest match wins.
        if (mSelectedProfile == null || !RawTextUtils.isEmpty(profileName)) {
            for (item: AiLiteBusinessProfile in mItems) {
                if (item.businessName == profileName) {
                    mSelectedProfile = item
                    break
                }
            }
        }
    }

    /**
     * Uses the same rule as the name lookup, but matches on id.
     */
    private fun initSelectedProfileByID(profileID: String) {
        if (mSelectedProfile == null || !RawTextUtils.isEmpty(profileID)) {
            for (item: AiLiteBusinessProfile in mItems) {
                if (item.id == profileID) {
                    mSelectedProfile = item
                    break
                }
            }
        }
    }

    private fun deselectAll() {
        mSelectedProfile = null
    }

    /**
     * Adapter position 0, the header, maps to index -1, so the exception is caught and null is
     * returned; any out-of-range position also yields null.
     */
    override fun getItem(position: Int): Any? {
        return try {
            mItems[position - 1]
        } catch (ignored: IndexOutOfBoundsException) {
            null
        }
    }

    /**
     * Even an empty list reports one row, the header.
     */
    override fun getItemCount(): Int = mItems.size + 1

    override fun getItemViewType(position: Int) = if (isPositionHeader(position)) TYPE_HEADER else TYPE_ITEM

    /**
     * The stored entry found by equals is swapped for the new instance, and row index + 1 is
     * redrawn; items that are not found are ignored.
     */
    fun updateItem(item: AiLiteBusinessProfile) {
        val index = mItems.indexOf(item)
        if (index != -1) {
            mItems[index] = item
            notifyItemChanged(index + 1)
        }
    }

    fun setListener(listener: AdapterSearchListener?) {
        mListener = listener
    }

    /**
     * Returns the live backing list, so edits made through it bypass all change notifications.
     */
    override fun getItems(): MutableList<AiLiteBusinessProfile> {
        return mItems
    }

    private fun isPositionHeader(position: Int) = position == 0

}
