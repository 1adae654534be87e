/*
 * Fills a HelpMeReplyFragment's view, presenter and dialog fields from Dagger providers. The
 * providers are captured once at construction. injectMembers then fetches one object from each and
 * stores it through the static setters, which other injection code can also call to set a single
 * field.
 */
package com.prilenix.leads.c_main.view.c_sales_pro;

import com.prilenix.leads.c_main.view.c_sales_pro.core.HelpMeReplyPresenter;
import com.prilenix.leads.c_main.view.c_sales_pro.core.HelpMeReplyView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class HelpMeReplyFragment_MembersInjector implements MembersInjector<HelpMeReplyFragment> {
  private final Provider<HelpMeReplyView> mViewProvider;

  private final Provider<HelpMeReplyPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  /**
   * No null checks happen here, so a null provider only surfaces when injectMembers calls get() on
   * it.
   */
  public HelpMeReplyFragment_MembersInjector(Provider<HelpMeReplyView> mViewProvider,
      Provider<HelpMeReplyPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<HelpMeReplyFragment> create(Provider<HelpMeReplyView> mViewProvider,
      Provider<HelpMeReplyPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new HelpMeReplyFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(HelpMeReplyFragment instance) {
    // If a provider throws, injection stops part way and later fields stay unset. The view is
    // assigned before the presenter and the dialog.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(HelpMeReplyFragment instance, HelpMeReplyView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(HelpMeReplyFragment instance, HelpMeReplyPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(HelpMeReplyFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
