/*
 * Runs a share screen that sends one shared object, either an image or a link, to Facebook,
 * Facebook business pages, LinkedIn, LinkedIn organization pages, Twitter and Instagram. init
 * restores the ShareObject from saved state. It then subscribes to the view's click, switch,
 * page-list and prefix-text streams and registers a Facebook login callback. onResume loads the
 * Facebook account and pages, the LinkedIn pages and the image, and keeps one progress dialog open
 * until both page loads report finished. Posting is a chain driven by one-shot flags in the model:
 * initPostAction records the chosen networks, and each doPost call consumes the next pending flag.
 * The chain continues from share callbacks or from onResume after an external share app returns.
 */
package com.prilenix.leads.f_share.Social.core

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.share.Sharer
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding2.widget.RxTextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext.Companion.getApplicationContext
import com.prilenix.leads._base_leadsy.application.SingletonContext.Companion.getColor
import com.prilenix.leads._base_leadsy.application.SingletonContext.Companion.getString
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.share.ShareObject
import com.prilenix.leads._base_leadsy.retrofit.model.share.facebook.FBpages
import com.prilenix.leads._base_leadsy.retrofit.model.share.facebook.FacebookAccount
import com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.ElementsItem
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.f_share.ShareActivity

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.lang.reflect.Type
import java.security.SecureRandom
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import kom.raw.base_app.interfaces.OnLoadImageCallback
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils.Companion.isEmpty
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFPD
import kom.raw.keyboard_events.util.KeyUtil.hideKeyboard

import org.json.JSONObject

import timber.log.Timber

/**
 * Implements OnLoadImageCallback so that ImageUtility.loadImageAsBitmap, started in
 * initShareImage, reports back through imageLoaded or imageLoadedFailed. Nearly all state lives in
 * mModel, which the presenter reads and updates between view events, network callbacks and
 * lifecycle calls.
 */
class ShareSocialPresenter constructor(
    private val mView: ShareSocialView,
    val mModel: ShareSocialModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable

) : BasePresenter(schedulers, disposable, mView, mModel), OnLoadImageCallback {

    /**
     * Created in init and shared by the login callback and by each share dialog callback.
     * onActivityResult forwards results here, so no Facebook callback fires until init has run.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Stays null until init creates it. Shown in onResume and dismissed by finishUploadPages only
     * after both the Facebook and the LinkedIn page loads are flagged finished.
     */
    private var mProgressLoadPages: RawGIFPD? = null
    /**
     * Shown while a typed prefix is checked for availability. Dismissed on every outcome of that
     * check.
     */
    private var mProgressCheckURL: RawGIFPD? = null
    /**
     * Shown while the shared image loads. Dismissed by imageLoaded, by imageLoadedFailed or by the
     * catch in initShareImage.
     */
    private var mProgressLoadImage: RawGIFPD? = null

    /**
     * The login state is written to the model before the view logic reads it. Each loader that is
     * skipped marks its own side finished at once, so the pages dialog can still close through
     * finishUploadPages.
     */
    fun onResume() {
        val accessToken = AccessToken.getCurrentAccessToken()
        mModel.setIsLoggedIn(accessToken != null && !accessToken.isExpired)
        mView.loginFacebookLogic(mModel)
        mView.loginLinkedInLogic(mModel)

        // Shown before the loads start. If both sides are already finished, the finishUploadPages
        // call at the end of this method closes it again straight away.
        mProgressLoadPages?.apply { show() }

        // isNeedFacebookInit is cleared by initFacebook when it starts a load. Because of that,
        // later resumes do not fetch the account again unless the update-Facebook button sets the
        // flag back.
        if (mModel.isNeedFacebookInit) {
            initFacebook()
        } else mModel.isFacebookUploadFinished = true

        // A LinkedIn page load needs an existing LinkedIn login. Without one, the LinkedIn side
        // counts as finished so the dialog is not held open.
        if (mModel.isLinkedInLoggedIn) {
            initLinkedIn()
        } else mModel.setLinkedInUploadFinished(true)

        // The image is loaded once, and only for shareType 0. shareObject must already have been
        // restored by init at this point.
        if (!mModel.isImageReceived()) {
            if (mModel.shareObject!!.shareType == 0) initShareImage()
        }

        // While isPostAction is still true, coming back from an external share app resumes the
        // chain and posts to the next pending network.
        if (mModel.isPostAction) doPost()
        finishUploadPages()
    }

    /**
     * Both flags must be true. For example, if Facebook has finished but LinkedIn has not, the
     * dialog stays open until getLinkedInPages sets its flag.
     */
    private fun finishUploadPages() {
        if (mModel.isFacebookUploadFinished && mModel.isLinkedUploadFinished) mProgressLoadPages?.apply { dismiss() }
    }

    /**
     * Every result is passed to callbackManager so that Facebook login and share dialogs can
     * deliver their callbacks. Request code 101 additionally shows the Done string through
     * doError.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.e("onActivityResult: 1")
        if (requestCode == 101) {
            doError(getString(R.string.Done))
            Timber.e("onActivityResult: 2")
        }
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Removes the login callback registered in init. It uses the same callbackManager instance, so
     * it has to run after init.
     */
    fun onDestroyCallbackManager() {
        LoginManager.getInstance().unregisterCallback(callbackManager)
        Timber.e("onActivityResult: 3")
    }

    /**
     * Sends the disable-update event and then the reload event to the model, after the base
     * cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
        Timber.e("onDestroy: need disable listener on main screen @!?")
        mModel.sendDisableUpdateEvent()

        mModel.sendReloadEvent()
    }

    /**
     * The view is initialised before the subscriptions because each subscription reads a stream or
     * widget from mView. The progress dialogs need a non-null model context.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Without a saved SHARE_OBJECT, the screen is closed through the model. The rest of init
        // still runs.
        if (savedInstanceState != null && savedInstanceState.containsKey("SHARE_OBJECT")) {
            // On API 33 and later, the typed getParcelable overload is used. Older versions use
            // the untyped call with a reified type argument.
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) savedInstanceState.getParcelable(
                "SHARE_OBJECT",
                ShareObject::class.java
            ) else savedInstanceState.getParcelable<ShareObject>("SHARE_OBJECT")
            mModel.shareObject = data
        } else mModel.onBackPressedActivity()

        mView.initView(mModel)
        mDisposable.add(respondToClick())
        mDisposable.add(respondToShowPointsClick())
        mDisposable.add(respondToFacebookItemClick())
        mDisposable.add(respondToLinkedInItemClick())
        mDisposable.add(initNewLinkListener())

        mProgressLoadPages = createProgressDialog(mModel.getContext()!!, getString(R.string.preparingBusinessPages))
        mProgressCheckURL = createProgressDialog(mModel.getContext()!!, getString(R.string.preparingNewUrl))
        mProgressLoadImage = createProgressDialog(mModel.getContext()!!, getString(R.string.preparingImage))

        // The manager must exist before registerCallback and before onActivityResult can forward
        // anything to it.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, loginCallback)

        updateUI()
    }

    /**
     * The dialog cannot be cancelled by the user, so it closes only when the code dismisses it. A
     * null context throws at the non-null assertion.
     */
    override fun createProgressDialog(context: Context?, message: String?): RawGIFPD {
        val rawGIFPD = RawGIFPD(context!!)
        rawGIFPD.setTitle(message)
        rawGIFPD.setCancelable(false)
        return rawGIFPD
    }

    /**
     * Handles prefix edits. Each keystroke disables Post. After the text has been quiet for
     * AppScope.DURATION_1000 ms, it passes a filter that accepts only letters A to Z in either
     * case and digits. The accepted text is then checked for availability on the server. For
     * example, "shop1" is checked, while "shop-1" stops at the '-' and shows the onlyENDigit error
     * without any request.
     */
    private fun initNewLinkListener(): Disposable {
        return RxTextView.textChanges(mView.mPrefix)
            .skipInitialValue()
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .flatMap {
                // Post stays disabled while typing, so a prefix that has not been checked cannot
                // be posted.
                if (mView.mPost.isEnabled) mView.mPost.isEnabled = false
                Observable.just(it)
            }
            .debounce(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .filter {
                // Empty text is dropped without calling updateUI, so Post stays disabled after the
                // field is cleared.
                if (!isEmpty(it)) {
                    var canNext = false
                    for (i in 0 until it.length) {
                        val ch = it[i]
                        if (ch.code >= 'a'.code && ch.code <= 'z'.code
                            || ch.code >= 'A'.code && ch.code <= 'Z'.code || ch.isDigit()
                        ) {
                            canNext = true
                        } else {
                            // The keyboard is hidden first so the error message is visible.
                            hideKeyboard(getApplicationContext(), mView.mBase)
                            doError(getString(R.string.onlyENDigit))
                            canNext = false
                            break
                        }
                    }
                    // After a rejected prefix, updateUI recomputes Post from the selected
                    // networks. This re-enables Post if any usable target is still selected.
                    if (!canNext) updateUI()
                    canNext
                } else false
            }
            .subscribe(
                {
                    if (it.isNotEmpty()) {
                        val prefix = it.toString()
                        // The prefix and the new URL are stored in the model before the check,
                        // because isAvailableSubdomain takes no arguments and reads them from
                        // there.
                        mModel.setPrefix(prefix)
                        mModel.setNewURL(prefix)

                        mProgressCheckURL!!.show()
                        // The nested request is added to mDisposable, so the base cleanup of
                        // mDisposable also covers it.
                        mDisposable.add(
                            mModel.isAvailableSubdomain()
                                .subscribeOn(mRxSchedulers.androidThread())
                                .observeOn(mRxSchedulers.androidThread())
                                .subscribe(
                                    { isAvableResult ->
                                        val result = isAvableResult.body()
                                        // A null body is reported to doError as the raw response,
                                        // and Post stays disabled.
                                        if (result != null) {
                                            // result is compared with true, so both false and null
                                            // keep Post disabled.
                                            if (result.result == true) {
                                                displaySnackTop(
                                                    mView.mBase!!,
                                                    getString(R.string.available),
                                                    getColor(R.color.textWhite)
                                                )
                                                mView.mPost.isEnabled = true
                                            } else {
                                                mView.mPost.isEnabled = false
                                            }
                                        } else {
                                            mView.mPost.isEnabled = false
                                            doError(isAvableResult)
                                        }
                                        // The dialog closes on success, on refusal and on a null
                                        // body.
                                        mProgressCheckURL!!.dismiss()
                                    },
                                    { error ->
                                        doError(error)
                                        mProgressCheckURL!!.dismiss()
                                        mView.mPost.isEnabled = false
                                    }
                                )
                        )
                    }
                },
                {
                    // The error branch of the text stream disables Post and closes the URL-check
                    // dialog if it is showing. Any throw during the dismissal is reported instead
                    // of propagating.
                    doError(it)
                    mView.mPost.isEnabled = false

                    try {
                        if (mProgressCheckURL != null) {
                            if (mProgressCheckURL!!.isShowing) {
                                mProgressCheckURL!!.dismiss()
                            }
                        }
                    } catch (e: Throwable) {
                        doError("3. Image load complete, but we haw UI error...")
                    }
                }
            )
    }

    /**
     * Moves the snackbar to the top by replacing the gravity in its layout params. The cast
     * requires the snackbar's parent to be a CoordinatorLayout. A ClassCastException, or any other
     * RuntimeException, is swallowed, and in that case no snackbar appears.
     */
    private fun displaySnackTop(view: View, message: String, color: Int) {
        try {
            hideKeyboard(getApplicationContext(), view)
            val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
            val sbView = snackbar.view
            val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
            textView.setTextColor(color)
            val params = sbView.layoutParams as CoordinatorLayout.LayoutParams
            params.gravity = Gravity.TOP
            sbView.layoutParams = params
            snackbar.show()
        } catch (e: RuntimeException) {
        }
    }

    /**
     * Storing the bitmap and setting the image result stops onResume from loading the image again.
     * updateUI runs before the dialog is dismissed through an Observable on
     * mRxSchedulers.androidThread().
     */
    override fun imageLoaded(bitmap: Bitmap?) {
        mModel.sharedImage = bitmap
        mModel.setShareImageResult(true)
        updateUI()
        try {
            mDisposable.add(
                Observable
                    .just(true)
                    .subscribeOn(mRxSchedulers.androidThread())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe {
                        if (mProgressLoadImage != null) {
                            if (mProgressLoadImage!!.isShowing) {
                                mProgressLoadImage!!.dismiss()
                            }
                        }
                    }
            )
        } catch (e: Throwable) {
            doError("1. Image load complete, but we haw UI error...")
        }
    }

    /**
     * The image result is marked as received even on failure, so onResume does not retry the load.
     * sharedImage keeps whatever value it held before.
     */
    override fun imageLoadedFailed() {
        mModel.setShareImageResult(true)
        doError("Load Image failed...")
        try {
            mDisposable
                .add(
                    Observable
                        .just(true)
                        .subscribeOn(mRxSchedulers.androidThread())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe {
                            if (mProgressLoadImage != null) {
                                if (mProgressLoadImage!!.isShowing) {
                                    mProgressLoadImage!!.dismiss()
                                }
                            }
                        }
                )
        } catch (e: Throwable) {
            doError("2. Image load complete, but we haw UI error...")
        }
    }

    /**
     * Every login outcome calls updateUI, so the Facebook targets count toward enabling Post once
     * a token is active. Only a FacebookAuthorizationException also shows an alert.
     */
    private val loginCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(loginResult: LoginResult) {
            updateUI()
        }

        override fun onCancel() {
            updateUI()
        }

        override fun onError(exception: FacebookException) {
            if (exception is FacebookAuthorizationException) {
                showAlert()
            }
            updateUI()
        }

        private fun showAlert() {
            AlertDialog.Builder(mModel.getContext()!!)
                .setTitle(R.string.cancelled)
                .setMessage(R.string.permission_not_granted)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }

    /**
     * Post is enabled when at least one selected target is usable. Facebook targets count only
     * with an active token. LinkedIn, Twitter and Instagram count only when their app is
     * installed. For example, with no Facebook token and the Facebook switch on, Post stays
     * disabled unless another usable target is on.
     */
    private fun updateUI() {
        val isFacebookLogined = AccessToken.isCurrentAccessTokenActive()
        var isFacebook = false
        var isFacebookBusiness = false
        var isLinkedIn = false
        var isLinkedInBusiness = false
        var isTwitter = false
        var isInstagram = false

        if (isFacebookLogined) {
            isFacebook = mModel.isShareFacebook
            // checkedFacebookPages and checkedLinkedInPages must be non-null here. Any checked
            // page makes its business target count.
            isFacebookBusiness = mModel.checkedFacebookPages!!.size > 0
        }
        if (checkAppInstall("com.linkedin.android")) {
            isLinkedIn = mModel.isShareLinkedIn
            isLinkedInBusiness = mModel.checkedLinkedInPages!!.size > 0
        }
        if (checkAppInstall("com.twitter.android")) isTwitter = mModel.isShareTwitter()
        if (checkAppInstall("com.instagram.android")) isInstagram = mModel.isShareInstagram

        // The negated AND of the negations equals the OR of all six targets.
        mView.mPost.isEnabled = (!isFacebook && !isFacebookBusiness
                && !isLinkedIn && !isLinkedInBusiness
                && !isTwitter && !isInstagram).not()
        if (mView.mPost.isEnabled) mView.mPost.setTextColor(getColor(R.color.textWhite))
        else mView.mPost.setTextColor(getColor(R.color.colorTextDisabled))

        // The received flag is reset before the lists are rebuilt, so each completed load rebuilds
        // the Facebook list once. The LinkedIn list below works the same way.
        if (mModel.isDataFacebookReceived()) {
            mModel.setAccountFacebookResult(false)
            mView.initLists(mModel)
        }
        if (mModel.isDataLinkedInReceived()) {
            mModel.setAccountLinkedInResult(false)
            mView.initLinkedInLists(mModel)
        }
        // updateUI is called at the end of page loads, so it also closes the pages dialog once
        // both sides have finished.
        finishUploadPages()
    }

    /**
     * Dispatches view clicks by view id. Ids that are not listed are ignored. Errors in the stream
     * go to doError.
     */
    private fun respondToClick(): Disposable {
        return mView.onClicks()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                when (it) {
                    R.id.iv_home -> {
                        mModel.onBackPressedActivity()
                    }

                    R.id.tv_post -> {
                        initPostAction()
                    }

                    R.id.btn_linkedInLoginButton -> {
                        loginLinkedIn_byWebPage()
                    }
                    // Logs out, clears the pages and sets the init flag, so the next onResume
                    // loads the account and pages again. It then triggers the Facebook login
                    // button.
                    R.id.tv_update_facebook -> {
                        mModel.logoutFacebook()
                        mModel.clearFacebookPages()

                        //force login and puble status
                        mModel.seIsNeedFacebookInit(true)
                        mView.initLists(mModel)
                        mView.loginFacebookLogic(mModel)
                        mView.mLoginButton.callOnClick()
                    }

                    // Logs out and clears the LinkedIn pages, then triggers the LinkedIn login
                    // button. No init flag is set here. onResume reloads pages only while
                    // isLinkedInLoggedIn is true.
                    R.id.tv_update_linkedid -> {
                        mModel.logoutLinkedIn()
                        mModel.clearLinkedInPages()

                        mView.initLinkedInLists(mModel)
                        mView.loginLinkedInLogic(mModel)
                        mView.mLinkedInLoginButton.callOnClick()
                    }
                    else -> {}
                }

            }, {
                doError(it)
            })
    }

    /**
     * Runs a LinkedIn OAuth login inside the screen's WebView. Form data, history, SSL choices,
     * cache and cookies are cleared first, so an earlier session is not reused. The authorization
     * URL gets a fresh state token. The redirect to the callback address is intercepted and
     * handled only when its state matches and a code is present. The code is then exchanged in
     * getLinkedInData.
     */
    private fun loginLinkedIn_byWebPage() {
        val browser = mView.webview
        browser.visibility = View.VISIBLE
        browser.requestFocus(View.FOCUS_DOWN)
        browser.clearFormData()
        browser.clearHistory()
        browser.clearSslPreferences()
        browser.clearCache(true)
        // Cookies are cleared and flushed only on API 22 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        }
        // A new state token is made for each login and captured by the client below, so a redirect
        // carrying a state from an earlier login is not accepted.
        val expectedState = newOAuthState()
        browser.setWebViewClient(object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, authorizationUrl: String): Boolean {
                // Any other URL is loaded into the same WebView, which keeps the whole login flow
                // inside the app.
                if (authorizationUrl.startsWith("https://oauth.pstmn.io/v1/callback")) {
                    val uri = Uri.parse(authorizationUrl)
                    val stateToken = uri.getQueryParameter("state")
                    // Returning false lets the WebView load the callback address itself, and no
                    // token exchange happens.
                    if (stateToken == null || stateToken != expectedState) {
                        Timber.i("stateToken")
                        return false
                    }
                    val authorizationToken = uri.getQueryParameter("code")
                    if (authorizationToken == null) {
                        Timber.i("authorizationToken")
                        return false
                    }
                    // The WebView is hidden only after both checks pass.
                    browser.visibility = View.GONE
                    Timber.i(
                        "AZURE...URL GET access|refresh tokens: %s",
                        mModel.getAccessTokenUrl(authorizationToken)
                    )
                    getLinkedInData(authorizationToken) //go to next step
                } else { //do an authorization request
                    Timber.i("Redirecting to: %s", authorizationUrl)
                    browser.loadUrl(authorizationUrl)
                }
                // Returning true tells the WebView that this code handled the navigation.
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                Timber.i("url: %s", url)
            }
        })
        browser.loadUrl(withState(mModel.authorizationUrl, expectedState))
    }

    /**
     * Builds 32 random bytes from SecureRandom and joins them as hex, giving 64 characters.
     */
    private fun newOAuthState(): String {
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        // %02x prints a Byte in two characters. For example, the bytes 10 and -1 give "0aff".
        return bytes.joinToString("") { String.format("%02x", it) }
    }

    /**
     * Rebuilds the query so that it has exactly one state parameter. Every other parameter is kept
     * in its order, including repeated values. For example, "?client_id=x&state=old" becomes
     * "?client_id=x&state=" followed by the new token.
     */
    private fun withState(url: String, state: String): String {
        val source = Uri.parse(url)
        val builder = source.buildUpon().clearQuery()
        for (name in source.queryParameterNames) {
            if (name == "state") continue
            for (value in source.getQueryParameters(name)) {
                builder.appendQueryParameter(name, value)
            }
        }
        builder.appendQueryParameter("state", state)
        return builder.build().toString()
    }

    /**
     * Exchanges the authorization code for a token, stores the token and its expiry, then loads
     * the organization pages. loginLinkedInLogic refreshes the view after a response with or
     * without a body. It is not called on a transport error.
     */
    internal fun getLinkedInData(code: String) {
        mDisposable.add(
            mModel
                .getLinkedInLoginData(
                    "authorization_code",
                    code,
                    "YOUR_LINKEDIN_CLIENT_ID",
                    "YOUR_LINKEDIN_CLIENT_SECRET",
                    "https://oauth.pstmn.io/v1/callback"
                )
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    { data ->
                        val dataObject = data.body()
                        if (dataObject != null) {
                            Timber.d("GET LinkedInData response: %s", dataObject.toString())

                            val c = Calendar.getInstance()
                            // expiresIn is in seconds and is converted to milliseconds from now.
                            // For example, 3600 gives the current time plus 3,600,000 ms.
                            val expires = c.timeInMillis + dataObject.expiresIn * 1000
                            // A null token is stored as an empty string.
                            mModel.setLinkedInTokenPreference(dataObject.accessToken ?: "")
                            mModel.setLinkedInExpiresInTokenInstance(expires)

                            // The calendar is reused only to format both expiry moments for the
                            // log. The refresh expiry is not stored.
                            val refreshExpires = c.timeInMillis + dataObject.refreshTokenExpiresIn * 1000
                            c.timeInMillis = expires
                            val expiresDate = c.time.toString()
                            c.timeInMillis = refreshExpires
                            val refreshExpiresDate = c.time.toString()
                            Timber.d("getLinkedInLoginData: %s > %s", expiresDate, refreshExpiresDate)

                            getLinkedInPages()
                        } else {
                            // On failure, the account result is still set and the error is
                            // reported.
                            mModel.setAccountLinkedInResult(true)
                            doError(data)
                        }
                        mView.loginLinkedInLogic(mModel)
                    },
                    {
                        mModel.setAccountLinkedInResult(true)
                        doError(it)
                    }
                )
        )
    }

    /**
     * Loads the organization pages with the stored LinkedIn login. Success, a null body and an
     * error all set the LinkedIn upload flag to finished, so the pages dialog can close.
     */
    private fun getLinkedInPages() {
        mDisposable.add(
            mModel.getLinkedInElements()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    { _pages ->
                        val pages = _pages.body()
                        if (pages != null) {
                            // The pages are stored before the view list is rebuilt, because
                            // initLinkedInLists reads them from the model.
                            mModel.setLinkedInPages(pages)
                            mModel.setAccountLinkedInResult(true)
                            mView.initLinkedInLists(mModel)
                        } else {
                            mModel.setAccountLinkedInResult(true)
                            doError(_pages)
                        }

                        mModel.setLinkedInUploadFinished(true) // needed for preloader
                        finishUploadPages()
                    },
                    {
                        mModel.setAccountLinkedInResult(true)
                        mModel.setLinkedInUploadFinished(true)
                        finishUploadPages()
                        doError(it)
                    }
                )
        )
    }

    /**
     * Each emitted item updates the checked Facebook pages. The business switch then shows whether
     * any page remains checked, and Post is recomputed.
     */
    private fun respondToFacebookItemClick(): Disposable {
        return mView.itemClicks()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {
                mModel.setCheckedFacebookPages(it)
                mView.mSwFacebookBusiness.isChecked = mModel.isExistFacebookPagesChecked()
                updateUI()
            }
    }

    /**
     * Same flow as the Facebook page clicks, for LinkedIn organization pages.
     */
    private fun respondToLinkedInItemClick(): Disposable {
        return mView.itemLinkedInClicks()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {
                mModel.setCheckedLinkedInPages(it)
                mView.mSwLinkedInBusiness.isChecked = mModel.isExistLinkedInPagesChecked()
                updateUI()
            }
    }

    /**
     * Copies switch states into the model by view id, then recomputes Post. Turning LinkedIn,
     * Instagram or Twitter on without its app installed opens the install dialog and sets both the
     * switch and the model flag back to off.
     */
    private fun respondToShowPointsClick(): Disposable {
        return mView.itemSwitchToClick()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {
                when (it) {
                    R.id.sw_facebook -> {
                        mModel.setShareFacebook(mView.mSwFacebook.isChecked)
                    }

                    // The business switch checks or unchecks every page at once, both in the model
                    // and in the view list.
                    R.id.sw_facebookBusiness -> {
                        val isChecked = mView.mSwFacebookBusiness.isChecked
                        mModel.updateAllFacebookPages(isChecked)
                        mView.changeFacebookStateOfBusinessPagers(isChecked)
                    }

                    R.id.sw_linkedIn -> {
                        if (mView.mSwLinkedIn.isChecked && checkAppInstall("com.linkedin.android").not()) {
                            mModel.openInstallAppDialog("LinkedIn", "com.linkedin.android")
                            mModel.setShareLinkedIn(false)
                            mView.mSwLinkedIn.isChecked = false
                        } else {
                            mModel.setShareLinkedIn(mView.mSwLinkedIn.isChecked)
                        }
                    }

                    R.id.sw_linkedInBusiness -> {
                        val isChecked = mView.mSwLinkedInBusiness.isChecked
                        mModel.updateAllLinkedInPages(isChecked)
                        mView.changeLinkedInStateOfBusinessPagers(isChecked)
                    }

                    R.id.sw_instagram -> {
                        if (mView.mSwInstagram.isChecked && checkAppInstall("com.instagram.android").not()) {
                            mModel.openInstallAppDialog("Instagram", "com.instagram.android")
                            mModel.setShareInstagram(false)
                            mView.mSwInstagram.isChecked = false
                        } else {
                            mModel.setShareInstagram(mView.mSwInstagram.isChecked)
                        }
                    }

                    R.id.sw_twitter -> {
                        if (mView.mSwTwitter.isChecked && checkAppInstall("com.twitter.android").not()) {
                            mModel.openInstallAppDialog("Twitter", "com.twitter.android")
                            mModel.setShareTwitter(false)
                            mView.mSwTwitter.isChecked = false
                        } else {
                            mModel.setShareTwitter(mView.mSwTwitter.isChecked)
                        }
                    }
                }
                updateUI()
            }
    }

    /**
     * Posts to the next pending social network; called again when a post is finished.
     */
    fun doPost() {
        // Below API 29, a pending write-permission error requests WRITE_EXTERNAL_STORAGE and stops
        // the chain, which continues only when doPost is called again.
        if (Build.VERSION.SDK_INT < 29) {
            if ((mModel.activity as PermissionActivity).isVisibilityPermissionWriteError) {
                (mModel.activity as ShareActivity).requestPermission(
                    mModel.getPermissionListener(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                return
            }
        }

        // currentPost is rebuilt from sharedImage before each step, because sendPostTo and
        // sendPostFacebookFile read it.
        mModel.initCurrentPost(mModel.sharedImage, null)

        // Order: Facebook, Facebook pages, LinkedIn, LinkedIn pages, Twitter, Instagram. Each flag
        // is cleared before dispatch so the next call moves on. Page posts run in the background,
        // so doPost recurses at once. For example, with LinkedIn pages and Twitter pending, one
        // call starts the page posts and opens Twitter. The onResume after Twitter finds nothing
        // left and closes the screen.
        if (mModel.isPostActionFacebook) {
            mModel.isPostActionFacebook = false
            sharePhotoToFacebook()
        } else if (mModel.isPostActionFacebookPages) {
            mModel.isPostActionFacebookPages = false
            sendPostToFacebookBusinessPages()
            doPost() // next
        } else if (mModel.isPostActionLinkedIn) {
            mModel.isPostActionLinkedIn = false
            sendPostTo("LinkedIn", "com.linkedin", "com.linkedin.android")
        } else if (mModel.isPostActionLinkedInPages) {
            mModel.isPostActionLinkedInPages = false
            sendPostToLinkedInBusinessPages()
            doPost() // next
        } else if (mModel.isPostActionTwitter) {
            mModel.isPostActionTwitter = false
            sendPostTo("Twitter", "com.twitter", "com.twitter.android")
        } else if (mModel.isPostActionInstagram) {
            mModel.isPostActionInstagram = false
            sendPostTo("Instagram", "com.instagram", "com.instagram.android")
        } else {
            // Nothing is pending, so the chain ends. Clearing isPostAction stops onResume from
            // calling doPost again.
            mModel.isPostAction = false
            mModel.onBackPressedActivity()
        }
    }

    /**
     * A pending URL update is sent first. postStarted and cachePostStatistic then receive the same
     * four network flags, and doPost begins the chain.
     */
    private fun initPostAction() {
        if (mModel.isNeedUpdateURL) mModel.sendUpdateEvent()

        mModel.postStarted(
            mModel.isShareFacebook,
            mModel.isShareTwitter,
            mModel.isShareLinkedIn,
            mModel.isShareInstagram
        )

        mModel.cachePostStatistic(
            mModel.isShareFacebook,
            mModel.isShareTwitter,
            mModel.isShareLinkedIn,
            mModel.isShareInstagram
        )

        doPost()
    }

    /**
     * init all social elements..
     */
    fun initFacebook() {
        // The account is loaded only when the share dialog can show photo content and a Facebook
        // login exists. Clearing the init flag first prevents a repeat load on the next resume.
        // Otherwise Facebook counts as finished so the pages dialog can close.
        if (ShareDialog.canShow(SharePhotoContent::class.java) && mModel.isFacebookLoggedIn) {
            mModel.seIsNeedFacebookInit(false)
            getFacebookAccount()
        } else {
            mModel.isFacebookUploadFinished = true
            finishUploadPages()
        }
    }

    /**
     * Only the page list is loaded here. The LinkedIn token already stored by the model is used.
     */
    fun initLinkedIn() {
        getLinkedInPages()
    }

    /**
     * Starts an asynchronous bitmap load with this presenter as the callback. A throw from parsing
     * or from the loader lands in the catch, which closes the dialog and marks both the account
     * and image results so the screen does not wait for them.
     */
    private fun initShareImage() {
        try {
            mProgressLoadImage!!.show()
            val uri = Uri.parse(mModel.shareObject?.shareObject)
            if (uri != null && mModel.shareObject?.shareObject != null) ImageUtility.loadImageAsBitmap(
                mModel.getContext(),
                uri,
                this
            )
            else doError(getString(R.string.unexpected_error))
        } catch (e: Throwable) {
            mProgressLoadImage!!.dismiss()
            doError(getString(R.string.unexpected_error))
            mModel.setAccountFacebookResult(true)
            mModel.setShareImageResult(true)
        }
    }

    /**
     * Turns off the switch and the model flag that match a package name. Any other package is
     * ignored.
     */
    fun disabledByPackageName(appPackageName: String) {
        when (appPackageName) {
            "com.twitter.android" -> {
                mView.mSwTwitter.isChecked = false
                mModel.setShareTwitter(false)
            }
            "com.instagram.android" -> {
                mView.mSwInstagram.isChecked = false
                mModel.setShareInstagram(false)
            }
            "com.linkedin.android" -> {
                mView.mSwLinkedIn.isChecked = false
                mModel.setShareLinkedIn(false)
            }
        }
    }

    /**
     * Getting all your accounts
     */
    private fun getFacebookAccount() {
        // Requests the current user with the active token and parses the raw JSON with Gson. It
        // then asks for that user's pages. Any throw, including a null response, marks Facebook
        // finished and reports the error.
        GraphRequest
            .newMeRequest(AccessToken.getCurrentAccessToken()) { _, response ->
                try {
                    val struct: Type = object : TypeToken<FacebookAccount?>() {}.type
                    val account = Gson().fromJson<FacebookAccount>(response!!.rawResponse, struct)
                    mModel.facebookAccount = account // current user account

                    getFacebookPages(account) // request the pages of this account
                } catch (e: Throwable) {

                    mModel.isFacebookUploadFinished = true // needed for preloader
                    finishUploadPages()

                    doError(e)
                    mModel.setAccountFacebookResult(true)
                }
            }
            .executeAsync()
    }

    /**
     * Sends GET to the accounts edge of the user, so an id of "123" gives "/123/accounts". Parsed
     * pages go to the model. Both the success and the failure path mark Facebook finished and call
     * updateUI, which rebuilds the list and may close the pages dialog.
     */
    private fun getFacebookPages(fBaccount: FacebookAccount) {
        GraphRequest(
            AccessToken.getCurrentAccessToken(),
            String.format("/%s/accounts", fBaccount.id),
            null,
            HttpMethod.GET,
            GraphRequest.Callback { pages ->
            try {
                val struct: Type = object : TypeToken<FBpages?>() {}.type
                val bpages = Gson().fromJson<FBpages>(pages.rawResponse, struct)
                mModel.setFacebookPages(bpages)
                mModel.setAccountFacebookResult(true)
                mModel.isFacebookUploadFinished = true
            } catch (e: Throwable) {
                finishUploadPages()
                doError(e)
                mModel.setAccountFacebookResult(true)
            }
            mModel.isFacebookUploadFinished = true
            updateUI()
        })
            .executeAsync()
    }

    /**
     * Only a successful share continues the chain through doPost, from onResume while isPostAction
     * is set. Cancel and error show a message and leave the remaining networks unposted.
     */
    private fun sharePhotoToFacebook() {
        // Observable.just has no scheduler here, so the body runs synchronously on the calling
        // thread. File mode shares the bitmap as a photo. Otherwise the shared object URL is
        // shared as a link.
        mDisposable.add(
            Observable.just(true)
                .subscribe({
                    val content: ShareContent<*, *>
                    if (mModel.isShareFile) {
                        // Create the SharePhoto
                        val photo = SharePhoto.Builder()
                            .setBitmap(mModel.sharedImage)
                            .build()
                        content = SharePhotoContent.Builder().addPhoto(photo).build()
                    } else {
                        content = ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse(mModel.shareObject!!.shareObject))
                            .build()
                    }

                    val shareDialog = mModel.shareDialog
                    // Only the photo-content check decides whether the dialog opens. The callback
                    // is registered after show.
                    if (ShareDialog.canShow(SharePhotoContent::class.java)) {
                        if (mModel.isShareFile) {
                            shareDialog.show(content)
                        } else {
                            shareDialog.show(content)
                        }

                        shareDialog.registerCallback(
                            callbackManager!!,
                            object : FacebookCallback<Sharer.Result> {
                                override fun onSuccess(result: Sharer.Result) {
                                    // While isPostAction is set, onResume continues the chain.
                                    if (!mModel.isPostAction) doPost()
                                }

                                override fun onCancel() {
                                    mModel.isPostAction = false
                                    doError(getString(R.string.cancelled))
                                }

                                override fun onError(error: FacebookException) {
                                    mModel.isPostAction = false
                                    doError(getString(R.string.unexpected_error))
                                }
                            })
                    } else {
                        // Without a usable dialog, only a message is shown. The chain does not
                        // continue from here.
                        doError("You cannot share photos to Facebook :(")
                    }
                }, {
                    doError(it)
                })
        )
    }

    /**
     * Posts to every checked page on the background scheduler, using each page's own token and id.
     * A throw, for example from a null token, ends the loop for the remaining pages and is only
     * printed.
     */
    private fun sendPostToFacebookBusinessPages() {
        mDisposable.add(Observable
            .just(mModel.checkedFacebookPages)
            .subscribeOn(mRxSchedulers.runOnBackground())
            .observeOn(mRxSchedulers.runOnBackground())
            .subscribe {
                try {
                    for (page in it) {
                        if (mModel.isShareFile) {
                            sendPostFacebookFile(page.accessToken!!, page.id!!)
                        } else {
                            sendPostFacebookLink(page.accessToken!!, page.id!!)
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    /**
     * Builds a page-scoped AccessToken from the page token, the app id resource and the page id,
     * then uploads currentPost's bitmap with its message. With a page token, "me" in the path
     * refers to that page. The result is only logged.
     */
    private fun sendPostFacebookFile(token: String = "", pageID: String = "") {

        val data = mModel.currentPost!!
        val permissions: List<String> = listOf(
            "pages_show_list",
            "publish_to_groups",
            "pages_read_engagement",
            "pages_manage_posts"
        )
        val access = AccessToken(
            token,
            getString(R.string.facebook_key),
            pageID,
            permissions,
            null, null, null, null, null, null
        )

        GraphRequest.newUploadPhotoRequest(
            access,
            "me/photos",
            data.bitmap!!,
            data.getMessage(),
            null
        ) {
            Timber.d(it.toString())
        }.executeAsync()
    }

    /**
     * Posts the description and the link from shareObject to the page feed, so page id "42" gives
     * "/42/feed". The result is only logged.
     */
    private fun sendPostFacebookLink(token: String = "", pageID: String = "") {
        val access = AccessToken(token, getString(R.string.facebook_key), pageID, null, null, null, null, null, null, null)
        val name = String.format("/%s/feed", pageID)
        val payloads = JSONObject()
            .put("message", mModel.shareObject!!.shareDescription)
            .put("link", mModel.shareObject!!.shareObject)

        GraphRequest.newPostRequest(
            access,
            name,
            payloads
        ) {
            Timber.d(it.toString())
        }.executeAsync()
    }

    /**
     * Simple sharing through the installed application.
     *
     * @param appName         The name of the application you want to share
     * @param packageNameShort The package name prefix used to pick the application
     * @param appPackageName  The package name offered for install when no application is found
     */
    private fun sendPostTo(appName: String, packageNameShort: String, appPackageName: String) {
        // In file mode, the intent carries an image stream. Otherwise it carries the shared object
        // as text. The first resolving activity whose lowercased package starts with
        // packageNameShort is chosen, for example "com.twitter.android" for "com.twitter". If none
        // matches, the install dialog is offered for appPackageName.
        val intent = Intent(Intent.ACTION_SEND)
        val data = mModel.currentPost
        val bitmap = data!!.bitmap
        val shareTextMessage = mModel.shareObject!!.shareObject
        val textMessage = data.getMessage()

        //some can share TEXT +URL, some -> FILE
        if (mModel.isShareFile) {
            if (bitmap != null) {
                intent.setType("image/*")
                // below Android 11 the image goes through MediaStore, otherwise through a cached file
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    // Below API 30, the bitmap is inserted into MediaStore with textMessage as its
                    // description, and the returned string is parsed as the stream URI.
                    val path = MediaStore.Images.Media.insertImage(
                        mModel.getContext()!!.contentResolver,
                        bitmap,
                        null,
                        textMessage
                    )
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
                } else {
                    // From API 30 on, the model writes the bitmap to a cached file named by
                    // genFileName and returns its URI.
                    val uri =
                        mModel.getCachedImageURL(bitmap, genFileName())
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                }
                Timber.e("Post: FILE")
            } else {
                // The error is shown, but the app lookup below still runs with the intent as it
                // stands.
                doError(getString(R.string.error) + "Bitmap empty...")
            }
        } else {
            intent.setType("text/plain")
            intent.putExtra(Intent.EXTRA_TEXT, shareTextMessage)
            Timber.e("Post:  URL")
        }

        var isSelectedApp = false
        val resInfo = mModel.getContext()!!.packageManager.queryIntentActivities(intent, 0)
        if (resInfo.isNotEmpty()) {
            for (info in resInfo) {
                if (info.activityInfo.packageName.lowercase(Locale.getDefault())
                        .startsWith(packageNameShort)
                ) {
                    intent.setPackage(info.activityInfo.packageName)
                    isSelectedApp = true
                    break
                }
            }
        }
        Timber.e("sendPostTo: ")
        if (isSelectedApp) {
            // FLAG_ACTIVITY_NEW_TASK is added before the model starts the chosen app.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mModel.startActivityByIntent(intent)
        } else {
            mModel.openInstallAppDialog(appName, appPackageName)
        }
    }

    /**
     * Returns the current time shifted back by one year, formatted by Date.toString, for use as a
     * cached file name.
     */
    private fun genFileName(): String {
        val c = Calendar.getInstance()
        c.add(Calendar.YEAR, -1)
        return c.time.toString()
    }

    /**
     * Runs on the background scheduler for every checked LinkedIn page. In file mode, each page
     * gets the upload chain. Otherwise each page gets a link share. A throw stops the remaining
     * pages and is only printed.
     */
    private fun sendPostToLinkedInBusinessPages() {
        mDisposable.add(Observable
            .just(mModel.checkedLinkedInPages)
            .subscribeOn(mRxSchedulers.runOnBackground())
            .observeOn(mRxSchedulers.runOnBackground())
            .subscribe {
                try {
                    if (mModel.isShareFile) {
                        for (page in it) {
                            prepareLinkedInUploadURL(page)
                        }
                    } else {
                        for (page in it) {
                            sendPostLinkedInLink(page)
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    /**
     * Shares the description, the link and the shared object to the organization. Status 201 is
     * logged as done, 422 is logged as duplicate content, and any other status is reported.
     */
    private fun sendPostLinkedInLink(page: ElementsItem) {
        val shareObject = mModel.shareObject
        mLocalDisposable.add(
            mModel.shareURL(
                page.organizationURN,
                shareObject!!.shareDescription,
                shareObject.shareLink,
                shareObject.shareObject
            )
                .subscribe(
                    { response ->
                        if (response.code() == 201) {
                            Timber.d("Shared ASSET finished !!!")
                        } else if (response.code() == 422) {
                            Timber.d(getString(R.string.content_duplicate))
                        } else {
                            doError(response)
                        }
                    },
                    {
                        doError(it)
                    }
                )
        )
    }

    /**
     * First step of a file share: registers an upload for the organization, then passes the
     * returned upload URL and asset to the upload step. value, uploadURL and asset must be
     * non-null.
     */
    private fun prepareLinkedInUploadURL(element: ElementsItem) {
        mLocalDisposable.add(
            mModel.generateUploadLink(element.organizationURN)
                .subscribe(
                    { response ->
                        val result = response.body()
                        if (result != null) {
                            val uploadURL =
                                result.value!!.uploadURL
                            val fileAsset =
                                result.value!!.asset
                            uploadLinkedInFile(element, uploadURL!!, fileAsset!!)
                        } else doError(response)
                    },
                    {
                        doError(it)
                    }
                )
        )
    }

    /**
     * Second step: uploads to the registered URL. Only status 201 moves on to sharing the asset.
     */
    private fun uploadLinkedInFile(linkedInPage: ElementsItem, uploadURL: String, asset: String) {
        mLocalDisposable.add(
            mModel.uploadFile(uploadURL)
                .subscribe(
                    { response ->
                        if (response.code() == 201) {
                            shareLinkedInURN(linkedInPage, asset)
                        } else doError(response)
                    },
                    {
                        doError(it)
                    }
                )
        )
    }

    /**
     * Last step: shares the uploaded asset as an organization post. Status 201 is logged, and any
     * other status is reported.
     */
    private fun shareLinkedInURN(elementsItem: ElementsItem, fileAsset: String) {
        mLocalDisposable.add(
            mModel.shareFile(elementsItem.organizationURN, fileAsset)
                .subscribe(
                    { response ->
                        if (response.code() == 201) {
                            Timber.d("Shared ASSET finished !!!")
                        } else doError(response)
                    },
                    {
                        doError(it)
                    }
                )
        )
    }

    /**
     * Holds only the LinkedIn page-post subscriptions, kept apart from mDisposable. None of these
     * calls set schedulers here, so they run wherever the model's observables schedule them.
     */
    protected val mLocalDisposable = CompositeDisposable()

}
