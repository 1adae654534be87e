/*
 * Fills the three @Inject fields of ActiveTabFragment from providers. injectMembers asks each
 * provider once, in the order view, presenter, dialog, and assigns the result. The static inject
 * methods set one field each, and they work only because the fields are package-private and this
 * class shares their package.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.active;

import com.prilenix.leads.d_orgs.team.team_members.view.active.core.ActiveTabPresenter;
import com.prilenix.leads.d_orgs.team.team_members.view.active.core.ActiveTabView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ActiveTabFragment_MembersInjector implements MembersInjector<ActiveTabFragment> {
  private final Provider<ActiveTabView> mViewProvider;

  private final Provider<ActiveTabPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ActiveTabFragment_MembersInjector(Provider<ActiveTabView> mViewProvider,
      Provider<ActiveTabPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ActiveTabFragment> create(Provider<ActiveTabView> mViewProvider,
      Provider<ActiveTabPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new ActiveTabFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(ActiveTabFragment instance) {
    // Each get() may return a new or a shared instance, depending on the component's bindings.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * There is no null check here: a null value from the provider is stored as is.
   */
  public static void injectMView(ActiveTabFragment instance, ActiveTabView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(ActiveTabFragment instance,
      ActiveTabPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(ActiveTabFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
