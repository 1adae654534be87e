/*
 * Drives the combined login screen: it validates the e-mail and password fields as the user types,
 * signs in with the password, loads the account data and then opens the main screen. init wires
 * text-change and click streams; a click on btn_right goes through loginAction to loginByPassword,
 * and a good token leads to getAccount. getAccount chains the account, customer, organization,
 * theme and service-account requests, then nests getPermissions, getFeatureToggle, the onboarding
 * check and getSubscriptions through callbacks, and doShowMainScreen ends it. The validators and
 * the click handler share state through mModel.emailValid and mModel.passwordValid, and each of
 * them writes to the same mNext button. Every subscription goes into mDisposable, and the one
 * progress dialog is shown and hidden by posts to the main looper.
 */
package com.prilenix.leads.b_login.view._combined_login.core

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.jakewharton.rxbinding2.widget.RxTextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext.Companion.getColor
import com.prilenix.leads._base_leadsy.application.SingletonContext.Companion.getString
import com.prilenix.leads._base_leadsy.application.builder.AppScope.Companion.DURATION_1000
import com.prilenix.leads._base_leadsy.retrofit.model._app.ServiceAccountModel
import com.prilenix.leads._base_leadsy.retrofit.model.account.AccountDetails
import com.prilenix.leads._base_leadsy.retrofit.model.account.OnboardingStatusModel
import com.prilenix.leads._base_leadsy.retrofit.model.account.PermissionsModel
import com.prilenix.leads._base_leadsy.retrofit.model.account.Theme
import com.prilenix.leads._base_leadsy.retrofit.model.customer.CustomerDetails
import com.prilenix.leads._base_leadsy.retrofit.model.organization.OrganizationTeamContentID
import com.prilenix.leads._base_leadsy.retrofit.model.organization.assets.OrganizationsAsset
import com.prilenix.leads._base_leadsy.service.analytics.FireBaseAnalyticsModel
import com.prilenix.leads._base_leadsy.view.BasePresenter

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.UiUtils.switchBoolean
import kom.raw.base_app.utilits.ValidationUtility
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawStaticFullScreenPD

import org.xmlpull.v1.XmlPullParser

import timber.log.Timber

/**
 * Presenter bound to one LoginCheckView and one LoginCheckModel; the schedulers and the disposable
 * container go to BasePresenter, which exposes them here as mRxSchedulers and mDisposable.
 */
class LoginCheckPresenter(private val mView: LoginCheckView, private val mModel: LoginCheckModel, schedulers: RxSchedulers,
                          disposable: CompositeDisposable) : BasePresenter(schedulers,
      disposable,
      mView,
      mModel) {

  /**
   * Full-screen progress dialog built once with an empty message; showProgress and hideProgress
   * toggle it, and doShowMainScreen dismisses it after DURATION_1000.
   */
  private var mStaticLoad: RawStaticFullScreenPD

  init {
    mStaticLoad = createFullScreenStaticProgressDialog(mModel.activity, "")
  }

  /**
   * super.init runs first and initView runs before the listeners are attached, because the
   * listeners write straight to the view's fields such as mNext and mTilEmail.
   */
  override fun init(savedInstanceState: Bundle?) {
    super.init(savedInstanceState)
    mView.initView(mModel)

    /******************************************************************************************************************
     * Disposables setteres
     ******************************************************************************************************************/
    mDisposable.add(setPasswordTextListener())
    mDisposable.add(setEmailTextListener())
    mDisposable.add(respondToClick())
  }

  /**
   * Initialisation of Onclick listener's orchestrator
   */
  private fun respondToClick(): Disposable {
    // Clicks are observed on the Android thread because every branch touches views or navigates.
    return mView.itemClicks().subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread()).subscribe { id ->
      when (id) {
        R.id.btn_right                   -> {
          loginAction()
        }

        R.id.iv_home                     -> {
          mModel.onBackPressedActivity()
        }

        // emailValid is only as fresh as the last checkValidEmail run, so a click inside the
        // one-second debounce sees the state from before the latest keystrokes.
        R.id.tv_loginForgetPassword      -> if (mModel.emailValid) {
          initForgotPassword(mView.mEmail.text.toString())
        }
        else {
          if (RawTextUtils.isEmpty(mView.mEmail.text)) {
            doError(getString(R.string.error_empty_email))
          }
          else {
            doError(getString(R.string.error_validate_email))
          }
        }

        R.id.q                           -> mModel.showWebView("https://policy.example/")

      }
    }
  }

  /**
   * Login action
   */
  private fun loginAction() {
    // Both flags are set only by the error-showing validators: checkValidPassword writes
    // passwordValid only when isNeedError is true, so typing alone never sets it and a first tap
    // usually takes the else branch.
    if (mModel.emailValid && mModel.passwordValid) {
      loginByPassword()
    }
    else {
      val email = if (RawTextUtils.isEmpty(mView.mEmail.text)) {
        ""
      }
      else {
        mView.mEmail.text.toString()
      }
      // Re-runs the e-mail check so its inline error appears even if the user never typed in the
      // field.
      checkValidEmail(email)

      val password = if (RawTextUtils.isEmpty(mView.mPassword.text)) {
        ""
      }
      else {
        mView.mPassword.text.toString()
      }

      // With isNeedError set, a password that passes both checks starts loginByPassword from
      // inside checkValidPassword, so this branch can still sign in.
      checkValidPassword(true, password)
    }

  }

  /**
   * Lists every string key found in en_strings but not in cs_strings and logs each one as a
   * ready-made resource line; the scan is a nested loop, so 300 keys against 300 keys takes up to
   * 90,000 comparisons.
   */
  private fun translationTester() {
    val enStrings = getEventsFromAnXML(R.xml.en_strings)
    val csStrings = getEventsFromAnXML(R.xml.cs_strings)
    val listResult = arrayListOf<String>()
    enStrings.forEach {
      var findLang = false
      for (index in 0 until csStrings.size) {
        if (it.first == csStrings[index].first) {
          findLang = true
          break
        }
      }
      if (!findLang) {
        listResult.add("<string name=\"${it.first}\">${it.second}</string>")
      }
    }

    listResult.forEach {
      Timber.d(it)
    }

  }

  /**
   * Walks a compiled XML resource with XmlPullParser and builds (name, text) pairs; activity!!
   * throws a NullPointerException when the model has no activity.
   */
  private fun getEventsFromAnXML(resourceId: Int): MutableList<Pair<String, String>> {
    val list = mutableListOf<Pair<String, String>>()
    val res: Resources = mModel.activity!!.resources
    val xpp = res.getXml(resourceId)

    // Moves past START_DOCUMENT so the loop starts at the first real event.
    xpp.next()
    var eventType = xpp.eventType
    var key: String = ""
    var value: String = ""

    while (eventType != XmlPullParser.END_DOCUMENT) {
      when (eventType) {
        XmlPullParser.START_TAG      -> {
          when (xpp.name) {
            "string" -> {
              val name: String = xpp.getAttributeValue(null, "name")
              val translatable = xpp.getAttributeValue(null, "translatable")
              // Only strings with no translatable attribute set a key; a value is paired with
              // whatever key is current when an end tag arrives.
              if (RawTextUtils.isEmpty(translatable)) {
                key = name
              }
            }
          }
        }
        XmlPullParser.END_TAG        -> {
          // A pair is emitted only when both parts are non-empty, and both are then cleared, so a
          // string with empty text yields nothing.
          if (!RawTextUtils.isEmpty(key) && !RawTextUtils.isEmpty(value)) {
            list.add(Pair(key, value))
            value = ""
            key = ""
          }
        }
        XmlPullParser.TEXT           -> {
          value = xpp.text
        }
      }
      eventType = xpp.next()
    }

    return list
  }

  /******************************************************************************************************************
   *  Login By Password
   ******************************************************************************************************************/

  /**
   * Initialisation for getting access token, account ID and organization ID
   */
  private fun loginByPassword() {
    // Both fields are saved first because the check below and the request read mModel.password
    // rather than the view.
    mModel.saveEmail(mView.mEmail.text.toString())
    mModel.saveLocalPassword(mView.mPassword.text.toString())

    if (ValidationUtility.validatePassword(mModel.password)) {
      resetTextInputLayoutError(mView.mTilPassword)
      mView.showProgress()
      mModel.blockUi()

      // The network response is reduced to a code: 2 when the body carries a token and 0
      // otherwise; analytics and the saved account password are recorded for any non-null body,
      // before the token check.
      mDisposable.add(mModel.isPasswordValid(mModel.password).subscribeOn(mRxSchedulers.io()).observeOn(
          mRxSchedulers.androidThread()).flatMap {
        val body = it.body()
        if (body != null) {
          mModel.initFirebaseAnalytics(FireBaseAnalyticsModel("login_email", mModel.currentEmail),
              FireBaseAnalyticsModel("login_time", mModel.currentTimeString))

          mModel.setAccountPasswordInstanse(mModel.password ?: "")
          if (mModel.isTokenExist(body)) {
            Observable.just(2)
          }
          else {
            // A body without a token reports the response error here, and the 0 branch below then
            // adds the wrong-password message.
            doError(it)
            Observable.just(0)
          }

        }
        else {
          // A null body clears the locally saved password so that a wrong password is not kept.
          mModel.saveLocalPassword("")
          Observable.just(0)
        }

      }.subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread()).subscribe({
        when (it) {
          2    -> {
            Timber.d("___ PASSWORD---------------------")
            // The refresh-account flag is reset before getAccount, which starts its own progress
            // dialog.
            mModel.setRefreshAccountPreference(false)
            getAccount()
          }
          0    -> {
            doError(getString(R.string.wrong_password))
          }
        }
        // The view progress and the UI block end on every outcome, including the 2 branch that has
        // just started getAccount.
        mView.hideProgress()
        mModel.unblockUi()
      }, {
        mView.hideProgress()
        mModel.unblockUi()
        doError(it)
      }))
    }
    else {
      setTextInputLayoutError(mView.mTilPassword, getString(R.string.wrong_password_format))
    }
  }


  private fun getAccount() {
    showProgress()
    // combineLatest waits for one response from each of the four requests; if all four bodies are
    // present it stores the data and returns the insertAccount observable, otherwise it returns an
    // empty one and no later step runs.
    mDisposable.add(Observable.combineLatest(mModel.apiGetAccount(), mModel.apiGetCustomer(), mModel.getOrganization(),
        mModel.getOrganizations()) { accountResponse, customerResponse, organizationTeamContentIDResponse, organizationsAsset ->
      val accountDetails: AccountDetails? = accountResponse.body()
      val customerDetails: CustomerDetails? = customerResponse.body()
      val organizationTeamContentID: OrganizationTeamContentID? = organizationTeamContentIDResponse.body()
      val organizationAsset: OrganizationsAsset? = organizationsAsset.body()

      if (accountDetails != null && customerDetails != null && organizationTeamContentID != null && organizationAsset != null) {

        mModel.insertAccountID(accountDetails.id)
        mModel.insertDomain(organizationTeamContentID.data?.content?.domain)
        organizationTeamContentID.data?.content?.let { mModel.isAccountReseller(it.isReseller) }

        mModel.initMultiOrganizationUser(organizationAsset)
        mModel.insertOrganizationID(organizationTeamContentID.data?.content?.id)
        mModel.insertAssets(organizationAsset)

        // Missing customer fields fall back to defaults: time-zone auto-update on, an empty phone
        // number, and "en" for the sales, social and user languages.
        mModel.setCustomerTimeZoneEnabled(customerDetails.data?.content?.customer?.isTimezoneAutoUpdateEnabled ?: true)
        mModel.setCustomerPhoneNumber(customerDetails.data?.content?.customer?.phoneNumber ?: "")
        mModel.setLocalSalesAILanguage(customerDetails.data?.content?.customer?.language ?: "en")
        mModel.setLocalSocialAILanguage(customerDetails.data?.content?.customer?.language ?: "en")

        val userLanguage = customerDetails.data?.content?.customer?.language ?: "en"

        mModel.setUserLanguage(userLanguage)
        Timber.d("LANGUAGE CHANGED: LOGIN ${mModel.userLanguage}")

        mModel.setCustomerFirstName(customerDetails.data?.content?.customer?.firstName)
        mModel.setCustomerLastName(customerDetails.data?.content?.customer?.lastName)
        // The user name and e-mail are copied onto accountDetails before insertAccount stores it,
        // so these lines must stay above the return.
        accountDetails.setUserName(customerDetails.data?.content?.customer?.username)
        accountDetails.userEmail = customerDetails.data?.content?.customer?.email
        mModel.setUserTimeZone(customerDetails.data?.content?.customer?.timeZone)
        mModel.setCustomerIDSavedPreference(customerDetails.data?.content?.customer?._id)

        return@combineLatest mModel.insertAccount(accountDetails)
      }
      else {
        // Only the first missing body is reported, checked in order: account, customer,
        // organization, then assets; removeAll then clears whatever the model holds.
        if (accountDetails == null) {
          doError(accountResponse, accountResponse.message())
        }
        else if (customerDetails == null) {
          doError(customerResponse, customerResponse.message())
        }
        else if (organizationTeamContentID == null) {
          doError(organizationTeamContentIDResponse, organizationTeamContentIDResponse.message())
        }
        else {
          doError(organizationsAsset, organizationsAsset.message())
        }
        mModel.removeAll()
        return@combineLatest Observable.empty<Boolean>()
      }
    }.flatMap { it }.flatMap {
      // Get Theme
      mModel.apiGetTheme()
    }.flatMap { it ->
      val themeResponse: Theme? = it.body()
      // The theme result is not passed on: the next flatMap ignores it and requests the service
      // account either way, so only the service-account outcome reaches the filter.
      if (themeResponse != null) {
        mModel.insertTheme(themeResponse)
        Observable.just(true)
      }
      else {
        Observable.just(false)
      }
    }.flatMap {
      // Get ServiceAccount
      mModel.apiGetServiceAccount()
    }.flatMap {
      val serviceAccountModel: ServiceAccountModel? = it.body()
      if (serviceAccountModel != null) {
        mModel.insertServiceAccountID(serviceAccountModel.serviceAccountID)
        Observable.just(true)
      }
      else {
        Observable.just(false)
      }
    }.subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread()).filter {
      // true means the service account was stored, so the permission, feature, onboarding and
      // subscription steps start, and false is returned so the subscriber below does not fire for
      // this item.
      if (it) {

        // Get Permission
        getPermissions {

          // Get Feature Permission
          getFeatureToggle {

            // Check Onboarding
            mDisposable.add(mModel.isOnboardigComplited().subscribeOn(mRxSchedulers.io()).observeOn(
                mRxSchedulers.androidThread()).subscribe({
              // A failed onboarding check still goes on to getSubscriptions, so the sequence
              // cannot stall at this step.
              updateOnboardingStatus(it)
              getSubscriptions()
            }, {
              getSubscriptions()
            }))
          }
        }

        false
      }
      else {
        // Without a service account, the account instance and saved token are cleared and true
        // lets the item through, so the subscriber hides the progress and shows the splash screen.
        mModel.setAccountInstance(false)
        mModel.removeTokenAccountSavedPreference()
        true
      }
    }.subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread()).subscribe({
      hideProgress()
      mModel.showSplashScreen()
    }, {
      hideProgress()
      doError(it)
    }))
  }

  /**
   * Feature permissions are applied only for a 200 response with a body, and completion receives
   * true on success, on other codes and on errors alike.
   */
  fun getFeatureToggle(completion: (Boolean) -> Unit) {
    mDisposable.add(mModel.featureToggle.subscribeOn(mRxSchedulers.io()).observeOn(
        mRxSchedulers.androidThread()).subscribe({ response ->

      val model = response.body()
      if (response.code() == 200 && model != null) {
        mModel.initFeaturePermissions(model)
      }
      completion.invoke(true)

    }, {
      completion.invoke(true)
    }))
  }

  /**
   * Like getFeatureToggle, completion always runs; updatePermissions turns a null model into
   * disabled permissions.
   */
  private fun getPermissions(completion: (Boolean) -> Unit) {
    mDisposable.add(mModel.doCheckPermissions().subscribeOn(mRxSchedulers.io()).observeOn(
        mRxSchedulers.androidThread()).subscribe({
      updatePermissions(it)
      completion.invoke(true)
    }, {
      completion.invoke(true)
    }))
  }

  /******************************************************************************************************************
   * Get Freemium mode
   ******************************************************************************************************************/

  private fun getSubscriptions() {
    // Does nothing when the model holds no user id; otherwise the emitted Boolean means "failed":
    // false after the two free-user flags are stored, true when the body is missing.
    val userID = mModel.getAccountEmailTimestampInstance()
    if (!RawTextUtils.isEmpty(userID)) {
      showProgress()

      mDisposable.add(mModel.getUserSubscriptions(userID).flatMap {
        val body = it.body()
        if (body != null) {
          val networkingFreeUser = isSubscriptionAvailable("networking_nowsite_free", body)
          mModel.setNetworkingFreeUser(networkingFreeUser)

          val marketingFreeUser = isSubscriptionAvailable("marketing_nowsite_free", body)
          mModel.setMarketingFreeUser(marketingFreeUser)

          Observable.just(false)
        }
        else {
          Observable.just(true)
        }

      }.subscribeOn(mRxSchedulers.androidThread()).observeOn(mRxSchedulers.androidThread()).subscribe({
        // Both the missing-body path and an error clear the free-user data, show the same message
        // and fall back to the splash screen through initLogoutDelay.
        if (it) {
          hideProgress()
          mModel.freeUserRemoveAll()
          doError("Subscriptions: Error... LnIn")

          initLogoutDelay()
        }
        else {
          doShowMainScreen()
        }

      }, {
        hideProgress()
        mModel.freeUserRemoveAll()
        doError("Subscriptions: Error... LnIn")

        initLogoutDelay()
      }))
    }
  }


  private fun initLogoutDelay() {
    mModel.blockUi()
    // The first tick arrives after 6000 ms (6 s) and later ones every 86,400,000 ms (24 h); the UI
    // stays blocked until that first tick, which unblocks it and shows the splash screen.
    mDisposable.add(Observable.interval(6000, 86400000, TimeUnit.MILLISECONDS).subscribeOn(
        mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread()).subscribe({
      mModel.unblockUi()
      mModel.showSplashScreen()
    }, {
      mModel.unblockUi()
    }))
  }

  /******************************************************************************************************************
   *  Show Main Screen
   ******************************************************************************************************************/
  private fun doShowMainScreen() {
    // The account instance is marked true before navigating, and the dialog closes after
    // DURATION_1000 rather than at once.
    dismissProgressDialog(mStaticLoad, DURATION_1000)
    mModel.setAccountInstance(true)
    mModel.showMainScreen()
  }

  /******************************************************************************************************************
   * Helper's
   ******************************************************************************************************************/
  fun updateOnboardingStatus(onboardingStatusModel: OnboardingStatusModel) {
    // A null isCompleted is stored as not completed.
    val completed = onboardingStatusModel.isCompleted
    mModel.setOnboardigComplitedInstance(completed ?: false)
  }

  /**
   * A null model disables all permissions rather than keeping the previous ones.
   */
  private fun updatePermissions(permissionsModel: PermissionsModel?) {
    if (permissionsModel != null) {
      mModel.initPermissions(permissionsModel)
    }
    else {
      mModel.disablePermissions()
    }
  }

  private fun initForgotPassword(email: String) {
    // The confirm screen shows this e-mail and sends the reset again to it.
    mModel.saveEmail(email)
    // The password field is cleared before the reset request is sent.
    mView.mPassword.setText("")
    mView.showProgress()
    mModel.blockUi()

    mDisposable.add(mModel.isForgotByEmail(email).subscribeOn(mRxSchedulers.io()).observeOn(
        mRxSchedulers.androidThread()).flatMap {
      // Progress and the UI block end as soon as a response arrives, and the server message is
      // shown through doError whether or not the reset succeeded.
      mView.hideProgress()
      mModel.unblockUi()
      val body = it.body()
      if (body != null) {
        doError(body.message)
        if (body.isSuccess) {
          Observable.just(true)
        }
        else {
          Observable.just(false)
        }
      }
      else {
        doError(it)
        Observable.just(false)
      }

    }.delay(DURATION_1000, TimeUnit.MILLISECONDS).subscribeOn(mRxSchedulers.io()).observeOn(
        mRxSchedulers.androidThread()).subscribe({ success ->
      if (success) {
        mModel.showConfirmScreen()
      }
    }, {
      mView.hideProgress()
      mModel.unblockUi()
      doError(it)
    }))
  }

  /******************************************************************************************************************
   *  Password validator
   ******************************************************************************************************************/
  private fun setPasswordTextListener(): Disposable {
    // Password changes are debounced by DURATION_1000 ms and skip(1) drops the current text that
    // RxTextView emits on subscribe; this path only enables or disables Next.
    return RxTextView.textChanges(mView.mPassword).debounce(DURATION_1000,
        TimeUnit.MILLISECONDS).subscribeOn(mRxSchedulers.androidThread()).observeOn(
        mRxSchedulers.androidThread()).toFlowable(BackpressureStrategy.LATEST).skip(
        1).subscribe { sequence ->
      val password = if (RawTextUtils.isEmpty(sequence)) {
        ""
      }
      else {
        sequence.toString()
      }
      checkValidPassword(false, password)
    }
  }

  /**
   * Clears the old error first. With isNeedError, result 1 is handled as empty, 2 as bad format,
   * and anything else counts as valid and starts the login; without it, only a non-empty check
   * drives the Next button.
   */
  private fun checkValidPassword(isNeedError: Boolean, password: String) {
    val isNotEmpty = !RawTextUtils.isEmpty(password)
    val isTrueFormat = ValidationUtility.validatePassword(password)


    resetTextInputLayoutError(mView.mTilPassword)

    if (isNeedError) {

      when (switchBoolean(isNotEmpty, isTrueFormat)) {
        1    -> {
          mView.mNext.setTextColor(getColor(R.color.colorTextDisabled))
          setTextInputLayoutError(mView.mTilPassword, getString(R.string.error_empty_password))
          mModel.passwordValid = false
        }
        2    -> {
          mView.mNext.setTextColor(getColor(R.color.colorTextDisabled))
          setTextInputLayoutError(mView.mTilPassword, getString(R.string.wrong_password_format))
          mModel.passwordValid = false
        }
        else -> {
          mView.mNext.setTextColor(getColor(R.color.textWhite))
          mModel.passwordValid = true
          loginByPassword()
        }
      }
    }
    else {
      if (isNotEmpty) {
        mView.mNext.setTextColor(getColor(R.color.textWhite))
        mView.mNext.isEnabled = true
      }
      else {
        mView.mNext.setTextColor(getColor(R.color.colorTextDisabled))
        mView.mNext.isEnabled = false
      }
    }
  }


  /******************************************************************************************************************
   *  Email validator
   ******************************************************************************************************************/
  private fun setEmailTextListener(): Disposable {
    // E-mail changes are debounced and skip the initial emission like the password field, but they
    // run the full check, so errors and emailValid update while typing.
    return RxTextView.textChanges(mView.mEmail).debounce(DURATION_1000,
        TimeUnit.MILLISECONDS).subscribeOn(mRxSchedulers.androidThread()).observeOn(
        mRxSchedulers.androidThread()).toFlowable(BackpressureStrategy.LATEST).skip(
        1).subscribe { sequence ->
      checkValidEmail(sequence)
    }
  }

  /**
   * Sets emailValid and the Next button together; the password listener writes the same button, so
   * whichever check ran last decides its state, and a valid e-mail enables Next even when the
   * password is empty.
   */
  private fun checkValidEmail(email: CharSequence) {
    val isNotEmpty = !RawTextUtils.isEmpty(email)
    val isTrueFormat = ValidationUtility.isValidEmail(email)

    resetTextInputLayoutError(mView.mTilEmail)

    // Result 1 shows the empty-field error, 2 the format error, and any other value counts as a
    // valid address.
    when (switchBoolean(isNotEmpty, isTrueFormat)) {
      1    -> {
        mModel.emailValid = false
        mView.mNext.isEnabled = false
        mView.mNext.setTextColor(getColor(R.color.colorTextDisabled))
        setTextInputLayoutError(mView.mTilEmail, getString(R.string.error_empty_email))
      }
      2    -> {
        mModel.emailValid = false
        mView.mNext.isEnabled = false
        mView.mNext.setTextColor(getColor(R.color.colorTextDisabled))
        setTextInputLayoutError(mView.mTilEmail, getString(R.string.error_validate_email))
      }
      else -> {
        mModel.emailValid = true
        mView.mNext.isEnabled = true
        mView.mNext.setTextColor(getColor(R.color.textWhite))
      }
    }
  }

  /******************************************************************************************************************
   *  Progress Dialog
   ******************************************************************************************************************/
  fun showProgress() {
    // Posting to the main looper lets any thread call this, and isShowing is read inside the
    // posted block so repeated calls show the dialog only once.
    Handler(Looper.getMainLooper()).post {
      if (!mStaticLoad.isShowing) {
        mStaticLoad.show()
      }
    }
  }

  fun hideProgress() {
    // Same main-looper post as showProgress; the dialog is dismissed only while it is showing, so
    // extra calls do nothing.
    Handler(Looper.getMainLooper()).post {
      if (mStaticLoad.isShowing) {
        mStaticLoad.dismiss()
      }
    }
  }
}
