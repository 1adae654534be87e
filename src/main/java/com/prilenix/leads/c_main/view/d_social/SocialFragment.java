/*
 * Hosts the social screen. onCreate builds the Dagger component to inject view, presenter and
 * dialog, then subscribes to the fragment lifecycle so the presenter starts at CREATE and all
 * three are torn down when the stream ends at DESTROY. onCreateView returns the view SocialView
 * already inflated. Errors forwarded by SocialModel end up here as a dialog or a snackbar.
 */
package com.prilenix.leads.c_main.view.d_social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.BaseApplication;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.view.BaseFragment;
import com.prilenix.leads.c_main.view.d_social.core.SocialPresenter;
import com.prilenix.leads.c_main.view.d_social.core.SocialView;
import com.prilenix.leads.c_main.view.d_social.dagger.DaggerSocialComponent;
import com.prilenix.leads.c_main.view.d_social.dagger.SocialContextModule;
import com.prilenix.leads.c_main.view.d_social.dagger.SocialModule;

import javax.inject.Inject;

import kom.raw.rxdialog.ErrorMessages;
import kom.raw.rxdialog.view.RxDialog;

public class SocialFragment extends BaseFragment implements ErrorMessages {

    @Inject SocialView mView;
    @Inject SocialPresenter mPresenter;
    @Inject RxDialog mDialog;

    public static SocialFragment newInstance() {
        return new SocialFragment();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to finish before the lifecycle subscription below, which reads all three
        // fields. The fragment is passed as both SocialContextModule constructor arguments.
        DaggerSocialComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .socialModule(new SocialModule())
                .socialContextModule(new SocialContextModule(this,this))
                .build()
                .inject(this);

        // bindUntilEvent ends the stream at DESTROY, which disposes the upstream and runs the
        // doOnDispose cleanup. Disposing mDisposableLifeCycle earlier runs it too.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose(() -> {
                    mDialog.onCleanUp();
                    mPresenter.onDestroy();
                    // detachView runs last, so the presenter is destroyed while the bound views
                    // still exist.
                    mView.detachView();
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(event -> {
                    // Only CREATE acts; other lifecycle events pass through ignored. attachView
                    // binds the views first, because init calls initView, which uses them.
                    if(FragmentEvent.CREATE == event) {
                        mView.attachView(mView);
                        // On recreation, saved state wins over arguments.
                        if (savedInstanceState != null) {
                            mPresenter.init(savedInstanceState);
                        } else {
                            // newInstance sets no arguments, so init gets null here unless a
                            // caller adds some.
                            mPresenter.init(getArguments());
                        }
                    }
                }, this::showErrorDialog);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater layoutInflater,@Nullable final ViewGroup viewGroup, @Nullable final Bundle savedInstanceState) {
        // Returns the same view on every call, inflated once in the SocialView constructor.
        return mView.view();
    }

    @Override
    public void showErrorDialog(final Throwable throwable) {
        super.showErrorDialog(throwable);
        if(isNeedShowErrorDialog(throwable)) {
            int errorAction = getErrorAction(throwable);
            // Action 0 gets a single OK button. Any other value goes to the overload below, which
            // adds retry and close buttons and passes the action on.
            if(errorAction == 0) {
                mDialog.onRequestDialogShow(false
                        ,getErrorTitle(throwable)
                        ,getErrorMessage(throwable)
                        ,getString(android.R.string.ok)
                );
            } else {
                showErrorDialog(throwable, errorAction);
            }
        }
    }

    @Override
    public void showErrorDialog(final Throwable throwable, final int errorAction) {
        super.showErrorDialog(throwable, errorAction);
        if(isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(false
                    ,getErrorTitle(throwable)
                    ,getErrorMessage(throwable)
                    ,getString(R.string.try_btn)
                    ,getString(R.string.close_btn)
                    ,errorAction
            );
        }
    }

    @Override
    public void showErrorMessage(final String message) {
        super.showErrorMessage(message);
        try {
            // Any exception from showing the snackbar is swallowed, so a failure here does not
            // propagate.
            SingletonContext.displaySnackbar(mView.view(), message);
        } catch (Exception exception) {}
    }
}
