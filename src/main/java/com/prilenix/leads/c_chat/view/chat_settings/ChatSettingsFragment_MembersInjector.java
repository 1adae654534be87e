/*
 * Sets the three injected fields of ChatSettingsFragment (view, presenter and dialog) from
 * providers supplied at construction. injectMembers takes one value from each provider, in view,
 * presenter, dialog order, and hands it to the matching static setter. DaggerChatSettingsComponent
 * calls those static setters directly with values it already holds, without going through
 * injectMembers.
 */
package com.prilenix.leads.c_chat.view.chat_settings;

import com.prilenix.leads.c_chat.view.chat_settings.core.ChatSettingsPresenter;
import com.prilenix.leads.c_chat.view.chat_settings.core.ChatSettingsView;
import dagger.MembersInjector;
import javax.inject.Provider;
import kom.raw.rxdialog.view.RxDialog;

public final class ChatSettingsFragment_MembersInjector implements MembersInjector<ChatSettingsFragment> {
  private final Provider<ChatSettingsView> mViewProvider;

  private final Provider<ChatSettingsPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ChatSettingsFragment_MembersInjector(Provider<ChatSettingsView> mViewProvider, Provider<ChatSettingsPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ChatSettingsFragment> create(Provider<ChatSettingsView> mViewProvider, Provider<ChatSettingsPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new ChatSettingsFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(ChatSettingsFragment instance) {
    // Whether each get returns a new or a cached object depends on how the provider was built;
    // nothing is cached in this class.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(ChatSettingsFragment instance, ChatSettingsView mView) {
    // The field is written directly, which compiles only because mView is reachable from this
    // package.
    instance.mView = mView;
  }

  public static void injectMPresenter(ChatSettingsFragment instance, ChatSettingsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(ChatSettingsFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
