/*
 * Sets the fragment's view, presenter and dialog fields from three providers. Each call to
 * injectMembers fetches one value from each stored provider, in the order view, presenter, dialog.
 * The static inject methods each write one field, so a component can call them directly with
 * objects it already holds, as the sales files component does. That path bypasses this class's own
 * providers.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all;

import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.core.SalesFilesLinksAllPresenter;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.core.SalesFilesLinksAllView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesFilesLinksAllFragment_MembersInjector implements MembersInjector<SalesFilesLinksAllFragment> {
  private final Provider<SalesFilesLinksAllView> mViewProvider;

  private final Provider<SalesFilesLinksAllPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SalesFilesLinksAllFragment_MembersInjector(Provider<SalesFilesLinksAllView> mViewProvider,
      Provider<SalesFilesLinksAllPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SalesFilesLinksAllFragment> create(
      Provider<SalesFilesLinksAllView> mViewProvider,
      Provider<SalesFilesLinksAllPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new SalesFilesLinksAllFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SalesFilesLinksAllFragment instance) {
    // This class caches nothing; whether get() builds a new object or returns a cached one depends
    // on the provider passed to create.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(SalesFilesLinksAllFragment instance, SalesFilesLinksAllView mView) {
    // The field is written directly from another class in the same package, so the fragment's
    // field cannot be private.
    instance.mView = mView;
  }

  public static void injectMPresenter(SalesFilesLinksAllFragment instance,
      SalesFilesLinksAllPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SalesFilesLinksAllFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
