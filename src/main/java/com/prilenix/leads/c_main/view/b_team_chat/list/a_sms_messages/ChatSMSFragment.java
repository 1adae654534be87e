/*
 * Hosts the SMS chat list screen. It builds its Dagger graph in onCreate and passes the saved
 * state or arguments to the presenter when the CREATE lifecycle event arrives. Its content is the
 * root of the injected view. While attached it receives bus events: new messages go to the
 * presenter, and chat-update events reload the list. It also serves as the error surface for the
 * model, showing dialogs or snackbars, and it opens the chat screen when the model asks.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.BaseApplication;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventUpdateSMSChatModel;
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioChat;
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioMessage;
import com.prilenix.leads._base_leadsy.view.BaseFragment;
import com.prilenix.leads.c_chat.ChatActivity;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.core.ChatSMSPresenter;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.core.ChatSMSView;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.dagger.ChatSMSContextModule;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.dagger.ChatSMSModule;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.dagger.DaggerChatSMSComponent;

import javax.inject.Inject;

import kom.raw.rxdialog.ErrorMessages;
import kom.raw.rxdialog.view.RxDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatSMSFragment extends BaseFragment implements ErrorMessages {
    /**
     * Key for the phone passed through the arguments. The presenter reads the same literal
     * "SHOW_CHAT_SMS", so both must change together.
     */
    private static final String CHAT_SMS = "SHOW_CHAT_SMS";

    /**
     * These fields are package-private so the generated injector in this package can assign them.
     * They stay null until onCreate runs the injection.
     */
    @Inject ChatSMSView mView;

    @Inject ChatSMSPresenter mPresenter;

    @Inject RxDialog mDialog;

    public static ChatSMSFragment newInstance(String phoneForShow) {
        final Bundle args = new Bundle();
        final ChatSMSFragment fragment = new ChatSMSFragment();
        args.putString(CHAT_SMS, phoneForShow);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No thread mode is set, so this subscriber runs on whichever thread posts the message.
     */
    @Subscribe
    public void onMessageUpdate(TwilioMessage message) {
        mPresenter.updateMessageList(message);
    }

    @Subscribe
    public void onChatUpdate(EventUpdateSMSChatModel event) {
        mPresenter.getFirstChatList();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // EventBus throws when an object is registered twice, hence the check. Registration lasts
        // from attach to detach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerChatSMSComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .chatSMSModule(new ChatSMSModule())
                .chatSMSContextModule(new ChatSMSContextModule(this, this))
                .build()
                .inject(this);
        // bindUntilEvent ends the stream at DESTROY, which runs the cleanup in doOnDispose. The
        // dialog is cleaned up first, then the presenter is destroyed, then the view is detached.
        lifecycle()
                .doOnDispose(() -> {
                    mDialog.onCleanUp();
                    mPresenter.onDestroy();
                    mView.detachView();
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(
                        event -> {
                            if (event == FragmentEvent.CREATE) {
                                mView.attachView(mView);
                                // On recreation, saved state is used instead of the arguments. The
                                // presenter clears whichever bundle it gets once it has read the
                                // phone.
                                if (savedInstanceState != null) {
                                    mPresenter.init(savedInstanceState);
                                } else {
                                    mPresenter.init(getArguments());
                                }
                            }
                        },
                        error -> showErrorDialog(error, 1)
                );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from the injected view, so the inflater and container are not used.
        return mView.view();
    }

    @Override
    public void showErrorDialog(Throwable error) {
        super.showErrorDialog(error);
        // Nothing is shown unless isNeedShowErrorDialog accepts the error. An action of zero gives
        // a single OK dialog. Any other value goes to the retry/close dialog, with that value as
        // its request code.
        if (isNeedShowErrorDialog(error)) {
            int errorAction = getErrorAction(error);
            if (errorAction == 0) {
                mDialog.onRequestDialogShow(
                        false,
                        getErrorTitle(error),
                        getErrorMessage(error),
                        getString(android.R.string.ok)
                );
            } else {
                showErrorDialog(error, errorAction);
            }
        }
    }

    @Override
    public void showErrorDialog(Throwable error, int requestValue) {
        super.showErrorDialog(error, requestValue);
        if (isNeedShowErrorDialog(error)) {
            mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(error),
                    getErrorMessage(error),
                    getString(R.string.try_btn),
                    getString(R.string.close_btn),
                    requestValue
            );
        }
    }

    @Override
    public void showErrorMessage(String message) {
        super.showErrorMessage(message);
        // Any exception from showing the snackbar is caught and dropped, so reporting an error
        // message never throws back into the caller.
        try {
            SingletonContext.displaySnackbar(mView.view(), message);
        } catch (Exception e) {
        }
    }

    public void showChatActivity(TwilioChat chat) {
        // Opens the chat screen for a result, with request code 115.
        startActivityForResult(ChatActivity.newInstance(getContext(), chat), 115);
    }
}
