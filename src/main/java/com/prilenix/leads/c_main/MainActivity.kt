/*
 * Hosts the main screen by handing layout and logic to an injected view and presenter, and by
 * launching the child activities that the presenter asks for. At startup it requests notification
 * and Bluetooth permissions, registers with EventBus, builds its Dagger graph, and subscribes to
 * its own lifecycle stream. On CREATE that stream sets the content view and initializes the
 * presenter; when the stream is disposed it tears down the dialog, presenter and view. EventBus
 * events become presenter calls. Child activities start through result launchers held as fields,
 * so results such as a picked image or a chosen organization return to the presenter.
 */
package com.prilenix.leads.c_main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.trello.rxlifecycle3.android.ActivityEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.dialogs.OpenPermissionsDialogFragment
import com.prilenix.leads._base_leadsy.dialogs.full_screen.input_mode.InputModeReminderViewFragment
import com.prilenix.leads._base_leadsy.eventbus.app.ServiceUnavailableEvent
import com.prilenix.leads._base_leadsy.eventbus.app.UpdateAccountAvatar
import com.prilenix.leads._base_leadsy.eventbus.contact.OpenContactsPageEvent
import com.prilenix.leads._base_leadsy.eventbus.nowwhat.DrawerActionEvent
import com.prilenix.leads._base_leadsy.eventbus.nowwhat.OpenContactsEvent
import com.prilenix.leads._base_leadsy.eventbus.nowwhat.OpenSalesAIEvent
import com.prilenix.leads._base_leadsy.eventbus.nowwhat.OpenSocialAIEvent
import com.prilenix.leads._base_leadsy.eventbus.team.GoToHomeScreen
import com.prilenix.leads._base_leadsy.eventbus.team.GoToTeamScreen
import com.prilenix.leads._base_leadsy.eventbus.team.GoToTeamsScreen
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads._base_leadsy.view.WebActivity
import com.prilenix.leads.c_main.core.MainPresenter
import com.prilenix.leads.c_main.core.MainView
import com.prilenix.leads.c_main.dagger.DaggerMainComponent
import com.prilenix.leads.c_main.dagger.MainContextModule
import com.prilenix.leads.c_main.dagger.MainModule
import com.prilenix.leads.c_main.view.c_sales_ai.SalesAIActivity
import com.prilenix.leads.c_main.view.c_social_2_lead.Social2LeadActivity
import com.prilenix.leads.c_main.view.c_social_ai.SocialAIActivity
import com.prilenix.leads.c_main.view.f_refer.AffiliateActivity
import com.prilenix.leads.d_help_reply.HelpMeReplyActivity
import com.prilenix.leads.d_nav_chat.NavActivity.TranslucentNavActivity
import com.prilenix.leads.d_nav_chat.activitys.NavActivitiesActivity
import com.prilenix.leads.d_orgs.changeOrganization.OrganizationChooseActivity
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.SalesMessageFragment
import com.prilenix.leads.f_notification_menu.NotificationMenuActivity
import javax.inject.Inject
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

/**
 * Through PermissionListener the permission flow reports status codes to
 * onPermissionResultReceived, and the ErrorMessages helpers decide which errors become dialogs.
 */
class MainActivity : PermissionActivity(), ErrorMessages, PermissionListener {
    /**
     * Filled by inject() in onCreate, so the presenter, view and dialog are only usable after that
     * call; reading any of them earlier throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var mPresenter: MainPresenter

    @Inject lateinit var mView: MainView

    @Inject lateinit var mDialog: RxDialog

    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the activity reaches STARTED. Whatever result the activities list returns, the
     * translucent nav activity opens next.
     */
    private val mNavActivitiesActivityResultLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result: ActivityResult? ->
        showNavActivity()
    }

    private val mNavActivityResultLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result: ActivityResult ->
        val resultCode = result.resultCode
    }

    /**
     * A result reaches the presenter only if it is RESULT_OK with a non-null Intent, and it is
     * passed under the fixed request code 122.
     */
    private val mChangeOrganizationActivityResultLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                mPresenter.onActivityResult(122, data)
            }
        }
    }

    /**
     * Receives the ACTION_GET_CONTENT pick from selectImageGallery; the Intent and its data Uri
     * must both be non-null before the Uri goes to the presenter.
     */
    private val mGalleryActivityResultLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null && data.data != null) {
                mPresenter.addImage(data.data!!)
            }
        }
    }

    /**
     * The sales AI, social AI and help-me-reply screens all launch through this one launcher, and
     * their results are not read here.
     */
    private val mHelpMeReplyActivityResultLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result: ActivityResult? ->
    }

    /**
     * Posts OpenContactsPageEvent only if both extras are present, the goto flag is true and the
     * contact ID is non-empty. Example: goto=true with an ID of "abc" posts the event, and this
     * activity's own onOpenContactAction routes it to the contacts page. goto=false posts nothing.
     */
    private val mSocial2LeadActivityResultLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                if (data.extras != null && data.extras!!.containsKey(AppScope.SALES_ENGINE_GOTO_CONTACT) && data.extras!!.containsKey(AppScope.SALES_ENGINE_CONTACT_ID)) {
                    val contactID = data.getStringExtra(AppScope.SALES_ENGINE_CONTACT_ID)
                    val gotoContact = data.getBooleanExtra(
                        AppScope.SALES_ENGINE_GOTO_CONTACT,
                        false
                    )

                    if (gotoContact && !RawTextUtils.isEmpty(contactID)) {
                        EventBus.getDefault().post(
                            OpenContactsPageEvent(
                                contactID!!
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Both handlers share the name onMoveTabToTeamsScreen; EventBus tells them apart by parameter
     * type, so GoToTeamsScreen and GoToTeamScreen each reach only their own method.
     */
    @Subscribe
    fun onMoveTabToTeamsScreen(event: GoToTeamsScreen) {
        mPresenter.openTeamsPage()
    }

    @Subscribe
    fun onMoveTabToTeamsScreen(event: GoToTeamScreen) {
        mPresenter.openTeamPage(event)
    }

    @Subscribe
    fun onMoveTabToHomeScreen(event: GoToHomeScreen) {
        mPresenter.openHomePage()
    }

    @Subscribe
    fun onUpdateAccountAvatar(event: UpdateAccountAvatar) {
        mPresenter.updateAvatar()
    }

    /**
     * Any ServiceUnavailableEvent, including a null one, logs the user out.
     */
    @Subscribe
    fun onServiceStatusChanged(event: ServiceUnavailableEvent?) {
        mPresenter.doLogout()
    }

    @Subscribe
    fun onDrawerAction(event: DrawerActionEvent?) {
        mPresenter.doOpenDrawerAction()
    }

    @Subscribe
    fun onOpenContactAction(event: OpenContactsPageEvent) {
        mPresenter.openContactsPage(event.contactID)
    }

    @Subscribe
    fun onOpenContacts(event: OpenContactsEvent?) {
        mPresenter.openContactsPage()
    }

    @Subscribe
    fun onOpenSalesAI(event: OpenSalesAIEvent?) {
        mPresenter.openSalesAIPage()
    }

    @Subscribe
    fun onOpenSocialAI(event: OpenSocialAIEvent?) {
        // A null event opens the social AI page with page ID 0.
        mPresenter.openSocialAIPage(if (event != null) event.pageID else 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The enabled callback means back presses never finish the activity from here; they always
        // select the home tab.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Timber.d("SHOW HOME PAGE - EVENTBUS")
                    this@MainActivity.mView.selectHome()
                }
            }
        )

        // Request code 17 covers the notification permission, 18 the bluetooth-only request
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notifiPermissionNeeded = ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED

            val bluetoothPermissionNeeded = ContextCompat.checkSelfPermission(
                this, Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED

            // From Android 13, a single request covers whichever of the two permissions are
            // missing. If both are missing, one combined request uses code 17.
            if (notifiPermissionNeeded && bluetoothPermissionNeeded) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.POST_NOTIFICATIONS,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ), 17
                )
            } else if (notifiPermissionNeeded) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    17
                )
            } else if (bluetoothPermissionNeeded) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
                    18

                )
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On Android 12 only BLUETOOTH_CONNECT is requested, because POST_NOTIFICATIONS is a
            // runtime permission only from API 33. Below Android 12 nothing is requested here.
            val bluetoothPermissionNeeded = ContextCompat.checkSelfPermission(
                this, Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED

            if (bluetoothPermissionNeeded) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
                    18
                )
            }
        }
        // Paired with unregister in onDestroy. The subscriber methods use mPresenter, which
        // becomes available only with the injection that follows.
        EventBus.getDefault().register(this)
        // The component takes the application-wide component plus activity modules, and
        // MainContextModule receives the activity twice.
        DaggerMainComponent.builder().appComponent(BaseApplication.appComponent)
            .mainModule(
                MainModule()
            )
            .mainContextModule(
                MainContextModule(
                    this, this
                )
            )
            .build()
            .inject(this)
        // Stored in the inherited mDisposableLifeCycle field. bindUntilEvent(DESTROY) ends the
        // stream at destroy, which runs doOnDispose and releases the dialog, presenter and view in
        // that order. Errors from the stream go to showErrorDialog.
        mDisposableLifeCycle = lifecycle().doOnDispose {
            mDialog.onCleanUp()
            mPresenter.onDestroy()
            mView.detachView()
        }
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe({ aEvent ->
                if (aEvent == ActivityEvent.CREATE) {
                    // Only the CREATE event does work. Saved state takes priority over the launch
                    // extras, so a recreated activity restores its presenter from the bundle and
                    // not from the original Intent.
                    setContentView(mView.view())
                    mView.attachView(mView)
                    if (savedInstanceState != null) {
                        mPresenter.init(savedInstanceState)
                    } else {
                        mPresenter.init(intent.extras)
                    }
                }
            }, { throwable -> showErrorDialog(throwable) })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops event delivery once the activity is destroyed and its presenter has been released
        // by the lifecycle handler.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shows nothing when isNeedShowErrorDialog rejects the throwable. An error action of 0 gives a
     * single OK dialog; any other value goes to the two-button overload with that type.
     */
    public override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val connectionErrorType = getErrorAction(throwable)
            if (connectionErrorType == 0) {
                mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(throwable), getErrorMessage(throwable),
                    getString(android.R.string.ok)
                )
            } else {
                showErrorDialog(throwable, connectionErrorType)
            }
        }
    }

    /**
     * Shows Try and Close buttons and passes connectionErrorType to the dialog, so the dialog can
     * tell which action the Try choice belongs to.
     */
    public override fun showErrorDialog(
        throwable: Throwable,
        connectionErrorType: Int
    ) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(
                false,
                getErrorTitle(throwable), getErrorMessage(throwable),
                getString(R.string.try_btn),
                getString(R.string.close_btn),
                connectionErrorType
            )
        }
    }

    /**
     * The snackbar is attached to the injected view's root, and any exception while showing it is
     * caught here and does not propagate.
     */
    public override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) { }
    }

    fun showWebView(url: String?) {
        // The intent is built with the application context, not the activity.
        startActivity(WebActivity.newInstance(applicationContext, url))
    }

    fun startNotificationMenu() {
        NotificationMenuActivity.newInstance(this).also(::startActivity)
    }

    fun starAffiliate() {
        AffiliateActivity.newInstance(this).also(::startActivity)
    }

    /**
     * Opens the activities list with -1 as its argument; closing it leads to showNavActivity
     * through the launcher above.
     */
    fun showNavActivitiesActivity() {
        mNavActivitiesActivityResultLauncher.launch(
            NavActivitiesActivity.newInstance(
                this, -1
            )
        )
    }

    fun showNavActivity() {
        mNavActivityResultLauncher.launch(TranslucentNavActivity.newInstance(this))
    }

    fun showChangeOrganization() {
        mChangeOrganizationActivityResultLauncher.launch(
            OrganizationChooseActivity.newInstance(
                this
            )
        )
    }

    override fun requestPermission(requestCode: Int) {}

    /**
     * Only status 12 resumes the pending image action in the presenter; all other statuses are
     * ignored.
     */
    override fun onPermissionResultReceived(permissionRequestStatus: Int) {
        if (permissionRequestStatus == 12) {
            mPresenter.continuedImageAction()
        }
    }

    /**
     * Accepts any image MIME type, and the chosen Uri reaches presenter.addImage through the
     * gallery launcher.
     */
    fun selectImageGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setType("image/*")
        mGalleryActivityResultLauncher.launch(intent)
    }

    fun showPermissionSettings(
        cameraPermission: Boolean,
        galleryPermission: Boolean
    ) {
        // The dialog gets code 63 and passes on the two permission flags.
        val openSettingsDialog = OpenPermissionsDialogFragment.newInstance(
            63,
            getString(R.string.required_permsissions),
            getString(R.string.app_requires_the_permissions),
            getString(R.string.dismiss), getString(R.string.settings), true,
            R.color.colorNowSiteStatic,
            R.color.colorNowSiteStatic, cameraPermission, galleryPermission
        )

        // The fragment tag comes from SalesMessageFragment.TAG, not from this activity's TAG.
        openSettingsDialog.show(
            this,
            supportFragmentManager, SalesMessageFragment.TAG + " dialog "
        )
    }

    fun showSalesAI() {
        // Starts SalesAIActivity with 0 and two empty strings as arguments.
        mHelpMeReplyActivityResultLauncher.launch(
            SalesAIActivity.newInstance(
                this, 0, "", ""
            )
        )
    }

    fun showSocialAI(
        actionSurprise: Boolean,
        pageSelected: Int, isQuickPost: Boolean
    ) {
        mHelpMeReplyActivityResultLauncher.launch(
            SocialAIActivity.newInstance(
                this,
                actionSurprise, pageSelected, isQuickPost, true
            )
        )
    }

    /**
     * Same as the overload above, but it also passes a shared image URL to SocialAIActivity.
     */
    fun showSocialAI(
        actionSurprise: Boolean,
        pageSelected: Int, isQuickPost: Boolean, shareSocialImageUrl: String
    ) {
        mHelpMeReplyActivityResultLauncher.launch(
            SocialAIActivity.newInstance(
                this, actionSurprise, pageSelected, isQuickPost, true, shareSocialImageUrl
            )
        )
    }

    fun gotoSocial2Lead(sharedImageUri: String) {
        // A contact ID returned by this screen is handled by the Social2Lead launcher, which can
        // open the contacts page.
        mSocial2LeadActivityResultLauncher.launch(
            Social2LeadActivity.newInstance(
                this, sharedImageUri
            )
        )
    }

    fun showHelpMeReply(shareSocialImageUrl: String) {
        mHelpMeReplyActivityResultLauncher.launch(
            HelpMeReplyActivity.newInstance(
                this, shareSocialImageUrl
            )
        )
    }

    fun showInputModeReminder() {
        val inputModeViewFragment = InputModeReminderViewFragment.newInstance(false)
        inputModeViewFragment.show(this, supportFragmentManager, "$TAG dialog ")
    }

    companion object {
        val TAG: String = MainActivity::class.java.simpleName

        @JvmStatic
        fun newInstance(context: Context): Intent = Intent(context, MainActivity::class.java).apply {
            initInstance(this)
        }

        fun initInstance(intent: Intent) {
            // Assignment replaces any flags already on the Intent rather than adding to them. With
            // CLEAR_TOP, activities above an existing MainActivity in the task are closed when
            // this Intent starts.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }
}
