/*
 * Holds the editing state of one social media card on the preview screen and turns it into network
 * requests and screen actions. setSocial stores the incoming card as refreshSocial and the result
 * of its cloneParsel as cloneSocial. Every edit writes only to cloneSocial, and isNeedSave
 * compares the two cards. The request methods read cloneSocial into a SocialRequest and return the
 * Api or EastusApi Observable without subscribing to it. Dialogs, screen launches and the activity
 * result go through the SocialPreviewActivity. Most members dereference cloneSocial with !!, so
 * setSocial or setNewSocial must run before them.
 */
package com.prilenix.leads.d_social_editor.social_preview.core

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.eventbus.share.SocialPostStatisticRequest
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model._app.StringDto
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.retrofit.model.share.ShareObject
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCardResponse
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialImageBase64Request
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialRequest
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_social_editor.social_preview.SocialPreviewActivity

import io.reactivex.Observable

import kom.raw.base_app.utilits.RawTextUtils

import retrofit2.Response

/**
 * The activity may be null; it is kept as mContext, and every dialog or launch method fails with a
 * NullPointerException when it is null.
 */
class SocialPreviewModel(context: SocialPreviewActivity?,
						 private val mApi: Api,
						 rxSharedPreferences: RxSharedPreferences?,
						 apiHolder: APIServiceHolder
) : BaseModel (context, rxSharedPreferences) {
	/**
	 * Taken from apiHolder in init; only socialItemPostedSwitch uses it.
	 */
	private val mEastusApi: EastusApi?
	private val mContext: SocialPreviewActivity?

	var refreshSocial: SocialCard? = null
		private set
	/**
	 * Working card that every setter writes to and every request reads from.
	 */
	var cloneSocial: SocialCard? = null
		private set
	/**
	 * Only stored here; the setter of the same name below is its sole writer.
	 */
	var isNeedPostRequest = false
		private set
	var isValidImageSize: Boolean = false
	private var mShareStarted: Boolean = false
	/**
	 * Must be filled through cachePostStatistic before socialItemPostedSwitch runs, which
	 * dereferences it and its body with !!.
	 */
	private var cachePostStatistic: SocialPostStatisticRequest? = null

	init {
		// Overrides the false default, so a new model treats the image size as valid until told
		// otherwise.
		isValidImageSize = true
		mEastusApi = apiHolder.apiEastus()
		mContext = context
	}

	fun isNeedPostRequest(isNeedPostRequest: Boolean) {
		this.isNeedPostRequest = isNeedPostRequest
	}

	fun getMShareStarted(): Boolean {
		return mShareStarted
	}

	fun setMShareStarted(mShareStarted: Boolean) {
		this.mShareStarted = mShareStarted
	}

	fun getCachePostStatistic(): SocialPostStatisticRequest? {
		return cachePostStatistic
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

	/**
	 * Replaces only cloneSocial and leaves refreshSocial as it was, null if setSocial never ran,
	 * so isNeedSave then reports a change for any non-null card.
	 */
	fun setNewSocial(socialCard: SocialCard?) {
		cloneSocial = socialCard
	}

	fun setSocial(social: SocialCard?) {
		// A null card is ignored and both fields keep their old values.
		social?.let { item: SocialCard ->
            refreshSocial = item
            cloneSocial = item.cloneParsel()
        }
	}

	fun deleteSocial(): Observable<Response<Void>> {
		// Needs both cloneSocial and its socialMediaMessageID to be non-null.
		return mApi.deleteSocial(tokenAccountInstance, cloneSocial!!.socialMediaMessageID!!)
	}

	val postedID: Int
		get() = cloneSocial!!.socialMediaMessageID!!

	fun socialItemPosted(): Observable<Response<SocialCardResponse>> {
		val socialId = cloneSocial!!.socialMediaMessageID
		// An empty landing id is sent as null: "" becomes null, while "42" is sent as "42".
		val landingID = if (RawTextUtils.isEmpty(cloneSocial!!.landingPageID)) null else cloneSocial!!.landingPageID

		// Same body as updateSocialItem; the two differ only in the Api endpoint they call.
		val requestBody = SocialRequest(cloneSocial!!.socialMediaMessageSubdomain, cloneSocial!!.redirectURL, cloneSocial!!.imageURL, cloneSocial!!.languageCode, cloneSocial!!.description, landingID)

		return mApi.postedSocialItem(tokenAccountInstance, socialId!!, requestBody)
	}

	fun createSocialItem(): Observable<Response<SocialCardResponse>> {
		val landingID = if (RawTextUtils.isEmpty(cloneSocial!!.landingPageID)) null else cloneSocial!!.landingPageID
		// A new item is sent with a null redirect URL and no message id.
		val requestBody = SocialRequest(cloneSocial!!.socialMediaMessageSubdomain, null, cloneSocial!!.imageURL, cloneSocial!!.languageCode, cloneSocial!!.description, landingID)

		return mApi.createSocialItem(tokenAccountInstance, requestBody)
	}

	fun updateSocialItem(): Observable<Response<SocialCardResponse>> {
		val landingID = if (RawTextUtils.isEmpty(cloneSocial!!.landingPageID)) null else cloneSocial!!.landingPageID
		val socialId = cloneSocial!!.socialMediaMessageID
		val requestBody = SocialRequest(cloneSocial!!.socialMediaMessageSubdomain, cloneSocial!!.redirectURL, cloneSocial!!.imageURL, cloneSocial!!.languageCode, cloneSocial!!.description, landingID)
		return mApi.updateSocialItem(tokenAccountInstance, socialId!!, requestBody)
	}

	fun updateSocialBase64Image(image64: SocialImageBase64Request?): Observable<Response<StringDto>> {
		return mApi.pushSocialCardImageBase64(tokenAccountInstance, image64!!)
	}

	fun socialItemPostedSwitch(): Observable<Response<Void>> {
		// This API receives the token with a "Bearer " prefix, while the Api calls above receive
		// the bare token.
		return mEastusApi!!.updatePostStatistic("Bearer $tokenAccountInstance", cachePostStatistic!!.socialPostStatisticBody!!)
	}

	fun setPostData(url: String?, subdomain: String?) {
		cloneSocial!!.socialMediaMessageSubdomain = subdomain
		cloneSocial!!.socialMediaMessageURL = url
	}

	/**
	 * A local image picked by the user takes precedence over the server URL. For example,
	 * localImage "" and imageURL "u" gives "u", and when both are empty the result is "".
	 */
	fun switchImage(): String {
		val fromUser = cloneSocial!!.socialImageItem?.localImage
		val fromServer = cloneSocial!!.imageURL
		return if (!RawTextUtils.isEmpty(fromUser)) {
			fromUser!!
		} else if (!RawTextUtils.isEmpty(fromServer)) {
			fromServer!!
		} else {
			""
		}
	}

	fun startSocialImageCreator() {
		mContext!!.startSocialImageCreator(cloneSocial)
	}

	fun shareSocialItem() {
		// Sets mShareStarted before the chooser opens, so the flag is already true when the
		// activity resumes.
		unblockUi()
		mShareStarted = true
		// landingPageID must hold digits; Integer.valueOf throws NumberFormatException for the ""
		// that initResult(null) stores.
		mContext!!.startShareChooser(ShareObject(0, Integer.valueOf(cloneSocial!!.landingPageID!!), cloneSocial!!.imageURL, cloneSocial!!.socialMediaMessageURL, cloneSocial!!.socialMediaMessageSubdomain, cloneSocial!!.description))
	}

	fun startLandingChoose() {
		// Passes null when no landing page object is attached.
		mContext!!.startLandingChoose(cloneSocial!!.landingPage?.getLandingPageID())
	}

	fun getContext(): Context? {
		return mContext
	}

	fun cachePostStatistic(socialPostStatisticRequest: SocialPostStatisticRequest?) {
		cachePostStatistic = socialPostStatisticRequest
	}

	fun setDescription(description: String?) {
		// Unlike the other setters, this one silently does nothing when cloneSocial is null.
		cloneSocial?.description = description
	}

	fun setSocialImage(fromServer: String?) {
		// Clearing the local and base64 images makes switchImage return this server URL
		// afterwards.
		cloneSocial!!.imageURL = fromServer
		cloneSocial!!.socialImageItem?.setLocalImage(null)
		cloneSocial!!.socialImageItem?.setImageBase64(null)
	}

	val isNeedSave: Boolean
		get() {
			// Relies on SocialCard equality, so the result is only as precise as its equals; any
			// throwable is treated as "no unsaved changes".
			return try {
				refreshSocial != cloneSocial
			} catch (ignore: Throwable) {
				false
			}

		}

	fun isPosiblePost(): Boolean {
		// Posting is allowed for a card that already has a creation date, or for a new card with
		// unsaved edits.
		return !RawTextUtils.isEmpty(cloneSocial!!.createdOn) || isNeedSave
	}

	fun initResult(landingCard: LandingCard?) {
		// With no landing card the id becomes "" and landingPage becomes null, so later requests
		// send a null landing id.
		cloneSocial!!.landingPageID = if (landingCard != null) landingCard.getLandingPageID() else ""
		cloneSocial!!.landingPage = landingCard
	}

	fun socialsNeedUpdate() {
		if (mContext != null) {
			val intent = Intent()
			// The stored refreshSocial is returned, not the edited cloneSocial; action 0 is the
			// plain update code.
			intent.putExtra(AppScope.SOCIAL_ITEM, refreshSocial)
			intent.putExtra(AppScope.SOCIAL_ITEM_ACTION, 0)
			mContext.setResult(Activity.RESULT_OK, intent)
		}
	}

	fun socialsNeedUpdateWithToast(socialUpdateToast: Int) {
		if (mContext != null) {
			val intent = Intent()
			intent.putExtra(AppScope.SOCIAL_ITEM, refreshSocial)
			// Same result as socialsNeedUpdate, except that the caller chooses the action code.
			intent.putExtra(AppScope.SOCIAL_ITEM_ACTION, socialUpdateToast)
			mContext.setResult(Activity.RESULT_OK, intent)
		}
	}

	fun socialsListNeedUpdate() {
		if (mContext != null) {
			val intent = Intent()
			// Reports only the action code, with no card, so the caller refreshes its whole list.
			intent.putExtra(AppScope.SOCIAL_ITEM_ACTION, 0)
			mContext.setResult(Activity.RESULT_OK, intent)
		}
	}

	fun setNamespacedType(namespacedType: Int) {
		// Maps a picker position to a code; a position outside 0..48 stores "".
		cloneSocial!!.languageCode = getNamespacedType(namespacedType)

	}

	// Positions of the Chinese, Japanese and Korean entries
	fun checkLanguageSize(nameSpacedPosition: Int): Boolean {
		// These positions must stay in step with the getNamespacedType table: 5..7 map to the zh
		// codes, 24 to ja_JP and 25 to ko_KR.
		return nameSpacedPosition == 5 || nameSpacedPosition == 6 || nameSpacedPosition == 7 || nameSpacedPosition == 24 || nameSpacedPosition == 25
	}

	companion object {

		/**
		 * Positions and codes form a fixed two-way table with getNamespacedTypeId, for example 13
		 * gives "en_US" and "en_US" gives 13; both tables must change together.
		 */
		fun getNamespacedType(selectedItemPosition: Int): String {
			when (selectedItemPosition) {
				0 -> return "af_ZA"
				1 -> return "af_AF"
				2 -> return "ar_AR"
				3 -> return "bn_IN"
				4 -> return "my_MM"
				5 -> return "zh_CN"
				6 -> return "zh_HK"
				7 -> return "zh_TW"
				8 -> return "hr_HR"
				9 -> return "cs_CZ"
				10 -> return "da_DK"
				11 -> return "nl_NL"
				12 -> return "en_GB"
				13 -> return "en_US"
				14 -> return "fi_FI"
				15 -> return "fr_FR"
				16 -> return "de_DE"
				17 -> return "el_GR"
				18 -> return "gu_IN"
				19 -> return "he_IL"
				20 -> return "hi_IN"
				21 -> return "hu_HU"
				22 -> return "id_ID"
				23 -> return "it_IT"
				24 -> return "ja_JP"
				25 -> return "ko_KR"
				26 -> return "cb_IQ"
				27 -> return "ms_MY"
				28 -> return "ml_IN"
				29 -> return "mr_IN"
				30 -> return "nb_NO"
				31 -> return "pl_PL"
				32 -> return "pt_BR"
				33 -> return "pt_PT"
				34 -> return "pa_IN"
				35 -> return "ro_RO"
				36 -> return "ru_RU"
				37 -> return "sk_SK"
				38 -> return "es_LA"
				39 -> return "es_ES"
				40 -> return "sw_KE"
				41 -> return "sv_SE"
				42 -> return "tl_PH"
				43 -> return "ta_IN"
				44 -> return "te_IN"
				45 -> return "th_TH"
				46 -> return "tr_TR"
				47 -> return "ur_PK"
				48 -> return "vi_VN"
			}
			// A position outside the table, such as -1 or 49, gives "".
			return ""
		}

		fun getNamespacedTypeId(namespacedType: String?): Int {
			// A null or empty code skips the lookup and falls through to -1, as does any code
			// missing from the table.
			if (!RawTextUtils.isEmpty(namespacedType)) {
				when (namespacedType) {
					"af_ZA" -> return 0
					"af_AF" -> return 1
					"ar_AR" -> return 2
					"bn_IN" -> return 3
					"my_MM" -> return 4
					"zh_CN" -> return 5
					"zh_HK" -> return 6
					"zh_TW" -> return 7
					"hr_HR" -> return 8
					"cs_CZ" -> return 9
					"da_DK" -> return 10
					"nl_NL" -> return 11
					"en_GB" -> return 12
					"en_US" -> return 13
					"fi_FI" -> return 14
					"fr_FR" -> return 15
					"de_DE" -> return 16
					"el_GR" -> return 17
					"gu_IN" -> return 18
					"he_IL" -> return 19
					"hi_IN" -> return 20
					"hu_HU" -> return 21
					"id_ID" -> return 22
					"it_IT" -> return 23
					"ja_JP" -> return 24
					"ko_KR" -> return 25
					"cb_IQ" -> return 26
					"ms_MY" -> return 27
					"ml_IN" -> return 28
					"mr_IN" -> return 29
					"nb_NO" -> return 30
					"pl_PL" -> return 31
					"pt_BR" -> return 32
					"pt_PT" -> return 33
					"pa_IN" -> return 34
					"ro_RO" -> return 35
					"ru_RU" -> return 36
					"sk_SK" -> return 37
					"es_LA" -> return 38
					"es_ES" -> return 39
					"sw_KE" -> return 40
					"sv_SE" -> return 41
					"tl_PH" -> return 42
					"ta_IN" -> return 43
					"te_IN" -> return 44
					"th_TH" -> return 45
					"tr_TR" -> return 46
					"ur_PK" -> return 47
					"vi_VN" -> return 48
				}
			}
			return -1
		}
	}
}
