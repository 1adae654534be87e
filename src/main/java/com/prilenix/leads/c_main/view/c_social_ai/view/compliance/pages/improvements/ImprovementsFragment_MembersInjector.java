/*
 * Assigns the fragment's view, presenter and dialog fields from three providers so the fragment
 * can use them after injection. The instance method takes one object from each provider in a fixed
 * order, view, then presenter, then dialog, and hands it to a static setter. The static setters
 * can also be called directly with objects that are already built, without going through this
 * class's providers.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements;

import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.core.ImprovementsPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.core.ImprovementsView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ImprovementsFragment_MembersInjector implements MembersInjector<ImprovementsFragment> {
  private final Provider<ImprovementsView> mViewProvider;

  private final Provider<ImprovementsPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ImprovementsFragment_MembersInjector(Provider<ImprovementsView> mViewProvider,
      Provider<ImprovementsPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ImprovementsFragment> create(
      Provider<ImprovementsView> mViewProvider, Provider<ImprovementsPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new ImprovementsFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  /**
   * Each get() runs here once per injected fragment, so a provider that does not cache yields
   * fresh objects for every fragment.
   */
  @Override
  public void injectMembers(ImprovementsFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Writes the field directly, so mView in the fragment must stay visible to this package; making
   * it private breaks this setter.
   */
  public static void injectMView(ImprovementsFragment instance, ImprovementsView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(ImprovementsFragment instance,
      ImprovementsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(ImprovementsFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
