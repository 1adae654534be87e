/*
 * Sets the three injected fields of a MainActivity from the providers given at construction.
 * injectMembers calls each provider's get() once per call and assigns the results in the order
 * view, presenter, dialog. The static inject methods do a single assignment each, so they can also
 * be called directly with a ready value, bypassing the providers. The fields are written straight
 * from this class, so MainActivity has to keep them non-private and in this package.
 */
package com.prilenix.leads.c_main;

import com.prilenix.leads.c_main.core.MainPresenter;
import com.prilenix.leads.c_main.core.MainView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainView> mViewProvider;

  private final Provider<MainPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public MainActivity_MembersInjector(Provider<MainView> mViewProvider,
      Provider<MainPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  // Factory for Dagger: it only wraps the providers, and nothing is fetched from them until
  // injectMembers runs.
  public static MembersInjector<MainActivity> create(Provider<MainView> mViewProvider,
      Provider<MainPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new MainActivity_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get() is called on every injection, so whether two activities share one MainView, presenter
    // or dialog depends on each provider's binding scope, not on this class.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(MainActivity instance, MainView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(MainActivity instance, MainPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(MainActivity instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
