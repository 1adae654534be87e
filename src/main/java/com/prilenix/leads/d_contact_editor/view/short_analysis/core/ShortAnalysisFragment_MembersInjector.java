/*
 * Fills the three injected fields of a ShortAnalysisFragment (its view, presenter and dialog) from
 * three providers. Each static inject method writes one field and can be called on its own, which
 * is how DaggerShortAnalysisComponent uses them. injectMembers takes one value from each provider
 * and passes them to those methods in turn.
 */
package com.prilenix.leads.d_contact_editor.view.short_analysis.core;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ShortAnalysisFragment_MembersInjector implements MembersInjector<ShortAnalysisFragment> {
  private final Provider<ShortAnalysisView> mViewProvider;

  private final Provider<ShortAnalysisPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ShortAnalysisFragment_MembersInjector(Provider<ShortAnalysisView> mViewProvider,
      Provider<ShortAnalysisPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ShortAnalysisFragment> create(
      Provider<ShortAnalysisView> mViewProvider, Provider<ShortAnalysisPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new ShortAnalysisFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(ShortAnalysisFragment instance) {
    // Each call asks its provider for a value again; whether that value is a new object or a
    // cached one is decided by the provider given to create.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so the field must be reachable from this
   * package.
   */
  public static void injectMView(ShortAnalysisFragment instance, ShortAnalysisView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(ShortAnalysisFragment instance,
      ShortAnalysisPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(ShortAnalysisFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
