/*
 * Fills the three injected fields of a SalesAIFragment (its view, presenter and dialog) from
 * Dagger providers held since construction. Each injectMembers call takes one value from each
 * provider and hands it to the matching static setter, which writes the field directly.
 */
package com.prilenix.leads.c_main.view.c_sales_ai;

import com.prilenix.leads.c_main.view.c_sales_ai.core.SalesAIFragmentPresenter;
import com.prilenix.leads.c_main.view.c_sales_ai.core.SalesAIFragmentView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesAIFragment_MembersInjector implements MembersInjector<SalesAIFragment> {
  private final Provider<SalesAIFragmentView> mViewProvider;

  private final Provider<SalesAIFragmentPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SalesAIFragment_MembersInjector(Provider<SalesAIFragmentView> mViewProvider,
      Provider<SalesAIFragmentPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SalesAIFragment> create(
      Provider<SalesAIFragmentView> mViewProvider,
      Provider<SalesAIFragmentPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new SalesAIFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SalesAIFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * The static setters let other injection code set a single field without an injector instance.
   * They assign the value exactly as given, null included.
   */
  public static void injectMView(SalesAIFragment instance, SalesAIFragmentView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SalesAIFragment instance,
      SalesAIFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SalesAIFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
