/*
 * Supplies the data side of the splash flow. It wraps calls on the main Api and on the upline and
 * eastus clients taken from the holder into Observables the presenter subscribes to, and it reads
 * and stores credentials through BaseModel. Most requests send the stored account token prefixed
 * with "Bearer ". getTheme and getAccount pass it without the prefix, and refreshToken sends the
 * refresh token in a request body instead. It also forwards error display and navigation back to
 * SplashActivity and checks whether the launching intent is a deep link. Any method using
 * mContext!! or a nullable client throws when that value is null.
 */
package com.prilenix.leads.a_splash.core

import android.content.Context
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.UplineApi
import com.prilenix.leads._base_leadsy.retrofit.model._app.RefreshLDPResponse
import com.prilenix.leads._base_leadsy.retrofit.model._app.RefreshLoginRequest
import com.prilenix.leads._base_leadsy.retrofit.model._app.ServiceAccountModel
import com.prilenix.leads._base_leadsy.retrofit.model.account.AccountDetails
import com.prilenix.leads._base_leadsy.retrofit.model.account.FeatureToggleResponseItem
import com.prilenix.leads._base_leadsy.retrofit.model.account.OnboardingStatusModel
import com.prilenix.leads._base_leadsy.retrofit.model.account.PermissionsModel
import com.prilenix.leads._base_leadsy.retrofit.model.account.Theme
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing.ContactBillingModel
import com.prilenix.leads._base_leadsy.retrofit.model.customer.CustomerDetails
import com.prilenix.leads._base_leadsy.retrofit.model.organization.assets.OrganizationsAsset
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.a_splash.SplashActivity
import io.reactivex.Observable
import kom.raw.base_app.utilits.RawTextUtils
import retrofit2.Response
import java.util.ArrayList

class SplashModel(private val mContext: SplashActivity?,
                  private val mApi: Api,
                  rxSharedPreferences: RxSharedPreferences,
                  apiHolder: APIServiceHolder)
    : BaseModel(mContext, rxSharedPreferences) {

    /**
     * Both clients are fetched once at construction and may be null. Each call on them asserts
     * non-null and throws if one is missing.
     */
    private val mUplineApi: UplineApi? = apiHolder.apiUpline()
    private val mEastusApi: EastusApi? = apiHolder.apiEastus()

    override fun showErrorDialog(throwable: Throwable) {
        // Error display is delegated to the activity, so a model built with a null context throws
        // here.
        mContext!!.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext!!.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext!!.showErrorMessage(errorMessage)
    }

    /* метод для отображения экрана авторизации */
    fun showLoginScreen() {
        mContext!!.startLogin()
    }

    /* метод для отображения главного экрана приложения */
    fun showMainScreen() {
        mContext!!.showMainScreen()
    }

    /* получаем состояние переключателей функций */
    fun getFeatureToggle(): Observable<Response<ArrayList<FeatureToggleResponseItem>>> {
        // Each toggle name is sent as its own one-element list, in the order nav, contacts,
        // socialToLead, sales activity, followed by the account email timestamp.
        val nav = arrayListOf<String>(); nav.add("nav")
        val contacts = arrayListOf<String>(); contacts.add("nav-contacts")
        val socialToLead = arrayListOf<String>(); socialToLead.add("socialToLead")
        val salesActivity = arrayListOf<String>(); salesActivity.add("nav-sales-activity")
        return mUplineApi!!.getFeatureToggle("Bearer " + tokenAccountInstance, nav, contacts, socialToLead, salesActivity, getAccountEmailTimestampInstance())
    }

    /* запрос активных подписок пользователя */
    fun getUserSubscriptions(email: String?): Observable<Response<ArrayList<ContactBillingModel>>> {
        // Only subscriptions with status "active" are requested. A null email throws at the !!
        // before any request is made.
        val active = "active"
        return mUplineApi!!.getUserSubscriptions("Bearer $tokenAccountInstance", email!!, active)
    }

    /* вызов метода выполнения обновления токенов */
    fun refreshToken(): Observable<Response<RefreshLDPResponse>> {
        // Sends the stored refresh token in the request body and adds no Authorization header.
        return mUplineApi!!.getRefreshToken(RefreshLoginRequest(refreshTokenInstance))
    }

    /* вызов метода получения темы */
    fun apiGetTheme(): Observable<Response<Theme>> {
        // The theme is looked up by the stored team domain name, and the token is sent without the
        // "Bearer " prefix.
        val teamDomainName = accountTeamDomainName
        return mApi.getTheme(tokenAccountInstance, teamDomainName)
    }

    /* вызов метода получения информации об учётной записи */
    fun apiGetAccount(): Observable<Response<AccountDetails>> {
        return mApi.getAccount(tokenAccountInstance)
    }

    /* вызов метода получения информации о сервисном аккаунте */
    fun apiGetServiceAccount(): Observable<Response<ServiceAccountModel>> {
        val emailTimestamp = getAccountEmailTimestampInstance()
        // Goes to the eastus client, keyed by the account email timestamp.
        return mEastusApi!!.getServiceAccount("Bearer $tokenAccountInstance", emailTimestamp)
    }

    /* вызов метода получения список организаций */
    fun getOrganizations(): Observable<Response<OrganizationsAsset>> {
        return mUplineApi!!.getOrganizations("Bearer " + tokenAccountInstance)
    }

    /* вызов метода получения информации о клиенте */
    fun apiGetCustomer(): Observable<Response<CustomerDetails>>{
        return mUplineApi!!.getCustomer("Bearer $tokenAccountInstance")
    }

    /**
     * Exposes the activity as a plain Context; it is null if the model was built without one.
     */
    val context: Context?
        get() = mContext

    /* проверка успешности процедуры сохранения токенов полученных
    при переавторизации для дальнейших обращений к серверу */
    fun isTokenExist(body: RefreshLDPResponse?): Boolean {
        // Returns false when the activity or the response body is missing. Otherwise it returns
        // initToken's result, with any null token replaced by an empty string.
        return if (mContext != null && body != null) {

            initToken(body.getToken() ?: "", body.getRefreshToken() ?: "")
        } else {
            false
        }
    }

    fun insertAccount(accountDetails: AccountDetails): Boolean {
        // The result is always true, so initAccount's outcome is not reported through it.
        initAccount(accountDetails)
        return true
    }

    /* проверка наличия авторизации при помощи запроса на получение
    списка разрешений, выданных пользователю для него самого */
    fun doCheckPermissions(): Observable<PermissionsModel> {
        // The permissions response doubles as the authorization check. Request failures reach the
        // caller through the Observable's error path.
        return mUplineApi!!.getPermissions("Bearer $tokenAccountInstance", getAccountEmailTimestampInstance())
    }

    /* проверка прохождения онбординга */
    fun isOnboardigComplited(): Observable<OnboardingStatusModel> {
        return mUplineApi!!.getIsOnboardigComplited("Bearer " + tokenAccountInstance, getAccountEmailTimestampInstance())
    }

    /* сохранение ID сервисного аккаунта (пустая строка, если ID нет) */
    fun insertServiceAccountID(id: String?) {
        serviceAccountId = id ?: ""
    }

    /*  проверка на переход к приложению по deep link */
    fun isIntentFromDeepLink(): Boolean {
        var isIntentFromDeepLink = false

        val intent = mContext!!.intent
        // The intent must carry data; the inner null check repeats the same test on the local
        // copy.
        if (intent.data != null) {
            val query = intent.data
            if (query != null) {
                try {
                    /* проверяем данные на запрос пришедший из WebLink */
                    val dataString = query.toString()
                    isIntentFromDeepLink = !RawTextUtils.isEmpty(dataString) && dataString.contains("nowsite://open.team.course")
                } catch (ex: Throwable) {
                    /* при ошибке считаем, что переход не по deep link */
                }
            }
        }

        // Stays false unless data is present, toString succeeds and the marker is found.
        return isIntentFromDeepLink
    }

}
