/*
 * Shows the team or personal chat history list inside a pager, with a Dagger-built presenter, view
 * and dialog doing the work. EventBus events received while the fragment is attached set the
 * presenter's need-update flag and then hand the event model to it. A lifecycle subscription
 * attaches the view and initialises the presenter on CREATE, and releases all three collaborators
 * when it is disposed. Chat screens are opened through one result launcher whose successful
 * results go back to the presenter. Errors appear as RxDialog dialogs, or as a snackbar for plain
 * messages.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.chat.EventChatByIDAction
import com.prilenix.leads._base_leadsy.eventbus.chat.EventChatSearchModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventHistoryChatUpdateModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatActionModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatIdModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatNameModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventSendChatUpdateModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventUpdateChatMembersModel
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_chat.ChatActivity
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.core.ChatHistoryPresenter
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.core.ChatHistoryView
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.dagger.ChatHistoryContextModule
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.dagger.ChatHistoryModule
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.dagger.ChatHistoryScope
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.dagger.DaggerChatHistoryComponent

import javax.inject.Inject

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ChatHistoryFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mPresenter: ChatHistoryPresenter

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mView: ChatHistoryView

    /**
     * This is a property initializer, so the launcher is registered when the fragment is
     * constructed. Results that are not RESULT_OK, or that carry no data Intent, are dropped. All
     * others reach the presenter with the fixed request code 115, whichever of the three show
     * methods launched the chat.
     */
    private val mChatActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result?.data?.let {
                mPresenter.onActivityResult(
                    115,
                    result.resultCode,
                    it
                )
            }
        }
    }

    @Subscribe
    fun onNeedChatUpdate(eventUpdateChatMembersModel: EventUpdateChatMembersModel) {

        // Every subscriber below sets the flag before applying its change; the RESUME branch in
        // onCreate resets it.
        mPresenter.setNeedUpdate(true)

        mPresenter.updateChatMembers(eventUpdateChatMembersModel)
    }

    @Subscribe
    fun onNeedChatUpdate(newChatNameModel: EventNewChatNameModel) {

        mPresenter.setNeedUpdate(true)

        mPresenter.updateChatName(newChatNameModel)
    }

    @Subscribe
    fun onNeedChatUpdate(newChatModel: EventNewChatModel) {

        mPresenter.setNeedUpdate(true)

        mPresenter.updateAllChat(newChatModel)

    }


    /**
     * The chat-id event goes to the same updateAllChat entry point as the full chat model.
     */
    @Subscribe
    fun onNeedChatIdUpdate(chatId: EventNewChatIdModel) {

        mPresenter.setNeedUpdate(true)

        mPresenter.updateAllChat(chatId)

    }

    @Subscribe
    fun onNeedChatUpdate(sendChatUpdateModel: EventSendChatUpdateModel) {

        mPresenter.setNeedUpdate(true)

        mPresenter.updateChat(sendChatUpdateModel)

    }

    /**
     * The history update and the send update are both applied through updateChat.
     */
    @Subscribe
    fun onNeedChatUpdate(sendChatUpdateModel: EventHistoryChatUpdateModel) {

        mPresenter.setNeedUpdate(true)

        mPresenter.updateChat(sendChatUpdateModel)

    }

    @Subscribe
    fun onShowChat(eventChatByIDAction: EventChatByIDAction) {
        // Events whose chat id is empty are ignored, so the presenter only gets asked to open a
        // real id.
        if (!RawTextUtils.isEmpty(eventChatByIDAction.chatId)) {
            mPresenter.showChatByID(eventChatByIDAction.chatId!!)
        }
    }

    @Subscribe
    fun onNeedSearchChat(queryModel: EventChatSearchModel) {
        mPresenter.searchChat(queryModel)
    }

    /**
     * The event's contents are never read; its arrival alone starts a new chat.
     */
    @Subscribe
    fun onNewChat(empty: EventNewChatActionModel?) {
        mPresenter.newChat()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The isRegistered guards keep a repeated attach or detach from registering or
        // unregistering twice. Events are therefore only delivered between onAttach and onDetach.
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


    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must happen before the lifecycle subscription below, because that subscription
        // and every event handler use the injected lateinit fields.
        DaggerChatHistoryComponent.builder()
            .appComponent(BaseApplication.getAppComponent())
            .chatHistoryModule(ChatHistoryModule())
            .chatHistoryContextModule(ChatHistoryContextModule(this, this))
            .build()
            .inject(this)

        // The cleanup runs once when this subscription is disposed, including when bindUntilEvent
        // cuts it off at DESTROY. The order is: dialog cleanup, then presenter onDestroy, then
        // view detach.
        mDisposableLifeCycle =
            lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({ activityEvent: FragmentEvent ->
                    if (activityEvent == FragmentEvent.CREATE) {

                        mView.attachView(mView)

                        // Saved state wins over arguments. So a recreated fragment restores from
                        // its bundle instead of re-reading the newInstance arguments.
                        savedInstanceState?.let { bundle ->
                            mPresenter.init(bundle)
                        } ?: run {
                            mPresenter.init(arguments)
                        }
                    } else if (activityEvent == FragmentEvent.RESUME) {
                        // On RESUME a pending update flag is reset to false.
                        if (mPresenter.getNeedUpdate()) {
                            mPresenter.setNeedUpdate(false)
                        }
                    }
                }, { throwable: Throwable? ->
                    showErrorDialog(throwable!!, 1)
                })

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout comes from the injected ChatHistoryView; the inflater and container are not
        // used.
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)

        // getErrorAction decides the dialog type. Action 0 gives a single OK button. Any other
        // code, for example 3, goes to the two-button try/close overload carrying that same code.
        if (isNeedShowErrorDialog(throwable)) {

            val action = getErrorAction(throwable)

            if (action == 0) {
                mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.ok)
                )
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)

        if (isNeedShowErrorDialog(throwable)) {
            // The action code passed in is handed to the dialog together with the try and close
            // buttons. The lifecycle error handler always uses code 1.
            mDialog.onRequestDialogShow(
                false,
                getErrorTitle(throwable),
                getErrorMessage(throwable),
                getString(R.string.try_btn),
                getString(R.string.close_btn),
                action
            )
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)

        // Any exception thrown while showing the snackbar is swallowed, so reporting a message
        // never raises a second error.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
        }
    }

    fun showChatActivity(shareContentURL: String?, isTeamChat: Boolean) {

        // The URL is force-unwrapped, so callers must pass a non-null value even though the
        // parameter is nullable.
        mChatActivityResultLauncher.launch(
            ChatActivity.newInstance(
                requireContext(),
                true,
                shareContentURL!!,
                "SHOW_CHAT", isTeamChat
            )
        )

    }

    /**
     * This is the same launch as above but without a share URL; the result still arrives as
     * request code 115.
     */
    fun showChatActivity(isTeamChat: Boolean) {

        mChatActivityResultLauncher.launch(
            ChatActivity.newInstance(
                requireContext(),
                true,
                "SHOW_CHAT", isTeamChat
            )
        )

    }


    fun showCreateChat() {


        // Creating a chat also goes through the shared launcher, so its result reaches the
        // presenter the same way as a shown chat.
        mChatActivityResultLauncher.launch(
            ChatActivity.newInstance(
                requireContext(),
                "CREATE_CHAT"
            )
        )

    }


    companion object {
        val TAG: String = ChatHistoryFragment::class.java.simpleName


        fun newInstance(
            notificationChatId: String?,
            isTeamChats: Boolean
        ): ChatHistoryFragment {
            // The notification chat id is stored under the "SHOW_CHAT" key and the team flag under
            // ChatHistoryScope.CHAT_TEAM. This bundle becomes the arguments that presenter.init
            // receives when there is no saved state. A null chat id is stored as-is.
            val args = Bundle()
            val frag = ChatHistoryFragment()
            args.putString(
                "SHOW_CHAT", notificationChatId
            )
            args.putBoolean(
                ChatHistoryScope.CHAT_TEAM, isTeamChats
            )
            frag.arguments = args
            return frag
        }
    }

}
