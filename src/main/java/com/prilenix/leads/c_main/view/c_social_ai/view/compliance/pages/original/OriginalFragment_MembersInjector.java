/*
 * Copies a view, a presenter and a dialog into the matching fields of an OriginalFragment, which
 * must be reachable from this package. injectMembers pulls one value from each provider it was
 * built with. The static setters let a caller such as DaggerOriginalComponent pass in values from
 * its own providers without creating an instance of this class.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original;

import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.core.OriginalPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.core.OriginalView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class OriginalFragment_MembersInjector implements MembersInjector<OriginalFragment> {
  private final Provider<OriginalView> mViewProvider;

  private final Provider<OriginalPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public OriginalFragment_MembersInjector(Provider<OriginalView> mViewProvider,
      Provider<OriginalPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<OriginalFragment> create(Provider<OriginalView> mViewProvider,
      Provider<OriginalPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new OriginalFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(OriginalFragment instance) {
    // Providers are asked in a fixed order: view, then presenter, then dialog. Any side effects of
    // their get calls, such as building a model, happen in that order.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(OriginalFragment instance, OriginalView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(OriginalFragment instance, OriginalPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(OriginalFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
