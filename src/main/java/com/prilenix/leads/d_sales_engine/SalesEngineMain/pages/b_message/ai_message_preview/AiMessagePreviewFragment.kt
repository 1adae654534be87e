/*
 * Shows a preview of an AI-written message and hosts the presenter, dialog and view that Dagger
 * injects in onCreate. After injection it subscribes to its own lifecycle events. On CREATE it
 * attaches the view and starts the presenter from saved state or from a copy of the arguments.
 * When that subscription is disposed at DESTROY, it cleans up the dialog, presenter and view in
 * that order. The arguments must come from newInstance, since the presenter closes the screen when
 * the listener key is absent.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview

import android.os.Bundle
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
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.core.AiMessagePreviewPresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.core.AiMessagePreviewView
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.dagger.AiMessagePreviewContextModule
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.dagger.AiMessagePreviewModule
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.dagger.DaggerAiMessagePreviewComponent
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core.UpdateAiMessageDelegate

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

class AiMessagePreviewFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mPresenter: AiMessagePreviewPresenter

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mView: AiMessagePreviewView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish before the lifecycle subscription below and before onCreateView,
        // because both use the lateinit fields it fills.
        DaggerAiMessagePreviewComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .aiMessagePreviewModule(AiMessagePreviewModule())
            .aiMessagePreviewContextModule(AiMessagePreviewContextModule(this, this))
            .build()
            .inject(this)

        // doOnDispose sits above bindUntilEvent, so the cleanup runs when DESTROY makes the bound
        // stream drop its upstream; the dialog is cleaned up before the presenter and the view.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({
                when (it) {
                    FragmentEvent.CREATE -> {

                        // The view is attached before init, because init calls initView and
                        // subscribes to the view's click stream.
                        mView.attachView(mView)
                        // Restored state is preferred over the arguments when it carries the
                        // listener; the arguments carry the keys written by newInstance.
                        if (savedInstanceState != null && savedInstanceState.containsKey(SalesEngineMainScope.Names.SALES_LISTENER)) {
                            mPresenter.init(savedInstanceState)
                        } else {
                            // A copy, as init empties the bundle it reads.
                            mPresenter.init(arguments?.let { Bundle(it) })
                        }
                    }
                    else -> Unit
                }
            }, {
                // Errors from the lifecycle stream, including any thrown inside init, are shown
                // through the dialog path below.
                showErrorDialog(it)
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflater and container are not used; the layout comes from the injected view object.
        return mView.view()
    }

    /**
     * Отображение диалога с ошибкой
     * @param t
     */
    override fun showErrorDialog(t: Throwable) {
        if (isNeedShowErrorDialog(t)) {
            val error = getErrorAction(t)
            // An action of 0 means there is nothing to repeat, so a one-button dialog with OK is
            // shown; any other value, say 3, goes to the overload that offers try and close
            // buttons and passes that action along.
            if (error == 0) {
                mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(t),
                    getErrorMessage(t),
                    getString(R.string.ok)
                )
            } else {
                showErrorDialog(t, error)
            }
        }
    }

    /**
     * Отображение диалога с ошибкой
     * @param t
     * @param action - действий, которое нужно повторить
     */
    override fun showErrorDialog(t: Throwable, action: Int) {
        // The check is repeated because the model can call this overload directly.
        if (isNeedShowErrorDialog(t)) {
            mDialog.onRequestDialogShow(
                false,
                getErrorTitle(t),
                getErrorMessage(t),
                getString(R.string.try_btn),
                getString(R.string.close_btn),
                action
            )
        }
    }

    /**
     * Отобразить сообщение
     * @param error
     */
    override fun showErrorMessage(error: String) {
        // Any exception while showing the snackbar is caught and dropped, so the caller never
        // receives it.
        try {
            SingletonContext.displaySnackbar(mView.view(), error)
        } catch (ignore: Exception) {

        }
    }

    companion object {

        private val TAG = AiMessagePreviewFragment::class.java.simpleName

        fun getTAG(): String {
            return TAG
        }

        @JvmStatic
        fun newInstance(
            listener: MessagesListener?, delegate: UpdateAiMessageDelegate, message: String
        ): AiMessagePreviewFragment {
            val args = Bundle()
            val fragment = AiMessagePreviewFragment()
            // A null listener still writes the key, and only the key's presence decides which
            // bundle the fragment and the presenter read.
            args.putParcelable(SalesEngineMainScope.Names.SALES_LISTENER, listener)
            args.putParcelable(SalesEngineMainScope.Names.SALES_UPDATE_DELEGATE, delegate)
            args.putString(SalesEngineMainScope.Names.SALES_PREVIEW_MESSAGE, message)
            fragment.arguments = args
            return fragment
        }
    }
}
