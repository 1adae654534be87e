/*
 * Sets the view, presenter and dialog fields of an EmptyTeamContentFragment from three providers.
 * injectMembers pulls one value from each provider per call and hands it to a matching static
 * setter. DaggerEmptyTeamContentComponent calls those static setters directly with values from its
 * own cached providers, without going through an instance of this class.
 */
package com.prilenix.leads.pattern;

import com.prilenix.leads.pattern.core.EmptyTeamContentPresenter;
import com.prilenix.leads.pattern.core.EmptyTeamContentView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class EmptyTeamContentFragment_MembersInjector implements MembersInjector<EmptyTeamContentFragment> {
  private final Provider<EmptyTeamContentView> mViewProvider;

  private final Provider<EmptyTeamContentPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public EmptyTeamContentFragment_MembersInjector(Provider<EmptyTeamContentView> mViewProvider,
      Provider<EmptyTeamContentPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<EmptyTeamContentFragment> create(
      Provider<EmptyTeamContentView> mViewProvider,
      Provider<EmptyTeamContentPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new EmptyTeamContentFragment_MembersInjector(
        mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(EmptyTeamContentFragment instance) {
    // Each get() runs at injection time rather than at construction, so every injectMembers call
    // asks the providers again; the order is view, presenter, dialog.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(
      EmptyTeamContentFragment instance, EmptyTeamContentView mView) {
    // The field is written directly, so mView must be visible to this package; there is no null
    // check, so a null argument is stored as is.
    instance.mView = mView;
  }

  public static void injectMPresenter(
      EmptyTeamContentFragment instance, EmptyTeamContentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(
      EmptyTeamContentFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
