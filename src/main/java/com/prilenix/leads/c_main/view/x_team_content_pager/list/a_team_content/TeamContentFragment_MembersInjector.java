/*
 * Fills the three injectable fields of a TeamContentFragment (view, presenter and dialog) from
 * Providers given at construction. injectMembers pulls one value from each provider in a fixed
 * order (view, then presenter, then dialog) and hands each to a static setter. The component calls
 * those same static setters directly, so both paths write the same fields.
 */
package com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content;

import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.core.TeamContentPresenter;
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.core.TeamContentView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class TeamContentFragment_MembersInjector implements MembersInjector<TeamContentFragment> {
  private final Provider<TeamContentView> mViewProvider;

  private final Provider<TeamContentPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public TeamContentFragment_MembersInjector(Provider<TeamContentView> mViewProvider,
      Provider<TeamContentPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<TeamContentFragment> create(
      Provider<TeamContentView> mViewProvider, Provider<TeamContentPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new TeamContentFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(TeamContentFragment instance) {
    // Each get may build a new object or return a cached one, depending on the Provider passed in;
    // nothing here checks the values for null.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Static so other code can assign one field without building an injector. It writes the field
   * directly, so the field must be visible from this package.
   */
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
