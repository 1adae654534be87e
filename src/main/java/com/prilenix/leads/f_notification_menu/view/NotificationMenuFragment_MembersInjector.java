/*
 * Fills the NotificationMenuFragment's view, presenter and dialog fields from three providers.
 * injectMembers resolves each provider when it runs, in the order view, presenter, dialog, and
 * assigns the result straight into the field. The fields must therefore be reachable from this
 * package. Each static injectM method sets one field and can be used alone.
 */
package com.prilenix.leads.f_notification_menu.view;

import com.prilenix.leads.f_notification_menu.view.core.NotificationMenuPresenter;
import com.prilenix.leads.f_notification_menu.view.core.NotificationMenuView;
import dagger.MembersInjector;
import javax.inject.Provider;
import kom.raw.rxdialog.view.RxDialog;

public final class NotificationMenuFragment_MembersInjector implements MembersInjector<NotificationMenuFragment> {
  private final Provider<NotificationMenuView> mViewProvider;

  private final Provider<NotificationMenuPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public NotificationMenuFragment_MembersInjector(Provider<NotificationMenuView> mViewProvider, Provider<NotificationMenuPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<NotificationMenuFragment> create(Provider<NotificationMenuView> mViewProvider, Provider<NotificationMenuPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new NotificationMenuFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(NotificationMenuFragment instance) {
    // A provider that throws leaves later fields unset. If the presenter provider fails, mView is
    // already assigned but mDialog never is.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(NotificationMenuFragment instance, NotificationMenuView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(NotificationMenuFragment instance, NotificationMenuPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Assigns whatever it is given, null included; no check is made here.
   */
  public static void injectMDialog(NotificationMenuFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
