/*
 * Fills SalesLibraryFragment's dialog, presenter and view fields from three providers.
 * injectMembers takes one value from each provider in the order dialog, presenter, view, and hands
 * it to a static setter. DaggerSalesLibraryComponent calls the same setters directly with values
 * from its own providers.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core.SalesLibraryPresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core.SalesLibraryView;
import dagger.MembersInjector;
import javax.inject.Provider;
import kom.raw.rxdialog.view.RxDialog;

public final class SalesLibraryFragment_MembersInjector implements MembersInjector<SalesLibraryFragment> {
  private final Provider<RxDialog> mDialogProvider;

  private final Provider<SalesLibraryPresenter> mPresenterProvider;

  private final Provider<SalesLibraryView> mViewProvider;

  /**
   * Providers are stored, not resolved, so nothing is created until injectMembers runs.
   */
  public SalesLibraryFragment_MembersInjector(Provider<RxDialog> mDialogProvider, Provider<SalesLibraryPresenter> mPresenterProvider, Provider<SalesLibraryView> mViewProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mViewProvider = mViewProvider;
  }

  public static MembersInjector<SalesLibraryFragment> create(Provider<RxDialog> mDialogProvider, Provider<SalesLibraryPresenter> mPresenterProvider, Provider<SalesLibraryView> mViewProvider) {
    return new SalesLibraryFragment_MembersInjector(mDialogProvider, mPresenterProvider, mViewProvider);
  }

  @Override
  public void injectMembers(SalesLibraryFragment instance) {
    // Each injection calls get() again, so whether fragments share a dialog, presenter or view
    // depends only on the providers passed to create.
    injectMDialog(instance, mDialogProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMView(instance, mViewProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's field must stay non-private and visible from
   * this package.
   */
  public static void injectMDialog(SalesLibraryFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }

  public static void injectMPresenter(SalesLibraryFragment instance, SalesLibraryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMView(SalesLibraryFragment instance, SalesLibraryView mView) {
    instance.mView = mView;
  }
}
