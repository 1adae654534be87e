/*
 * Fills a YouTubeCoursePlayerFragment's mView, mPresenter and mDialog fields from three providers.
 * injectMembers fetches one value from each provider, in the order view, presenter, dialog, and
 * hands each to a static setter. DaggerYouTubeCoursePlayerComponent calls those static setters
 * directly with its own cached providers instead of building this injector. The setters assign the
 * fields directly, so those fields must stay visible from this package and cannot be made private.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.core.YouTubeCoursePlayerPresenter;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.core.YouTubeCoursePlayerView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class YouTubeCoursePlayerFragment_MembersInjector implements MembersInjector<YouTubeCoursePlayerFragment> {
  private final Provider<YouTubeCoursePlayerView> mViewProvider;

  private final Provider<YouTubeCoursePlayerPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public YouTubeCoursePlayerFragment_MembersInjector(Provider<YouTubeCoursePlayerView> mViewProvider,
      Provider<YouTubeCoursePlayerPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<YouTubeCoursePlayerFragment> create(
      Provider<YouTubeCoursePlayerView> mViewProvider,
      Provider<YouTubeCoursePlayerPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new YouTubeCoursePlayerFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(YouTubeCoursePlayerFragment instance) {
    // Each injectMembers call runs get() on all three providers, so a second injection reuses the
    // same objects only if the providers cache them.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * No null check is made here; whatever the provider returned is stored on the fragment as is.
   */
  public static void injectMView(YouTubeCoursePlayerFragment instance, YouTubeCoursePlayerView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(YouTubeCoursePlayerFragment instance,
      YouTubeCoursePlayerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(YouTubeCoursePlayerFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
