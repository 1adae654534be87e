/*
 * Hosts the account member screen: Dagger fills in a view, a presenter and a dialog helper, and a
 * lifecycle stream drives the presenter through creation, resume and teardown. The member passed
 * to newInstance travels in the arguments under "ACCOUNT_MEMBER" and reaches the presenter's init
 * on CREATE. While attached, the fragment listens on the default EventBus and records organization
 * changes on the presenter's model. Errors become dialogs or snackbars, and the remaining methods
 * open the edit screen, the streak activity or a leave-team confirmation whose positive answer is
 * routed back to the presenter.
 */
package com.prilenix.leads.d_orgs.account;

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
import com.prilenix.leads._base_leadsy.eventbus.team.UpdateModelEvent;
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.LeaveTeamModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.PreviewAccountMemberItemModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.UpdateOrganizationModel;
import com.prilenix.leads._base_leadsy.view.BaseFragment;
import com.prilenix.leads.d_orgs.account.core.AccountPresenter;
import com.prilenix.leads.d_orgs.account.core.AccountView;
import com.prilenix.leads.d_orgs.account.dagger.AccountContextModule;
import com.prilenix.leads.d_orgs.account.dagger.AccountModule;
import com.prilenix.leads.d_orgs.account.dagger.DaggerAccountComponent;
import com.prilenix.leads.d_orgs.account.view.streak_screen.StreakActivity;
import com.prilenix.leads.d_orgs.team_modify.ModifyTeamFragment;

import javax.inject.Inject;

import kom.raw.base_app.utilits.FragmentRouter;
import kom.raw.rxdialog.ErrorMessages;
import kom.raw.rxdialog.view.RxDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class AccountFragment
        extends BaseFragment implements ErrorMessages {

    /**
     * Also used as the prefix of the fragment manager tag for the leave-team dialog.
     */
    public static final String                          TAG = "AccountFragment";
    @Inject
    AccountView                          mView;
    @Inject
    AccountPresenter                     mPresenter;
    @Inject
    RxDialog                             mDialog;

    /**
     * Stores the member as a parcelable under the same key that onCreate looks for in the saved
     * state.
     */
    public static AccountFragment newInstance(PreviewAccountMemberItemModel user) {

        Bundle arguments = new Bundle();
        AccountFragment fragment = new AccountFragment();
        arguments.putParcelable("ACCOUNT_MEMBER", user);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The isRegistered check avoids the exception EventBus throws when an object registers
        // twice; pairing this with onDetach limits event delivery to the attached period.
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
     * EventBus picks the handler by the event's parameter type, so this and the overload below are
     * separate subscriptions. This one stores the event on the presenter's model, flags that an
     * update is needed and then sets the team activity result status.
     */
    @Subscribe
    public void onOrganizationChanged(UpdateModelEvent model) {
        mPresenter.mModel.setUpdateEventModel(model);
        mPresenter.mModel.setIsNeedUpdate(true);
        mPresenter.mModel.setResultStatusTeamActivity();
    }

    /**
     * Flags an update, records whether the change was a deletion and stores the changed
     * organization as the team details.
     */
    @Subscribe
    public void onOrganizationChanged(UpdateOrganizationModel model) {
        mPresenter.mModel.setIsNeedUpdate(true);
        mPresenter.mModel.setIsActionDelete(model.isActionDelete());
        mPresenter.mModel.setTeamDetails(model.getOrganization());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to finish before the lifecycle subscription below, because its callbacks
        // and its teardown use mView, mPresenter and mDialog.
        DaggerAccountComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .accountModule(new AccountModule())
                .accountContextModule(new AccountContextModule(this, this))
                .build()
                .inject(this);

        lifecycle()
                .doOnDispose(() -> {
                    mDialog.onCleanUp();
                    mPresenter.onDestroy();
                    mView.detachView();
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(fragmentEvent -> {
                    // CREATE attaches the view and initialises the presenter, RESUME forwards to
                    // onResume, and every other event is ignored.
                    if (fragmentEvent == FragmentEvent.CREATE) {
                        mView.attachView(mView);
                        // After recreation the saved state is used instead of the original
                        // arguments when it holds the account. The presenter gets a copy of the
                        // arguments, which it clears, so a recreated fragment still finds them.
                        if (savedInstanceState != null
                                && savedInstanceState.containsKey("ACCOUNT_MEMBER")) {
                            mPresenter.init(savedInstanceState);
                        } else {
                            mPresenter.init(new Bundle(getArguments()));
                        }
                    } else if (fragmentEvent == FragmentEvent.RESUME) {
                        mPresenter.onResume();
                    }
                }, this::showErrorDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Returns the view held by the injected AccountView, so onCreate must have injected it
        // before the framework asks for the view.
        return mView.view();
    }

    @Override
    public void showErrorDialog(Throwable t) {
        super.showErrorDialog(t);
        if (isNeedShowErrorDialog(t)) {
            int code = getErrorAction(t);
            if (code == 0) {
                mDialog.onRequestDialogShow(false, getErrorTitle(t), getErrorMessage(t),
                        getString(android.R.string.ok));
            } else {
                showErrorDialog(t, code);
            }
        }
    }

    @Override
    public void showErrorDialog(Throwable t, int errorCode) {
        super.showErrorDialog(t, errorCode);
        if (isNeedShowErrorDialog(t)) {
            mDialog.onRequestDialogShow(false, getErrorTitle(t), getErrorMessage(t),
                    getString(R.string.try_btn), getString(R.string.close_btn),
                    errorCode);
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        super.showErrorMessage(errorMessage);
        // Any exception from the snackbar call is swallowed, so a message that cannot be shown
        // does not reach the caller.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onOptionPositiveButtonPressed(int requestCode, Object... params) {
        super.onOptionPositiveButtonPressed(requestCode);

        switch (requestCode) {
            // request code of the leave-team confirmation dialog
            case 44:
                // 44 matches the request code given in showLeaveTeamDialog, where the
                // LeaveTeamModel is passed to show; the type check ignores any other first
                // parameter.
                if (params[0] instanceof LeaveTeamModel) {
                    LeaveTeamModel model = (LeaveTeamModel) params[0];
                    mPresenter.askToLeave(model.getTeamItemAction());
                }
                break;
            default:
                break;
        }
    }

    public void showEditFragment(int action, PreviewAccountMemberItemModel account) {

        // getFragmentManager returns null while the fragment is not attached, in which case
        // nothing is started; otherwise the edit screen is placed in R.id.container.
        if (getFragmentManager() != null) {
            FragmentRouter.startFragment(R.id.container, getFragmentManager(),
                    ModifyTeamFragment.newInstance(action, account));
        }
    }

    /**
     * Works like the account overload, but builds the edit screen from a team.
     */
    public void showEditFragment(int action, Team organization) {

        if (getFragmentManager() != null) {
            FragmentRouter.startFragment(R.id.container, getFragmentManager(),
                    ModifyTeamFragment.newInstance(action, organization));
        }
    }

    public void showTeamFragment(Team organization) {
        if (getFragmentManager() != null) {
            Timber.d("AccountFragment: showTeamFragment");
        }
    }

    public void showLeaveTeamDialog(LeaveTeamModel teamModel) {
        // Request code 44 ties this confirmation to the matching case in
        // onOptionPositiveButtonPressed.
        ConfirmOrCancelDialogFragment.Companion.newInstance(44,
                getString(R.string.ask_to_leave_team_title),
                getString(R.string.ask_to_leave_team_description),
                getString(android.R.string.ok),
                getString(R.string.button_cancel),
                true)
                .show(this, getFragmentManager(), TAG + " dialog ", teamModel);
    }

    public void showStreakActivity() {
        // Builds the intent through StreakActivity.newInstance with the fragment's current
        // context.
        startActivity(StreakActivity.newInstance(getContext()));
    }

    public void showTeamChatActivity(Chat chatRoom) {
    }
}
