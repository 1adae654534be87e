/*
 * Adapts LandingsFragmentModule.provideView() to a Factory fed by fragment and model providers,
 * read on each get(). The component caches its result with DoubleCheck, so there is one view per
 * component.
 */
package com.prilenix.leads.c_main.view.c_landing.dagger;

import com.prilenix.leads.c_main.view.c_landing.LandingsFragment;
import com.prilenix.leads.c_main.view.c_landing.core.LandingsFragmentModel;
import com.prilenix.leads.c_main.view.c_landing.core.LandingsFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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

  @Override
  public LandingsFragmentView get() {
    // Asking for the model here is what first builds it during inject(), since the component
    // requests the view before the presenter.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static LandingsFragmentModule_ProvideViewFactory create(LandingsFragmentModule module,
      Provider<LandingsFragment> contextProvider, Provider<LandingsFragmentModel> modelProvider) {
    return new LandingsFragmentModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static LandingsFragmentView provideView(LandingsFragmentModule instance,
      LandingsFragment mContext, LandingsFragmentModel model) {
    // A null view from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView(mContext, model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
