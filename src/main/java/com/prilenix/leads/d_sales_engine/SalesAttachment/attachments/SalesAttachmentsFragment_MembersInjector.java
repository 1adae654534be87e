/*
 * Fills a SalesAttachmentsFragment's view, presenter and dialog fields from three providers.
 * injectMembers asks each provider once, in the order view, presenter, dialog, and hands each
 * value to a static setter. The static setters can also be called without an injector instance,
 * which is how DaggerSalesAttachmentsComponent sets the same three fields.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments;

import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.core.SalesAttachmentsPresenter;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.core.SalesAttachmentsView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesAttachmentsFragment_MembersInjector implements MembersInjector<SalesAttachmentsFragment> {
  private final Provider<SalesAttachmentsView> mViewProvider;

  private final Provider<SalesAttachmentsPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SalesAttachmentsFragment_MembersInjector(Provider<SalesAttachmentsView> mViewProvider,
      Provider<SalesAttachmentsPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SalesAttachmentsFragment> create(
      Provider<SalesAttachmentsView> mViewProvider,
      Provider<SalesAttachmentsPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new SalesAttachmentsFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SalesAttachmentsFragment instance) {
    // Each call takes a fresh get() from every provider, so whether the fragment shares objects
    // with other clients depends on how each provider was built, not on this class.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's mView, mPresenter and mDialog fields must stay
   * visible to this package and cannot be private.
   */
  public static void injectMView(SalesAttachmentsFragment instance, SalesAttachmentsView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SalesAttachmentsFragment instance,
      SalesAttachmentsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SalesAttachmentsFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
