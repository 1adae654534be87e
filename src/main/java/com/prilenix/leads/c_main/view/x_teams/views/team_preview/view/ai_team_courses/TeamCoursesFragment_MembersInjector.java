/*
 * Assigns a view, a presenter and a dialog into a TeamCoursesFragment's fields. Three providers
 * are held from construction, injectMembers pulls one value from each in a fixed order, and the
 * static inject methods let a caller set a single field from a value it already has, with no
 * injector instance needed.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.core.TeamCoursesPresenter;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.core.TeamCoursesView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class TeamCoursesFragment_MembersInjector implements MembersInjector<TeamCoursesFragment> {
  private final Provider<TeamCoursesView> mViewProvider;

  private final Provider<TeamCoursesPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public TeamCoursesFragment_MembersInjector(Provider<TeamCoursesView> mViewProvider,
      Provider<TeamCoursesPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  /**
   * Only stores the providers; no provider is asked for a value until injectMembers runs.
   */
  public static MembersInjector<TeamCoursesFragment> create(
      Provider<TeamCoursesView> mViewProvider, Provider<TeamCoursesPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new TeamCoursesFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  /**
   * Calls get on each provider for every call, in the order view, presenter, dialog. Whether two
   * calls give the same objects depends on the providers passed in.
   */
  @Override
  public void injectMembers(TeamCoursesFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Writes straight into the fragment's field, so mView, mPresenter and mDialog must not be
   * private. DaggerTeamCoursesComponent calls these static setters directly instead of
   * injectMembers.
   */
  public static void injectMView(TeamCoursesFragment instance, TeamCoursesView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(TeamCoursesFragment instance,
      TeamCoursesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(TeamCoursesFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
