/*
 * Supplies the HomeFragment returned by the context module as a Factory. The component wraps it in
 * DoubleCheck, so the module method runs once per component.
 */
package com.prilenix.leads.c_main.view.a_home.dagger;

import com.prilenix.leads.c_main.view.a_home.HomeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragmentContextModule_ProvideCoreContextFactory implements Factory<HomeFragment> {
  private final HomeFragmentContextModule module;

  public HomeFragmentContextModule_ProvideCoreContextFactory(HomeFragmentContextModule module) {
    this.module = module;
  }

  @Override
  public HomeFragment get() {
    return provideCoreContext(module);
  }

  public static HomeFragmentContextModule_ProvideCoreContextFactory create(HomeFragmentContextModule module) {
    return new HomeFragmentContextModule_ProvideCoreContextFactory(module);
  }

  // Static so it can be called without a factory instance. A null from the module's method throws
  // here instead of being passed on as a dependency.
  public static HomeFragment provideCoreContext(HomeFragmentContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
