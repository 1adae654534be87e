/*
 * Hosts the contact activity screen as a fragment wired by Dagger into a view, presenter and
 * dialog. On create it injects those parts, then follows its own lifecycle stream. On the CREATE
 * event it attaches the view and starts the presenter with the contact id bundle. When the stream
 * is disposed at DESTROY it tears the three parts down. Errors from the presenter side come back
 * through the ErrorMessages methods. These pick an OK dialog, a retry/close dialog or a snackbar.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.BaseApplication;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.view.BaseFragment;
import com.prilenix.leads.d_contact_editor.view.preview.view.activity.core.ContactActivityPresenter;
import com.prilenix.leads.d_contact_editor.view.preview.view.activity.core.ContactActivityView;
import com.prilenix.leads.d_contact_editor.view.preview.view.activity.dagger.ContactActivityContextModule;
import com.prilenix.leads.d_contact_editor.view.preview.view.activity.dagger.ContactActivityModule;
import com.prilenix.leads.d_contact_editor.view.preview.view.activity.dagger.DaggerContactActivityComponent;

import javax.inject.Inject;

import kom.raw.rxdialog.ErrorMessages;
import kom.raw.rxdialog.view.RxDialog;

public class ContactActivityFragment extends BaseFragment implements ErrorMessages {

    @Inject
    ContactActivityView mView;
    @Inject
    ContactActivityPresenter mPresenter;
    @Inject
    RxDialog mDialog;

    /**
     * The contact id travels under "CONTACT_ITEM_ID", the same key the presenter reads in init.
     */
    public static ContactActivityFragment newInstance(String contactItemId) {

        ContactActivityFragment fragment = new ContactActivityFragment();

        Bundle args = new Bundle();
        args.putString("CONTACT_ITEM_ID", contactItemId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to run before the lifecycle subscription below, which uses mView,
        // mPresenter and mDialog.
        DaggerContactActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .contactActivityModule(new ContactActivityModule())
                .contactActivityContextModule(new ContactActivityContextModule(this, this))
                .build().inject(this);

        mDisposableLifeCycle = lifecycle()
                .doOnDispose(() -> {
                    mDialog.onCleanUp();
                    mPresenter.onDestroy();
                    mView.detachView();
                })
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(lifecycle -> {
                    if (lifecycle == FragmentEvent.CREATE) {
                        // Binding happens here, before presenter init, because init calls
                        // initView, which needs the bound widgets.
                        mView.attachView(mView);
                        // A restored state bundle is passed instead of the arguments. The
                        // presenter only replaces the contact id when that bundle contains the id
                        // key.
                        if (savedInstanceState != null) {
                            mPresenter.init(savedInstanceState);
                        } else {
                            mPresenter.init(getArguments());
                        }
                    }
                }, this::showErrorDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Returns the layout the view inflated in its constructor; the container and inflater
        // given here are not used.
        return mView.view();
    }

    @Override
    public void showErrorDialog(Throwable throwable) {
        super.showErrorDialog(throwable);
        if (isNeedShowErrorDialog(throwable)) {
            int errorAction = getErrorAction(throwable);
            // An action of 0 means there is nothing to retry, so a single OK button is shown. Any
            // other value goes to the two-button overload with that action.
            if (errorAction == 0) {
                mDialog.onRequestDialogShow(false,
                        getErrorTitle(throwable),
                        getErrorMessage(throwable),
                        getString(android.R.string.ok));
            } else {
                showErrorDialog(throwable, errorAction);
            }
        }
    }

    @Override
    public void showErrorDialog(Throwable throwable, int action) {
        super.showErrorDialog(throwable, action);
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
        super.showErrorMessage(msg);
        // Any exception from showing the snackbar is swallowed, so a message request never crashes
        // the screen.
        try {
            SingletonContext.displaySnackbar(mView.view(), msg);
        } catch (Exception e) {
            // no-op
        }
    }
}
