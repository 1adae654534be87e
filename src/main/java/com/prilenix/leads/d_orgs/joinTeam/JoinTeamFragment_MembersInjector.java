/*
 * Sets the fragment's view, presenter and dialog fields from three providers. injectMembers takes
 * one value from each provider, in that order, and hands it to the matching static setter. The
 * component calls these setters directly, without building this injector. The setters write the
 * fields straight in, so those fields must stay visible to this package, and they overwrite with
 * no null check.
 */
package com.prilenix.leads.d_orgs.joinTeam;

import com.prilenix.leads.d_orgs.joinTeam.core.JoinTeamPresenter;
import com.prilenix.leads.d_orgs.joinTeam.core.JoinTeamView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class JoinTeamFragment_MembersInjector implements MembersInjector<JoinTeamFragment> {
  private final Provider<JoinTeamView> mViewProvider;

  private final Provider<JoinTeamPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public JoinTeamFragment_MembersInjector(Provider<JoinTeamView> mViewProvider,
      Provider<JoinTeamPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<JoinTeamFragment> create(Provider<JoinTeamView> mViewProvider,
      Provider<JoinTeamPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new JoinTeamFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(JoinTeamFragment instance) {
    // Each provider's get runs once per injection. Whether repeated injections receive the same
    // objects depends on the providers passed in.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(JoinTeamFragment instance, JoinTeamView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(JoinTeamFragment instance, JoinTeamPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(JoinTeamFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
