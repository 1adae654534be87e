/*
 * Fills three fields of a MarketingFragment: its view, its presenter and its dialog. injectMembers
 * asks each provider for a value in the order view, presenter, dialog and writes it through the
 * static setters. Code that already holds a value can call those setters directly to assign one
 * field.
 */
package com.prilenix.leads.c_main.view.e_marketing;

import com.prilenix.leads.c_main.view.e_marketing.core.MarketingFragmentPresenter;
import com.prilenix.leads.c_main.view.e_marketing.core.MarketingFragmentView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class MarketingFragment_MembersInjector implements MembersInjector<MarketingFragment> {
  private final Provider<MarketingFragmentView> mViewProvider;

  private final Provider<MarketingFragmentPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public MarketingFragment_MembersInjector(Provider<MarketingFragmentView> mViewProvider,
      Provider<MarketingFragmentPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<MarketingFragment> create(
      Provider<MarketingFragmentView> mViewProvider,
      Provider<MarketingFragmentPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new MarketingFragment_MembersInjector(
        mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(MarketingFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(MarketingFragment instance, MarketingFragmentView mView) {
    // The field is written directly with no null check, so a provider that returns null leaves the
    // field null.
    instance.mView = mView;
  }

  public static void injectMPresenter(MarketingFragment instance,
      MarketingFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(MarketingFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
