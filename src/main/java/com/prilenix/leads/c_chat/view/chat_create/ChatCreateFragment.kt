/*
 * Sets up the chat-creation screen and shows its errors. In onCreate a Dagger component injects
 * the view, presenter and dialog. A lifecycle subscription then runs setup on CREATE and teardown
 * when it is disposed at DESTROY. onCreateView hands back the injected view's root. Error
 * callbacks from the model reach the dialog or a snackbar here. The factory methods build the
 * argument bundle that the presenter reads on first creation.
 */
package com.prilenix.leads.c_chat.view.chat_create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_chat.view.chat_create.core.ChatCreatePresenter
import com.prilenix.leads.c_chat.view.chat_create.core.ChatCreateView
import com.prilenix.leads.c_chat.view.chat_create.dagger.ChatCreateContextModule
import com.prilenix.leads.c_chat.view.chat_create.dagger.ChatCreateModule
import com.prilenix.leads.c_chat.view.chat_create.dagger.ChatCreateScope
import com.prilenix.leads.c_chat.view.chat_create.dagger.DaggerChatCreateComponent

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

class ChatCreateFragment : BaseFragment(), ErrorMessages {

    @Inject lateinit var mView: ChatCreateView
    @Inject lateinit var mPresenter: ChatCreatePresenter
    @Inject lateinit var mDialog: RxDialog


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to finish before the lifecycle subscription below, because both its
        // dispose block and its subscriber use the injected fields.
        DaggerChatCreateComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .chatCreateModule(ChatCreateModule())
                .chatCreateContextModule(ChatCreateContextModule(this, this))
                .build()
                .inject(this)

        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    // Teardown runs in this order: dialog cleanup, then presenter destruction,
                    // then view detachment, so the presenter finishes while its view is still
                    // attached.
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent<FragmentEvent>(FragmentEvent.DESTROY))
                .subscribe(
                        {
                            // Any error on this stream goes to the two-button dialog with action
                            // code 1.
                            activityEvent ->
                            if (activityEvent == FragmentEvent.CREATE) {

                                mView.attachView(mView)

                                // A saved bundle wins over the creation arguments, so a recreated
                                // fragment restores its own state instead of restarting from the
                                // factory arguments.
                                if (savedInstanceState != null)
                                    mPresenter.init(savedInstanceState)
                                else
                                    mPresenter.init(arguments)
                            }
                        },
                        { t ->
                            showErrorDialog(t, 1)
                        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflater and container are ignored, because the injected view supplies its own root,
        // which may be null.
        return mView.view()
    }


    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)

        // An action code of 0 gives a single OK dialog. Any other code, for example 2, goes to the
        // two-button overload with that code.
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            if (action == 0)
                mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable),
                        getString(R.string.ok))
            else
                showErrorDialog(throwable, action)
        }
    }
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            // The dialog gets the try and close labels plus the action code, so the code travels
            // with the dialog request.
            mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable),
                    getString(R.string.try_btn), getString(R.string.close_btn), action)
        }
    }
    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)

        // Snackbar failures are swallowed, including the NullPointerException thrown when view()
        // returns null.
        try {
            SingletonContext.displaySnackbar(mView.view()!!, errorMessage)
        } catch (ex: Exception) {}
    }


    companion object {
        val TAG = ChatCreateFragment::class.java.simpleName

        /**
         * Only the creation type is stored, so CURRENT_CHAT is absent from these arguments.
         */
        fun newInstance(startChatCreateType: Int): ChatCreateFragment {

            val fragment = ChatCreateFragment()
            val args = Bundle()
            args.putInt(ChatCreateScope.CREATE_CHAT_ID_TYPE, startChatCreateType)
            fragment.arguments = args
            return fragment
        }
        /**
         * A null chat is still stored under CURRENT_CHAT, so the key is present with a null value.
         */
        fun newInstance(startChatCreateType: Int, chat: Chat?): ChatCreateFragment {

            val fragment = ChatCreateFragment()
            val args = Bundle()
            args.putInt(ChatCreateScope.CREATE_CHAT_ID_TYPE, startChatCreateType)
            args.putParcelable(ChatCreateScope.CURRENT_CHAT, chat)
            fragment.arguments = args
            return fragment
        }
    }

}
