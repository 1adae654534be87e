/*
 * Supplies the view by passing the fragment from `contextProvider` to the module's `provideView`.
 * Each `get` fetches the fragment and calls the module again.
 */
package com.prilenix.leads.d_nav_chat.activitys.dagger;

import com.prilenix.leads.d_nav_chat.activitys.NavActivitysFragment;
import com.prilenix.leads.d_nav_chat.activitys.core.NavActivitysView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavActivitysModule_ProvideViewFactory implements Factory<NavActivitysView> {
  private final NavActivitysModule module;

  private final Provider<NavActivitysFragment> contextProvider;

  public NavActivitysModule_ProvideViewFactory(NavActivitysModule module,
      Provider<NavActivitysFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NavActivitysView get() {
    return provideView(module, contextProvider.get());
  }

  public static NavActivitysModule_ProvideViewFactory create(NavActivitysModule module,
      Provider<NavActivitysFragment> contextProvider) {
    return new NavActivitysModule_ProvideViewFactory(module, contextProvider);
  }

  /**
   * Throws `NullPointerException` if `provideView` returns null. Despite its name, the `context`
   * argument is of the fragment type.
   */
  public static NavActivitysView provideView(NavActivitysModule instance,
      NavActivitysFragment context) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
