/*
 * Drives the main screen's lifecycle and navigation. On init it chooses a loading mode from the
 * launch intent (shared contact or deep link), registers the push token, builds the pager from
 * notification and deep-link extras, and starts repeating polls for Eric messages, statistics,
 * permissions and nav activity counts. Throttled click streams from the view are routed to model
 * navigation or to local flows such as organization change and avatar upload. Most Rx work goes
 * into the inherited mDisposable, but a few subscriptions are held in fields and disposed in
 * onDestroy. Results are kept in mModel fields that later handlers read, and every path that shows
 * a progress dialog or calls blockUi must undo it.
 */
package com.prilenix.leads.c_main.core

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.SendUpdateViewEvent
import com.prilenix.leads._base_leadsy.eventbus.ai.WorreMessageEvent
import com.prilenix.leads._base_leadsy.eventbus.app.UpdateAccountAvatar
import com.prilenix.leads._base_leadsy.eventbus.contact.OpenContactEvent
import com.prilenix.leads._base_leadsy.eventbus.nowwhat.OpenSocialAITypeEvent
import com.prilenix.leads._base_leadsy.eventbus.team.GoToTeamScreen
import com.prilenix.leads._base_leadsy.retrofit.model.account.OnboardingStatusModel
import com.prilenix.leads._base_leadsy.retrofit.model.account.PermissionsModel
import com.prilenix.leads._base_leadsy.retrofit.model.organization.assets.ContentItem
import com.prilenix.leads._base_leadsy.retrofit.model.share.SocialShareObject
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CourseRoute
import com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications.ContactEnrichedNotification
import com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications.EricNewMessageNotification
import com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications.NewLeaderMessageNotification
import com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications.OpenContactNotification
import com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications._BaseInigoNotificationModel
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.UploadPresenter
import com.prilenix.leads.c_main.MainActivity
import com.prilenix.leads.c_main.list.MainTabModel

import io.intercom.android.sdk.Intercom
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.image_cropper.utilitys.FileUtility

import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

import timber.log.Timber

class MainPresenter(
    private val mView: MainView,
    val mModel: MainModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : UploadPresenter(schedulers, disposable, mView, mModel), UpdateViewListener {

    /**
     * Computed once in init from the share-contact extra. It picks the startup progress mode and
     * which delayed-progress helper menuToClick uses.
     */
    private var isShareContactIdExist: Boolean = false
    /**
     * Holds only the most recent statistics upload. Each trigger tick overwrites it, so onDestroy
     * can reach just the request still in flight.
     */
    private var mDisposableStatistics: Disposable? = null
    /**
     * Reassigned on every Eric poll tick, so it always refers to the latest request rather than to
     * all of them.
     */
    private var mDisposableEric: Disposable? = null
    private var mDisposableUpdatePermissions: Disposable? = null
    private var mDisposableUpdateBusinessProfile: Disposable? = null
    /**
     * Full-screen dialog shown with an auto-dismiss during shared-contact or deep-link startup. It
     * is built at construction, so mModel.activity must already be set and usable as a Context.
     */
    private var mStaticLoad = createFullScreenStaticProgressDialog(mModel.activity as Context, "")
    /**
     * Blocking dialog for organization change and avatar upload. showProgress and hideProgress
     * check isShowing, so repeated calls do not stack or fail.
     */
    private var mProgressDialog = createProgressDialog(mModel.activity as Context)
    /**
     * Shown while a tab's fragment is created for the first time and dismissed after a fixed delay
     * by the delayed-progress helpers.
     */
    private var mFragmentProgressDialog = createProgressDialog(mModel.activity as Context, "")

    fun onActivityResult(requestCode: Int, data: Intent?) {

        // Only request code 122 is handled here. Any other result is ignored, and
        // doChangeOrganization handles a null or incomplete Intent itself.
        if(requestCode == 122) {
            doChangeOrganization(data)
        }

    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Must be set before the click subscriptions below, because menuToClick reads it on every
        // tab change.
        isShareContactIdExist = !RawTextUtils.isEmpty(getShareContactId())

        // The two startup modes do not combine. A share-contact launch always takes the share
        // path, even if the intent also looks like a deep link.
        if(isShareContactIdExist) {
            initShareProgressView()
        }else {
            initDeepLinkProgressView()
        }

        // If no registration is recorded yet, the token is fetched or reused and sent to the
        // backend. Otherwise only Intercom is refreshed with the saved token.
        if(!mModel.isNotificationRegistered)
            initFirebaseMessaging(mModel.firebaseTokenSavedPreference)
        else
            initIntercomNotification(mModel.firebaseTokenSavedPreference)

        // The view must be bound before itemClicks and menuItemClicks are subscribed, and before
        // initViewPager is called from initNotificationData.
        mView.initView(this)
        respondToClick()
        menuToClick()
        initNotificationData()
        initCheckPermissionsTrigger()
        initNavActivitiesTrigger()
        initStatisticsTrigger()
        initEricTrigger()

        // Records the initial page. The statistics trigger, which starts immediately, will upload
        // it on its first tick if the list is not empty.
        mModel.addStatisticList("Home")
    }

    private fun navActivities() {
        // Fetches the global sales-activity count on io and applies it on the main thread. Errors
        // are swallowed, so the badge keeps its last value.
        mDisposable.add(mModel.navActivities.subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                if (it.body() != null){
                    // A missing count becomes 0. The view badge and the model instance are set
                    // together so they stay equal.
                    val navActivitySize = it.body()!!.globalTotalNumberOfSalesActivities ?: 0
                    mView.setNavActivitiesSize(navActivitySize)
                    mModel.setNavActivitySizeInstance(navActivitySize)
                } else {
                    mView.setNavActivitiesSize(0)
                    mModel.setNavActivitySizeInstance(0)
                }
            }, {}))
    }

    private fun initDeepLinkProgressView() {
        // Runs only for deep-link launches. The model's completion flag is cleared now and set
        // back to true later by a timer, not by any result.
        if(mModel.isIntentFromDeepLink()) {
            mModel.setDeepLinkLogicComplete(false)
            // The static dialog dismisses itself after DURATION_5000. The container is revealed
            // after the same delay, and the logic flag flips later, after DURATION_8000.
            showProgressDialogAutoDismiss(mStaticLoad, AppScope.DURATION_5000)

            mDisposable.add(Observable.just(true)
                .delay(AppScope.DURATION_8000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread()).observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    mModel.setDeepLinkLogicComplete(true)
                })

            // The content stays hidden until the delayed showContainer below runs, so pages load
            // behind the full-screen dialog.
            mView.hideContainer()
            mDisposable.add(Observable.just(true)
                .delay(AppScope.DURATION_5000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread()).observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    mView.showContainer()
                })
        }
    }

    private fun initShareProgressView() {
        Timber.d("initShareProgressView 1")
        // Same timing as the deep-link path, but it runs without any intent check, because init
        // already confirmed a share contact id exists.
        mModel.setDeepLinkLogicComplete(false)
        showProgressDialogAutoDismiss(mStaticLoad, AppScope.DURATION_5000)

        mDisposable.add(Observable.just(true)
            .delay(AppScope.DURATION_8000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread()).observeOn(mRxSchedulers.androidThread())
            .subscribe {
                mModel.setDeepLinkLogicComplete(true)
                Timber.d("initShareProgressView 1")
            })

        mView.hideContainer()
        mDisposable.add(Observable.just(true)
            .delay(AppScope.DURATION_5000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread()).observeOn(mRxSchedulers.androidThread())
            .subscribe {
                mView.showContainer()
                Timber.d("initShareProgressView 1")
            })
    }

    override fun onDestroy() {
        // Base cleanup runs first. Then each separately held subscription is disposed if it has
        // not finished, since these are not in mDisposable.
        super.onDestroy()
        mDisposableEric?.apply {
            if(!isDisposed) dispose()
        }

        mDisposableStatistics?.apply {
            if(!isDisposed) dispose()
        }

        mDisposableUpdatePermissions?.apply {
            if(!isDisposed) dispose()
        }

        mDisposableUpdateBusinessProfile?.apply {
            if(!isDisposed) dispose()
        }
    }

    private fun respondToClick() {
        // throttleFirst lets only the first click in each DURATION_1000 window through. A double
        // tap on a menu entry therefore starts one action.
        mDisposable.add(mView.itemClicks()
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread()).observeOn(mRxSchedulers.androidThread())
            .subscribe({
                when(it) {
                    R.id.iv_menuClose,
                    R.id.v_transparent -> mView.setInitialStateMenu()
                    R.id.tv_firstAction -> mModel.startSocialAiActivity(true, -2, false)
                    R.id.tv_secondAction -> mModel.startSocialAiActivity(false, -2, true)
                    R.id.tv_thirdAction -> mModel.startSocialAiActivity(false, -2, false)
                    R.id.tv_fourthAction -> mModel.startSalesAiActivity()
                    R.id.iv_changeAvatar -> initLocalGallery()
                    R.id.ll_affiliate -> mModel.startAffiliate()
                    R.id.ll_notification -> {
                        mModel.addStatisticList("Notifications")
                        mModel.startNotificationMenu()
                    }
                    R.id.tv_organizationAction -> mModel.showChangeOrganization()
                    R.id.tv_privacyPolicy -> {
                        mModel.showWebView()
                        mModel.addStatisticList("Privacy Policy")
                    }
                    R.id.tv_helpAndSupport -> {
                        mModel.addStatisticList("Help Chat")
                        // Opens the Intercom messenger directly after the statistic is recorded.
                        // The Intercom user is registered in initIntercomNotification only when a
                        // user exists.
                        Intercom.client().displayMessenger()
                    }
                    R.id.iv_closeDrawer -> doCloseDrawerAction()
                    R.id.tv_signOut -> mModel.logout()
                    R.id.tv_refresh -> {
                        // Refresh is skipped with no context. Otherwise refreshData is stamped
                        // with the current time, formatted as year.month.day plus a 12-hour clock
                        // and marker, and then the model's data is cleared.
                        if(mModel.getContext() != null) {
                            val date = DateTime(Calendar.getInstance().time)
                            mModel.refreshData = SingletonContext.getStringData(
                                mModel.getContext()!!, date, "yyyy.MM.dd h:mm a"
                            )
                            mModel.removeData()
                        }
                    }
                    R.id.iv_nav_action -> {
                        // The completion runs after getActiveBusinessProfiles has stored a single
                        // profile id, so the check inside sees the updated selection. With exactly
                        // one session and profile id 42, the id becomes 42 and showNavActivity
                        // opens. With two sessions and no prior selection,
                        // showNavActivitiesActivity opens.
                        getActiveBusinessProfiles { isUserDataCollected, isUserDataFound, isUserHasOnlySingleBusinessProfile ->
                            if (mModel.navSelectedBusinessProfileIDInstance != -1)
                            {
                                mModel.showNavActivity()
                            } else {
                                // Only the second flag, data found, is used here. The failure and
                                // single-profile flags are ignored, so a failed fetch with no
                                // selection also ends in showNavActivity.
                                if (isUserDataFound){
                                    mModel.showNavActivitiesActivity()
                                } else {
                                    mModel.showNavActivity()
                                }
                            }
                        }
                    }
                }
            }, { error ->
                doError(error)
            }))
    }

    /**
     * Calls completion(failed, found, single). A null body or an error gives (true, false, false).
     * Zero sessions give (false, false, false), one session gives (false, true, true), and more
     * than one gives (false, true, false).
     */
    private fun getActiveBusinessProfiles(
        completion: (Boolean, Boolean, Boolean) -> Unit
    ) {

        mDisposable.add(mModel.navActivities.subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({

                if(it.body() != null) {

                    val countSessionData = it.body()!!.sessionData?.size ?: 0

                    if (countSessionData == 1) {
                        // With exactly one session, its business profile id becomes the selected
                        // one. A missing profile or id stores -1, which the caller treats as
                        // nothing selected.
                        val businessID = it.body()!!.sessionData?.get(0)?.businessProfile?.id ?: -1
                        mModel.setNavSelectedBusinessProfileIDInstance(businessID)

                        completion.invoke(false,true, true)
                    } else if (countSessionData > 1){
                        completion.invoke(false,true, false)
                    } else {
                        completion.invoke(false,false, false)
                    }

                } else {

                    completion.invoke(true,false, false)

                }
            }, {

                completion.invoke(true,false, false)

                // The error is reported after the completion, so the caller's navigation still
                // runs on failure.
                doError(it)
            }))
    }

    private fun menuToClick() {
        // Tab taps are throttled to one per DURATION_500. Tabs 0, 2 and 3 record the Home,
        // Contacts and Teams statistics, and tab 1 records none.
        mDisposable.add(mView.menuItemClicks()
            .throttleFirst(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread()).observeOn(mRxSchedulers.androidThread())
            .subscribe({ item ->
                when(item.tabID) {
                    0 ->  mModel.addStatisticList("Home")
                    2 ->  mModel.addStatisticList("Contacts")
                    3 ->  mModel.addStatisticList("Teams")
                }

                // When the tab's fragment does not exist yet, a progress dialog is shown and
                // updateMenu waits DURATION_1500, so the dialog covers fragment creation.
                if(isNeedShowPageLoader(item)) {
                    if(isShareContactIdExist)
                        showStaticDelayedProgress()
                    else
                        showDelayedProgress()

                    mDisposable.add(Observable.just(true)
                        .delay(AppScope.DURATION_1500, TimeUnit.MILLISECONDS)
                        .subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread())
                        .subscribe({
                            mView.updateMenu(item)
                        },{}))
                } else {
                    mView.updateMenu(item)
                }
            }, { error -> doError(error) }))
    }

    /**
     * Maps tab ids 0 to 3 to the model's home, social, contacts and teams fragment flags. Any
     * other id never shows the loader.
     */
    private fun isNeedShowPageLoader(item: MainTabModel): Boolean {
        return when(item.tabID) {
            0 -> {
                !mModel.isFragmentHomeExist
            }
            1 -> {
                !mModel.isFragmentSocialExist
            }
            2 -> {
                !mModel.isFragmentContactsExist
            }
            3 -> {
                !mModel.isFragmentTeamsExist
            }
            else -> {
                false
            }
        }
    }

    private fun showDelayedProgress() {
        // The dialog is shown in flatMap, on the main thread after observeOn, and dismissed after
        // DURATION_2000, again on the main thread. The isShowing checks make overlapping calls
        // harmless.
        mDisposable.add(Observable.just(true)
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .flatMap {
                if(!mFragmentProgressDialog.isShowing) {
                    mFragmentProgressDialog.show()
                }
                Observable.just(it)
            }
            .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread())
            .subscribe({
                if(mFragmentProgressDialog.isShowing) {
                    mFragmentProgressDialog.dismiss()
                }
            },{}))
    }

    private fun showStaticDelayedProgress() {
        // Same sequence and the same mFragmentProgressDialog as showDelayedProgress. Only the
        // caller differs, chosen by isShareContactIdExist.
        mDisposable.add(Observable.just(true)
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .flatMap {
                if(!mFragmentProgressDialog.isShowing) {
                    mFragmentProgressDialog.show()
                }
                Observable.just(it)
            }
            .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread())
            .subscribe({
                if(mFragmentProgressDialog.isShowing) {
                    mFragmentProgressDialog.dismiss()
                }
            },{}))
    }

    private fun initEricTrigger() {
        // The first poll runs at once, then every 60000 ms (one minute). With no scheduler given,
        // interval emits on RxJava's computation scheduler, so getEricNewMessage is invoked from
        // there.
        mDisposable.add(Observable.interval(0, 60000, TimeUnit.MILLISECONDS)
            .subscribe({
                getEricNewMessage()
            }, {
                it.printStackTrace()
            })
        )
    }

    private fun getEricNewMessage() {
        // Only the first element of a non-empty 200 body is read. Its state and worreMessages are
        // force-unwrapped, so a null there throws and reaches the error handler below.
        mDisposableEric = mModel.getNewEricMessage()
            .subscribe({
                if(it.code() == 200) {
                    if(it.body() != null && it.body()!!.isNotEmpty()) {
                        val videoMessage = mModel.getVideo(it.body()!![0].state!!.worreMessages!!)
                        val message = mModel.getMessage(it.body()!![0].state!!.worreMessages!!)
                        val messageID = it.body()!![0].id

                        if (!RawTextUtils.isEmpty(message)) {
                            Timber.e("UPDATE ERIC NEW MESSAGE - MAIN")
                            Timber.e(videoMessage)

                            // This is the deduplication step. The model is updated and
                            // WorreMessageEvent is posted only when the raw message differs from
                            // the last one stored, so repeated polls of the same message post
                            // nothing.
                            if(mModel.ericNotificationRawMessage != message) {
                                mModel.ericNotificationRawMessage = message

                                // The pattern matches a bracketed tag, a body and a closing
                                // bracketed tag. regexModString returns a pair: first is stored as
                                // the instruction, second as the message text.
                                val instructionMessage =
                                    regexModString(
                                        message,
                                        "\\[([a-zA-Z]*)]([\\S\\s])*(\\[/([a-zA-Z]*)])"
                                    )

                                mModel.ericNotificationVideo = videoMessage
                                mModel.ericNotificationInstruction = instructionMessage.first
                                mModel.ericNotificationMessage = instructionMessage.second
                                mModel.ericNotificationMessageID = messageID ?: -1
                                // Each new message is marked unread, and a missing id is stored as
                                // -1.
                                mModel.ericNotificationMessageRead = false
                                EventBus.getDefault().post(WorreMessageEvent())
                                Timber.d("SORTED TEAMS - ERIC NEW MESSAGE - MAIN 1")
                            }
                        }

                    } else {
                        Timber.e("UPDATE ERIC MESSAGE EMPTY")
                    }

                } else {
                    Timber.e("UPDATE ERIC MESSAGE ERROR 2")
                }

            },{
                Timber.e("UPDATE ERIC MESSAGE ERROR 3")
            })
    }

    /*
    STATISTICS
     */
    private fun initStatisticsTrigger() {
        // Fires immediately and then every 20 seconds on the computation scheduler. Each tick
        // sends only if the model reports queued statistics.
        mDisposable.add(Observable.interval(0, 20, TimeUnit.SECONDS)
            .subscribe({
                initSendStatistics()
            }, {
                it.printStackTrace()
            })
        )
    }

    private fun initNavActivitiesTrigger(){
        // Polling is set up only if the nav AI flag is true when init runs. A later change of that
        // flag does not start or stop it. When active, the first fetch is immediate and later ones
        // follow every 10 minutes.
        if(model.isNavAIAvailableInstance) {
            mDisposable.add(Observable.interval(0, 10, TimeUnit.MINUTES)
                .subscribe({
                    navActivities()
                }, {
                    it.printStackTrace()
                })
            )
        }
    }

    private fun initSendStatistics() {
        if(mModel.isStatisticNotEmpty) {
            mDisposableStatistics = mModel.doSendStatistics()
                .subscribe({
                    // Queued statistics are cleared only after a 200 response. Any other code or
                    // an error keeps them queued for the next 20-second tick.
                    if(it.code() == 200) {

                        // Debug
                        val size = mModel.statisticList.size
                        if(size > 0) {
                            for(value in mModel.statisticList) {
                                Timber.e("Statistic: $value")
                            }
                        }

                        mModel.clearStatisticList()
                        Timber.e("UPDATE STATISTICS")
                    } else {
                        Timber.e("UPDATE STATISTICS ERROR")
                    }
                },{
                    Timber.e("UPDATE STATISTICS ERROR 2")
                })
        } else {
            Timber.e("UPDATE STATISTICS EMPTY")
        }
    }

    /*
    PERMISSIONS
     */
    private fun initCheckPermissionsTrigger() {
        // The first check runs 10000 ms (10 s) after init, then every 86400000 ms (24 hours) while
        // the presenter lives.
        mDisposable.add(Observable.interval(
            10000L,
            86400000L,
            TimeUnit.MILLISECONDS)
            .subscribe({
                doCheckPermissions()
            }, {
                it.printStackTrace()
            })
        )
    }

    private fun doCheckPermissions() {
        // The three requests run in sequence: permissions, then feature toggles, then onboarding
        // status. getPermissions's Boolean is ignored, so a failed permission fetch still
        // continues the chain.
        getPermissions {
            getFeatureToggle { it ->
                mDisposable.add(mModel.isOnboardingComplited
                    .subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread())
                    .subscribe({
                        updateOnboardingStatus(it)
                    }, {
                        updateOnboardingStatus(null)
                    }))
            }
        }
    }

    /**
     * The completion always receives true, even on a non-200 code or an error. Feature permissions
     * are applied only from a 200 response with a body.
     */
    private fun getFeatureToggle(completion: (Boolean) -> Unit) {
        mDisposable.add(mModel.getFeatureToggle()
            .subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread())
            .subscribe({
                if (it.code() == 200) {
                    it.body()?.let { response ->
                        mModel.initFeaturePermissions(response)
                    }
                }

                completion.invoke(true)
            }, {
                completion.invoke(true)
            }))
    }

    private fun getPermissions(completion: (Boolean) -> Unit) {
        mDisposable.add(mModel.doCheckPermissions().subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                // On success the fetched model is applied. On error, updatePermissions(null)
                // disables permissions before the completion reports false.
                updatePermissions(it)
                Timber.e("UPDATE PERMISSIONS 1")
                completion.invoke(true)
            },{
                updatePermissions(null)
                completion.invoke(false)
            }))
    }

    private fun updateOnboardingStatus(onboardingStatusModel: OnboardingStatusModel?) {
        // A null model or a null isCompleted counts as not completed.
        mModel.onboardigComplitedInstance = onboardingStatusModel?.isCompleted ?: false
    }

    /**
     * The five derived flags are read before and after the permissions are applied or disabled. If
     * any one changes, removeData runs; if none changes, nothing is cleared. For example, if
     * social was available and a failed fetch disables it, the social flag and possibly the
     * marketing flag differ, so data is cleared.
     */
    private fun updatePermissions(permissionsModel: PermissionsModel?) {
        val isHomeAvailableInstance = getIsHomeAvailable()
        val isChatAvailableInstance = getIsChatAvailable()
        val socialAvailableInstance = mModel.isSocialAvailableInstance
        val referAvailableInstance = mModel.isReferAvailableInstance
        val marketingAvailable = isMarketingAvailable()

        permissionsModel?.let {
            mModel.initPermissions(it)
        } ?: mModel.disablePermissions()

        if(socialAvailableInstance != mModel.isSocialAvailableInstance
            || referAvailableInstance != mModel.isReferAvailableInstance
            || marketingAvailable != isMarketingAvailable()
            || isHomeAvailableInstance != getIsHomeAvailable()
            || isChatAvailableInstance != getIsChatAvailable())
            mModel.removeData()
    }

    private fun getIsHomeAvailable() : Boolean {
        // Home counts as available when either AI social or AI chat is enabled.
        return mModel.isAISocialAvailable || mModel.isAiChatAvailebleInstance
    }

    private fun getIsChatAvailable() : Boolean {
        return mModel.isAiChatAvailebleInstance
    }

    private fun isMarketingAvailable() : Boolean {
        val isChatAvailable = mModel.isPubNubEnabledInstance
        val isSMSAvailable = mModel.isSMSAvailableInstance
        val isSocialAvailable = mModel.isSocialAvailableInstance
        val isLPAvailable = mModel.isLandingPagesEnabledInstance
        val isCMAvailable = mModel.isContentMarketingEnabledInstance

        // Marketing counts as available if any one of chat, SMS, social, landing pages or content
        // marketing is enabled, and unavailable only when all five are off.
        return isChatAvailable || isSMSAvailable || isSocialAvailable || isLPAvailable || isCMAvailable
    }

    /*
    CREATE PAGES BY DATA FROM NOTIFICATIONS
     */
    private fun initNotificationData() {
        // Every notification and deep-link value is read from the launch intent once and passed to
        // the view pager together.
        val pageID = mModel.scenaPageFromIntent

        Timber.d("cloud: MainPresenter:scenaPageFromIntent: " + pageID)

        val notificationNewEricMessage = getNotificationNewEricMessage()
        val notificationLeadMessageId = getNotificationLeadMessage()
        val notificationEnrichmentEmail = getNotificationEnrichmentEmail()
        val notificationContactId = getNotificationContactId()
        val deepLinkCourseRoute = getDeepLinkCourseRoute()
        // A contact id from a notification takes priority. The share-contact extra is used only
        // when the notification gives none.
        val deepContactId = if(RawTextUtils.isEmpty(notificationContactId)) getShareContactId() else notificationContactId
        // A share object is built only when the social page id extra is present. Otherwise null is
        // passed, even if an image url extra exists.
        val shareSocialObject = if(isShareSocialAction()) SocialShareObject(getShareSocialId(), getShareSocialImageUrl()) else null

        mView.initViewPager(
            mModel, pageID, notificationEnrichmentEmail,
            deepContactId, notificationNewEricMessage,
            notificationLeadMessageId, deepLinkCourseRoute,
            shareSocialObject)
    }

    private fun getNotificationNewEricMessage(): Boolean {
        mModel.getIntent().let {
            if(it.hasExtra(AppScope.NOTIFICATION_OBJECT)) {
                val notificationBody: _BaseInigoNotificationModel? = it.getParcelableExtra(AppScope.NOTIFICATION_OBJECT)
                notificationBody?.let { _notification ->
                    val notificationType = _notification.notificationType
                    notificationType?.let { type ->
                        if(type.type == 9 && notificationBody is EricNewMessageNotification) {
                            return true
                        }
                    }
                }
            }
        }

        return false
    }

    private fun getNotificationLeadMessage(): Int? {
        mModel.getIntent().let {
            if(it.hasExtra(AppScope.NOTIFICATION_OBJECT)) {
                val notificationBody: _BaseInigoNotificationModel? = it.getParcelableExtra(AppScope.NOTIFICATION_OBJECT)
                notificationBody?.let { _notification ->
                    val notificationType = _notification.notificationType
                    notificationType?.let { type ->
                        if(type.type == 10 && notificationBody is NewLeaderMessageNotification) {
                            return notificationBody.teamId
                        }
                    }
                }
            }
        }

        return -1
    }

    private fun getNotificationEnrichmentEmail(): String? {
        mModel.getIntent().let {
            if(it.hasExtra(AppScope.NOTIFICATION_OBJECT)) {
                val notificationBody: _BaseInigoNotificationModel? = it.getParcelableExtra(AppScope.NOTIFICATION_OBJECT)
                notificationBody?.let { _notification ->
                    val notificationType = _notification.notificationType
                    notificationType?.let { type ->
                        if(type.type == 2 && notificationBody is ContactEnrichedNotification) {
                            return notificationBody.contactEmail
                        }
                    }
                }
            }
        }

        return null
    }

    private fun getNotificationContactId(): String? {
        mModel.getIntent().let { it ->
            if(it.hasExtra(AppScope.NOTIFICATION_OBJECT)) {
                val notificationBody: _BaseInigoNotificationModel? = it.getParcelableExtra(AppScope.NOTIFICATION_OBJECT)
                notificationBody?.let { _notification ->
                    val notificationType = _notification.notificationType
                    notificationType?.let { type ->
                        when(type.type) {
                            1 -> {
                                if(notificationBody is OpenContactNotification) { return notificationBody.contactId }
                                if(notificationBody is ContactEnrichedNotification) { return notificationBody.contactId }
                            }
                            2 -> {
                                if(notificationBody is ContactEnrichedNotification) { return notificationBody.contactId }
                            }
                        }
                    }
                }
            }
        }

        return null
    }

    private fun getShareContactId() : String? {
        val bundle = mModel.getIntent().extras
        // null means the extra is absent. A present key mapped to null yields the default "",
        // because Bundle.getString returns the default in that case.
        return if(bundle != null && bundle.containsKey(AppScope.SHARE_CONTACT_CREATED)) {
            bundle.getString(AppScope.SHARE_CONTACT_CREATED, "")
        } else { null }
    }

    private fun isShareSocialAction() : Boolean {
        val bundle = mModel.getIntent().extras
        return bundle != null && bundle.containsKey(AppScope.SHARE_SOCIAL_PAGE_ID)
    }

    private fun getShareSocialId() : Int? {
        val bundle = mModel.getIntent().extras
        return if(bundle != null && bundle.containsKey(AppScope.SHARE_SOCIAL_PAGE_ID)) {
            bundle.getInt(AppScope.SHARE_SOCIAL_PAGE_ID)
        } else { null }
    }

    private fun getShareSocialImageUrl() : String? {
        val bundle = mModel.getIntent().extras
        return if(bundle != null && bundle.containsKey(AppScope.SHARE_IMAGE_URL)) {
            bundle.getString(AppScope.SHARE_IMAGE_URL, "")
        } else { null }
    }

    /*
    DEEP LINK CHECK
     */
    private fun getDeepLinkCourseRoute() : ArrayList<CourseRoute> {
        val intent = mModel.getIntent()
        val courseRouteData = ArrayList<CourseRoute>()

        if(intent.data != null) {
            intent.data?.let {
                try {
                    val data = it.toString()
                    // The check is contains, not startsWith, and replace strips the prefix
                    // wherever it appears in the string.
                    if(!RawTextUtils.isEmpty(data) && data.contains("nowsite://open.team.course")) {
                        val rawRoute = data.replace("nowsite://open.team.course/", "")
                        val sectionRoute = rawRoute.split("/")
                        for(section in sectionRoute) {
                            val idAndType = section.split(":")
                            val model = CourseRoute(
                                idAndType[0],
                                idAndType[1].toInt(),
                                false
                            )

                            courseRouteData.add(model)
                        }
                    }
                } catch (e: Throwable) { }
            }
        }

        return courseRouteData
    }

    /*
    UI
     */
    private fun doCloseDrawerAction() {
        mView.closeDrawer()
    }

    fun doOpenDrawerAction() {
        mView.openDrawer()
    }

    private fun initFirebaseMessaging(savedFirebaseToken: String) {
        Timber.d("MainPresenter fcm initFirebaseMessaging +++++++++++++")

        // With no saved token, a fresh token is requested from Firebase. A failed task returns
        // silently and leaves registration for a later launch. With a saved token, that token is
        // sent again.
        if(RawTextUtils.isEmpty(savedFirebaseToken)) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { it ->
                if (!it.isSuccessful) {
                    return@OnCompleteListener
                }

                // Wrapping the result in an Observable delivers it to initNotification on the main
                // thread, with errors routed to doError.
                mDisposable.add(Observable.just(it.result)
                    .subscribeOn(mRxSchedulers.androidThread()).observeOn(mRxSchedulers.androidThread())
                    .subscribe({
                        initNotification(it)
                    },{
                        doError(it)
                    }))
            })
        } else {
            initNotification(savedFirebaseToken)
        }
    }

    private fun initNotification(savedFirebaseToken: String?) {
        // Empty tokens are dropped here, so the cast to String below runs only with a non-empty
        // token.
        if (!RawTextUtils.isEmpty(savedFirebaseToken)) {
            initIntercomNotification(savedFirebaseToken)
            initFireBaseNotifications(savedFirebaseToken as String)
        }
    }

    private fun initIntercomNotification(savedFirebaseToken: String?) {
        // Intercom is set up only when a user exists. The token must then be non-null, because the
        // !! throws on null.
        if(mModel.isUserExist) {
            mModel.registerIntercomUser()
            mModel.updateIntercomUser()
            mModel.registerIntercomPush(savedFirebaseToken!!)
        }
    }

    private fun initFireBaseNotifications(token: String) {
        mDisposable.add(mModel.initFireBaseRegistrationToken(token)
            .subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread())
            .subscribe({
                // A null body clears the registered flag and the saved token, so the next init
                // fetches a new token. Success stores the token and marks registration, so later
                // inits take the Intercom-only path.
                if(it.body() == null) {
                    Timber.d("cloud: MainPresenter fcm initFireBaseNotifications -------------")
                    mModel.setNotificationRegistered(false)
                    mModel.firebaseTokenSavedPreference = ""
                    doError(it)
                } else {
                    Timber.d("cloud: MainPresenter fcm initFireBaseNotifications +++++++++++++ %s", it.body())
                    mModel.setNotificationRegistered(true)
                    mModel.firebaseTokenSavedPreference = token
                }
            },{
                Timber.d("cloud: MainPresenter fcm initFireBaseNotifications +++++++++++++ Throwable %s", it.message)
                mModel.setNotificationRegistered(false)
                mModel.firebaseTokenSavedPreference = ""
                doError(it)
            }))
    }

    /*
    OVERRIDE
     */
    override fun updatePagerViews(currentItem: Int) {
        // The event with the new page index is posted first, and then the page name from the model
        // selects which statistic to record. Other names record nothing.
        EventBus.getDefault().post(SendUpdateViewEvent(currentItem))
        Timber.d("MAIN PAGER")

        val page = mModel.getPageStringID(currentItem)

        when(page) {
            "Home" ->  mModel.addStatisticList("Home")
            "Contacts" ->  mModel.addStatisticList("Contacts")
            "Teams" ->  mModel.addStatisticList("Teams")
        }
    }

    override fun doErrorOnPresenter(error: String?) {
        doError(error)
    }

    /*
    CHANGE ORGANIZATION
     */
    private fun doChangeOrganization(data: Intent?) {
        // Progress and blocked UI are set up front, and each branch below, including early exits,
        // hides progress and unblocks again.
        showProgress()
        mModel.blockUi()

        if(data != null && data.hasExtra("ORGANIZATION_CHOICE")) {
            val content = data.getParcelableExtra<ContentItem>("ORGANIZATION_CHOICE")
            content?.let {

                // The change proceeds only with a context and a domain different from the current
                // one. Picking the current organization just clears the progress.
                if(mModel.getContext() != null && it.domain != mModel.accountTeamDomainName) {
                    // The model's organization fields are overwritten before the network call, and
                    // they stay overwritten whatever the call returns.
                    mModel.viewDomainName = it.name

                    mModel.accountTeamDomainName = it.domain
                    mModel.logo = it.assets?.crmLoginLogo
                    mModel.orgLogo = it.assets?.shortLogo
                    mModel.organizationId = it.id
                    val date = DateTime(Calendar.getInstance().time)
                    mModel.refreshData = SingletonContext.getStringData(
                        mModel.getContext()!!, date, "yyyy.MM.dd h:mm a"
                    )

                    // A null organization id is sent as an empty string. A non-null body stores
                    // the returned token (null becomes "") and clears cached data.
                    mDisposable.add(mModel.doChangeOrganization(it.id ?: "")
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({
                            hideProgress()
                            mModel.unblockUi()

                            if(it.body() != null) {
                                mModel.tokenAccountInstance = it.body()!!.token ?: ""
                                mModel.removeData()
                            } else {
                                doError(it)
                            }
                        },{
                            hideProgress()
                            mModel.unblockUi()
                            doError(it)
                        }))
                } else {
                    hideProgress()
                    mModel.unblockUi()
                }
            } ?: let {
                hideProgress()
                mModel.unblockUi()
            }
        } else {
            hideProgress()
            mModel.unblockUi()
        }
    }

    /*
    MENU
     */
    fun openContactsPage(contactID: String) {
        // The UI stays blocked until the event is posted. First the contacts page is selected
        // after DURATION_300, then OpenContactEvent is posted after a further DURATION_1000, so
        // the page is in place before it receives the id.
        mModel.blockUi()

        mDisposable.add(Observable.just(contactID)
            .delay(AppScope.DURATION_300, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread())
            .flatMap {
                openContactsPage()
                Observable.just(it)
            }
            .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread())
            .subscribe({
                EventBus.getDefault().post(OpenContactEvent(contactID))
                mModel.unblockUi()
            }, {
                mModel.unblockUi()
                doError(it)
            }))
    }

    fun openTeamsPage() {
        // Nothing happens if Teams, page 3, is already selected. The same guard applies to
        // openTeamPage.
        if(mView.isTeamsIsNotSelected()) {
            mView.selectPage(mModel, 3)
            mView.updateMenu(3)
        }
    }

    fun openTeamPage(event: GoToTeamScreen) {
        if(mView.isTeamsIsNotSelected()) {
            // The team page state is set before the page is selected, and a missing team id is
            // passed as -1.
            mView.updateTeamPage(
                3, event.teamID ?: -1, event.isAvatar, event.isNotificationEvent
            )
            mView.selectPage(mModel, 3)
            mView.updateMenu(3)
        }
    }

    fun openHomePage() {
        mView.selectPage(mModel, 0)

        mView.updateMenu(0)
    }

    fun openContactsPage() {
        mView.selectPage(mModel, 2)

        mView.updateMenu(2)
    }

    /**
     * Uses the same page index 0 as openHomePage.
     */
    fun openSalesAIPage() {
        mView.selectPage(mModel, 0)

        mView.updateMenu(0)
    }

    fun openSocialAIPage(pageID: Int) {
        mView.selectPage(mModel, 1)

        mView.updateMenu(1)
        // OpenSocialAITypeEvent is posted DURATION_500 after page 1 is selected, so the social
        // page has been selected before the event arrives.
        mDisposable.add(Observable.just(true)
            .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread()).observeOn(mRxSchedulers.androidThread())
            .subscribe({
                EventBus.getDefault().post(OpenSocialAITypeEvent(pageID))
            },{}))
    }

    /*
    PROGRESS BAR
     */
    private fun showProgress() {
        if (!mProgressDialog.isShowing) {
            mProgressDialog.show()
        }
    }

    private fun hideProgress() {
        if (mProgressDialog.isShowing) {
            mProgressDialog.dismiss()
        }
    }

    fun doLogout() { mModel.logout() }

    /*
    PICK IMAGE
     */
    private fun initLocalGallery() {
        // From Android 13 (TIRAMISU) the image read permission is READ_MEDIA_IMAGES, and below
        // that it is READ_EXTERNAL_STORAGE. The outcome is delivered through the model's
        // permission listener.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (mModel.activity as MainActivity).requestPermission(
                mModel.getPermissionListener(),
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_MEDIA_IMAGES"
            )
        } else {
            (mModel.activity as MainActivity).requestPermission(
                mModel.getPermissionListener(),
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
        }
    }
    /*
    PERMISSION GALLERY ACTIONS
     */
    fun continuedImageAction() {
        // On Android 13 and up, the gallery opens only if the activity shows no gallery permission
        // error; otherwise permission settings are shown. Below 13 the gallery always opens.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!(mModel.activity as PermissionActivity).isVisibilityPermissionGalleryError) {
                mModel.selectImageGallery()
                return
            }
        }

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            mModel.selectImageGallery()
        } else {
            mModel.showPermissionSettings(false, true)
        }
    }

    fun addImage(imageUri: Uri) {
        try {
            showProgress()
            mModel.blockUi()
            // After DURATION_500 the image is decoded and uploaded on the main thread. The outer
            // try catches only failures while setting up the chain, while decode errors go to the
            // error handler, which releases progress and the UI.
            mDisposable.add(Observable.just(true)
                .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    var bitmap: Bitmap? = null

                    // Below API 28 the MediaStore loader is used. From API 28, ImageDecoder
                    // decodes at full size (sample size 1) into a mutable bitmap.
                    if (Build.VERSION.SDK_INT < 28) {
                        bitmap = MediaStore.Images.Media.getBitmap(
                            mModel.getContext()!!.contentResolver,
                            imageUri
                        )
                        saveImageBase64(bitmap)
                    } else {
                        val source = ImageDecoder.createSource(
                            mModel.getContext()!!.contentResolver,
                            imageUri
                        );
                        bitmap = ImageDecoder.decodeBitmap(source) { decoder, _, _ ->
                            decoder.setTargetSampleSize(1)
                            decoder.isMutableRequired = true;
                        }
                        saveImageBase64(bitmap)
                    }
                }, {
                    hideProgress()
                    mModel.unblockUi()
                    doError(it)
                }))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun saveImageBase64(bitmap: Bitmap) {
        // The bitmap is resized first, then encoded at quality 100 before upload.
        val newBitmap = getResizedBitmap(bitmap)
        val encodeBitmap = FileUtility.encodeBitmap(newBitmap, 100)

        mDisposable.add(mModel.saveCustomer(encodeBitmap)
            .subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread())
            .subscribe({
                hideProgress()
                mModel.unblockUi()

                // A non-200 code or a null body is reported as an error. Only a 200 with a body
                // stores the new picture url, refreshes both avatar views and posts
                // UpdateAccountAvatar.
                if (it.code() != 200) {
                    doError(it)
                } else {
                    if(it.body() != null) {
                        mModel.accountAvatar = it.body()?.pictureURL
                        mView.initHeaderCustomerAvatar(mModel)
                        mView.initCustomerAvatar(mModel)
                        EventBus.getDefault().post(UpdateAccountAvatar())
                    } else {
                        doError(it)
                    }

                }

            }, {
                hideProgress()
                mModel.unblockUi()
                doError(it)
            }))
    }

    fun updateAvatar() {
        // Only the header avatar is refreshed here, not the second avatar view that
        // saveImageBase64 also updates.
        mView.initHeaderCustomerAvatar(mModel)
    }
}
