/*
 * Fragment for one page of generated sales text. Dagger injects the dialog, presenter and view in
 * onCreate. A lifecycle stream then starts the presenter at CREATE, using saved state or the
 * arguments from newInstance, and cleans up when the fragment is destroyed. While the fragment is
 * attached it listens on EventBus for SalesMessageUpdatePageAction, and each such event makes the
 * presenter refresh the shown message.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.view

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
import com.prilenix.leads._base_leadsy.eventbus.social.SalesMessageUpdatePageAction
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_main.view.c_sales_ai.core.SalesAIMessageListener
import com.prilenix.leads.c_main.view.c_sales_ai.dagger.SalesAIFragmentScope
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.core.SalesAITextPresenter
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.core.SalesAITextView
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.dagger.DaggerSalesAITextComponent
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.dagger.SalesAITextContextModule
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.dagger.SalesAITextModule
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

/**
 * The fragment implements ErrorMessages and routes every error into the injected RxDialog or a
 * snackbar.
 */
class SalesAITextFragment : BaseFragment(), ErrorMessages {

    // region INJECT

    @Inject
    lateinit var mDialog: RxDialog
    @Inject
    lateinit var mPresenter: SalesAITextPresenter
    @Inject
    lateinit var mView: SalesAITextView

    // endregion

    @Subscribe
    fun onMessageGenerated(event: SalesMessageUpdatePageAction) {
        // Only the arrival of the event matters here, because the payload is never read. With the
        // default greenrobot thread mode, this runs on the thread that posted the event.
        mPresenter.doSetGeneratedMessage()
    }

    // region EVENTS

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // EventBus throws if the same subscriber is registered twice, so registration is guarded
        // for repeated attaches.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Unregistering on detach stops events from reaching a fragment that is no longer
        // attached.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    // endregion

    // region LIFE CYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must finish here because onCreateView calls mView.view(), and the lifecycle
        // stream uses all three injected fields.
        super.onCreate(savedInstanceState)
        //Create dagger
        DaggerSalesAITextComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .salesAITextContextModule(SalesAITextContextModule(this, this as DialogListener?))
            .salesAITextModule(SalesAITextModule())
            .build()
            .inject(this)
        //Setup lifecycle
        mDisposableLifeCycle = lifecycle().doOnDispose {
            // doOnDispose runs when bindUntilEvent ends the stream at DESTROY. At that point the
            // dialog, the presenter and then the view are released.
            mDialog.onCleanUp()
            mPresenter.onDestroy()
            mView.detachView()
        }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ event: FragmentEvent ->
                when (event) {
                    FragmentEvent.CREATE -> {
                        // The view is attached before init, so the presenter can update it while
                        // it loads its state.
                        mView.attachView(mView)
                        // Saved state that holds the listener wins over fragment arguments, so a
                        // recreated page restores its own state instead of the original newInstance values.
                        if (savedInstanceState?.containsKey(SalesAIFragmentScope.Names.SALESAI_MESSAGE_LISTENER) == true) mPresenter.init(savedInstanceState)
                        else mPresenter.init(arguments)
                    }
                    else -> {

                    }
                }
            }, { error -> this@SalesAITextFragment.showErrorDialog(error) })
    }

    /**
     * The layout comes from the injected view, which exists because onCreate always runs before
     * onCreateView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
            = mView.view()

    // endregion

    // region ERRORS

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val errorType: Int = getErrorAction(throwable)
            // An action code of 0 shows a dialog with one OK button. Any other code goes to the
            // two-button overload, which passes the code back with the retry choice.
            if (errorType == 0) {
                mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable),
                    getString(R.string.ok))
            } else showErrorDialog(throwable, errorType)
        }
    }

    override fun showErrorDialog(
        throwable: Throwable,
        action: Int
    ) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            // The retry and close buttons carry the action, so the dialog's listener can tell
            // which operation to repeat.
            mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable),
                getString(R.string.try_btn), getString(R.string.close_btn), action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        try {
            // Any exception thrown while showing the snackbar is swallowed, so reporting an error
            // can never crash the page.
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
            //error snackbar display
        }
    }

    //endregion

    companion object {
        val TAG: String = SalesAITextFragment::class.java.simpleName
        /**
         * The listener is cast to Parcelable, so a listener that does not implement Parcelable
         * throws ClassCastException here.
         */
        fun newInstance(listener: SalesAIMessageListener, pageID: Int): SalesAITextFragment {
            val args = Bundle()
            val fragment = SalesAITextFragment()
            // The listener is stored under the same key that onCreate looks for in saved state, so
            // restored state and fresh arguments go through the same init path.
            args.putParcelable(SalesAIFragmentScope.Names.SALESAI_MESSAGE_LISTENER, listener as Parcelable)
            args.putInt(SalesAIFragmentScope.Names.SALESAI_MESSAGE_PAGE_ID, pageID)
            fragment.arguments = args
            return fragment
        }
    }
}
