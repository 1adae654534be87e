/*
 * Keeps the state of a paged, searchable list of landing cards and builds the API calls that fetch
 * it. getApiCards derives the next page from the stored paging model. The presenter then stores
 * the response through setPaging and setLandings, and modifyPages flags cards that match a
 * suggestion pod. Search text, paging, accumulated cards and pods persist across calls until
 * clearData resets them. Dialog, web view and keyboard requests go straight to the owning
 * fragment.
 */
package com.prilenix.leads.x_Test.fragment.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCards
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestionPodArray
import com.prilenix.leads._base_leadsy.retrofit.model.source.LandingSourceItem
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.x_landing.dagger.LandingsFragmentScope
import com.prilenix.leads.x_Test.fragment.ktFragment

import io.reactivex.Observable

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil

import retrofit2.Response

/**
 * The constructor dereferences the fragment to read its activity, so a null fragment throws at
 * construction; the activity is cast to RxAppCompatActivity.
 */
class ktModel(
    private val mContext: ktFragment?,
    private val mApi: Api?,
    rxSharedPreferences: RxSharedPreferences?
) : BaseModel(mContext!!.activity as RxAppCompatActivity?, rxSharedPreferences) {

    companion object {
        private const val NEXT_PAGE = 1
        private const val PRELOAD = 1
    }

    private var mSearch: String? = null
    private var mLandingsPagingModel: PagingModel? = null
    private var mCards: ArrayList<LandingCard>? = null
    private var mPodsBody: SocialSuggestionPodArray? = null

    override fun showErrorDialog(throwable: Throwable) {
        mContext!!.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext!!.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext!!.showErrorMessage(errorMessage)
    }

    fun getSourceLanding(): Observable<Response<ArrayList<LandingSourceItem>>> {
        return mApi!!.getLandingListSource(tokenAccountInstance, "")
    }

    fun getApiCards(): Observable<Response<LandingCards>> {

        // With no paging model and no cards the page is FIRST_CARD, and with no paging model but
        // existing cards it is FIRST_CARD + 1. Otherwise it is the last received pageNo + 1, so a
        // stored pageNo of 3 requests page 4.
        var first_PAGE: Int
        if (mLandingsPagingModel == null) {

            if (mCards != null && mCards!!.size > 0) {
                first_PAGE = LandingsFragmentScope.FIRST_CARD
                ++first_PAGE
            } else {
                first_PAGE = LandingsFragmentScope.FIRST_CARD
            }

        } else {
            first_PAGE = mLandingsPagingModel!!.pageNo
            ++first_PAGE
        }

        // getSearch yields null for an empty search, so that case is sent as an empty string.
        return mApi!!.getLandingCards(tokenAccountInstance, first_PAGE, LandingsFragmentScope.CARD_LIMIT, getSearch() ?: "")
    }

    fun getApiPods(): Observable<Response<SocialSuggestionPodArray>> {
        return mApi!!.getSocialSuggestionsPods(tokenAccountInstance)
    }

    fun getSearch(): String? {
        // Anything RawTextUtils.isEmpty flags becomes null, so callers test a single value.
        return if (RawTextUtils.isEmpty(mSearch)) null else mSearch
    }

    fun setSearch(search: String?) {
        this.mSearch = search
    }

    fun getCards(): ArrayList<LandingCard>? {
        return mCards
    }

    fun setCards(cards: ArrayList<LandingCard>?) {
        this.mCards = cards
    }

    fun showLandingCard(card: LandingCard?) {
        mContext!!.showLandingCard(card)
    }

    fun showWebView(url: String?) {
        mContext!!.showWebView(url)
    }

    fun showPremWebView(url: String?) {
        mContext!!.showPremWebView(url)
    }

    fun isLastPage(): Boolean {
        // With no paging model stored the list counts as complete, which also holds right after
        // clearData.
        return if (mLandingsPagingModel == null) true else mLandingsPagingModel!!.isLastPage
    }

    /**
     * The next getApiCards call then starts from FIRST_CARD, and setLandings starts a new list.
     */
    fun clearData() {
        mSearch = ""
        mLandingsPagingModel = null
        mCards = null
        mPodsBody = null
    }

    fun hideSearchKeyboard() {
        if (mContext!!.activity != null) {
            KeyUtil.hideKeyboard(mContext.activity)
        }
    }

    fun setPaging(paging: PagingModel?) {
        mLandingsPagingModel = paging
    }

    fun setLandings(landings: List<LandingCard>?) {

        // without paging the previous cards are replaced
        if (mLandingsPagingModel == null && mCards != null) {
            mCards!!.clear()
        }

        if (mCards == null) {
            mCards = ArrayList()
        }

        // Appends in response order; a null landings argument throws on the !!.
        mCards!!.addAll(landings!!)
    }

    fun setPods(podsBody: SocialSuggestionPodArray?) {
        this.mPodsBody = podsBody
    }

    /**
     * Marks each card whose landing page ID equals any pod's target ID as AI-enabled, checking
     * every card against every pod. Unmatched cards keep their current flag, and nothing runs
     * until both pods and cards are stored.
     */
    fun modifyPages() {
        if (mPodsBody != null && mCards != null) {
            for (mCard in mCards!!) {
                for (pod in mPodsBody!!.getPods()) {
                    if (mCard.getLandingPageID() == pod.getTargetId()) {
                        mCard.isAIEnabled(true)
                    }
                }
            }
        }
    }
}
