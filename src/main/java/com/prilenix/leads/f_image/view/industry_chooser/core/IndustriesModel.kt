/*
 * Fetches industry article and video lists for the chooser screen and turns a picked item into a
 * social content card for the editor. It is built around the hosting IndustriesFragment, which
 * receives error display, the language chooser call and the finished card. The presenter stores
 * `section` and `imageID` through the two setters, then fetches items with the account token and a
 * language code. The list's item actions then come back through `actionIndustry`, whose result
 * depends on `imageID`. The editor receives a card with a default lead magnet attached.
 */
package com.prilenix.leads.f_image.view.industry_chooser.core

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.model.social.LeadMagnet
import com.prilenix.leads._base_leadsy.retrofit.model.social.LeadMagnetVisibleFields
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.industries.ArticleItemIndustry
import com.prilenix.leads._base_leadsy.retrofit.model.social.industries.BaseItemIndustry
import com.prilenix.leads._base_leadsy.retrofit.model.social.industries.BaseSectionIndustry
import com.prilenix.leads._base_leadsy.retrofit.model.social.industries.VideoItemIndustry
import com.prilenix.leads._base_leadsy.utility.action.ElementActionHelper
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.f_image.view.industry_chooser.IndustriesFragment
import com.prilenix.leads.f_image.view.industry_chooser.dagger.IndustriesScope.IndustryAction.Companion.INDUSTRY_SELECT
import com.prilenix.leads.f_image.view.industry_chooser.dagger.IndustriesScope.IndustryAction.Companion.INDUSTRY_VIEW
import com.prilenix.leads.f_image.view.industry_chooser.list.IndustryChooseActionModel

import io.reactivex.Observable

import kom.raw.base_app.utilits.PackageUtility
import kom.raw.base_app.utilits.rx.RxSchedulers

import retrofit2.Response

import timber.log.Timber

/**
 * The fragment's activity is cast to `RxAppCompatActivity?` for BaseModel, so it is null while the
 * fragment is detached, and a host of any other activity type makes the cast throw.
 */
class IndustriesModel(
        private val mApi: Api,
        private val mContext: IndustriesFragment,
        mRxSchedulers: RxSchedulers,
        rxSharedPreferences: RxSharedPreferences)
    :
        BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

    /**
     * Read from the fragment on each access, so it is null whenever the fragment is not attached.
     */
    val context: Context?
        get() = mContext.context

    val mRxSchedulers: RxSchedulers = mRxSchedulers

    /**
     * The public getter is read by the presenter for the industry group ID. Only
     * `setIndustrySection` writes it, after the presenter restores it from the saved bundle.
     */
    var section: BaseSectionIndustry? = null
        private set
    /**
     * Selects the article or video flow by exact string match against
     * "SOCIAL_ARTICLES_WITHOUT_HEADER" or "SOCIAL_VIDEO_WITHOUT_HEADER". Any other value,
     * including null, makes `actionIndustry` do nothing.
     */
    var imageID: String? = null
        private set

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    //GET_ARTICLES
    fun getArticleItems(industryGroupID: Int): Observable<Response<List<ArticleItemIndustry>>> {
        // Returns the Observable without subscribing; the presenter picks the io and main-thread
        // schedulers and owns the subscription.
        return mApi.getArticleIndustryList(
                tokenAccountInstance,
                industryGroupID,
                getLanguageID())
    }

    //GET_VIDEO
    fun getVideoItems(industryGroupID: Int): Observable<Response<List<VideoItemIndustry>>> {
        return mApi.getVideoIndustryList(
                tokenAccountInstance,
                industryGroupID,
                getLanguageID())
    }

    /**
     * Maps the stored language display name to a two-letter code. For example "Deutsch" gives
     * "de", while an unmatched name or null keeps the "en" default.
     */
    private fun getLanguageID(): String {
        var languageID = "en"
        when (suggestedLanguageInstance) {
            "Français" -> languageID = "fr"
            "English" -> languageID = "en"
            "Deutsch" -> languageID = "de"
            "Español" -> languageID = "es"
        }
        return languageID
    }

    fun setIndustrySection(sectionIndustry: BaseSectionIndustry?) {
        section = sectionIndustry
    }

    fun setSectionImageID(imageID: String?) {
        this.imageID = imageID
    }

    // action 0 picks the item, action 1 opens its content
    fun actionIndustry(item: IndustryChooseActionModel<*>) {
        // For a select action, the unchecked cast assumes the list item is a `BaseItemIndustry`. A
        // view action opens content only when the item's runtime type matches the current flow.
        if (imageID == "SOCIAL_ARTICLES_WITHOUT_HEADER") {
            when (item.action) {
                INDUSTRY_SELECT -> setActivityResult(item.item as BaseItemIndustry)
                INDUSTRY_VIEW -> {
                    if (item.item is ArticleItemIndustry) {
                        PackageUtility.showByUrlPackage(item.item.getContentMarketingArticleURL(), mContext.activity)
                    } else {
                        // A type mismatch is only logged, and the tap has no visible effect.
                        Timber.d("SOCIAL_ARTICLES_WITHOUT_HEADER: CAST FAIL")
                    }
                }
            }
        } else if (imageID == "SOCIAL_VIDEO_WITHOUT_HEADER") {
            when (item.action) {
                INDUSTRY_SELECT -> setActivityResult(item.item as BaseItemIndustry)
                INDUSTRY_VIEW -> {
                    if (item.item is VideoItemIndustry) {
                        ElementActionHelper.showYouTubeVideo(item.item.getVideoURL(), mContext.activity)
                    } else {
                        Timber.d("SOCIAL_VIDEO_WITHOUT_HEADER: CAST FAIL")
                    }
                }
            }
        }
    }

    /**
     * Builds the card for the editor rather than setting an activity result. An item that is
     * neither an article nor a video is ignored.
     */
    private fun setActivityResult(item: BaseItemIndustry) {

        if (item is ArticleItemIndustry) {
            val articleItemIndustry: ArticleItemIndustry?
            articleItemIndustry = item

            val title = articleItemIndustry.getTitle()
            val description = articleItemIndustry.getDescription()
            // The article's content marketing URL becomes the card's redirect URL, the target used
            // when the card is opened.
            val websiteURL = item.getContentMarketingArticleURL()
            val imageURL = articleItemIndustry.getImageURL()
            val industryID = articleItemIndustry.industryID
            val isGDPREnabled = articleItemIndustry.isGDPREnabled
            val gdprText = articleItemIndustry.gDPRText
            val socialContentCard = SocialContentCard()
            socialContentCard.title = title
            socialContentCard.description = description
            socialContentCard.redirectURL = websiteURL
            socialContentCard.imageURL = imageURL
            // 0 - article card
            socialContentCard.type = 0
            socialContentCard.industryID = industryID
            socialContentCard.isGDPREnabled = isGDPREnabled
            socialContentCard.GDPRText = gdprText

            // The lead magnet button text comes from the article string resource. The card is
            // fully filled before it is handed to the fragment's editor.
            initLeadMagnet(LeadMagnet(SingletonContext.getString(R.string.def_article_btn_text)), socialContentCard)
            mContext.showEditorSocialView(socialContentCard)

        } else if (item is VideoItemIndustry) {
            val videoItemIndustry: VideoItemIndustry?
            videoItemIndustry = item

            val title = videoItemIndustry.getTitle()
            val description = videoItemIndustry.getDescription()
            // The video card keeps two links: the content marketing page as the redirect URL and
            // the raw video URL separately.
            val websiteURL = item.getContentMarketingVideoURL()
            val imageURL = videoItemIndustry.getImageURL()
            val videoURL = item.getVideoURL()
            val industryID = videoItemIndustry.industryID
            val isGDPREnabled = videoItemIndustry.isGDPREnabled
            val gdprText = videoItemIndustry.gDPRText
            val socialContentCard = SocialContentCard()
            socialContentCard.title = title
            socialContentCard.description = description
            socialContentCard.redirectURL = websiteURL
            socialContentCard.imageURL = imageURL
            socialContentCard.videoURL = videoURL
            // 1 - video card
            socialContentCard.type = 1
            socialContentCard.industryID = industryID
            socialContentCard.isGDPREnabled = isGDPREnabled
            socialContentCard.GDPRText = gdprText

            // The default button text comes from the video string resource rather than the article
            // one.
            initLeadMagnet(LeadMagnet(SingletonContext.getString(R.string.def_video_btn_text)), socialContentCard)
            mContext.showEditorSocialView(socialContentCard)
        }
    }

    fun startLanguageChooser() {
        mContext.startLanguageChooser()
    }

    /**
     * Applies the default capture form: name and email are shown and phone is hidden. Only email
     * is required.
     */
    private fun initLeadMagnet(leadMagnet: LeadMagnet, socialContentCard: SocialContentCard) {
        val leadMagnetVisibleFields = LeadMagnetVisibleFields()

        leadMagnetVisibleFields.name = true
        leadMagnetVisibleFields.email = true
        leadMagnetVisibleFields.phone = false
        leadMagnetVisibleFields.emailRequired = true
        leadMagnetVisibleFields.nameRequired = false
        leadMagnetVisibleFields.phoneRequired = false

        leadMagnet.setVisibleFields(leadMagnetVisibleFields)

        socialContentCard.leadMagnet = leadMagnet
    }

    /**
     * This overload passes the editor's returned Intent back with RESULT_OK and finishes the
     * activity. Each step is skipped when the fragment has no activity.
     */
    fun setActivityResult(intent: Intent) {
        if (getActivity() != null) {
            getActivity()!!.setResult(Activity.RESULT_OK, intent)
        }
        if (getActivity() != null) {
            getActivity()!!.finish()
        }
    }
}
