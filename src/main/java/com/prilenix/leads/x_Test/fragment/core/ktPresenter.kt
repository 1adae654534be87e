/*
 * Drives the landing card list by loading cards and suggestion pods together, storing them in the
 * model and handing the accumulated list to the view. init sets up the view, starts the first load
 * and subscribes to the view's refresh, load-more and click streams. Every reload goes through
 * combinedCards. Refresh and a new search clear the model first so paging restarts, while
 * load-more keeps the state and fetches the next page. All subscriptions go into the shared
 * CompositeDisposable.
 */
package com.prilenix.leads.x_Test.fragment.core

import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.websites.WebsitesSearchModel
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCards
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestionPodArray
import com.prilenix.leads._base_leadsy.view.BasePresenter

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

import java.text.ParseException
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

import retrofit2.Response

class ktPresenter(
    private val mView: ktView,
    private val mModel: ktModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel) {

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The view is configured before combinedCards, so its progress and list widgets are ready
        // when the first results arrive.
        mView.initView(mModel)
        combinedCards()
        mDisposable.add(respondListener())
        mDisposable.add(respondLandingClicks())
    }


    private fun respondListener(): Disposable {
        // throttleFirst passes one event and then drops further ones for AppScope.DURATION_1000
        // milliseconds, so repeated refresh or scroll-end triggers start a single load.
        return mView.listener()
                .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe { integer ->
                    if (integer != null && integer == AppScope.SWIPE_REFRESH_ID) {
                        mView.hideRefresh()
                        // Clearing drops the paging model and cards, so the reload requests the
                        // first page and builds a fresh list instead of appending.
                        mModel.clearData()
                        combinedCards()
                    } else if (integer != null && integer == AppScope.LOAD_MORE) {
                        combinedCards()
                    }
                }
    }


    fun initSearch(searchModel: WebsitesSearchModel) {
        // An empty query clears the state and reloads the unfiltered first page.
        if (RawTextUtils.isEmpty(searchModel.query)) {
            closeSearch()
        } else {
            // Cleared before setSearch because clearData overwrites the search text.
            mModel.clearData()
            val searchText = searchModel.query
            mModel.setSearch(searchText)
            combinedCards()
        }
    }

    private fun closeSearch() {
        clearSearchData()
    }

    private fun clearSearchData() {
        mModel.clearData()
        combinedCards()
    }

    private fun combinedCards() {
        mModel.blockUi()

        mView.showProgress()

        mDisposable.add(
                Observable.combineLatest(mModel.getApiCards(), mModel.getApiPods(),
                        BiFunction<Response<LandingCards>, Response<SocialSuggestionPodArray>, ArrayList<LandingCard>> { landingCardsResponse, podsResponse ->
                            val cards = landingCardsResponse.body()
                            val array = podsResponse.body()
                            if (cards != null && cards.landingCards != null) {
                                val landingCards: List<LandingCard>? = cards.landingCards
                                // Paging is stored before the landings because setLandings clears
                                // the existing list only while no paging model is set. When the
                                // response carries paging, the new page is appended.
                                mModel.setPaging(cards.paging)
                                mModel.setLandings(landingCards)
                                if (array != null) {
                                    mModel.setPods(array)
                                    mModel.modifyPages()
                                }
                                return@BiFunction mModel.getCards()!!
                            } else {
                                // A missing body or card list is reported, and the combiner
                                // returns an empty list.
                                doError(landingCardsResponse)
                            }
                            ArrayList<LandingCard>()
                        })
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({ list ->
                            mView.setCards(mModel.getCards()!!, RawTextUtils.isEmpty(mModel.getSearch()))
                            mView.setIsLoaded(mModel.isLastPage())
                            // Both callbacks unblock the UI and hide progress, so neither success
                            // nor failure leaves the UI blocked.
                            mModel.unblockUi()
                            hideProgress()
                        }, { exception ->
                            mModel.unblockUi()
                            hideProgress()
                            doError(exception)
                        })
        )
    }

    private fun hideProgress() {
        mView.hideProgress()
        // Also stops the pull-to-refresh spinner, which needs the swipe layout to be bound.
        mView.mSwipeRefreshLayout!!.setRefreshing(false)
    }

    private fun respondLandingClicks(): Disposable {
        return mView.respondLandingListener()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ cardActionModel ->
                    val card = cardActionModel.card
                    // A card takes precedence over the action code; action values other than 1 and
                    // 2 do nothing.
                    if (card != null) {
                        mModel.showLandingCard(card)
                    } else {
                        // action 1 opens the regular preview, action 2 the premium one
                        when (cardActionModel.action) {
                            1 -> mModel.showWebView(SingletonContext.getString(R.string.PREVIEW_ROYALTIE))
                            2 -> mModel.showPremWebView(SingletonContext.getString(R.string.PREVIEW_ROYALTIE))
                        }
                    }

                }, { exception -> doError(exception) })
    }
}
