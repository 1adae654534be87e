/*
 * Builds an EmptyTeamContentModel by passing an Api, the fragment and RxSharedPreferences to the
 * module's provideModel. The three inputs are held as providers and resolved only when get() runs,
 * so nothing upstream is created while the component wires itself. get() resolves them in api,
 * context, preferences order and delegates to the static provideModel, which rejects a null model.
 */
package com.prilenix.leads.pattern.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.pattern.EmptyTeamContentFragment;
import com.prilenix.leads.pattern.core.EmptyTeamContentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmptyTeamContentModule_ProvideModelFactory implements Factory<EmptyTeamContentModel> {
  private final EmptyTeamContentModule module;

  private final Provider<Api> apiProvider;

  private final Provider<EmptyTeamContentFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public EmptyTeamContentModule_ProvideModelFactory(
      EmptyTeamContentModule module,
      Provider<Api> apiProvider,
      Provider<EmptyTeamContentFragment> contextProvider,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public EmptyTeamContentModel get() {
    // Each call invokes the module again; the component wraps this factory in DoubleCheck so that
    // this happens once per component.
    return provideModel(module, apiProvider.get(), contextProvider.get(), rxPreferencesProvider.get());
  }

  public static EmptyTeamContentModule_ProvideModelFactory create(
      EmptyTeamContentModule module,
      Provider<Api> apiProvider,
      Provider<EmptyTeamContentFragment> contextProvider,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    return new EmptyTeamContentModule_ProvideModelFactory(
        module, apiProvider, contextProvider, rxPreferencesProvider);
  }

  /**
   * It takes plain values, so it can be called with objects obtained elsewhere.
   */
  public static EmptyTeamContentModel provideModel(
      EmptyTeamContentModule instance,
      Api api,
      EmptyTeamContentFragment context,
      RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(api, context, rxPreferences));
  }
}
