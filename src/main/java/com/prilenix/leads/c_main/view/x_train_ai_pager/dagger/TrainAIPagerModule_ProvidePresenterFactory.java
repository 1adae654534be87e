/*
 * Builds a TrainAIPagerPresenter through TrainAIPagerModule.providePresenter from schedulers, the
 * model and the view. get resolves the three providers and forwards them to the static
 * providePresenter, which throws a NullPointerException if the module returns null. The static
 * form can also be called directly with ready values.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.dagger;

import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAIPagerModel;
import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAIPagerPresenter;
import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAIPagerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TrainAIPagerModule_ProvidePresenterFactory implements Factory<TrainAIPagerPresenter> {
  private final TrainAIPagerModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<TrainAIPagerModel> modelProvider;

  private final Provider<TrainAIPagerView> viewProvider;

  public TrainAIPagerModule_ProvidePresenterFactory(TrainAIPagerModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TrainAIPagerModel> modelProvider,
      Provider<TrainAIPagerView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  // The model and view providers handed in by the component are cached, so repeated calls here see
  // the same model and view, while the schedulers come from AppComponent on every call. A new
  // presenter is made each time unless the caller caches this factory, as the component does.
  @Override
  public TrainAIPagerPresenter get() {
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static TrainAIPagerModule_ProvidePresenterFactory create(TrainAIPagerModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TrainAIPagerModel> modelProvider,
      Provider<TrainAIPagerView> viewProvider) {
    return new TrainAIPagerModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static TrainAIPagerPresenter providePresenter(TrainAIPagerModule instance,
      RxSchedulers schedulers, TrainAIPagerModel model, TrainAIPagerView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
