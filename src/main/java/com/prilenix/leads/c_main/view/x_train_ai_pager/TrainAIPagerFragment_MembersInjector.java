/*
 * Fills the three injected fields of a TrainAIPagerFragment (its view, presenter and dialog) from
 * providers handed in at construction. injectMembers pulls one value from each provider in that
 * order and passes it to the matching static setter. The static setters also serve callers that
 * already hold the values, such as the page's component, which uses them without building this
 * injector.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager;

import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAIPagerPresenter;
import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAIPagerView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TrainAIPagerFragment_MembersInjector implements MembersInjector<TrainAIPagerFragment> {
  private final Provider<TrainAIPagerView> mViewProvider;

  private final Provider<TrainAIPagerPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public TrainAIPagerFragment_MembersInjector(Provider<TrainAIPagerView> mViewProvider,
      Provider<TrainAIPagerPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<TrainAIPagerFragment> create(
      Provider<TrainAIPagerView> mViewProvider, Provider<TrainAIPagerPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new TrainAIPagerFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(TrainAIPagerFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  // The setter writes the fragment field directly, so mView, mPresenter and mDialog must stay
  // visible to this package; making any of them private would stop this class compiling.
  public static void injectMView(TrainAIPagerFragment instance, TrainAIPagerView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(TrainAIPagerFragment instance,
      TrainAIPagerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(TrainAIPagerFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
