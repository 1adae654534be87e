/*
 * Builds the view on demand. The factory keeps the module plus providers for the fragment and the
 * model; each get() resolves both and forwards them to the static provideView, which calls the
 * module and turns a null view into NullPointerException. No caching happens here.
 */
package com.prilenix.leads.c_main.view.b_team_content.dagger;

import com.prilenix.leads.c_main.view.b_team_content.TeamContentPagerFragment;
import com.prilenix.leads.c_main.view.b_team_content.core.TeamContentPagerModel;
import com.prilenix.leads.c_main.view.b_team_content.core.TeamContentPagerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamContentPagerModule_ProvideViewFactory implements Factory<TeamContentPagerView> {
  private final TeamContentPagerModule module;

  private final Provider<TeamContentPagerFragment> contextProvider;

  private final Provider<TeamContentPagerModel> modelProvider;

  public TeamContentPagerModule_ProvideViewFactory(
      TeamContentPagerModule module,
      Provider<TeamContentPagerFragment> contextProvider,
      Provider<TeamContentPagerModel> modelProvider) {
    this.module = module;

    this.contextProvider = contextProvider;

    this.modelProvider = modelProvider;
  }

  @Override
  public TeamContentPagerView get() {
    // A fresh model is obtained only if modelProvider itself creates one per call; under the
    // component's cached provider, this reuses the shared model.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static TeamContentPagerModule_ProvideViewFactory create(
      TeamContentPagerModule module,
      Provider<TeamContentPagerFragment> contextProvider,
      Provider<TeamContentPagerModel> modelProvider) {
    return new TeamContentPagerModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static TeamContentPagerView provideView(
      TeamContentPagerModule instance,
      TeamContentPagerFragment context,
      TeamContentPagerModel model) {
    return Preconditions.checkNotNull(
        instance.provideView(context, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
