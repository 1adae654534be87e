/*
 * Hosts the dashboard screen and ties its parts to the fragment lifecycle. On creation it injects
 * a presenter, a view holder and a dialog helper, then attaches the view and starts the presenter
 * when the CREATE event arrives. onCreateView hands back the layout the view holder has already
 * inflated. When the lifecycle subscription is disposed at DESTROY, it cleans up the dialog, the
 * presenter and the view in that order. Errors reported by the other layers come back here and are
 * shown as a dialog or a snackbar.
 */
package com.prilenix.leads.c_main.view.e_dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.BaseApplication;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.view.BaseFragment;
import com.prilenix.leads.c_main.view.e_dashboard.core.DashboardListPresenter;
import com.prilenix.leads.c_main.view.e_dashboard.core.DashboardListView;
import com.prilenix.leads.c_main.view.e_dashboard.dagger.DaggerDashboardListComponent;
import com.prilenix.leads.c_main.view.e_dashboard.dagger.DashboardListContextModule;
import com.prilenix.leads.c_main.view.e_dashboard.dagger.DashboardListModule;

import javax.inject.Inject;

import kom.raw.rxdialog.ErrorMessages;
import kom.raw.rxdialog.view.RxDialog;

public class DashboardListFragment extends BaseFragment implements ErrorMessages {

    public static final String TAG = "DashboardListFragment";

    @Inject DashboardListPresenter mPresenter;

    @Inject DashboardListView mView;

    @Inject RxDialog mDialog;

    public static DashboardListFragment newInstance() {
        return new DashboardListFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish before the lifecycle subscription below, because its callbacks
        // use all three injected fields.
        DaggerDashboardListComponent.builder().appComponent(BaseApplication.getAppComponent())
            .dashboardListModule(new DashboardListModule())
            .dashboardListContextModule(new DashboardListContextModule(this, this)).build()
            .inject(this);
        // bindUntilEvent disposes this subscription at DESTROY, which runs these cleanup calls;
        // the view is detached last, after the presenter has stopped.
        mDisposableLifeCycle = lifecycle().doOnDispose(() -> {
            mDialog.onCleanUp();
            mPresenter.onDestroy();
            mView.detachView();
        }).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(event -> {
            if (event == FragmentEvent.CREATE) {
                // The widgets must be bound before init, because the presenter's init calls
                // initView, which uses them.
                mView.attachView(mView);
                // A restored state bundle takes priority over the arguments; newInstance sets no
                // arguments, so a fresh instance passes null from getArguments().
                if (savedInstanceState != null) {
                    mPresenter.init(savedInstanceState);
                } else {
                    mPresenter.init(getArguments());
                }
            }
        }, this::showErrorDialog);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Returns the view inflated once in the view holder's constructor, so every call gets the
        // same instance.
        return mView.view();
    }

    @Override
    public void showErrorDialog(final Throwable e) {
        if (isNeedShowErrorDialog(e)) {
            final int action = getErrorAction(e);
            // An action of 0 shows a single OK button; any other value goes to the overload with
            // try and close buttons, which receives the action.
            if (action == 0) {
                mDialog.onRequestDialogShow(false, getErrorTitle(e), getErrorMessage(e), getString(android.R.string.ok));
            } else {
                showErrorDialog(e, action);
            }
        }
    }

    @Override
    public void showErrorDialog(final Throwable e, final int action) {
        if (isNeedShowErrorDialog(e)) {
            // Both overloads check isNeedShowErrorDialog first, so an error it rejects shows
            // nothing at all.
            mDialog.onRequestDialogShow(false, getErrorTitle(e), getErrorMessage(e), getString(R.string.try_btn), getString(R.string.close_btn),
                action);
        }
    }

    @Override
    public void showErrorMessage(final String message) {
        // Any exception thrown while showing the snackbar is swallowed, so the message is simply
        // dropped.
        try {
            SingletonContext.displaySnackbar(mView.view(), message);
        } catch (Exception e) {
        }
    }
}
