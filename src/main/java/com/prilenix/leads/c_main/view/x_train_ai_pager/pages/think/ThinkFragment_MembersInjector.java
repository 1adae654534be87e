/*
 * Fills a ThinkFragment's three injected fields (view, presenter and dialog) from providers given
 * at construction. injectMembers takes one instance from each provider and hands it to a static
 * setter. The setters can also be called on their own without an injector object, as
 * DaggerThinkComponent does.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think;

import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.core.ThinkPresenter;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.core.ThinkView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ThinkFragment_MembersInjector implements MembersInjector<ThinkFragment> {
  private final Provider<ThinkView> mViewProvider;

  private final Provider<ThinkPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ThinkFragment_MembersInjector(Provider<ThinkView> mViewProvider,
      Provider<ThinkPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ThinkFragment> create(Provider<ThinkView> mViewProvider,
      Provider<ThinkPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new ThinkFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(ThinkFragment instance) {
    // Each get() may build a new object or return a cached one, depending on how the provider was
    // wrapped. The order view, presenter, dialog only matters when the providers share state, as
    // the component's cached providers do.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(ThinkFragment instance, ThinkView mView) {
    // Assigns the field directly, so ThinkFragment.mView, mPresenter and mDialog must not be
    // private for these setters to compile.
    instance.mView = mView;
  }

  public static void injectMPresenter(ThinkFragment instance, ThinkPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(ThinkFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
