/*
 * Holds the state of the sales websites list: the landing-page cards, the last paging model and
 * the AI suggestion pods. getApiCards picks the next page to request from that state, and callers
 * feed the responses back through setPaging and setLandings. Pods fetched by getApiPods are stored
 * with setPods and applied to the cards by modifyPages. Error calls are forwarded to the owning
 * fragment, and setResult returns a chosen card's URL to the activity and finishes it.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.core

import android.app.Activity
import android.content.Intent

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCards
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestionPodArray
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.SalesWebsitesFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger.SalesMessageScope

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.Response

import timber.log.Timber

/**
 * Construction requires the fragment to be attached to an RxAppCompatActivity, or the cast fails.
 */
class SalesWebsitesModel(private val mContext: SalesWebsitesFragment,
                         apiHolder: APIServiceHolder,
                         rxSharedPreferences: RxSharedPreferences)
    : BaseModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

    private var mCards: ArrayList<LandingCard>? = null
    private var mLandingsPagingModel: PagingModel? = null
    private var mPodsBody: SocialSuggestionPodArray? = null
    private val FIRST_CARD = 1
    private val PRELOAD = 1
    private val NEXT_PAGE = 1
    private val CARD_LIMIT = 20
    var tabID = -1
    private var mApi: Api

    init {
        mApi = apiHolder.apiInigo()!!
    }

    fun setCards(cards: ArrayList<LandingCard>?) {
        mCards = cards
    }

    fun getCards(): ArrayList<LandingCard>? {
        return mCards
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
        // With no paging and no cards the page is 1, with no paging but cached cards it is 1 + 1 =
        // 2, and with paging at pageNo 3 it is 4. Each request asks for 20 cards.
        val apiPage = if (mLandingsPagingModel == null) {
            if (mCards != null && mCards!!.size > 0) {
                FIRST_CARD + PRELOAD
            } else {
                FIRST_CARD
            }
        } else {
            mLandingsPagingModel!!.pageNo + NEXT_PAGE
        }

        return mApi.getLandingCards(tokenAccountInstance,
                apiPage, CARD_LIMIT, "")
    }

    fun getApiPods(): Observable<Response<SocialSuggestionPodArray>> {
        return mApi.getSocialSuggestionsPods(tokenAccountInstance)
    }

    fun setPaging(paging: PagingModel?) {
        this.mLandingsPagingModel = paging
    }

    fun setLandings(landings: List<LandingCard>?) {
        // The list is cleared only while no paging model is stored, so whether this replaces or
        // appends depends on whether setPaging ran first; a null list throws at addAll.
        if (mLandingsPagingModel == null && mCards != null)
            mCards!!.clear()

        if (mCards == null)
            mCards = ArrayList()

        mCards!!.addAll(landings!!)
    }

    fun setPods(podsBody: SocialSuggestionPodArray?) {
        this.mPodsBody = podsBody
    }

    fun modifyPages() {
        // Every card whose landing page ID equals any pod target ID is flagged; flags are only set
        // to true here and never cleared.
        if (mPodsBody != null && mCards != null) {
            for (card in mCards!!) {
                for (pod in mPodsBody!!.getPods()) {
                    if (card.getLandingPageID() == pod.getTargetId()) {
                        card.isAIEnabled(true)
                    }
                }
            }
        }
    }

    fun isLastPage(): Boolean {
        // With no paging model yet, the list counts as finished.
        return mLandingsPagingModel == null || mLandingsPagingModel!!.isLastPage()
    }

    fun clearData() {
        // After this, getApiCards starts again from page 1.
        mLandingsPagingModel = null
        mCards = null
        mPodsBody = null
    }

    fun setResult(item: LandingCard) {
        val intent = Intent()
        intent.putExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_URL, item.getLandingPageURL())
        intent.putExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_CONTENT_TYPE, false)
        // Throws if the model has no activity; the result carries the card URL and false for the
        // content-type extra.
        activity!!.setResult(Activity.RESULT_OK, intent)
        Timber.d("finishActivity: @@@@@@ 3")
        finishActivity()
    }
}
