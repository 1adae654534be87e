/*
 * Dagger field injector that fills the view, presenter and dialog fields of a LandingsFragment
 * from three providers, one object per field on each call of injectMembers. The static inject
 * methods make the same single assignments without an injector instance, so the fragment component
 * calls them directly with its own cached objects.
 */
package com.prilenix.leads.c_main.view.x_landing;

import com.prilenix.leads.c_main.view.x_landing.core.LandingsFragmentPresenter;
import com.prilenix.leads.c_main.view.x_landing.core.LandingsFragmentView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class LandingsFragment_MembersInjector
    implements MembersInjector<LandingsFragment> {
  private final Provider<LandingsFragmentView> mViewProvider;

  private final Provider<LandingsFragmentPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public LandingsFragment_MembersInjector(
      Provider<LandingsFragmentView> mViewProvider,
      Provider<LandingsFragmentPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<LandingsFragment> create(
      Provider<LandingsFragmentView> mViewProvider,
      Provider<LandingsFragmentPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new LandingsFragment_MembersInjector(
        mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(LandingsFragment instance) {
    // Fields are set in the order view, presenter, dialog, and each provider's get runs once per
    // call, so an unscoped provider would hand a fresh object to every injected fragment.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(
      LandingsFragment instance, LandingsFragmentView mView) {
    // These direct field writes need the fragment's fields to be visible from this package.
    instance.mView = mView;
  }

  public static void injectMPresenter(
      LandingsFragment instance, LandingsFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(LandingsFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
