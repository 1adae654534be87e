/*
 * Hosts the sales finish screen. onCreate builds its Dagger graph, then listens to the fragment
 * lifecycle: on CREATE it attaches the view and starts the presenter, and at DESTROY it tears them
 * down. The injected view supplies the layout that onCreateView returns. Errors from the lifecycle
 * stream, and errors forwarded from the model, are shown through the injected RxDialog or as a
 * snackbar.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.core.SalesFinishPresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.core.SalesFinishView
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.dagger.DaggerSalesFinishComponent
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.dagger.SalesFinishContextModule
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.dagger.SalesFinishModule

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

class SalesFinishFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mDialog: RxDialog
    @Inject
    lateinit var mView: SalesFinishView
    @Inject
    lateinit var mPresenter: SalesFinishPresenter

    companion object {
        val TAG: String = SalesFinishFragment::class.java.simpleName
        fun newInstance(): SalesFinishFragment {
            return SalesFinishFragment()
        }

        /**
         * The arguments are an empty Bundle, so the presenter's init later receives a non-null
         * bundle with no entries.
         */
        fun newInstance(info: Any): SalesFinishFragment {
            val args = Bundle()
            val fragment = SalesFinishFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish before the lifecycle subscription below, because its callbacks
        // use mDialog, mView and mPresenter; the fragment is passed twice to the context module.
        DaggerSalesFinishComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .salesFinishModule(SalesFinishModule())
                .salesFinishContextModule(SalesFinishContextModule(this, this))
                .build()
                .inject(this)
        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({ event ->
                    when (event) {
                        FragmentEvent.CREATE -> {
                            mView.attachView(mView)
                            // After recreation the saved state is used. On a first launch the
                            // fragment arguments go to init instead, and these are null when the
                            // no-argument newInstance was used.
                            if (savedInstanceState != null) {
                                mPresenter.init(savedInstanceState)
                            } else {
                                mPresenter.init(arguments)
                            }
                            Unit
                        }
                        else -> {}
                    }
                }, this::showErrorDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val actionErrorMessage = getErrorAction(throwable)
            // An action code of 0 gets a single OK button; any other code shows try and close
            // buttons and passes the code on with the dialog.
            if (actionErrorMessage == 0) {
                mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable), getString(R.string.ok))
            } else {
                showErrorDialog(throwable, actionErrorMessage)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable), getString(R.string.try_btn), getString(R.string.close_btn), action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception while showing the snackbar, for example when the view is not available, is
        // ignored, so the message is simply dropped.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ex: Exception) {
        }
    }
}
