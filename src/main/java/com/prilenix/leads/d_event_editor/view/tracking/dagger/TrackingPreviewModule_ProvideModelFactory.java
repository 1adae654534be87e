/*
 * Builds a TrackingPreviewModel through TrackingPreviewModule from three inputs: the fragment, an
 * API service holder and reactive shared preferences. get() takes a value from each provider and
 * passes them to the static provideModel, which delegates to the module and rejects a null result.
 */
package com.prilenix.leads.d_event_editor.view.tracking.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_event_editor.view.tracking.TrackingPreviewFragment;
import com.prilenix.leads.d_event_editor.view.tracking.core.TrackingPreviewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingPreviewModule_ProvideModelFactory implements Factory<TrackingPreviewModel> {
  private final TrackingPreviewModule module;

  /**
   * Named context but typed as the fragment; the component passes its scoped fragment provider
   * here, so the model and the view receive the same fragment.
   */
  private final Provider<TrackingPreviewFragment> contextProvider;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public TrackingPreviewModule_ProvideModelFactory(TrackingPreviewModule module,
      Provider<TrackingPreviewFragment> contextProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public TrackingPreviewModel get() {
    // Arguments are resolved in the order fragment, service holder, preferences on every call; if
    // any provider throws, the module is never called.
    return provideModel(module, contextProvider.get(), apiServiceHolderProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static TrackingPreviewModule_ProvideModelFactory create(TrackingPreviewModule module,
      Provider<TrackingPreviewFragment> contextProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new TrackingPreviewModule_ProvideModelFactory(module, contextProvider, apiServiceHolderProvider, rxSharedPreferencesProvider);
  }

  /**
   * Static form for callers that already hold the three values; throws a NullPointerException if
   * the module returns null.
   */
  public static TrackingPreviewModel provideModel(TrackingPreviewModule instance,
      TrackingPreviewFragment context, APIServiceHolder apiServiceHolder,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, apiServiceHolder, rxSharedPreferences));
  }
}
