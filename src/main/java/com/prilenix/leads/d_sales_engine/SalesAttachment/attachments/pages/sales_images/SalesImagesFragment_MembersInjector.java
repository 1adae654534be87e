/*
 * Fills the view, presenter and dialog fields of a SalesImagesFragment from three providers.
 * injectMembers takes one instance from each provider, in the order view, presenter, dialog, and
 * writes it straight into the fragment's fields. So those fields must be reachable from this
 * package, and the fragment must not use them before injection. The static inject methods set one
 * field without using the providers.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images;

import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.core.SalesImagesPresenter;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.core.SalesImagesView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesImagesFragment_MembersInjector implements MembersInjector<SalesImagesFragment> {
  private final Provider<SalesImagesView> mViewProvider;

  private final Provider<SalesImagesPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SalesImagesFragment_MembersInjector(Provider<SalesImagesView> mViewProvider,
      Provider<SalesImagesPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  /**
   * Wraps the three providers in a new injector.
   */
  public static MembersInjector<SalesImagesFragment> create(
      Provider<SalesImagesView> mViewProvider, Provider<SalesImagesPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new SalesImagesFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SalesImagesFragment instance) {
    // get is called on every injection, so the providers' scoping decides whether fragments share
    // instances.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(SalesImagesFragment instance, SalesImagesView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SalesImagesFragment instance, SalesImagesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SalesImagesFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
