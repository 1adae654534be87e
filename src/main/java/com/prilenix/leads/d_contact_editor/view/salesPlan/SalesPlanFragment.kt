/*
 * Runs the sales plan screen. onCreate builds the Dagger component with this fragment as both
 * context and dialog listener, injects the presenter, view and dialog, then subscribes to the
 * fragment lifecycle. On CREATE it attaches the view and initialises the presenter from saved
 * state or from the arguments. When the subscription is disposed at DESTROY, it tears down the
 * dialog, then the presenter, then the view. onCreateView returns the injected view's root, and
 * the error methods route throwables into a non-cancellable dialog.
 */
package com.prilenix.leads.d_contact_editor.view.salesPlan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.SalesPlanResponse
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_contact_editor.view.salesPlan.core.SalesPlanPresenter
import com.prilenix.leads.d_contact_editor.view.salesPlan.core.SalesPlanView
import com.prilenix.leads.d_contact_editor.view.salesPlan.dagger.DaggerSalesPlanComponent
import com.prilenix.leads.d_contact_editor.view.salesPlan.dagger.SalesPlanContextModule
import com.prilenix.leads.d_contact_editor.view.salesPlan.dagger.SalesPlanModule
import com.prilenix.leads.d_contact_editor.view.salesPlan.dagger.SalesPlanScope

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

class SalesPlanFragment : BaseFragment(), ErrorMessages {

    companion object {

        /**
         * The activity's back handler compares the active fragment's tag with this value to decide
         * whether to finish.
         */
        val TAG = "SalesPlanFragment"

        @JvmStatic
        fun newInstance() = SalesPlanFragment()

        @JvmStatic
        fun newInstance(salesPlan: SalesPlanResponse): SalesPlanFragment {
            val fragment = SalesPlanFragment()
            val bundle = Bundle()
            bundle.putParcelable(SalesPlanScope.Names.SALES_PLAN_OBJECT, salesPlan)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject public lateinit var mPresenter : SalesPlanPresenter
    @Inject public lateinit var mView: SalesPlanView
    @Inject public lateinit var mDialog: RxDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DaggerSalesPlanComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .salesPlanModule(SalesPlanModule())
            .salesPlanContextModule(SalesPlanContextModule(this, this as DialogListener))
            .build()
            .inject(this)

        // Injection must come first because this subscription uses all three injected fields.
        // doOnDispose runs when bindUntilEvent ends the stream at DESTROY.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ fragmentEvent ->
                           if (fragmentEvent == FragmentEvent.CREATE) {
                               // Only the CREATE event initialises. Saved state holding a plan takes
                               // priority over arguments, so a recreated fragment restores its own state.
                               mView.attachView(mView)
                               if (savedInstanceState != null &&
                                   savedInstanceState.containsKey(SalesPlanScope.Names.SALES_PLAN_OBJECT))
                                    mPresenter.init(savedInstanceState)
                               else mPresenter.init(arguments)
                           }
                       }, { throwable -> showErrorDialog(throwable) })
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The root already inflated by the injected SalesPlanView is returned; the supplied
        // inflater and container are not used.
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        // Throwables that isNeedShowErrorDialog rejects produce no dialog at all.
        if (isNeedShowErrorDialog(throwable).not()) return
        // An action code of 0 shows a single OK dialog; any other code goes to the two-button
        // overload, which passes that code on as actionMarker.
        val res = getErrorAction(throwable)
        if (res == 0) {
            mDialog.onRequestDialogShow(cancellable = false,
                title = getErrorTitle(throwable),
                description = getErrorMessage(throwable),
                confirm = getString(R.string.ok))
        } else showErrorDialog(throwable, res)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        if (isNeedShowErrorDialog(throwable).not()) return
        // Not cancellable, so the dialog closes only through the confirm or reject button; the
        // action code travels with the request as actionMarker.
        mDialog.onRequestDialogShow(
            cancellable = false,
            title = getErrorTitle(throwable),
            description = getErrorMessage(throwable),
            confirm = getString(R.string.try_btn),
            reject = getString(R.string.close_btn),
            actionMarker = action)
    }

    override fun showErrorMessage(errorMessage: String) {
        // Any exception raised while showing the snackbar is caught and ignored, so a failed
        // message does not propagate out of this method.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
        }
    }
}
