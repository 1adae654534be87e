/*
 * Hosts the AI chat screen in a fragment that mainly wires parts together. onCreate builds the
 * Dagger graph, then ties the view, presenter and dialog to the fragment lifecycle through an
 * RxLifecycle subscription. On the CREATE event the view is attached and the presenter is
 * initialised from saved state or from the arguments. When the subscription ends at DESTROY, the
 * dialog, the presenter and the view are torn down in that order. onCreateView returns the view's
 * root, and the error methods send failures to a dialog or a snackbar.
 */
package com.prilenix.leads.c_main.view.c_sales_pro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_main.view.c_sales_pro.core.AiChatPresenter
import com.prilenix.leads.c_main.view.c_sales_pro.core.AiChatView
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.AiChatContextModule
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.AiChatModule
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.DaggerAiChatComponent
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

class AiChatFragment : BaseFragment(), ErrorMessages {

    @Inject lateinit var mView: AiChatView
    @Inject lateinit var mDialog: RxDialog
    @Inject lateinit var mPresenter: AiChatPresenter

    companion object {
        val TAG: String = AiChatFragment::class.java.simpleName

        // region newInstance
        // ************************************************************************************
        // 	newInstance
        // ************************************************************************************
        @JvmStatic
        fun newInstance(): AiChatFragment {
            // The bundle is empty, so on first creation the presenter's init gets a non-null
            // bundle with no entries.
            val args: Bundle = Bundle()
            val fragment = AiChatFragment()
            fragment.arguments = args
            return fragment
        }
        // endregion
    }

    // region Override functions
    // ************************************************************************************
    // 	Override functions
    // ************************************************************************************
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must finish before the subscription below, because its callbacks use mView,
        // mPresenter and mDialog. The context module gets the fragment both as itself and as a
        // DialogListener.
        DaggerAiChatComponent.builder()
                      .appComponent(BaseApplication.appComponent)
                      .aiChatModule(AiChatModule())
                      .aiChatContextModule(AiChatContextModule(this, this as DialogListener))
                      .build()
                      .inject(this)

        // bindUntilEvent ends the stream at DESTROY, which disposes the upstream and runs
        // doOnDispose. Any error in the stream opens a retry dialog with action 1.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    // The dialog is cleaned up first, then the presenter is destroyed, and the
                    // view is detached last.
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({ event: FragmentEvent ->
                               if (event == FragmentEvent.CREATE) {
                                   // The view is attached before the presenter is initialised.
                                   mView.attachView(mView)
                                   // After recreation the saved state is used instead of the
                                   // arguments; on first creation the bundle from newInstance is
                                   // used.
                                   when (savedInstanceState) {
                                       null -> mPresenter.init(arguments)
                                       else -> mPresenter.init(savedInstanceState)
                                   }
                               }
                           }, { throwable: Throwable -> showErrorDialog(throwable, 1) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Nothing is inflated here: the view built by Dagger in onCreate supplies its own root.
        return mView.view()
    }
    // endregion

    // region Errors
    // ************************************************************************************
    // 	Errors
    // ************************************************************************************
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            // Action 0 shows a single OK button. Any other action goes to the two-argument
            // overload, so an error with action 3 shows Try and Close buttons tagged with 3.
            when (val errorAction = getErrorAction(throwable)) {
                0    ->
                    mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable),
                                                getString(R.string.ok))
                else ->
                    this.showErrorDialog(throwable, errorAction)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            // The action number is passed with the Try and Close buttons.
            mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable), getString(R.string.try_btn),
                                        getString(R.string.close_btn), action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception thrown while showing the snackbar is caught and dropped, so the message is
        // simply not shown.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
        }
    }
    // endregion
}
