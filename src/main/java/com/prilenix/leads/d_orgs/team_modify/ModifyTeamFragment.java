/*
 * Hosts the team editing screen. In onCreate, Dagger injects the screen view, the presenter and
 * the dialog helper. When the fragment lifecycle emits CREATE, the view is attached and the
 * presenter is set up from the saved state or, failing that, from the arguments. Teardown runs
 * when that subscription is disposed at DESTROY. Confirmed deletes, image picks (after a storage
 * permission request on API 23 and above) and activity results are all passed on to the presenter,
 * and errors are shown as dialogs or snackbars through the injected helpers.
 */
package com.prilenix.leads.d_orgs.team_modify;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.BaseApplication;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.PreviewAccountMemberItemModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads._base_leadsy.view.BaseFragment;
import com.prilenix.leads._base_leadsy.view.PermissionActivity;
import com.prilenix.leads._base_leadsy.view.PermissionListener;
import com.prilenix.leads.d_orgs.team_modify.core.ModifyTeamPresenter;
import com.prilenix.leads.d_orgs.team_modify.core.ModifyTeamView;
import com.prilenix.leads.d_orgs.team_modify.dagger.DaggerModifyTeamComponent;
import com.prilenix.leads.d_orgs.team_modify.dagger.ModifyTeamContextModule;
import com.prilenix.leads.d_orgs.team_modify.dagger.ModifyTeamModule;

import javax.inject.Inject;

import kom.raw.rxdialog.view.RxDialog;

/**
 * This is the fragment when the user is modifying
 * a team
 */
public class ModifyTeamFragment extends BaseFragment implements PermissionListener {
    public static final String TAG = "ModifyTeamFragment";

    @Inject
    ModifyTeamView mView;
    @Inject
    ModifyTeamPresenter mPresenter;
    @Inject
    RxDialog mDialog;

    /**
     * Both object overloads store their model under the same "TEAM_MODIFY_OBJECT" key, so the
     * presenter reads one key whichever type was passed.
     */
    public static ModifyTeamFragment newInstance(int teamId, PreviewAccountMemberItemModel ownedModel) {
        final ModifyTeamFragment fragment = new ModifyTeamFragment();
        final Bundle args = new Bundle();
        args.putInt("TEAM_MODIFY_ID", teamId);
        args.putParcelable("TEAM_MODIFY_OBJECT", ownedModel);
        fragment.setArguments(args);
        return fragment;
    }

    public static ModifyTeamFragment newInstance(int teamId, Team teamObject) {
        final ModifyTeamFragment fragment = new ModifyTeamFragment();
        final Bundle args = new Bundle();
        args.putInt("TEAM_MODIFY_ID", teamId);
        args.putParcelable("TEAM_MODIFY_OBJECT", teamObject);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the team id is stored, so the object key is absent from the arguments.
     */
    public static ModifyTeamFragment newInstance(int teamId) {
        final ModifyTeamFragment fragment = new ModifyTeamFragment();
        final Bundle args = new Bundle();
        args.putInt("TEAM_MODIFY_ID", teamId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish here, before onCreateView, which returns the injected view.
        DaggerModifyTeamComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .modifyTeamModule(new ModifyTeamModule())
                .modifyTeamContextModule(new ModifyTeamContextModule(this, this))
                .build()
                .inject(this);

        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, and that
        // disposal runs the cleanup: the dialog helper first, then the presenter, then the view is
        // detached.
        lifecycle()
                .doOnDispose(() -> {
                    mDialog.onCleanUp();
                    mPresenter.onDestroy();
                    mView.detachView();
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe((callback) -> {
                    if (callback == FragmentEvent.CREATE) {
                        mView.attachView(mView);
                        // A non-null saved state takes priority, so on recreation the presenter
                        // restores from that bundle rather than the original arguments.
                        if (savedInstanceState != null) {
                            mPresenter.init(savedInstanceState);
                        } else {
                            mPresenter.init(getArguments());
                        }
                    }
                }, this::showErrorDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment does not inflate a layout itself; the injected view object supplies the
        // root.
        return mView.view();
    }

    @Override
    public void showErrorDialog(Throwable e) {
        super.showErrorDialog(e);
        if (isNeedShowErrorDialog(e)) {

            // Action 0 shows a single-button dialog; any other value shows a retry/close dialog
            // that carries the action code.
            int errorAction = getErrorAction(e);
            if (errorAction == 0) {
                mDialog.onRequestDialogShow(false, getErrorTitle(e), getErrorMessage(e), getString(android.R.string.ok));
            } else {
                showErrorDialog(e, errorAction);
            }
        }
    }

    @Override
    public void showErrorDialog(Throwable e, int errorAction) {
        super.showErrorDialog(e, errorAction);
        if (isNeedShowErrorDialog(e)) {
            mDialog.onRequestDialogShow(false,
                    getErrorTitle(e),
                    getErrorMessage(e),
                    getString(R.string.try_btn),
                    getString(R.string.close_btn),
                    errorAction);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        super.showErrorMessage(message);
        try {
            // Failures while showing the snackbar are swallowed, so showing a message never throws
            // to the caller.
            SingletonContext.displaySnackbar(mView.view(), message);
        } catch (Exception ignore) {

        }
    }

    @Override
    public void onOptionPositiveButtonPressed(int requestCode) {
        super.onOptionPositiveButtonPressed(requestCode);
        // 43 is the request code of the delete team dialog
        if (requestCode == 43) {
            mPresenter.askToDelete();
        }
    }

    /**
     * ask to show the dialog to allow a user to select an image
     * from the gallery
     */
    public void showImageCardChooserActivity() {
        if (getActivity() == null) return;
        // On API 23 and above the chooser opens only after onPermissionResultReceived; older
        // versions open it straight away.
        if (Build.VERSION.SDK_INT >= 23) {
            ((PermissionActivity) getActivity()).requestPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        } else {
            ((PermissionActivity) getActivity())
                    .startActivityChooser(this, 1, "image/*",
                            Intent.ACTION_GET_CONTENT,
                            getString(R.string.select_image));
        }
    }

    @Override
    public void onPermissionResultReceived(int requestCode) {
        // Request codes 1 and 2 both open the image chooser, which always uses request code 1; the
        // picked result returns through onActivityResult.
        if ((requestCode == 1 || requestCode == 2) && getActivity() != null) {
            ((PermissionActivity) getActivity())
                    .startActivityChooser(this, 1, "image/*",
                            Intent.ACTION_GET_CONTENT,
                            getString(R.string.select_image));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void requestPermission(int requestCode) {}

    /**
     * ask to show the dialog to allow a user to delete the team
     */
    public void showDeleteTeamDialog() {
        // Code 43 ties the confirm button back to onOptionPositiveButtonPressed, and the final
        // true is passed through to the dialog factory.
        ConfirmOrCancelDialogFragment dialogFragment = ConfirmOrCancelDialogFragment.Companion.newInstance(43,
                getString(R.string.ask_to_delete_team),
                getString(R.string.ask_to_delete_team_description),
                getString(android.R.string.ok),
                getString(R.string.button_cancel),
                true);

        dialogFragment.show(this, getFragmentManager(),  TAG + " dialog ");
    }

}
