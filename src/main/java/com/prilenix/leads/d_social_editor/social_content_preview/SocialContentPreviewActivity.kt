/*
 * Shows a preview of a social content card and passes user actions and outside events to an
 * injected presenter. Dagger supplies the view, presenter and dialog helper in onCreate. A
 * lifecycle stream then sets the content and initialises the presenter from the intent extras on
 * CREATE, resets a share marker on each RESUME, and cleans up when it is disposed. Dialog buttons
 * come back as numeric option codes, results from the landing and share screens come back as 109
 * and 112, and EventBus events arrive through subscriber methods; all of these are routed to
 * presenter calls. The EventBus registration stays in place across onStop while the presenter
 * reports a share in progress.
 */
package com.prilenix.leads.d_social_editor.social_content_preview

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.trello.rxlifecycle3.android.ActivityEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.dialogs.EditConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.dialogs.full_screen.TextEditor.GDPRTextEditorViewFragment
import com.prilenix.leads._base_leadsy.eventbus.share.SocialPostStatisticRequest
import com.prilenix.leads._base_leadsy.eventbus.social.SocialPostUpdateSuggestion
import com.prilenix.leads._base_leadsy.retrofit.model.share.ShareObject
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCard
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads.d_social_editor.social_content_preview.core.SocialContentPreviewPresenter
import com.prilenix.leads.d_social_editor.social_content_preview.core.SocialContentPreviewView
import com.prilenix.leads.d_social_editor.social_content_preview.dagger.DaggerSocialContentPreviewComponent
import com.prilenix.leads.d_social_editor.social_content_preview.dagger.SocialContentPreviewContextModule
import com.prilenix.leads.d_social_editor.social_content_preview.dagger.SocialContentPreviewModule
import com.prilenix.leads.e_list_source.SourceListActivity
import com.prilenix.leads.f_share.ShareActivity

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The ErrorMessages methods used by the error dialogs below come from this interface.
 */
class SocialContentPreviewActivity : BaseActivity(), ErrorMessages {

    /**
     * The three lateinit fields are filled by the Dagger inject call in onCreate, so touching them
     * before it throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mView: SocialContentPreviewView

    @Inject
    lateinit var mPresenter: SocialContentPreviewPresenter

    @Inject
    lateinit var mDialog: RxDialog

    companion object {
        val TAG: String = SocialContentPreviewActivity::class.java.simpleName
        /**
         * FLAG_ACTIVITY_CLEAR_TOP makes an instance already in the task come to the front with the
         * activities above it cleared, instead of stacking a second preview.
         */
        @JvmStatic
        fun newInstance(context: Context?, socialContentCard: SocialContentCard?, isNew: Boolean): Intent {
            val intent = Intent(context, SocialContentPreviewActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(AppScope.SOCIAL_ITEM_NEW, isNew)
            // The cast picks the Parcelable overload of putExtra; a null card is stored as a null
            // extra, and the presenter reads it again through intent.extras in init.
            intent.putExtra(AppScope.SOCIAL_ITEM, socialContentCard as Parcelable?)
            return intent
        }
    }

    // Result of the landing chooser, request code 109
    private val mSourceListActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
                mPresenter.onActivityResult(
                    109,
                    result.resultCode,
                    result.data
                )
        }

    // Result of the share chooser, request code 112
    private val mShareActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
                mPresenter.onActivityResult(
                    112,
                    result.resultCode,
                    result.data
                )
        }

    override fun onStart() {
        super.onStart()
        // The check is needed because onStop can leave the activity registered, and registering
        // twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // While a share is in progress the subscription is kept, so update and statistic events
        // posted while ShareActivity is in front still reach this screen.
        if (!mPresenter.shareStarted()) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Uses the default POSTING thread mode, so the presenter is called on whichever thread posted
     * the event.
     */
    @Subscribe
    fun doUpdate(updateData: SocialPostUpdateSuggestion) {
        mPresenter.initUpdate(updateData.newURL, updateData.newSubdomain)
    }

    @Subscribe
    fun cachePostStatistic(socialPostStatisticRequest: SocialPostStatisticRequest?) {
        mPresenter.cachePostStatistic(socialPostStatisticRequest)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it is in place before the window and
        // views are created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTheme(R.style.UplineTheme_TranslucentStatusBar)
        }
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // With unsaved changes, back opens dialog 27, and the answer arrives at the
                    // option handlers instead of closing the screen right away.
                    if (mPresenter.checkSaveData()) {
                        showSaveSocialDialog()
                    } else {
                        finish()
                    }
                }
            }
        )

        // Injection must come before the lifecycle subscription below, because its handlers
        // dereference mView, mPresenter and mDialog.
        DaggerSocialContentPreviewComponent.builder()
            .appComponent(BaseApplication.getAppComponent())
            .socialContentPreviewContextModule(SocialContentPreviewContextModule(this, this))
            .socialContentPreviewModule(SocialContentPreviewModule())
            .build().inject(this)

        // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, which disposes
        // the upstream and runs this cleanup: dialog first, then presenter, then view.
        mDisposableLifeCycle = lifecycle().doOnDispose {
            mDialog.onCleanUp()
            mPresenter.onDestroy()
            mView.detachView()
        }.compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(
                { activityEvent ->
                    if (activityEvent == ActivityEvent.CREATE) {
                        setContentView(mView.view())
                        mView.attachView(mView)
                        // Nothing is saved into the state bundle, so a recreated screen is
                        // initialised from the original card in the extras too.
                        mPresenter.init(intent.extras)
                    } else if (activityEvent == ActivityEvent.RESUME) {
                        // Runs on every resume, including the return from the share screen, so the
                        // marker checked in onStop starts cleared again.
                        mPresenter.resetShareMarker()
                    }
                },
                { throwable ->
                    showErrorDialog(throwable)
                }
            )
    }

    /**
     * Codes 32 and 33 are the ones given to showAddExtraFieldDialog and showGDPRTextEditor. The
     * first extra value is cast to String, so any other type throws ClassCastException. For code
     * 32, updateActions runs even when no value came back.
     */
    override fun onOptionPositiveButtonPressed(option: Int, vararg `object`: Any?) {
        when(option) {
            // add extra field dialog
            32 -> {
                if (`object`.isNotEmpty()) {
                    val s = `object`[0] as String
                    mPresenter.addExtraField(s)
                }
                mPresenter.updateActions()
            }
            // GDPR text editor
            33 -> {
                if (`object`.isNotEmpty()) {
                    val s = `object`[0] as String
                    mPresenter.socialGDPRSaved(s)
                }

            }
        }

    }

    /**
     * Code 27 comes from showSaveSocialDialog, 28 from showDeleteSocialDialog and 29 from
     * showPostDialog. For 27 the presenter saves after checking the data.
     */
    override fun onOptionPositiveButtonPressed(option: Int) {
        super.onOptionPositiveButtonPressed(option)
        when (option) {
            26 -> {
                mPresenter.finishContentPreviewScreen()
            }
            27 -> {
                mPresenter.updateSocialWithCheckData()
            }
            28 -> {
                mPresenter.deleteSocial()
            }
            29 -> {
                mPresenter.doSocialItemPosted()
            }
        }
    }

    override fun onOptionNegativeButtonPressed(option: Int) {
        super.onOptionPositiveButtonPressed(option)
        when (option) {
            26,
            27,
            28 ->
                mPresenter.finishContentPreviewScreen()
            // Declining dialog 29 clears the cached statistic by passing null and keeps the item
            // only as a draft.
            29 -> {
                mPresenter.cachePostStatistic(null)
                mPresenter.socialItemOnlySavedOnDraft()
            }
        }
        if (option == 27) {
            mPresenter.finishContentPreviewScreen()
        }
    }

    /**
     * Any generic negative answer simply closes the screen.
     */
    override fun onNegativeButtonPressed() {
        finish()
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        // An error action of 0 gives a single OK dialog; any other value leads to the overload
        // below, which shows try and close buttons.
        if (isNeedShowErrorDialog(throwable)) {
            val errorAction = getErrorAction(throwable)
            if (errorAction == 0) {
                val errorTitle = getErrorTitle(throwable)
                val errorMessage = getErrorMessage(throwable)
                val string = getString(android.R.string.ok)
                mDialog.onRequestDialogShow(false, errorTitle, errorMessage, string)
            } else {
                showErrorDialog(throwable, errorAction)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val errorTitle = getErrorTitle(throwable)
            val errorMessage = getErrorMessage(throwable)
            val tryText = getString(R.string.try_btn)
            val closeText = getString(R.string.close_btn)
            // The action code goes to the dialog together with the try and close labels.
            mDialog.onRequestDialogShow(false, errorTitle, errorMessage, tryText, closeText, action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception from showing the snackbar on the content view is caught and dropped, so a
        // failing error message does not crash the screen.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
        }
    }

    fun startLandingChoose(landingCardID: String?) {
        // The source list opens with mode 3 and the current landing card id, and its result
        // reaches the presenter under request code 109.
        mSourceListActivityResultLauncher.launch(
            SourceListActivity.newInstance(this, 3, landingCardID)
        )
    }

    fun startShareChooser(shareObject: ShareObject?) {
        // The outcome reaches the presenter under request code 112, and the onResume reset runs
        // when the user returns.
        mShareActivityResultLauncher.launch(
            ShareActivity.newInstance(this, shareObject)
        )
    }


    fun showGDPRTextEditor(socialContentCard: SocialContentCard?) {
        // Uses option code 33, so the saved text comes back as the first extra value of the vararg
        // onOptionPositiveButtonPressed. Its length limit is read from R.integer.name_length.
        val dialog = GDPRTextEditorViewFragment.newInstance(
            33,
            getString(R.string.gdpr_compliance),
            getString(R.string.cancel),
            getString(R.string.save_lower_case),
            socialContentCard,
            SingletonContext.getInteger(R.integer.name_length),
            true
        )
        // Every dialog on this screen is shown with the same tag, the class name followed by "
        // dialog " with a trailing space.
        dialog.show(this, supportFragmentManager, "$TAG dialog ")
    }

    fun showAddExtraFieldDialog() {
        // Uses option code 32; the entered field name comes back through the vararg positive
        // handler.
        val fragment = EditConfirmOrCancelDialogFragment.newInstance(
            32,
            "Add Field",
            "Enter Field Name",
            getString(R.string.addWithoutPlus),
            getString(R.string.button_cancel),
            true
        )
        fragment.show(this, supportFragmentManager, "$TAG dialog ")
    }

    private fun showSaveSocialDialog() {
        // Uses option code 27: save runs updateSocialWithCheckData, and don't save finishes the
        // screen.
        val fragment = ConfirmOrCancelDialogFragment.newInstance(
            27,
            getString(R.string.save_changes_title),
            getString(R.string.save_changes_description),
            getString(R.string.save),
            getString(R.string.dont_save),
            true
        )
        fragment.show(this, supportFragmentManager, "$TAG dialog ")
    }

    fun showDeleteSocialDialog() {
        // Uses option code 28: OK deletes the card, and cancel finishes the screen.
        val fragment = ConfirmOrCancelDialogFragment.newInstance(
            28,
            getString(R.string.delete_social_title_dialog),
            getString(R.string.delete_social_description_dialog),
            getString(android.R.string.ok),
            getString(R.string.button_cancel),
            true
        )
        fragment.show(this, supportFragmentManager, "$TAG dialog ")
    }

    fun showPostDialog() {
        // Uses option code 29: yes marks the item posted, and no keeps it as a draft without
        // statistics.
        val fragment = ConfirmOrCancelDialogFragment.newInstance(
            29,
            getString(R.string.social_posted),
            getString(R.string.social_posted_description),
            getString(R.string.yes),
            getString(R.string.no),
            false
        )
        fragment.show(this, supportFragmentManager, "$TAG dialog ")
    }
}
