/*
 * Runs one chat list screen. onCreate injects the view, presenter and dialog, then subscribes to
 * the fragment lifecycle. On CREATE it attaches the view and initialises the presenter, and on
 * destroy it tears all three down. EventBus chat events are forwarded to the presenter, and most
 * of them set its needUpdate flag first. The presenter and model call back into the public methods
 * here to show errors and to open ChatActivity. Every ChatActivity launch uses request code 115,
 * and onActivityResult reloads the list when such a launch returns OK.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.BaseApplication;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.eventbus.SendUpdateInnerViewEvent;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventChatByIDAction;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventChatSearchModel;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventHistoryChatUpdateModel;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatActionModel;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatIdModel;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatModel;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatNameModel;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventSendChatUpdateModel;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventUpdateChatMembersModel;
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat;
import com.prilenix.leads._base_leadsy.view.BaseFragment;
import com.prilenix.leads.c_chat.ChatActivity;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.core.ChatHistoryPresenter;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.core.ChatHistoryView;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.dagger.ChatHistoryContextModule;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.dagger.ChatHistoryModule;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.dagger.DaggerChatHistoryComponent;

import javax.inject.Inject;

import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.rxdialog.ErrorMessages;
import kom.raw.rxdialog.view.RxDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class ChatHistoryFragment extends BaseFragment implements ErrorMessages {

    @Inject
    ChatHistoryView mView;

    @Inject
    ChatHistoryPresenter mPresenter;

    @Inject
    RxDialog mDialog;


    /**
     * On first creation, with no saved state, this bundle is what presenter.init receives through
     * getArguments().
     */
    public static ChatHistoryFragment newInstance(String CHAT_ACTION, boolean isTeam) {
        Bundle args = new Bundle();
        ChatHistoryFragment fragment = new ChatHistoryFragment();

        args.putString("SHOW_CHAT", CHAT_ACTION);
        args.putBoolean("CHAT_TEAM", isTeam);

        fragment.setArguments(args);
        return fragment;
    }


    /**
     * EventBus picks a handler by its parameter type, so these overloads of one name each receive
     * their own event. Every update handler raises needUpdate before delegating, and the RESUME
     * branch in onCreate clears it.
     */
    @Subscribe
    public void onNeedChatUpdate(EventUpdateChatMembersModel member) {
        mPresenter.setNeedUpdate(true);
        mPresenter.updateChatMembers(member);
    }

    @Subscribe
    public void onNeedChatUpdate(EventNewChatNameModel chat) {
        mPresenter.setNeedUpdate(true);

        mPresenter.updateChatName(chat);
    }

    @Subscribe
    public void onNeedChatUpdate(EventNewChatModel chat) {
        mPresenter.setNeedUpdate(true);
        mPresenter.updateAllChat(chat);
    }

    @Subscribe
    public void onNeedChatIdUpdate(EventNewChatIdModel chat) {
        mPresenter.setNeedUpdate(true);
        mPresenter.updateAllChat(chat);
    }

    @Subscribe
    public void onNeedChatUpdate(EventSendChatUpdateModel chat) {
        mPresenter.setNeedUpdate(true);
        mPresenter.updateChat(chat);
    }

    @Subscribe
    public void onNeedChatUpdate(EventHistoryChatUpdateModel chat) {
        mPresenter.setNeedUpdate(true);
        mPresenter.updateChat(chat);

    }

    /**
     * Ids that RawTextUtils reports as empty are dropped without reaching the presenter.
     */
    @Subscribe
    public void onShowChat(EventChatByIDAction chatId) {
        if (!RawTextUtils.isEmpty(chatId.getChatId()))
            mPresenter.showChatByID(chatId.getChatId());
    }

    @Subscribe
    public void onNeedSearchChat(EventChatSearchModel search) {
        mPresenter.searchChat(search);
    }

    @Subscribe
    public void onNewChat(EventNewChatActionModel chatAction) {
        mPresenter.newChat();
    }

    /**
     * Only update ids 0 and 1 trigger a scroll. mPresenter is null-checked because registration in
     * onAttach comes before injection in onCreate.
     */
    @Subscribe
    public void onUpdateView(SendUpdateInnerViewEvent updateInnerViewEvent){
        int id = updateInnerViewEvent.getUpdateId();
        if(id == 0 || id == 1){
            if(mPresenter !=null )
                mPresenter.scrollOnResume();
        }
    }


    /**
     * Registration lasts from attach to detach. The isRegistered guard makes a repeated attach
     * harmless.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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

        // Injection must run before the lifecycle subscription below, because its callbacks read
        // mView, mPresenter and mDialog. The fragment is passed twice to the context module.
        DaggerChatHistoryComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .chatHistoryModule(new ChatHistoryModule())
                .chatHistoryContextModule(new ChatHistoryContextModule(this, this))
                .build()
                .inject(this);

        // bindUntilEvent(DESTROY) ends the stream at DESTROY, which disposes the upstream and runs
        // doOnDispose. Cleanup releases the dialog, then the presenter, then detaches the view.
        lifecycle()
                .doOnDispose(() -> {

                    mDialog.onCleanUp();

                    mPresenter.onDestroy();
                    mView.detachView();
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(event -> {
                    // savedInstanceState is the onCreate argument captured by the lambda, so after
                    // recreation the saved bundle is preferred over the original arguments.
                    if (event == FragmentEvent.CREATE) {

                        mView.attachView(mView);

                        if (savedInstanceState != null)
                            mPresenter.init(savedInstanceState);
                        else
                            mPresenter.init(getArguments());

                    } else if (event == FragmentEvent.RESUME) {
                        if (mPresenter.getNeedUpdate())
                            mPresenter.setNeedUpdate(false);
                    }
                }, thr -> {
                    // Any error in the lifecycle stream is shown as a retry/close dialog carrying
                    // action 1.
                    showErrorDialog(thr, 1);
                });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mView.view();
    }

    /**
     * Action 0 gives a one-button OK dialog. Any other action goes to the two-button overload,
     * which passes that action to the dialog.
     */
    @Override
    public void showErrorDialog(Throwable t) {
        super.showErrorDialog(t);
        if (isNeedShowErrorDialog(t)) {

            int action = getErrorAction(t);
            if (action == 0) {
                mDialog.onRequestDialogShow(false, getErrorTitle(t), getErrorMessage(t), getString(android.R.string.ok));
            } else {
                showErrorDialog(t, action);
            }
        }
    }

    @Override
    public void showErrorDialog(Throwable t, int action) {
        super.showErrorDialog(t, action);

        if (isNeedShowErrorDialog(t)) {
            mDialog.onRequestDialogShow(false, getErrorTitle(t), getErrorMessage(t), getString(R.string.try_btn), getString(R.string.close_btn), action);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        super.showErrorMessage(message);
        // Snackbar failures are swallowed, so an error message can never crash the screen. For
        // example, if mView.view() has no usable parent, nothing is shown.
        try {
            SingletonContext.displaySnackbar(mView.view(), message);
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four launch methods below use 115, so a result from a chat, create or sort screen
        // takes this path. If a NEW_CHAT_ID extra is present, it is stored as the chat to show
        // before the list is refetched.
        if (requestCode == 115 && resultCode == Activity.RESULT_OK) {
            Timber.d("NEW CHAT____ CREATED_________onActivityResult_______");
            if (mPresenter != null) {
                if (data != null && data.hasExtra("NEW_CHAT_ID"))
                    mPresenter.mModel.setChatIdToShow(data.getStringExtra("NEW_CHAT_ID"));

                mPresenter.getFirstChatList();
            }
        }
    }


    /**
     * Variant that also hands ChatActivity the pending shared content URL. ChatHistoryModel picks
     * between the two overloads.
     */
    public void showChatActivity(Chat model, String sharedContentUrl, boolean mIsTeamChat) {
        startActivityForResult(ChatActivity.newInstance(getContext(), model, sharedContentUrl, "SHOW_CHAT", mIsTeamChat), 115);
    }

    public void showChatActivity(Chat model, boolean mIsTeamChat) {
        startActivityForResult(ChatActivity.newInstance(getContext(), model, "SHOW_CHAT", mIsTeamChat), 115);
    }

    public void showCreateChat() {
        startActivityForResult(ChatActivity.newInstance(getContext(), "CREATE_CHAT"), 115);
    }

    public void showHistorySort() {
        startActivityForResult(ChatActivity.newInstance(getContext(), "SORT_HISTORY"), 115);
    }

    public void setShareContentURL(String url) {
        mPresenter.setShareContentURL(url);
    }

    /**
     * Clearing is done by setting the URL to null. ChatHistoryModel.showChatActivity then takes
     * the plain branch.
     */
    public void removeShareContentURL() {
        mPresenter.setShareContentURL(null);
    }
}
