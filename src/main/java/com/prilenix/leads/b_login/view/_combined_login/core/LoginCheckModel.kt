/*
 * LoginCheckModel is the data and navigation layer behind the combined login screen. It builds
 * RxJava Observables of Retrofit calls: login, organizations, feature toggles, permissions,
 * onboarding status, theme, subscriptions, customer and service account, most of them through
 * mUplineApi with a "Bearer " prefixed token. It also writes results into account state it
 * inherits from BaseModel, such as email, domain, ids and logos. UI actions and error dialogs are
 * forwarded to the owning LoginCheckFragment. The token, email and domain are read only when a
 * call is made, so whatever sets them must run before the calls that use them.
 */
package com.prilenix.leads.b_login.view._combined_login.core

import android.content.Context

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.UplineApi
import com.prilenix.leads._base_leadsy.retrofit.model._app.ForgotLoginRequest
import com.prilenix.leads._base_leadsy.retrofit.model._app.ForgotLoginResponse
import com.prilenix.leads._base_leadsy.retrofit.model._app.LoginIDPResponse
import com.prilenix.leads._base_leadsy.retrofit.model._app.LoginRequest
import com.prilenix.leads._base_leadsy.retrofit.model._app.ServiceAccountModel
import com.prilenix.leads._base_leadsy.retrofit.model.account.AccountDetails
import com.prilenix.leads._base_leadsy.retrofit.model.account.FeatureToggleResponseItem
import com.prilenix.leads._base_leadsy.retrofit.model.account.OnboardingStatusModel
import com.prilenix.leads._base_leadsy.retrofit.model.account.PermissionsModel
import com.prilenix.leads._base_leadsy.retrofit.model.account.Theme
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing.ContactBillingModel
import com.prilenix.leads._base_leadsy.retrofit.model.customer.CustomerDetails
import com.prilenix.leads._base_leadsy.retrofit.model.organization.OrganizationTeamContentID
import com.prilenix.leads._base_leadsy.retrofit.model.organization.assets.OrganizationsAsset
import com.prilenix.leads._base_leadsy.service.analytics.FireBaseAnalyticsModel
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.b_login.view._combined_login.LoginCheckFragment

import io.reactivex.Observable

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import retrofit2.Response

import timber.log.Timber

/**
 * The cast of the fragment's activity runs at construction, so the fragment must already be
 * attached to an RxAppCompatActivity; a null or different activity makes the constructor throw.
 */
class LoginCheckModel(
        private val mContext: LoginCheckFragment,
        private val mApi: Api,
        rxSharedPreferences: RxSharedPreferences,
        apiHolder: APIServiceHolder
) : BaseModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences)  {

    /**
     * All three error overrides delegate directly to the fragment, which decides how errors are
     * shown.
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

    /**
     * Both APIs are nullable, but every method that uses them dereferences with !!, so a null from
     * the holder only fails when such a method is called.
     */
    private val mUplineApi: UplineApi? = apiHolder.apiUpline()
    private val mEastusApi: EastusApi? = apiHolder.apiEastus()

    fun getContext(): Context? {
        return mContext.context
    }

    /**
     * Set only through saveLocalPassword. emailValid and passwordValid are plain public flags that
     * nothing in this class reads.
     */
    var password: String? = null
        private set
    var emailValid = false
    var passwordValid = false

    fun getOrganization(): Observable<Response<OrganizationTeamContentID>> {
        return mUplineApi!!.getOrganization("Bearer " + tokenAccountInstance)
    }

    fun getOrganizations(): Observable<Response<OrganizationsAsset>> {
        return mUplineApi!!.getOrganizations("Bearer " + tokenAccountInstance)
    }

    fun isForgotByEmail(email: String?): Observable<Response<ForgotLoginResponse>> {
        return mUplineApi!!.isForgotByEmail(ForgotLoginRequest(email))
    }

    /**
     * The username comes from the stored accountEmailInstance, not from a parameter, so saveEmail
     * must be called first or the login is sent with whatever email was stored before.
     */
    fun isPasswordValid(password: String?): Observable<Response<LoginIDPResponse>> {
        val loginRequest = LoginRequest()
        loginRequest.setUsername(accountEmailInstance)
        loginRequest.setPassword(password)
        return mUplineApi!!.postLogin(loginRequest)
    }

    /**
     * Each read builds new single-key lists and a new Observable, so nothing is cached between
     * reads.
     */
    val featureToggle: Observable<Response<ArrayList<FeatureToggleResponseItem>>>
        get() {
            val navList = ArrayList<String>()
            navList.add("nav")
            val toggleList = ArrayList<String>()
            toggleList.add("nav-contacts")
            val contactList = ArrayList<String>()
            contactList.add("socialToLead")
            val activitiesList = ArrayList<String>()
            activitiesList.add("nav-sales-activity")
            return mUplineApi!!.getFeatureToggle("Bearer " + tokenAccountInstance, navList, toggleList, contactList, activitiesList, accountEmailTimestampInstance)
        }

    /**
     * This call goes through mApi and passes the raw token without the "Bearer " prefix, and the
     * domain set by insertDomain is used as the url.
     */
    fun apiGetTheme(): Observable<Response<Theme>> {
        val url = accountTeamDomainName
        return mApi.getTheme(tokenAccountInstance, url)
    }

    fun doCheckPermissions(): Observable<PermissionsModel> {
        return mUplineApi!!.getPermissions("Bearer " + tokenAccountInstance, accountEmailTimestampInstance)
    }

    fun isOnboardigComplited(): Observable<OnboardingStatusModel> {
        return mUplineApi!!.getIsOnboardigComplited("Bearer " + tokenAccountInstance, accountEmailTimestampInstance)
    }

    /**
     * initAccount runs inside flatMap, so it happens when the result is subscribed to, not when
     * this method is called.
     */
    fun insertAccount(account: AccountDetails): Observable<Boolean> {
        return Observable.just(account)
                .flatMap { accountDetails: AccountDetails? ->
                    initAccount(accountDetails!!)

                    // emits only while the fragment is still attached
                    when (mContext.context) {
                        null -> Observable.empty()
                        else -> Observable.just(true)
                    }
                }
    }

    /**
     * Returns false when the fragment has no activity or the body is null; otherwise it returns
     * whatever initToken returns, with null tokens passed as empty strings.
     */
    fun isTokenExist(body: LoginIDPResponse?): Boolean {
        return when {
            mContext.activity == null -> false
            else -> {
                when (body) {
                    null -> false
                    else -> {
                        val token = body.getToken()
                        val refreshToken = body.getRefreshToken()
                        initToken(token ?: "", refreshToken ?: "")
                    }
                }
            }
        }
    }

    /**
     * Falls back to an empty string when no email has been saved.
     */
    val currentEmail: String
        get() = accountEmailInstance ?: ""

    /**
     * Uses the device's default locale with literal "Date:" and "Time:" prefixes, and logs the
     * result at error level on every read.
     */
    val currentTimeString: String
        get() {
            val date = Calendar.getInstance()
            val sdf = SimpleDateFormat("'Date:' yyyy, MM dd 'Time: 'HH:mm", Locale.getDefault())
            val currentDateTimeString = sdf.format(date.time)
            Timber.e("Event time: %s", currentDateTimeString)
            return currentDateTimeString
        }

    fun showConfirmScreen() {
        mContext.showConfirmScreen()
    }

    /**
     * A null email throws here because of !!, and only subscriptions with status "active" are
     * requested.
     */
    fun getUserSubscriptions(email: String?): Observable<Response<ArrayList<ContactBillingModel>>> {
        val authToken = "Bearer " + tokenAccountInstance
        return mUplineApi!!.getUserSubscriptions(authToken, email!!, "active")
    }

    fun apiGetAccount(): Observable<Response<AccountDetails>> {
        return mApi.getAccount(tokenAccountInstance)
    }

    fun apiGetCustomer(): Observable<Response<CustomerDetails>> {
        return mUplineApi!!.getCustomer("Bearer " + tokenAccountInstance)
    }

    /**
     * Unlike the other token calls, this one goes to the Eastus API, together with the timestamped
     * email.
     */
    fun apiGetServiceAccount(): Observable<Response<ServiceAccountModel>> {
        val tokenEmail = accountEmailTimestampInstance
        return mEastusApi!!.getServiceAccount("Bearer " + tokenAccountInstance, tokenEmail)
    }

    /**
     * Logs under the fixed event name "login_event", and does nothing when the host activity is
     * not a BaseActivity.
     */
    fun initFirebaseAnalytics(vararg paramModels: FireBaseAnalyticsModel) {
        if (mContext.activity != null && mContext.activity is BaseActivity) {
            val baseActivity = mContext.activity as BaseActivity
            baseActivity.initFirebaseAnalytics("login_event", *paramModels)
        }
    }


    /**
     * The stored email is what isPasswordValid sends and what currentEmail returns.
     */
    fun saveEmail(email: String?) {
        accountEmailInstance = email
    }

    fun saveLocalPassword(password: String?) {
        this.password = password
    }

    fun showWebView(url: String?) {
        mContext.showWebView(url)
    }

    fun showMainScreen() {
        mContext.showMainScreen()
    }

    fun showSplashScreen() {
        mContext.showSplashScreen()
    }

    fun insertOrganizationID(id: String?) {
        organizationId = id
    }

    fun isAccountReseller(isReseller: Boolean) {
        isResellerInstance = isReseller
    }

    /**
     * A null domain is stored as an empty string, which then matches no asset domain in
     * insertAssets unless an item has an empty domain.
     */
    fun insertDomain(domain: String?) {
        accountTeamDomainName = domain ?: ""
    }

    fun insertAccountID(accountID: String?) {
        accountId = accountID ?: ""
    }

    fun insertServiceAccountID(sserviceAccountId: String?) {
        serviceAccountId = sserviceAccountId
    }

    /**
     * Every item whose domain equals accountTeamDomainName overwrites viewDomainName, so with two
     * matching items the last one wins. The logos are updated only when that item has assets, so a
     * match without assets changes the name but keeps the previous logos.
     */
    fun insertAssets(assets: OrganizationsAsset) {
        val content = assets.data?.content
        if (content != null && content.size > 0) {
            for (item in content) {
                val domainName = accountTeamDomainName
                if (item.domain == domainName) {
                    val asset = item.assets
                    viewDomainName = item.name
                    if (asset != null) {
                        logo = asset.crmLoginLogo
                        orgLogo = asset.shortLogo
                    }
                }
            }
        }
    }
}
