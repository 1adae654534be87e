/*
 * Shows one team's screen and carries out the navigation, dialogs and error display that its
 * presenter and model ask for. onCreate injects the presenter, view and dialog, then follows the
 * fragment's lifecycle stream. On CREATE it attaches the view and gives the presenter the
 * arguments merged with any saved state, and on RESUME it calls the presenter's onResume. When
 * DESTROY ends the stream it tears down the dialog, the presenter and the view, in that order.
 * Between onAttach and onDetach it listens on the default EventBus for organization updates and
 * writes them into the presenter's model.
 */
package com.prilenix.leads.d_orgs.team;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.BaseApplication;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.content.ContentSection;
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment;
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContainer;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.UpdateOrganizationModel;
import com.prilenix.leads._base_leadsy.view.BaseFragment;
import com.prilenix.leads.d_orgs.team.core.TeamPresenter;
import com.prilenix.leads.d_orgs.team.core.TeamView;
import com.prilenix.leads.d_orgs.team.dagger.DaggerTeamComponent;
import com.prilenix.leads.d_orgs.team.dagger.TeamContextModule;
import com.prilenix.leads.d_orgs.team.dagger.TeamModule;
import com.prilenix.leads.d_orgs.team.team_members.TeamMembersFragment;
import com.prilenix.leads.d_orgs.team.view.PendingApprovalActivity;
import com.prilenix.leads.d_orgs.team_modify.ModifyTeamFragment;

import java.util.ArrayList;

import javax.inject.Inject;

import kom.raw.base_app.utilits.FragmentRouter;
import kom.raw.rxdialog.ErrorMessages;
import kom.raw.rxdialog.view.RxDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeamFragment extends BaseFragment implements ErrorMessages {

    public static final String TAG = "TeamFragment";
    @Inject
    TeamPresenter mPresenter;
    @Inject TeamView mView;
    @Inject RxDialog mDialog;


    /**
     * The team travels in the arguments under "TEAM_DETAILS". The presenter reads it on CREATE,
     * merged under any saved state.
     */
    public static TeamFragment newInstance(TeamContainer data) {
        Bundle bundle = new Bundle();
        TeamFragment fragment = new TeamFragment();
        bundle.putParcelable("TEAM_DETAILS", data);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // EventBus throws when an object that is already registered registers again, so this check
        // stops a repeated attach from crashing; onDetach mirrors it.
        if (!EventBus.getDefault().isRegistered(this)) { EventBus.getDefault().register(this); }
    }

    @Override public void onDetach() {
        super.onDetach();
        if (EventBus.getDefault().isRegistered(this)) { EventBus.getDefault().unregister(this); }
    }

    /**
     * Runs on the posting thread for each UpdateOrganizationModel sent on the default bus while
     * the fragment is attached. It flags the model as needing an update and replaces its team with
     * the event's organization, so later reads of getTeamDetails see the new data.
     */
    @Subscribe
    public void onOrganizationChanged(UpdateOrganizationModel update) {
        mPresenter.mModel.setIsNeedUpdate(true);
        mPresenter.mModel.setTeamDetails(update.getOrganization());
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerTeamComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .teamModule(new TeamModule())
                .teamContextModule(new TeamContextModule(this, this))
                .build()
                .inject(this);

        // doOnDispose sits before bindUntilEvent, so when DESTROY cuts the stream the upstream is
        // disposed and this cleanup runs.
        lifecycle()
                .doOnDispose(() -> {
                    mDialog.onCleanUp();
                    mPresenter.onDestroy();
                    mView.detachView();
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(event -> {
                    if (event == FragmentEvent.CREATE) {
                        mView.attachView(mView);

                        // Saved state wins over the arguments, and the arguments fill in whatever
                        // the saved state lacks, such as the team details.
                        if (savedInstanceState != null) {
                            // Copying the arguments first keeps the fragment's own argument bundle
                            // unchanged while the saved keys are added. For example, arguments
                            // holding TEAM_DETAILS and saved state holding other keys give one
                            // bundle that holds all of them.
                            Bundle state = new Bundle(getArguments());
                            state.putAll(savedInstanceState);
                            mPresenter.init(state);
                        } else {
                            mPresenter.init(getArguments());
                        }

                    } else if (event == FragmentEvent.RESUME) {
                        mPresenter.onResume();
                    }
                }, this::showErrorDialog);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mView.view();
    }


    /**
     * An action code of 0 means there is no retry choice, so the user gets a one-button OK dialog.
     * Any other code goes to the two-argument overload, which checks isNeedShowErrorDialog again
     * and also runs its own super call.
     */
    @Override public void showErrorDialog(Throwable throwable) {
        super.showErrorDialog(throwable);

        if (isNeedShowErrorDialog(throwable)) {
            int action = getErrorAction(throwable);

            if (action == 0) {
                mDialog.onRequestDialogShow(
                        false,
                        getErrorTitle(throwable),
                        getErrorMessage(throwable),
                        getString(android.R.string.ok));
            } else {
                showErrorDialog(throwable, action);
            }
        }
    }


    /**
     * Reached directly by callers that have an action code, or from the one-argument overload when
     * its code is not 0.
     */
    @Override public void showErrorDialog(Throwable throwable, int typeAction) {
        super.showErrorDialog(throwable, typeAction);

        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.try_btn),
                    getString(R.string.close_btn),
                    typeAction);
        }
    }


    @Override public void showErrorMessage(String msg) {
        super.showErrorMessage(msg);

        // Any exception from showing the snackbar is dropped, so a failed message never propagates
        // to the caller.
        try {
            SingletonContext.displaySnackbar(mView.view(), msg);
        } catch (Exception ignore) {
        }

    }


    @Override public void onOptionPositiveButtonPressed(int requestCode) {
        super.onOptionPositiveButtonPressed(requestCode);

        // 44 is the request code given to the leave dialog in showLeaveTeamDialog, so confirming
        // that dialog starts the leave request. Other codes get only the base handling above.
        if (requestCode == 44) {
            mPresenter.askToLeave();
        }
    }


    public void showPendingApprovalActivity(String teamName) {
        startActivity(PendingApprovalActivity.newInstance(getContext(), teamName));
    }


    public void showEditFragment(Team teamDetails) {
        // Without a fragment manager, as when the fragment is not attached, the navigation is
        // skipped silently. Otherwise FragmentRouter puts the edit screen into R.id.container.
        if (getFragmentManager() != null) {
            FragmentRouter.startFragment(
                    R.id.container,
                    getFragmentManager(),
                    ModifyTeamFragment.newInstance(2, teamDetails));
        }
    }


    public void showMembersFragment(Team teamDetails) {
        // Same guard as showEditFragment: nothing opens when there is no fragment manager.
        if (getFragmentManager() != null) {
            FragmentRouter.startFragment(
                    R.id.container,
                    getFragmentManager(),
                    TeamMembersFragment.newInstance(-1, teamDetails));
        }
    }


    /**
     * The request code 44 ties the confirmation back to onOptionPositiveButtonPressed, which calls
     * the presenter's askToLeave. This fragment is passed to show as well.
     */
    public void showLeaveTeamDialog() {
        ConfirmOrCancelDialogFragment
                .Companion.newInstance(
                        44,
                        getString(R.string.ask_to_leave_team_title),
                        getString(R.string.ask_to_leave_team_description),
                        getString(android.R.string.ok),
                        getString(R.string.button_cancel),
                        true)
                .show(this, getFragmentManager(), TAG + " dialog ");
    }

    public void showTeamContent(Team teamDetails, ArrayList<ContentSection> content) {
    }

    public void showTeamChatActivity(Chat chat) {
    }
}
