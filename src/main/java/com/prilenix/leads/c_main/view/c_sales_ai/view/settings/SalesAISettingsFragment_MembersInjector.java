/*
 * Fills the three injected fields of a SalesAISettingsFragment from Dagger providers. The
 * constructor or create stores one provider per field. injectMembers asks each provider for a
 * value with get() and hands it to the matching static setter. The setters write straight to the
 * fragment's fields, so those fields must be reachable from this package. A setter can also be
 * called on its own to set just one field.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.settings;

import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core.SalesAISettingsPresenter;
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core.SalesAISettingsView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesAISettingsFragment_MembersInjector implements MembersInjector<SalesAISettingsFragment> {
  private final Provider<SalesAISettingsView> mViewProvider;

  private final Provider<SalesAISettingsPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SalesAISettingsFragment_MembersInjector(Provider<SalesAISettingsView> mViewProvider,
      Provider<SalesAISettingsPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SalesAISettingsFragment> create(
      Provider<SalesAISettingsView> mViewProvider,
      Provider<SalesAISettingsPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new SalesAISettingsFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SalesAISettingsFragment instance) {
    // The order is view, presenter, then dialog. Each get() runs at this point, so whether the
    // fragment receives a shared or a new instance depends on how each provider is scoped.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(SalesAISettingsFragment instance, SalesAISettingsView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SalesAISettingsFragment instance,
      SalesAISettingsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SalesAISettingsFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
