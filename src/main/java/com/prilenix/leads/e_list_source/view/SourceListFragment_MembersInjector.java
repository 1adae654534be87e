/*
 * Assigns a view, a presenter and a dialog into the matching fields of a SourceListFragment. The
 * instance method takes one value from each held Provider in the order view, presenter, dialog and
 * passes it to the matching static setter. The static setters can also be called directly with
 * values already in hand, which is how DaggerSourceListComponent uses them.
 */
package com.prilenix.leads.e_list_source.view;

import com.prilenix.leads.e_list_source.view.core.SourceListPresenter;
import com.prilenix.leads.e_list_source.view.core.SourceListView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SourceListFragment_MembersInjector implements MembersInjector<SourceListFragment> {
  private final Provider<SourceListView> mViewProvider;

  private final Provider<SourceListPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SourceListFragment_MembersInjector(Provider<SourceListView> mViewProvider,
      Provider<SourceListPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SourceListFragment> create(Provider<SourceListView> mViewProvider,
      Provider<SourceListPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new SourceListFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SourceListFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  // Writes the field directly, so the fragment field must be visible from this package, and no
  // null check is made here.
  public static void injectMView(SourceListFragment instance, SourceListView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SourceListFragment instance, SourceListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SourceListFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
