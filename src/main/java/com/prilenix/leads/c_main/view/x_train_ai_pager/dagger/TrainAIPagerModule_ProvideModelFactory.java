/*
 * Builds a TrainAIPagerModel by calling TrainAIPagerModule.provideModel with an API service
 * holder, the pager fragment and reactive shared preferences. The constructor only stores the
 * module and the three providers, and nothing is resolved until get. get pulls one value from each
 * provider and passes them to the static provideModel, which rejects a null model with a
 * NullPointerException.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_train_ai_pager.TrainAIPagerFragment;
import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAIPagerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TrainAIPagerModule_ProvideModelFactory implements Factory<TrainAIPagerModel> {
  private final TrainAIPagerModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<TrainAIPagerFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public TrainAIPagerModule_ProvideModelFactory(TrainAIPagerModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<TrainAIPagerFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  // Arguments are resolved left to right, so the API holder is fetched before the fragment and the
  // preferences. An exception from any provider stops the call before the module is reached. Every
  // call repeats the whole chain, since this factory keeps no result.
  @Override
  public TrainAIPagerModel get() {
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static TrainAIPagerModule_ProvideModelFactory create(TrainAIPagerModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<TrainAIPagerFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new TrainAIPagerModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static TrainAIPagerModel provideModel(TrainAIPagerModule instance,
      APIServiceHolder apiServiceHolder, TrainAIPagerFragment context,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiServiceHolder, context, rxSharedPreferences));
  }
}
