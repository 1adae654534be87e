/*
 * Runs the social card preview screen. It builds its Dagger graph, takes its layout from the
 * injected view, and forwards lifecycle events, EventBus messages, activity results and dialog
 * button presses to the presenter. In onCreate, the back callback and injection come first. When
 * the lifecycle stream reports CREATE, the content view is set and presenter.init receives the
 * launch extras. Every RESUME resets the presenter's share marker. The dialog, presenter and view
 * are released together when the lifecycle subscription ends at DESTROY. Confirmation dialogs
 * report back through option codes 27 to 29, and the handlers also accept 26.
 */
package com.prilenix.leads.d_social_editor.social_preview

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.trello.rxlifecycle3.android.ActivityEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.eventbus.share.SocialPostStatisticRequest
import com.prilenix.leads._base_leadsy.eventbus.social.SocialPostUpdateImage
import com.prilenix.leads._base_leadsy.retrofit.model.share.ShareObject
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.d_social_editor.social_edit.SocialPostCreatorActivity
import com.prilenix.leads.d_social_editor.social_preview.core.SocialPreviewPresenter
import com.prilenix.leads.d_social_editor.social_preview.core.SocialPreviewView
import com.prilenix.leads.d_social_editor.social_preview.dagger.DaggerSocialPreviewComponent
import com.prilenix.leads.d_social_editor.social_preview.dagger.SocialPreviewContextModule
import com.prilenix.leads.d_social_editor.social_preview.dagger.SocialPreviewModule
import com.prilenix.leads.e_list_source.SourceListActivity
import com.prilenix.leads.f_share.ShareActivity

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SocialPreviewActivity : PermissionActivity(), ErrorMessages {

    /**
     * This view supplies the root passed to setContentView, and the same root anchors snackbars in
     * showErrorMessage.
     */
    @Inject
    lateinit var mView: SocialPreviewView

    @Inject
    lateinit var mPresenter: SocialPreviewPresenter

    @Inject
    lateinit var mDialog: RxDialog

    /**
     * The isRegistered check is needed because onStop can skip unregistering, and EventBus rejects
     * a second registration of the same subscriber.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // While the presenter reports a share in progress, the activity stays registered. Events
        // posted while another activity is in front still reach doUpdate and cachePostStatistic.
        if (!mPresenter.shareStarted()) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe()
    fun doUpdate(updateData: SocialPostUpdateImage) {
        mPresenter.initUpdate(updateData.newURL, updateData.newSubdomain)
    }

    @Subscribe
    fun cachePostStatistic(socialPostStatisticRequest: SocialPostStatisticRequest?) {
        mPresenter.cachePostStatistic(socialPostStatisticRequest)
    }

    /**
     * Each launcher forwards its result to the presenter's onActivityResult with a fixed request
     * code: 109 for the source list, 112 for sharing and 110 for the post creator. These launchers
     * are registered as field initializers because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val mSourceListActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        mPresenter.onActivityResult(
            109,
            result.resultCode,
            result.data
        )
    }

    private val mShareActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        mPresenter.onActivityResult(
            112,
            result.resultCode,
            result.data
        )
    }

    private val mSocialPostCreatorActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        mPresenter.onActivityResult(
            110,
            result.resultCode,
            result.data
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it takes effect when the window is
        // created; this happens only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTheme(R.style.UplineTheme_TranslucentStatusBar)
        }
        super.onCreate(savedInstanceState)
        // When the presenter reports unsaved changes, back opens the save dialog (option 27)
        // instead of closing the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (mPresenter.checkSaveData()) {
                    showSaveSocialDialog()
                } else {
                    finish()
                }
            }
        })
        // Injection must finish before the lifecycle subscription below, because both its CREATE
        // branch and doOnDispose use the injected fields.
        DaggerSocialPreviewComponent
            .builder()
            .appComponent(BaseApplication.appComponent)
            .socialPreviewContextModule(SocialPreviewContextModule(this, this))
            .socialPreviewModule(SocialPreviewModule())
            .build()
            .inject(this)
        // bindUntilEvent(DESTROY) ends the stream at destroy, which fires doOnDispose. The dialog
        // is cleaned up first, then the presenter is destroyed, and finally the view is detached.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose { mDialog.onCleanUp(); mPresenter.onDestroy(); mView.detachView() }
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(
                {
                    when (it) {
                        ActivityEvent.CREATE -> {
                            setContentView(mView.view())
                            mView.attachView(mView)
                            // Nothing is saved into the state bundle, so a recreated activity is
                            // initialised from the launch extras too.
                            mPresenter.init(intent.extras)
                        }
                        ActivityEvent.RESUME -> mPresenter.resetShareMarker()
                        else -> {}
                    }
                },
                { showErrorDialog(it) }
            )
    }

    /**
     * Positive choices: 26 closes the screen, 27 saves through the presenter's checked update, 28
     * deletes the card and 29 records it as posted. Any other code does nothing.
     */
    override fun onOptionPositiveButtonPressed(option: Int) {
        super.onOptionPositiveButtonPressed(option)
        when (option) {
            26 -> finish()
            27 -> {
                mPresenter.updateSocialWithCheckData()
            }
            28 -> mPresenter.deleteSocial()
            29 -> mPresenter.doSocialItemPosted()
            else -> {}
        }
    }

    override fun onOptionNegativeButtonPressed(option: Int) {
        super.onOptionPositiveButtonPressed(option)
        when (option) {
            // For options 26 to 28, cancel closes the screen. For 29, the cached statistic is
            // cleared with null and the item is kept only as a draft.
            26, 27, 28 -> finish()

            29 -> {
                mPresenter.cachePostStatistic(null)
                mPresenter.socialItemOnlySavedOnDraft()
            }
        }
        if (option == 27) finish()
    }

    override fun onNegativeButtonPressed() {
        finish()
    }

    /**
     * An error action of 0 shows a one-button OK dialog. Any other action is passed to the
     * two-button variant with retry and close buttons.
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val errorAction: Int = getErrorAction(throwable)
            if (errorAction == 0) {
                mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(android.R.string.ok)
                )
            } else {
                showErrorDialog(throwable, errorAction)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable)
        // Whether any dialog appears is still decided by isNeedShowErrorDialog, after the base
        // handling has run.
        if (isNeedShowErrorDialog(throwable))
            mDialog.onRequestDialogShow(
                false,
                getErrorTitle(throwable),
                getErrorMessage(throwable),
                getString(R.string.try_btn),
                getString(R.string.close_btn),
                action
            )
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // If mView.view() or the snackbar throws an Exception, the message is dropped silently
        // instead of crashing the screen.
        try {
            SingletonContext.displaySnackbar(
                mView.view(),
                errorMessage
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Uses option 27, so the positive button runs updateSocialWithCheckData and cancel closes the
     * screen.
     */
    private fun showSaveSocialDialog() {
        val dialog: ConfirmOrCancelDialogFragment = ConfirmOrCancelDialogFragment
            .newInstance(
                action = 27,
                title = getString(R.string.save_changes_title),
                message = getString(R.string.save_changes_description),
                positive = getString(R.string.save),
                negative = getString(R.string.button_cancel),
                cancelable = true
            )
        dialog.show(
            this@SocialPreviewActivity,
            supportFragmentManager,
            "$TAG dialog "
        )
    }

    /**
     * Uses option 28: OK deletes the card through the presenter, and cancel closes the screen.
     */
    fun showDeleteSocialDialog() {
        val dialog: ConfirmOrCancelDialogFragment = ConfirmOrCancelDialogFragment
            .newInstance(
                action = 28,
                title = getString(R.string.delete_social_title_dialog),
                message = getString(R.string.delete_social_description_dialog),
                positive = getString(android.R.string.ok),
                negative = getString(R.string.button_cancel),
                cancelable = true
            )
        dialog.show(
            this@SocialPreviewActivity,
            supportFragmentManager,
            "$TAG dialog "
        )
    }

    /**
     * Uses option 29 and cannot be dismissed, so the user must choose. Yes marks the item as
     * posted. No clears the cached statistic and leaves the item saved only as a draft.
     */
    fun showPostDialog() {
        val dialog: ConfirmOrCancelDialogFragment = ConfirmOrCancelDialogFragment
            .newInstance(
                action = 29,
                title = getString(R.string.social_posted),
                message = getString(R.string.social_posted_description),
                positive = getString(R.string.yes),
                negative = getString(R.string.no),
                cancelable = false
            )
        dialog.show(
            this@SocialPreviewActivity,
            supportFragmentManager,
            "$TAG dialog "
        )
    }

    fun startLandingChoose(landingCardID: String?) {
        // Opens the source list with mode value 3 and the current landing card id. The result
        // comes back under request code 109.
        mSourceListActivityResultLauncher.launch(
            SourceListActivity.newInstance(
                this,
                3,
                landingCardID
            )
        )
    }

    fun startShareChooser(shareObject: ShareObject?) {
        // The share screen's result returns to the presenter under request code 112.
        mShareActivityResultLauncher.launch(
            ShareActivity
                .newInstance(this, shareObject)
        )
    }

    fun startSocialImageCreator(socialCard: SocialCard?) {
        // Opens the post creator with value 1 and the card. Its result returns under request code
        // 110.
        mSocialPostCreatorActivityResultLauncher.launch(
            SocialPostCreatorActivity
                .newInstance(this, 1, socialCard)
        )
    }

    companion object {
        val TAG: String = SocialPreviewActivity::class.java.simpleName

        @JvmStatic
        fun newInstance(context: Context?, socialCard: SocialCard?): Intent {
            return Intent(context, SocialPreviewActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra(AppScope.SOCIAL_ITEM, socialCard)
        }
    }
}
