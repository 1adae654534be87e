/*
 * Fills the view, presenter and dialog fields of a LanguageChooseFragment from three providers.
 * injectMembers pulls one value from each provider in a fixed order (view, presenter, dialog) and
 * writes it through the static inject methods. The component calls those static methods directly
 * too. The fields are assigned directly, so they must stay accessible from this package.
 */
package com.prilenix.leads.e_language_choose.view;

import com.prilenix.leads.e_language_choose.view.core.LanguageChoosePresenter;
import com.prilenix.leads.e_language_choose.view.core.LanguageChooseView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class LanguageChooseFragment_MembersInjector implements MembersInjector<LanguageChooseFragment> {
  private final Provider<LanguageChooseView> mViewProvider;

  private final Provider<LanguageChoosePresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public LanguageChooseFragment_MembersInjector(Provider<LanguageChooseView> mViewProvider,
      Provider<LanguageChoosePresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<LanguageChooseFragment> create(
      Provider<LanguageChooseView> mViewProvider,
      Provider<LanguageChoosePresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new LanguageChooseFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(LanguageChooseFragment instance) {
    // Each provider's get() runs once per injection. A scoped provider hands repeated injections
    // the same instance; an unscoped one builds a new one each time.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(LanguageChooseFragment instance, LanguageChooseView mView) {
    // A plain field write with no null check: whatever the provider returned is stored as is.
    instance.mView = mView;
  }

  public static void injectMPresenter(LanguageChooseFragment instance,
      LanguageChoosePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(LanguageChooseFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
