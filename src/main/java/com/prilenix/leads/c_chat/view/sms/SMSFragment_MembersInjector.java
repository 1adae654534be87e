/*
 * Fills an SMSFragment's three injected fields (view, presenter, dialog) from providers held by
 * this injector. injectMembers takes one instance from each provider in a fixed order and hands it
 * to a static setter. DaggerSMSComponent calls those same static setters directly, so both paths
 * make the same assignments.
 */
package com.prilenix.leads.c_chat.view.sms;

import com.prilenix.leads.c_chat.view.sms.core.SMSPresenter;
import com.prilenix.leads.c_chat.view.sms.core.SMSView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SMSFragment_MembersInjector implements MembersInjector<SMSFragment> {
  private final Provider<SMSView> mViewProvider;

  private final Provider<SMSPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SMSFragment_MembersInjector(Provider<SMSView> mViewProvider,
      Provider<SMSPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SMSFragment> create(Provider<SMSView> mViewProvider,
      Provider<SMSPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new SMSFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SMSFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * The setters write the fragment's fields directly, so those fields must stay visible from this
   * package; no null check is made here.
   */
  public static void injectMView(SMSFragment instance, SMSView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SMSFragment instance, SMSPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SMSFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
