/*
 * Fills the three @Inject fields of TeamContentFragment. It keeps one provider per field, and
 * injectMembers asks each provider for an instance and writes it straight into the fragment. The
 * static inject methods assign the fields directly, which works because the fields are
 * package-private and this class is in the same package.
 */
package com.prilenix.leads.c_main.view.b_team_content.list.a_team_content;

import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.core.TeamContentPresenter;
import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.core.TeamContentView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class TeamContentFragment_MembersInjector implements MembersInjector<TeamContentFragment> {
  private final Provider<TeamContentView> mViewProvider;

  private final Provider<TeamContentPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public TeamContentFragment_MembersInjector(
      Provider<TeamContentView> mViewProvider,
      Provider<TeamContentPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<TeamContentFragment> create(
      Provider<TeamContentView> mViewProvider,
      Provider<TeamContentPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new TeamContentFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(TeamContentFragment instance) {
    // Each call takes a new get() from every provider, so injecting the same fragment again may
    // replace its instances, depending on how the providers are scoped.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(TeamContentFragment instance, TeamContentView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(TeamContentFragment instance,
      TeamContentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(TeamContentFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
