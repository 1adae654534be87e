/*
 * Hosts the share-contact screen: a Dagger component builds its view, presenter and dialog helper,
 * and the fragment then drives them from its own lifecycle events. On CREATE the view binds itself
 * and the presenter is initialised from the fragment arguments. When the lifecycle subscription is
 * disposed at DESTROY, the dialog, the presenter and the view are torn down in that order.
 * Activity results go straight to the presenter, and the model calls back into the methods here
 * for error dialogs, snackbars, activity launches and the install-requirements dialog.
 */
package com.prilenix.leads.f_share.Contact;

import android.content.Intent;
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
import com.prilenix.leads._base_leadsy.retrofit.model.share.ShareObject;
import com.prilenix.leads._base_leadsy.view.BaseFragment;
import com.prilenix.leads.e_prem_web.PremWebActivity;
import com.prilenix.leads.f_share.Contact.core.ShareContactPresenter;
import com.prilenix.leads.f_share.Contact.core.ShareContactView;
import com.prilenix.leads.f_share.Contact.dagger.DaggerShareContactComponent;
import com.prilenix.leads.f_share.Contact.dagger.ShareContactContextModule;
import com.prilenix.leads.f_share.Contact.dagger.ShareContactModule;

import java.util.Locale;

import javax.inject.Inject;

import kom.raw.rxdialog.ErrorMessages;
import kom.raw.rxdialog.view.RxDialog;

public class ShareContactFragment extends BaseFragment implements ErrorMessages {

    /**
     * Also used as the prefix of the tag for the install-requirements dialog.
     */
    public static final String TAG = "ShareContactFragment";

    @Inject ShareContactView mView;
    @Inject ShareContactPresenter mPresenter;
    @Inject RxDialog mDialog;

    /**
     * Stores the ShareObject under the SHARE_OBJECT key, which is the key the presenter's init
     * checks for. Fragment arguments are kept across recreation, so they are still present after a
     * restore.
     */
    public static ShareContactFragment newInstance(ShareObject object) {
        Bundle args = new Bundle();

        ShareContactFragment fragment = new ShareContactFragment();
        args.putParcelable("SHARE_OBJECT", object);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the lifecycle subscription below, because its callbacks use
        // mView, mPresenter and mDialog. The context module receives this fragment for both of its
        // constructor arguments.
        DaggerShareContactComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .shareContactModule(new ShareContactModule())
                .shareContactContextModule(new ShareContactContextModule(this, this))
                .build()
                .inject(this);

        // bindUntilEvent ends this stream at DESTROY, and that disposal triggers doOnDispose, so
        // teardown runs once. mView.detachView depends on attachView having run in the CREATE
        // branch.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose(() -> {
                    mDialog.onCleanUp();
                    mPresenter.onDestroy();
                    mView.detachView();
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(event -> {
                    switch (event) {
                        case CREATE:
                            mView.attachView(mView);
                            // Nothing is saved into the state bundle, so a restored fragment
                            // is initialised from the original arguments too.
                            mPresenter.init(getArguments());
                            break;
                    }
                }, e -> showErrorDialog(e, 1));
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the view that ShareContactView inflated in its constructor, the same instance on
        // every call, so the fragment never inflates a layout of its own.
        return mView.view();
    }

    @Override
    public void onOptionPositiveButtonPressed(int requestCode, Object... args) {
        super.onOptionPositiveButtonPressed(requestCode);
    }

    @Override
    public void onOptionNegativeButtonPressed(int requestCode, Object... args) {
        super.onOptionNegativeButtonPressed(requestCode, args);
    }

    /**
     * Action code 0 means no retry action applies, so a single OK button is shown; any other code
     * goes to the two-button overload with that code. Nothing is shown when isNeedShowErrorDialog
     * rejects the throwable.
     */
    @Override
    public void showErrorDialog(Throwable throwable) {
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
    public void showErrorDialog(Throwable throwable, int errorAction) {
        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable),
                    getString(R.string.try_btn), getString(R.string.close_btn), errorAction);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // Any exception from showing the snackbar is caught and dropped, so showing a message
        // cannot raise a second error.
        try {
            SingletonContext.displaySnackbar(mView.view(), message);
        } catch (Exception ignored) {
        }
    }

    public void startActivityByIntent(Intent intent) {
        startActivity(intent);
    }

    public void showWebView(String prices) {
        // The prices string is passed unchanged to the intent built by
        // PremWebActivity.newInstance.
        startActivity(PremWebActivity.newInstance(getContext(), prices));
    }

    public void showDialogShareScreen(String s, String tag) {
        // Request code 49 identifies this dialog in the option-button callbacks, and the
        // description format string receives s for both of its arguments. The dialog tag is TAG
        // plus a " dialog " suffix, and the caller's tag is passed after it.
        ConfirmOrCancelDialogFragment.Companion.newInstance(49, getString(R.string.appInstallRequirements),
                String.format(Locale.getDefault(), getString(R.string.appInstallDescription),s,s), getString(R.string.appInstallOK),
                getString(R.string.button_cancel), true)
                .show(this, getFragmentManager(),
                        TAG + " dialog ", tag);
    }
}
