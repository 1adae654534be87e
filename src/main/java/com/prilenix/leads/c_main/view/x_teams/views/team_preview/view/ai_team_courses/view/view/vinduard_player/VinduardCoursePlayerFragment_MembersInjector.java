/*
 * Fills the three dependencies of a VinduardCoursePlayerFragment from providers: its view, its
 * presenter and its dialog. create wraps three providers in an injector. injectMembers then pulls
 * one value from each provider, in the order view, presenter, dialog, and passes it to the
 * matching static setter, which writes it straight into the fragment's field. The static setters
 * can also be called on their own, and DaggerVinduardCoursePlayerComponent does so without
 * building an injector.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.core.VinduardCoursePlayerPresenter;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.core.VinduardCoursePlayerView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class VinduardCoursePlayerFragment_MembersInjector implements MembersInjector<VinduardCoursePlayerFragment> {
  private final Provider<VinduardCoursePlayerView> mViewProvider;

  private final Provider<VinduardCoursePlayerPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public VinduardCoursePlayerFragment_MembersInjector(Provider<VinduardCoursePlayerView> mViewProvider,
      Provider<VinduardCoursePlayerPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<VinduardCoursePlayerFragment> create(
      Provider<VinduardCoursePlayerView> mViewProvider,
      Provider<VinduardCoursePlayerPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new VinduardCoursePlayerFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  /**
   * Each get() runs on every injection. Whether the fragment receives a shared object or a fresh
   * one therefore depends on the provider passed in, for example a cached provider from the
   * component.
   */
  @Override
  public void injectMembers(VinduardCoursePlayerFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(VinduardCoursePlayerFragment instance, VinduardCoursePlayerView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(VinduardCoursePlayerFragment instance,
      VinduardCoursePlayerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(VinduardCoursePlayerFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
