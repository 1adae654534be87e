/*
 * Backs a RecyclerView of organizations, each drawn as a checkbox row with a logo and a name and
 * tinted with the model's primary color. setData replaces the rows and picks the selected
 * organization, using the searched domain if there is one and otherwise the account's saved team
 * domain. A tap makes that row the selection, redraws every row and pushes a
 * ListOrganizationsActionModel into the PublishSubject. The selection is held in mOrganization and
 * compared by domain, so it still applies after the list is replaced.
 */
package com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.organization.assets.ContentItem
import com.prilenix.leads._base_leadsy.view.BaseCheckboxAdapter
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.core.ListOrganizationsModel
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.UiUtils
import timber.log.Timber

class ListOrganizationsAdapter(
    private val mItemClicks: PublishSubject<ListOrganizationsActionModel>,
    private val mModel: ListOrganizationsModel
) : BaseCheckboxAdapter<ContentItem>() {
    /**
     * setData copies the incoming list into this field, so later edits here leave the caller's
     * list alone.
     */
    private var mItems = ArrayList<ContentItem>()
    /**
     * Null until a match is found; rows are checked by comparing their domain with this item's
     * domain, not by object identity.
     */
    private var mOrganization: ContentItem? = null

    fun setData(
        items: List<ContentItem>,
        domainFromSearch: String?
    ) {
        this.mItems = ArrayList(items)
        // Without a search domain an existing selection is kept as is; with none, the saved team domain is chosen.
        if (RawTextUtils.isEmpty(domainFromSearch)) {
            Timber.d("ISNT search")
            initCurrentOrg(domainFromSearch)
        } else {
            initCurrentOrg(domainFromSearch!!)
        }
        notifyDataSetChanged()
    }

    override fun clearData() {
        // The size is read first because clearing the sublist empties mItems, and the removal
        // notice needs the old count.
        val size = mItems.size
        if (size > 0) {
            mItems.subList(0, size).clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.view_holder_checkbox_with_icon_item, parent, false
        )
        return SourceViewHolder(
            itemView
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        initLanguage(holder as SourceViewHolder, position)
    }

    private fun initLanguage(cardViewHolder: SourceViewHolder, position: Int) {
        val color = ThemeViewUtils.parseColor(mModel.colorPrimary.get())
        // Positions at or past the end of mItems leave the holder as it is.
        if (mItems.size > position) {
            val item = mItems[position]
            cardViewHolder.mAction.isEnabled = true
            cardViewHolder.mAction.visibility = View.VISIBLE
            UiUtils.cleanUp(cardViewHolder.mName)
            // Holders are recycled, so the previous row's compound drawables are removed before
            // this item's logo is loaded.
            cardViewHolder.mName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            ThemeViewUtils.setAppCompatCheckBoxColors(
                cardViewHolder.mAction,
                SingletonContext.getColor(R.color.imageTint),
                color
            )
            ImageUtility.loadImageWithIntrinsicBounds(
                mModel.activity,
                SingletonContext.getDimenPixel(R.dimen.social_icon),
                cardViewHolder.mName, item.assets?.shortLogo
            )
            cardViewHolder.mName.text = item.name
            // A row is checked only when a selection exists with the same domain. For example,
            // with selection domain b and rows a and b, only row b is checked.
            cardViewHolder.mAction.isChecked =
                mOrganization != null && item.domain == mOrganization!!.domain

            // The listener is replaced so that the click captures this item and not the one the
            // holder showed before.
            cardViewHolder.mClickable.setOnClickListener(null)
            cardViewHolder.mClickable.setOnClickListener {
                // The selection is set before the redraw so that every checkbox shows the new
                // choice; the tap is then emitted.
                setCurrentOrg(item)
                notifyDataSetChanged()
                mItemClicks.onNext(ListOrganizationsActionModel(item))
            }
        }
    }

    private fun setCurrentOrg(organization: ContentItem) {
        this.mOrganization = organization
    }

    // Selects the organization matching the searched domain, or the saved team domain when there is no search
    private fun initCurrentOrg(domainFromSearch: String?) {
        // This runs only when nothing is selected yet or a search domain is given. With selection
        // a and an empty search, nothing happens. With items a and b and search b, b is selected.
        // With search c, nothing matches and the old selection stays.
        if (mOrganization == null || !RawTextUtils.isEmpty(domainFromSearch)) {
            for (item in mItems) {
                val isLocalSavedDomain = item.domain == mModel.accountTeamDomainName
                val isFromSearchDomain = item.domain == domainFromSearch
                // The first matching row wins.
                if (if (RawTextUtils.isEmpty(domainFromSearch)) isLocalSavedDomain else isFromSearchDomain) {
                    Timber.d("org item 1: %s, isLocalSavedDomain: %s, isFromSearchDomain: %s", item.domain, isLocalSavedDomain, isFromSearchDomain)
                    mOrganization = item
                    return
                }
            }
        }
    }

    /**
     * Out-of-range positions, negative ones included, return null.
     */
    override fun getItem(position: Int): Any? = try {
        mItems[position]
    } catch (e: IndexOutOfBoundsException) {
        null
    }

    override fun getItems(): List<ContentItem> = mItems

    override fun getItemCount(): Int = mItems.size

    /**
     * This overload does nothing; rows are loaded through the two-argument setData.
     */
    override fun setData(items: List<ContentItem>) {}

    override fun addItem(item: ContentItem) {
        if (mItems.add(item)) notifyDataSetChanged()
    }

    override fun deleteItem(item: ContentItem) {
        // The index is read before removal because the removal notice needs it.
        val position = mItems.indexOf(item)
        if (mItems.remove(item)) notifyItemRemoved(position)
    }

    fun updateItem(item: ContentItem) {
        val position = mItems.indexOf(item)
        if (position != -1) {
            mItems[position] = item
            notifyItemChanged(position)
        }
    }

    override fun addFirst(item: ContentItem) {
        mItems.add(0, item)
        notifyItemInserted(0)
    }

    override fun addLast(item: ContentItem) {
        val itemCount = itemCount
        mItems.add(itemCount, item);
        notifyItemInserted(itemCount)
    }

    override fun addItem(item: ContentItem, position: Int) {
        try {
            mItems.add(position, item);
            notifyItemInserted(position)
        } catch (e: IndexOutOfBoundsException) {
        }
    }
}
