/*
 * Hosts the organization list screen. onCreate builds the Dagger graph, and a lifecycle
 * subscription then sets up the presenter and view on CREATE and tears them down at DESTROY. While
 * attached, the fragment listens on the default EventBus, and each SendNeedUpdateOrganizations
 * event reloads organizations for that event's domain. Errors are shown through the injected
 * RxDialog. Its dialog buttons land in onPositiveButtonPressed, which saves the chosen
 * organization, or in onNegativeButtonPressed, which closes the activity.
 */
package com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.organization.SendNeedUpdateOrganizations
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.core.ListOrganizationsPresenter
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.core.ListOrganizationsView
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.dagger.DaggerListOrganizationsComponent
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.dagger.ListOrganizationsContextModule
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.dagger.ListOrganizationsModule
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ListOrganizationsFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mPresenter: ListOrganizationsPresenter
    @Inject
    lateinit var mView: ListOrganizationsView
    @Inject
    lateinit var mDialog: RxDialog

    companion object {
        val TAG = ListOrganizationsFragment::class.java.simpleName

        fun newInstance() = ListOrganizationsFragment()
    }

    /**
     * EventBus calls this for each posted SendNeedUpdateOrganizations while the fragment is
     * registered. It asks the presenter to load organizations for the event's domain.
     */
    @Subscribe
    fun onUpdateView(domainChooseAction: SendNeedUpdateOrganizations) {
        mPresenter.getOrganizations(domainChooseAction.domain)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration is checked first because EventBus rejects a second register call for the
        // same subscriber.
        val isRegEvent = EventBus.getDefault().isRegistered(this)
        if (!isRegEvent) EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        // Mirrors onAttach, so events stop arriving once the fragment is detached.
        val isRegEvent = EventBus.getDefault().isRegistered(this)
        if (isRegEvent) EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish here, because onCreateView reads mView. The fragment is handed to
        // the context module both as itself and as the DialogListener.
        DaggerListOrganizationsComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .listOrganizationsModule(ListOrganizationsModule())
                .listOrganizationsContextModule(ListOrganizationsContextModule(this, this as DialogListener))
                .build()
                .inject(this)

        // bindUntilEvent(DESTROY) disposes the upstream at DESTROY, and that fires doOnDispose.
        // The cleanup order is: dialog cleaned up, presenter destroyed, view detached. Disposing
        // mDisposableLifeCycle runs the same cleanup. An error in the stream shows the two-button
        // error dialog with action 1.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({ event: FragmentEvent ->
                    if (event == FragmentEvent.CREATE) {
                        // Only the CREATE event does setup. The view is attached first. The
                        // presenter is then initialised from the saved state when the fragment is
                        // being restored, and otherwise from its arguments, which may be null.
                        mView.attachView(mView)
                        if (savedInstanceState != null) {
                            mPresenter.init(savedInstanceState)
                        } else {
                            mPresenter.init(arguments)
                        }
                    }
                }, { t: Throwable -> showErrorDialog(t, 1) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the injected view object's layout, which relies on onCreate having already
        // injected mView.
        return mView.view()
    }

    override fun onPositiveButtonPressed() {
        super.onPositiveButtonPressed()
        // The positive dialog button saves the chosen organization through the presenter.
        mPresenter.saveChosenOrganization()
    }

    override fun onNegativeButtonPressed() {
        super.onNegativeButtonPressed()
        // Closes the host activity. If the fragment has no activity, activity is null and nothing
        // happens.
        activity?.finish()
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        // A dialog appears only when isNeedShowErrorDialog allows it. Action 0 shows a single OK
        // dialog. Any other action goes to the two-button overload together with that action code.
        if (isNeedShowErrorDialog(throwable)) {
            val actionType = getErrorAction(throwable)
            when (actionType) {
                0 -> {
                    val title = getErrorTitle(throwable)
                    val message = getErrorMessage(throwable)
                    val btnClose = getString(R.string.ok)
                    mDialog.onRequestDialogShow(false, title, message, btnClose)
                }
                else -> showErrorDialog(throwable, actionType)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        // Builds a dialog with retry and close labels and passes the action code to RxDialog along
        // with them.
        if (isNeedShowErrorDialog(throwable)) {
            val title = getErrorTitle(throwable)
            val message = getErrorMessage(throwable)
            val positive = getString(R.string.try_btn)
            val negative = getString(R.string.close_btn)
            mDialog.onRequestDialogShow(false, title, message, positive, negative, action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Shows the message as a snackbar on the screen's view. Any exception from that call is
        // swallowed.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ignored: Exception) {
        }
    }
}
