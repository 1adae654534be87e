/*
 * Shows the invited-members tab of a team: the team comes in the arguments, Dagger injects a view,
 * a presenter and a dialog in onCreate, and the presenter is initialised once the CREATE lifecycle
 * event arrives. Search queries arrive as EventBus events while the fragment is attached and are
 * forwarded to the presenter. When the DESTROY event ends the lifecycle stream, the dialog,
 * presenter and view are released. Errors are shown through the injected dialog, either with a
 * single OK button or with try and close buttons.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.invited;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.BaseApplication;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.eventbus.team.InvitedMemberSearchModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads._base_leadsy.view.BaseFragment;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.core.InvitedTabPresenter;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.core.InvitedTabView;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.dagger.DaggerInvitedTabComponent;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.dagger.InvitedTabContextModule;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.dagger.InvitedTabModule;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import kom.raw.rxdialog.view.RxDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InvitedTabFragment extends BaseFragment {

    public static final String TAG = "InvitedTabFragment";

    @Inject
    InvitedTabView mView;

    @Inject
    InvitedTabPresenter mPresenter;

    @Inject
    RxDialog mDialog;

    public InvitedTabFragment() {
    }

    /**
     * Stores the team under the key that onCreate later hands to the presenter through
     * getArguments.
     */
    public static InvitedTabFragment newInstance(Team team) {
        Bundle args = new Bundle();

        InvitedTabFragment fragment = new InvitedTabFragment();
        args.putParcelable("TEAM_DETAILS", team);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check keeps the fragment from being registered twice if it is attached again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering on detach stops search events from reaching a fragment that is no longer
        // attached.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onSearchMembers(InvitedMemberSearchModel model) {
        // The query is stored first so the search request that follows uses it.
        mPresenter.setSearchQuery(model.getQuery());
        mPresenter.getSearchMembers();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must finish here, before the lifecycle stream and onCreateView use mView,
        // mPresenter and mDialog.
        DaggerInvitedTabComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .invitedTabModule(new InvitedTabModule())
                .invitedTabContextModule(new InvitedTabContextModule(this, this))
                .build()
                .inject(this);

        // bindUntilEvent ends the stream at DESTROY, which disposes the upstream and runs the
        // cleanup in doOnDispose: dialog first, then presenter, then detaching the view.
        lifecycle()
                .doOnDispose(() -> {
                    mDialog.onCleanUp();
                    mPresenter.onDestroy();
                    mView.detachView();
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(event -> {
                    // Only the CREATE event acts; every other lifecycle event passes through with
                    // no effect.
                    if (event == FragmentEvent.CREATE) {
                        mView.attachView(mView);

                        // On recreation a saved state that holds the team takes precedence over
                        // the original arguments.
                        if (savedInstanceState != null && savedInstanceState.containsKey("TEAM_DETAILS")) {
                            mPresenter.init(savedInstanceState);
                        } else {
                            mPresenter.init(getArguments());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from this stream use action code 1, which shows the try and close
                        // dialog.
                        showErrorDialog(throwable, 1);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the layout built by the injected view, so no inflating happens here.
        return mView.view();
    }


    @Override
    public void showErrorDialog(Throwable error) {
        super.showErrorDialog(error);

        if (isNeedShowErrorDialog(error)) {

            // An action of 0 shows a dialog with only an OK button; any other action goes to the
            // two-argument overload, which shows try and close buttons with that code.
            int exceptionAction = getErrorAction(error);
            if (exceptionAction == 0) {
                mDialog.onRequestDialogShow(
                        false,
                        getErrorTitle(error),
                        getErrorMessage(error),
                        getString(android.R.string.ok)
                );
            } else {
                showErrorDialog(error, exceptionAction);
            }
        }
    }

    @Override
    public void showErrorDialog(Throwable error, int errorCode) {
        super.showErrorDialog(error);

        if (isNeedShowErrorDialog(error)) {
            // errorCode is passed to the dialog together with the try and close labels.
            mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(error),
                    getErrorMessage(error),
                    getString(R.string.try_btn),
                    getString(R.string.close_btn), errorCode);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        super.showErrorMessage(message);
        // Any exception while showing the snackbar is caught, and the message is then not shown.
        try {
            SingletonContext.displaySnackbar(mView.view(), message);
        } catch (Exception e) {

        }


    }
}
