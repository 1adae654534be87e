/*
 * Sets a fragment's view, presenter and dialog fields from three providers, following Dagger's
 * MembersInjector interface. injectMembers takes one value from each provider, in the order view,
 * presenter, dialog, and passes each to a static setter. The static setters can also be called on
 * their own, and DaggerChatHistoryComponent does exactly that without creating this object.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages;

import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.core.ChatHistoryPresenter;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.core.ChatHistoryView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ChatHistoryFragment_MembersInjector implements MembersInjector<ChatHistoryFragment> {
  private final Provider<ChatHistoryView> mViewProvider;

  private final Provider<ChatHistoryPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ChatHistoryFragment_MembersInjector(Provider<ChatHistoryView> mViewProvider,
      Provider<ChatHistoryPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ChatHistoryFragment> create(
      Provider<ChatHistoryView> mViewProvider, Provider<ChatHistoryPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new ChatHistoryFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  /**
   * Each provider is asked once per call. Calling this again on the same fragment overwrites all
   * three fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(ChatHistoryFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's field must be visible from this package. A null
   * argument is stored as given.
   */
  public static void injectMView(ChatHistoryFragment instance, ChatHistoryView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(ChatHistoryFragment instance,
      ChatHistoryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(ChatHistoryFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
