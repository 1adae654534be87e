/*
 * Fills SharedHelpMeReplyFragment's dialog, view and presenter fields from three Dagger providers,
 * in that order. The constructor and create only keep the providers. Every injectMembers call
 * takes a fresh value from each provider, so how often an instance is reused is decided by that
 * provider's binding. Each static inject method writes a single field and can be used on its own.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment;

import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core.SharedHelpMeReplyPresenter;
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core.SharedHelpMeReplyView;
import dagger.MembersInjector;
import javax.inject.Provider;
import kom.raw.rxdialog.view.RxDialog;

public final class SharedHelpMeReplyFragment_MembersInjector implements MembersInjector<SharedHelpMeReplyFragment> {
  private final Provider<RxDialog> mDialogProvider;

  private final Provider<SharedHelpMeReplyView> mViewProvider;

  private final Provider<SharedHelpMeReplyPresenter> mPresenterProvider;

  public SharedHelpMeReplyFragment_MembersInjector(Provider<RxDialog> mDialogProvider, Provider<SharedHelpMeReplyView> mViewProvider, Provider<SharedHelpMeReplyPresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SharedHelpMeReplyFragment> create(Provider<RxDialog> mDialogProvider, Provider<SharedHelpMeReplyView> mViewProvider, Provider<SharedHelpMeReplyPresenter> mPresenterProvider) {
    return new SharedHelpMeReplyFragment_MembersInjector(mDialogProvider, mViewProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SharedHelpMeReplyFragment instance) {
    // Order here is dialog, view, presenter, the reverse of the activity's injector; if a provider
    // throws, the fields after it stay unset.
    injectMDialog(instance, mDialogProvider.get());
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMDialog(SharedHelpMeReplyFragment instance, RxDialog mDialog) {
    // A plain field assignment, so on the fragment the field needs package or wider visibility.
    instance.mDialog = mDialog;
  }

  public static void injectMView(SharedHelpMeReplyFragment instance, SharedHelpMeReplyView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SharedHelpMeReplyFragment instance, SharedHelpMeReplyPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
