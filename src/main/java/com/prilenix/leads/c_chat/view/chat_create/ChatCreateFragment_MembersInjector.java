/*
 * Sets a ChatCreateFragment's view, presenter and dialog fields by direct assignment, so those
 * fields must be reachable from this package. An injector instance pulls one value from each
 * Provider on every injectMembers call. The static inject methods let a component pass values it
 * has already resolved without building an injector.
 */
package com.prilenix.leads.c_chat.view.chat_create;

import com.prilenix.leads.c_chat.view.chat_create.core.ChatCreatePresenter;
import com.prilenix.leads.c_chat.view.chat_create.core.ChatCreateView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ChatCreateFragment_MembersInjector implements MembersInjector<ChatCreateFragment> {
  /**
   * Whether repeated injectMembers calls get the same objects depends only on the providers passed
   * in; this class caches nothing.
   */
  private final Provider<ChatCreateView> mViewProvider;

  private final Provider<ChatCreatePresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ChatCreateFragment_MembersInjector(Provider<ChatCreateView> mViewProvider,
      Provider<ChatCreatePresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ChatCreateFragment> create(Provider<ChatCreateView> mViewProvider,
      Provider<ChatCreatePresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new ChatCreateFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  /**
   * Assigns view, then presenter, then dialog, and stores whatever each provider returns with no
   * null check.
   */
  @Override
  public void injectMembers(ChatCreateFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(ChatCreateFragment instance, ChatCreateView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(ChatCreateFragment instance, ChatCreatePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(ChatCreateFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
