/*
 * Assigns a NewMessageFragment's view, presenter and dialog fields from three providers.
 * injectMembers takes one value from each provider and passes it to the matching static setter.
 * DaggerNewMessageComponent calls those static setters directly with its own memoized providers
 * and never builds this class.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.core.NewMessagePresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.core.NewMessageView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class NewMessageFragment_MembersInjector implements MembersInjector<NewMessageFragment> {
  private final Provider<NewMessageView> mViewProvider;

  private final Provider<NewMessagePresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public NewMessageFragment_MembersInjector(Provider<NewMessageView> mViewProvider,
      Provider<NewMessagePresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<NewMessageFragment> create(
      Provider<NewMessageView> mViewProvider, Provider<NewMessagePresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new NewMessageFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(NewMessageFragment instance) {
    // Providers are queried only when a fragment is injected, in the order view, presenter,
    // dialog.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(NewMessageFragment instance, NewMessageView mView) {
    // This is plain field assignment, so the fragment's mView, mPresenter and mDialog must be
    // visible to this package.
    instance.mView = mView;
  }

  public static void injectMPresenter(NewMessageFragment instance, NewMessagePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(NewMessageFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
