/*
 * Copies three dependencies, a TeamCourseView, a TeamCoursePresenter and an RxDialog, from Dagger
 * providers into fields of a TeamCourseFragment. injectMembers takes one value from each provider
 * and passes it to a static setter that writes the matching field. The static setters can also be
 * called on their own, as DaggerTeamCourseComponent does.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.core.TeamCoursePresenter;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.core.TeamCourseView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class TeamCourseFragment_MembersInjector implements MembersInjector<TeamCourseFragment> {
  private final Provider<TeamCourseView> mViewProvider;

  private final Provider<TeamCoursePresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public TeamCourseFragment_MembersInjector(Provider<TeamCourseView> mViewProvider,
      Provider<TeamCoursePresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<TeamCourseFragment> create(Provider<TeamCourseView> mViewProvider,
      Provider<TeamCoursePresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new TeamCourseFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(TeamCourseFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Writes the field directly, so that field in TeamCourseFragment cannot be private.
   */
  public static void injectMView(TeamCourseFragment instance, TeamCourseView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(TeamCourseFragment instance,
      TeamCoursePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(TeamCourseFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
