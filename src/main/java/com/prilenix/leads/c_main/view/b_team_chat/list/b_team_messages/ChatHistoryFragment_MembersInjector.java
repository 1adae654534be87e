/*
 * Fills the three @Inject fields of ChatHistoryFragment from providers. injectMembers takes one
 * instance from each provider and assigns the view, the presenter, then the dialog directly. The
 * static per-field setters allow one field to be set alone. The direct assignments need those
 * fields to stay non-private and in this package.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages;

import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.core.ChatHistoryPresenter;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.core.ChatHistoryView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ChatHistoryFragment_MembersInjector implements MembersInjector<ChatHistoryFragment> {
  private final Provider<ChatHistoryView> mViewProvider;

  private final Provider<ChatHistoryPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ChatHistoryFragment_MembersInjector(
      Provider<ChatHistoryView> mViewProvider,
      Provider<ChatHistoryPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ChatHistoryFragment> create(
      Provider<ChatHistoryView> mViewProvider,
      Provider<ChatHistoryPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new ChatHistoryFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(ChatHistoryFragment instance) {
    // Each get() call is made once per injection. Whether it returns a shared or a new instance
    // depends on the provider passed to create.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(ChatHistoryFragment instance, ChatHistoryView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(ChatHistoryFragment instance, ChatHistoryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(ChatHistoryFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
