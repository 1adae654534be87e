/*
 * Holds the editable state behind a social-content preview screen and turns it into API requests
 * and activity results. It keeps two cards: refreshSocial as passed to setSocial, and cloneSocial,
 * which the setters edit; isNeedSave compares the two. Request methods read the token and
 * cloneSocial's post ID and return the API's Observable to the caller. UI work is forwarded to the
 * activity, which also receives the result Intents. Most methods dereference cloneSocial with !!,
 * so setSocial or setNewSocial must run first.
 */
package com.prilenix.leads.d_social_editor.social_content_preview.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.eventbus.share.SocialPostStatisticRequest
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.retrofit.model.share.ShareObject
import com.prilenix.leads._base_leadsy.retrofit.model.social.LeadMagnet
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCard
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_social_editor.social_content_preview.SocialContentPreviewActivity

import io.reactivex.Observable

import kom.raw.base_app.utilits.RawTextUtils

import retrofit2.Response

import timber.log.Timber

/**
 * The constructor takes the activity, not just a Context, because the model calls screen-specific
 * methods on it.
 */
class SocialContentPreviewModel(
    context: SocialContentPreviewActivity,
    private val mApi: Api,
    rxSharedPreferences: RxSharedPreferences,
    apiHolder: APIServiceHolder
) : BaseModel(
    context,
    rxSharedPreferences
) {
    /**
     * Assigned once in init. Some methods check it for null and some use !!.
     */
    private val mContext: SocialContentPreviewActivity?

    private val mEastusApi: EastusApi?;

    /**
     * Working card that the setters, setPostData and initResult change and that updateSocialItem
     * sends. setNewSocial stores the given card itself, so refreshSocial stays null for a new
     * post.
     */
    var cloneSocial: SocialContentCard? = null
        private set

    /**
     * Baseline card from setSocial; isNeedSave compares against it, and the result Intents carry
     * it back to the caller.
     */
    var refreshSocial: SocialContentCard? = null
        private set

    var isNeedPostRequest: Boolean = false
        private set

    var isNewSocial: Boolean = false
        private set

    /**
     * Must be set through cachePostStatistic before socialItemPostedSwitch, which dereferences it
     * and its body with !!.
     */
    var cachePostStatistic: SocialPostStatisticRequest? = null
        private set

    var isFromGDPR: Boolean = false
    var mShareStarted: Boolean = false
    /**
     * Only removeChooseScreen writes it, and only socialsNeedUpdateWithToast reads it.
     */
    private var isNeedRemoveChooserActivity: Boolean = false


    init {
        this.mContext = context

        // Used only by socialItemPostedSwitch.
        mEastusApi = apiHolder.apiEastus()
    }

    override fun showErrorDialog(throwable: Throwable) {
        mContext!!.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext!!.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext!!.showErrorMessage(errorMessage)
    }

    fun showPostDialog() {
        mContext!!.showPostDialog()
    }

    fun showDeleteSocialDialog() {
        mContext!!.showDeleteSocialDialog()
    }

    fun setNewSocial(socialCard: SocialContentCard?) {
        this.cloneSocial = socialCard
    }

    fun setSocial(social: SocialContentCard) {
        this.refreshSocial = social
        // refreshSocial keeps the card passed in, while the edits go to what cloneParsel returns.
        // isNeedSave is meaningful only while these are separate objects.
        this.cloneSocial = social.cloneParsel()
        Timber.d("");
    }

    fun isNeedPostRequest(isNeedPostRequest: Boolean) {
        this.isNeedPostRequest = isNeedPostRequest
    }

    /**
     * Throws NullPointerException before any request if there is no card or the card has no post
     * ID.
     */
    fun deleteSocial(): Observable<Response<Void>> {
        return mApi.deleteSocialContent(
            getTokenAccountInstance(),
            this.cloneSocial!!.contentMarketingPostID!!
        )
    }

    fun socialItemPosted(): Observable<Response<Void>> {
        return mApi.postedSocialContentItem(
            getTokenAccountInstance(),
            this.cloneSocial!!.contentMarketingPostID!!
        )
    }

    /**
     * This endpoint gets the token with a "Bearer " prefix, while the mApi calls pass it
     * unprefixed.
     */
    fun socialItemPostedSwitch(): Observable<Response<Void>> {
        return mEastusApi!!.updatePostStatistic(
            "Bearer " + getTokenAccountInstance(),
            this.cachePostStatistic!!.socialPostStatisticBody!!
        )
    }

    /**
     * Sends the whole edited clone to the endpoint for its own post ID.
     */
    fun updateSocialItem(): Observable<Response<SocialContentCard>> {
        return mApi.updateSocialContentItem(
            getTokenAccountInstance(),
            this.cloneSocial!!.contentMarketingPostID!!,
            this.cloneSocial!!
        )
    }

    /**
     * Sends the given card, not cloneSocial. A null argument throws before the request is built.
     */
    fun createSocialItem(socialContentCard: SocialContentCard?): Observable<Response<SocialContentCard>> {
        return mApi.createSocialContentItem(getTokenAccountInstance(), socialContentCard!!)
    }

    /**
     * shareSocialItem later reads these two fields to build the ShareObject.
     */
    fun setPostData(url: String?, subdomain: String?) {
        this.cloneSocial!!.contentMarketingPostSubdomain = subdomain
        this.cloneSocial!!.contentMarketingPostURL = url
    }

    /**
     * mShareStarted ends true only when one of the two branches applies, even if mContext is null.
     * For any other type it stays false and nothing opens. In both branches,
     * landingPageID!!.toInt() throws if the ID is null or not numeric.
     */
    fun shareSocialItem() {
        mShareStarted = false
        // Type maps to 0 in isImageType: the card's imageURL is shared along with the post URL.
        if (ShareObject.isImageType(this.cloneSocial!!.type!!) == 0) {
            mShareStarted = true
            if (mContext != null) mContext.startShareChooser(
                ShareObject(
                    ShareObject.isImageType(
                        this.cloneSocial!!.type!!
                    ),
                    this.cloneSocial?.landingPageID!!.toInt(),
                    this.cloneSocial?.imageURL,
                    this.cloneSocial?.contentMarketingPostURL,
                    this.cloneSocial?.contentMarketingPostSubdomain,
                    this.cloneSocial?.description
                )
            )
        } else if (this.cloneSocial?.type == 1 || this.cloneSocial?.type == 0) {
            // Type 0 or 1 that isImageType did not map to 0: contentMarketingPostURL is passed in
            // the position where the first branch passes imageURL.
            mShareStarted = true

            if (mContext != null) mContext.startShareChooser(
                ShareObject(
                    ShareObject.isImageType(
                        this.cloneSocial!!.type!!
                    ),
                    this.cloneSocial?.landingPageID!!.toInt(),
                    this.cloneSocial?.contentMarketingPostURL,
                    this.cloneSocial?.contentMarketingPostURL,
                    this.cloneSocial?.contentMarketingPostSubdomain,
                    this.cloneSocial?.description
                )
            )
        }
    }

    fun startLandingChoose() {
        // This is null when no card is set, and is passed on unchanged.
        val landingPageID = cloneSocial?.landingPageID

        if (mContext != null) mContext.startLandingChoose(landingPageID)
    }

    fun showGDPRTextEditor(card: SocialContentCard?) {
        mContext!!.showGDPRTextEditor(card)
    }

    fun getContext(): Context? {
        return mContext
    }

    fun setGDPRMessage(message: String?) {
        // This and every setter below do nothing when no card is set, instead of throwing.
        if (cloneSocial == null) {
            return
        }

        cloneSocial!!.GDPRText = message
    }

    fun setGDPREnabled(gdprEnabled: Boolean?) {
        if (cloneSocial == null) {
            return
        }

        cloneSocial!!.isGDPREnabled = gdprEnabled
    }

    fun setTitle(s: String?) {
        if (cloneSocial == null) return

        cloneSocial!!.title = s
    }

    fun setDescription(s: String?) {
        if (cloneSocial == null) {
            return
        }

        cloneSocial!!.description = s
    }

    fun setFormCall(s: String?) {
        if (cloneSocial == null) {
            return
        }

        // The lead magnet is changed in place. Without one, the text is dropped.
        if (cloneSocial!!.leadMagnet != null) {
            val leadMagnet = cloneSocial!!.leadMagnet!!

            leadMagnet.setActionText(s)

            cloneSocial!!.leadMagnet = leadMagnet
        }
    }

    fun setButtonText(s: String?) {
        if (cloneSocial == null) {
            return
        }

        if (cloneSocial!!.leadMagnet != null) {
            val leadMagnet = cloneSocial!!.leadMagnet!!

            leadMagnet.setButtonText(s)

            cloneSocial!!.leadMagnet = leadMagnet
        }
    }

    fun setLeadMagnet(leadMagnet: LeadMagnet?) {
        if (cloneSocial == null) {
            return
        }

        cloneSocial!!.leadMagnet = leadMagnet
    }

    /**
     * != calls SocialContentCard.equals. Any exception from it counts as "no change". For a new
     * post refreshSocial is null, so any non-null clone reports true.
     */
    fun isNeedSave(): Boolean {
        try {
            return refreshSocial != cloneSocial
        } catch (t: Throwable) {
            return false
        }
    }

    fun isPosiblePost(): Boolean {
        // A card with a createdOn value, by RawTextUtils.isEmpty, can always be posted. Otherwise
        // it can be posted only if it has unsaved edits.
        return if (!RawTextUtils.isEmpty(cloneSocial!!.createdOn)) {
            true
        } else {
            isNeedSave()
        }
    }

    fun initResult(card: LandingCard?) {
        // A null card clears the link: the ID becomes "" and landingPage becomes null.
        cloneSocial!!.landingPageID = if (card != null) card.getLandingPageID() else ""
        cloneSocial!!.landingPage = card
    }

    fun socialsNeedUpdate() {
        if (mContext != null) {
            val data = Intent()
            // The result uses action 0 and carries the unedited baseline card.
            data.putExtra(AppScope.Companion.SOCIAL_ITEM, refreshSocial as Parcelable?)
            data.putExtra(
                AppScope.Companion.SOCIAL_ITEM_ACTION,
                0
            )
            mContext.setResult(Activity.RESULT_OK, data)
        }
    }

    fun socialsNeedUpdateWithToast(action: Int) {
        if (mContext != null) {
            val data = Intent()
            data.putExtra(AppScope.Companion.SOCIAL_ITEM, refreshSocial as Parcelable?)
            // The caller chooses the action code. The extra flag is added only if
            // removeChooseScreen ran while isNewSocial was true.
            data.putExtra(AppScope.Companion.SOCIAL_ITEM_ACTION, action)

            if (isNeedRemoveChooserActivity) {
                data.putExtra(AppScope.Companion.NEED_REMOVE_CHOOSER_ACTIVITY, true)
            }

            mContext.setResult(Activity.RESULT_OK, data)
        }
    }

    fun socialsListNeedUpdate() {
        if (mContext != null) {
            // Only the action code 0 is sent, with no card.
            val data = Intent()
            data.putExtra(
                AppScope.Companion.SOCIAL_ITEM_ACTION,
                0
            )
            mContext.setResult(Activity.RESULT_OK, data)
        }
    }

    fun showAddExtraFieldDialog() {
        mContext!!.showAddExtraFieldDialog()
    }

    fun removeChooseScreen() {
        // Copies isNewSocial at the time of the call, so it must run after setIsNewSocial. A later
        // change to isNewSocial has no effect on it.
        this.isNeedRemoveChooserActivity = this.isNewSocial
    }

    fun setIsNewSocial(state: Boolean) {
        this.isNewSocial = state
    }

    fun cachePostStatistic(socialPostStatisticRequest: SocialPostStatisticRequest?) {
        this.cachePostStatistic = socialPostStatisticRequest
    }

    fun getPostedID(): Int {
        // Throws NullPointerException when there is no card or the card has no post ID.
        return this.cloneSocial!!.contentMarketingPostID!!
    }
}
