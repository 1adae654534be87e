/*
 * Sets the three injected fields of an IndustriesFragment: view, presenter and dialog. The
 * instance path takes one value from each stored Provider and passes it to a static setter. The
 * static setters also accept ready values, which is how DaggerIndustriesComponent fills the
 * fragment without building this injector.
 */
package com.prilenix.leads.f_image.view.industry_chooser;

import com.prilenix.leads.f_image.view.industry_chooser.core.IndustriesPresenter;
import com.prilenix.leads.f_image.view.industry_chooser.core.IndustriesView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class IndustriesFragment_MembersInjector implements MembersInjector<IndustriesFragment> {
  private final Provider<IndustriesView> mViewProvider;

  private final Provider<IndustriesPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public IndustriesFragment_MembersInjector(Provider<IndustriesView> mViewProvider,
      Provider<IndustriesPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<IndustriesFragment> create(Provider<IndustriesView> mViewProvider,
      Provider<IndustriesPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new IndustriesFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  /**
   * Providers are read in the order view, presenter, dialog. Each get() may return a new object
   * unless that provider caches, so a second call can assign fresh instances.
   */
  @Override
  public void injectMembers(IndustriesFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Writes the field directly, so mView must stay visible to this package; no null check is made.
   */
  public static void injectMView(IndustriesFragment instance, IndustriesView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(IndustriesFragment instance, IndustriesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(IndustriesFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
