/*
 * Fills the view, presenter and dialog fields of a CoursePlayerFragment from three Dagger
 * providers. The providers are captured once at construction. Each injectMembers call asks every
 * provider for one instance, in the order view, presenter, dialog, and writes it straight into the
 * fragment's field through a static setter that can also be called on its own.
 */
package com.prilenix.leads.c_main.view.e_refer;

import com.prilenix.leads.c_main.view.e_refer.core.CoursePlayerView;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.core.CoursePlayerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class CoursePlayerFragment_MembersInjector implements MembersInjector<CoursePlayerFragment> {
  private final Provider<CoursePlayerView> mViewProvider;

  private final Provider<CoursePlayerPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public CoursePlayerFragment_MembersInjector(Provider<CoursePlayerView> mViewProvider,
      Provider<CoursePlayerPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<CoursePlayerFragment> create(
      Provider<CoursePlayerView> mViewProvider, Provider<CoursePlayerPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new CoursePlayerFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(CoursePlayerFragment instance) {
    // get() runs on every call, so injecting twice may yield fresh or shared objects depending on
    // how each provider is scoped; the setters only assign and do not check for null.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(CoursePlayerFragment instance, CoursePlayerView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(CoursePlayerFragment instance,
      CoursePlayerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(CoursePlayerFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
