/*
 * Drives the contacts list screen. It loads contacts page by page from mModel into mView, runs a
 * debounced keyword search, reacts to toolbar clicks and list taps, and fetches billing data to
 * learn how many prospect searches remain. init must run first: it restores the notification
 * contact id, binds the view and subscribes the click, search and item streams into the shared
 * mDisposable. Network calls run on io or a background scheduler and deliver their results on the
 * Android thread, so view updates happen there. The bottom-sheet prospect action chains
 * getProspect, initSearchContactData, doEnhanceAnalysis and doAnalysis, ending in lead info, a
 * no-results dialog or an error, with the progress views hidden.
 */
package com.prilenix.leads.c_main.view.b_contacts.core

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.contact.ContactsChangedEvent
import com.prilenix.leads._base_leadsy.eventbus.contact.EventContactsSearchModel
import com.prilenix.leads._base_leadsy.eventbus.event.EventChanged
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.AvailableLeadSearchesItem
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads._base_leadsy.view.InlineAdapter
import com.prilenix.leads.c_main.view.b_contacts.dagger.SingleContactsScope
import com.prilenix.leads.c_main.view.b_contacts.list_menu.SingleContactsStateListener

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreenPD
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException
import kom.raw.timepicker_kt.utilities.dpToPx

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

import timber.log.Timber

/**
 * Also serves as SingleContactsStateListener, so the list can call back into refreshAllContacts,
 * onLoadMore and showContactDetails.
 */
class SingleContactsPresenter(private val mView: SingleContactsView,
                              private val mModel: SingleContactsModel,
                              schedulers: RxSchedulers,
                              disposable: CompositeDisposable) : BasePresenter(schedulers, disposable, mView, mModel), SingleContactsStateListener {
    /**
     * The same dialog instance is shown by getProspect and dismissed by hideProgressDialog for the
     * whole prospect chain.
     */
    private var mFullScreenProgressDialogLoad: RawGIFFullScreenPD

    init {
        // Built once with the model's activity and an empty message, so the dialog must exist
        // before any menu action can show it.
        mFullScreenProgressDialogLoad = createFullScreenProgressDialog(mModel.activity, "")
    }

    fun getMModel(): SingleContactsModel {
        return mModel
    }

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        if (null != savedInstanceState && savedInstanceState.containsKey(SingleContactsScope.NOTIFICATION_CONTACT_ID)) {
            mModel.notificationContactId = savedInstanceState.getString(SingleContactsScope.NOTIFICATION_CONTACT_ID)
        }

        mView.initView(this, mModel)

        // A non-empty id, from the saved state or already on the model, opens that contact's
        // details on top of the list.
        if (!RawTextUtils.isEmpty(mModel.notificationContactId))
            showContactDetails(contactID = mModel.notificationContactId)

        // The flag is cleared before refreshing so the full reload happens once per request. The
        // delayed refresh path shows the skeleton and clears the list first, while the else path
        // resets state and loads the first page at once.
        if (mModel.isNeedReloadContactsInstance) {
            mModel.isNeedReloadContactsInstance = false
            refreshAllContacts(false)
        } else {
            mModel.resetContactsState(false)
            mDisposable.add(getContacts(SingleContactsScope.FIRST_CONTACT_PAGE))
        }

        // Runs beside the contact load. prospectsCount is only updated when the billing and count
        // requests both succeed.
        initProspectsCount()
        mDisposable.add(setSearchEventListener())
        mDisposable.add(respondListener())
        mDisposable.add(respondToItemClick())
    }

    fun scrollOnResume() {
        mView.scrollOnResume()
    }

    private fun respondListener(): Disposable {
        // Maps each emitted view id to one action: clear search closes it, show search opens it,
        // show filter opens sorting, show new opens the bottom sheet and the new-lead button goes
        // to Social2Lead. A null or unmatched id falls through every branch and does nothing.
        return mView.listener()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe { integer: Int? ->
                    if (null == integer || integer != R.id.iv_clear_search) {
                        if (null == integer || integer != R.id.iv_actionShowSearch) {
                            if (null == integer || integer != R.id.iv_actionShowFilter) {
                                if (null == integer || integer != R.id.iv_actionShowNew) {
                                    if (null != integer && integer == R.id.mb_actionNewLead) {
                                        mModel.gotoSocial2Lead()
                                    }
                                } else {
                                    showContactMenuBottomSheetsDialog()
                                }
                            } else {
                                mModel.showContactSortScreen()
                            }
                        } else {
                            openSearch()
                        }
                    } else {
                        closeSearch()
                    }
                }
    }

    /**
     * A null item is ignored. Otherwise the view handles the tapped row's contact.
     */
    private fun respondToItemClick(): Disposable {
        return mView.respondItemClickListener()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe { item: InlineAdapter.LineItem? ->
                    item?.let {
                        mView.onItemClicked(it.contact)
                    }
                }
    }

    /**
     * Clears the list state, then loads whatever page resetContactsState leaves in
     * contactsLoadPageInstance.
     */
    fun updateByFilterResetContacts() {
        mModel.resetContactsState(false)
        initVariableLoad()
    }

    /**
     * Uses the saved page, which getContacts advances after each full page, so repeated calls walk
     * forward through the list.
     */
    private fun initVariableLoad() {
        mDisposable.add(getContacts(mModel.contactsLoadPageInstance))
    }

    private fun setSearchEventListener(): Disposable {
        // skip(1) drops the event RxBinding emits with the current text on subscription. The
        // debounce sends a search only after typing pauses for SEARCH_DELAY_1500 ms, so typing
        // "ann" quickly yields one search for "ann" rather than three.
        return RxSearchView.queryTextChangeEvents(mView.searchView)
                .skip(1)
                .debounce(AppScope.SEARCH_DELAY_1500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe { searchViewQueryTextEvent: SearchViewQueryTextEvent ->
                    val s = searchViewQueryTextEvent.queryText().toString()
                    searchContact(EventContactsSearchModel(s))
                }
    }

    private fun openSearch() {
        val searchView = mView.searchView
        mView.showSearchView()
        mModel.showSearchKeyboard(searchView)
        // Turning iconified off and requesting focus expands the SearchView with its text field
        // ready, matching the keyboard shown just above.
        searchView.setIconifiedByDefault(true)
        searchView.isFocusable = true
        searchView.isIconified = false
        searchView.requestFocusFromTouch()
    }

    private fun closeSearch() {
        // Passing false sets the text without submitting it as a query.
        mView.searchView.setQuery("", false)
        mView.hideSearchView()
        mModel.hideSearchKeyboard()
    }

    /**
     * Resets and reloads the list. The skeleton, state reset, clear and refresh-indicator stop run
     * first on the Android thread. After a 1000 ms delay the first page is fetched, and its
     * disposable is added to the shared mDisposable from inside the subscriber.
     */
    override fun refreshAllContacts(isHardReset: Boolean) {
        mDisposable.add(Observable.just(isHardReset)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap { hardReset: Boolean ->
                    mView.showSkeleton()
                    // hardReset is passed through to the model, which decides how much state the
                    // reset clears.
                    mModel.resetContactsState(hardReset)
                    mView.clearContacts()
                    mView.hideRefresh()
                    Observable.just<Boolean>(hardReset)
                }
                .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ _ -> mDisposable.add(getContacts(SingleContactsScope.FIRST_CONTACT_PAGE)) }) { e -> doError(e) })
    }

    /**
     * Called by the list when it nears the end and loads the next saved page.
     */
    override fun onLoadMore() {
        initVariableLoad()
    }

    /**
     * Requires a non-null contact, because !! throws on null, and opens details by its id.
     */
    override fun showContactDetails(contact: Contact?) {
        mModel.showContactDetails(contact!!.id)
    }

    /**
     * Also used by init for the notification contact id.
     */
    override fun showContactDetails(contactID: String?) {
        mModel.showContactDetails(contactID)
    }

    /**
     * Requests one prospect while the full-screen dialog shows. A lead with an id refreshes the
     * remaining count and posts contact and event change events before loading that contact. A
     * missing lead or id shows the no-results dialog.
     */
    private fun getProspect() {
        mFullScreenProgressDialogLoad.show()
        mDisposable.add(mModel.getProspect()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val lead = response.body()

                    if (null != lead && !RawTextUtils.isEmpty(lead.id)) {
                        val item = EventsItem(lead)
                        initProspectsCount()
                        EventBus.getDefault().post(ContactsChangedEvent())
                        EventBus.getDefault().post(EventChanged())
                        // The id was checked non-empty above. An empty value here would send
                        // initSearchContactData to its else branch and open lead info directly.
                        initSearchContactData(item, lead.id?:"")

                    } else {
                        mModel.showNoResultsDialog()
                        hideProgress()
                        hideProgressDialog()
                    }
                }) { e: Throwable ->
                    hideProgress()
                    hideProgressDialog()
                    doError(e)
                })
    }

    /**
     * With an id, loads the full contact, stores it on the model and moves on to enhancement.
     * Without one, it goes straight to lead info. A response without a body ends the chain with an
     * error instead.
     */
    private fun initSearchContactData(eventsItem: EventsItem, contactID: String) {
        if (!RawTextUtils.isEmpty(contactID)) {
            mDisposable.add(
                    mModel.apiGetContact(contactID)
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe({ response ->
                                if (response != null) {
                                    val contact = response.body()
                                    if (contact != null) {
                                        mModel.setContact(useContactAdapter(contact))
                                        doEnhanceAnalysis(eventsItem, contactID)
                                    } else {
                                        hideProgress()
                                        hideProgressDialog()
                                        doError(response)
                                    }
                                }
                            }) { e ->
                                hideProgress()
                                hideProgressDialog()
                                doError(e)
                            })
        } else {
            hideProgress()
            hideProgressDialog()
            mModel.gotoLeadInfo(eventsItem)
        }
    }

    /**
     * The 2000 ms delay holds the enhancement result back before the next step decides between
     * analysis and lead info.
     */
    private fun doEnhanceAnalysis(eventsItem: EventsItem, contactID: String) {
        mDisposable.add(mModel.apiEnhanceContact(contactID)
                .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    if (response.body() == null && response.code() != 204 && !response.isSuccessful) {
                        hideProgress()
                        hideProgressDialog()
                        mModel.gotoLeadInfo(eventsItem)
                    } else {
                        // isNeedAnalyzeContact(true) decides whether the analysis call runs. If
                        // not, the chain ends in lead info.
                        if (mModel.isNeedAnalyzeContact(true)) {
                            doAnalysis(eventsItem, contactID)
                        } else {
                            hideProgress()
                            hideProgressDialog()
                            mModel.gotoLeadInfo(eventsItem)
                        }
                    }
                }) { e: Throwable ->
                    hideProgress()
                    hideProgressDialog()
                    doError(e)
                })
    }

    /**
     * Both a body and no body end in lead info with progress hidden. Only a thrown error stops the
     * chain with doError.
     */
    private fun doAnalysis(eventsItem: EventsItem, contactID: String) {
        mDisposable.add(mModel.apiAnalysisContact(contactID)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    if (response.body() != null) {
                        hideProgress()
                        hideProgressDialog()
                        mModel.gotoLeadInfo(eventsItem)
                    } else {
                        hideProgress()
                        hideProgressDialog()
                        mModel.gotoLeadInfo(eventsItem)
                    }
                }) { e: Throwable ->
                    hideProgress()
                    hideProgressDialog()
                    doError(e)
                })
    }

    /**
     * Reads the billing subscription for the account email, stores the three unlimited-package
     * flags, then asks for the available prospect count within the current monthly billing period.
     * The first item's availableLeadSearches becomes mModel.prospectsCount.
     */
    private fun initProspectsCount() {
        val email: String = mModel.accountEmailTimestampInstance
        mDisposable
                .add(mModel.getUserSubscriptionsNetworking(email = email)
                        .subscribeOn(mRxSchedulers.androidThread())
                        .observeOn(mRxSchedulers.androidThread())
                        .flatMap { billing ->
                            val billingModel = billing.body()
                            // Stays empty when billing has no body, so the downstream subscriber
                            // receives nothing and prospectsCount keeps its previous value.
                            var availableProspectsCount: Observable<Response<ArrayList<AvailableLeadSearchesItem>>> = Observable.empty()
                            if (null != billingModel) {
                                //Set up start&end period of current billing subscription
                                val currentPeriodStartedAt = billingModel.periods.monthly.currentPeriodStartedAt
                                val currentPeriodEndsAt = billingModel.periods.monthly.currentPeriodEndsAt
                                // The output pattern adds milliseconds and a numeric zone offset,
                                // in the device locale, to the parsed period bounds.
                                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
                                //Reformat the billing period timestamps for the prospects count request
                                val fromPeriod = sdf.format(SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", currentPeriodStartedAt))
                                val toPeriod = sdf.format(SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", currentPeriodEndsAt))
                                //set package types
                                mModel.unlimitedProspectTrackingInstance = billingModel.productsHaveUnlimitedProspectTracking
                                mModel.unlimitedPersonalityAnalysisInstance = billingModel.productsHaveUnlimitedPersonalityAnalysis
                                mModel.unlimitedEnhancementAdditionalInstance = billingModel.productsHaveUnlimitedEnhancementAdditional
                                //fetch availableProspectsCount
                                availableProspectsCount = mModel.getAvailableProspectsCount(fromPeriod, toPeriod)
                            } else {
                                doError(billing)
                            }
                            availableProspectsCount
                        }
                        .subscribeOn(mRxSchedulers.androidThread())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({ availables: Response<ArrayList<AvailableLeadSearchesItem>> ->
                            val body = availables.body()
                            // An empty or missing list leaves the count unchanged. Only the first
                            // entry is used.
                            if (null != body && body.size > 0) {
                                val item = body[0]
                                val availableLeadSearches = item.availableLeadSearches
                                mModel.prospectsCount = availableLeadSearches
                            }
                        }) { e: Throwable ->
                            doError(e)
                        })
    }

    /**
     * Fetches one page of contacts with an empty keyword. The progress view and, for the first
     * page, the skeleton stay up until the reply or an error arrives.
     */
    private fun getContacts(contactsPage: Int): Disposable {
        mView.showProgress()
        Timber.d("getContacts: " + mModel.contactsLoadPageInstance)
        // Later pages keep the current list visible instead of showing the skeleton.
        if (SingleContactsScope.FIRST_CONTACT_PAGE == contactsPage) mView.showSkeleton()

        return mModel.apiGetContactsSearch(page = contactsPage,
                pageSize = AppScope.LIST_ITEMS_SIZE,
                keyword = "")
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val body = response.body()
                    if (null != body) {
                        /* only a full page means more contacts may follow,
                         * so advance the page to load next
                         */
                        if (body.size != SingleContactsScope.CONTACTS_EMPTY
                                && body.size == AppScope.LIST_ITEMS_SIZE) {
                            // Advancing the saved page is what lets the next onLoadMore fetch the
                            // following page. If the page size were 20, a reply of 20 advances it
                            // and a reply of 19 leaves it.
                            mModel.increaseContactsLoadPageSavedPreference()
                            Timber.d("getContacts: " + mModel.contactsLoadPageInstance)
                        }
                        // The page goes through the model and the view is rebuilt from
                        // mModel.getContacts(), passing false where search and delete pass true.
                        mModel.setContacts(useContactsAdapter(body) as MutableList<Contact>)
                        val contactsSortOrderInstance = mModel.contactsSortOrderInstance
                        mView.initContactsList(mModel.getContacts(),
                                false,
                                contactsSortOrderInstance,
                                mModel.headerType)
                    } else {
                        // A null body is reported as an error, but the progress and skeleton are
                        // still hidden below.
                        doError(response)
                    }
                    mView.hideProgress()
                    mView.hideSkeleton()
                }) { e ->
                    mView.hideProgress()
                    mView.hideSkeleton()
                    doError(e)
                }
    }

    /**
     * Searches only the first page, with SEARCH_LIST_ITEMS_SIZE as the page size. The results go
     * straight to the view without being stored on the model or advancing the saved page.
     */
    private fun searchContact(eventContactsSearchModel: EventContactsSearchModel) {
        mView.showProgress()
        mModel.hideSearchKeyboard()

        mDisposable.add(mModel.apiGetContactsSearch(page = SingleContactsScope.FIRST_CONTACT_PAGE,
                pageSize = AppScope.SEARCH_LIST_ITEMS_SIZE,
                keyword = eventContactsSearchModel.queryString)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    mView.hideProgress()
                    mModel.hideSearchKeyboard()

                    val body = response.body()
                    // A non-empty body shows the matches, an empty body shows the empty_result
                    // message and a missing body is reported with the response.
                    if (null != body && body.size > SingleContactsScope.CONTACTS_EMPTY) {
                        mView.initContactsList(useContactsAdapter(body)
                                as MutableList<Contact>, true, mModel.contactsSortOrderInstance, mModel.headerType)
                    } else if (null != body && body.size == SingleContactsScope.CONTACTS_EMPTY) {
                        doError(SingletonContext.getString(R.string.empty_result))
                    } else {
                        doError(response)
                    }
                }) { e ->
                    mView.hideProgress()
                    doError(e)
                })
    }

    /**
     * Removes the contact from the model first, so the redrawn list no longer holds it.
     */
    fun deleteContact(contactID: String) {
        mModel.deleteContact(contactID)
        mView.initContactsList(mModel.getContacts(), true, mModel.contactsSortOrderInstance, mModel.headerType)
    }

    /**
     * Always refreshes softly, with isHardReset false.
     */
    fun updateContacts() {
        refreshAllContacts(false)
    }

    /**
     * Besides the view's progress, this stops the swipe-to-refresh spinner, which the prospect
     * chain may have left running.
     */
    private fun hideProgress() {
        mView.hideProgress()
        mView.mSwipeRefreshLayout.isRefreshing = false
    }

    /**
     * Dismisses the full-screen dialog after 1000 ms, and only if it is still showing, so a call
     * with the dialog already closed has no effect.
     */
    private fun hideProgressDialog() {
        mDisposable.add(Observable.just(mFullScreenProgressDialogLoad)
                .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe { pd: RawGIFFullScreenPD? ->
                    pd?.let {
                        if (it.isShowing) it.dismiss()
                    }
                })
    }

    /**
     * Does nothing without a context. cl_action2 and cl_action4 are shown only when Social2Lead or
     * prospects are available. Every action shows a 2000 ms progress view and closes the sheet.
     */
    fun showContactMenuBottomSheetsDialog() {
        val context = mModel.context

        if (null != context) {
            val dialog = BottomSheetDialog(context, R.style.SheetDialog)
            dialog.setContentView(dialog.layoutInflater.inflate(R.layout.sf_contacts_menu_layout, null))
            dialog.setCancelable(true)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            dialog.behavior.skipCollapsed = true
            // The peek height comes from the screen height through dpToPx, and skipCollapsed is
            // set just above.
            dialog.behavior.peekHeight = dpToPx(mModel.context, SingletonContext.screenSize.y)

            if (mModel.isSocial2LeadAvailableInstance) {
                dialog.findViewById<ConstraintLayout>(R.id.cl_action2)?.visibility = View.VISIBLE
            } else {
                dialog.findViewById<ConstraintLayout>(R.id.cl_action2)?.visibility = View.GONE
            }

            if (mModel.isProspectsInstance) {
                dialog.findViewById<ConstraintLayout>(R.id.cl_action4)?.visibility = View.VISIBLE
            } else {
                dialog.findViewById<ConstraintLayout>(R.id.cl_action4)?.visibility = View.GONE
            }

            dialog.findViewById<ImageView>(R.id.img_close)?.setOnClickListener { dialog.dismiss() }
            dialog.findViewById<ConstraintLayout>(R.id.cl_action1)?.setOnClickListener {
                // An empty id opens the details screen with no existing contact.
                mModel.showContactDetails("")
                initDelayedProgressView()
                dialog.dismiss()
            }
            dialog.findViewById<ConstraintLayout>(R.id.cl_action2)?.setOnClickListener {
                mModel.selectImageGallery()
                initDelayedProgressView()
                dialog.dismiss()
            }
            dialog.findViewById<ConstraintLayout>(R.id.cl_action3)?.setOnClickListener {
                mModel.showBulkImport()
                initDelayedProgressView()
                dialog.dismiss()
            }
            dialog.findViewById<ConstraintLayout>(R.id.cl_action4)?.setOnClickListener {
                // prospectsCount is set by initProspectsCount. Until that request succeeds, it
                // holds whatever value the model starts with.
                if (mModel.prospectsCount > 0) {
                    getProspect()
                } else {
                    mModel.showNotAvailableProspectsDialog()
                }
                initDelayedProgressView()
                dialog.dismiss()
            }

            dialog.show()
        }
    }

    /**
     * Hides the progress after a fixed 2000 ms, whatever the triggering action's outcome.
     */
    private fun initDelayedProgressView() {
        mView.showProgress()

        mDisposable.add(
                Observable.just(true)
                        .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
                        .subscribeOn(mRxSchedulers.androidThread())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe { mView.hideProgress() })
    }
}
