/*
 * Supplies a TeamsView by passing the TeamsFragment from contextProvider to
 * TeamsModule.provideView. The fragment is fetched on each get, and a null view returned by the
 * module raises an exception rather than reaching the fragment's mView field.
 */
package com.prilenix.leads.c_main.view.x_teams.dagger;

import com.prilenix.leads.c_main.view.x_teams.TeamsFragment;
import com.prilenix.leads.c_main.view.x_teams.core.TeamsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TeamsModule_ProvideViewFactory implements Factory<TeamsView> {
  private final TeamsModule module;

  private final Provider<TeamsFragment> contextProvider;

  public TeamsModule_ProvideViewFactory(TeamsModule module,
      Provider<TeamsFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TeamsView get() {
    return provideView(module, contextProvider.get());
  }

  public static TeamsModule_ProvideViewFactory create(TeamsModule module,
      Provider<TeamsFragment> contextProvider) {
    return new TeamsModule_ProvideViewFactory(module, contextProvider);
  }

  public static TeamsView provideView(TeamsModule module, TeamsFragment context) {
    return Preconditions.checkNotNullFromProvides(module.provideView(context));
  }
}
