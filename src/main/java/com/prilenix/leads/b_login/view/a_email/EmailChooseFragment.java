/*
 * Login screen fragment for choosing an email. It builds its Dagger component, injects the view,
 * presenter and dialog, and then drives them from its Rx lifecycle. On CREATE the view is attached
 * and the presenter is started from saved state or arguments. When the fragment is destroyed, the
 * subscription is disposed, which cleans up the dialog, presenter and view in that order. Errors
 * are shown as dialogs or snackbars, and the fragment also opens the web view and the password
 * step.
 */
package com.prilenix.leads.b_login.view.a_email;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.BaseApplication;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.view.BaseFragment;
import com.prilenix.leads._base_leadsy.view.WebActivity;
import com.prilenix.leads.b_login.view.a_email.core.EmailChoosePresenter;
import com.prilenix.leads.b_login.view.a_email.core.EmailChooseView;
import com.prilenix.leads.b_login.view.a_email.dagger.DaggerEmailChooseComponent;
import com.prilenix.leads.b_login.view.a_email.dagger.EmailChooseContextModule;
import com.prilenix.leads.b_login.view.a_email.dagger.EmailChooseModule;
import com.prilenix.leads.b_login.view.b_password.PasswordChooseFragment;

import javax.inject.Inject;

import kom.raw.base_app.utilits.FragmentRouter;
import kom.raw.rxdialog.ErrorMessages;
import kom.raw.rxdialog.view.RxDialog;

public class EmailChooseFragment extends BaseFragment implements ErrorMessages {

    @Inject
    EmailChooseView mView;
    @Inject
    EmailChoosePresenter mPresenter;
    @Inject
    RxDialog mDialog;

    public static EmailChooseFragment newInstance() {
        return new EmailChooseFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before the lifecycle subscription, because its callbacks use
        // mView, mPresenter and mDialog.
        DaggerEmailChooseComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .emailChooseModule(new EmailChooseModule())
                .emailChooseContextModule(new EmailChooseContextModule(this, this))
                .build()
                .inject(this);

        // Relies on lifecycle() delivering the CREATE event to a subscriber registered after
        // super.onCreate. bindUntilEvent ends the stream at DESTROY, and that ending runs the
        // doOnDispose cleanup.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose(() -> {
                    mDialog.onCleanUp();
                    mPresenter.onDestroy();
                    mView.detachView();
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(event -> {
                    if (event == FragmentEvent.CREATE) {
                        mView.attachView(mView);
                        // Saved state takes priority, so a recreated fragment restores from its
                        // bundle rather than from the original arguments.
                        if (savedInstanceState != null) mPresenter.init(savedInstanceState);
                        else mPresenter.init(getArguments());
                    }

                }, this::showErrorDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from the injected view object, so mView must already be attached from
        // onCreate.
        return mView.view();
    }

    @Override
    public void showErrorDialog(Throwable throwable) {
        // Action 0 gives a single-button dialog; any other action gives retry and close buttons
        // that carry the action back.
        if (isNeedShowErrorDialog(throwable)) {
            int action = getErrorAction(throwable);
            if (action == 0) {
                mDialog.onRequestDialogShow(false,
                        getErrorTitle(throwable),
                        getErrorMessage(throwable),
                        getString(android.R.string.ok));
            } else showErrorDialog(throwable, action);
        }
    }

    @Override
    public void showErrorDialog(Throwable throwable, int action) {
        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.try_btn),
                    getString(R.string.close_btn),
                    action);
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        // Any failure to show the snackbar is dropped, so the message is simply not shown.
        try {
            SingletonContext.displaySnackbar(mView.view(), msg);
        } catch (Exception e) {
        }
    }

    public void showWebView(String url) {
        startActivity(WebActivity.newInstance(getContext(), url));
    }

    public void showPasswordScreen() {
        // The fragment manager is null when the fragment is not attached, in which case no
        // navigation happens.
        if (getFragmentManager() != null)
            FragmentRouter.startFragment(R.id.container, getFragmentManager(), PasswordChooseFragment.newInstance());
    }
}
