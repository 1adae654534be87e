/*
 * Drives the landings list screen: it loads cards together with AI suggestion pods, stores them in
 * the model, hands the view the merged list and reacts to toolbar clicks, list clicks and search
 * typing. init must run first, since it gives the view the model, starts the first load and adds
 * the three event subscriptions to the shared disposable. Refresh and search clear the model
 * before loading so they start again at the first page, while load more keeps paging and fetches
 * the next page.
 */
package com.prilenix.leads.c_main.view.x_landing.core

import android.os.Bundle

import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.websites.WebsitesSearchModel
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCards
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestionPodArray
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.x_landing.list.LandingActionModel

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.ParseException
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

import retrofit2.Response

class LandingsFragmentPresenter(
        private val mView: LandingsFragmentView,
        val mModel: LandingsFragmentModel,
        schedulers: RxSchedulers,
        disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel) {

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        mView.initView(mModel)
        getCombinedCards()
        mDisposable.add(respondListener())
        mDisposable.add(respondLandingClicks())
        mDisposable.add(setSearchEventListener())
    }

    private fun respondListener(): Disposable {
        // throttleFirst lets one click through and drops further clicks inside the
        // AppScope.DURATION_1000 window, so a double tap does not start two loads.
        return mView.listener()
                .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers!!.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe { integer ->
                    if (integer != null && integer == R.id.iv_home) {
                        mModel.onBackPressedActivity()
                    } else if (integer != null && integer == R.id.iv_actionShowSearch) {
                        openSearch()
                    } else if (integer != null && integer == R.id.iv_clear_search) {
                        closeSearch()
                    } else if (integer != null && integer == AppScope.SWIPE_REFRESH_ID) {
                        // Pull to refresh wipes the model state, so the reload starts at the first
                        // page with no search.
                        mView.hideRefresh()
                        mModel.clearData()
                        getCombinedCards()
                    } else if (integer != null && integer == AppScope.LOAD_MORE) {
                        // Load more keeps the stored paging, so the model asks for the page after
                        // the last one.
                        getCombinedCards()
                    }
                }
    }

    /**
     * Each new query drops the loaded pages and reloads from the first page, filtered by that
     * text.
     */
    fun initSearch(searchModel: WebsitesSearchModel) {
        mModel.clearData()
        mModel.setSearch(searchModel.query)
        getCombinedCards()
    }

    private fun getCombinedCards() {
        mModel.blockUi()
        mView.showProgress()
        // The skeleton shows only for a first page, which includes the state right after clearData
        // when no paging is stored.
        if (mModel.isFistPage) {
            mView.showSkeleton()
        }
        // combineLatest runs the merge only after both the cards request and the pods request have
        // emitted.
        val temp = Observable.combineLatest(
                mModel.getApiCards(),
                mModel.getApiPods()
        ) { cardsResult: Any, podsResult: Any ->
            val landingCards: ArrayList<LandingCard>?
            val cardsResponse = cardsResult as Response<*>
            val podsResponse = podsResult as Response<*>
            val cards = cardsResponse.body() as LandingCards?
            val podsBody = podsResponse.body() as SocialSuggestionPodArray?
            if (cards != null && cards.landingCards != null) {
                landingCards = cards.landingCards
                if (landingCards != null) {
                    // Paging is stored before the landings, so setLandings sees the new paging
                    // model when it decides between replacing and appending.
                    mModel.setPaging(cards.paging)
                    mModel.setLandings(landingCards)
                    // Pods are optional: without them the cards are kept but no AI flags are set.
                    if (podsBody != null) {
                        mModel.setPods(podsBody)
                        mModel.modifyPages()
                    }
                    mModel.cards
                } else {
                    ArrayList<LandingCard>()
                }
            } else {
                // A cards response with no body or no card list goes to the error handler, and an
                // empty list is passed on so the chain still reaches its subscriber.
                doError(cardsResponse)
                ArrayList<LandingCard>()
            }
        }
        mDisposable.add(temp!!.subscribeOn(mRxSchedulers!!.io())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap { landingCards: List<LandingCard?>? ->
                    mView.setCards(mModel.cards, RawTextUtils.isEmpty(mModel.getSearch()))
                    mView.setIsLoaded(mModel.isLastPage)
                    Observable.just(landingCards)
                }
                .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    // The delay keeps the UI blocked, with progress and skeleton showing, for
                    // AppScope.DURATION_1000 after the list is set; the error branch releases the
                    // same things before reporting.
                    mModel.unblockUi()
                    hideProgress()
                    mView.hideSkeleton()
                }) { throwable: Throwable? ->
                    mModel.unblockUi()
                    hideProgress()
                    mView.hideSkeleton()
                    doError(throwable)
                })
    }

    private fun hideProgress() {
        mView.hideProgress()
        // Also stops the pull to refresh spinner, so every finished load clears it.
        mView.mSwipeRefreshLayout.setRefreshing(false)
    }

    private fun respondLandingClicks(): Disposable {
        return mView.respondLandingListener()
                .subscribeOn(mRxSchedulers!!.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ cardActionModel: LandingActionModel ->
                    if (cardActionModel.card != null) {
                        mModel.showLandingCard(cardActionModel.card!!)
                    } else {
                        when (cardActionModel.action) {
                            1 -> mModel.showWebView(SingletonContext.getString(R.string.PREVIEW_ROYALTIE))
                            2 -> mModel.showPremWebView(SingletonContext.getString(R.string.PREVIEW_ROYALTIE))
                            else -> {
                            }
                        }
                    }
                }) { throwable: Throwable? -> doError(throwable) }
    }

    private fun setSearchEventListener(): Disposable {
        // skip(1) drops the current query the binding emits when subscribed, so only typing starts
        // a search; debounce waits for a pause of AppScope.SEARCH_DELAY_1500 and sends only the
        // last text.
        return RxSearchView.queryTextChangeEvents(mView.searchView)
                .skip(1)
                .debounce(AppScope.SEARCH_DELAY_1500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers!!.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe { searchViewQueryTextEvent: SearchViewQueryTextEvent ->
                    val search = searchViewQueryTextEvent.queryText().toString()
                    initSearch(WebsitesSearchModel(search))
                }
    }

    private fun openSearch() {
        val searchView = mView.searchView
        mView.showSearchView()
        searchView.setIconifiedByDefault(true)
        searchView.isFocusable = true
        // Turning iconified off expands the view, and the focus request lets the user type at
        // once.
        searchView.isIconified = false
        searchView.requestFocusFromTouch()
    }

    private fun closeSearch() {
        clearSearchView()
    }

    private fun clearSearchView() {
        // If the box held text, clearing it is a query change, so after the debounce the search
        // listener reloads the list with no filter.
        mView.searchView.setQuery("", false)
        mView.hideSearchView()
        mModel.hideSearchKeyboard()
    }
}
