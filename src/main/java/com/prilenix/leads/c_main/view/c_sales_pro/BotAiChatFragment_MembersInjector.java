/*
 * Sets the view, presenter and dialog fields of a BotAiChatFragment from Dagger providers. create
 * and the constructor only keep the three providers, and nothing is fetched until injectMembers
 * runs. That call asks each provider for one object and writes it through the static inject
 * methods in a fixed order.
 */
package com.prilenix.leads.c_main.view.c_sales_pro;

import com.prilenix.leads.c_main.view.c_sales_pro.core.BotAiChatPresenter;
import com.prilenix.leads.c_main.view.c_sales_pro.core.BotAiChatView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class BotAiChatFragment_MembersInjector implements MembersInjector<BotAiChatFragment> {
  private final Provider<BotAiChatView> mViewProvider;

  private final Provider<BotAiChatPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public BotAiChatFragment_MembersInjector(Provider<BotAiChatView> mViewProvider,
      Provider<BotAiChatPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<BotAiChatFragment> create(Provider<BotAiChatView> mViewProvider,
      Provider<BotAiChatPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new BotAiChatFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(BotAiChatFragment instance) {
    // Each provider is asked again on every call.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * The static setters write the fragment field directly, so that field must stay visible to this
   * package. A null instance throws a NullPointerException.
   */
  public static void injectMView(BotAiChatFragment instance, BotAiChatView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(BotAiChatFragment instance, BotAiChatPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(BotAiChatFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
