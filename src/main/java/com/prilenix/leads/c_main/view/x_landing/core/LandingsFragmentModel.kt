/*
 * Holds the landings screen state (search text, last paging data, loaded cards, AI suggestion
 * pods) and builds the card and pod requests from it. The presenter sends both requests, then
 * stores the results through setPaging, setLandings, setPods and modifyPages in that order, so the
 * next page number and the AI flags come from what was stored. clearData resets it all so the next
 * request starts at the first page, and UI actions and errors go to the owning fragment.
 */
package com.prilenix.leads.c_main.view.x_landing.core

import android.app.Activity

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCards
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestionPodArray
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.x_landing.LandingsFragment
import com.prilenix.leads.c_main.view.x_landing.dagger.LandingsFragmentScope

import io.reactivex.Observable

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil

import retrofit2.Response

class LandingsFragmentModel(
        private val mContext: LandingsFragment,
        private val mApi: Api,
        rxSharedPreferences: RxSharedPreferences?
) : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {
    private var mSearch: String? = null
    private var mPodsBody: SocialSuggestionPodArray? = null
    /**
     * Paging from the last cards response; null means nothing is paged yet, which isLastPage and
     * isFistPage both read as true.
     */
    private var mLandingsPagingModel: PagingModel? = null
    var cards: ArrayList<LandingCard> = ArrayList<LandingCard>()
        private set

    /**
     * Empty text counts as no search, so the empty string left by clearData means no filter for
     * the request and an empty search for the view.
     */
    fun getSearch(): String? {
        return if (!RawTextUtils.isEmpty(mSearch)) {
            mSearch
        } else {
            null
        }
    }

    fun setSearch(search: String?) {
        mSearch = search
    }

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    fun getApiCards(): Observable<Response<LandingCards>> {
        // Page after the last loaded one, or the first page when nothing is paged yet
        val posNo: Int
        // Example: after a response for page 2 the next request asks for page 3; with no paging
        // but cards already held it asks for FIRST_CARD + 1.
        posNo = if (mLandingsPagingModel != null) {
            mLandingsPagingModel!!.getPageNo() + NEXT_PAGE
        } else {
            if (cards.size <= 0) {
                LandingsFragmentScope.FIRST_CARD
            } else {
                LandingsFragmentScope.FIRST_CARD + NEXT_PAGE
            }
        }
        // A missing search is sent as an empty string.
        return mApi.getLandingCards(tokenAccountInstance, posNo, LandingsFragmentScope.CARD_LIMIT, getSearch() ?: "")
    }

    fun getApiPods(): Observable<Response<SocialSuggestionPodArray>> {
        return mApi.getSocialSuggestionsPods(tokenAccountInstance)
    }

    fun showLandingCard(card: LandingCard) {
        mContext.showLandingCard(card)
    }

    fun showWebView(url: String) {
        mContext.showWebView(url)
    }

    fun showPremWebView(url: String) {
        mContext.showPremWebView(url)
    }

    val isLastPage: Boolean
        get() = if (mLandingsPagingModel != null) {
            mLandingsPagingModel!!.isLastPage()
        } else true
    val isFistPage: Boolean
        get() = if (mLandingsPagingModel != null) {
            mLandingsPagingModel!!.isFirstPage()
        } else true

    /**
     * Puts in a new card list instead of emptying the old one and drops paging, so the next
     * getApiCards starts from FIRST_CARD.
     */
    fun clearData() {
        mSearch = ""
        mLandingsPagingModel = null
        cards = ArrayList<LandingCard>()
        mPodsBody = null
    }

    fun hideSearchKeyboard() {
        if (mContext.activity != null) {
            KeyUtil.hideKeyboard(mContext.activity as Activity)
        }
    }

    fun setPaging(body: PagingModel?) {
        mLandingsPagingModel = body
    }

    /**
     * The held cards are replaced only when no paging model is stored at the time of the call;
     * otherwise the page is appended. A null list throws at the non-null assertion.
     */
    fun setLandings(landings: List<LandingCard>?) {
        if (mLandingsPagingModel == null) {
            cards.clear()
        }
        cards.addAll(landings!!)
    }

    fun setPods(body: SocialSuggestionPodArray?) {
        mPodsBody = body
    }

    /**
     * Flags each card whose landing page ID equals the target ID of any stored pod; flags are only
     * set here, never cleared, and nothing changes when no pods are stored.
     */
    fun modifyPages() {
        if (mPodsBody != null) {
            for (card in cards) {
                for (pod in mPodsBody!!.getPods()) {
                    if (card.getLandingPageID() == pod.getTargetId()) {
                        card.isAIEnabled(true)
                    }
                }
            }
        }
    }

    companion object {
        private const val NEXT_PAGE = 1
        private const val PRELOAD = 1
    }
}
