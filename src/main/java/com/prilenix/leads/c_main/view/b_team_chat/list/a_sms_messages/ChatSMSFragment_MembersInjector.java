/*
 * Assigns the fragment's three injected fields from Dagger providers. injectMembers asks each
 * provider for an instance in turn (view, then presenter, then dialog) and writes it through the
 * matching static setter. Each static setter can also be called on its own to set one field.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages;

import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.core.ChatSMSPresenter;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.core.ChatSMSView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ChatSMSFragment_MembersInjector implements MembersInjector<ChatSMSFragment> {
  private final Provider<ChatSMSView> mViewProvider;

  private final Provider<ChatSMSPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ChatSMSFragment_MembersInjector(
      Provider<ChatSMSView> mViewProvider,
      Provider<ChatSMSPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ChatSMSFragment> create(
      Provider<ChatSMSView> mViewProvider,
      Provider<ChatSMSPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new ChatSMSFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(ChatSMSFragment instance) {
    // Each provider is queried once per injection, so whether instances are shared depends on how
    // the provider is scoped.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(ChatSMSFragment instance, ChatSMSView mView) {
    // This direct field write works because the fragment's fields are package-private and this
    // class sits in the same package.
    instance.mView = mView;
  }

  public static void injectMPresenter(ChatSMSFragment instance, ChatSMSPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(ChatSMSFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
