/*
 * Fills the three injected fields of a SalesCalendarFragment (view, presenter and dialog) from
 * providers given at construction. injectMembers takes one object from each provider in that order
 * and writes it through the static inject methods. Those methods can also be called on their own,
 * as the calendar component does, without building this injector.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.core.SalesCalendarPresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.core.SalesCalendarView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesCalendarFragment_MembersInjector implements MembersInjector<SalesCalendarFragment> {
  private final Provider<SalesCalendarView> mViewProvider;

  private final Provider<SalesCalendarPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  /**
   * Providers are only stored here; nothing is created until injectMembers runs.
   */
  public SalesCalendarFragment_MembersInjector(Provider<SalesCalendarView> mViewProvider,
      Provider<SalesCalendarPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SalesCalendarFragment> create(
      Provider<SalesCalendarView> mViewProvider, Provider<SalesCalendarPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new SalesCalendarFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SalesCalendarFragment instance) {
    // Each call asks its provider again, so whether the fragment shares these objects with others
    // depends on whether the provider caches.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * The static setters write straight to the fragment's fields, so those fields must be visible to
   * this package; no null check is made.
   */
  public static void injectMView(SalesCalendarFragment instance, SalesCalendarView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SalesCalendarFragment instance,
      SalesCalendarPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SalesCalendarFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
