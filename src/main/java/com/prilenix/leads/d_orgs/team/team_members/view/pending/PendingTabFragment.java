/*
 * Shows the pending-members tab of a team. onCreate builds a Dagger component that injects the
 * presenter, view and dialog helper, then subscribes to the fragment lifecycle: on CREATE it
 * attaches the view and starts the presenter with the team bundle, and when the DESTROY event ends
 * the stream it cleans up the dialog, presenter and view. While attached, it takes
 * PendingMemberSearchModel events from the default EventBus and hands the query to the presenter.
 * Rejecting a member takes two steps: showDialogReject opens a confirm dialog with code 46
 * carrying the member, and onOptionPositiveButtonPressed passes that member to the presenter.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.pending;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.BaseApplication;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment;
import com.prilenix.leads._base_leadsy.eventbus.team.PendingMemberSearchModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads._base_leadsy.view.BaseFragment;
import com.prilenix.leads.d_orgs.team.team_members.list.MemberPendingActionModel;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.core.PendingTabPresenter;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.core.PendingTabView;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.dagger.DaggerPendingTabComponent;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.dagger.PendingTabContextModule;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.dagger.PendingTabModule;

import java.util.Locale;

import javax.inject.Inject;

import kom.raw.rxdialog.view.RxDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PendingTabFragment extends BaseFragment {

    /**
     * Also forms the fragment tag of the reject dialog.
     */
    public static final String TAG = "PendingTabFragment";

    @Inject
    PendingTabPresenter mPresenter;
    @Inject
    RxDialog mDialog;
    @Inject
    PendingTabView mView;

    /**
     * The team is stored under "TEAM_DETAILS", the key onCreate also looks for in saved state.
     */
    public static PendingTabFragment newInstance(Team item) {
        Bundle bundle = new Bundle();
        PendingTabFragment fragment = new PendingTabFragment();
        bundle.putParcelable("TEAM_DETAILS", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The check keeps a repeated attach from registering twice, which EventBus rejects with an
        // exception.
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

    @Subscribe
    public void onSearchMembers(PendingMemberSearchModel model) {
        mPresenter.setSearchQuery(model.getQuery());
        mPresenter.getSearchMembers();
    }

    @Override
    public void onCreate(final Bundle state) {
        super.onCreate(state);

        // Injection must finish before the lifecycle subscription, whose callbacks use mPresenter,
        // mView and mDialog.
        DaggerPendingTabComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .pendingTabModule(new PendingTabModule())
                .pendingTabContextModule(new PendingTabContextModule(this, this))
                .build()
                .inject(this);

        this
                .lifecycle()
                .doOnDispose(() -> {
                    mDialog.onCleanUp();
                    mPresenter.onDestroy();
                    mView.detachView();
                })
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(event -> {
                            if (event == FragmentEvent.CREATE) {
                                mView.attachView(mView);
                                Bundle bundle;
                                // A restored instance initialises from its saved state when it
                                // holds the team, otherwise from the arguments set in newInstance.
                                if (state != null && state.containsKey("TEAM_DETAILS")) {
                                    bundle = state;
                                } else {
                                    bundle = getArguments();
                                }
                                mPresenter.init(bundle);
                            }
                        },
                        throwable -> showErrorDialog(throwable, 1)
                );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on onCreate having injected mView, since the view comes from PendingTabView.
        return mView.view();
    }

    @Override
    public void showErrorDialog(Throwable throwable) {
        super.showErrorDialog(throwable);

        // Error action 0 gives a dialog with a single OK button; any other action becomes the code
        // of the retry/close dialog.
        if (isNeedShowErrorDialog(throwable)) {
            int errorAction = getErrorAction(throwable);
            if (errorAction == 0) {
                mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable), getString(android.R.string.ok));
            } else {
                showErrorDialog(throwable, errorAction);
            }
        }
    }

    @Override
    public void showErrorDialog(Throwable throwable, int code) {
        super.showErrorDialog(throwable);

        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.try_btn),
                    getString(R.string.close_btn),
                    code);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        super.showErrorMessage(message);

        try {
            SingletonContext.displaySnackbar(mView.view(), message);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onOptionPositiveButtonPressed(int code, Object... data) {
        // Code 46 is what showDialogReject passes, so this branch handles its confirm button.
        super.onOptionPositiveButtonPressed(code);
        // 46 is the id of the reject request dialog
        if (code == 46) {
            // The presenter is called only when the payload is a MemberPendingActionModel and the
            // activity exists and is not finishing.
            if (data != null && data.length > 0 && data[0] != null) {
                if (data[0] instanceof MemberPendingActionModel) {
                    MemberPendingActionModel model = (MemberPendingActionModel) data[0];
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        mPresenter.getRejectMember(model);
                    }
                }
            }
        }
    }

    /**
     * The model passed to show() is what comes back as data[0] in onOptionPositiveButtonPressed.
     * The message is built from the member's nickname using the default locale.
     */
    public void showDialogReject(MemberPendingActionModel model) {
        ConfirmOrCancelDialogFragment.Companion.newInstance(
                46,
                getString(R.string.title_reject_request_dialog),
                String.format(Locale.getDefault(), getString(R.string.description_reject_request_dialog), model.getMember().getNickname()),
                getString(R.string.reject), getString(R.string.button_cancel), true)
                .show(this, getFragmentManager(), TAG + " dialog ", model);
    }
}
