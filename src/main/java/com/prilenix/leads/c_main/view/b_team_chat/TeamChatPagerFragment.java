/*
 * Hosts the team chat pager screen and ties its injected view, presenter and dialog to the
 * fragment lifecycle. onCreate builds the dependency graph and then subscribes to lifecycle
 * events: CREATE attaches the view and initializes the presenter, and reaching DESTROY disposes
 * the stream, whose cleanup releases the dialog, presenter and view in that order. Between
 * onAttach and onDetach the fragment listens on the default EventBus, passing scroll-on-resume
 * requests and chat tab changes to the presenter. Errors are shown through the injected dialog,
 * with a retry and close pair when an action code applies.
 */
package com.prilenix.leads.c_main.view.b_team_chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.BaseApplication;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.eventbus.SendUpdateViewEvent;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventChangeChatTabAction;
import com.prilenix.leads._base_leadsy.view.BaseFragment;
import com.prilenix.leads.c_main.view.b_team_chat.core.TeamChatPagerPresenter;
import com.prilenix.leads.c_main.view.b_team_chat.core.TeamChatPagerView;
import com.prilenix.leads.c_main.view.b_team_chat.dagger.DaggerTeamChatPagerComponent;
import com.prilenix.leads.c_main.view.b_team_chat.dagger.TeamChatPagerContextModule;
import com.prilenix.leads.c_main.view.b_team_chat.dagger.TeamChatPagerModule;

import javax.inject.Inject;

import kom.raw.rxdialog.ErrorMessages;
import kom.raw.rxdialog.view.RxDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeamChatPagerFragment extends BaseFragment
        implements
        ErrorMessages
{
    @Inject
    TeamChatPagerView mView;
    @Inject
    TeamChatPagerPresenter mPresenter;
    @Inject
    RxDialog mDialog;
    /**
     * The two strings are stored under SHOW_CHAT and SHOW_CHAT_SMS and reach mPresenter.init only
     * when no saved state exists.
     */
    public static TeamChatPagerFragment newInstance(String showChat, String showChatSms){
        TeamChatPagerFragment fragment = new TeamChatPagerFragment();
        Bundle args = new Bundle();
        args.putString("SHOW_CHAT", showChat);
        args.putString("SHOW_CHAT_SMS", showChatSms);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The registration check matters because the default EventBus throws when the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(TeamChatPagerFragment.this)) {
            EventBus.getDefault().register(TeamChatPagerFragment.this);
        }
    }
    @Override
    public void onDetach()
    {
        super.onDetach();
        if (EventBus.getDefault().isRegistered(TeamChatPagerFragment.this)) {
            EventBus.getDefault().unregister(TeamChatPagerFragment.this);
        }
    }
    @Subscribe
    @SuppressWarnings("unused")
    public void onUpdateView(SendUpdateViewEvent data) {

        // update id 3: scroll to the bottom on resume
        if(data.getUpdateId() == 3){
            // onAttach registers before onCreate injects, so an event arriving in between finds
            // mPresenter still null.
            if(mPresenter != null){
                mPresenter.scrollOnResume();
            }
        }
    }

    @Subscribe
    public void onTabChanged(EventChangeChatTabAction data){
        mPresenter.setChatTab(data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection must finish before the lifecycle subscription below, since both its cleanup
        // and its CREATE handler use the injected fields.
        DaggerTeamChatPagerComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .teamChatPagerModule(new TeamChatPagerModule())
                .teamChatPagerContextModule(new TeamChatPagerContextModule(TeamChatPagerFragment.this, TeamChatPagerFragment.this))
                .build()
                .inject(TeamChatPagerFragment.this);

        // bindUntilEvent ends the stream at DESTROY by disposing upstream, which runs the
        // doOnDispose cleanup; the resulting Disposable is kept in mDisposableLifeCycle.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose(() ->
                {
                    mDialog.onCleanUp();
                    mPresenter.onDestroy();
                    mView.detachView();
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(i -> {
                    if (i == FragmentEvent.CREATE)
                    {
                        mView.attachView(mView);
                        // Saved state wins over arguments: after recreation the presenter gets the
                        // state bundle, not the original SHOW_CHAT values.
                        if (savedInstanceState != null)
                        {
                            mPresenter.init(savedInstanceState);
                        } else
                        {
                            mPresenter.init(getArguments());
                        }
                    }
                }, this::showErrorDialog);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return mView.view();
    }
    @Override
    public void showErrorDialog(Throwable throwable)
    {
        super.showErrorDialog(throwable);
        if (isNeedShowErrorDialog(throwable))
        {
            int errorAction;
            // An error action of 0 means a single OK button; any other value goes to the retry and
            // close variant with that action.
            if ((errorAction = getErrorAction(throwable)) == 0)
            {
                mDialog.onRequestDialogShow(false,
                        getErrorTitle(throwable),
                        getErrorMessage(throwable),
                        getString(android.R.string.ok));
            } else
            {
                showErrorDialog(throwable, errorAction);
            }
        }
    }

    @Override
    public void showErrorDialog(Throwable throwable, int action)
    {
        super.showErrorDialog(throwable, action);
        if (isNeedShowErrorDialog(throwable))
        {
            mDialog.onRequestDialogShow(false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.try_btn),
                    getString(R.string.close_btn),
                    action);
        }
    }
    @Override
    public void showErrorMessage(String message)
    {
        super.showErrorMessage(message);
        // Any exception from showing the snackbar is discarded.
        try {
            SingletonContext.displaySnackbar(mView.view(), message);
        } catch (Exception e) {

        }
    }
}
