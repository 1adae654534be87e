/*
 * Holds the state and server calls for the social content list screen. It pages combined marketing
 * cards, keeps fetched suggestions, remembers the item being posted, and passes UI actions and
 * errors to the owning fragment. Requests go through three clients: the main Api gets the bare
 * account token, while the upline and eastus clients get it with a "Bearer " prefix. Each request
 * is returned as an Observable for the caller to subscribe to. setSocialContents clears the card
 * list only while the paging model is still null, so a refreshed first page must be stored before
 * setSocialsContentPaging records its paging.
 */
package com.prilenix.leads.c_main.view.x_social.list.social_content.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.eventbus.share.SocialPostStatisticRequest
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.UplineApi
import com.prilenix.leads._base_leadsy.retrofit.model._app.ExternalDataModel
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.retrofit.model.share.ShareObject
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialAddToFollowersRequest.SocialAddToFollowersRequest
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCardResponse
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialMarketingCombined
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialMarketingCombinedCards
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialRequest
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.ResolveStringDto
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestion
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestionPod
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestionPodArray
import com.prilenix.leads._base_leadsy.retrofit.model.social.blog.SocialPostItemBlogActionListRequest
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.x_social.list.social_content.SocialContentFragment
import com.prilenix.leads.c_main.view.x_social.list.social_content.dagger.SocialContentScope
import io.reactivex.Observable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kom.raw.base_app.utilits.RawTextUtils
import retrofit2.Response

/**
 * The constructor casts the fragment's activity with a nullable cast. A detached fragment passes
 * null, but an activity that is not an RxAppCompatActivity throws ClassCastException.
 */
class SocialContentModel(
    private val mContext: SocialContentFragment,
    private val mApi: Api,
    rxSharedPreferences: RxSharedPreferences?,
    apiHolder: APIServiceHolder
) : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

    /**
     * Either client may be null. Every call through it uses !!, so such a call throws
     * NullPointerException instead of returning an Observable.
     */
    private val mUplineApi: UplineApi? = apiHolder.apiUpline()
    private val mEastusApi: EastusApi? = apiHolder.apiEastus()

    /**
     * Null means no page has been recorded yet, or clearData has run. Both the next page number
     * and isLastSocialContentPage branch on this null.
     */
    private var mSocialContentPagingModel: PagingModel? = null

    /**
     * Pages are appended here one after another, and clearData resets it to null.
     */
    var socialContentCards: ArrayList<SocialMarketingCombined>? = null
        private set
    var socialPosts: ArrayList<SocialSuggestion>? = null
        private set
    /**
     * Only one of the two posted items is expected to matter at a time. getPostedID prefers this
     * one whenever it is non-null.
     */
    var postedImageItem: SocialCard? = null
    var postedItem: SocialContentCard? = null
    /**
     * Filled through cachePostStatistic(). It must hold a non-null body before
     * socialItemPostedSwitch is called.
     */
    var cachePostStatistic:SocialPostStatisticRequest?=null
        private set

    var mShareStarted = false

    /**
     * All three error hooks from BaseModel forward straight to the fragment, so the fragment
     * decides how errors are shown.
     */
    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    /** Unknown content types count as corrupted. */
    private fun isCorrupted(suggestion: SocialSuggestion): Boolean {
        // Types 2 to 5 reset the flag to false and then set it back to true on any failed check.
        // Once set, a later check in the same branch never clears it.
        var isCorrupted = true

        when (suggestion.getContentType()) {

            /** ADVANCED CONTENT ARTICLE */
            2 -> {
                isCorrupted = false
                // A type-2 suggestion with a null article throws here instead of counting as
                // corrupted.
                val article = suggestion.getContentArticle()!!
                if (!RawTextUtils.isEmpty(article.getCreatedOn())) {
                    try {
                        // The date is parsed and then reformatted only to check that it yields
                        // text. A createdOn value that does not match the pattern raises
                        // ParseException and marks the suggestion corrupted.
                        val dateN =   SingletonContext.parseData(
                            "yyyy-MM-dd'T'HH:mm:ss.S",
                            article.getCreatedOn()
                        )
                        val outFormat =
                            SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                        val date = outFormat.format(dateN)
                        if (date.isEmpty()) isCorrupted = true
                    } catch (e: ParseException) {
                        isCorrupted = true
                    }
                } else {
                    isCorrupted = true
                }


               // A null title or image URL throws through !!. Only an empty string marks the item
               // corrupted.
               if (article.getTitle()!!.isEmpty()) isCorrupted = true
               if (article.getImageURL()!!.isEmpty()) isCorrupted = true
            }

            /** ADVANCED CONTENT VIDEO */
            3 -> {
                isCorrupted = false
                val video = suggestion.getContentVideo()!!
                if (!RawTextUtils.isEmpty(video.getCreatedOn())) {
                    try {
                        val dateN =   SingletonContext.parseData(
                                "yyyy-MM-dd'T'HH:mm:ss.S",
                                video.getCreatedOn()
                            )
                        val outFormat =
                            SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                        val date = outFormat.format(dateN)
                        if (date.isEmpty()) isCorrupted = true
                    } catch (e: ParseException) {
                        isCorrupted = true
                    }
                } else {
                    isCorrupted = true
                }

                // Video uses the same rules as article: a valid creation date, a non-empty title
                // and a non-empty image URL.
                if (video.getTitle()!!.isEmpty()) isCorrupted = true
                if (video.getImageURL()!!.isEmpty()) isCorrupted = true

            }
            /** ADVANCED CONTENT IMAGE */
            4 -> {
                isCorrupted = false
                val image = suggestion.getContentImage()!!
                if (!RawTextUtils.isEmpty(image.getCreatedOn())) {
                    try {
                        val dateN =   SingletonContext.parseData(
                                "yyyy-MM-dd'T'HH:mm:ss.S",
                                image.getCreatedOn()
                            )
                        val outFormat =
                            SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                        val date = outFormat.format(dateN)
                        if (date.isEmpty()) isCorrupted = true
                    } catch (e: ParseException) {
                        isCorrupted = true
                    }
                } else {
                    isCorrupted = true
                }

                // Image items are not checked for a title, only for the date and the image URL.
                if (image.imageURL!!.isEmpty()) isCorrupted = true
            }

            // Type 5 has the same checks as the image type: a creation date and an image URL.
            5 -> {
                isCorrupted = false
                val business = suggestion.getContentBusiness()!!
                if (!RawTextUtils.isEmpty(business.getCreatedOn())) {
                    try {
                        val dateN =   SingletonContext.parseData(
                            "yyyy-MM-dd'T'HH:mm:ss.S",
                            business.getCreatedOn()
                        )
                        val outFormat =
                            SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                        val date = outFormat.format(dateN)
                        if (date.isEmpty()) isCorrupted = true
                    } catch (e: ParseException) {
                        isCorrupted = true
                    }
                } else {
                    isCorrupted = true
                }

                if (business.imageURL!!.isEmpty()) isCorrupted = true
            }
        }
        return isCorrupted
    }


    /**
     * Stops at the first corrupted suggestion. An empty list returns false.
     */
    fun checkSuggestion(socialSuggestions: ArrayList<SocialSuggestion>): Boolean {
        for (suggestion in socialSuggestions) {
            if (isCorrupted(suggestion)) {
                return true
            }
        }
        return false
    }

    /**
     * Builds a single report record holding the account id, the error message and the whole
     * suggestion list as JSON, then posts it to the eastus service.
     */
    fun sendCorruptedJSONSuggestion(
        socialSuggestions: ArrayList<SocialSuggestion>
    ): Observable<Response<Void>> {
        val externalModels = ArrayList<ExternalDataModel>()
        val externalModel = ExternalDataModel()
        externalModel.accountId = accountId
        externalModel.message = SingletonContext.getString(
            R.string.json_error
        )
        val stringType = object : TypeToken<ArrayList<ExternalDataModel>>() {

        }.type
        // The full list is serialized, including suggestions that passed the check.
        val json = Gson().toJson(socialSuggestions, stringType)
        externalModel.value = json
        externalModels.add(externalModel)

        return mEastusApi!!.sendExternalData(
            "Bearer $tokenAccountInstance",
            externalModels
        )
    }

    /**
     * Throws NullPointerException if cachePostStatistic or its body has not been set.
     */
    fun socialItemPostedSwitch(): Observable<Response<Void>> {
        return mEastusApi!!.updatePostStatistic(
            "Bearer $tokenAccountInstance",
            cachePostStatistic!!.socialPostStatisticBody!!
        )
    }

    fun getApiSocialsMarketingCombined(): Observable<Response<SocialMarketingCombinedCards>> {

        val pageNo: Int
        // With no paging model, pages already restored into the list make the request skip to
        // FIRST_CARD + 1. Otherwise it starts at FIRST_CARD.
        pageNo = if (mSocialContentPagingModel == null) {
            if (socialContentCards != null && socialContentCards!!.size > 0)
                SocialContentScope.FIRST_CARD + 1
            else
                SocialContentScope.FIRST_CARD
        } else {
            // After a recorded page 3, for example, the next request asks for page 4, always with
            // CARD_LIMIT cards.
            mSocialContentPagingModel!!.pageNo + NEXT_PAGE
        }
        return mApi.getSocialMarketingCombinedCards(
            tokenAccountInstance,
            pageNo, SocialContentScope.CARD_LIMIT
        )
    }

    fun resolveSocialContentItem(
        suggestionID: String,
        status: ResolveStringDto
    ): Observable<Response<Any>> {
        return mApi.resolveSocialContentItem(
            tokenAccountInstance,
            suggestionID,
            status
        )
    }


    fun createSocialItem(socialContentCard: SocialCard): Observable<Response<SocialCardResponse>> {
        // An empty landing page id is sent as null, not as an empty string.
        val mLandingId: String? = if (RawTextUtils.isEmpty(socialContentCard.landingPageID))
            null
        else
            socialContentCard.landingPageID

        // Creation always sends a null redirect URL, while update and posting send the card's
        // redirectURL.
        val body = SocialRequest(
            socialContentCard.socialMediaMessageSubdomain, null,
            socialContentCard.imageURL, socialContentCard.languageCode, socialContentCard.description
            , mLandingId
        )
        return mApi.createSocialItem(tokenAccountInstance, body)
    }

    fun updateSocialItem(socialContentCard: SocialCard): Observable<Response<SocialCardResponse>> {

        val mLandingId: String? = if (RawTextUtils.isEmpty(socialContentCard.landingPageID))
            null
        else
            socialContentCard.landingPageID

        val body = SocialRequest(
            socialContentCard.socialMediaMessageSubdomain, socialContentCard.redirectURL,
            socialContentCard.imageURL, socialContentCard.languageCode, socialContentCard.description
            , mLandingId
        )
        // Requires socialMediaMessageID, which an item not yet created on the server may lack.
        return mApi.updateSocialItem(
            tokenAccountInstance, socialContentCard.socialMediaMessageID!!,
            body
        )
    }

    fun createSocialItem(socialContentCard: SocialContentCard): Observable<Response<SocialContentCard>> {
        return mApi.createSocialContentItem(tokenAccountInstance, socialContentCard)
    }

    fun updateSocialItem(socialContentCard: SocialContentCard): Observable<Response<SocialContentCard>> {
        // Requires contentMarketingPostID to be set, or this throws.
        return mApi.updateSocialContentItem(
            tokenAccountInstance,
            socialContentCard.contentMarketingPostID!!,
            socialContentCard
        )
    }

    fun socialSuggestionPosted(contentMarketingPostID: Int): Observable<Response<Void>> {
        return mApi.postedSocialContentItem(tokenAccountInstance, contentMarketingPostID)
    }

    fun socialImageSuggestionPosted(contentMarketingPostID: Int): Observable<Response<Void>> {
        return mApi.postedSocialImageItem(tokenAccountInstance, contentMarketingPostID)
    }

    fun socialItemPosted(): Observable<Response<SocialCardResponse>> {

        // Requires postedImageItem to be set beforehand, along with its socialMediaMessageID. The
        // request body is built the same way as in updateSocialItem.
        val mLandingId: String? = if (RawTextUtils.isEmpty(postedImageItem!!.landingPageID))
            null
        else
            postedImageItem!!.landingPageID

        val body = SocialRequest(
            postedImageItem!!.socialMediaMessageSubdomain,
            postedImageItem!!.redirectURL, postedImageItem!!.imageURL,
            postedImageItem!!.languageCode, postedImageItem!!.description
            , mLandingId
        )
        return mApi.postedSocialItem(
            tokenAccountInstance, postedImageItem!!.socialMediaMessageID!!,
            body
        )
    }

    fun getSocialPostItem(id:Int): Observable<Response<SocialCardResponse>> {
        return mApi.getSocialPostItem(tokenAccountInstance,id)
    }

    fun getSocialContentItem(id:Int): Observable<Response<SocialContentCard>> {
        return mApi.getSocialContentItem(tokenAccountInstance,id)
    }



    fun getApiSocialSuggestions(): Observable<Response<ArrayList<SocialSuggestion>>> {
        return mApi.getSocialSuggestions(tokenAccountInstance, true)
    }

    fun getApiLandingPages(): Observable<Response<ArrayList<LandingCard>>> {
        return mApi.getAllLandingCards(tokenAccountInstance)
    }

    fun getApiSocialSuggestionsPods(): Observable<Response<SocialSuggestionPodArray>> {
        return mApi.getSocialSuggestionsPods(tokenAccountInstance)
    }

    fun getSocialAddToBlog(
        socialPostItemBlogActions: SocialPostItemBlogActionListRequest
    ): Observable<Response<Void>> {
        return mApi.getSocialAddToBlog(
            tokenAccountInstance,
            socialPostItemBlogActions
        )
    }

    fun getSocialToFollowers(
        socialContentCard: SocialAddToFollowersRequest
    ):
            Observable<Response<Void>> {
         // This client takes the request body first and the token second, the reverse of the main
         // Api calls.
         return mUplineApi!!.getSocialToFollowers(
            socialContentCard,
            "Bearer $tokenAccountInstance"
        )
    }

    fun getLandingById(landingId: String?): Observable<Response<LandingCard>> {
        // A null or empty id is replaced with "-1", so the request always has a path value.
        var mLandingId = landingId

        if (RawTextUtils.isEmpty(landingId))
            mLandingId = "-1"

        return mApi.getLendingByID(tokenAccountInstance, mLandingId!!)
    }

    fun showEditorSocialContentView(card: SocialContentCard?, isNew: Boolean) {
        mContext.showEditorSocialView(card, isNew)
    }

    fun showEditorSocialPostContentView(card: SocialCard?) {
        mContext.showEditorSocialView(card)
    }

    fun showNewSocialView() {
        mContext.showNewSocialView()
    }

    /**
     * Also true before any page is recorded, so it cannot decide whether to load the first page.
     */
    val isLastSocialContentPage: Boolean
        get() = mSocialContentPagingModel == null || mSocialContentPagingModel!!.isLastPage

    /**
     * Leaves the posted items, cached statistic and share flag untouched.
     */
    fun clearData() {
        mSocialContentPagingModel = null
        socialContentCards = null
        socialPosts = null
    }

    fun setSocialsContentPaging(paging: PagingModel?) {
        mSocialContentPagingModel = paging
    }

    fun setSocialContents(socials: List<SocialMarketingCombined>) {
        // Only the first page replaces existing cards. Later pages append.
        if (mSocialContentPagingModel == null // first page
            && socialContentCards != null
        ) {
            socialContentCards!!.clear()
        }
        if (socialContentCards == null) {
            socialContentCards = ArrayList()
        }
        socialContentCards!!.addAll(socials)
    }

    fun setSocialsPosts(socialsSuggestion: List<SocialSuggestion>) {
        // Always appends, so fetching again without clearData first duplicates entries.
        if (socialPosts == null) {
            socialPosts = ArrayList()
        }
        socialPosts!!.addAll(socialsSuggestion)
    }

    fun showCardViewUrl(socialMediaMessageURL: String?) {
        mContext.showWebPageSocialViewCard(socialMediaMessageURL)
    }

    fun shareSocialItem(
        type: Int, landingPageID: Int, data: String,
        link: String, subdomain: String, description: String
    ) {
        // The numeric type decides whether the fragment shares an image or a link.
        val imageType = ShareObject.isImageType(type)
        mContext.startShareChooser(
            ShareObject(
                imageType,
                landingPageID, data, link, subdomain,
                description
            )
        )
    }

    fun showPostDialog() {
        mContext.showPostDialog()
    }

    fun showTutorialContent(postedItem: SocialContentCard?) {
        mContext.showTutorialContent(postedItem)
    }

    /**
     * Keeps only suggestions whose landing card matches a known landing page and whose podId
     * matches a pod. Each kept suggestion's landing page id is replaced with that pod's target id.
     */
    fun mergeSuggestions(
        bodPods: ArrayList<SocialSuggestionPod>?,
        bodySuggestions: ArrayList<SocialSuggestion>?,
        landingPages: ArrayList<LandingCard>?
    ): ArrayList<SocialSuggestion> {

        val socialAddToBlogActions = ArrayList<SocialSuggestion>()

        // If any list is null but the suggestions exist, every suggestion is returned unfiltered
        // and unchanged.
        if (landingPages != null && bodySuggestions != null && bodPods != null) {
            for (landingPage in landingPages) {

                val lpId = landingPage.getLandingPageID()

                for (pod in bodPods) {

                    val podId = pod.id

                    // Example: landing page 7, and pod 2 with target 9. A suggestion with podId 2
                    // and landing card 7 is added with its landing page id set to 9. Repeated
                    // landing page or pod entries add the same suggestion again. The input
                    // suggestions themselves are modified.
                    for (bodySuggestion in bodySuggestions) {

                        val suggestionPodId = bodySuggestion.podId
                        val landingCard = bodySuggestion.getLandingCard()

                        // A suggestion without a landing card throws here.
                        if (lpId == landingCard!!.getLandingPageID() && podId == suggestionPodId) {
                            bodySuggestion.setLandingPageID(pod.getTargetId())
                            socialAddToBlogActions.add(bodySuggestion)
                        }
                    }
                }
            }
        } else if (bodySuggestions != null) {
            socialAddToBlogActions.addAll(bodySuggestions)
        }

        return socialAddToBlogActions
    }

    fun setSocialSuggestedLandingPage(
        suggestion: SocialSuggestion,
        landingCard: LandingCard?
    ): SocialSuggestion {
        // socialPosts must already be loaded. Matching uses equals, and the first equal entry is
        // replaced by the passed instance. When nothing matches, the landing card is not set and
        // the suggestion comes back untouched.
        if (socialPosts!!.contains(suggestion)) {
            val indexOf = socialPosts!!.indexOf(suggestion)
            if (indexOf != -1) {
                suggestion.setLandingCard(landingCard)
                socialPosts!![indexOf] = suggestion
            }
        }
        return suggestion
    }

    fun initSuggestionEmptyState(){
        // Stores today's day of the year through BaseModel's suggested-state date.
        setSuggestedStateDate(Calendar.getInstance()[Calendar.DAY_OF_YEAR])
    }

    fun isNeedSuggestionEmptyExisted():Boolean{
        // Compares only the day of the year, so the same day in another year also matches.
        return Calendar.getInstance()[Calendar.DAY_OF_YEAR] ==  getSuggestedStateDate()
    }

    fun cachePostStatistic(socialPostStatisticRequest: SocialPostStatisticRequest?){
        this.cachePostStatistic = socialPostStatisticRequest
    }

    /**
     * Returns the image post's message id when there is one, otherwise the content post's id.
     * Returns -1 when neither is set. A set item with a null id throws.
     */
    fun getPostedID(): Int {
        var postedID = -1
        if (postedImageItem != null) {
            postedID = postedImageItem!!.socialMediaMessageID!!
        } else if (postedItem != null) {
            postedID = postedItem!!.contentMarketingPostID!!
        }
        return postedID
    }

    companion object {
        /**
         * The step added to the last recorded page number to get the next request.
         */
        private const val NEXT_PAGE = 1
        private const val PRELOAD = 1
    }
}
