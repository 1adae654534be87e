/*
 * Holds the state and network calls behind the social-share screen: the item being shared, login
 * and data-ready flags for each network, the Facebook pages and LinkedIn organizations the user
 * has ticked, and the edited subdomain of the share link. Error display, dialogs and activity
 * starts go back to the fragment passed in, while other screens learn of changes through the
 * default EventBus. LinkedIn work is returned as observables built here: token exchange, listing
 * administered organizations, registering an upload, sending the image bytes, and posting a file
 * or link share. Readiness checks branch on shareType, where 0 takes the image path. Many members
 * dereference shareObject with !!, so it must be set before them.
 */
package com.prilenix.leads.f_share.Social.core

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.constraintlayout.widget.ConstraintLayout

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.facebook.login.LoginManager
import com.facebook.share.widget.ShareDialog
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.share.ShareFacebookSocialFile
import com.prilenix.leads._base_leadsy.eventbus.share.ShareLinkedInSocialFile
import com.prilenix.leads._base_leadsy.eventbus.share.SocialPostStatistic
import com.prilenix.leads._base_leadsy.eventbus.share.SocialPostStatisticRequest
import com.prilenix.leads._base_leadsy.eventbus.social.SocialPostDisableListener
import com.prilenix.leads._base_leadsy.eventbus.social.SocialPostUpdateImage
import com.prilenix.leads._base_leadsy.eventbus.social.SocialPostUpdateSuggestion
import com.prilenix.leads._base_leadsy.eventbus.social.SocialUpdatePageAction
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.LinkedInApi
import com.prilenix.leads._base_leadsy.retrofit.model.share.IsAvailableDomain
import com.prilenix.leads._base_leadsy.retrofit.model.share.ShareObject
import com.prilenix.leads._base_leadsy.retrofit.model.share.facebook.FBpages
import com.prilenix.leads._base_leadsy.retrofit.model.share.facebook.FacebookAccount
import com.prilenix.leads._base_leadsy.retrofit.model.share.facebook.FacebookPage
import com.prilenix.leads._base_leadsy.retrofit.model.share.facebook.FacebookPost
import com.prilenix.leads._base_leadsy.retrofit.model.share.facebook.PostsTimeline
import com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.ElementsItem
import com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.LinkedInAccessToken
import com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.LinkedInElements
import com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.generateUploadLink.GenerateLink
import com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.generateUploadLink.RegisterUploadRequest
import com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.generateUploadLink.respose.GenerateLinkResponse
import com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.shareFile.ShareFileURN
import com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.shareURL.ShareURL
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.f_share.Social.ShareSocialFragment

import io.reactivex.Observable

import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import java.util.regex.Pattern

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.image_cropper.utilitys.FileUtility

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

import timber.log.Timber

/**
 * The base model gets the fragment's activity cast to RxAppCompatActivity, and the init block
 * builds both LinkedIn clients from base-class factories.
 */
class ShareSocialModel(private val mContext: ShareSocialFragment, rxSharedPreferences: RxSharedPreferences?, private val mApi: Api) :
		BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

	/**
	 * Must be assigned before any member that reads it with !!. The members read its shareType,
	 * shareLink, shareSubdomain, shareDescription and landingPageID, and updateShareLink
	 * overwrites its shareObject field.
	 */
	var shareObject: ShareObject? = null

	/**
	 * Set only by initCurrentPost: either the first timeline post or a local post built from the
	 * bitmap and the share description.
	 */
	var currentPost: FacebookPost? = null
		private set
	var facebookAccount: FacebookAccount? = null
	/**
	 * Set through the three setters below and combined by isDataFacebookReceived,
	 * isDataLinkedInReceived and isImageReceived.
	 */
	private var isAccountFacebookResult = false
	private var isAccountLinkedInResult = false
	private var isShareImageResult = false
	var sharedImage: Bitmap? = null
	/**
	 * Turned on by postStarted, together with the per-network flags below; nothing in this class
	 * turns it off again.
	 */
	var isPostAction = false

	var isPostActionFacebook = false
	var isPostActionFacebookPages = false

	var isPostActionLinkedIn = false
	var isPostActionLinkedInPages = false

	var isPostActionTwitter = false
	var isPostActionInstagram = false
	private var mFacebookPages: FBpages? = null
	/**
	 * updateAllFacebookPages and clearFacebookPages replace this list with a new one rather than
	 * clearing it, so a reference taken earlier no longer reflects the selection.
	 */
	var checkedFacebookPages = ArrayList<FacebookPage>()
		private set

	var checkedLinkedInPages= ArrayList<ElementsItem>()
		private set
	private var mLinkedInElements: LinkedInElements? = null

	/**
	 * A separate client for the OAuth token exchange; mApiLinkedIn serves the API calls that carry
	 * a Bearer token.
	 */
	private val mLoginLinkedIn: LinkedInApi

	private val mApiLinkedIn: LinkedInApi

	/**
	 * Starts true and changes only through seIsNeedFacebookInit.
	 */
	var isNeedFacebookInit = true
		private set

	var isFacebookLoggedIn = false
		private set

	var isLinkedUploadFinished = false
		private set

	var isFacebookUploadFinished = false
	/**
	 * Filled once by getCachedImageURL; later calls return the same Uri even if they pass a
	 * different bitmap or message.
	 */
	private var cachedImageURL: Uri? = null
	/**
	 * mPostfix is the part of the share link after the subdomain, mPrefix the subdomain, and
	 * mNewURL the rebuilt link; an empty mNewURL means no link change is pending.
	 */
	private var mPostfix = ""
	private var mPrefix = ""
	private var mNewURL = ""

	init {
		mLoginLinkedIn = linkedInLoginAPI()
		mApiLinkedIn = linkedInAPI()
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

	fun getContext(): Context? {
		return mContext.context
	}

	fun getPermissionListener(): PermissionListener {
		return mContext
	}

	fun getFragment(): ShareSocialFragment {
		return mContext
	}

	fun sendDisableUpdateEvent() {
		EventBus.getDefault().post(SocialPostDisableListener())
	}

	fun sendReloadEvent() {
		EventBus.getDefault().post(SocialUpdatePageAction())
	}

	/**
	 * Posts whatever mNewURL and mPrefix hold at the moment and then stores mNewURL as the share
	 * link, so setNewURL and setPrefix have to run first.
	 */
	fun sendUpdateEvent() {
		if (shareObject!!.shareType == 0) {
			EventBus.getDefault().post(SocialPostUpdateImage(mNewURL, mPrefix))
		} else {
			EventBus.getDefault().post(SocialPostUpdateSuggestion(mNewURL, mPrefix))
		}
		updateShareLink(mNewURL)
	}

	fun updateShareLink(newURL: String?) {
		shareObject!!.shareObject = newURL
	}

	/**
	 * Each read builds a new ShareDialog attached to the fragment.
	 */
	val shareDialog: ShareDialog
		get() = ShareDialog(mContext)

	fun isAvailableSubdomain(): Observable<Response<IsAvailableDomain>> {
		// The postfix starts with the separator before the domain; drop its first character
		val subdomain = mPostfix.replaceFirst(".".toRegex(), "")
		// Type 0 is checked through the image endpoint and any other type through the suggestion
		// endpoint; convert passes the prefix through unchanged.
		return if (shareObject!!.shareType == 0) {
			mApi.isAvailableSubdomainImage(tokenAccountInstance, subdomain, convert(mPrefix))
		} else mApi.isAvailableSubdomainSuggestion(tokenAccountInstance, subdomain, convert(mPrefix))
	}

	/**
	 * A null timeline, null data or an empty list all fall back to a local post made from the
	 * given bitmap and the share description.
	 */
	fun initCurrentPost(bitmap: Bitmap?, posts: PostsTimeline?) {
		val list = posts?.data
		if (list != null && !list.isEmpty()) {
			currentPost = list[0]
		} else {
			val message = shareObject!!.shareDescription
			currentPost = FacebookPost(bitmap, message)
		}
	}

	/**
	 * For an image share both flags are needed: with the account loaded but the image not, the
	 * result is false. Other types only need the account.
	 */
	fun isDataFacebookReceived(): Boolean {
		return if (shareObject!!.shareType == 0) {
			isShareImageResult && isAccountFacebookResult
		} else isAccountFacebookResult
	}

	fun isDataLinkedInReceived(): Boolean {
		return if (shareObject!!.shareType == 0) {
			isShareImageResult && isAccountLinkedInResult
		} else isAccountLinkedInResult
	}

	/**
	 * Always false when shareType is not 0, whatever the image flag holds.
	 */
	fun isImageReceived(): Boolean {
		return if (shareObject!!.shareType == 0) {
			isShareImageResult
		} else false
	}

	fun setShareImageResult(completed: Boolean) {
		isShareImageResult = completed
	}

	fun setAccountFacebookResult(completed: Boolean) {
		isAccountFacebookResult = completed
	}

	fun setAccountLinkedInResult(completed: Boolean) {
		isAccountLinkedInResult = completed
	}

	fun setIsLoggedIn(isFacebookLoggedIn: Boolean) {
		this.isFacebookLoggedIn = isFacebookLoggedIn
	}

	/**
	 * The token counts as valid while the current time in milliseconds is at or before the stored
	 * expiry. logoutLinkedIn stores 0, so any current time is past it. The calendar steps that
	 * follow only format both times for the log.
	 */
	val isLinkedInLoggedIn: Boolean
		get() {
			val calendar = Calendar.getInstance()
			val nowInMills = calendar.timeInMillis
			val expiresIn = linkedInExpiresInTokenInstance
			val isExpiresIn = nowInMills <= expiresIn
			calendar.timeInMillis = nowInMills
			val now = calendar.time.toString()
			calendar.timeInMillis = expiresIn
			val expTime = calendar.time.toString()
			Timber.d("isLinkedInLoggedIn: %s > %s", now, expTime)
			return isExpiresIn
		}

	/**
	 * Height is the item count times the single-line item height: with 3 items and a 56 px item
	 * the list is 168 px. It keeps margin_x2 on both sides and sits below tv_pagesTitle.
	 */
	fun getListParams(items: Int): ConstraintLayout.LayoutParams {
		val height = items * SingletonContext.getDimenPixel(R.dimen.list_item_height_contact_single_line)
		val inX2 = SingletonContext.getDimenPixel(R.dimen.margin_x2)
		val lp = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height)
		lp.setMargins(inX2, 0, inX2, 0)
		lp.startToStart = R.id.parent
		lp.endToEnd = R.id.parent
		lp.topToBottom = R.id.tv_pagesTitle
		return lp
	}

	/**
	 * Same sizing as getListParams, but anchored below tv_lInPagesTitle.
	 */
	fun getLinkedInListParams(items: Int): ConstraintLayout.LayoutParams {
		val height = items * SingletonContext.getDimenPixel(R.dimen.list_item_height_contact_single_line)
		val inX2 = SingletonContext.getDimenPixel(R.dimen.margin_x2)
		val lp = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height)
		lp.setMargins(inX2, 0, inX2, 0)
		lp.startToStart = R.id.parent
		lp.endToEnd = R.id.parent
		lp.topToBottom = R.id.tv_lInPagesTitle
		return lp
	}

	fun startActivityByIntent(intent: Intent) {
		mContext.startActivityByIntent(intent)
	}

	/**
	 * An event without a page is ignored. The contains check keeps a page from being added twice,
	 * and removing a page that is not in the list changes nothing. Matching uses FacebookPage
	 * equality.
	 */
	fun setCheckedFacebookPages(item: ShareFacebookSocialFile) {
		val page = item.shareItem ?: return
		if (item.isEnabled) {
			if (!checkedFacebookPages.contains(page)) checkedFacebookPages.add(page)
		} else {
			checkedFacebookPages.remove(page)
		}
	}

	fun isExistFacebookPagesChecked(): Boolean {
		return checkedFacebookPages.size > 0
	}

	fun isExistLinkedInPagesChecked(): Boolean {
		return checkedLinkedInPages.size > 0
	}

	/**
	 * Returns a copy, so changes to the result leave the stored pages untouched; with no pages or
	 * no data it returns an empty list.
	 */
	fun getFacebookPages(): ArrayList<FacebookPage> {
		return if (mFacebookPages != null && mFacebookPages!!.data != null) {
			ArrayList(mFacebookPages!!.data!!)
		} else ArrayList()
	}

	/**
	 * New pages start fully ticked; null pages leave the selection empty.
	 */
	fun setFacebookPages(fBpages: FBpages?) {
		mFacebookPages = fBpages
		updateAllFacebookPages(true)
	}

	fun updateAllFacebookPages(isChecked: Boolean) {
		val list = mFacebookPages?.data
		checkedFacebookPages = if (list != null && isChecked) {
			ArrayList(list)
		} else ArrayList()
	}

	fun clearFacebookPages() {
		mFacebookPages = null
		checkedFacebookPages = ArrayList()
	}

	fun getLinkedInPages() : List<ElementsItem>? {
		return mLinkedInElements?.elements
	}

	/**
	 * Like setFacebookPages, new organizations start fully ticked.
	 */
	fun setLinkedInPages(linkedInElements: LinkedInElements?) {
		mLinkedInElements = linkedInElements
		updateAllLinkedInPages(true)
	}

	fun updateAllLinkedInPages(isChecked: Boolean) {
		val list = mLinkedInElements?.elements
		checkedLinkedInPages = if (list != null && isChecked) {
			ArrayList(list)
		} else ArrayList()
	}

	/**
	 * Same rules as setCheckedFacebookPages: a null item is ignored, there are no duplicates, and
	 * removal is by equality.
	 */
	fun setCheckedLinkedInPages(item: ShareLinkedInSocialFile) {
		val page = item.shareItem ?: return
		if (item.isEnabled) {
			if (!checkedLinkedInPages.contains(page)) checkedLinkedInPages.add(page)
		} else {
			checkedLinkedInPages.remove(page)
		}
	}

	fun clearLinkedInPages() {
		mLinkedInElements = null
		checkedLinkedInPages = ArrayList()
	}

	/**
	 * Logs out through the Facebook LoginManager and clears only the local flag; the selected
	 * pages are kept.
	 */
	fun logoutFacebook() {
		LoginManager.getInstance().logOut()
		isFacebookLoggedIn = false
	}

	/**
	 * Drops the stored LinkedIn token; an expiry of 0 makes isLinkedInLoggedIn false.
	 */
	fun logoutLinkedIn() {
		setLinkedInTokenPreference("")
		setLinkedInExpiresInTokenInstance(0)
	}

	/**
	 * LinkedIn's sign-in page for the web login: it answers with a code at the redirect URI that
	 * the token request (ShareSocialPresenter.getLinkedInData) sends too.
	 */
	val authorizationUrl: String
		get() = linkedInOAuthUri("authorization")
				.appendQueryParameter("response_type", "code")
				.appendQueryParameter("client_id", LINKEDIN_CLIENT_ID)
				.appendQueryParameter("redirect_uri", LINKEDIN_REDIRECT_URI)
				.appendQueryParameter("scope", LINKEDIN_SCOPE)
				.build().toString()

	/**
	 * The token request that exchanges the code (for the log; the client secret is left out).
	 */
	fun getAccessTokenUrl(code: String): String {
		return linkedInOAuthUri("accessToken")
				.appendQueryParameter("grant_type", "authorization_code")
				.appendQueryParameter("code", code)
				.appendQueryParameter("client_id", LINKEDIN_CLIENT_ID)
				.appendQueryParameter("redirect_uri", LINKEDIN_REDIRECT_URI)
				.build().toString()
	}

	/**
	 * The base comes from the LINKEDIN_API_URL string resource, and the path is added without
	 * escaping, so "accessToken" gives the base followed by oauth/v2/accessToken.
	 */
	private fun linkedInOAuthUri(endpoint: String): Uri.Builder {
		return Uri.parse(SingletonContext.getString(R.string.LINKEDIN_API_URL)).buildUpon()
				.appendEncodedPath("oauth/v2/$endpoint")
	}

	/**
	 * The page flags depend only on whether any page is ticked at this moment, not on
	 * facebookEnabled or linkedInEnabled.
	 */
	fun postStarted(facebookEnabled: Boolean, twitterEnabled: Boolean, linkedInEnabled: Boolean, instagramEnabled: Boolean) {
		isPostAction = true
		isPostActionFacebook = facebookEnabled
		isPostActionFacebookPages = checkedFacebookPages.size > 0
		isPostActionLinkedIn = linkedInEnabled
		isPostActionLinkedInPages = checkedLinkedInPages.size > 0
		isPostActionTwitter = twitterEnabled
		isPostActionInstagram = instagramEnabled
	}

	/**
	 * Adds one statistic per enabled network, all with the same account and landing page ids; if
	 * no network is enabled, no event is posted.
	 */
	fun cachePostStatistic(facebookEnabled: Boolean, twitterEnabled: Boolean, linkedInEnabled: Boolean, instagramEnabled: Boolean) {
		val statistics = ArrayList<SocialPostStatistic>()
		val accountID = accountId
		val landingPageID = shareObject!!.landingPageID
		if (facebookEnabled) statistics.add(SocialPostStatistic(accountID, landingPageID, "Facebook"))
		if (twitterEnabled) statistics.add(SocialPostStatistic(accountID, landingPageID, "Twitter"))
		if (linkedInEnabled) statistics.add(SocialPostStatistic(accountID, landingPageID, "LinkedIn"))
		if (instagramEnabled) statistics.add(SocialPostStatistic(accountID, landingPageID, "Instagram"))
		if (statistics.size > 0) EventBus.getDefault().post(SocialPostStatisticRequest(statistics))
	}

	fun openInstallAppDialog(appName: String, appPackageName: String) {
		mContext.showDialogShareScreen(appName, appPackageName)
	}

	/**
	 * True only for shareType 0; the value is logged before it is returned.
	 */
	val isShareFile: Boolean
		get() {
			val isShare = shareObject!!.shareType == 0
			Timber.e("isShareFile FIN: %s", isShare)
			return shareObject!!.shareType == 0
		}

	fun seIsNeedFacebookInit(isBoolean: Boolean) {
		isNeedFacebookInit = isBoolean
	}

	fun setNewURL(newSubdomain: String?) {
		mNewURL = String.format("https://%s%s", newSubdomain, mPostfix)
	}

	/**
	 * Loaded lazily from shareSubdomain whenever it is empty, so setPrefix("") makes the next call
	 * reload the original subdomain.
	 */
	fun getPrefix(): String {
		if (RawTextUtils.isEmpty(mPrefix)) {
			mPrefix = shareObject!!.shareSubdomain!!
		}
		return mPrefix
	}

	fun setPrefix(newSubdomain: String) {
		mPrefix = newSubdomain
	}

	/**
	 * Computed lazily and cached. If there is no match the result stays empty, and the next call
	 * tries again.
	 */
	fun getPostfix(): String {
		if (RawTextUtils.isEmpty(mPostfix)) {
			val shareURL = shareObject!!.shareLink!!
			// Everything in the share link that follows the subdomain
			val pattern = String.format("(?<=%s).*", shareObject!!.shareSubdomain)
			val shareRegexp = Pattern.compile(pattern)
			val matcher = shareRegexp.matcher(shareURL)
			mPostfix = if (matcher.find()) {
				matcher.group()
			} else ""
		}
		return mPostfix
	}

	val isNeedUpdateURL: Boolean
		get() = !RawTextUtils.isEmpty(mNewURL)

	/**
	 * Saves the image only on the first call, naming it with the message followed by the current
	 * date string. If saving throws IOException the cache stays null and the next call tries
	 * again.
	 */
	fun getCachedImageURL(bitmap: Bitmap, message: String): Uri? {
		if (cachedImageURL == null) {
			Timber.e("saved: just first time")
			try {
				val context = mContext.requireContext()
				cachedImageURL = saveBitmap(context, bitmap, Bitmap.CompressFormat.JPEG, "image/jpeg", message + Calendar.getInstance().time)
			} catch (e: IOException) {
				e.printStackTrace()
			}
		}

		return cachedImageURL
	}

	@Throws(IOException::class)
	fun saveBitmap(context: Context, bitmap: Bitmap, format: Bitmap.CompressFormat, mimeType: String, displayName: String): Uri? {
		val values = ContentValues().apply {
			put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
			put(MediaStore.Images.Media.MIME_TYPE, mimeType)
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
			}
		}

		val resolver = context.contentResolver
		var uri: Uri? = null

		try {
			uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
					?: throw IOException("Failed to create new MediaStore record.")

			// use closes the stream even when compress fails and the exception is thrown.
			resolver.openOutputStream(uri).use { stream ->
				stream ?: throw IOException("Failed to open output stream.")

				if (!bitmap.compress(format, 95, stream)) {
					throw IOException("Failed to save bitmap.")
				}
			}
		} catch (e: IOException) {
			uri?.let { orphanUri ->
				resolver.delete(orphanUri, null, null)
			}
			throw e
		}

		return uri
	}

	/**
	 * Passes the arguments straight to the login client; the token in the response is not stored
	 * here.
	 */
	fun getLinkedInLoginData(grantType: String, code: String, clientID: String, clientSecret: String, redirect: String): Observable<Response<LinkedInAccessToken>> {
		return mLoginLinkedIn.loginLinkedIn(grantType, code, clientID, clientSecret, redirect)
	}

	/**
	 * Asks for the role assignments where the user is ADMINISTRATOR, with a projection that adds
	 * the assignee's names and the organization's name. The token comes from preferences.
	 */
	fun getLinkedInElements(): Observable<Response<LinkedInElements>> {
		val token = linkedInTokenPreference
		return mApiLinkedIn.linkedInElements("Bearer $token",
				"roleAssignee",
				"ADMINISTRATOR",
				"(elements*(*,roleAssignee~(localizedFirstName, localizedLastName), organization~(localizedName)))")
	}

	/**
	 * owner must not be null, or !! throws before any request is built.
	 */
	fun generateUploadLink(owner: String?): Observable<Response<GenerateLinkResponse>> {
		val token = linkedInTokenPreference
		val generateLink = GenerateLink(RegisterUploadRequest(owner!!))
		return mApiLinkedIn.generateUploadLink("Bearer $token",
				"registerUpload",
				generateLink)
	}

	/**
	 * The shared image is read fully into memory as the upload body. On any exception no upload
	 * call is built, and the error is returned through the observable.
	 */
	fun uploadFile(uploadURL: String): Observable<Response<Void>> {
		val token = linkedInTokenPreference
		var fileBytes: ByteArray? = null
		var request: RequestBody?
		try {
			val context = mContext.requireContext()
			// The bitmap is turned into a file by FileUtility and its bytes are read back; a null
			// bitmap or a null file throws here and becomes the observable's error.
			val file = FileUtility.saveFileIfExist(context, sharedImage!!)
			val fis: InputStream = FileInputStream(file!!)
			val bais = ByteArrayOutputStream()
			var bytesRead: Int
			// The buffer is sized from available(). The loop writes only the count returned by
			// each read, so short reads are kept, and it stops at -1.
			val buffer = ByteArray(fis.available())
			while (fis.read(buffer).also { bytesRead = it } != -1) {
				bais.write(buffer, 0, bytesRead)
			}
			fileBytes = bais.toByteArray()
			request = fileBytes.toRequestBody("application/octet-stream".toMediaTypeOrNull(), 0, fileBytes.size)
		} catch (e: Exception) {
			request = null
			Timber.e("Error writing bitmap")
			return Observable.error(e)
		}
		return mApiLinkedIn.uploadFile(uploadURL, "Bearer $token", request!!)
	}

	fun shareFile(owner: String?, contentURN: String?): Observable<Response<Void>> {
		val token = linkedInTokenPreference
		// owner must not be null; contentURN is passed on as given.
		val shareRequest = ShareFileURN(owner!!, contentURN)
		return mApiLinkedIn.shareFile("Bearer $token", shareRequest)
	}

	fun shareURL(owner: String?, title: String?, url: String?, thumbnail: String?): Observable<Response<Void>> {
		val token = linkedInTokenPreference
		// Only owner is forced non-null; title, url and thumbnail are passed on as given.
		val shareRequest = ShareURL(owner!!, title, url, thumbnail)
		return mApiLinkedIn.shareURL("Bearer $token", shareRequest)
	}

	/**
	 * Only stores the flag.
	 */
	fun setLinkedInUploadFinished(isFinish: Boolean) {
		isLinkedUploadFinished = isFinish
	}

	/**
	 * Returns its input unchanged; isAvailableSubdomain passes the prefix through it.
	 */
	private fun convert(rawString: String): String {
		return rawString
	}

	/**
	 * Shared by authorizationUrl and getAccessTokenUrl, so both requests name the same client and
	 * redirect.
	 */
	companion object {
		// The same app id and redirect URI as the token request in ShareSocialPresenter.getLinkedInData.
		private const val LINKEDIN_CLIENT_ID = "YOUR_LINKEDIN_CLIENT_ID"
		private const val LINKEDIN_REDIRECT_URI = "https://oauth.pstmn.io/v1/callback"
		// Profile and member posts, plus the company pages (organizationAcls) and their posts.
		private const val LINKEDIN_SCOPE = "r_liteprofile w_member_social rw_organization_admin w_organization_social"
	}
}
