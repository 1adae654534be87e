/*
 * Builds a CollageContentView for a CollageContentFragment through
 * CollageContentModule.provideView. get resolves the fragment provider and passes the fragment to
 * the static provideView, which throws a NullPointerException if the module returns null.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.CollageContentFragment;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.core.CollageContentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CollageContentModule_ProvideViewFactory implements Factory<CollageContentView> {
  private final CollageContentModule module;

  private final Provider<CollageContentFragment> contextProvider;

  public CollageContentModule_ProvideViewFactory(CollageContentModule module,
      Provider<CollageContentFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CollageContentView get() {
    // Every call resolves the fragment again. Only a caching fragment provider keeps successive
    // views tied to one fragment.
    return provideView(module, contextProvider.get());
  }

  public static CollageContentModule_ProvideViewFactory create(CollageContentModule module,
      Provider<CollageContentFragment> contextProvider) {
    return new CollageContentModule_ProvideViewFactory(module, contextProvider);
  }

  public static CollageContentView provideView(CollageContentModule module,
      CollageContentFragment context) {
    return Preconditions.checkNotNullFromProvides(module.provideView(context));
  }
}
