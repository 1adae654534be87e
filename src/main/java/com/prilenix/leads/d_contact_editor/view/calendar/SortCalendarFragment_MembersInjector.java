/*
 * Fills a SortCalendarFragment's view, presenter and dialog fields, following Dagger's
 * MembersInjector contract. injectMembers takes one value from each provider and passes it to the
 * matching static setter. The static setters can also be called with ready-made values, which is
 * how DaggerSortCalendarComponent uses them.
 */
package com.prilenix.leads.d_contact_editor.view.calendar;

import com.prilenix.leads.d_contact_editor.view.calendar.core.SortCalendarPresenter;
import com.prilenix.leads.d_contact_editor.view.calendar.core.SortCalendarView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SortCalendarFragment_MembersInjector implements MembersInjector<SortCalendarFragment> {
  private final Provider<SortCalendarView> mViewProvider;

  private final Provider<SortCalendarPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SortCalendarFragment_MembersInjector(Provider<SortCalendarView> mViewProvider,
      Provider<SortCalendarPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SortCalendarFragment> create(Provider<SortCalendarView> mViewProvider,
      Provider<SortCalendarPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new SortCalendarFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SortCalendarFragment instance) {
    // Each provider's get() runs here, so whether the fragment shares instances with others
    // depends on the providers passed in: a cached provider returns the same object on every call.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(SortCalendarFragment instance, SortCalendarView mView) {
    // The field is assigned directly, so SortCalendarFragment must keep mView, mPresenter and
    // mDialog visible to this package and non-private.
    instance.mView = mView;
  }

  public static void injectMPresenter(SortCalendarFragment instance, SortCalendarPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SortCalendarFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
