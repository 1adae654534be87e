/*
 * Sets the view, presenter and dialog fields of a HomeFragment from Dagger providers.
 * injectMembers takes one value from each provider, in the order view, presenter, dialog, and
 * passes it to a static setter. DaggerHomeFragmentComponent calls those static setters directly
 * and does not use an instance of this class.
 */
package com.prilenix.leads.c_main.view.a_home;

import com.prilenix.leads.c_main.view.a_home.core.HomeFragmentPresenter;
import com.prilenix.leads.c_main.view.a_home.core.HomeFragmentView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  // The injector keeps the providers, not the values, so each injectMembers call asks them again;
  // whether the answers are fresh objects or cached ones is up to the providers that were passed
  // in.
  private final Provider<HomeFragmentView> mViewProvider;

  private final Provider<HomeFragmentPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public HomeFragment_MembersInjector(Provider<HomeFragmentView> mViewProvider,
      Provider<HomeFragmentPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomeFragmentView> mViewProvider,
      Provider<HomeFragmentPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new HomeFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The providers' get() calls run in this order. If the providers share cached objects, the
    // view is built here before the presenter asks for it.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  // Writes straight into the fragment's field, so that field must be reachable from this package.
  // The value is not checked for null here.
  public static void injectMView(HomeFragment instance, HomeFragmentView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(HomeFragment instance, HomeFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(HomeFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
