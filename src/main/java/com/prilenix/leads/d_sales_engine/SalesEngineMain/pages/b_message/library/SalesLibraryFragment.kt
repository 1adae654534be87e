/*
 * Hosts the sales library page and builds its dialog, presenter and view through Dagger in
 * onCreate. It then subscribes to the fragment lifecycle: on CREATE it attaches the view and
 * initialises the presenter, and when the stream is disposed it tears all three down. Between
 * attach and detach it is registered on the default EventBus and passes update events to the
 * presenter. Errors from the lifecycle stream go to showErrorDialog, which picks a one-button
 * dialog or a retry/close dialog from the error's action code.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library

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
import com.prilenix.leads._base_leadsy.eventbus.sales.SalesUpdateMessageEvent
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.MessagesListener
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core.SalesLibraryPresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core.SalesLibraryView
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.dagger.DaggerSalesLibraryComponent
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.dagger.SalesLibraryContextModule
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.dagger.SalesLibraryModule

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SalesLibraryFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mPresenter: SalesLibraryPresenter

    @Inject
    lateinit var mView: SalesLibraryView


    companion object {
        val TAG = SalesLibraryFragment::class.java.simpleName

        /**
         * The cast to Parcelable? passes a null listener through as null, but a non-null listener
         * that is not Parcelable throws ClassCastException here.
         */
        fun newInstance(listener: MessagesListener?): SalesLibraryFragment {
            val args = Bundle()
            val fragment = SalesLibraryFragment()
            args.putParcelable(SalesEngineMainScope.Names.SALES_LISTENER, listener as Parcelable?)
            fragment.arguments = args
            return fragment
        }

        /**
         * Leaves arguments null, so without saved state the presenter's init receives null.
         */
        fun newInstance(): SalesLibraryFragment {
            return SalesLibraryFragment()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The isRegistered guard keeps a repeated attach from registering this fragment with
        // EventBus a second time.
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
     * No threadMode is given, so EventBus delivers the event on the thread that posted it.
     */
    @Subscribe
    fun onUpdateView(salesUpdateMessageEvent: SalesUpdateMessageEvent) {
        mPresenter.afterUpdateMessage(salesUpdateMessageEvent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the lifecycle subscription below, because mDialog, mPresenter and mView
        // are lateinit and would throw if read before injection.
        DaggerSalesLibraryComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .salesLibraryModule(SalesLibraryModule())
                .salesLibraryContextModule(SalesLibraryContextModule(this, this))
                .build().inject(this)

        // bindUntilEvent(DESTROY) ends the stream at DESTROY, which disposes the upstream and runs
        // the cleanup in doOnDispose: dialog first, then presenter, then view.
        setMDisposableLifeCycle(
                lifecycle()
                        .doOnDispose {
                            mDialog.onCleanUp()
                            mPresenter.onDestroy()
                            mView.detachView()
                        }
                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribe({

                            // Only the CREATE event triggers setup, and saved state takes priority
                            // over the fragment arguments when the presenter is initialised.
                            if (it == FragmentEvent.CREATE) {
                                mView.attachView(mView)
                                if (savedInstanceState != null)
                                    mPresenter.init(savedInstanceState)
                                else
                                    mPresenter.init(arguments)
                            }

                        }, {
                            showErrorDialog(it)
                        })
        )
    }


    /**
     * The layout comes from the injected view object, so the inflater and container are not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mView.view()
    }


    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)

        if (isNeedShowErrorDialog(throwable)) {
            var errorAction = getErrorAction(throwable)
            // An action code of 0 shows a plain dialog with one OK button, and any other code is
            // handed to the two-button overload with that code.
            if(errorAction == 0) {
                val title = getErrorTitle(throwable)
                val message = getErrorMessage(throwable)
                val okBtn = getString(R.string.ok)
                mDialog.onRequestDialogShow(false, title, message, okBtn)

            } else showErrorDialog(throwable, errorAction)
        }

    }


    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)

        if (isNeedShowErrorDialog(throwable)) {
            val title = getErrorTitle(throwable)
            val message = getErrorMessage(throwable)
            val okBtn   = getString(R.string.try_btn)
            val cancelBtn   = getString(R.string.close_btn)
            // The action code is passed to the dialog together with the try and close labels.
            mDialog.onRequestDialogShow(false, title, message, okBtn, cancelBtn, action)

        }
    }


    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception thrown while showing the snackbar is swallowed, so the message simply does
        // not appear.
        try{
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ex: java.lang.Exception){ }
    }


}
