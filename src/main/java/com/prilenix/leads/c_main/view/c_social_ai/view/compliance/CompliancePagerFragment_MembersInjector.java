/*
 * Fills a CompliancePagerFragment's view, presenter and dialog fields by taking one value from
 * each stored Provider and assigning it straight into the fragment. The static inject methods can
 * also be called on their own, and DaggerCompliancePagerComponent does exactly that instead of
 * going through injectMembers.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance;

import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core.CompliancePagerPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core.CompliancePagerView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class CompliancePagerFragment_MembersInjector implements MembersInjector<CompliancePagerFragment> {
  private final Provider<CompliancePagerView> mViewProvider;

  private final Provider<CompliancePagerPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public CompliancePagerFragment_MembersInjector(Provider<CompliancePagerView> mViewProvider,
      Provider<CompliancePagerPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<CompliancePagerFragment> create(
      Provider<CompliancePagerView> mViewProvider, Provider<CompliancePagerPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new CompliancePagerFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(CompliancePagerFragment instance) {
    // Fields are set in the order view, presenter, dialog. Whether each get() builds a new object
    // or returns a stored one depends on how the passed-in provider was made.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(CompliancePagerFragment instance, CompliancePagerView mView) {
    // This is a direct field write, so the fragment's fields must not be private for this class to
    // compile.
    instance.mView = mView;
  }

  public static void injectMPresenter(CompliancePagerFragment instance,
      CompliancePagerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(CompliancePagerFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
