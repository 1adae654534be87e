/*
 * Dagger factory for LandingsFragmentView that passes the fragment and model from its providers to
 * the module's provideView and throws NullPointerException when it returns null.
 */
package com.prilenix.leads.c_main.view.x_landing.dagger;

import com.prilenix.leads.c_main.view.x_landing.LandingsFragment;
import com.prilenix.leads.c_main.view.x_landing.core.LandingsFragmentModel;
import com.prilenix.leads.c_main.view.x_landing.core.LandingsFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingsFragmentModule_ProvideViewFactory implements Factory<LandingsFragmentView> {
  private final LandingsFragmentModule module;

  private final Provider<LandingsFragment> contextProvider;

  private final Provider<LandingsFragmentModel> modelProvider;

  public LandingsFragmentModule_ProvideViewFactory(LandingsFragmentModule module,
      Provider<LandingsFragment> contextProvider, Provider<LandingsFragmentModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Each call reads both providers and builds a new view. In the component both providers are
   * DoubleCheck-wrapped, so this runs once, and the model reused here is the one the presenter
   * later receives.
   */
  @Override
  public LandingsFragmentView get() {
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static LandingsFragmentModule_ProvideViewFactory create(LandingsFragmentModule module,
      Provider<LandingsFragment> contextProvider, Provider<LandingsFragmentModel> modelProvider) {
    return new LandingsFragmentModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  /**
   * Static form that skips the providers when the caller already has the fragment and the model.
   */
  public static LandingsFragmentView provideView(LandingsFragmentModule instance,
      LandingsFragment context, LandingsFragmentModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
