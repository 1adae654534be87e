/*
 * Hosts the chat settings screen: Dagger injects a view, presenter and RxDialog in onCreate, and
 * the presenter is initialised when the lifecycle stream emits CREATE, from saved state if there
 * is any and otherwise from the arguments built by newInstance. While the fragment is attached,
 * EventBus chat events are forwarded to the presenter. Dialog results come back through the option
 * callbacks, keyed by the request codes 35 (rename) and 36 (leave) that the show methods give
 * their dialogs. When the lifecycle stream is disposed, the dialog, the presenter and the view are
 * cleaned up in that order.
 */
package com.prilenix.leads.c_chat.view.chat_settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.dialogs.ChangeOneFieldTextDialogFragment
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewMembersChatModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_chat.view.chat_create.ChatCreateFragment
import com.prilenix.leads.c_chat.view.chat_settings.core.ChatSettingsPresenter
import com.prilenix.leads.c_chat.view.chat_settings.core.ChatSettingsView
import com.prilenix.leads.c_chat.view.chat_settings.dagger.ChatSettingsContextModule
import com.prilenix.leads.c_chat.view.chat_settings.dagger.ChatSettingsModule
import com.prilenix.leads.c_chat.view.chat_settings.dagger.DaggerChatSettingsComponent

import javax.inject.Inject

import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class  ChatSettingsFragment:BaseFragment(),ErrorMessages {
    companion object{

        private const val TAG="ChatSettingsFragment"
        fun getTAG():String{
            return TAG
        }

        /**
         * Stores the flag under CHAT_BIG_DATA; onCreate passes these arguments to the presenter's
         * init only when there is no saved state.
         */
        fun newInstance(isBigDataSaved:Boolean):ChatSettingsFragment
        {
            val args=Bundle()
            val result=ChatSettingsFragment()
            args.putBoolean("CHAT_BIG_DATA",isBigDataSaved)
            result.arguments=args
            return result
        }
    }

    /**
     * These three fields are filled by the Dagger component in onCreate, and reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var mView:ChatSettingsView
    @Inject lateinit var mPresenter:ChatSettingsPresenter
    @Inject lateinit var mDialog: RxDialog


    /**
     * EventBus dispatches by parameter type, so EventNewChatModel reaches addNewChatMembers here
     * and EventNewMembersChatModel reaches updateChatMembers in the overload below.
     */
    @Subscribe
    fun onNeedChatUpdate(newChatModel: EventNewChatModel?)
    {
        newChatModel!!.also {
            mPresenter.addNewChatMembers(it)
        }
    }

    @Subscribe
    fun onNeedChatUpdate(sendChatUpdateModel: EventNewMembersChatModel?)
    {
        sendChatUpdateModel!!.also {
            mPresenter.updateChatMembers(it)
        }
    }

    /**
     * Events arrive only between onAttach and onDetach; the isRegistered check stops a repeated
     * attach from registering twice, which EventBus rejects with an exception.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(!EventBus.getDefault().isRegistered(this))EventBus.getDefault().register(this)
    }


    override fun onDetach() {
        super.onDetach()
        if(EventBus.getDefault().isRegistered(this))EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the lifecycle subscription below, because its callbacks use
        // mView, mPresenter and mDialog.
        DaggerChatSettingsComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .chatSettingsModule(ChatSettingsModule())
            .chatSettingsContextModule(ChatSettingsContextModule(this,this))
            .build().inject(this)



        // bindUntilEvent ends the stream at DESTROY and disposes the upstream, which fires this
        // cleanup once.
        setMDisposableLifeCycle(lifecycle().doOnDispose {
            mDialog.onCleanUp()
            mPresenter.onDestroy()
            mView.detachView()
        }.compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({
                // Setup runs only on CREATE, and a saved bundle takes precedence, so after
                // recreation the presenter restores from saved state rather than from the
                // newInstance flag.
                if(it==FragmentEvent.CREATE) {
                    mView.attachView(mView)
                    if (savedInstanceState!=null)mPresenter.init(savedInstanceState)
                    else mPresenter.init(requireArguments())
                }
            },{
                // A failure in the lifecycle stream opens the two-button error dialog with action
                // 1.
                showErrorDialog(it,1)
            }))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout comes from the injected view, so inflater and container are not used.
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        // Action 0 gets a single OK button; any other action goes to the two-button overload,
        // which passes that action to the dialog.
        if (isNeedShowErrorDialog(throwable)) {
            val errorAction = getErrorAction(throwable)
            if (errorAction == 0) {
                mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.ok)
                )
            } else showErrorDialog(throwable, errorAction)
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            // The action code is handed to RxDialog together with the retry and close labels.
            mDialog.onRequestDialogShow(
                false,
                getErrorTitle(throwable),
                getErrorMessage(throwable),
                getString(R.string.try_btn),
                getString(R.string.close_btn), action
            )
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // If the snackbar cannot be shown, the exception is caught and ignored, so reporting an
        // error never throws from here.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
        }

    }

    override fun onOptionPositiveButtonPressed(option: Int, vararg `object`: Any?) {
        when (option) {
            // request code of the change-name dialog
            35 -> {
                // The first extra is cast to String, so the rename dialog must send its text
                // first; a non-String value would throw ClassCastException.
                val newText: String = `object`[0] as String
                if (!RawTextUtils.isEmpty(newText)) {
                    mPresenter.saveNewChatName(newText)
                }
            }
        }
    }

    override fun onOptionNegativeButtonPressed(option: Int, vararg `object`: Any?) {

    }

    /**
     * The single-argument overload handles the leave confirmation, passing 0 together with the
     * chat id and customer id held by the presenter.
     */
    override fun onOptionPositiveButtonPressed(option: Int) {
        // request code of the leave-chat dialog
        if (option == 36) {
            mPresenter.leaveFromChat(0, mPresenter.currentChatId, mPresenter.crmCustomerID)
        }
    }

    fun showChatLeaveDialog()
    {
        // Skipped when there is no activity, because requireActivity() below would throw.
        activity?.also {
            val chatDeleteDialog= ConfirmOrCancelDialogFragment.newInstance(
                36,
                getString(R.string.delete_chat_title),
                getString(R.string.delete_chat_description),
                getString(R.string.ok),
                getString(R.string.button_cancel), true
            )
            // The fragment passes itself to show, so the confirm result comes back through
            // onOptionPositiveButtonPressed with code 36.
            chatDeleteDialog.show(this,requireActivity().supportFragmentManager, "$TAG dialog ")
        }
    }

    fun showChatChangeNameDialog(chatName:String?)
    {
        activity?.also {
            // Request code 35 sends the result to the rename branch; the current name and the
            // chat_title_length integer resource are also passed to the dialog.
            val chatChangeNameDialog = ChangeOneFieldTextDialogFragment.newInstance(
                35, getString(R.string.change_name_chat_title),
                chatName, getString(R.string.button_save),
                getString(R.string.button_cancel),
                SingletonContext.getInteger(R.integer.chat_title_length), true
            )
            chatChangeNameDialog.show(this, requireActivity().supportFragmentManager, "$TAG dialog ")
        }
    }


    fun startAddMemberToChat(chat: Chat?)
    {
        activity?.also {
            // Opens ChatCreateFragment in R.id.container with 1 and the given chat, and does
            // nothing when the fragment has no activity.
            FragmentRouter.startFragment(
                R.id.container, requireActivity().supportFragmentManager, ChatCreateFragment
                .newInstance(1, chat)
            )
        }
    }

}
