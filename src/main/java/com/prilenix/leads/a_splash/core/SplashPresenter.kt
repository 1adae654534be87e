package com.prilenix.leads.a_splash.core

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model._app.ServiceAccountModel
import com.prilenix.leads._base_leadsy.retrofit.model.account.AccountDetails
import com.prilenix.leads._base_leadsy.retrofit.model.account.OnboardingStatusModel
import com.prilenix.leads._base_leadsy.retrofit.model.account.PermissionsModel
import com.prilenix.leads._base_leadsy.retrofit.model.account.Theme
import com.prilenix.leads._base_leadsy.retrofit.model.customer.CustomerDetails
import com.prilenix.leads._base_leadsy.retrofit.model.organization.assets.OrganizationsAsset
import com.prilenix.leads._base_leadsy.view.BasePresenter

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.IOException

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers

import timber.log.Timber

/**
 * Decides where the app starts. Without a stored refresh token the login screen opens. With one,
 * the session is refreshed and the account, theme, service account, permissions, feature toggles,
 * onboarding and subscriptions are loaded again, as after a login, before the main screen opens.
 */
class SplashPresenter(private val mView: SplashView, private val mModel: SplashModel, schedulers: RxSchedulers,
                      disposable: CompositeDisposable) : BasePresenter(schedulers, disposable, mView, mModel) {

  override fun init() {
    super.init()
    mView.initView()

    mDisposable.add(respondToClick())

    // The course deep link is handed on to the main screen by SplashActivity.showMainScreen.
    Timber.d("Splash: deep link %s", mModel.isIntentFromDeepLink())

    checkSession()
  }

  /**
   * btn_action opens the login screen, btn_check tries the server again.
   */
  private fun respondToClick(): Disposable {
    return mView.itemClicks().subscribeOn(mRxSchedulers.androidThread()).observeOn(mRxSchedulers.androidThread()).subscribe { id ->
      when (id) {
        R.id.btn_action -> mModel.showLoginScreen()
        R.id.btn_check  -> checkSession()
      }
    }
  }

  /******************************************************************************************************************
   *  Session
   ******************************************************************************************************************/
  private fun checkSession() {
    // No stored session: nothing to refresh.
    if (RawTextUtils.isEmpty(mModel.refreshTokenInstance)) {
      mModel.showLoginScreen()
      return
    }

    mView.showProgress()
    mDisposable.add(mModel.refreshToken().subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread()).subscribe({
      // A refused refresh (no body, or no tokens in it) ends the session.
      if (mModel.isTokenExist(it.body())) {
        getAccount()
      }
      else {
        mView.hideProgress()
        mModel.showLoginScreen()
      }
    }, {
      mView.hideProgress()
      if (it is IOException) {
        // The server cannot be reached: the description tells so and btn_check tries again.
        mView.prepareDescriptionStatus()
        mView.setLoginBtnVisibility(false)
      }
      else {
        doError(it)
        mModel.showLoginScreen()
      }
    }))
  }

  /**
   * Account, customer and organizations, then theme, then service account, then permissions,
   * feature toggles, onboarding and subscriptions (the order of LoginCheckPresenter).
   */
  private fun getAccount() {
    mDisposable.add(Observable.combineLatest(mModel.apiGetAccount(), mModel.apiGetCustomer(),
        mModel.getOrganizations()) { accountResponse, customerResponse, organizationsResponse ->
      val accountDetails: AccountDetails? = accountResponse.body()
      val customerDetails: CustomerDetails? = customerResponse.body()
      val organizationsAsset: OrganizationsAsset? = organizationsResponse.body()

      if (accountDetails != null && customerDetails != null && organizationsAsset != null) {
        mModel.initMultiOrganizationUser(organizationsAsset)
        // Username and email are copied from the customer onto the account before it is stored.
        accountDetails.setUserName(customerDetails.data?.content?.customer?.username)
        accountDetails.userEmail = customerDetails.data?.content?.customer?.email
        mModel.insertAccount(accountDetails)
      }
      else {
        false
      }
    }.take(1).flatMap { accountSaved ->
      if (accountSaved) {
        mModel.apiGetTheme().flatMap {
          val theme: Theme? = it.body()
          if (theme != null) mModel.insertTheme(theme)
          mModel.apiGetServiceAccount()
        }.map {
          val serviceAccountModel: ServiceAccountModel? = it.body()
          if (serviceAccountModel != null) mModel.insertServiceAccountID(serviceAccountModel.serviceAccountID)
          serviceAccountModel != null
        }
      }
      else {
        Observable.just(false)
      }
    }.subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread()).subscribe({
      if (it) {
        getPermissions {
          getFeatureToggle {
            mDisposable.add(mModel.isOnboardigComplited().subscribeOn(mRxSchedulers.io()).observeOn(
                mRxSchedulers.androidThread()).subscribe({
              updateOnboardingStatus(it)
              getSubscriptions()
            }, {
              // The subscription check runs whether or not the onboarding request succeeds.
              getSubscriptions()
            }))
          }
        }
      }
      else {
        // The stored session no longer gives an account: it is dropped and the user logs in again.
        mView.hideProgress()
        mModel.removeAll()
        mModel.showLoginScreen()
      }
    }, {
      mView.hideProgress()
      doError(it)
      mModel.showLoginScreen()
    }))
  }

  private fun getPermissions(completion: (Boolean) -> Unit) {
    mDisposable.add(mModel.doCheckPermissions().subscribeOn(mRxSchedulers.io()).observeOn(
        mRxSchedulers.androidThread()).subscribe({
      updatePermissions(it)
      completion.invoke(true)
    }, {
      completion.invoke(true)
    }))
  }

  private fun getFeatureToggle(completion: (Boolean) -> Unit) {
    mDisposable.add(mModel.getFeatureToggle().subscribeOn(mRxSchedulers.io()).observeOn(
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
   * The plans are read anew on every start; without them the session is not used.
   */
  private fun getSubscriptions() {
    val userID = mModel.getAccountEmailTimestampInstance()
    if (RawTextUtils.isEmpty(userID)) {
      mView.hideProgress()
      mModel.showLoginScreen()
      return
    }

    mDisposable.add(mModel.getUserSubscriptions(userID).subscribeOn(mRxSchedulers.io()).observeOn(
        mRxSchedulers.androidThread()).subscribe({
      mView.hideProgress()
      val body = it.body()
      if (body != null) {
        mModel.setNetworkingFreeUser(isSubscriptionAvailable("networking_nowsite_free", body))
        mModel.setMarketingFreeUser(isSubscriptionAvailable("marketing_nowsite_free", body))
        mModel.showMainScreen()
      }
      else {
        mModel.freeUserRemoveAll()
        doError("Subscriptions: Error... LnIn")
        mModel.showLoginScreen()
      }
    }, {
      mView.hideProgress()
      mModel.freeUserRemoveAll()
      doError("Subscriptions: Error... LnIn")
      mModel.showLoginScreen()
    }))
  }

  /******************************************************************************************************************
   * Helper's
   ******************************************************************************************************************/
  private fun updateOnboardingStatus(onboardingStatusModel: OnboardingStatusModel) {
    // A missing completion flag is stored as not completed.
    mModel.setOnboardigComplitedInstance(onboardingStatusModel.isCompleted ?: false)
  }

  private fun updatePermissions(permissionsModel: PermissionsModel?) {
    if (permissionsModel != null) {
      mModel.initPermissions(permissionsModel)
    }
    else {
      mModel.disablePermissions()
    }
  }
}
