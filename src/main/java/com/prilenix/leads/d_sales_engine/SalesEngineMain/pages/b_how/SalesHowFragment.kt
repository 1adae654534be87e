/*
 * Hosts a sales page whose presenter, view and dialog come from a Dagger component built in
 * onCreate. The MessagesListener given to newInstance travels as a Parcelable argument. On the
 * CREATE lifecycle event the view is attached and the presenter is initialised from saved state or
 * from a copy of the arguments. While attached, the fragment listens on the default EventBus for
 * IsContactAvailable and asks the presenter to refresh which contact options show. Errors go to an
 * RxDialog as a one-button notice or a try/close pair, and plain messages go to a snackbar.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.sales.IsContactAvailable
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.MessagesListener
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.core.SalesHowPresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.core.SalesHowView
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.dagger.DaggerSalesHowComponent
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.dagger.SalesHowContextModule
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.dagger.SalesHowModule

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SalesHowFragment : BaseFragment(), ErrorMessages {

    companion object {
        fun newInstance(listener: MessagesListener): SalesHowFragment {
            val bundle: Bundle = Bundle()
            val fragment: SalesHowFragment = SalesHowFragment()
            // The cast throws ClassCastException if the listener's implementation is not
            // Parcelable; the presenter reads it back under this same key.
            bundle.putParcelable(SalesEngineMainScope.Names.SALES_LISTENER, listener as Parcelable)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject lateinit var mPresenter: SalesHowPresenter
    @Inject lateinit var mView: SalesHowView
    @Inject lateinit var mDialog: RxDialog


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before the lifecycle subscription below, which uses all three
        // injected fields. The fragment is passed both as context and as DialogListener, so the
        // cast throws if it is not one.
        DaggerSalesHowComponent
                .builder()
                .appComponent(BaseApplication.appComponent)
                .salesHowModule(SalesHowModule())
                .salesHowContextModule(SalesHowContextModule(this, this as DialogListener))
                .build()
                .inject(this)

        // doOnDispose sits upstream of bindUntilEvent, so cleanup runs once when the stream ends
        // at DESTROY or is disposed: dialog first, then presenter, then view unbinding.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose({
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                })
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({ event ->
                    if (event == FragmentEvent.CREATE) {
                        // The view's layout is inflated when the view is constructed, so binding
                        // can happen on CREATE, before onCreateView hands out that same view.
                        mView.attachView(mView)
                        // Saved state is preferred over the arguments when it carries the
                        // listener key; the arguments carry it from newInstance.
                        if (savedInstanceState != null && savedInstanceState.containsKey(SalesEngineMainScope.Names.SALES_LISTENER)) {
                            mPresenter.init(savedInstanceState)
                        } else {
                            // A copy, as init empties the bundle it reads.
                            mPresenter.init(arguments?.let { Bundle(it) })
                        }
                    }
                }, { error ->
                    showErrorDialog(error)
                })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the same pre-inflated root every time instead of inflating, so inflater and
        // container are not used.
        return mView.view()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering twice makes EventBus throw, hence the check. Events posted before attach or
        // after detach are not received.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * No threadMode is given, so this runs on the posting thread; initHowView itself moves its
     * work onto the UI thread after a delay.
     */
    @Subscribe
    fun onInitView(needToUpdateView: IsContactAvailable) {
        mPresenter.initHowView()
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        // An action code of 0 gets a single OK button. Any other code is passed on to the
        // two-button overload, so for example action 3 shows try and close with 3 attached.
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            if (action == 0) {
                val title = getErrorTitle(throwable)
                val message = getErrorMessage(throwable)
                val btn = getString(R.string.ok)
                mDialog.onRequestDialogShow(false, title, message, btn)
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            val title = getErrorTitle(throwable)
            val message = getErrorMessage(throwable)
            val btnTry = getString(R.string.try_btn)
            val btnClose = getString(R.string.close_btn)
            mDialog.onRequestDialogShow(false, title, message, btnTry, btnClose, action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
            // Snackbar failures are ignored
        }
    }

}
