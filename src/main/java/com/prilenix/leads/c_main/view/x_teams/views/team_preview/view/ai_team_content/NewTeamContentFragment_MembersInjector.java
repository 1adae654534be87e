/*
 * Copies three dependencies into a NewTeamContentFragment's fields: a view, a presenter and a
 * dialog. An instance holds one provider per field, and injectMembers takes a value from each
 * provider and hands it to the matching static setter. The static setters can also be called on
 * their own, as the component does, passing values from its own providers and leaving these
 * provider fields out.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.core.NewTeamContentPresenter;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.core.NewTeamContentView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class NewTeamContentFragment_MembersInjector implements MembersInjector<NewTeamContentFragment> {
  private final Provider<NewTeamContentView> mViewProvider;

  private final Provider<NewTeamContentPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public NewTeamContentFragment_MembersInjector(Provider<NewTeamContentView> mViewProvider,
      Provider<NewTeamContentPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<NewTeamContentFragment> create(
      Provider<NewTeamContentView> mViewProvider,
      Provider<NewTeamContentPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new NewTeamContentFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(NewTeamContentFragment instance) {
    // The order is view, then presenter, then dialog; each get() may build a new value or return a
    // cached one, depending on the provider passed in.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Writes the fragment's field directly, so the field must be visible within this package; the
   * value is not checked for null here.
   */
  public static void injectMView(NewTeamContentFragment instance, NewTeamContentView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(NewTeamContentFragment instance,
      NewTeamContentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(NewTeamContentFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
