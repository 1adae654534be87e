/*
 * Builds a HelpMeReplyPresenter from RxSchedulers, a HelpMeReplyModel and a HelpMeReplyView, each
 * drawn from its own Provider, by calling HelpMeReplyModule.providePresenter. The instance path
 * through get() and the static providePresenter meet in the same module call and the same null
 * check.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.prilenix.leads.c_main.view.c_sales_pro.core.HelpMeReplyModel;
import com.prilenix.leads.c_main.view.c_sales_pro.core.HelpMeReplyPresenter;
import com.prilenix.leads.c_main.view.c_sales_pro.core.HelpMeReplyView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class HelpMeReplyModule_ProvidePresenterFactory implements Factory<HelpMeReplyPresenter> {
  private final HelpMeReplyModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<HelpMeReplyModel> modelProvider;

  private final Provider<HelpMeReplyView> viewProvider;

  public HelpMeReplyModule_ProvidePresenterFactory(HelpMeReplyModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<HelpMeReplyModel> modelProvider,
      Provider<HelpMeReplyView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public HelpMeReplyPresenter get() {
    // Schedulers are fetched first, then the model, then the view. This class keeps no result, so
    // every get() fetches all three again and builds through the module once more.
    return providePresenter(
        module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static HelpMeReplyModule_ProvidePresenterFactory create(HelpMeReplyModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<HelpMeReplyModel> modelProvider,
      Provider<HelpMeReplyView> viewProvider) {
    return new HelpMeReplyModule_ProvidePresenterFactory(
        module, schedulersProvider, modelProvider, viewProvider);
  }

  public static HelpMeReplyPresenter providePresenter(HelpMeReplyModule instance,
      RxSchedulers schedulers, HelpMeReplyModel model, HelpMeReplyView view) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so the
    // caller gets either a presenter or an exception.
    return Preconditions.checkNotNullFromProvides(
        instance.providePresenter(schedulers, model, view));
  }
}
