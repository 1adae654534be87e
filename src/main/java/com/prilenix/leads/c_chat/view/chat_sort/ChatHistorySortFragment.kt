/*
 * Hosts the chat sort screen: onCreate builds the Dagger component, injects the dialog, presenter
 * and view, and ties their setup and teardown to the fragment's Rx lifecycle stream. On the CREATE
 * event the view is bound before the presenter is initialised, because the presenter's init reads
 * the bound widgets. When the stream ends, the dialog, presenter and view are cleaned up in that
 * order. onCreateView hands back the layout that the injected view already inflated, and error
 * callbacks from the model are shown here as dialogs or a snackbar.
 */
package com.prilenix.leads.c_chat.view.chat_sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_chat.view.chat_sort.core.ChatHistorySortPresenter
import com.prilenix.leads.c_chat.view.chat_sort.core.ChatHistorySortView
import com.prilenix.leads.c_chat.view.chat_sort.dagger.ChatHistorySortContextModule
import com.prilenix.leads.c_chat.view.chat_sort.dagger.ChatHistorySortModule
import com.prilenix.leads.c_chat.view.chat_sort.dagger.DaggerChatHistorySortComponent

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

class ChatHistorySortFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mPresenter: ChatHistorySortPresenter

    @Inject
    lateinit var mView: ChatHistorySortView

    companion object {

        val TAG: String = ChatHistorySortFragment::class.java.simpleName

        fun newInstance(): ChatHistorySortFragment {
            return ChatHistorySortFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerChatHistorySortComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .chatHistorySortModule(ChatHistorySortModule())
                .chatHistorySortContextModule(ChatHistorySortContextModule(this, this))
                .build()
                .inject(this)

        // The cleanup block runs when this subscription is disposed; bindUntilEvent(DESTROY) ends
        // the stream on destroy, which disposes the upstream and triggers this block.
        mDisposableLifeCycle = lifecycle().doOnDispose {
            mDialog.onCleanUp()
            mPresenter.onDestroy()
            mView.detachView()
        }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({ activityEvent ->
                    if (activityEvent == FragmentEvent.CREATE) {
                        mView.attachView(mView)
                        // When a saved state bundle is present it wins over the fragment
                        // arguments, so a recreated fragment initialises from what was saved.
                        if (savedInstanceState != null) {
                            mPresenter.init(savedInstanceState)
                        } else {
                            mPresenter.init(arguments)
                        }
                    }
                },
                        { throwable ->
                            showErrorDialog(throwable, 1)
                        })
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflater and container are ignored; the view object inflated its layout when it was
        // constructed during injection.
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val action: Int = getErrorAction(throwable)
            // With action 0 the dialog gets a single OK button; any other value goes to the
            // two-button overload below, which passes the action on to the dialog.
            if (action == 0) {
                mDialog.onRequestDialogShow(false,
                        getErrorTitle(throwable), getErrorMessage(throwable),
                        getString(R.string.ok))
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(false,
                    getErrorTitle(throwable), getErrorMessage(throwable),
                    getString(R.string.try_btn), getString(R.string.close_btn), action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception from showing the snackbar is swallowed, so reporting an error cannot throw
        // out of this method.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ignored: Exception) {
        }
    }
}
