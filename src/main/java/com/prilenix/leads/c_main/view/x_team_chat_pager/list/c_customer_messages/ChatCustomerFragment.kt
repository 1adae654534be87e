/*
 * Shows the customer chat list, with Dagger supplying its presenter, view and dialog, and passes
 * EventBus chat events on to the presenter. It listens on the default EventBus between attach and
 * detach. Each update event marks the presenter as needing an update before calling it. Fragment
 * lifecycle events start the presenter on CREATE, and the DESTROY teardown cleans up the dialog,
 * presenter and view. Chat screens open through a result launcher, and OK results that carry data
 * go back to the presenter.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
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
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.dagger.ChatHistoryScope
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.core.ChatCustomerPresenter
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.core.ChatCustomerView
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.dagger.ChatCustomerContextModule
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.dagger.ChatCustomerModule
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.dagger.DaggerChatCustomerComponent

import javax.inject.Inject

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Its ErrorMessages overrides call the base behaviour first, then show errors through mDialog or
 * as a snackbar.
 */
class ChatCustomerFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mPresenter: ChatCustomerPresenter

    @Inject
    lateinit var mView: ChatCustomerView

    @Inject
    lateinit var mDialog: RxDialog

    companion object {
        val TAG: String = ChatCustomerFragment::class.java.simpleName
        /**
         * The chat id may be null and is stored under "SHOW_CHAT". The team flag goes under
         * ChatHistoryScope.CHAT_TEAM. This bundle reaches the presenter only when there is no
         * saved state.
         */
        fun newInstance(notificationChatId: String?, isTeamChats: Boolean) =
            ChatCustomerFragment().apply {
                val args = Bundle()
                args.putString("SHOW_CHAT", notificationChatId)
                args.putBoolean(ChatHistoryScope.CHAT_TEAM, isTeamChats)
                arguments = args
            }
    }

    /**
     * EventBus picks subscribers by parameter type, so these same-named overloads each handle a
     * different event class.
     */
    @Subscribe
    fun onNeedChatUpdate(eventUpdateChatMembersModel: EventUpdateChatMembersModel) {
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
     * Handled the same way as EventNewChatModel, through the presenter's updateAllChat overload
     * for this type.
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

    @Subscribe
    fun onNeedChatUpdate(sendChatUpdateModel: EventHistoryChatUpdateModel) {
        mPresenter.setNeedUpdate(true)
        mPresenter.updateChat(sendChatUpdateModel)
    }

    @Subscribe
    fun onShowChat(eventChatByIDAction: EventChatByIDAction) {
        // A null or empty chat id is ignored, so the presenter is never asked to open it.
        if (!RawTextUtils.isEmpty(eventChatByIDAction.chatId)) {
            mPresenter.showChatByID(eventChatByIDAction.chatId)
        }
    }

    @Subscribe
    fun onNeedSearchChat(queryModel: EventChatSearchModel) {
        mPresenter.searchChat(queryModel)
    }

    @Subscribe
    fun onNewChat(empty: EventNewChatActionModel) {
        mPresenter.newChat()
    }



    /**
     * The launcher is created as a property initializer, because registerForActivityResult has to
     * run before the fragment is created. Cancelled results, or results without data, are dropped.
     * Accepted results go to the presenter with the fixed request code 115.
     */
    private val mChatActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            mPresenter.onActivityResult(115, result.resultCode, result.data!!)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The guard matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach no more events arrive, so the presenter is not updated while no host is
        // attached.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to finish before the lifecycle subscription below, because its callbacks
        // use the lateinit fields mDialog, mPresenter and mView.
        DaggerChatCustomerComponent.builder().appComponent(BaseApplication.appComponent)
            .chatCustomerModule(ChatCustomerModule())
            .chatCustomerContextModule(ChatCustomerContextModule(this, this))
            .build().inject(this)

        // bindUntilEvent(DESTROY) ends the stream at destroy. Disposing upstream then runs this
        // teardown, which cleans up the dialog, then the presenter, then the view.
        mDisposableLifeCycle = lifecycle().doOnDispose {
            mDialog.onCleanUp()
            mPresenter.onDestroy()
            mView.detachView()
        }.compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ event: FragmentEvent ->
                if (event == FragmentEvent.CREATE) {
                    mView.attachView(mView)
                    // Saved state takes priority, so a restored fragment ignores the arguments
                    // from newInstance.
                    if (savedInstanceState != null) {
                        mPresenter.init(savedInstanceState)
                    } else {
                        mPresenter.init(arguments)
                    }
                } else if (event == FragmentEvent.RESUME) {
                    // On resume the need-update flag is only cleared; nothing is reloaded here.
                    if (mPresenter.getNeedUpdate()) {
                        mPresenter.setNeedUpdate(false)
                    }
                }
            }, { throwable: Throwable? ->
                showErrorDialog(throwable!!, 1)
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = mView.view()

    /**
     * An error action of 0 gives a dialog with just an OK button. Any other action goes to the
     * retry/close overload with that action code.
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val errorAction = getErrorAction(throwable)
            if (errorAction == 0) {
                val errorTitle = getErrorTitle(throwable)
                val errorMessage = getErrorMessage(throwable)
                val btnPositive = getString(R.string.ok)
                mDialog.onRequestDialogShow(
                        false,
                        errorTitle,
                        errorMessage,
                        btnPositive
                )
            } else {
                showErrorDialog(throwable, errorAction)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            // The action code goes to the dialog together with the try and close buttons.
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
        try {
            // The snackbar is attached to the view from mView. Any exception it throws is ignored,
            // so a failed snackbar never becomes a crash.
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
            //WARNING::: DO NOTHING
        }
    }

    fun showChatActivity(isTeamChat: Boolean) {
        // Opens ChatActivity in show-chat mode with the team flag, and its result returns through
        // mChatActivityResultLauncher.
        mChatActivityResultLauncher.launch(ChatActivity.newInstance(requireContext(), true, "SHOW_CHAT", isTeamChat))
    }

    fun showCreateChat() {
        // Opens ChatActivity in create-chat mode, and a created chat comes back through the same
        // launcher.
        mChatActivityResultLauncher.launch(ChatActivity.newInstance(requireContext(), "CREATE_CHAT"))
    }
}
