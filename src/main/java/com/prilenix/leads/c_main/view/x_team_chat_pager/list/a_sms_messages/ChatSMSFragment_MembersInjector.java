/*
 * Sets the view, presenter and dialog fields of a ChatSMSFragment from three providers.
 * injectMembers takes one value from each provider and passes it to the matching static setter,
 * which assigns the fragment's field directly. The static setters can also be called on their own
 * with values obtained elsewhere.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages;

import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.core.ChatSMSPresenter;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.core.ChatSMSView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ChatSMSFragment_MembersInjector implements MembersInjector<ChatSMSFragment> {
  private final Provider<ChatSMSView> mViewProvider;

  private final Provider<ChatSMSPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ChatSMSFragment_MembersInjector(Provider<ChatSMSView> mViewProvider,
      Provider<ChatSMSPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ChatSMSFragment> create(Provider<ChatSMSView> mViewProvider,
      Provider<ChatSMSPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new ChatSMSFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(ChatSMSFragment instance) {
    // Fields are filled in the order view, presenter, dialog. Each get() may create a new object
    // or return a shared one, depending on the provider passed in.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * This writes straight to the field, so that field must not be private for this class to
   * compile.
   */
  public static void injectMView(ChatSMSFragment instance, ChatSMSView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(ChatSMSFragment instance, ChatSMSPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(ChatSMSFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
