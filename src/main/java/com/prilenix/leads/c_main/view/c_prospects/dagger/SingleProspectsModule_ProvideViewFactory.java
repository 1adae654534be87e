/*
 * Creates SingleProspectsView from the fragment by calling SingleProspectsModule.provideView. The
 * component caches the result, so the same view object reaches both the fragment's mView field and
 * the presenter factory.
 */
package com.prilenix.leads.c_main.view.c_prospects.dagger;

import com.prilenix.leads.c_main.view.c_prospects.SingleProspectsFragment;
import com.prilenix.leads.c_main.view.c_prospects.core.SingleProspectsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingleProspectsModule_ProvideViewFactory implements Factory<SingleProspectsView> {
  private final SingleProspectsModule module;

  private final Provider<SingleProspectsFragment> contextProvider;

  public SingleProspectsModule_ProvideViewFactory(SingleProspectsModule module,
      Provider<SingleProspectsFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SingleProspectsView get() {
    // contextProvider is resolved on each get, and the factory holds no instance itself.
    return provideView(module, contextProvider.get());
  }

  public static SingleProspectsModule_ProvideViewFactory create(SingleProspectsModule module,
      Provider<SingleProspectsFragment> contextProvider) {
    return new SingleProspectsModule_ProvideViewFactory(module, contextProvider);
  }

  public static SingleProspectsView provideView(SingleProspectsModule instance,
      SingleProspectsFragment context) {
    // Null from provideView throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
