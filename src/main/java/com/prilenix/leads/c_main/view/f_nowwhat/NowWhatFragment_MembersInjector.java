/*
 * Fills the three @Inject fields of NowWhatFragment from providers. injectMembers reads the view,
 * presenter and dialog providers in that order and assigns each value through a static setter. The
 * setters write the package-private fields directly, which requires this class to share the
 * fragment's package. create() only wraps the providers.
 */
package com.prilenix.leads.c_main.view.f_nowwhat;

import com.prilenix.leads.c_main.view.f_nowwhat.core.NowWhatPresenter;
import com.prilenix.leads.c_main.view.f_nowwhat.core.NowWhatView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class NowWhatFragment_MembersInjector implements MembersInjector<NowWhatFragment> {
  private final Provider<NowWhatView> mViewProvider;

  private final Provider<NowWhatPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public NowWhatFragment_MembersInjector(
      Provider<NowWhatView> mViewProvider,
      Provider<NowWhatPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<NowWhatFragment> create(
      Provider<NowWhatView> mViewProvider,
      Provider<NowWhatPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new NowWhatFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(NowWhatFragment instance) {
    // Every call asks each provider again, so injecting twice may replace the fields with new
    // instances, depending on each provider's scope.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(NowWhatFragment instance, NowWhatView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(NowWhatFragment instance, NowWhatPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(NowWhatFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
