/*
 * Runs the password step of the login flow. onCreate builds a Dagger component that fills the
 * view, presenter and dialog fields, then subscribes to the fragment lifecycle: on CREATE it
 * attaches the view and initialises the presenter, and when the subscription is disposed it tears
 * all three down. The fragment hands the injected view's root to Android and turns throwables into
 * dialogs or snackbars for the rest of the flow. Its navigation methods either push the confirm
 * fragment into the container or close the activity task and start the main or splash activity.
 */
package com.prilenix.leads.b_login.view.b_password;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.BaseApplication;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.view.BaseFragment;
import com.prilenix.leads.a_splash.SplashActivity;
import com.prilenix.leads.b_login.view.b_password.core.PasswordChoosePresenter;
import com.prilenix.leads.b_login.view.b_password.core.PasswordChooseView;
import com.prilenix.leads.b_login.view.b_password.dagger.DaggerPasswordChooseComponent;
import com.prilenix.leads.b_login.view.b_password.dagger.PasswordChooseContextModule;
import com.prilenix.leads.b_login.view.b_password.dagger.PasswordChooseModule;
import com.prilenix.leads.b_login.view.c_confirm.ConfirmFragment;
import com.prilenix.leads.c_main.MainActivity;

import javax.inject.Inject;

import kom.raw.base_app.utilits.FragmentRouter;
import kom.raw.rxdialog.ErrorMessages;
import kom.raw.rxdialog.view.RxDialog;

public class PasswordChooseFragment
        extends BaseFragment
        implements ErrorMessages {

    /**
     * Filled by inject(this) in onCreate, so these fields are null until then and must not be used
     * in field initialisers or earlier callbacks.
     */
    @Inject PasswordChooseView mView;
    @Inject PasswordChoosePresenter mPresenter;
    @Inject RxDialog mDialog;

    public static PasswordChooseFragment newInstance () {
        return new PasswordChooseFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before the lifecycle subscription below, because the subscriber and its
        // dispose action use all three fields.
        DaggerPasswordChooseComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .passwordChooseModule(new PasswordChooseModule())
                .passwordChooseContextModule(new PasswordChooseContextModule(this, this))
                .build()
                .inject(this);

        // doOnDispose sits upstream of bindUntilEvent(DESTROY), so it runs when DESTROY cuts the
        // stream. It cleans up the dialog first, then destroys the presenter, then detaches the
        // view.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose(() -> {
                    mDialog.onCleanUp();
                    mPresenter.onDestroy();
                    mView.detachView();
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(
                        event -> {
                            switch (event) {
                                case CREATE:
                                    // The view is attached to itself.
                                    mView.attachView(mView);
                                    // Saved state takes priority over the arguments. newInstance
                                    // sets no arguments, so on a first creation the presenter may
                                    // get a null Bundle.
                                    if (savedInstanceState != null)
                                        mPresenter.init(savedInstanceState);
                                    else
                                        mPresenter.init(getArguments());
                                    break;
                            }
                        },
                        this::showErrorDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each call returns the injected view's root, so the layout belongs to that view object
        // and not to this method.
        return mView.view();
    }

    @Override
    public void showErrorDialog(Throwable throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            int errorActionId = getErrorAction(throwable);
            // An action id of 0 means the error has no retry action, so only an OK button is
            // shown. Any other id goes to the two-button retry/close overload.
            if (errorActionId == 0) {
                mDialog.onRequestDialogShow(false,
                        getErrorTitle(throwable),
                        getErrorMessage(throwable),
                        getString(android.R.string.ok));
            } else {
                showErrorDialog(throwable, errorActionId);
            }
        }
    }

    @Override
    public void showErrorDialog(Throwable throwable, int actionId) {
        // The overload checks isNeedShowErrorDialog again, so a call that comes through the
        // single-argument method runs the check twice.
        if (isNeedShowErrorDialog(throwable))
            mDialog.onRequestDialogShow(false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.try_btn),
                    getString(R.string.close_btn),
                    actionId);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // Any exception thrown while showing the snackbar is swallowed, so a failed message never
        // reaches the caller.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage);
        } catch (Exception error) {
            //Do nothing
        }
    }

    public void showConfirmScreen () {
        // getFragmentManager() is null once the fragment is detached. In that case navigation is
        // skipped.
        if (getFragmentManager() != null)
            FragmentRouter.startFragment(R.id.container,
                    getFragmentManager(),
                    ConfirmFragment.newInstance());
    }

    public void showMainScreen() {
         if (getActivity() != null) {
            // On API 16 and above, finishAffinity closes every activity in the task so the back
            // stack no longer holds the login screens. Older versions finish only the current
            // activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                getActivity().finishAffinity();
            else getActivity().finish();

            startActivity(MainActivity.newInstance(getContext()));
        }
    }

    public void showSplashScreen() {
        if (getActivity() != null) {
            // This uses the same task clearing as showMainScreen before the splash activity is
            // started.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                getActivity().finishAffinity();
            else getActivity().finish();

            startActivity(SplashActivity.newInstance(getContext()));
        }
    }

}
