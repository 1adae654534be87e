/*
 * Runs the social marketing screen. It loads suggested posts and paged marketing content into the
 * view, reacts to refresh, load-more and card clicks, turns suggestions into editable cards, and
 * creates, shares, drafts and reports posts through the model. Most model requests run on a
 * background scheduler and are observed on the main thread. Their results are stored in the model
 * and then read back by the view, and every subscription is added to the shared
 * CompositeDisposable. init must run first, because it binds the view and starts the refresh and
 * click streams. A share keeps its state in the model (postedItem or postedImageItem,
 * mShareStarted and a cached statistic), which doSocialItemPosted, initUpdateImage and
 * initUpdateSuggestion read later.
 */
package com.prilenix.leads.c_main.view.x_social.list.social_content.core

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.share.SocialPostStatisticRequest
import com.prilenix.leads._base_leadsy.eventbus.social.SocialAddToBlogAction
import com.prilenix.leads._base_leadsy.eventbus.social.SocialAddToFollowersAction
import com.prilenix.leads._base_leadsy.eventbus.social.SocialTutorialActionError
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.LeadMagnet
import com.prilenix.leads._base_leadsy.retrofit.model.social.LeadMagnetVisibleFields
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialAddToFollowersRequest.SocialAddToFollowersRequest
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCardAzure
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialMarketingCombined
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.ResolveStringDto
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestion
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestionPod
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SuggestionContentArticle
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SuggestionContentBusiness
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SuggestionContentImage
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SuggestionContentVideo
import com.prilenix.leads._base_leadsy.retrofit.model.social.blog.SocialPostItemBlogActionItem
import com.prilenix.leads._base_leadsy.retrofit.model.social.blog.SocialPostItemBlogActionListRequest
import com.prilenix.leads._base_leadsy.retrofit.model.social.industries.ArticleItemIndustry
import com.prilenix.leads._base_leadsy.retrofit.model.social.industries.VideoItemIndustry
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.x_social.list.social_content.dagger.SocialContentScope

import io.intercom.android.sdk.Intercom
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreenPD

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * Presenter for the social content screen. It also acts as the HeaderSuggestionCallBack, which is
 * why getLandingPage lives here. The view, model, schedulers and CompositeDisposable go to
 * BasePresenter, and the rest of the class reaches them as mView, mModel, mRxSchedulers and
 * mDisposable.
 */
class SocialContentPresenter(
    private val mView: SocialContentView,
    val mModel: SocialContentModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel),
    HeaderSuggestionCallBack {

    /**
     * A single full-screen dialog is created per presenter and reused. The suggested-post click
     * flow shows it and hides it after its delay. It is built from the model's activity with an
     * empty message, so that activity must exist when the presenter is constructed.
     */
    private var mFullScreenProgressDialogLoad: RawGIFFullScreenPD

    init {
        mFullScreenProgressDialogLoad =
            createFullScreenProgressDialog(mModel.getActivity(), "")
    }

    /**
     * Handles results from screens started elsewhere, keyed by request code. Codes 110 and 111
     * treat a SOCIAL_ITEM_ACTION extra the same way, but only 110 also accepts an edited post or
     * an industry item. Code 112 opens the post dialog without checking the result code. For 110
     * and 111, any result other than RESULT_OK is ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            110 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.hasExtra(AppScope.SOCIAL_ITEM_ACTION)) {
                        val action = data.getIntExtra(AppScope.SOCIAL_ITEM_ACTION, -1)
                        // isStrictAction is true only for action 1 or 3 when a SOCIAL_ITEM extra
                        // came back. Action 1 or 3 without the item shows the posted toast, and 2
                        // or 4 shows the drafted toast. Any other value, including the -1 default,
                        // does nothing. Example: action 3 with SOCIAL_ITEM gives true, while
                        // action 3 without it gives a toast and false.
                        val isStrictAction = when (action) {
                            1 -> {
                                if (data.hasExtra(AppScope.SOCIAL_ITEM)) true
                                else {
                                    SingletonContext.displayToastMessage(SingletonContext.getString(R.string.social_posted_message))
                                    false
                                }
                            }
                            2 -> {
                                SingletonContext.displayToastMessage(SingletonContext.getString(R.string.social_drafted_message))
                                false
                            }
                            3 -> {
                                if (data.hasExtra(AppScope.SOCIAL_ITEM)) true
                                else {
                                    SingletonContext.displayToastMessage(SingletonContext.getString(R.string.social_posted_message))
                                    false
                                }
                            }
                            4 -> {
                                SingletonContext.displayToastMessage(SingletonContext.getString(R.string.social_drafted_message))
                                false
                            }
                            else -> { false }
                        }
                        if (isStrictAction) {
                            try {
                                // From API 33 the typed getParcelableExtra overload is used. Older
                                // releases use the untyped call with a cast, which throws if the
                                // extra holds another type. Either failure is caught and only
                                // logged, so the reload below still runs.
                                val mSocialCard = if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)) {
                                    data.getParcelableExtra(
                                        AppScope.SOCIAL_ITEM,
                                        SocialContentCard::class.java
                                    )
                                } else {
                                    data.getParcelableExtra(AppScope.SOCIAL_ITEM) as SocialContentCard?
                                }
                                // Only a non-null card reaches the tutorial. A missing item skips
                                // it without any message.
                                mSocialCard?.let { mModel.showTutorialContent(mSocialCard) }
                            } catch (e: Throwable) {
                                Timber.e(e)
                            }
                        }
                        // Both lists reload after every result that carried an action, whether a
                        // tutorial or a toast was shown.
                        initSocialsContents()
                    } else if (data != null && data.hasExtra(AppScope.POST_CREATOR_SOCIAL_ITEM)) {
                        // Edit social post
                        try {
                            val mSocialCard = if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)) {
                                data.getParcelableExtra(
                                    AppScope.POST_CREATOR_SOCIAL_ITEM,
                                    SocialCard::class.java
                                )
                            } else {
                                data.getParcelableExtra(AppScope.POST_CREATOR_SOCIAL_ITEM) as SocialCard?
                            }
                            // mSocialCard may be null here, because the editor is opened without a
                            // null check.
                            mModel.showEditorSocialPostContentView(mSocialCard)
                        } catch (e: Throwable) {
                            Timber.e(e)
                        }
                    } else if (data != null && data.hasExtra(SocialContentScope.SECTION_INDUSTRY_ITEM)) {
                        // The same SECTION_INDUSTRY_ITEM extra may hold either an article or a
                        // video, so it is read once as each type. A read that does not match
                        // leaves its variable null, either through a null result or through a
                        // caught exception that is only logged.
                        var mArticleIndustryItem: ArticleItemIndustry? = null
                        var mVideoIndustryItem: VideoItemIndustry? = null
                        try {
                            // ArticleItemIndustry
                            mArticleIndustryItem = if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)) {
                                data.getParcelableExtra(
                                    SocialContentScope.SECTION_INDUSTRY_ITEM,
                                    ArticleItemIndustry::class.java
                                )
                            } else {
                                data.getParcelableExtra(SocialContentScope.SECTION_INDUSTRY_ITEM) as ArticleItemIndustry?
                            }
                        } catch (e: Throwable) {
                            Timber.i("Is not a ArticleItemIndustry")
                        }
                        try {
                            // VideoItemIndustry
                            mVideoIndustryItem = if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)) {
                                data.getParcelableExtra(
                                    SocialContentScope.SECTION_INDUSTRY_ITEM,
                                    VideoItemIndustry::class.java
                                )
                            } else {
                                data.getParcelableExtra(SocialContentScope.SECTION_INDUSTRY_ITEM) as VideoItemIndustry?
                            }
                        } catch (e: Throwable) {
                            Timber.i("Is not a VideoItemIndustry")
                        }
                        // The article item takes precedence, and the video branch after ?: runs
                        // when no article item was read. The article becomes card type 0 and
                        // copies its own GDPR flag and text. It gets the default form from
                        // initLeadMagnet before the editor opens with true as its second argument.
                        mArticleIndustryItem?.let { articleItemIndustry ->
                            val title: String = articleItemIndustry.getTitle()
                            val description: String? = articleItemIndustry.getDescription()
                            val redirectURL: String = articleItemIndustry.getContentMarketingArticleURL()
                            val imageURL: String = articleItemIndustry.getImageURL()
                            val industryID: Int = articleItemIndustry.industryID
                            val isGDPREnabled: Boolean = articleItemIndustry.isGDPREnabled
                            val gdprText: String? = articleItemIndustry.gDPRText
                            val socialCard = SocialContentCard()
                            socialCard.type = 0
                            socialCard.title = title
                            socialCard.description = description
                            socialCard.imageURL = imageURL
                            socialCard.industryID = industryID
                            socialCard.redirectURL = redirectURL
                            socialCard.isGDPREnabled = isGDPREnabled
                            socialCard.GDPRText = gdprText
                            val leadMagnetModel = LeadMagnet(SingletonContext.getString(R.string.def_article_btn_text))
                            initLeadMagnet(leadMagnetModel, socialCard)
                            mModel.showEditorSocialContentView(socialCard, true)
                        } ?: mVideoIndustryItem?.let { videoItemIndustry ->
                            val title: String = videoItemIndustry.getTitle()
                            val description: String? = videoItemIndustry.getDescription()
                            val redirectURL: String? = videoItemIndustry.getContentMarketingVideoURL()
                            val imageURL: String = videoItemIndustry.getImageURL()
                            val videoURL: String = videoItemIndustry.getVideoURL()
                            val industryID: Int = videoItemIndustry.industryID
                            val isGDPREnabled: Boolean = videoItemIndustry.isGDPREnabled
                            val gdprText: String? = videoItemIndustry.gDPRText
                            val socialCard = SocialContentCard()
                            socialCard.type = 1
                            socialCard.title = title
                            socialCard.description = description
                            socialCard.imageURL = imageURL
                            socialCard.videoURL = videoURL
                            socialCard.industryID = industryID
                            socialCard.redirectURL = redirectURL
                            socialCard.isGDPREnabled = isGDPREnabled
                            socialCard.GDPRText = gdprText
                            val leadMagnetModel = LeadMagnet(SingletonContext.getString(R.string.def_video_btn_text))
                            initLeadMagnet(leadMagnetModel, socialCard)
                            mModel.showEditorSocialContentView(socialCard, true)
                        }
                    }
                }
            }
            // Unlike 110, a RESULT_OK here always reloads the lists, even when no
            // SOCIAL_ITEM_ACTION extra came back. The action handling is otherwise the same as for
            // 110.
            111 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.hasExtra(AppScope.SOCIAL_ITEM_ACTION)) {
                        val action = data.getIntExtra(AppScope.SOCIAL_ITEM_ACTION, -1)
                        val isStrictAction = when (action) {
                            1 -> {
                                if (data.hasExtra(AppScope.SOCIAL_ITEM)) true
                                else {
                                    SingletonContext.displayToastMessage(SingletonContext.getString(R.string.social_posted_message))
                                    false
                                }
                            }
                            2 -> {
                                SingletonContext.displayToastMessage(SingletonContext.getString(R.string.social_drafted_message))
                                false
                            }
                            3 -> {
                                if (data.hasExtra(AppScope.SOCIAL_ITEM)) true
                                else {
                                    SingletonContext.displayToastMessage(SingletonContext.getString(R.string.social_posted_message))
                                    false
                                }
                            }
                            4 -> {
                                SingletonContext.displayToastMessage(SingletonContext.getString(R.string.social_drafted_message))
                                false
                            }
                            else -> { false }
                        }
                        if (isStrictAction) {
                            try {
                                val mSocialCard = if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)) {
                                    data.getParcelableExtra(
                                        AppScope.SOCIAL_ITEM,
                                        SocialContentCard::class.java
                                    )
                                } else {
                                    data.getParcelableExtra(AppScope.SOCIAL_ITEM) as SocialContentCard?
                                }
                                mSocialCard?.let { mModel.showTutorialContent(mSocialCard) }
                            } catch (e: Throwable) {
                                Timber.e(e)
                            }
                        }
                    }
                    initSocialsContents()
                }
            }
            112 -> {
                // Runs for any result code, including a cancelled one.
                mModel.showPostDialog()
            }
        }
    }

    /**
     * The order matters. The view is bound to this presenter and model before its streams are
     * subscribed, and the first load runs last so its progress and list calls reach an initialized
     * view. The three stream subscriptions are held in mDisposable with the rest.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        mView.initView(this, mModel)

        mDisposable.add(respondListener())
        mDisposable.add(respondSocialPostClicks())
        mDisposable.add(respondSocialContentClicks())

        initSocialsContents()
    }

    /**
     * Maps view signal ids to loads. A swipe refresh clears the model and reloads both lists.
     * Load-more only calls getSocialsContent, without clearing the model or touching the suggested
     * posts. Any other id is ignored.
     */
    private fun respondListener(): Disposable {
        return mView.listener()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe(
                {
                    when (it) {
                        // Refresh
                        AppScope.SWIPE_REFRESH_ID -> {
                            // The swipe spinner stops at once. hideProgress also sets isRefreshing
                            // to false when getSocialsContent finishes.
                            mView.hideRefresh()
                            // Refresh all
                            initSocialsContents()
                        }
                        // Load MORE Second
                        AppScope.LOAD_MORE_SECOND_ID -> {
                            getSocialsContent()
                        }
                    }
                }
            )
    }

    /**
     * Used for the first load, swipe refresh, returned results, saved drafts and completed posts.
     * The model is cleared before either request starts. The two loads then run concurrently, each
     * calling blockUi and showProgress and releasing them on its own completion.
     */
    fun initSocialsContents() {
        mModel.clearData()

        getSocialSuggestedPosts()
        getSocialsContent()
    }

    /**
     * Fills the given card in place from a suggestion and returns that same instance. Content type
     * 2 reads the article object, 3 the video, 4 the image and 5 the business object. Type 2 maps
     * to card type 0, type 3 to card type 1, and both 4 and 5 map to card type 2. Each branch
     * throws a NullPointerException if its content object or the landing card is missing. Example:
     * content type 5 with a landing card gives a type 2 card whose redirectURL is the business
     * URL.
     */
    private fun modifySocialSuggestionToSocialContentCard(
        content: SocialSuggestion,
        socialContentCard: SocialContentCard
    ): SocialContentCard {
        when (content.getContentType()) {
            2 -> {
                val contentArticle: SuggestionContentArticle? = content.getContentArticle()
                socialContentCard.type = 0
                socialContentCard.title = contentArticle!!.getTitle()
                socialContentCard.description = contentArticle.getDescription()
                socialContentCard.imageURL = contentArticle.getImageURL()
                socialContentCard.industryID = contentArticle.getIndustryID()
                socialContentCard.redirectURL = contentArticle.contentMarketingArticleURL
                socialContentCard.landingPageID = content.getLandingCard()!!.getLandingPageID()
                socialContentCard.landingPage = content.getLandingCard()
                // The LeadMagnet is built with the article string, then setButtonText sets its
                // button text to submit_default_text before the form fields are attached.
                val leadMagnetModel = LeadMagnet(SingletonContext.getString(R.string.def_article_btn_text))
                // set default
                leadMagnetModel.setButtonText(SingletonContext.getString(R.string.submit_default_text))
                initLeadMagnet(leadMagnetModel, socialContentCard)
            }
            3 -> {
                val contentVideo: SuggestionContentVideo? = content.getContentVideo()
                socialContentCard.type = 1
                socialContentCard.title = contentVideo!!.getTitle()
                socialContentCard.description = contentVideo.getDescription()
                socialContentCard.videoURL = contentVideo.videoURL
                socialContentCard.imageURL = contentVideo.getImageURL()
                socialContentCard.industryID = contentVideo.getIndustryID()
                socialContentCard.redirectURL = contentVideo.contentMarketingVideoURL
                socialContentCard.landingPageID = content.getLandingCard()!!.getLandingPageID()
                socialContentCard.landingPage = content.getLandingCard()
                // Same pattern, with the video string passed to the LeadMagnet constructor.
                val leadMagnetModel = LeadMagnet(SingletonContext.getString(R.string.def_video_btn_text))
                // set default
                leadMagnetModel.setButtonText(SingletonContext.getString(R.string.submit_default_text))
                initLeadMagnet(leadMagnetModel, socialContentCard)
            }
            4 -> {
                val contentImage: SuggestionContentImage? = content.getContentImage()
                socialContentCard.type = 2
                socialContentCard.title = contentImage!!.getTitle()
                socialContentCard.description = contentImage.getDescription()
                socialContentCard.imageURL = contentImage.imageURL
                socialContentCard.industryID = contentImage.getIndustryID()
                socialContentCard.redirectURL = contentImage.contentMarketingImageURL
                socialContentCard.landingPageID = content.getLandingCard()!!.getLandingPageID()
                socialContentCard.landingPage = content.getLandingCard()
                // Image suggestions reuse the article string and map to card type 2.
                // respondSocialPostClicks turns type 2 cards into a SocialCard.
                val leadMagnetModel = LeadMagnet(SingletonContext.getString(R.string.def_article_btn_text))
                // set default
                leadMagnetModel.setButtonText(SingletonContext.getString(R.string.submit_default_text))
                initLeadMagnet(leadMagnetModel, socialContentCard)
            }
            5 -> {
                val contentBusiness: SuggestionContentBusiness? = content.getContentBusiness()
                // Business suggestions also map to type 2, so later steps send them down the image
                // path.
                socialContentCard.type = 2
                socialContentCard.title = contentBusiness!!.getTitle()
                socialContentCard.description = contentBusiness.getDescription()
                socialContentCard.imageURL = contentBusiness.imageURL
                socialContentCard.industryID = contentBusiness.getIndustryID()
                socialContentCard.redirectURL = contentBusiness.contentMarketingBusinessURL
                socialContentCard.landingPageID = content.getLandingCard()!!.getLandingPageID()
                socialContentCard.landingPage = content.getLandingCard()
                val leadMagnetModel = LeadMagnet(SingletonContext.getString(R.string.def_article_btn_text))
                // set default
                leadMagnetModel.setButtonText(SingletonContext.getString(R.string.submit_default_text))
                initLeadMagnet(leadMagnetModel, socialContentCard)
            }
            else -> {
                // For an unknown content type, doError is called. The card is still returned with
                // only the GDPR fields below set, and the caller carries on with it.
                doError("Wrong Content Item!!!")
            }
        }

        // Every converted suggestion gets GDPR off and the default text. Industry items in
        // onActivityResult copy their own values instead.
        socialContentCard.isGDPREnabled = false
        socialContentCard.GDPRText = SocialContentCard.DEFAULT_GDPR_TEXT

        return socialContentCard
    }

    /**
     * Gives every card the same form: name and email are shown, phone is hidden, and only email is
     * required. The LeadMagnet passed in is changed and then stored on the card.
     */
    private fun initLeadMagnet(leadMagnetModel: LeadMagnet, socialContentCard: SocialContentCard) {
        val leadMagnetVisibleFields = LeadMagnetVisibleFields()
        leadMagnetVisibleFields.name = true
        leadMagnetVisibleFields.email = true
        leadMagnetVisibleFields.phone = false
        leadMagnetVisibleFields.emailRequired = true
        leadMagnetVisibleFields.nameRequired = false
        leadMagnetVisibleFields.phoneRequired = false
        leadMagnetModel.setVisibleFields(leadMagnetVisibleFields)
        socialContentCard.leadMagnet = leadMagnetModel
    }

    /**
     * Shows progress, lets the model open the new-post screen, then hides progress after a 500 ms
     * delay. The emitted value is always true, so the hide always runs. The observeOn after the
     * delay brings the hide back to the main thread.
     */
    fun showNewSocialView() {
        mDisposable.add(
            Observable.just(true)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap {
                    mView.showProgress()
                    mModel.showNewSocialView()
                    Observable.just(it)
                }
                .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    {
                        if (it) {
                            mView.hideProgress()
                        }
                    }
                )
        )
    }

    /**
     * Builds the suggested-posts list from three requests combined with zip. zip waits for one
     * response from each and fails as a whole if any one of them errors. Despite its name,
     * landingPagesList holds the pods request, and landingPages holds the landing pages request.
     */
    private fun getSocialSuggestedPosts() {
        mModel.blockUi()
        mView.showProgress()

        val landingPagesList = mModel.getApiSocialSuggestionsPods()
        val suggestions = mModel.getApiSocialSuggestions()
        val landingPages = mModel.getApiLandingPages()

        mDisposable.add(
            Observable.zip(
                landingPages,
                landingPagesList,
                suggestions,
                { landingPageList, pods, suggestion ->
                    val podsSuggestionsResultList: ArrayList<SocialSuggestionPod>? = pods.body()?.let { it.getPods() }
                    // A missing pods body passes null into mergeSuggestions, while missing
                    // suggestion or landing-page bodies become empty lists.
                    val suggestionsResultList: ArrayList<SocialSuggestion> = suggestion.body()?: ArrayList()
                    val landingPagesResultList: ArrayList<LandingCard> = landingPageList.body()?: ArrayList()
                    var mergedList: ArrayList<SocialSuggestion> = mModel.mergeSuggestions(podsSuggestionsResultList, suggestionsResultList, landingPagesResultList)

                    // When checkSuggestion flags the merged list, it is reported through a
                    // separate request whose failures are only logged. The merged list is still
                    // returned and shown unchanged.
                    if (mModel.checkSuggestion(mergedList)) {
                        mDisposable.add(mModel.sendCorruptedJSONSuggestion(mergedList)
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe({ }, { throwable -> Timber.e(throwable) }))
                    }

                    mergedList
                }
            )
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe(
                {
                    // Progress and the UI block are released first in both outcomes, so a failed
                    // zip does not leave the screen blocked. On success the view is given
                    // mModel.socialPosts, read after setSocialsPosts, rather than the zip result
                    // itself.
                    mView.hideProgress()
                    mModel.unblockUi()
                    if (it != null) {
                        mModel.setSocialsPosts(it)
                        mView.setSocialPost(mModel, mModel.socialPosts!!, true)
                    } else {
                        mView.setSocialPost(mModel, ArrayList(), false)
                    }
                },
                {
                    mView.hideProgress()
                    mModel.unblockUi()
                    doError(it)
                }
            )
        )
    }

    /**
     * Requests the combined marketing content and updates paging, the stored contents and the view
     * on the main thread inside flatMap. A response without a body or without cards empties the
     * view's list and goes to doError. The stream still continues to the delayed completion below.
     */
    private fun getSocialsContent() {
        mModel.blockUi()
        mView.showProgress()

        mDisposable.add(
            mModel.getApiSocialsMarketingCombined()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap {
                    if (it.body() != null && it.body()!!.getSocialMarketingCombinedCards() != null) {
                        val socialMarketingCombined: ArrayList<SocialMarketingCombined>? =
                            it.body()!!.getSocialMarketingCombinedCards()
                        if (socialMarketingCombined != null) {
                            // Paging is stored before the contents, and isLastSocialContentPage is
                            // read after both. This way the flag passed to setIsLoadedContents
                            // reflects the response just stored.
                            mModel.setSocialsContentPaging(it.body()!!.getPaging())
                            mModel.setSocialContents(socialMarketingCombined)
                            mView.setSocialContent(mModel.socialContentCards!!)
                            mView.setIsLoadedContents(mModel.isLastSocialContentPage)
                        }
                    } else {
                        // Show an empty list
                        mView.setSocialContent(ArrayList())
                        // doError receives the response object here, not an exception.
                        doError(it)
                    }
                    Observable.just(it)
                }
                .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    {
                        // The 1000 ms delay keeps the progress visible slightly past the data
                        // update. Both outcomes then unblock the model and call hideProgress,
                        // which clears the skeleton, the progress indicator and the swipe refresh
                        // spinner.
                        mModel.unblockUi()
                        hideProgress()
                    },
                    {
                        mModel.unblockUi()
                        hideProgress()
                        doError(it)
                    }
                )
        )
    }

    /**
     * Handles clicks on marketing content cards, acting only on action 0; the card's type string
     * picks the request. Article and Video load a SocialContentCard and open the content editor,
     * while Image loads a post and opens the post editor. Any other type does nothing, and an
     * error ends this click stream.
     */
    private fun respondSocialContentClicks(): Disposable {
            return mView.respondSocialListener()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    {
                        if (it.action == 0) {
                            val socialContentCard = it.card
                            when (socialContentCard.type) {
                                "Article", "Video" -> {
                                    Timber.d("A")
                                    Timber.d("V")
                                    getSocialContentItem(socialContentCard.socialMediaMessageID)
                                }
                                "Image" -> {
                                    Timber.d("I")
                                    getSocialPostItem(socialContentCard.socialMediaMessageID)
                                }
                                else -> {
                                    // Unknown type
                                }
                            }
                        }
                    },
                    {
                        doError(it)
                    }
                )
    }

    /**
     * Fetches one post by message id and opens the post editor with the SocialCard that
     * modSocialCard builds from the body. An empty body or a failure goes to doError instead.
     */
    private fun getSocialPostItem(socialMediaMessageID: Int) {
        mDisposable.add(
            mModel.getSocialPostItem(socialMediaMessageID)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    {
                        if (it.body() != null) {
                            val card = it.body()!!
                            mModel.showEditorSocialPostContentView(card.modSocialCard())
                        } else {
                            doError(it)
                        }
                    },
                    {
                        doError(it)
                    }
                )
        )
    }

    /**
     * Fetches one content item by message id and opens the content editor with it as returned. It
     * passes false, unlike the true passed for converted suggestions and industry items.
     */
    private fun getSocialContentItem(socialMediaMessageID: Int) {
        mDisposable.add(
            mModel.getSocialContentItem(socialMediaMessageID)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    {
                        if (it.body() != null) {
                            val socialContentCard = it.body()!!
                            mModel.showEditorSocialContentView(socialContentCard, false)
                        } else {
                            doError(it)
                        }
                    },
                    {
                        doError(it)
                    }
                )
        )
    }

    /**
     * Handles clicks on suggested-post cards. throttleFirst passes the first click and drops
     * others for 3000 ms: clicks at 0 s, 1.2 s and 3.5 s give two runs, at 0 s and at 3.5 s. Each
     * run shows the full-screen dialog, converts the suggestion and acts on the action code. After
     * a 2000 ms delay it hides the dialog.
     */
    private fun respondSocialPostClicks(): Disposable {
        return mView.respondSocialPostListener()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .throttleFirst(3000, TimeUnit.MILLISECONDS)
            .flatMap {
                showProgressDialog()
                val card = it.card
                var cardItem: SocialCard? = null
                // The conversion runs for every action, including 7 and unknown ones. A suggestion
                // without its landing card shows an error instead. One without its matching content
                // object throws here; any exception in this block reaches doError and ends the click
                // stream.
                if (card!!.getLandingCard() == null) {
                    doError(SingletonContext.getString(R.string.unexpected_error))
                    return@flatMap Observable.just(true)
                }
                val socialCard = modifySocialSuggestionToSocialContentCard(card!!, SocialContentCard())
                // Type 2 cards, which come from image or business suggestions, are copied into a
                // SocialCard with a fixed en_US locale. landingPageID and landingPage are set
                // again on the result after the constructor. cardItem stays null for every other
                // type, so each later cardItem!! sits behind the same type check.
                if (socialCard.type != null && socialCard.type == 2) {
                    val imageSocialCard = SocialCard(
                        socialCard.contentMarketingPostID,
                        socialCard.contentMarketingPostSubdomain,
                        socialCard.contentMarketingPostURL,
                        socialCard.redirectURL,
                        socialCard.imageURL,
                        "en_US",
                        socialCard.description,
                        socialCard.landingPageID?.toInt(),
                        null,
                        null,
                        null,
                        socialCard.landingPage
                    )
                    imageSocialCard.landingPageID = socialCard.landingPageID
                    imageSocialCard.landingPage = socialCard.landingPage
                    cardItem = imageSocialCard
                    Timber.d("CONTENT_TYPE_IMAGE")
                }
                // Action 4 resolves the suggestion, then creates and shares the post. Action 5
                // resolves it and saves a draft, 0 opens the matching editor, and 7 opens the
                // card's redirect URL. Any other action only goes through the dialog delay. The
                // overload of createSocialWithPostParam is chosen by the argument's static type,
                // so type 2 cards use the SocialCard version.
                when (it.action) {
                    4 -> {
                        // Suggested Item
                        resolveSocialContentItem(card.getId()!!)
                        // Create socialCard and Share Social Item
                        if (socialCard.type != null && socialCard.type == 2) {
                            createSocialWithPostParam(true, cardItem!!)
                        } else {
                            createSocialWithPostParam(true, socialCard)
                        }
                        Timber.d("onAddToBlog ____________ SOCIAL_POST")
                    }
                    0 -> {
                        if (socialCard.type != null && socialCard.type == 2) {
                            mModel.showEditorSocialPostContentView(cardItem!!)
                        } else {
                            mModel.showEditorSocialContentView(socialCard, true)
                        }
                        Timber.d("onAddToBlog ____________ SOCIAL_EDIT")
                    }
                    5 -> {
                        // Suggested Item
                        resolveSocialContentItem(card.getId()!!)
                        // Create socialCard and save it as a draft
                        if (socialCard.type != null && socialCard.type == 2) {
                            createSocialWithPostParam(false, cardItem!!)
                        } else {
                            createSocialWithPostParam(false, socialCard)
                        }
                        Timber.d("onAddToBlog ____________ SOCIAL_VIEW")
                    }
                    7 -> {
                        // The redirect URL passed on may be null, since nothing checks it here.
                        mModel.showCardViewUrl(socialCard.redirectURL)
                        Timber.d("onAddToBlog ____________ SOCIAL_EDIT")
                    }
                    else -> {

                    }
                }
                // Every path that completes normally, including the early return for a missing
                // landing card, emits true. This means the dialog is hidden once the delay ends.
                Observable.just(true)
            }
            .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe(
                {
                    if (it) {
                        hideProgressDialog()
                    }
                },
                {
                    doError(it)
                }
            )
    }

    fun scrollOnResume() {
        mView.scrollOnResume()
    }

    /**
     * Reports a posted card to the blog endpoint as a one-item list holding the post id as a
     * string, its item type and 0. A 200 is only logged, and any other code goes to doError. A
     * code of 500 or above also posts a SocialTutorialActionError on the default EventBus.
     * Example: a 404 calls only doError, while a 503 does both. No scheduler is set here.
     */
    fun onAddToBlog(action: SocialAddToBlogAction) {
        val socialCard: SocialContentCard? = action.postedItem
        if (socialCard != null) {
            val socialPostItemBlogActionItem = SocialPostItemBlogActionItem(
                socialCard.contentMarketingPostID.toString(),
                socialCard.itemType,
                0
            )
            val socialPostItemBlogActionItemsList = ArrayList<SocialPostItemBlogActionItem>()
                socialPostItemBlogActionItemsList.add(socialPostItemBlogActionItem)

            val socialPostItemBlogActionListRequest = SocialPostItemBlogActionListRequest(socialPostItemBlogActionItemsList)
            mDisposable.add(
                mModel.getSocialAddToBlog(socialPostItemBlogActionListRequest)
                    .subscribe(
                        {
                            if (it.code() == 200) {
                                Timber.d("onAddToBlog ____________ 200")
                            } else {
                                if (it.code() >= 500) {
                                    EventBus.getDefault().post(SocialTutorialActionError("Add To Blog: ERROR" + it.code()))
                                }
                                doError(it)
                            }
                        },
                        {
                            doError(it)
                        }
                    )
            )
        } else {
            doError("Add To Blog: ERROR-NULL")
        }
    }

    /**
     * Sends a posted card to the followers endpoint, wrapped in SocialContentCardAzure together
     * with its landing page URL. landingPage must be non-null, or the !! throws before any request
     * is made. Response codes are handled as in onAddToBlog, with a followers message in the error
     * event.
     */
    fun onAddToFollowers(action: SocialAddToFollowersAction) {
        val socialCard: SocialContentCard? = action.postedItem
        if (socialCard != null) {
            val socialContentCardAzure = SocialContentCardAzure(socialCard)
            val socialAddToFollowersRequest = SocialAddToFollowersRequest(socialContentCardAzure, socialCard.landingPage!!.getLandingPageURL())
            mDisposable.add(
                mModel.getSocialToFollowers(socialAddToFollowersRequest)
                .subscribe(
                    {
                        if (it.code() == 200) {
                            Timber.d("onAddToFollowers ____________ 200")
                        } else {
                            if (it.code() >= 500) {
                                EventBus.getDefault().post(SocialTutorialActionError("Add To Followers: ERROR" + it.code()))
                            }
                            doError(it)
                        }
                    },
                    {
                        doError(it)
                    }
                )
            )
        } else {
            doError("Add To Followers: ERROR-NULL")
        }
    }


    // HeaderSuggestionCallBack
    override fun getLandingPage(suggestion: SocialSuggestion, landingPageID: String) {
        // Shows the header for a suggestion. A suggestion that already has a landing card is shown
        // at once. Otherwise the card is fetched by id and stored on the suggestion through the
        // model, and the returned suggestion's card is shown. Progress is shown only on the fetch
        // path and is hidden in every outcome of it.
        if (suggestion.getLandingCard() != null) {
            mView.initLandingHeader(suggestion.getLandingCard()!!, mModel)
        } else {
            mView.showProgress()
            mDisposable.add(
                mModel.getLandingById(landingPageID)
                    .subscribeOn(mRxSchedulers.runOnBackground())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe(
                        {
                            if (it.body() != null) {
                                val suggestionUpdate = mModel.setSocialSuggestedLandingPage(suggestion, it.body()!!)
                                mView.initLandingHeader(suggestionUpdate.getLandingCard()!!, mModel)
                            } else {
                                doError(it)
                            }
                            mView.hideProgress()
                        },
                        {
                            mView.hideProgress()
                            doError(it)
                        }
                    )
            )
        }
    }


    /**
     * Creates a post from a SocialCard. In share mode it stores the created card as
     * postedImageItem, sets mShareStarted and starts sharing with type 2 and the image and message
     * fields. Every one of those fields must be non-null, and a !! that throws inside this handler
     * is delivered to the error handler below. In draft mode it reloads the lists and shows the
     * draft toast.
     */
    private fun createSocialWithPostParam(isNeedPostRequest: Boolean, socialCard: SocialCard) {
        mView.showProgress()
        mModel.blockUi()
        mDisposable.add(
            mModel.createSocialItem(socialCard)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    {
                        if (it.body() != null) {
                            if (isNeedPostRequest) {
                                // This stored card is the one that socialItemPosted and
                                // initUpdateImage read later, so it is set before sharing begins.
                                mModel.postedImageItem = it.body()!!.modSocialCard()
                                mModel.mShareStarted = isNeedPostRequest
                                mModel.shareSocialItem(
                                    2,
                                    mModel.postedImageItem!!.landingPageID!!.toInt(),
                                    mModel.postedImageItem!!.imageURL!!,
                                    mModel.postedImageItem!!.socialMediaMessageURL!!,
                                    mModel.postedImageItem!!.socialMediaMessageSubdomain!!,
                                    mModel.postedImageItem!!.description!!
                                )
                            } else {
                                initSocialsContents()
                                SingletonContext.displayToastMessage(SingletonContext.getString(R.string.save_draft_message))
                            }
                        } else {
                            doError(it)
                        }
                        mView.hideProgress()
                        mModel.unblockUi()
                    },
                    {
                        mView.hideProgress()
                        mModel.unblockUi()
                        doError(it)
                    }
                )
        )
    }

    /**
     * Same flow for article and video cards: the created card is stored as postedItem and
     * mShareStarted is set. The share call is made only for types 0 and 1. contentMarketingPostURL
     * fills both URL positions of shareSocialItem.
     */
    private fun createSocialWithPostParam(isNeedPostRequest: Boolean, socialCard: SocialContentCard) {
        mView.showProgress()
        mModel.blockUi()
        mDisposable.add(
            mModel.createSocialItem(socialCard)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    {
                        if (it.body() != null) {
                            if (isNeedPostRequest) {
                                mModel.postedItem = it.body()!!
                                mModel.mShareStarted = isNeedPostRequest
                                // Only articles and videos are shared here
                                if (mModel.postedItem!!.type == 1 ||
                                    mModel.postedItem!!.type == 0) {
                                    mModel.shareSocialItem(
                                        mModel.postedItem!!.type!!,
                                        mModel.postedItem!!.landingPageID!!.toInt(),
                                        mModel.postedItem!!.contentMarketingPostURL!!,
                                        mModel.postedItem!!.contentMarketingPostURL!!,
                                        mModel.postedItem!!.contentMarketingPostSubdomain!!,
                                        mModel.postedItem!!.description!!
                                    )
                                }
                            } else {
                                initSocialsContents()
                                SingletonContext.displayToastMessage(SingletonContext.getString(R.string.save_draft_message))
                            }
                        } else {
                            doError(it)
                        }
                        mView.hideProgress()
                        mModel.unblockUi()
                    },
                    {
                        mView.hideProgress()
                        mModel.unblockUi()
                        doError(it)
                    }
                )
        )
    }

    /**
     * Marks a suggestion as resolved by sending ResolveStringDto(1) for its id, and the response
     * body is only logged. It also hides the progress indicator that createSocialWithPostParam
     * shows, because the two run side by side and share that indicator.
     */
    private fun resolveSocialContentItem(suggestionID: String) {
        mDisposable.add(
            mModel.resolveSocialContentItem(suggestionID, ResolveStringDto(1))
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    {
                        if (it.body() != null) {
                            Timber.d(it.body()!!.toString())
                        } else {
                            doError(it)
                        }
                        mView.hideProgress()
                    },
                    {
                        mView.hideProgress()
                        doError(it)
                    }
                )
        )
    }

    /**
     * Entry point after a share completes. When a post statistic was cached, it is sent first, and
     * socialItemPosted runs only after that request succeeds. If it fails, doError is called and
     * the post is not reported.
     */
    fun doSocialItemPosted() {
        if (null != mModel.cachePostStatistic) {
            socialItemPostedSwitch()
        } else {
            socialItemPosted()
        }
    }

    private fun socialItemPostedSwitch() {
        mDisposable.add(
            mModel.socialItemPostedSwitch()
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    {
                        socialItemPosted()
                    },
                    {
                        doError(it)
                    }
                )
        )
    }

    /**
     * Reports the finished post. postedItem is checked first, so when both cached items are set,
     * the article or video path runs and the image is not reported in this call. With neither set,
     * nothing happens.
     */
    fun socialItemPosted() {
        val socialImage: SocialCard? = mModel.postedImageItem   // Image
        val socialPost: SocialContentCard? = mModel.postedItem // Article & Video

        if (null != socialImage || null != socialPost) {
            mView.showProgress()

            if (null != socialPost) {   // Article & Video
                mDisposable.add(
                    mModel.socialSuggestionPosted(socialPost.contentMarketingPostID!!)
                        .subscribeOn(mRxSchedulers.runOnBackground())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(
                            {
                                if (it.isSuccessful) {
                                    Intercom.client().logEvent("Social Marketing Post")

                                    initSocialsContents()

                                    mModel.showTutorialContent(mModel.postedItem)
                                } else {
                                    doError(it)
                                }
                                mView.hideProgress()
                            },
                            {
                                mView.hideProgress()
                                doError(it)
                            }
                        )
                )
            } else {    // Image
                // The image path chains two requests, socialImageSuggestionPosted with the message
                // id and then mModel.socialItemPosted. The first response is ignored, and only the
                // second one's body decides success. The first is observed on the background
                // scheduler, so the second also starts there.
                mDisposable.add(
                    mModel.socialImageSuggestionPosted(socialImage!!.socialMediaMessageID!!)
                        .subscribeOn(mRxSchedulers.runOnBackground())
                        .observeOn(mRxSchedulers.runOnBackground())
                        .flatMap {
                            mModel.socialItemPosted()
                        }
                        .subscribeOn(mRxSchedulers.runOnBackground())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(
                            {
                                if (it.body() != null) {
                                    Intercom.client().logEvent("Social Marketing Post")

                                    initSocialsContents()
                                } else {
                                    doError(it)
                                }
                                mView.hideProgress()
                            },
                            {
                                mView.hideProgress()
                                doError(it)
                            }
                        )
                )
            }
        }
    }

    /**
     * Writes the share URL and subdomain into the cached image card in place and saves it. With no
     * cached card, nothing is sent. A successful save gives no feedback, and only an empty body or
     * a failure reaches doError.
     */
    fun initUpdateImage(url: String, subdomain: String) {
        val socialCard: SocialCard? = mModel.postedImageItem
        if (socialCard != null) {
            socialCard.socialMediaMessageURL = url
            socialCard.socialMediaMessageSubdomain = subdomain
            updateSocialWithPostParam(socialCard)
        }
    }

    private fun updateSocialWithPostParam(socialCard: SocialCard) {
        mDisposable.add(
            mModel.updateSocialItem(socialCard)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    {
                        if (it.body() == null) {
                            doError(it)
                        }
                    },
                    {
                        doError(it)
                    }
                )
        )
    }

    /**
     * Same as initUpdateImage, but for the cached article or video card, writing the post URL and
     * subdomain fields.
     */
    fun initUpdateSuggestion(url: String, subdomain: String) {
        val socialCard: SocialContentCard? = mModel.postedItem
        if (socialCard != null) {
            socialCard.contentMarketingPostURL = url
            socialCard.contentMarketingPostSubdomain = subdomain
            updateSocialWithPostParam(socialCard)
        }
    }

    private fun updateSocialWithPostParam(socialCard: SocialContentCard) {
        mDisposable.add(
            mModel.updateSocialItem(socialCard)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    {
                        if (it.body() == null) {
                            doError(it)
                        }
                    },
                    {
                        doError(it)
                    }
                )
        )
    }

    /**
     * Returns the flag that createSocialWithPostParam sets when a share begins. It stays true
     * until resetShareMarker clears it.
     */
    fun shareStarted(): Boolean {
        return mModel.mShareStarted
    }

    fun resetShareMarker() {
        mModel.mShareStarted = false
    }

    /**
     * Stores the statistic in the model. doSocialItemPosted later checks cachePostStatistic to
     * decide whether to send it before reporting the post.
     */
    fun cachePostStatistic(socialPostStatisticRequest: SocialPostStatisticRequest?) {
        mModel.cachePostStatistic(socialPostStatisticRequest)
    }

    // ============================ Full screen progress dialog ========================================
    fun showProgressDialog() {
        // Both show and hide check isShowing first, so repeated calls never show the dialog twice
        // or dismiss one that is already hidden.
        if (!mFullScreenProgressDialogLoad.isShowing) {
            mFullScreenProgressDialogLoad.show()
        }
    }

    fun hideProgressDialog() {
        if (mFullScreenProgressDialogLoad.isShowing) {
            mFullScreenProgressDialogLoad.dismiss()
        }
    }
    // ======================= END: Full screen progress dialog ========================================

    // ============================ PRIVATE ========================================
    private fun hideProgress() {
        // Hide Skeleton
        mView.hideSkeleton()
        // Hide progress dialog
        mView.hideProgress()
        // Hide refresh indicator
        mView.mSwipeRefreshLayout.isRefreshing = false
    }
}
