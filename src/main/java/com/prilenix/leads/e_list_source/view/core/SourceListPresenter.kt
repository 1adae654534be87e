/*
 * Presenter for a source list screen that restores its list mode and chosen landing from saved
 * state, subscribes to the view's click and search streams, and loads data for the mode held in
 * mModel.contactListID. Every load goes through getSource, which blocks the UI, shows progress and
 * then picks one of three request shapes: paged contacts, a landing chooser that merges cards with
 * the selected landing, or a multi landing list. Search, refresh and load-more events all end in
 * getSource, usually after clearing model data. All subscriptions go into the shared mDisposable.
 */
package com.prilenix.leads.e_list_source.view.core

import android.os.Bundle
import android.widget.EditText
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.e_list_source.view.dagger.SourceListScope.LandingChooseClickAction
import com.prilenix.leads.e_list_source.view.dagger.SourceListScope.SourceListID
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException
import java.text.ParseException
import java.util.concurrent.TimeUnit

class SourceListPresenter(
    private val mView: SourceListView,
    val mModel: SourceListModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel),
    AdapterSearchListener {

    /**
     * Guards initSearchListeners so the text-change subscription is added only on the first call,
     * even if the caller invokes it again.
     */
    private var isNeedSearchListener: Boolean = true

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // State is restored only when the list id key is present; otherwise the model keeps the
        // values it was built with.
        if (savedInstanceState != null && savedInstanceState.containsKey("SOURCE_LIST_ID"))
            initValues(savedInstanceState)

        // The view is initialised with the model and this presenter as its AdapterSearchListener
        // before the click streams below are subscribed.
        mView.initView(mModel, this)

        mDisposable.add(respondToClick())
        mDisposable.add(respondLandingClicks())
        getSource()//get source list on start
        // Only the three landing chooser modes listen to the toolbar SearchView; contacts and the
        // multi landing mode get no subscription here.
        if (mModel.contactListID == SourceListID.LANDING_LIST_SINGLE_ID || mModel.contactListID == SourceListID.LANDING_LIST_SINGLE_OBJECT || mModel.contactListID == SourceListID.CONTACT_LANDING_LIST_SINGLE_ID)
            mDisposable.add(setSearchEventListener())
    }

    private fun initValues(savedStateInstance: Bundle?) {
        if (savedStateInstance!=null) {
            mModel.contactListID = savedStateInstance.getInt("SOURCE_LIST_ID", -1)
            if (savedStateInstance.containsKey("LANDING_CARD_ID"))
                mModel.landingID = savedStateInstance.getString("LANDING_CARD_ID", "")
            // The bundle is emptied after reading, so a later read of the same bundle finds
            // neither key.
            savedStateInstance.clear()
        }
    }

    private fun respondToClick(): Disposable {
        // Clicks arrive as view ids and are handled on the main thread, because every branch
        // touches views.
        return mView.itemClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe { id ->
                    when (id) {
                        R.id.ll_home -> mModel.finishSourceList()
                        R.id.iv_actionShowSearch -> openSearch()
                        R.id.iv_clear_search -> closeSearch()

                        // Swipe refresh resets the search UI and model data before reloading, so
                        // the list starts again rather than appending.
                        AppScope.SWIPE_REFRESH_ID -> {
                            mView.hideRefresh()
                            clearSearchView()
                            mModel.clearData()
                            getSource()
                        }

                        // Load more does not clear data, so the model's paging state decides which
                        // page getSource requests next.
                        AppScope.LOAD_MORE -> getSource()
                    }
                }
    }

    override fun initSearchListeners(searchView: EditText) {
        if (isNeedSearchListener) {
            isNeedSearchListener = false

            // Text passes only when it reaches the minimum search length or is empty, so clearing
            // the field still reloads. skip(1) drops the first passing value. Progress is shown at
            // once, then debounce waits until typing pauses and delay adds the same wait again
            // before the search runs.
            mDisposable.add(RxTextView.textChanges(searchView)
                    .filter { it.length >= AppScope.MIN_SEARCH_LOCAL_CONTACTS || it.isEmpty() }
                    .skip(1)
                    .subscribeOn(mRxSchedulers.androidThread())
                    .observeOn(mRxSchedulers.androidThread())
                    .flatMap { q ->
                        mView.showProgress()
                        Observable.just(q)
                    }.debounce(AppScope.SEARCH_DELAY_1000, TimeUnit.MILLISECONDS)
                    .delay(AppScope.SEARCH_DELAY_1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(mRxSchedulers.androidThread())
                    .observeOn(mRxSchedulers.androidThread())
                    .toFlowable(BackpressureStrategy.LATEST)
                    .subscribe(Consumer { t ->
                        mView.hideProgress()
                        // Each accepted query replaces the old results: data is cleared, the
                        // search text stored, and a fresh load started.
                        val text = t.toString()
                        mModel.clearData()
                        mModel.search = text
                        getSource()
                    }))
        }
    }

    //landing
    private fun setSearchEventListener(): Disposable {
        // skip(1) drops the event queryTextChangeEvents emits on subscribe. An empty query resets
        // the search text but neither clears data nor fetches.
        return RxSearchView.queryTextChangeEvents(mView.searchView)
                .skip(1)
                .debounce(AppScope.SEARCH_DELAY_1500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe { event ->
                    val text = event.queryText().toString()
                    if (!RawTextUtils.isEmpty(text))
                        mModel.clearData()
                    mModel.search = text
                    if (!RawTextUtils.isEmpty(text))
                        getSource()
                }
    }

    /**
     * Setting isIconified to false expands the SearchView, and requestFocusFromTouch moves input
     * focus into it.
     */
    private fun openSearch() {
        val searchView = mView.searchView
        mView.showSearchView()
        searchView.setIconifiedByDefault(true)
        searchView.isFocusable = true
        searchView.isIconified = false
        searchView.requestFocusFromTouch()
    }

    private fun closeSearch() {
        clearSearchView()
        clearSearchData()
    }

    private fun clearSearchView() {
        // Clearing the query without submitting still counts as a text change, so in landing modes
        // the SearchView listener later resets mModel.search to the empty text.
        mView.searchView.setQuery("", false)
        mView.hideSearchView()
        mModel.hideSearchKeyboard()
    }

    /**
     * Used by the clear-search button: after the UI is reset, model data is dropped and the list
     * reloaded without a query.
     */
    private fun clearSearchData() {
        mModel.clearData()
        getSource()
    }

    private fun getSource() {
        // The UI is blocked and progress shown before the request; both the success and the error
        // callback of each branch unblock it and hide progress again.
        mModel.blockUi()
        mView.showProgress()

        when (mModel.contactListID) {
            SourceListID.CONTACTS_LIST -> {
                mDisposable.add(mModel.getSourceContact()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({ response ->
                            val contactModel = response.body()
                            // A null body is stored as an empty list and null paging, and the
                            // response is reported through doError.
                            if (contactModel != null) {
                                mModel.setList(contactModel.items)
                                mModel.setPagingModel(contactModel.pagingModel)
                                mView.setSource(mModel.list)
                                mView.setIsLoadedSource(mModel.isLastSourcePage())
                            } else {
                                mModel.setList(ArrayList())
                                mModel.setPagingModel(null)
                                doError(response)
                            }
                            mView.setIsLoadedLanding(mModel.isLastLandingPage())
                            mModel.unblockUi()
                            mView.hideProgress()
                        }, { throwable ->
                            mModel.unblockUi()
                            mView.hideProgress()
                            doError(throwable)
                        })
                )
            }

            SourceListID.LANDING_LIST_SINGLE_ID,
            SourceListID.LANDING_LIST_SINGLE_OBJECT,
            SourceListID.CONTACT_LANDING_LIST_SINGLE_ID ->  //when landing chooser
                mDisposable.add(Observable.combineLatest(mModel.getApiCards(), mModel.getLandingById(mModel.landingID)) { contactResp, landingResp ->
                    val cardsByStatusModel = contactResp.body()
                    val landing = landingResp.body()
                    val cardsList = if (cardsByStatusModel != null && cardsByStatusModel.landingCards != null) {
                        val list = cardsByStatusModel.landingCards
                        if (landing != null) {
                            mModel.setLanding(landing)
                            // The selected landing is put at the head of the card list when it is
                            // not already in it, so the chosen card appears first; contains
                            // decides what counts as a duplicate.
                            if (!list.contains(landing))
                                list.add(0, landing)
                        }
                        // Paging and the full list are stored in the model only when the cards
                        // body and its landingCards are present.
                        mModel.setPaging(cardsByStatusModel.paging)
                        mModel.setLandings(list)
                        list
                    } else {
                        // A missing cards body or card list is reported as an error and turns into
                        // an empty list for the subscriber.
                        doError(contactResp)
                        ArrayList()
                    }
                    cardsList
                }
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({ cardsList ->
                            if (cardsList != null) {
                                // The view reads the cards from the model, not from the emitted
                                // list, and is told whether a search query is active.
                                mView.setCards(mModel.cards, RawTextUtils.isEmpty(mModel.search))
                                mView.setIsLoadedLanding(mModel.isLastLandingPage())
                            } else
                                mView.setCards(ArrayList(), true)
                            mModel.unblockUi()
                            hideProgress()
                        }, { throwable ->
                            mModel.unblockUi()
                            hideProgress()
                            doError(throwable)
                        })
                )

            SourceListID.LANDING_LIST_MULTY ->
                mDisposable.add(mModel.getSourceLanding()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({ listResponse ->
                            val list = listResponse.body()
                            if (list != null) {
                                // The response body is stored in the model and shown as is; a null
                                // body stores null and reports the error.
                                mModel.setSource(list)
                                mView.setSource(list)
                            } else {
                                mModel.setSource(null)
                                doError(listResponse)
                            }
                            mModel.unblockUi()
                            mView.hideProgress()
                        }, { throwable ->
                            mModel.unblockUi()
                            mView.hideProgress()
                            doError(throwable)
                        })
                )
        }

    }

    //:landings
    private fun respondLandingClicks(): Disposable {
        return mView.respondLandingListener()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ cardActionModel ->
                    if (cardActionModel.item is LandingCard) {
                        val landingCard = cardActionModel.item
                        when (cardActionModel.action) {
                            LandingChooseClickAction.CARD_ACTIVE -> {
                                // Activating a card records its page id and the card itself as the
                                // model's current landing.
                                mModel.landingID = landingCard.getLandingPageID()
                                mModel.setLanding(landingCard)
                            }
                            LandingChooseClickAction.CARD_NOT_ACTIVE -> {
                                // Deactivating clears the selection back to an empty id and a null
                                // landing.
                                mModel.landingID = ""
                                mModel.setLanding(null)
                            }
                        }
                    }
                }, { throwable -> doError(throwable) })
    }

    /**
     * Used by the landing chooser branch of getSource to hide the progress indicator on both
     * success and error.
     */
    private fun hideProgress() {
        mView.hideProgress()
    }
}
