/*
 * Wires the sales websites view to its model and loads landing cards together with social
 * suggestion pods. init either restores the tab id from the saved Bundle or calls the model's
 * onBackPressedActivity. It then sets up the view, subscribes to list and item events, and starts
 * the first load. Every subscription goes into the shared CompositeDisposable. Each load blocks
 * the model's UI and shows progress, and both the success and the error branch undo this.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.core

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCards
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestionPodArray
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.dagger.SalesAttachmentsScope
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.list.SalesWebsitesActionModel

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

import java.text.ParseException

import kom.raw.base_app.utilits.ClipboardUtility
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

import retrofit2.Response

/**
 * Schedulers and disposable are nullable parameters but are forced with !!, so passing null throws
 * NullPointerException during construction.
 */
class SalesWebsitesPresenter constructor(private val mView: SalesWebsitesView,
                                         private val mModel: SalesWebsitesModel,
                                         schedulers: RxSchedulers?,
                                         disposable: CompositeDisposable?
) : BasePresenter(schedulers!!,
        disposable!!,
        mView,
        mModel) {

    // region Override Functions
    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // A null Bundle, or one without the tab key, takes the else branch; in both cases init
        // still goes on to set up the view and load.
        if (savedInstanceState != null && savedInstanceState.containsKey(SalesAttachmentsScope.Names.SALES_FILES_LINKS_TYPE)) {
            mModel.tabID = savedInstanceState.getInt(SalesAttachmentsScope.Names.SALES_FILES_LINKS_TYPE)
            // The Bundle is cleared after reading, so a later init given the same Bundle object
            // takes the else branch.
            savedInstanceState.clear()
        } else {
            mModel.onBackPressedActivity()
        }

        // init view
        mView.initView(mModel)
        // respond to view
        respondToClick()
        // item click in my images
        clickMyImagesItemClickListener()

        // The first load runs only after both event subscriptions exist, so refresh and load-more
        // emissions are not missed.
        combinedCards()
    }

    // endregion

    // region Functions

    @SuppressLint("CheckResult")
    private fun respondToClick() {
        // Only SWIPE_REFRESH_ID and LOAD_MORE are handled; null or any other id is ignored.
        mDisposable.add(
                mView.itemClicks()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe { integer: Int? ->
                            when (integer) {
                                // A refresh empties the model's stored data before reloading,
                                // while LOAD_MORE reloads without clearing it.
                                AppScope.SWIPE_REFRESH_ID -> {
                                    mView.hideRefresh()
                                    mModel.clearData()
                                    combinedCards()
                                }
                                AppScope.LOAD_MORE -> combinedCards()
                            }
                        })
    }


    @SuppressLint("CheckResult")
    private fun clickMyImagesItemClickListener() {
        // Action 0 copies the landing page URL and shows a confirmation; action 1 hands the card
        // to the model; any other code is ignored. Action 1 throws if value is null.
        mDisposable.add(
                mView.onMyImagesItemClick()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe { action: SalesWebsitesActionModel ->
                            when (action.action) {
                                // copy link
                                0 -> {
                                    ClipboardUtility.copyToClipboard(mModel.activity as Context, action.value?.getLandingPageURL())
                                    // doError is used here only to show the copied-to-clipboard
                                    // message.
                                    doError(SingletonContext.getString(R.string.copied_to_clipboard))
                                }
                                // item click
                                1 -> mModel.setResult(action.value!!)
                            }
                        }
        )
    }

    //    region get Data

    private fun combinedCards() {
        // Blocking and progress stay on until either subscriber branch calls unblockUi and
        // hideProgress.
        mModel.blockUi()
        mView.showProgress()
        // combineLatest emits only after both getApiCards and getApiPods have emitted. After that
        // it emits again whenever either source emits.
        mDisposable.add(
                Observable.combineLatest(mModel.getApiCards(),
                        mModel.getApiPods(), BiFunction { response: Response<*>, responsePods: Response<*> ->
                    mView.setIsLoaded(false)
                    // A missing body casts to null and falls into the else branch.
                    val cards: LandingCards? = response.body() as LandingCards?
                    val pods: SocialSuggestionPodArray? = responsePods.body() as SocialSuggestionPodArray?

                    if (cards != null && cards.landingCards != null) {
                        // Paging and landings are stored only when both the body and its card list
                        // are non-null.
                        mModel.setPaging(cards.paging)
                        mModel.setLandings(cards.landingCards)

                        // Pods are optional: without them modifyPages is skipped and the unmerged
                        // cards are returned.
                        if (pods != null) {
                            mModel.setPods(pods)
                            mModel.modifyPages()
                        }
                        // If getCards() is null, !! throws inside the combiner, and RxJava routes
                        // that to the error subscriber below.
                        return@BiFunction mModel.getCards()!!
                    } else {
                        // The bad response is reported and an empty list is emitted, so the
                        // success branch still runs and redraws from getCards().
                        doError(response)
                        return@BiFunction ArrayList()
                    }
                })
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(
                                { landingCards: List<LandingCard> ->
                                    mModel.getCards()?.let { mView.setCards(it) }
                                    // The emitted list is not used. The view reads getCards()
                                    // again, and the adapter's loaded flag, reset to false in the
                                    // combiner, becomes isLastPage().
                                    mView.setIsLoaded(mModel.isLastPage())
                                    mModel.unblockUi()
                                    hideProgress()
                                },
                                { e: Throwable ->
                                    mView.setIsLoaded(true)
                                    // On error the loaded flag is set to true, then UI blocking
                                    // and progress are released before reporting.
                                    mModel.unblockUi()
                                    hideProgress()
                                    doError(e)
                                }
                        )
        )
    }

    /**
     * Clears both the progress bar and the swipe indicator, since a load can be started by either.
     */
    private fun hideProgress() {
        mView.hideProgress()
        mView.mSwipeRefreshLayout.isRefreshing = false
    }

    // endregion

    // endregion

}
