/*
 * Connects the main screen's activity to the backend. UI requests such as dialogs, navigation and
 * image picking are forwarded to the MainActivity it holds. Network requests are built on two
 * Retrofit interfaces taken from the APIServiceHolder, and each one prefixes the inherited account
 * token with "Bearer " and returns the Observable without subscribing to it. Account, customer and
 * device values are read from inherited BaseModel properties at the moment each request is built.
 * The start page is chosen from the launching intent's notification extra or deep link.
 */
package com.prilenix.leads.c_main.core

import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.UplineApi
import com.prilenix.leads._base_leadsy.retrofit.model._app.DeviceDto
import com.prilenix.leads._base_leadsy.retrofit.model._app.OrgTokenIDPRequest
import com.prilenix.leads._base_leadsy.retrofit.model._app.OrgTokenIDPResponse
import com.prilenix.leads._base_leadsy.retrofit.model.account.FeatureToggleResponseItem
import com.prilenix.leads._base_leadsy.retrofit.model.account.OnboardingStatusModel
import com.prilenix.leads._base_leadsy.retrofit.model.account.PermissionsModel
import com.prilenix.leads._base_leadsy.retrofit.model.account.StatisticsNowSite
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavAIBusinessProfileRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavActivitiesResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavLiteBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.chat.eric_ai_chat.NewEricMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.eric_ai_chat.NewEricMessageResponseItem
import com.prilenix.leads._base_leadsy.retrofit.model.customer.Customer
import com.prilenix.leads._base_leadsy.retrofit.model.customer.CustomerRequest
import com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications._BaseInigoNotificationModel
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.c_main.MainActivity
import com.prilenix.leads.c_main.dagger.MainScope

import io.intercom.android.sdk.Company
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import io.intercom.android.sdk.push.IntercomPushClient
import io.reactivex.Observable

import java.util.Locale

import kom.raw.base_app.utilits.RawTextUtils

import retrofit2.Response

import timber.log.Timber

/**
 * mContext is nullable. Methods that use !! on it throw a NullPointerException when it is null,
 * while those using ?. silently do nothing.
 */
class MainModel(
    private val mContext: MainActivity?,
    private val mApi: Api,
    rxSharedPreferences: RxSharedPreferences?,
    apiHolder: APIServiceHolder
) : BaseModel(mContext as RxAppCompatActivity?, rxSharedPreferences) {
    /**
     * Both clients are nullable, and every call through them uses !!, so a null from the holder
     * only fails when a request is built, not at construction.
     */
    private val mUplineApi: UplineApi? = apiHolder.apiUpline()
    private val mEastusApi: EastusApi? = apiHolder.apiEastus()
    /**
     * These flags are only stored here; nothing in this class sets or reads them.
     */
    var isFragmentHomeExist = false
    var isFragmentSocialExist = false
    var isFragmentContactsExist = false
    var isFragmentTeamsExist = false

    /**
     * The three error callbacks override BaseModel and hand straight to the activity, throwing if
     * it is null.
     */
    override fun showErrorDialog(throwable: Throwable) {
        mContext!!.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext!!.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext!!.showErrorMessage(errorMessage)
    }

    /**
     * Starts from MainScope.DEFAULT_PAGE and may override it from the intent. The notification
     * extra takes precedence, so the intent data is never checked when the extra is present. The
     * chosen index is then passed to the inherited getFindPageByID.
     */
    val scenaPageFromIntent: Int
        get() {
            val intent = mContext!!.intent
            var pageFromType = MainScope.DEFAULT_PAGE
            if (intent != null) {
                if (intent.hasExtra(AppScope.NOTIFICATION_OBJECT)) {
                    val notification =
                        intent.getParcelableExtra<_BaseInigoNotificationModel?>(AppScope.NOTIFICATION_OBJECT)

                    // A missing notification or a null type leaves the default page in place.
                    val notificationType: Int? = notification?.notificationType?.type

                    // map the notification type to the page that should be opened
                    if (notificationType != null && notificationType == 9) pageFromType =
                        0
                    else if (notificationType != null && notificationType == 10) pageFromType =
                        3
                    else if ((notificationType != null && notificationType == 1) || (notificationType != null && notificationType == 2)) pageFromType =
                        2
                } else if (intent.data != null) {
                    // Any exception while reading the URI is swallowed, leaving the default page.
                    try {
                        val uri = intent.data
                        if (uri != null) {
                            val uriString = uri.toString()
                            // This is a substring match, so extra path or query text around the
                            // marker still selects page 3.
                            if (!RawTextUtils.isEmpty(uriString) && uriString.contains("nowsite://open.team.course")) pageFromType =
                                3
                        }
                    } catch (ignore: Throwable) {
                    }
                }
            }
            return getFindPageByID(pageFromType)
        }

    /**
     * Applies the same URI substring test as scenaPageFromIntent but ignores the notification
     * extra. It can therefore return true even when the page was chosen from a notification.
     */
    fun isIntentFromDeepLink(): Boolean {
        val intent = mContext!!.intent
        var isDeepLink = false
        if (intent.data != null) {
            val uri = intent.data
            if (uri != null) {
                try {
                    val uriString = uri.toString()
                    if (!RawTextUtils.isEmpty(uriString) && uriString.contains("nowsite://open.team.course")) isDeepLink =
                        true
                } catch (ignore: Throwable) {
                }
            }
        }
        return isDeepLink
    }

    /**
     * The activity itself serves as the listener; this throws if the activity is null.
     */
    fun getPermissionListener(): PermissionListener {
        return mContext!!
    }

    fun selectImageGallery() {
        mContext?.selectImageGallery()
    }

    fun showPermissionSettings(cameraPermission: Boolean, galleryPermission: Boolean) {
        mContext?.showPermissionSettings(cameraPermission, galleryPermission)
    }

    /**
     * Saved state is cleared through the inherited removeAll even when the activity is null.
     * finishAffinity then closes this activity and those below it in the task that share its
     * affinity.
     */
    fun logout() {
        removeAll()
        if (mContext != null) ActivityCompat.finishAffinity(mContext)
    }

    /**
     * Sends the organization ID with the current token. Storing the returned token response is
     * left to whoever subscribes.
     */
    fun doChangeOrganization(organizationID: String): Observable<Response<OrgTokenIDPResponse>> {
        val request = OrgTokenIDPRequest(organizationID)
        return mUplineApi!!.doChangeOrganization("Bearer " + tokenAccountInstance, request)
    }

    /**
     * Only the image comes from the argument. Names, phone, time zone, language and the time-zone
     * flag are read from inherited fields, and the saved customer ID is passed as its own
     * argument.
     */
    fun saveCustomer(imageBase64: String): Observable<Response<Customer>> {
        return mUplineApi!!.saveCustomer(
            "Bearer " + tokenAccountInstance,
            customerIDSavedPreference,
            CustomerRequest(
                customerFirstName,
                customerLastName,
                customerPhoneNumber,
                userTimeZone,
                userLanguage,
                imageBase64,
                customerTimeZoneEnabled
            )
        )
    }

    /**
     * Fills the device model from DeviceDto.deviceName only when none is stored, so later calls
     * reuse the saved value. A null token is sent as is, and the whole DTO, token included, is
     * written to the debug log.
     */
    fun initFireBaseRegistrationToken(tokenFireBase: String?): Observable<Response<Any>> {
        if (RawTextUtils.isEmpty(getDeviceModel())) {
            setDeviceModel(DeviceDto.deviceName)
        }
        val deviceDto = DeviceDto(getDeviceModel(), tokenFireBase)
        Timber.d("cloud: fcm: %s", deviceDto.toString())
        return mEastusApi!!.getInitFcm("Bearer " + tokenAccountInstance, deviceDto)
    }

    fun getContext(): Context? {
        return mContext
    }

    /**
     * Returns null instead of throwing when the activity is absent, unlike getIntent and
     * getApplication.
     */
    fun getSupportFragmentManager(): FragmentManager? {
        var fragmentManager: FragmentManager? = null
        if (mContext != null) fragmentManager = mContext.supportFragmentManager
        return fragmentManager
    }

    /**
     * Throws when the activity is null; registerIntercomPush depends on getApplication below.
     */
    fun getIntent(): Intent {
        return mContext!!.intent
    }

    fun getApplication(): Application {
        return mContext!!.application
    }

    /**
     * A null ID is replaced by an empty string before being stored.
     */
    fun saveChatNotificationId(notificationChatId: String?) {
        setNewOrgChatId(notificationChatId ?: "")
    }

    fun getNotificationChatId(): String? {
        return newOrgChatId
    }

    /**
     * True only when all four account values are non-empty. One missing value, for example an
     * empty team domain, makes it false.
     */
    val isUserExist: Boolean
        get() {
            val accountEmail: String? = accountEmailInstance
            val userNickName: String? = getUserNickName()
            val accountId: String? = accountId
            val teamDomainName: String? = accountTeamDomainName
            return !RawTextUtils.isEmpty(accountEmail) && !RawTextUtils.isEmpty(userNickName) && !RawTextUtils.isEmpty(
                accountId
            ) && !RawTextUtils.isEmpty(teamDomainName)
        }

    fun showChangeOrganization() {
        mContext!!.showChangeOrganization()
    }

    fun startNotificationMenu() {
        mContext!!.startNotificationMenu()
    }

    fun startAffiliate() {
        mContext!!.starAffiliate()
    }

    /**
     * True for an empty avatar or one containing "account-circle". For example, null gives true,
     * and any other non-empty URL gives false.
     */
    val isDefaultAvatar: Boolean
        get() {
            val avatar: String? = accountAvatar
            return (RawTextUtils.isEmpty(avatar)
                    || !RawTextUtils.isEmpty(avatar) && avatar!!.contains("account-circle"))
        }

    /**
     * Sends the inherited email timestamp with the token. The onboarding, nav-activities,
     * statistics and feature-toggle requests send the same value.
     */
    fun doCheckPermissions(): Observable<PermissionsModel> {
        return mUplineApi!!.getPermissions(
            "Bearer " + tokenAccountInstance,
            accountEmailTimestampInstance
        )
    }

    /**
     * Sends the stored statistic list tagged with AppScope.STATISTICS_ID; nothing here clears the
     * list afterwards.
     */
    fun doSendStatistics(): Observable<Response<Void>> {
        val statistics = statisticList
        val statisticsNowSite: StatisticsNowSite = StatisticsNowSite(
            accountEmailTimestampInstance,
            AppScope.STATISTICS_ID, statistics
        )
        return mEastusApi!!.sendStatistics("Bearer " + tokenAccountInstance, statisticsNowSite)
    }

    /**
     * The request body is fixed: one location "Initial" and one page "WorreMessageEvent", with 1
     * as the third argument.
     */
    fun getNewEricMessage(): Observable<Response<ArrayList<NewEricMessageResponseItem>>> {
        val location = ArrayList<String>()
        location.add("Initial")
        val page = ArrayList<String>()
        page.add("WorreMessageEvent")
        val request = NewEricMessageRequest(location, page)
        return mEastusApi!!.newEricMessage("Bearer " + tokenAccountInstance, request, 1)
    }

    /**
     * Every argument except the token is a constant, so each call sends an identical request.
     */
    fun getProfiles(): Observable<Response<ArrayList<NavLiteBusinessProfile>>> {
        val request = NavAIBusinessProfileRequest(false)
        return mEastusApi!!.getProfiles("Bearer " + tokenAccountInstance, 0, 1000, true, request)
    }

    /**
     * This getter builds a new Observable on each access, so reading it twice and subscribing to
     * both sends two requests. The same applies to navActivities.
     */
    val isOnboardingComplited: Observable<OnboardingStatusModel>
        get() = mUplineApi!!.getIsOnboardigComplited(
            "Bearer " + tokenAccountInstance,
            accountEmailTimestampInstance
        )

    val navActivities: Observable<Response<NavActivitiesResponse>>
        get() = mEastusApi!!.getNavActivities(
            "Bearer " + tokenAccountInstance,
            accountEmailTimestampInstance
        )

    fun showWebView() {
        mContext?.showWebView(SingletonContext.getString(R.string.privacy_policy_url))
    }

    /**
     * The user ID sent is the saved customer ID, not an email; a null becomes an empty ID.
     */
    fun registerIntercomUser() {
        val email: String? = customerIDSavedPreference
        Intercom.client().registerIdentifiedUser(Registration.create().withUserId(email ?: ""))
        Timber.d(
            "register or update MainModel Intercom fcm registerIntercomUser +++++++++++++ 2 email: %s",
            email ?: ""
        )
    }

    /**
     * Sends email, full name and customer ID, with the team domain name and organization ID
     * wrapped as a company. The device's current language is sent as the language override.
     */
    fun updateIntercomUser() {
        val email: String? = accountEmailInstance
        val userName: String? = accountUserFullName
        val userId: String? = customerIDSavedPreference
        val orgName: String? = accountTeamDomainName
        val orgId: String? = organizationId
        val company = Company.Builder().withName(orgName).withCompanyId(orgId).build()
        val attributes =
            UserAttributes.Builder().withUserId(userId).withName(userName).withEmail(email)
                .withCompany(company).withLanguageOverride(Locale.getDefault().language).build()
        Intercom.client().updateUser(attributes)
    }

    /**
     * Passes the push token to Intercom with the application from getApplication, so this throws
     * when the activity is null. The token is also written to the Timber log.
     */
    fun registerIntercomPush(token: String) {
        IntercomPushClient().sendTokenToIntercom(getApplication(), token)
        Intercom.client().handlePushMessage()
        Timber.d("register or update MainModel Intercom fcm registerIntercomPush +++++++++++++ 4  token: $token")
    }

    fun setCurrentSelectedPage(currentPage: Int) {
        mCurrentSelectedPage = currentPage
    }

    fun getPreviouslySelectedPage(): Int {
        return mCurrentSelectedPage
    }

    /**
     * Each toggle name goes in its own one-item list, one list per parameter of getFeatureToggle.
     */
    fun getFeatureToggle(): Observable<Response<ArrayList<FeatureToggleResponseItem>>> {
        val toggleNames = ArrayList<String>()
        toggleNames.add("nav")
        val toggleNamesStudio = ArrayList<String>()
        toggleNamesStudio.add("nav-contacts")
        val toggleNamesWizard = ArrayList<String>()
        toggleNamesWizard.add("socialToLead")
        val toggleNamesActivities = ArrayList<String>()
        toggleNamesActivities.add("nav-sales-activity")
        return mUplineApi!!.getFeatureToggle(
            "Bearer " + tokenAccountInstance,
            toggleNames,
            toggleNamesStudio,
            toggleNamesWizard,
            toggleNamesActivities,
            accountEmailTimestampInstance
        )
    }

    /**
     * Starts at -1, which getPreviouslySelectedPage returns until setCurrentSelectedPage is first
     * called.
     */
    private var mCurrentSelectedPage = -1

    /**
     * Both overloads go through the activity's showSocialAI and do nothing when the activity is
     * null; the second also forwards an image URL.
     */
    fun startSocialAiActivity(
        actionSurprise: Boolean,
        selectedActionType: Int,
        isQuickPost: Boolean
    ) {
        mContext?.showSocialAI(actionSurprise, selectedActionType, isQuickPost)
    }

    fun startSocialAiActivity(
        actionSurprise: Boolean,
        selectedActionType: Int,
        isQuickPost: Boolean,
        shareSocialImageUrl: String
    ) {
        mContext?.showSocialAI(
            actionSurprise,
            selectedActionType,
            isQuickPost,
            shareSocialImageUrl
        )
    }

    /**
     * A null URL is passed on as an empty string.
     */
    fun gotoSocial2Lead(shareSocialImageUrl: String?) {
        mContext?.gotoSocial2Lead(shareSocialImageUrl ?: "")
    }

    fun showHelpMeReply(shareSocialImageUrl: String) {
        mContext?.showHelpMeReply(shareSocialImageUrl)
    }

    /**
     * The remaining navigation helpers add no logic of their own and do nothing when the activity
     * is null.
     */
    fun startSalesAiActivity() {
        mContext?.showSalesAI()
    }

    fun showInputModeReminder() {
        mContext?.showInputModeReminder()
    }

    fun showNavActivity() {
        mContext?.showNavActivity()
    }

    fun showNavActivitiesActivity() {
        mContext?.showNavActivitiesActivity()
    }
}
