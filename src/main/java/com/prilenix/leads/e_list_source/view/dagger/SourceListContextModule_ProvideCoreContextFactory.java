/*
 * Exposes the context module's provideCoreContext as a Factory that yields the SourceListFragment
 * used as context by the model and view factories. get delegates to the static provideCoreContext,
 * and the component wraps this factory in DoubleCheck.
 */
package com.prilenix.leads.e_list_source.view.dagger;

import com.prilenix.leads.e_list_source.view.SourceListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SourceListContextModule_ProvideCoreContextFactory implements Factory<SourceListFragment> {
  private final SourceListContextModule module;

  public SourceListContextModule_ProvideCoreContextFactory(SourceListContextModule module) {
    this.module = module;
  }

  @Override
  public SourceListFragment get() {
    return provideCoreContext(module);
  }

  public static SourceListContextModule_ProvideCoreContextFactory create(
      SourceListContextModule module) {
    return new SourceListContextModule_ProvideCoreContextFactory(module);
  }

  // Calls the module on each use and throws if it returns null, so the module must be able to
  // supply a fragment whenever asked.
  public static SourceListFragment provideCoreContext(SourceListContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
