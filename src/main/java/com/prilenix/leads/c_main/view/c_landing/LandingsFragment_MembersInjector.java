/*
 * Dagger members injector for LandingsFragment. It holds one provider for each injected field, and
 * injectMembers takes an instance from each provider and writes it straight into the fragment's
 * package-visible fields: view first, then presenter, then dialog. The static per-field methods
 * assign a single field and can be called on their own. Because the fields are written directly,
 * they must stay visible from this package.
 */
package com.prilenix.leads.c_main.view.c_landing;

import com.prilenix.leads.c_main.view.c_landing.core.LandingsFragmentPresenter;
import com.prilenix.leads.c_main.view.c_landing.core.LandingsFragmentView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class LandingsFragment_MembersInjector implements MembersInjector<LandingsFragment> {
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

  /**
   * Static factory that wraps the three providers in a new injector.
   */
  public static MembersInjector<LandingsFragment> create(
      Provider<LandingsFragmentView> mViewProvider,
      Provider<LandingsFragmentPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {

    return new LandingsFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(LandingsFragment instance) {
    // Each get() runs at injection time; whether it yields a fresh or a shared instance depends on
    // the component's bindings.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(LandingsFragment instance, LandingsFragmentView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(LandingsFragment instance, LandingsFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(LandingsFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
