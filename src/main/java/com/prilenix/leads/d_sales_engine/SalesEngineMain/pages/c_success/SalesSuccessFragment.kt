/*
 * Hosts the sales success page. On creation it builds its Dagger graph, then runs a lifecycle
 * subscription that attaches the view and hands a listener bundle to the presenter on CREATE. When
 * the fragment is destroyed, the same subscription tears down the dialog, the presenter and the
 * view. The view object supplies the fragment's layout, and error callbacks from the model end up
 * here as dialogs or a snackbar. The listener travels as a Parcelable under the SALES_LISTENER
 * key, either in the arguments set by newInstance or in a saved state that already holds it.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.MessagesListener
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.core.SalesSuccessPresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.core.SalesSuccessView
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.dagger.DaggerSalesSuccessComponent
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.dagger.SalesSuccessContextModule
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.dagger.SalesSuccessModule

import io.reactivex.functions.Consumer

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

class SalesSuccessFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mView: SalesSuccessView

    @Inject
    lateinit var mPresenter: SalesSuccessPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment serves as both the context and the dialog listener of the context module;
        // the cast fails at runtime unless the fragment implements DialogListener.
        DaggerSalesSuccessComponent
            .builder()
            .appComponent(BaseApplication.getAppComponent())
            .salesSuccessModule(SalesSuccessModule())
            .salesSuccessContextModule(
                SalesSuccessContextModule(
                    this,
                    this as DialogListener
                )
            )
            .build()
            .inject(this)

        // The subscription ends at the DESTROY event. Disposing it then runs the cleanup block,
        // which frees the dialog, stops the presenter and unbinds the view, in that order.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }.compose(this.bindUntilEvent<FragmentEvent>(FragmentEvent.DESTROY))
            .subscribe(Consumer { event ->
                if (event == FragmentEvent.CREATE) {
                    // Attaching first binds the layout's widgets, which the presenter's initView
                    // needs.
                    mView.attachView(mView)
                    // The arguments go as a copy, as init empties the bundle it reads.
                    if (savedInstanceState != null && savedInstanceState.containsKey(SalesEngineMainScope.Names.SALES_LISTENER)) mPresenter.init(savedInstanceState)
                    else mPresenter.init(arguments?.let { Bundle(it) })
                }
            }, Consumer<Throwable> { this.showErrorDialog(it) })

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout was inflated when the view was built during injection, so the same instance
        // is returned each time.
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            // Action 0 means a single-button OK dialog; any other value goes to the overload with
            // try and close buttons.
            if (action == 0)
                mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(throwable), getErrorMessage(throwable), getString(R.string.ok)
                )
            else showErrorDialog(throwable, action)
        }
    }

    /**
     * The action number is handed to the two-button dialog along with the try and close labels.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(
                false,
                getErrorTitle(throwable),
                getErrorMessage(throwable),
                getString(R.string.try_btn),
                getString(R.string.close_btn), action
            )
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception from the snackbar is swallowed, so a failed message display never reaches
        // the caller.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
        }
    }

    companion object {
        val TAG: String = SalesSuccessFragment::class.java.simpleName
        fun newInstance(listener: MessagesListener): SalesSuccessFragment {
            val args = Bundle()
            val fragment = SalesSuccessFragment()
            // The listener must also be Parcelable, or this cast throws ClassCastException.
            args.putParcelable(SalesEngineMainScope.Names.SALES_LISTENER, listener as Parcelable)
            fragment.arguments = args
            return fragment
        }
    }

}
