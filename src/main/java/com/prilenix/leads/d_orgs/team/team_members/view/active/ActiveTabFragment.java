/*
 * Fragment showing a team's active members, wiring an injected view and presenter to the fragment
 * lifecycle. onCreate injects dependencies; then, on the CREATE event, it attaches the view and
 * initializes the presenter from the saved state or the arguments. When the lifecycle stream is
 * disposed at DESTROY, it cleans up the dialog, presenter and view. While attached, it listens on
 * the default EventBus for search queries and forwards them to the presenter. Removing a member
 * goes through a confirmation dialog whose positive button calls back into
 * onOptionPositiveButtonPressed.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.active;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.BaseApplication;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment;
import com.prilenix.leads._base_leadsy.eventbus.team.ActiveMemberSearchModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SectionTeamMembersItemModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads._base_leadsy.view.BaseFragment;
import com.prilenix.leads.d_orgs.team.team_members.view.active.core.ActiveTabPresenter;
import com.prilenix.leads.d_orgs.team.team_members.view.active.core.ActiveTabView;
import com.prilenix.leads.d_orgs.team.team_members.view.active.dagger.ActiveTabContextModule;
import com.prilenix.leads.d_orgs.team.team_members.view.active.dagger.ActiveTabModule;
import com.prilenix.leads.d_orgs.team.team_members.view.active.dagger.DaggerActiveTabComponent;

import java.util.Locale;

import javax.inject.Inject;

import kom.raw.rxdialog.view.RxDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActiveTabFragment extends BaseFragment {

    public static final String TAG = "ActiveTabFragment";

    @Inject
    ActiveTabView mView;

    @Inject
    ActiveTabPresenter mPresenter;

    @Inject
    RxDialog mDialog;

    /**
     * The team is stored under "TEAM_DETAILS", the same key onCreate looks for in the saved state.
     */
    public static ActiveTabFragment newInstance(Team team) {
        Bundle args = new Bundle();
        ActiveTabFragment fragment = new ActiveTabFragment();
        args.putParcelable("TEAM_DETAILS", team);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check avoids registering twice, which EventBus rejects with an exception.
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

    /**
     * The query is stored on the presenter before the search is requested, so the search starts
     * from the new text.
     */
    @Subscribe
    public void onSearchMembers(ActiveMemberSearchModel model) {
        mPresenter.setSearchQuery(model.getQuery());
        mPresenter.getSearchMembers();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        // Injection must finish before the lifecycle subscription below, whose callbacks use all
        // three injected fields.
        DaggerActiveTabComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .activeTabModule(new ActiveTabModule())
                .activeTabContextModule(new ActiveTabContextModule(this, this))
                .build()
                .inject(this);

        // bindUntilEvent ends the stream at DESTROY and disposes upstream, which triggers
        // doOnDispose and its cleanup of dialog, presenter and view.
        lifecycle()
                .doOnDispose(() -> {
                    mDialog.onCleanUp();
                    mPresenter.onDestroy();
                    mView.detachView();
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(fragmentEvent -> {
                    // lifecycle() replays the latest event, so the CREATE already emitted by
                    // super.onCreate reaches this subscriber at once.
                    if (fragmentEvent.equals(FragmentEvent.CREATE)) {
                        mView.attachView(mView);
                        // After recreation, a saved state that holds the team takes precedence
                        // over the original arguments.
                        if (bundle != null && bundle.containsKey("TEAM_DETAILS")) {
                            mPresenter.init(bundle);
                        } else {
                            mPresenter.init(getArguments());
                        }
                    }
                }, throwable -> showErrorDialog(throwable, 1));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout comes from the injected view, so the inflater and container are not used.
        return mView.view();
    }

    @Override
    public void onOptionPositiveButtonPressed(int requestCode, Object... additionalArgs) {
        // additionalArgs are not forwarded to the base handler.
        super.onOptionPositiveButtonPressed(requestCode);
        // 45: request code of the remove-member confirmation dialog
        if (requestCode == 45 &&
                additionalArgs[0] instanceof SectionTeamMembersItemModel) {
            // The instanceof test above also rejects null, so this cast cannot fail.
            SectionTeamMembersItemModel member = (SectionTeamMembersItemModel) additionalArgs[0];
            mPresenter.removeMember(member);
        }
    }

    @Override
    public void showErrorDialog(Throwable error) {
        super.showErrorDialog(error);
        if (isNeedShowErrorDialog(error)) {
            // Action 0 gets a single OK button; any other action goes to the two-button overload,
            // which runs the base handler again.
            int errorAction = getErrorAction(error);

            if (errorAction == 0) {
                mDialog.onRequestDialogShow(
                        false,
                        getErrorTitle(error),
                        getErrorMessage(error),
                        getString(android.R.string.ok));
            } else {
                showErrorDialog(error, errorAction);
            }
        }
    }

    @Override
    public void showErrorDialog(Throwable error, int errorAction) {
        super.showErrorDialog(error);
        if (isNeedShowErrorDialog(error)) {
            // Try and close buttons are offered, and errorAction is passed to the dialog with
            // them; the lifecycle error handler in onCreate uses 1.
            mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(error),
                    getErrorMessage(error),
                    getString(R.string.try_btn),
                    getString(R.string.close_btn), errorAction);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        super.showErrorMessage(message);
        // Any exception from showing the snackbar is swallowed, so reporting a message cannot
        // throw out of this method.
        try {
            SingletonContext.displaySnackbar(mView.view(), message);
        } catch (Exception ex) {
            /* ignored */
        }
    }

    public void showRemoveMemberDialog(SectionTeamMembersItemModel member) {
        // Request code 45 and the member, passed as an extra argument, come back to
        // onOptionPositiveButtonPressed, which removes that member on confirm; the nickname fills
        // the description using the default locale.
        ConfirmOrCancelDialogFragment.Companion.newInstance(45,
                getString(R.string.ask_to_remove_member_title),
                String.format(Locale.getDefault(), getString(R.string.ask_to_remove_member_description), member.getNickname()),
                getString(android.R.string.ok),
                getString(R.string.button_cancel), true)
                .show(this, getFragmentManager(), TAG + " dialog ", member);
    }
}
