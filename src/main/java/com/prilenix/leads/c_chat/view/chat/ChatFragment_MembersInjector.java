/*
 * Fills the chat fragment's presenter, view and dialog fields from three providers. injectMembers
 * resolves each provider and assigns the fields in that order. The static inject methods let a
 * component set one field from a value it already holds. The fields are written directly, so they
 * have to stay visible to this package.
 */
package com.prilenix.leads.c_chat.view.chat;

import com.prilenix.leads.c_chat.view.chat.core.ChatPresenter;
import com.prilenix.leads.c_chat.view.chat.core.ChatView;
import dagger.MembersInjector;
import javax.inject.Provider;
import kom.raw.rxdialog.view.RxDialog;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<ChatPresenter> mPresenterProvider;

  private final Provider<ChatView> mViewProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ChatFragment_MembersInjector(Provider<ChatPresenter> mPresenterProvider, Provider<ChatView> mViewProvider, Provider<RxDialog> mDialogProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mViewProvider = mViewProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ChatFragment> create(Provider<ChatPresenter> mPresenterProvider, Provider<ChatView> mViewProvider, Provider<RxDialog> mDialogProvider) {
    return new ChatFragment_MembersInjector(mPresenterProvider, mViewProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // Each injectMembers call invokes get() on every provider, so a provider without caching hands
    // out new objects per injection.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMView(instance, mViewProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * A plain field write with no null check: the value is stored as given.
   */
  public static void injectMPresenter(ChatFragment instance, ChatPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMView(ChatFragment instance, ChatView mView) {
    instance.mView = mView;
  }

  public static void injectMDialog(ChatFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
