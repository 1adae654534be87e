/*
 * Sets the mView, mPresenter and mDialog fields of a BrandFragment from the providers it holds.
 * injectMembers takes one value from each provider, in view, presenter, dialog order, and assigns
 * it. DaggerBrandComponent bypasses the providers and calls the static inject methods directly
 * with values it has already resolved.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand;

import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.core.BrandPresenter;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.core.BrandView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class BrandFragment_MembersInjector implements MembersInjector<BrandFragment> {
  private final Provider<BrandView> mViewProvider;

  private final Provider<BrandPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public BrandFragment_MembersInjector(Provider<BrandView> mViewProvider,
      Provider<BrandPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<BrandFragment> create(Provider<BrandView> mViewProvider,
      Provider<BrandPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new BrandFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(BrandFragment instance) {
    // Each get() runs once per injection. A DoubleCheck-wrapped provider gives the same object on
    // every injection, while a plain factory asks its module again each time.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * These write the fields directly, so mView, mPresenter and mDialog must not be private in
   * BrandFragment. Being static, they let a caller that already holds the values skip the
   * providers.
   */
  public static void injectMView(BrandFragment instance, BrandView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(BrandFragment instance, BrandPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(BrandFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
