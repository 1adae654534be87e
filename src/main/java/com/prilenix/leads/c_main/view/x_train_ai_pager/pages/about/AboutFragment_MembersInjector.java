/*
 * Fills the view, presenter and dialog fields of an AboutFragment from three providers.
 * injectMembers asks each provider once per call, in the order view, presenter, dialog, and passes
 * each result to a static setter. DaggerAboutComponent calls those static setters directly and
 * does not go through the instance path.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about;

import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.core.AboutPresenter;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.core.AboutView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<AboutView> mViewProvider;

  private final Provider<AboutPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public AboutFragment_MembersInjector(Provider<AboutView> mViewProvider,
      Provider<AboutPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<AboutFragment> create(Provider<AboutView> mViewProvider,
      Provider<AboutPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new AboutFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(AboutFragment instance, AboutView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(AboutFragment instance, AboutPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(AboutFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
