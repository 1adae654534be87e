/*
 * Hosts the contact enhancement tutorial screen. onCreate builds the Dagger graph and injects the
 * dialog, view and presenter. A lifecycle stream then sets the content view and starts the
 * presenter on CREATE, and releases all three when the activity is destroyed. While the activity
 * is started, it listens on the default EventBus and forwards tutorial actions and errors to the
 * presenter. Errors are shown in one of three ways: a one-button dialog, a two-button retry dialog
 * or a snackbar. Callers launch it through the intent built by newInstance, whose extras feed the
 * presenter when there is no saved state.
 */
package com.prilenix.leads._tutorial.contact

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.trello.rxlifecycle3.android.ActivityEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.contact.EnhanceTutorialAction
import com.prilenix.leads._base_leadsy.eventbus.contact.EnhanceTutorialActionError
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads._tutorial.contact.core.ContactEnhanceTutorialPresenter
import com.prilenix.leads._tutorial.contact.core.ContactEnhanceTutorialView
import com.prilenix.leads._tutorial.contact.dagger.ContactEnhanceTutorialContextModule
import com.prilenix.leads._tutorial.contact.dagger.ContactEnhanceTutorialModule
import com.prilenix.leads._tutorial.contact.dagger.DaggerContactEnhanceTutorialComponent
import com.prilenix.leads.d_contact_editor.view.preview.dagger.PreviewContactScope
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ContactEnhanceTutorialActivity: BaseActivity(), ErrorMessages {

    @Inject lateinit var mDialog: RxDialog
    @Inject lateinit var mView: ContactEnhanceTutorialView
    @Inject lateinit var mPresenter: ContactEnhanceTutorialPresenter

    override fun onStart() {
        super.onStart()
        // Registration is paired with the unregister in onStop, so events arrive only while the
        // activity is started. The pairing also keeps the same subscriber from being registered
        // twice, which EventBus rejects.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe
    fun onGetError(action: EnhanceTutorialActionError) {
        mPresenter.doError(action)
    }

    @Subscribe
    fun onAction(action: EnhanceTutorialAction) {
        // Every tutorial action is forwarded with a null second argument; how the action is
        // handled is left to the presenter.
        mPresenter.doTutorialAction(action, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must finish before the lifecycle subscription below, because its callbacks use
        // mDialog, mView and mPresenter.
        DaggerContactEnhanceTutorialComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .contactEnhanceTutorialContextModule(ContactEnhanceTutorialContextModule(this, this))
                .contactEnhanceTutorialModule(ContactEnhanceTutorialModule())
                .build()
                .inject(this)

        // The cleanup in doOnDispose runs once the stream is disposed, which
        // bindUntilEvent(DESTROY) brings about when the activity is destroyed. It releases the
        // dialog, then the presenter, then the view.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        { event ->
                            when (event) {
                                // Only CREATE is acted on; every other lifecycle event falls
                                // through to the empty branch.
                                ActivityEvent.CREATE -> {
                                    setContentView(mView.view())
                                    mView.attachView(mView)
                                    // Saved state takes priority over intent extras, so after a
                                    // recreation the presenter restarts from what was saved rather
                                    // than from the launch arguments.
                                    if (savedInstanceState != null) mPresenter.init(savedInstanceState)
                                    else mPresenter.init(intent.extras)
                                }
                                else -> {}
                            }
                        }
                        , { throwable ->
                    showErrorDialog(throwable)
                }
                )

    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)

        // Nothing is shown when isNeedShowErrorDialog rejects the throwable.
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)

            // An action of 0 gets a single OK button and no retry. Any other value, for example 3,
            // is passed on to the two-button variant together with that action.
            if (action == 0) {
                val title = getErrorTitle(throwable)
                val message = getErrorMessage(throwable)
                val close = getString(R.string.ok)
                mDialog.onRequestDialogShow(false, title, message, close)
            } else showErrorDialog(throwable, action)
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val title = getErrorTitle(throwable)
            val message = getErrorMessage(throwable)
            val tryBtn = getString(R.string.try_btn)
            val close = getString(R.string.close_btn)
            // The dialog gets Try and Close buttons, with the action code handed over alongside
            // them.
            mDialog.onRequestDialogShow(false, title, message, tryBtn, close, action)
        }

    }


    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ex: Exception) {
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context?, type: Int, contactID: String?, contactName: String?, isAnalytsisUnused: Boolean, isEnriched: Boolean, searchResource: String?): Intent {
            // The extras packed here are what onCreate passes to mPresenter.init when there is no
            // saved state.
            val intent = Intent(context, ContactEnhanceTutorialActivity::class.java)
            val bundle = Bundle()
            bundle.putString(AppScope.CONTACT_ITEM_ID, contactID)
            bundle.putString(AppScope.CONTACT_ITEM_NAME, contactName)
            bundle.putBoolean(AppScope.CONTACT_ANALYSIS_UNUSED, isAnalytsisUnused)
            bundle.putBoolean(AppScope.CONTACT_ENRICHED, isEnriched)
            bundle.putInt(PreviewContactScope.CONTACT_TYTORIAL_TYPE, type)
            bundle.putString(PreviewContactScope.CONTACT_TYTORIAL_RESOURCE, searchResource)
            intent.putExtras(bundle)
            // With CLEAR_TOP, if this activity is already in the task, the activities above it are
            // cleared instead of another copy being stacked on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }
}
