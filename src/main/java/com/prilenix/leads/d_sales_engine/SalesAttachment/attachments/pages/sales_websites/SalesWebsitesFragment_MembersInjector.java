/*
 * Fills a SalesWebsitesFragment's view, presenter and dialog fields from three providers.
 * injectMembers asks each provider once per call, in that order, and writes the results straight
 * into the fragment's fields. The static inject methods set a single field from an instance the
 * caller already holds; DaggerSalesWebsitesComponent uses them with its own cached providers
 * instead of going through injectMembers.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites;

import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.core.SalesWebsitesPresenter;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.core.SalesWebsitesView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesWebsitesFragment_MembersInjector implements MembersInjector<SalesWebsitesFragment> {
  private final Provider<SalesWebsitesView> mViewProvider;

  private final Provider<SalesWebsitesPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SalesWebsitesFragment_MembersInjector(Provider<SalesWebsitesView> mViewProvider,
      Provider<SalesWebsitesPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SalesWebsitesFragment> create(
      Provider<SalesWebsitesView> mViewProvider, Provider<SalesWebsitesPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new SalesWebsitesFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SalesWebsitesFragment instance) {
    // Whether get() builds a new object or returns a cached one depends on how each provider was
    // made; this class does the same in both cases.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(SalesWebsitesFragment instance, SalesWebsitesView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SalesWebsitesFragment instance,
      SalesWebsitesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SalesWebsitesFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
