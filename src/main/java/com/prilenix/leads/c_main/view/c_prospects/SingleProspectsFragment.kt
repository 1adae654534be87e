/*
 * Shows the prospects screen by handing layout to an injected view object and data work to an
 * injected presenter, and supplies the dialogs they trigger. Dagger injects the dialog helper,
 * presenter and view in onCreate, after which a subscription to the fragment's lifecycle attaches
 * the view and initialises the presenter on CREATE. The same subscription, bound until DESTROY,
 * cleans up the dialog, presenter and view when it is disposed. Error and option callbacks arrive
 * through ErrorMessages overrides and become RxDialog prompts or a snackbar.
 */
package com.prilenix.leads.c_main.view.c_prospects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_main.view.c_prospects.core.SingleProspectsPresenter
import com.prilenix.leads.c_main.view.c_prospects.core.SingleProspectsView
import com.prilenix.leads.c_main.view.c_prospects.dagger.DaggerSingleProspectsComponent
import com.prilenix.leads.c_main.view.c_prospects.dagger.SingleProspectsContextModule
import com.prilenix.leads.c_main.view.c_prospects.dagger.SingleProspectsModule
import com.prilenix.leads.d_event_editor.EventPreviewActivity

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

import timber.log.Timber

class SingleProspectsFragment : BaseFragment(), ErrorMessages {

    //================================= values && objects =========================================//
    companion object {
        /**
         * The host activity compares the top fragment's tag with this value to decide whether back
         * finishes it.
         */
        val TAG: String = SingleProspectsFragment::class.java.simpleName
        @JvmStatic fun newInstance(): SingleProspectsFragment = SingleProspectsFragment()

    }

    @Inject lateinit var mDialog: RxDialog
    @Inject lateinit var mPresenter: SingleProspectsPresenter
    @Inject lateinit var mView: SingleProspectsView

    // ================================== Override methods ======================================= //
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish before the lifecycle subscription below, because its callbacks
        // use mDialog, mPresenter and mView.
        DaggerSingleProspectsComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .singleProspectsModule(SingleProspectsModule())
                .singleProspectsContextModule(SingleProspectsContextModule(this, this))
                .build()
                .inject(this)


        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({onLifecycleEvent(it, savedInstanceState)}, {showErrorDialog(it, 1)})


    }

    private fun onLifecycleEvent(event: FragmentEvent, savedInstanceState: Bundle?) {
        if (event == FragmentEvent.CREATE) {
            mView.attachView(mView)
            // Saved state takes priority over the fragment arguments, so a recreated fragment
            // restores its state; arguments can be null because newInstance sets none.
            if (savedInstanceState != null) mPresenter.init(savedInstanceState)
            else mPresenter.init(arguments)
        }
    }


    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val __action = getErrorAction(throwable)
            // An action of 0 means no follow-up step, so a single OK button is shown; any other
            // action gets the two-button form with that action attached.
            if (__action == 0) mDialog.onRequestDialogShow(false,
                    getErrorTitle(throwable), getErrorMessage(throwable), getString(R.string.ok))
            else showErrorDialog(throwable, __action)
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)

        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(false, getErrorTitle(throwable),
                    getErrorMessage(throwable), getString(R.string.try_btn), getString(R.string.close_btn),
                    action)

        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        try {
            // Exceptions are swallowed here, so a message that cannot be shown is silently
            // dropped.
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        }catch (e: Exception){}
    }

    override fun onOptionPositiveButtonPressed(option: Int) {
        super.onOptionPositiveButtonPressed(option)
        // 56 is the option code passed to the no-results and warning dialogs, whose button reads
        // edit targeting; here it is only logged.
        if (option == 56) {
            Timber.d("OPTION_CONTACT_TARGETING")
        }
    }

    /**
     * The layout comes from the injected view rather than being inflated here, so inflater and
     * container go unused.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = mView.view()


    // ============================= self methods ================================================//

    fun showNotAvailableDialog(btnColor : Int){
        val dialog = ConfirmOrCancelDialogFragment.newInstance(

                getString(R.string.no_prospects_title),
                getString(R.string.no_prospects_description),
                getString(R.string.got_it),
                true,
                false,
                true,
                btnColor
        )
        // All three dialogs share this tag on the child fragment manager.
        dialog.show(this, childFragmentManager, TAG + " dialog ")
    }

    fun showNoResultsDialog(btnColor : Int){
        val dialog = ConfirmOrCancelDialogFragment.newInstance(
                56,
                getString(R.string.no_result_prospects_title),
                getString(R.string.please_widen_your_search_targeting),
                getString(R.string.edit_targeting),
                true,
                false,
                true,
                btnColor
                )
        dialog.show(this, childFragmentManager, TAG + " dialog ")
    }



    fun showWarningDialog(btnColor : Int){
        val dialog = ConfirmOrCancelDialogFragment.newInstance(
                56,
                getString(R.string.warning),
                getString(R.string.please_widen_your_search_targeting),
                getString(R.string.edit_targeting),
                true,
                false,
                true,
                btnColor
        )
        dialog.show(this, childFragmentManager, TAG + " dialog ")
    }


    fun gotoLeadInfo(event : EventsItem){
        var eventItem = event
        // The event is passed on with the fixed source string LeadAlertEvent.
        startActivity(EventPreviewActivity.newInstance(context, "LeadAlertEvent", eventItem))
    }


}
