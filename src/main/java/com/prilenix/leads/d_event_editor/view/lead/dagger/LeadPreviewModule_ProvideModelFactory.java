/*
 * Creates a LeadPreviewModel by passing the fragment and RxSharedPreferences to
 * LeadPreviewModule.provideModel. get() pulls both inputs from their providers on each call and
 * delegates to the static provideModel, which callers can also use directly with values they
 * already hold.
 */
package com.prilenix.leads.d_event_editor.view.lead.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads.d_event_editor.view.lead.LeadPreviewFragment;
import com.prilenix.leads.d_event_editor.view.lead.core.LeadPreviewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeadPreviewModule_ProvideModelFactory implements Factory<LeadPreviewModel> {
  private final LeadPreviewModule module;

  private final Provider<LeadPreviewFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public LeadPreviewModule_ProvideModelFactory(LeadPreviewModule module,
      Provider<LeadPreviewFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public LeadPreviewModel get() {
    // On its own, each get() asks the module again; DaggerLeadPreviewComponent wraps this factory
    // in DoubleCheck, so the model is built once per component.
    return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static LeadPreviewModule_ProvideModelFactory create(LeadPreviewModule module,
      Provider<LeadPreviewFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new LeadPreviewModule_ProvideModelFactory(module, contextProvider, rxSharedPreferencesProvider);
  }

  public static LeadPreviewModel provideModel(LeadPreviewModule module, LeadPreviewFragment fragment,
      RxSharedPreferences preferences) {
    // Rejects a null model with NullPointerException before it can reach the presenter.
    return Preconditions.checkNotNullFromProvides(module.provideModel(fragment, preferences));
  }
}
