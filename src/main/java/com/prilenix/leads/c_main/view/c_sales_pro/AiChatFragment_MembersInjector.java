/*
 * Fills the view, presenter and dialog fields of an AiChatFragment from three Dagger providers.
 * The constructor or create only stores the providers. Each injectMembers call then takes one
 * object from every provider and passes it to the matching static setter, in the order view,
 * presenter, dialog.
 */
package com.prilenix.leads.c_main.view.c_sales_pro;

import com.prilenix.leads.c_main.view.c_sales_pro.core.AiChatPresenter;
import com.prilenix.leads.c_main.view.c_sales_pro.core.AiChatView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class AiChatFragment_MembersInjector implements MembersInjector<AiChatFragment> {
  private final Provider<AiChatView> mViewProvider;

  private final Provider<AiChatPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public AiChatFragment_MembersInjector(Provider<AiChatView> mViewProvider,
      Provider<AiChatPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<AiChatFragment> create(Provider<AiChatView> mViewProvider,
      Provider<AiChatPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new AiChatFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(AiChatFragment instance) {
    // get() runs on every injection, so whether fragments share one view or presenter depends on
    // how each provider is bound. A null provider fails here with a NullPointerException.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(AiChatFragment instance, AiChatView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(AiChatFragment instance, AiChatPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(AiChatFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
