/*
 * Screen for inviting a new member, built from a view, a presenter and a model. onCreate injects
 * the view, presenter and dialog, then listens to its own lifecycle: on CREATE it attaches the
 * view and initialises the presenter, and on destroy it tears all three down. onCreateView only
 * returns the view that was already inflated. Error calls from the model arrive here and are shown
 * as a one-button dialog, a retry/close dialog or a snackbar.
 */
package com.prilenix.leads.d_orgs.d_invite.invite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.BaseApplication;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.view.BaseFragment;
import com.prilenix.leads.d_orgs.d_invite.invite.core.InvitePresenter;
import com.prilenix.leads.d_orgs.d_invite.invite.core.InviteView;
import com.prilenix.leads.d_orgs.d_invite.invite.dagger.DaggerInviteComponent;
import com.prilenix.leads.d_orgs.d_invite.invite.dagger.InviteContextModule;
import com.prilenix.leads.d_orgs.d_invite.invite.dagger.InviteModule;

import javax.inject.Inject;

import kom.raw.rxdialog.ErrorMessages;
import kom.raw.rxdialog.view.RxDialog;

public class InviteFragment extends BaseFragment implements ErrorMessages {

    public static final String TAG = "InviteFragment";

    public static InviteFragment newInstance() {
        return new InviteFragment();
    }

    @Inject
    InviteView mView;

    @Inject
    InvitePresenter mPresenter;

    @Inject
    RxDialog mDialog;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the lifecycle subscription below, because both of its
        // callbacks use the injected fields.
        DaggerInviteComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .inviteModule(new InviteModule())
                .inviteContextModule(new InviteContextModule(this, this))
                .build().inject(this);

        // Cleanup runs when the subscription is disposed, which bindUntilEvent triggers at
        // DESTROY; the dialog is cleaned first, then the presenter, then the view's bindings.
        lifecycle().doOnDispose(() -> {
            mDialog.onCleanUp();
            mPresenter.onDestroy();
            mView.detachView();
        })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(lifecycleEvent -> {
                    // Only the CREATE event does work; other events pass through, and an error in
                    // this stream goes to showErrorDialog with type 1.
                    if (lifecycleEvent.equals(FragmentEvent.CREATE)) {
                        // Attaching binds the view's widgets, and it must happen before presenter
                        // init, which calls initView and uses those widgets.
                        mView.attachView(mView);
                        // A restored state bundle wins over the arguments; newInstance sets no
                        // arguments, so on first creation init receives null.
                        if (savedInstanceState != null) {
                            mPresenter.init(savedInstanceState);
                        } else {
                            mPresenter.init(getArguments());
                        }
                    }
                }, throwable -> showErrorDialog(throwable, 1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mView.view();
    }

    @Override
    public void showErrorDialog(Throwable throwable) {
        super.showErrorDialog(throwable);
        if (isNeedShowErrorDialog(throwable)) {
            int type = getErrorAction(throwable);
            // Error action 0 gives a dialog with only an OK button; any other action, for example
            // 1, is passed on as the type of a retry/close dialog.
            if (type == 0)
                mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable), getString(android.R.string.ok));
            else
                showErrorDialog(throwable, type);
        }
    }

    @Override
    public void showErrorDialog(Throwable throwable, int type) {
        super.showErrorDialog(throwable, type);
        // The type goes to the dialog along with the retry and close labels; both overloads check
        // isNeedShowErrorDialog first, so an error it rejects shows nothing.
        if (isNeedShowErrorDialog(throwable))
            mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable), getString(R.string.try_btn), getString(R.string.close_btn), type);
    }

    @Override
    public void showErrorMessage(String message) {
        super.showErrorMessage(message);
        try {
            // The message appears as a snackbar on the fragment's root view; any exception thrown
            // while showing it is caught and ignored.
            SingletonContext.displaySnackbar(mView.view(), message);
        } catch (Exception e){
        }
    }
}
