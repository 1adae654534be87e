/*
 * Builds the TeamContentView by passing the fragment from contextProvider to the module's
 * provideView, and rejects a null result with NullPointerException.
 */
package com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.dagger;

import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.TeamContentFragment;
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.core.TeamContentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamContentModule_ProvideViewFactory implements Factory<TeamContentView> {
  private final TeamContentModule module;

  private final Provider<TeamContentFragment> contextProvider;

  public TeamContentModule_ProvideViewFactory(TeamContentModule module,
      Provider<TeamContentFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TeamContentView get() {
    // The fragment is resolved on every get; the component caches both this factory's output and
    // the fragment, so the view and the model see one fragment.
    return provideView(module, contextProvider.get());
  }

  public static TeamContentModule_ProvideViewFactory create(TeamContentModule module,
      Provider<TeamContentFragment> contextProvider) {
    return new TeamContentModule_ProvideViewFactory(module, contextProvider);
  }

  /**
   * Static so a view can be built for a fragment already at hand, without a factory instance.
   */
  public static TeamContentView provideView(TeamContentModule instance,
      TeamContentFragment context) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
