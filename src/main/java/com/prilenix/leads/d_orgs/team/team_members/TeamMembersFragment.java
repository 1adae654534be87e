/*
 * Hosts the team-members screen. newInstance packs a team action code and a Team parcel into the
 * fragment arguments. onCreate builds the Dagger component that injects the view, presenter and
 * dialog, then waits for the lifecycle CREATE event to attach the view and pass a bundle to the
 * presenter. Through the model, the presenter calls back into this fragment to open other
 * activities and to show errors, either as an OK dialog or as a Try/Close dialog carrying an
 * action code. Teardown runs when the lifecycle subscription is disposed at DESTROY.
 */
package com.prilenix.leads.d_orgs.team.team_members;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.BaseApplication;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads._base_leadsy.view.BaseFragment;
import com.prilenix.leads.d_orgs.d_invite.InviteActivity;
import com.prilenix.leads.d_orgs.d_link.InvitationLinkCreateActivity;
import com.prilenix.leads.d_orgs.team.team_members.core.TeamMembersPresenter;
import com.prilenix.leads.d_orgs.team.team_members.core.TeamMembersView;
import com.prilenix.leads.d_orgs.team.team_members.dagger.DaggerTeamMembersComponent;
import com.prilenix.leads.d_orgs.team.team_members.dagger.TeamMembersContextModule;
import com.prilenix.leads.d_orgs.team.team_members.dagger.TeamMembersModule;
import com.prilenix.leads.e_local_contacts.LocalContactsActivity;

import javax.inject.Inject;

import kom.raw.rxdialog.ErrorMessages;
import kom.raw.rxdialog.view.RxDialog;

public class TeamMembersFragment extends BaseFragment
        implements ErrorMessages {

    public static final String TAG = "TeamMembersFragment";

    @Inject
    TeamMembersView mView;
    @Inject
    TeamMembersPresenter mPresenter;
    @Inject
    RxDialog mDialog;

    /**
     * The keys "TEAM_ACTION" and "TEAM_DETAILS" must match the ones TeamMembersPresenter.initData
     * reads; renaming either side leaves the model with no team and action 0.
     */
    public static TeamMembersFragment newInstance(
            int teamAction,
            Team team
    ) {
        Bundle args = new Bundle();
        TeamMembersFragment fragment = new TeamMembersFragment();
        args.putInt("TEAM_ACTION", teamAction);
        args.putParcelable("TEAM_DETAILS", team);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish before the lifecycle subscription below, because its callbacks
        // and the dispose hook use mView, mPresenter and mDialog. TeamMembersContextModule
        // receives this fragment for both of its constructor arguments.
        DaggerTeamMembersComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .teamMembersModule(new TeamMembersModule())
                .teamMembersContextModule(new TeamMembersContextModule(this, this))
                .build().inject(this);

        // bindUntilEvent(DESTROY) ends the stream, and this hook then runs in this order: dialog
        // cleanup, presenter destroy, view detach.
        lifecycle().doOnDispose(() -> {
            mDialog.onCleanUp();
            mPresenter.onDestroy();
            mView.detachView();
        }).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(
                fragmentEvent -> {
                    // Only CREATE triggers initialisation. A saved state that holds the team takes
                    // precedence over the fragment arguments; otherwise the arguments are read.
                    if (fragmentEvent == FragmentEvent.CREATE) {
                        mView.attachView(mView);
                        // The saved state is chosen only when it holds "TEAM_DETAILS". Otherwise
                        // the arguments go to init, and initData tolerates them being null or
                        // lacking the team; in that case the model's team stays null.
                        if (savedInstanceState != null
                                && savedInstanceState.containsKey("TEAM_DETAILS")) {
                            mPresenter.init(savedInstanceState);
                        } else {
                            mPresenter.init(getArguments());
                        }
                    }
                }, this::showErrorDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The view object is created by injection in onCreate, so this method only hands back its
        // root view.
        return mView.view();
    }

    @Override
    public void showErrorDialog(final Throwable e) {
        // The superclass runs first. A dialog appears only when isNeedShowErrorDialog agrees, and
        // it never blocks on a result because the first argument is false.
        super.showErrorDialog(e);
        if (isNeedShowErrorDialog(e)) {
            final int errorCase = getErrorAction(e);
            // An error action of 0 gives a single OK button. Any other value goes to the
            // two-argument overload, which shows Try and Close and passes that value on as the
            // action code.
            if (errorCase == 0) {
                mDialog.onRequestDialogShow(
                        false,
                        getErrorTitle(e),
                        getErrorMessage(e),
                        getString(android.R.string.ok)
                );
            } else {
                showErrorDialog(e, errorCase);
            }
        }
    }

    @Override
    public void showErrorDialog(Throwable e, int innerHelperAction) {
        super.showErrorDialog(e, innerHelperAction);
        if (isNeedShowErrorDialog(e)) {
            mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(e),
                    getErrorMessage(e),
                    getString(R.string.try_btn),
                    getString(R.string.close_btn),
                    innerHelperAction
            );
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        super.showErrorMessage(errorMessage);
        // Any exception from showing the snackbar is swallowed, so a failed error message never
        // raises a further error.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage);
        } catch (Exception ignored) {
        }
    }

    public void gotoLocalContacts(Team teamDetails) {
        // The constant 2 is passed to LocalContactsActivity unchanged along with the team.
        startActivity(LocalContactsActivity.Companion.newInstance(getContext(), 2, teamDetails));
    }

    public void gotoInviteOneMember() {
        Intent intent = InviteActivity.newInstance(getContext());
        // Both invite flows use request code 101, so a result handler cannot tell them apart by
        // the code alone.
        startActivityForResult(intent, 101);
    }

    public void gotoInvitationLink(final String teamId, final int ownerAccountId) {
        Intent intent = InvitationLinkCreateActivity.newInstance(getContext(), teamId, ownerAccountId);
        startActivityForResult(intent, 101);
    }

}
