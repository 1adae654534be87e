/*
 * Fills the three injected fields of InviteFragment from providers. create wraps the providers,
 * and injectMembers takes one instance from each and assigns the view, the presenter and the
 * dialog, in that order.
 */
package com.prilenix.leads.d_orgs.d_invite.invite;

import com.prilenix.leads.d_orgs.d_invite.invite.core.InvitePresenter;
import com.prilenix.leads.d_orgs.d_invite.invite.core.InviteView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class InviteFragment_MembersInjector implements MembersInjector<InviteFragment> {
    /**
     * Each provider is asked once per injectMembers call; whether it hands back a new or a shared
     * object depends on how it was bound.
     */
    private final Provider<InviteView> mViewProvider;

    private final Provider<InvitePresenter> mPresenterProvider;

    private final Provider<RxDialog> mDialogProvider;

    public InviteFragment_MembersInjector(
            Provider<InviteView> mViewProvider,
            Provider<InvitePresenter> mPresenterProvider,
            Provider<RxDialog> mDialogProvider) {
        this.mViewProvider = mViewProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mDialogProvider = mDialogProvider;
    }

    public static MembersInjector<InviteFragment> create(
            Provider<InviteView> mViewProvider,
            Provider<InvitePresenter> mPresenterProvider,
            Provider<RxDialog> mDialogProvider) {
        return new InviteFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
    }

    @Override
    public void injectMembers(InviteFragment instance) {
        injectMView(instance, mViewProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMDialog(instance, mDialogProvider.get());
    }

    /**
     * The static injectors write InviteFragment's fields directly, so those fields must stay
     * non-private and the two classes must stay in the same package.
     */
    public static void injectMView(InviteFragment instance, InviteView mView) {
        instance.mView = mView;
    }

    public static void injectMPresenter(
            InviteFragment instance, InvitePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMDialog(InviteFragment instance, RxDialog mDialog) {
        instance.mDialog = mDialog;
    }
}
