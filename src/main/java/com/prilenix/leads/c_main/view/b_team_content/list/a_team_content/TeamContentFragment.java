/*
 * Hosts the team list screen. In onCreate, Dagger injects a presenter, a view and a dialog helper,
 * and the fragment's lifecycle stream then attaches the view and starts the presenter on CREATE.
 * The same stream tears all three down on DESTROY. The fragment is also the presenter's route to
 * the platform: it starts the join, content and web screens, shows error dialogs and snackbars,
 * and turns activity results into presenter reloads. EventBus messages received between onAttach
 * and onDetach are passed to the presenter as scroll, reload or join requests.
 */
package com.prilenix.leads.c_main.view.b_team_content.list.a_team_content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.BaseApplication;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.eventbus.SendUpdateViewEvent;
import com.prilenix.leads._base_leadsy.eventbus.team.EventJoinToTeamActionModel;
import com.prilenix.leads._base_leadsy.eventbus.team.EventJoinUpdateActionModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads._base_leadsy.view.BaseFragment;
import com.prilenix.leads._base_leadsy.view.WebActivity;
import com.prilenix.leads.c_content.ContentActivity;
import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.core.TeamContentPresenter;
import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.core.TeamContentView;
import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.dagger.DaggerTeamContentComponent;
import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.dagger.TeamContentContextModule;
import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.dagger.TeamContentModule;
import com.prilenix.leads.d_orgs.OrgsActivity;

import javax.inject.Inject;

import kom.raw.rxdialog.ErrorMessages;
import kom.raw.rxdialog.view.RxDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeamContentFragment extends BaseFragment implements ErrorMessages
{
    public static final String TAG = "TeamContentFragment";

    @Inject
    TeamContentPresenter mPresenter;

    @Inject
    TeamContentView mView;

    @Inject
    RxDialog mDialog;

    /**
     * Packs the three flags under the keys that TeamContentPresenter.init reads; init only reads
     * SHOW_SHARED_CONTENT when OWNER_TEAM is present, and this method always writes OWNER_TEAM.
     */
    public static Fragment newInstance(boolean needToOpenSharedContent, boolean owner, boolean fromChat)
    {
        Bundle bundle = new Bundle();
        Fragment fragment = new TeamContentFragment();
        bundle.putBoolean("OWNER_TEAM", owner);
        bundle.putBoolean("FROM_CHAT_SHARED", fromChat);
        bundle.putBoolean("SHOW_SHARED_CONTENT", needToOpenSharedContent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // EventBus throws if the same subscriber registers twice, so registration is guarded; the
        // matching unregister in onDetach stops events reaching a detached fragment.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onUpdateView(SendUpdateViewEvent event)
    {
        // Only update ids 2 and 3 cause a scroll. The null check covers events that arrive before
        // injection, since registration already happens in onAttach, which runs before onCreate.
        if (event.getUpdateId() == 2
                || event.getUpdateId() == 3)
        {
            if (mPresenter != null)
            {
                mPresenter.scrollOnResume();
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onContentListChanged(EventJoinUpdateActionModel event)
    {
        // Reloads the teams and hides the refresh indicator.
        mPresenter.getFirstPowerUpsList();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onUpdateView(EventJoinToTeamActionModel event)
    {
        // The presenter ignores this unless the screen shows joined teams rather than the owner
        // team.
        mPresenter.startTeamJoin();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing. A result carrying CONTENT_SHARE_LINK is
        // passed up to this fragment's own activity, which then closes. Any other OK result
        // reloads the teams before the steps for its request code.
        if (resultCode == Activity.RESULT_OK)
        {
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("CONTENT_SHARE_LINK"))
            {
                mPresenter.showChatHistory(data.getExtras().getString("CONTENT_SHARE_LINK"));
            }
            else
            {
                mPresenter.getFirstPowerUpsList();
                // 119 is the code startJoinTeamFragment uses, and 121 from showTeamContent has no
                // case, so it gets only the reload above. For 117, getTeams runs three times in
                // all: once above, once through updateTeams and once through
                // updateTeamChooserJoin.
                switch (requestCode)
                {
                    case 116:
                        mPresenter.updateTeams();
                        mPresenter.updateTeamChooserCreate();
                        break;
                    case 117:
                        mPresenter.updateTeams();
                        mPresenter.updateTeamChooserJoin();
                        break;

                    case 118:
                        mPresenter.updateTeamChooserCreate();
                        break;

                    case 119:
                        mPresenter.updateTeamChooserJoin();
                        break;
                }
            }
        }
    }

    /**
     * Unlike the three-flag factory, this leaves the arguments null, so init keeps the model's
     * defaults: joined teams, not from chat, and no automatic opening of shared content.
     */
    public static TeamContentFragment newInstance()
    {
        return new TeamContentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Injection must finish here, before the lifecycle subscription below and before
        // onCreateView, which returns the injected view.
        DaggerTeamContentComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .teamContentModule(new TeamContentModule())
                .teamContentContextModule(new TeamContentContextModule(this, this))
                .build()
                .inject(this);


        // doOnDispose sits above bindUntilEvent, so when DESTROY ends the stream, the dialog,
        // presenter and view are cleaned up in that order. Only CREATE starts the screen: the view
        // is attached, then the presenter is initialised from the saved state if there is one,
        // otherwise from the arguments. Errors in this chain are shown with action code 1.
        lifecycle()
                .doOnDispose(() ->
                {
                    mDialog.onCleanUp();
                    mPresenter.onDestroy();
                    mView.detachView();
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(e ->
                {
                    if (e == FragmentEvent.CREATE)
                    {
                        mView.attachView(mView);

                        if (savedInstanceState != null)
                        {
                            mPresenter.init(savedInstanceState);
                        }
                        else
                        {
                            mPresenter.init(getArguments());
                        }
                    }
                }, e -> showErrorDialog(e, 1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Returns whatever TeamContentView.view() supplies; the inflater and container are not
        // used.
        return mView.view();
    }

    // <editor-fold defaultstate="collapsed" desc=" Interfaces ">

    @Override
    public void showErrorDialog(Throwable e)
    {
        super.showErrorDialog(e);
        if (isNeedShowErrorDialog(e))
        {
            // Action 0 gets a single OK button; any other action goes to the two-button overload
            // with that action code.
            int action = getErrorAction(e);
            if (action == 0)
            {
                mDialog.onRequestDialogShow(false, getErrorTitle(e), getErrorMessage(e), getString(android.R.string.ok));
            }
            else
            {
                showErrorDialog(e, action);
            }
        }
    }

    @Override
    public void showErrorDialog(Throwable e, int action)
    {
        super.showErrorDialog(e, action);
        if (isNeedShowErrorDialog(e))
        {
            // Offers try and close buttons and hands the action code to the dialog with them.
            mDialog.onRequestDialogShow(false, getErrorTitle(e), getErrorMessage(e), getString(R.string.try_btn),
                    getString(R.string.close_btn), action);
        }
    }

    @Override
    public void showErrorMessage(String message)
    {
        super.showErrorMessage(message);
        try
        {
            SingletonContext.displaySnackbar(mView.view(), message);
        }
        catch (Exception e)
        {
            // snackbar is optional, ignore failures
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" Custom Methods ">

    public void startJoinTeamFragment()
    {
        // With request code 119, an OK result reloads the teams and then reruns the join chooser
        // update, which loads them again.
        Intent intent = OrgsActivity.newInstance(getContext(), "TEAM_JOIN_SCREEN");
        startActivityForResult(intent, 119);
    }

    public void showTeamContent(Team item, boolean isFromChat)
    {
        // Request code 121 has no case in onActivityResult, so an OK result either forwards a
        // returned share link or only reloads the teams.
        Intent intent = ContentActivity.newInstance(getContext(), item, isFromChat);
        startActivityForResult(intent, 121);
    }

    public void showWebView(String link)
    {
        // Started without a request code, so returning from the web page causes no reload.
        startActivity(WebActivity.newInstance(getContext(), link));
    }

    // </editor-fold>

}
