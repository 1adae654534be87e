/*
 * Sets a ChatHistorySortFragment's view, presenter and dialog fields from three providers. The
 * instance method pulls one object from each provider per call, in view, presenter, dialog order.
 * The static inject methods let a component assign the fields directly with values it already
 * holds, which is how DaggerChatHistorySortComponent uses this class.
 */
package com.prilenix.leads.c_chat.view.chat_sort;

import com.prilenix.leads.c_chat.view.chat_sort.core.ChatHistorySortPresenter;
import com.prilenix.leads.c_chat.view.chat_sort.core.ChatHistorySortView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ChatHistorySortFragment_MembersInjector implements MembersInjector<ChatHistorySortFragment> {
  private final Provider<ChatHistorySortView> mViewProvider;

  private final Provider<ChatHistorySortPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ChatHistorySortFragment_MembersInjector(Provider<ChatHistorySortView> mViewProvider,
      Provider<ChatHistorySortPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ChatHistorySortFragment> create(
      Provider<ChatHistorySortView> mViewProvider,
      Provider<ChatHistorySortPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new ChatHistorySortFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(ChatHistorySortFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field must be visible from this package.
   */
  public static void injectMView(ChatHistorySortFragment instance, ChatHistorySortView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(ChatHistorySortFragment instance,
      ChatHistorySortPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(ChatHistorySortFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
