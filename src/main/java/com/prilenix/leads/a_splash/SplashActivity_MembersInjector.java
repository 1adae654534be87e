/*
 * Fills the three injected fields of a SplashActivity from providers stored at construction.
 * injectMembers pulls one value from each provider in the order view, presenter, dialog, and hands
 * each to a static setter. Those setters can also be called on their own, as DaggerSplashComponent
 * does, to write a single field without going through this object's providers.
 */
package com.prilenix.leads.a_splash;

import com.prilenix.leads.a_splash.core.SplashPresenter;
import com.prilenix.leads.a_splash.core.SplashView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashView> mViewProvider;

  private final Provider<SplashPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SplashActivity_MembersInjector(
      Provider<SplashView> mViewProvider,
      Provider<SplashPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashView> mViewProvider,
      Provider<SplashPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new SplashActivity_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each provider is asked once per injectMembers call. Whether that returns a shared or a fresh
    // object depends on the provider passed in, not on this class.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(SplashActivity instance, SplashView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SplashActivity instance, SplashPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SplashActivity instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
