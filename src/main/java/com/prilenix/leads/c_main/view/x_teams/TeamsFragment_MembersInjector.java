/*
 * Fills a TeamsFragment's mView, mPresenter and mDialog fields from three providers given at
 * construction. injectMembers pulls one value from each provider, in the order view, presenter,
 * dialog, and hands each to a static setter. DaggerTeamsComponent calls those static setters
 * directly with its own providers, so the instance fields here matter only when the injector is
 * built through create. The setters write the fields directly, so those fields must be accessible
 * from this package.
 */
package com.prilenix.leads.c_main.view.x_teams;

import com.prilenix.leads.c_main.view.x_teams.core.TeamsPresenter;
import com.prilenix.leads.c_main.view.x_teams.core.TeamsView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("all")
public final class TeamsFragment_MembersInjector implements MembersInjector<TeamsFragment> {
  private final Provider<TeamsView> mViewProvider;

  private final Provider<TeamsPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public TeamsFragment_MembersInjector(Provider<TeamsView> mViewProvider,
      Provider<TeamsPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<TeamsFragment> create(Provider<TeamsView> mViewProvider,
      Provider<TeamsPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new TeamsFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(TeamsFragment instance) {
    // Each get() may build a new object or return a cached one, depending on the provider that was
    // passed in.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(TeamsFragment instance, TeamsView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(TeamsFragment instance, TeamsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(TeamsFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
