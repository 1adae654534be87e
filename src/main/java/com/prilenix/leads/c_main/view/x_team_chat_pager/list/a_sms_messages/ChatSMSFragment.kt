/*
 * Fragment that shows the SMS chat list. It receives an injected dialog, presenter and view from a
 * Dagger component in onCreate, and forwards EventBus posts to the presenter while it is attached.
 * An Rx lifecycle stream attaches the view and initializes the presenter on CREATE. On disposal at
 * DESTROY, that stream cleans up the dialog, presenter and view. Errors go to a one-button dialog,
 * to a retry/close dialog or to a snackbar.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.chat.EventUpdateSMSChatModel
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioChat
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioMessage
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_chat.ChatActivity
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.core.ChatSMSPresenter
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.core.ChatSMSView
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.dagger.ChatSMSContextModule
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.dagger.ChatSMSModule
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.dagger.DaggerChatSMSComponent
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ChatSMSFragment: BaseFragment(),ErrorMessages {
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            // Action 0 shows a single OK dialog. Any other action goes to the two-button overload,
            // which passes the action on to the dialog.
            when (val action: Int = getErrorAction(throwable)) {
                0 -> {
                    val title = getErrorTitle(throwable)
                    val message = getErrorMessage(throwable)
                    val okButtonText = getString(R.string.ok)
                    mDialog.onRequestDialogShow(
                        false, title,
                        message,
                        okButtonText)
                }
                else ->{
                    showErrorDialog(throwable, action)
                }
            }
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception thrown while showing the snackbar is swallowed, so a failed message never
        // propagates to the caller.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        }catch (ex: Exception){ }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            val title = getErrorTitle(throwable)
            val message = getErrorMessage(throwable)
            val okButtonText = getString(R.string.try_btn)
            val closeButtonText = getString(R.string.close_btn)
            // The retry button carries the action, so the dialog can tell which operation to
            // repeat.
            mDialog.onRequestDialogShow(
                false, title,
                message,
                okButtonText,
                closeButtonText,
                action)
        }
    }

    companion object {
        val TAG: String = ChatSMSFragment::class.java.simpleName
        /**
         * The phone may be null. It is stored under "SHOW_CHAT_SMS", and onCreate passes these
         * arguments to the presenter when there is no saved state.
         */
        fun newInstance(notificationSMSPhone: String?): ChatSMSFragment {
            val bundle: Bundle = Bundle()
            val fragment = ChatSMSFragment()
            bundle.putString("SHOW_CHAT_SMS", notificationSMSPhone)
            fragment.arguments =  bundle
            return fragment
        }
    }

    /**
     * These lateinit fields are set only by inject() in onCreate. Touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mPresenter: ChatSMSPresenter

    @Inject
    lateinit var mView: ChatSMSView

    @Subscribe
    fun onMessageUpdate(newTwilioMessage: TwilioMessage){
        mPresenter.updateMessageList(newTwilioMessage)
    }

    @Subscribe
    fun onChatUpdate(eventUpdateSMSChatModel: EventUpdateSMSChatModel?){
        mPresenter.firstChatList
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The isRegistered checks keep register and unregister paired. EventBus rejects
        // registering the same subscriber twice.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before the lifecycle subscription below, because both its dispose
        // hook and its CREATE handler use the injected fields.
        DaggerChatSMSComponent
            .builder()
            .appComponent(BaseApplication.appComponent)
            .chatSMSModule(ChatSMSModule())
            .chatSMSContextModule(ChatSMSContextModule(this,this))
            .build()
            .inject(this)

        // bindUntilEvent(DESTROY) ends the stream at destroy, which runs the doOnDispose cleanup.
        // Cleanup order is dialog, then presenter, then view.
        mDisposableLifeCycle = lifecycle().doOnDispose {
            mDialog.onCleanUp()
            mPresenter.onDestroy()
            mView.detachView()
        }.compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ activityEvent: FragmentEvent ->
                if (activityEvent == FragmentEvent.CREATE) {
                    mView.attachView(mView)
                    // After a process restore, the saved bundle takes precedence over the original
                    // arguments.
                    if(savedInstanceState != null){
                        mPresenter.init(savedInstanceState)
                    } else {
                        mPresenter.init(arguments)
                    }
                }
            }, { throwable: Throwable ->
                showErrorDialog(throwable, 1)
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The injected view owns the layout, so the inflater and container are not used.
        return mView.view()
    }

    fun showChatActivity(chat: TwilioChat?){
        // chat!! throws a NullPointerException when it is called with null.
        startActivity(ChatActivity.newInstance(requireContext(),chat!!))
    }
}
