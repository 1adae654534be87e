/*
 * Hosts the new-message screen. In onCreate it builds a Dagger graph from the app component and
 * this fragment, which fills the presenter, dialog and view fields. It then watches its own
 * lifecycle: on CREATE it attaches the view and initialises the presenter, and when the
 * subscription is disposed it cleans up the dialog, presenter and view. Errors become RxDialog
 * dialogs or snackbars, and the two newInstance factories place a listener and the message text
 * into the arguments.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message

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
import com.prilenix.leads.c_main.view.c_sales_ai.core.SalesAIMessageListener
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.MessagesListener
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.core.NewMessagePresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.core.NewMessageView
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.dagger.DaggerNewMessageComponent
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.dagger.NewMessageContextModule
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.dagger.NewMessageModule
import io.reactivex.ObservableTransformer
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

class NewMessageFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mPresenter: NewMessagePresenter
    @Inject
    lateinit var mDialog: RxDialog
    @Inject
    lateinit var mView: NewMessageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before the lifecycle subscription, because the subscriber and the
        // dispose handler both use the injected fields.
        DaggerNewMessageComponent
                .builder()
                .appComponent(BaseApplication.appComponent)
                .newMessageModule(NewMessageModule())
                .newMessageContextModule(NewMessageContextModule(this , this as DialogListener))
                .build()
                .inject(this)

        // The result goes into mDisposableLifeCycle. bindUntilEvent ends the stream on DESTROY,
        // and ending it disposes the upstream, which runs doOnDispose in this order: dialog
        // cleanup, presenter destroy, view detach.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    mDialog!!.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose<Any>(bindUntilEvent<Any>(FragmentEvent.DESTROY) as ObservableTransformer<in Any?, out Any?>)
                .subscribe({ event ->
                    // On CREATE, restore from saved state if it carries the message, otherwise from the fragment arguments
                    if (event == FragmentEvent.CREATE) {
                        mView.attachView(mView)
                        // Saved state is used only if it still holds SALES_MESSAGE. Otherwise the
                        // original arguments are used, or null if there are none.
                        if (savedInstanceState != null && savedInstanceState.containsKey(SalesEngineMainScope.Names.SALES_MESSAGE)) {
                            mPresenter.init(savedInstanceState)
                        } else {
                            // A copy, as init empties the bundle it reads.
                            mPresenter.init(arguments?.let { Bundle(it) })
                        }
                    }
                }) { throwable -> showErrorDialog(throwable) }
    }

    /**
     * Returns the view that NewMessageView supplies; mView was already injected in onCreate.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return mView.view()
    }

    /**
     * An action of 0 shows a single OK dialog. Any other action is passed to the two-button
     * overload, so action 3 gives a retry dialog marked 3.
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val act = getErrorAction(throwable)
            when (act) {
                0 -> mDialog!!.onRequestDialogShow(
                        cancellable = false,
                        title = getErrorTitle(throwable),
                        description = getErrorMessage(throwable),
                        confirm = getString(R.string.ok))
                else -> showErrorDialog(throwable, act)
            }
        }
    }

    /**
     * A retry dialog with try and close buttons, which passes the action on as its actionMarker.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            mDialog!!.onRequestDialogShow(
                    cancellable = false,
                    title = getErrorTitle(throwable),
                    description = getErrorMessage(throwable),
                    confirm = getString(R.string.try_btn),
                    reject = getString(R.string.close_btn),
                    actionMarker = action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        try {
            // Any exception from the snackbar is swallowed, so showing the message never throws to
            // the caller.
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) { }
    }

    companion object {

        val TAG: String = NewMessageFragment::class.java.simpleName

        /**
         * Stores the listener under NEW_SALES_LISTENER. The cast throws ClassCastException if a
         * non-null listener is not Parcelable, while null is stored as null.
         */
        fun newInstance(listener: SalesAIMessageListener?, message: String): NewMessageFragment {

            val bundle = Bundle()
            val fragment = NewMessageFragment()
            bundle.putParcelable(SalesEngineMainScope.Names.NEW_SALES_LISTENER, listener as Parcelable?)
            bundle.putString(SalesEngineMainScope.Names.SALES_MESSAGE, message)

            fragment.arguments = bundle
            return fragment
        }
        /**
         * Same as the other factory except that the listener is stored under SALES_LISTENER.
         */
        fun newInstance(listener: MessagesListener?, message: String): NewMessageFragment {
            val bundle = Bundle()
            val fragment = NewMessageFragment()
            bundle.putParcelable(SalesEngineMainScope.Names.SALES_LISTENER, listener as Parcelable?)
            bundle.putString(SalesEngineMainScope.Names.SALES_MESSAGE, message)

            fragment.arguments = bundle
            return fragment
        }
    }

}
