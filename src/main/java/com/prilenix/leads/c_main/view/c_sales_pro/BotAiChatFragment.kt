/*
 * Hosts the bot AI chat screen; the fragment builds its own Dagger graph and hands all behaviour
 * to the injected view, presenter and dialog. A lifecycle subscription started in onCreate
 * attaches the view and initialises the presenter on CREATE. When the stream is disposed at
 * DESTROY, cleanup runs in the order dialog, presenter, view. onCreateView just returns the view's
 * root. Errors become an OK dialog, a Try/Close dialog carrying an action number, or a snackbar.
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
import com.prilenix.leads.c_main.view.c_sales_pro.core.BotAiChatPresenter
import com.prilenix.leads.c_main.view.c_sales_pro.core.BotAiChatView
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.BotAiChatContextModule
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.BotAiChatModule
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.DaggerBotAiChatComponent
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

class BotAiChatFragment : BaseFragment(), ErrorMessages {

    @Inject lateinit var mView: BotAiChatView
    @Inject lateinit var mDialog: RxDialog
    @Inject lateinit var mPresenter: BotAiChatPresenter

    companion object {
        val TAG: String = BotAiChatFragment::class.java.simpleName

        // region newInstance
        // ************************************************************************************
        // 	newInstance
        // ************************************************************************************
        @JvmStatic
        fun newInstance(): BotAiChatFragment {
            // No entries are put in the bundle, so the presenter's first init receives an empty,
            // non-null bundle.
            val args: Bundle = Bundle()
            val fragment = BotAiChatFragment()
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

        // The graph must be injected before the lifecycle subscription is created, because every
        // callback there uses the injected fields. Passing this as DialogListener gives the
        // context module the fragment under that interface too.
        DaggerBotAiChatComponent.builder()
                      .appComponent(BaseApplication.appComponent)
                      .botAiChatModule(BotAiChatModule())
                      .botAiChatContextModule(BotAiChatContextModule(this, this as DialogListener))
                      .build()
                      .inject(this)

        // The stream is bound until DESTROY. Reaching that event disposes the subscription, which
        // triggers the doOnDispose cleanup. A stream error opens the retry dialog with action 1.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    // Cleanup order: dialog first, then presenter, then view detach.
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({ event: FragmentEvent ->
                               if (event == FragmentEvent.CREATE) {
                                   // The view is attached before the presenter's init call below.
                                   mView.attachView(mView)
                                   // A non-null savedInstanceState means the fragment is being
                                   // recreated, so it takes priority over the original arguments.
                                   when (savedInstanceState) {
                                       null -> mPresenter.init(arguments)
                                       else -> mPresenter.init(savedInstanceState)
                                   }
                               }
                           }, { throwable: Throwable -> showErrorDialog(throwable, 1) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the root of the view injected in onCreate; nothing is inflated with the given
        // inflater.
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
            // getErrorAction picks the dialog. For 0 the user sees only OK. For any other value,
            // such as 2, the overload below shows Try and Close with that 2 attached.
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
            // The action travels with the Try and Close buttons to the dialog.
            mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable), getString(R.string.try_btn),
                                        getString(R.string.close_btn), action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // The empty catch drops any exception raised while displaying the snackbar, so the error
        // message is lost rather than rethrown.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
        }
    }
    // endregion
}
