/*
 * Shows a lead preview screen built from an EventsItem passed in the fragment arguments. onCreate
 * builds the Dagger graph that injects the view, dialog and presenter, then subscribes to the
 * fragment lifecycle stream. The CREATE event attaches the view and starts the presenter, and
 * disposing that subscription cleans up all three. Errors reach the user through RxDialog or a
 * snackbar, and showSalesEngine opens the sales engine screen, whose return finishes the hosting
 * activity.
 */
package com.prilenix.leads.d_event_editor.view.lead

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_event_editor.view.lead.core.LeadPreviewPresenter
import com.prilenix.leads.d_event_editor.view.lead.core.LeadPreviewView
import com.prilenix.leads.d_event_editor.view.lead.dagger.DaggerLeadPreviewComponent
import com.prilenix.leads.d_event_editor.view.lead.dagger.LeadPreviewContextModule
import com.prilenix.leads.d_event_editor.view.lead.dagger.LeadPreviewModule
import com.prilenix.leads.d_sales_engine.SalesEngineMain.SalesEngineActivity

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import timber.log.Timber

/**
 * Main Fragment that build and push your view model and attach/dettach

 */
class LeadPreviewFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mView: LeadPreviewView
    @Inject
    lateinit var mDialog: RxDialog
    @Inject
    lateinit var mPresenter: LeadPreviewPresenter

    companion object {

        /**
         * Fragment TAG
         */
        val TAG: String = LeadPreviewFragment::class.java.simpleName

        /**
         * New Instance of Lead Preview
         * @param event
         */
        fun newInstance(event: EventsItem?) = LeadPreviewFragment().apply {
            arguments = Bundle().apply {
                // The event may be null and is stored under AppScope.EVENT_OBJECT; when there is
                // no saved state, these arguments are what the presenter receives in init.
                putParcelable(AppScope.EVENT_OBJECT, event)
            }
        }
    }

    /**
     * Registration happens in a property initializer, so it runs while the fragment is being
     * constructed and before it starts, as the AndroidX result API requires.
     */
    private val mSalesActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Any result, including a cancel, finishes the host activity.
            requireActivity().finish()
            Timber.d("mSalesActivityResultLauncher")
        }

    /**
     * onCreate Fragment
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must finish before the lifecycle subscription below, because its callbacks use
        // mDialog, mPresenter and mView; this fragment is passed as both arguments of the context
        // module.
        DaggerLeadPreviewComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .leadPreviewContextModule(LeadPreviewContextModule(this, this))
                .leadPreviewModule(LeadPreviewModule())
                .build()
                .inject(this)


        // The subscription ends at FragmentEvent.DESTROY, and ending or disposing it runs
        // doOnDispose. That cleans up the dialog first, then stops the presenter, then detaches
        // the view.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({ fragmentEvent->
                    when (fragmentEvent) {
                        FragmentEvent.CREATE -> {
                            mView.attachView(mView)
                            // After recreation the saved state is used instead of the arguments,
                            // so restored state takes precedence over the original event.
                            if (null != savedInstanceState) {
                                mPresenter.init(savedInstanceState)
                            } else {
                                mPresenter.init(arguments)
                            }
                        }
                        else -> {
                        }
                    }
                }, {
                    throwable->
                    showErrorDialog(throwable)
                })


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return mView.view() }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            // Get error action
            val errorAction = getErrorAction(throwable)

            // An action of 0 gets a dialog with only an OK button; any other value goes to the
            // overload with retry and close buttons.
            if (errorAction == 0) {
                // Reason for the error
                mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable), getString(com.prilenix.leads.R.string.ok)
                )
            } else {
                // That overload calls super again and rechecks isNeedShowErrorDialog before
                // showing anything.
                showErrorDialog(throwable, errorAction)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)

        if (isNeedShowErrorDialog(throwable)) {
            // Reason for the error
            mDialog.onRequestDialogShow(
                false,
                getErrorTitle(throwable),
                getErrorMessage(throwable), getString(com.prilenix.leads.R.string.try_btn),
                getString(com.prilenix.leads.R.string.close_btn),
                action
            )
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)

        // Snackbar failures are caught here, so a failure to show the message does not propagate
        // to the caller.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ex: Exception) {
            // Ignored
        }

    }

    /**
     * contactId must not be null, because the !! throws a NullPointerException before anything is
     * launched.
     */
    fun showSalesEngine(contactId: String?) {
        mSalesActivityResultLauncher.launch(
            SalesEngineActivity.newInstance(
                context,
                1,
                contactId!!
            )
        )
    }
}
