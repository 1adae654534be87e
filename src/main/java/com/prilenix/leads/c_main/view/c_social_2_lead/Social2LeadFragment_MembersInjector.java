/*
 * Fills the mView, mPresenter and mDialog fields of a Social2LeadFragment from three providers.
 * injectMembers takes one value from each provider and writes it straight into the fragment's
 * fields, so those fields must be reachable from this package. The static inject methods let a
 * caller set a single field with a value it already holds. Nothing here checks for null, so a
 * provider that returns null leaves its field null.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead;

import com.prilenix.leads.c_main.view.c_social_2_lead.core.Social2LeadPresenter;
import com.prilenix.leads.c_main.view.c_social_2_lead.core.Social2LeadView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class Social2LeadFragment_MembersInjector implements MembersInjector<Social2LeadFragment> {
  private final Provider<Social2LeadView> mViewProvider;

  private final Provider<Social2LeadPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public Social2LeadFragment_MembersInjector(Provider<Social2LeadView> mViewProvider,
      Provider<Social2LeadPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  /**
   * The method returns the MembersInjector interface, so callers depend only on injectMembers and
   * not on this class.
   */
  public static MembersInjector<Social2LeadFragment> create(Provider<Social2LeadView> mViewProvider,
      Provider<Social2LeadPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new Social2LeadFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(Social2LeadFragment instance) {
    // Fields are set in the order view, presenter, dialog, and each provider is asked just before
    // its own field is written. If a later provider throws, the earlier fields are already
    // assigned.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(Social2LeadFragment instance, Social2LeadView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(Social2LeadFragment instance,
      Social2LeadPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(Social2LeadFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
