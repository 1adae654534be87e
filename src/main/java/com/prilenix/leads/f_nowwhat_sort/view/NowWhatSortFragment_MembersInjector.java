/*
 * Writes the presenter, view and dialog into a NowWhatSortFragment's fields. injectMembers
 * resolves each provider and assigns the result through the static setters: presenter first, then
 * view, then dialog. DaggerNowWhatSortComponent calls those static setters directly with its own
 * memoized providers and does not build this injector. The setters do no null checks, so whatever
 * a provider returns is stored as it is.
 */
package com.prilenix.leads.f_nowwhat_sort.view;

import com.prilenix.leads.f_nowwhat_sort.view.core.NowWhatSortPresenter;
import com.prilenix.leads.f_nowwhat_sort.view.core.NowWhatSortView;
import dagger.MembersInjector;
import javax.inject.Provider;
import kom.raw.rxdialog.view.RxDialog;

public final class NowWhatSortFragment_MembersInjector implements MembersInjector<NowWhatSortFragment> {
  private final Provider<NowWhatSortPresenter> mPresenterProvider;

  private final Provider<NowWhatSortView> mViewProvider;

  private final Provider<RxDialog> mDialogProvider;

  public NowWhatSortFragment_MembersInjector(Provider<NowWhatSortPresenter> mPresenterProvider, Provider<NowWhatSortView> mViewProvider, Provider<RxDialog> mDialogProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mViewProvider = mViewProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<NowWhatSortFragment> create(Provider<NowWhatSortPresenter> mPresenterProvider, Provider<NowWhatSortView> mViewProvider, Provider<RxDialog> mDialogProvider) {
    return new NowWhatSortFragment_MembersInjector(mPresenterProvider, mViewProvider, mDialogProvider);
  }

  /**
   * Each call asks the providers again, so unless they are memoized, injecting twice gives the
   * fragment new instances.
   */
  @Override
  public void injectMembers(NowWhatSortFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMView(instance, mViewProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMPresenter(NowWhatSortFragment instance, NowWhatSortPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMView(NowWhatSortFragment instance, NowWhatSortView mView) {
    instance.mView = mView;
  }

  public static void injectMDialog(NowWhatSortFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
