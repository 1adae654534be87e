/*
 * Confirmation screen that builds its Dagger graph in onCreate and wires view, presenter and
 * dialog to the fragment lifecycle. The view is attached and the presenter initialised on the
 * CREATE event, and all three are torn down when DESTROY ends the subscription. Error reporting
 * from the model comes back here through the ErrorMessages methods, which show an RxDialog or a
 * snackbar.
 */
package com.prilenix.leads.b_login.view.c_confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.b_login.view.c_confirm.core.ConfirmPresenter
import com.prilenix.leads.b_login.view.c_confirm.core.ConfirmView
import com.prilenix.leads.b_login.view.c_confirm.dagger.ConfirmContextModule
import com.prilenix.leads.b_login.view.c_confirm.dagger.ConfirmModule
import com.prilenix.leads.b_login.view.c_confirm.dagger.DaggerConfirmComponent

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

class ConfirmFragment : BaseFragment(), ErrorMessages {

    companion object {
        @JvmStatic
        fun newInstance() = ConfirmFragment()
    }

    @Inject
    lateinit var mPresenter: ConfirmPresenter

    @Inject
    lateinit var mView: ConfirmView

    @Inject
    lateinit var mDialog: RxDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before the lifecycle subscription below, because its callbacks use
        // mDialog, mPresenter and mView. The fragment is passed to the context module twice.
        DaggerConfirmComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .confirmModule(ConfirmModule())
                .confirmContextModule(ConfirmContextModule(this, this))
                .build().inject(this)

        // bindUntilEvent ends the stream on DESTROY, which disposes upstream and triggers
        // doOnDispose. The cleanup order is dialog, then presenter, then view.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({ lifecycleEvent ->
                    if (lifecycleEvent == FragmentEvent.CREATE) {
                        // attachView binds the ButterKnife fields, so it must run before init,
                        // because the presenter's init calls initView, which writes to a bound
                        // TextView.
                        mView.attachView(mView)
                        // Restored state takes priority; on a first launch the fragment arguments,
                        // which may be null, are used instead.
                        if (savedInstanceState != null) {
                            mPresenter.init(savedInstanceState)
                        } else mPresenter.init(arguments)
                    }
                }, { throwable -> showErrorDialog(throwable) })

    }

    /**
     * Returns the single view inflated when ConfirmView was built, so every onCreateView call
     * yields the same View object.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = mView.view()

    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            // An action of 0 means there is nothing to retry, so a one-button OK dialog is shown;
            // any other action goes to the try/close dialog overload below.
            if (action == 0) {
                val errorTitle = getErrorTitle(throwable)
                val errorMessage = getErrorMessage(throwable)
                val okText = getString(R.string.ok)
                mDialog.onRequestDialogShow(false, errorTitle, errorMessage, okText)
            } else showErrorDialog(throwable, action)
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        if (isNeedShowErrorDialog(throwable)) {
            val errorTitle = getErrorTitle(throwable)
            val errorMessage = getErrorMessage(throwable)
            val tryText = getString(R.string.try_btn)
            val closeText = getString(R.string.close_btn)
            mDialog.onRequestDialogShow(false, errorTitle, errorMessage, tryText, closeText, action)
        }
    }


    override fun showErrorMessage(errorMessage: String) {
        // Snackbar failures, for example when the view is no longer shown, are swallowed so error
        // reporting never throws.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
        }
    }
}
