/*
 * Supplies an EmptyTeamContentView by taking a fragment and a model from their providers on each
 * get() and passing both to the module's provideView method. The static create lets a component
 * wire the factory. The static provideView lets the provision run directly with values already in
 * hand.
 */
package com.prilenix.leads.pattern.dagger;

import com.prilenix.leads.pattern.EmptyTeamContentFragment;
import com.prilenix.leads.pattern.core.EmptyTeamContentModel;
import com.prilenix.leads.pattern.core.EmptyTeamContentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmptyTeamContentModule_ProvideViewFactory implements Factory<EmptyTeamContentView> {
  private final EmptyTeamContentModule module;

  private final Provider<EmptyTeamContentFragment> contextProvider;

  private final Provider<EmptyTeamContentModel> modelProvider;

  public EmptyTeamContentModule_ProvideViewFactory(EmptyTeamContentModule module,
      Provider<EmptyTeamContentFragment> contextProvider,
      Provider<EmptyTeamContentModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public EmptyTeamContentView get() {
    // Both providers are asked on every call, and the fragment is resolved before the model.
    // Whether repeated calls see the same fragment or model depends on how those providers are
    // scoped, not on this factory.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static EmptyTeamContentModule_ProvideViewFactory create(EmptyTeamContentModule module,
      Provider<EmptyTeamContentFragment> contextProvider,
      Provider<EmptyTeamContentModel> modelProvider) {
    return new EmptyTeamContentModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static EmptyTeamContentView provideView(EmptyTeamContentModule instance,
      EmptyTeamContentFragment context, EmptyTeamContentModel model) {
    // checkNotNullFromProvides throws if the module returns null, so a null view never reaches the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
