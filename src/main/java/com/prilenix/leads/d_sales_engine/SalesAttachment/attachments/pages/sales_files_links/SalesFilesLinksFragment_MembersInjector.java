/*
 * Fills the three injected fields of a SalesFilesLinksFragment (its view, presenter and dialog)
 * from three Providers kept since construction. injectMembers pulls one value from each provider,
 * in the order view, presenter, dialog, and passes it to the matching static setter. Because the
 * setters are static, a component can also assign the fields directly without holding an injector
 * instance.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links;

import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.core.SalesFilesLinksPresenter;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.core.SalesFilesLinksView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesFilesLinksFragment_MembersInjector implements MembersInjector<SalesFilesLinksFragment> {
  private final Provider<SalesFilesLinksView> mViewProvider;

  private final Provider<SalesFilesLinksPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SalesFilesLinksFragment_MembersInjector(
      Provider<SalesFilesLinksView> mViewProvider,
      Provider<SalesFilesLinksPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SalesFilesLinksFragment> create(
      Provider<SalesFilesLinksView> mViewProvider,
      Provider<SalesFilesLinksPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new SalesFilesLinksFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SalesFilesLinksFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(SalesFilesLinksFragment instance, SalesFilesLinksView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SalesFilesLinksFragment instance,
      SalesFilesLinksPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SalesFilesLinksFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
