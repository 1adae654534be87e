/*
 * Writes a dialog, presenter and view into a SuggestedFragment's fields. The values come either
 * from the three stored providers or through static setters that a component can call with values
 * it already holds.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested;

import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.core.SuggestedPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.core.SuggestedView;
import dagger.MembersInjector;
import javax.inject.Provider;
import kom.raw.rxdialog.view.RxDialog;

public final class SuggestedFragment_MembersInjector implements MembersInjector<SuggestedFragment> {
  private final Provider<RxDialog> mDialogProvider;

  private final Provider<SuggestedPresenter> mPresenterProvider;

  private final Provider<SuggestedView> mViewProvider;

  public SuggestedFragment_MembersInjector(Provider<RxDialog> mDialogProvider, Provider<SuggestedPresenter> mPresenterProvider, Provider<SuggestedView> mViewProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mViewProvider = mViewProvider;
  }

  public static MembersInjector<SuggestedFragment> create(Provider<RxDialog> mDialogProvider, Provider<SuggestedPresenter> mPresenterProvider, Provider<SuggestedView> mViewProvider) {
    return new SuggestedFragment_MembersInjector(mDialogProvider, mPresenterProvider, mViewProvider);
  }

  @Override
  public void injectMembers(SuggestedFragment instance) {
    // Each provider is asked once per call, in the order dialog, presenter, view. Whether repeated
    // injections share objects depends on the providers passed in.
    injectMDialog(instance, mDialogProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMView(instance, mViewProvider.get());
  }

  /**
   * The static setters assign the fields directly with no null check, which needs those fields to
   * be visible to this package. DaggerSuggestedComponent calls these setters rather than
   * injectMembers.
   */
  public static void injectMDialog(SuggestedFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }

  public static void injectMPresenter(SuggestedFragment instance, SuggestedPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMView(SuggestedFragment instance, SuggestedView mView) {
    instance.mView = mView;
  }
}
