/*
 * Holds the state and network calls behind a picker screen that lists contact lists, landing
 * sources or landing cards and returns the user's choice to the calling activity. The integer
 * contactListID selects the mode, which decides what isChecked reports, what clearData resets, and
 * which extra finishSourceList puts into the RESULT_OK intent. Paged loading works in pairs:
 * getApiCards or getSourceContact builds the next page number from the stored PagingModel, and
 * setPaging or setPagingModel must then be called with each response so the following request
 * advances. Selected contact list IDs live in one comma-separated string that addContactListID and
 * removeContactListID rewrite, while error display is forwarded to the owning fragment.
 */
package com.prilenix.leads.e_list_source.view.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCards
import com.prilenix.leads._base_leadsy.retrofit.model.source.BaseSource
import com.prilenix.leads._base_leadsy.retrofit.model.source.ContactSourceItem
import com.prilenix.leads._base_leadsy.retrofit.model.source.LandingSourceItem
import com.prilenix.leads._base_leadsy.retrofit.model.source.PagingContactSourceModel
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.x_landing.dagger.LandingsFragmentScope
import com.prilenix.leads.e_list_source.view.SourceListFragment
import com.prilenix.leads.e_list_source.view.dagger.SourceListScope.SourceListID
import io.reactivex.Observable
import kom.raw.base_app.utilits.ListUtils
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil
import retrofit2.Response
import timber.log.Timber

class SourceListModel(private val mContext: SourceListFragment,
    private val mApi: Api,
    prefs: RxSharedPreferences
) : BaseModel(mContext.activity as RxAppCompatActivity?, prefs) {

    /**
     * Raw query text; the search getter maps null or empty to "", so API calls never receive null.
     */
    private var mSearch: String? = null
    private var mContactListPagingModel: PagingModel? = null
    private var mLandingsPagingModel: PagingModel? = null

    private var mContactList: MutableList<ContactSourceItem>? = null
    private var mLanding: LandingCard? = null
    private var mContactSource: ArrayList<LandingSourceItem>? = null
    var cards: ArrayList<LandingCard>? = null
        private set
    var landingID: String? = null
    /**
     * Comma-separated selected contact list IDs; rewritten by add/removeContactListID and returned
     * as LIST_VALUE.
     */
    private var contactList: String = getContactListIDs()
    /**
     * Read once at construction and never rewritten, so LANDING_LIST_MULTY checks and its
     * SOURCE_VALUE result use that initial value.
     */
    private val contactSource: String = getContactSourceIDs()

    var search: String
        get() = if (RawTextUtils.isEmpty(mSearch)) "" else mSearch!!
        set(search) {
            mSearch = search
        }
    val list: MutableList<ContactSourceItem>?
        get() = mContactList

    /**
     * A null or empty current list is replaced by the page, for example after clearData; otherwise
     * the page is appended to the loaded items.
     */
    fun setList(body: MutableList<ContactSourceItem>?) {
        if (mContactList == null || mContactList!!.size == 0) mContactList = body else mContactList!!.addAll(
            body!!)
    }


    var contactListID: Int = 0

    /**
     * Non-null view of landingID, with "" when none is set.
     */
    val landingActiveID: String
        get() = if (landingID != null) landingID!! else ""

    val context: Context?
        get() = mContext.context

    public override fun showErrorDialog(t: Throwable) {
        mContext.showErrorDialog(t)
    }

    public override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    fun finishSourceList() {
        if (mContext.activity == null) {
            return
        }
        val intent = Intent()
        // Only the extra for the current mode is added; a mode matching no branch still finishes
        // with RESULT_OK and an intent without extras.
        if (contactListID == SourceListID.CONTACTS_LIST) {
            intent.putExtra("LIST_VALUE", contactList)
        } else if (contactListID == SourceListID.LANDING_LIST_MULTY) {
            intent.putExtra("SOURCE_VALUE", contactSource)
        } else if (contactListID == SourceListID.LANDING_LIST_SINGLE_ID || contactListID == SourceListID.CONTACT_LANDING_LIST_SINGLE_ID) {
            intent.putExtra("UPDATE_CONTACT_WITH_LANDING", landingID)
        } else if (contactListID == SourceListID.LANDING_LIST_SINGLE_OBJECT) {
            intent.putExtra(AppScope.LANDING_CARD, mLanding)
        }
        finishWithResult(intent)
    }

    private fun finishWithResult(intent: Intent) {
        // Guards requireActivity, which throws when the fragment is detached.
        if (mContext.activity == null) {
            return
        }

        mContext.requireActivity().setResult(Activity.RESULT_OK, intent)
        mContext.requireActivity().finish()
    }

    fun getApiCards(): Observable<Response<LandingCards>> {
        // Next page = stored pageNo + 1; without a paging model it is 2 if cards are already
        // loaded, else 1. For example, pageNo 3 requests page 4, fifty cards per page.
        var pageCount = 1
        if (mLandingsPagingModel != null) {
            pageCount = mLandingsPagingModel!!.pageNo
            pageCount += NEXT_PAGE
        } else if (cards != null) {
            if (cards!!.size > 0) pageCount += NEXT_PAGE
        }
        return mApi.getLandingCards(getTokenAccountInstance(), pageCount, 50, search)
    }

    fun getSourceContact(): Observable<Response<PagingContactSourceModel>> {
        // Same rule as getApiCards, but starting from LandingsFragmentScope.FIRST_CARD instead of
        // 1.
        var pageCount = LandingsFragmentScope.FIRST_CARD
        if (mContactListPagingModel == null) {
            if (mContactList != null) {
                if (mContactList!!.size > 0) pageCount += NEXT_PAGE
            }
        } else {
            pageCount = mContactListPagingModel!!.pageNo
            pageCount += NEXT_PAGE
        }
        return mApi.getContactListSource(getTokenAccountInstance(), pageCount, 50, search)
    }

    fun getSourceLanding(): Observable<Response<ArrayList<LandingSourceItem>>> {
        return mApi.getLandingListSource(getTokenAccountInstance(), search)
    }

    fun getLandingById(landingId: String?): Observable<Response<LandingCard>> {

        var landingID = landingId
        // An empty or null id is sent as "-1", so the request always has a non-null path value.
        if (RawTextUtils.isEmpty(landingId)) landingID = "-1"
        return mApi.getLendingByID(getTokenAccountInstance(), landingID!!)
    }


    fun addContactListID(id: String) {

        // An empty contactList splits into [""], so adding "7" joins to ",7", which fixJoin trims
        // to "7"; then adding "9" gives "7,9". Duplicates are not checked, so adding "7" twice
        // yields "7,7".
        val listArray = ArrayList(
            listOf(
                *contactList.split(",").toTypedArray()))

        listArray.add(id)
        contactList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fixJoin(java.lang.String.join(",", listArray))
        } else {
            fixJoin(TextUtils.join(",", listArray))
        }
        setSingleListName(id, listArray)
        Timber.d("ContactListSourceIDs 1: %s", contactList)
    }

    fun removeContactListID(id: String) {

        val listArray = ArrayList(
            listOf(
                *contactList.split(",").toTypedArray()))

        // Removes only the first matching token; removing "7" from "7" leaves "".
        listArray.remove(id)
        contactList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fixJoin(java.lang.String.join(",", listArray))
        } else {
            fixJoin(TextUtils.join(",", listArray))
        }

        setSingleListName(id, listArray)
        Timber.d("ContactListSourceIDs 2: %s", contactList)
    }

    /**
     * Stores a name only when exactly one non-empty ID is left and that ID is found in the loaded
     * contact lists; every other case stores "".
     */
    private fun setSingleListName(id: String, rawStrings: ArrayList<String>) {
        val listClean = cleanList(rawStrings)
        var listName = ""
        if (listClean.size == 1 && !RawTextUtils.isEmpty(listClean[0])) {
            mContactList.let {
                if (it != null) {
                    if (it.size > 0) {
                        val position = getItemListPositionByID(listClean[0], it)
                        if (position != -1) listName = it[position].name
                    }
                }
            }
        }
        setContactsFilterSingleListNameInstance(listName)
    }

    /**
     * Linear scan that keeps the last matching index, or -1 when the id is absent.
     */
    private fun getItemListPositionByID(id: String, contactSource: List<ContactSourceItem>): Int {
        var position = -1
        for (i in contactSource.indices) {
            if (contactSource[i].id == id) position = i
        }
        return position
    }

    /**
     * A null input gives an empty list; empty tokens from split are dropped.
     */
    private fun cleanList(rawStrings: ArrayList<String>?): ArrayList<String> {
        val listClean = ArrayList<String>()
        rawStrings?.let {
            for (s in it) {
                if (!RawTextUtils.isEmpty(s)) listClean.add(s)
            }
        }
        return listClean
    }

    // Drops a leading comma left over from an empty first element.
    private fun fixJoin(join: String): String {
        // Removes at most one leading comma: ",5,6" becomes "5,6", but ",,5" becomes ",5".
        return if (!RawTextUtils.isEmpty(join) && join.length >= 1) {
            if (join.substring(0, 1) == ",") {
                join.substring(1)
            } else {
                join
            }
        } else {
            join
        }
    }

    fun isChecked(id: String): Boolean {
        // Compares whole tokens, so id "1" does not match "12"; modes other than these two always
        // report unchecked.
        when (contactListID) {
            SourceListID.CONTACTS_LIST -> return listOf(*contactList.split(",").toTypedArray()).contains(id)
            SourceListID.LANDING_LIST_MULTY -> return listOf(*contactSource.split(",").toTypedArray()).contains(id)
        }
        return false
    }

    fun hideSearchKeyboard() {
        if (mContext.activity != null)
            KeyUtil.hideKeyboard(mContext.activity)
    }

    /**
     * Clears the query and the paging and data for the current mode only; LANDING_LIST_MULTY keeps
     * everything except the query.
     */
    fun clearData() {
        mSearch = ""

        when (contactListID) {
            SourceListID.CONTACTS_LIST -> {
                mContactListPagingModel = null
                mContactList = null
            }
            SourceListID.LANDING_LIST_SINGLE_ID, SourceListID.LANDING_LIST_SINGLE_OBJECT, SourceListID.CONTACT_LANDING_LIST_SINGLE_ID -> {
                mLandingsPagingModel = null
                cards = null
            }
        }
    }


    /**
     * Must be set from each contact list response, or the next getSourceContact call falls back to
     * page 1 or 2.
     */
    fun setPagingModel(pagingModel: PagingModel?) {
        mContactListPagingModel = pagingModel
    }

    fun setSource(body: ArrayList<out BaseSource?>?) {
        mContactSource = body as ArrayList<LandingSourceItem>?
    }

    fun setPaging(paging: PagingModel?) {
        mLandingsPagingModel = paging
    }

    fun setLandings(landings: List<LandingCard>?) {
        // A null paging model marks a fresh first load, so old cards are dropped before the new
        // ones are merged in through ListUtils.addUniqueToList.
        if (mLandingsPagingModel == null && cards != null) cards!!.clear()
        if (cards == null) cards = ArrayList()
        ListUtils.addUniqueToList(cards, landings)
    }

    fun isLastLandingPage(): Boolean {
        // Reports true while no paging model is stored, for example before the first response or
        // after clearData.
        return mLandingsPagingModel == null || mLandingsPagingModel!!.isLastPage
    }

    fun isLastSourcePage(): Boolean {
        return mContactListPagingModel == null || mContactListPagingModel!!.isLastPage
    }

    fun setLanding(landing: LandingCard?) {
        mLanding = landing
    }

    companion object {
        private const val PRELOAD = 1
        /**
         * Page step added to the last known page number when requesting more items.
         */
        private const val NEXT_PAGE = 1
    }
}
