/*
 * Hosts the organization search screen. onCreate builds the Dagger component from the application
 * component and the two feature modules, then injects the dialog, presenter and view; this must
 * finish before onCreateView asks the view for its root. A lifecycle subscription starts the
 * presenter and tears the screen down. The model sends its errors back here, so dialogs and
 * snackbars are shown from one place.
 */
package com.prilenix.leads.d_orgs.changeOrganization.FindOrganization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.core.FindOrganizationPresenter
import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.core.FindOrganizationView
import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.dagger.DaggerFindOrganizationComponent
import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.dagger.FindOrganizationContextModule
import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.dagger.FindOrganizationModule
import kom.raw.rxdialog.view.RxDialog
import javax.inject.Inject

class FindOrganizationFragment : BaseFragment() {

    @Inject
    lateinit var mDialog: RxDialog


    @Inject
    lateinit var mPresenter: FindOrganizationPresenter

    @Inject
    lateinit var mView: FindOrganizationView


    companion object {

        val TAG: String = FindOrganizationFragment::class.java.getSimpleName()

        fun newInstance(): FindOrganizationFragment {
            return FindOrganizationFragment()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerFindOrganizationComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .findOrganizationModule(FindOrganizationModule())
            .findOrganizationContextModule(
                FindOrganizationContextModule(
                    this,
                    this
                )
            )
            .build().inject(this)

        // The subscription is bound until the DESTROY event, and disposing it cleans up the
        // dialog, presenter and view in that order.
        setMDisposableLifeCycle(
            lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(
                    { fragmentEvent ->
                        if (fragmentEvent === FragmentEvent.CREATE) {
                            mView.attachView(mView)
                            // Saved state takes priority over arguments, so after recreation the
                            // presenter is initialised from the bundle and not from the original
                            // arguments.
                            if (savedInstanceState != null) {
                                mPresenter.init(savedInstanceState)
                            } else {
                                mPresenter.init(arguments)
                            }
                        }
                    }) { throwable -> showErrorDialog(throwable) }
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mView is set only once onCreate has injected it, and Android runs onCreate before
        // onCreateView.
        return mView.view()
    }


    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val actionId: Int = getErrorAction(throwable)
            // For example, getErrorAction returning 0 gives a one-button OK dialog. Any other id
            // goes to the overload below, which shows try and close buttons and carries that id.
            if (actionId == 0) {
                val title: String = getErrorTitle(throwable)
                val message: String = getErrorMessage(throwable)
                val okBtn: String = getString(R.string.ok)
                mDialog.onRequestDialogShow(false, title, message, okBtn)
            } else {
                showErrorDialog(throwable, actionId)
            }
        }
    }


    /**
     * Shows the two-button dialog and passes the action id to it, but only when
     * isNeedShowErrorDialog allows it.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            val title: String = getErrorTitle(throwable)
            val message: String = getErrorMessage(throwable)
            val actionBtn: String = getString(R.string.try_btn)
            val cancelBtn: String = getString(R.string.close_btn)
            mDialog.onRequestDialogShow(false, title, message, actionBtn, cancelBtn, action)
        }
    }


    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception from showing the snackbar is caught and dropped, so the message is then
        // not shown and nothing reaches the caller.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
        }
    }
}
