/*
 * Hosts a chat screen whose view, presenter and dialog helper come from a Dagger component built
 * in onCreate, with this fragment passed to the context module. A lifecycle subscription bound
 * until DESTROY attaches the view and initialises the presenter on CREATE, using the saved state
 * bundle before the arguments. When that subscription is disposed it cleans up the dialog, the
 * presenter and the view. While the fragment is attached, EventBus events about the chat, its
 * members and read history are passed to the presenter. Picking a file goes through a confirm
 * dialog with option 34, and on the positive button the content activity is launched; a share link
 * returned from it is sent through the presenter.
 */
package com.prilenix.leads.c_chat.view.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.eventbus.chat.EventChatSendReadUpdateModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewMembersChatModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventSendChatUpdateModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventUpdateChatMembersModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_chat.view.chat.core.ChatPresenter
import com.prilenix.leads.c_chat.view.chat.core.ChatView
import com.prilenix.leads.c_chat.view.chat.dagger.ChatContextModule
import com.prilenix.leads.c_chat.view.chat.dagger.ChatModule
import com.prilenix.leads.c_chat.view.chat.dagger.DaggerChatComponent
import com.prilenix.leads.c_chat.view.chat_settings.ChatSettingsFragment
import com.prilenix.leads.c_content.ContentActivity
import io.reactivex.functions.Consumer
import java.util.Locale
import javax.inject.Inject
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Класс фрагмента чата
 */

class ChatFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mPresenter: ChatPresenter

    @Inject
    lateinit var mView: ChatView

    @Inject
    lateinit var mDialog: RxDialog

    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * constructed, which the Activity Result API requires to be before the fragment is created.
     * Only a RESULT_OK result whose extras hold the share-link key reaches the presenter; a
     * cancelled result or missing extras changes nothing.
     */
    val mContentActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { intent ->
                    intent.extras?.let {
                        if (it.containsKey(AppScope.CONTENT_SHARE_LINK)) {
                            mPresenter.sendSharedLink(it.getString(AppScope.CONTENT_SHARE_LINK)!!)
                        }
                    }
                }
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onAttach on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Unregistering on detach stops events from reaching the presenter once the fragment has
        // left its host; the check mirrors the one in onAttach.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish before the lifecycle subscription below, because both of its
        // callbacks and its cleanup use mPresenter, mView and mDialog.
        DaggerChatComponent.builder()
            .appComponent(BaseApplication.getAppComponent())
            .chatModule(ChatModule())
            .chatContextModule(ChatContextModule(this@ChatFragment, this@ChatFragment))
            .build()
            .inject(this@ChatFragment)

        // When the DESTROY event arrives, bindUntilEvent ends the stream and disposes the
        // upstream, so the doOnDispose cleanup runs then; it also runs if mDisposableLifeCycle is
        // disposed earlier.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(
                Consumer {
                    // Only CREATE starts setup, so later lifecycle events passing through this
                    // subscription never run init a second time.
                    if (it == FragmentEvent.CREATE) {
                        mView.attachView(mView)
                        // A recreated fragment restores from its saved bundle, and a new one reads
                        // the bundle built by newInstance; arguments can be null if the fragment
                        // was created another way.
                        if (savedInstanceState != null) {
                            mPresenter.init(savedInstanceState)
                        } else {
                            mPresenter.init(arguments)
                        }
                    }
                }, Consumer { err ->
                    showErrorDialog(err, 1)
                }
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout comes from the injected ChatView, which the CREATE handler attached before
        // onCreateView runs.
        return mView.view()
    }

    override fun onOptionPositiveButtonPressed(option: Int) {
        super.onOptionPositiveButtonPressed(option)

        when (option) {
            // 34 is the same code that showDialogContentScreen gives the confirm dialog, so
            // confirming there opens the content screen for the chat held in the presenter's
            // model.
            34 -> {
                showContent(mPresenter.mModel.getChat())
            }
        }
    }

    /**
     * Обработчик событий EventBus на обновление списка участников
     */
    @Subscribe
    fun onNeedChatUpdate(newChatModel: EventNewChatModel) {
        // EventBus dispatches by parameter type, so the overloads named onNeedChatUpdate each
        // receive only their own event class; three of them send their event to updateChatMembers.
        mPresenter.updateChatMembers(newChatModel)
    }

    /**
     * Обработчик событий EventBus на обновление списка участников
     */
    @Subscribe
    fun onNeedChatUpdate(eventUpdateChatMembersModel: EventUpdateChatMembersModel) {
        mPresenter.updateChatMembers(eventUpdateChatMembersModel)
    }

    /**
     * Обработчик событий EventBus на обновление списка участников
     */
    @Subscribe
    fun onNeedChatUpdate(sendChatUpdateModel: EventNewMembersChatModel) {
        mPresenter.updateChatMembers(sendChatUpdateModel)
    }

    /**
     * Обработчик событий EventBus на обновление чата
     */
    @Subscribe
    fun onNeedChatUpdate(sendChatUpdateModel: EventSendChatUpdateModel) {
        mPresenter.updateChat(sendChatUpdateModel)
    }

    /**
     * Обработчик событий EventBus на обновление истории чата
     */
    @Subscribe
    fun onNeedHistoryChatUpdate(chatSendReadUpdateModel: EventChatSendReadUpdateModel) {
        // Only the event's timetoken is passed on to the presenter.
        mPresenter.sendHistoryUpdate(chatSendReadUpdateModel.timetoken)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        // Shows a dialog with retry and close buttons and passes action through, so the choice can
        // be routed back; the lifecycle error handler in onCreate uses action 1.
        if (isNeedShowErrorDialog(throwable)) mDialog.onRequestDialogShow(
            false,
            getErrorTitle(throwable),
            getErrorMessage(throwable),
            getString(R.string.try_btn),
            getString(R.string.close_btn),
            action
        )
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)

            // An action of 0 gets a single OK button, and any other value goes to the two-button
            // overload above with that action.
            if (action == 0) {
                mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.ok)
                )
            } else showErrorDialog(throwable, action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        try {
            // Any exception from showing the snackbar on the injected view is caught here, so in
            // that case the message is simply not shown.
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (err: Exception) {
        }
    }

    fun showChatSettings() {
        // requireActivity throws when no activity is attached, so the null check turns the call
        // into a no-op at that time.
        if (activity != null) {
            FragmentRouter.startFragment(
                R.id.container,
                requireActivity().supportFragmentManager,
                ChatSettingsFragment.newInstance(true)
            )
        }
    }

    fun showDialogContentScreen(title: String) {
        if (activity != null) {
            // The title is inserted into the description with a locale-aware format, and 34 is the
            // option code that onOptionPositiveButtonPressed checks for.
            val fragment = ConfirmOrCancelDialogFragment.newInstance(
                34,
                getString(R.string.select_file_content_title),
                String.format(
                    Locale.getDefault(),
                    getString(R.string.select_file_content_description),
                    title
                ),
                getString(R.string.ok),
                getString(R.string.button_cancel),
                true
            )

            fragment.show(
                this,
                requireActivity().supportFragmentManager,
                TAG + " dialog "
            )
        }
    }


    fun showContent(currentChat: Chat) {
        // The result comes back to the launcher registered in mContentActivityResultLauncher,
        // which sends any returned share link to the presenter.
        mContentActivityResultLauncher.launch(ContentActivity.newInstance(context, currentChat))
    }


    companion object {

        val TAG: String = ChatFragment::class.java.simpleName

        /**
         * The argument keys are string literals and must match what the presenter's init reads
         * from the bundle.
         */
        fun newInstance(isBigDataSaved: Boolean, isTeamChat: Boolean): ChatFragment {
            val args = Bundle()
            val fragment = ChatFragment()
            args.putBoolean("IS_TEAM_CHAT", isTeamChat)
            args.putBoolean("CHAT_BIG_DATA", isBigDataSaved)
            fragment.arguments = args
            return fragment
        }

        /**
         * Same as the overload above, plus the share URL stored under CHAT_SHARE_CONTENT_URL.
         */
        fun newInstance(
            isBigDataSaved: Boolean,
            shareContentURL: String,
            isTeamChat: Boolean
        ): ChatFragment {
            val args = Bundle()
            val fragment = ChatFragment()
            args.putBoolean("IS_TEAM_CHAT", isTeamChat)
            args.putBoolean("CHAT_BIG_DATA", isBigDataSaved)
            args.putString("CHAT_SHARE_CONTENT_URL", shareContentURL)
            fragment.arguments = args
            return fragment
        }
    }
}
