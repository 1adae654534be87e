/*
 * Fills SharedHelpMeReplyActivity's presenter, view and dialog fields from three Dagger providers,
 * in that order. create and the constructor only store the providers. Each injectMembers call asks
 * every provider for a value again, so whether instances are shared depends on how each provider
 * is bound. The static inject methods each set one field and can be called alone to fill a single
 * field.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply;

import com.prilenix.leads.a_share_activity.SharedHelpMeReply.core.SharedHelpMeReplyActivityPresenter;
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.core.SharedHelpMeReplyActivityView;
import dagger.MembersInjector;
import javax.inject.Provider;
import kom.raw.rxdialog.view.RxDialog;

public final class SharedHelpMeReplyActivity_MembersInjector implements MembersInjector<SharedHelpMeReplyActivity> {
  private final Provider<SharedHelpMeReplyActivityPresenter> mPresenterProvider;

  private final Provider<SharedHelpMeReplyActivityView> mViewProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SharedHelpMeReplyActivity_MembersInjector(Provider<SharedHelpMeReplyActivityPresenter> mPresenterProvider, Provider<SharedHelpMeReplyActivityView> mViewProvider, Provider<RxDialog> mDialogProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mViewProvider = mViewProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SharedHelpMeReplyActivity> create(Provider<SharedHelpMeReplyActivityPresenter> mPresenterProvider, Provider<SharedHelpMeReplyActivityView> mViewProvider, Provider<RxDialog> mDialogProvider) {
    return new SharedHelpMeReplyActivity_MembersInjector(mPresenterProvider, mViewProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SharedHelpMeReplyActivity instance) {
    // The presenter is set first, then the view, then the dialog; a failing provider leaves the
    // fields after it unset.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMView(instance, mViewProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMPresenter(SharedHelpMeReplyActivity instance, SharedHelpMeReplyActivityPresenter mPresenter) {
    // The field is written directly, so on the activity it must be visible from this package and
    // cannot be private.
    instance.mPresenter = mPresenter;
  }

  public static void injectMView(SharedHelpMeReplyActivity instance, SharedHelpMeReplyActivityView mView) {
    instance.mView = mView;
  }

  public static void injectMDialog(SharedHelpMeReplyActivity instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
