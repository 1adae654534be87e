/*
 * Fills the three @Inject fields of PendingTabFragment. injectMembers takes one instance from each
 * Provider, in the order view, presenter, dialog, and passes each to a static setter that writes
 * the fragment's package-private field directly, which is why this class is in the same package.
 * create is a static factory equal to calling the constructor.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.pending;

import com.prilenix.leads.d_orgs.team.team_members.view.pending.core.PendingTabPresenter;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.core.PendingTabView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class PendingTabFragment_MembersInjector implements MembersInjector<PendingTabFragment> {
    private final Provider<PendingTabView> mViewProvider;

    private final Provider<PendingTabPresenter> mPresenterProvider;

    private final Provider<RxDialog> mDialogProvider;

    public PendingTabFragment_MembersInjector(Provider<PendingTabView> mViewProvider, Provider<PendingTabPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
        this.mViewProvider = mViewProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mDialogProvider = mDialogProvider;
    }

    public static MembersInjector<PendingTabFragment> create(Provider<PendingTabView> mViewProvider, Provider<PendingTabPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
        return new PendingTabFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
    }

    @Override
    public void injectMembers(PendingTabFragment instance) {
        // Each call takes new values from the providers; whether repeated calls get the same
        // objects depends on how the providers are scoped.
        injectMView(instance, mViewProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMDialog(instance, mDialogProvider.get());
    }

    public static void injectMView(PendingTabFragment instance, PendingTabView mView) {
        instance.mView = mView;
    }

    public static void injectMPresenter(PendingTabFragment instance, PendingTabPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMDialog(PendingTabFragment instance, RxDialog mDialog) {
        instance.mDialog = mDialog;
    }
}
