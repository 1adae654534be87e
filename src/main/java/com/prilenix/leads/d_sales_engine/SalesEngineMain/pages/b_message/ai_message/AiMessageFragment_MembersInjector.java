/*
 * Supplies an AiMessageFragment with its view, presenter and dialog by reading three stored
 * providers and assigning each result straight to the fragment's field. The factory method and the
 * constructor only keep the providers. The work happens in injectMembers, which delegates to one
 * static setter per field, so each field must be reachable from this package.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.core.AiMessagePresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.core.AiMessageView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class AiMessageFragment_MembersInjector implements MembersInjector<AiMessageFragment> {
  private final Provider<AiMessageView> mViewProvider;

  private final Provider<AiMessagePresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public AiMessageFragment_MembersInjector(Provider<AiMessageView> mViewProvider,
      Provider<AiMessagePresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<AiMessageFragment> create(Provider<AiMessageView> mViewProvider,
      Provider<AiMessagePresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new AiMessageFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  /**
   * Calls get() once per provider on every injection, in the order view, presenter, dialog. A
   * second call on the same fragment replaces the earlier values with whatever the providers
   * return this time.
   */
  @Override
  public void injectMembers(AiMessageFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(AiMessageFragment instance, AiMessageView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(AiMessageFragment instance,
      AiMessagePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(AiMessageFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
