/*
 * Supplies the BrandFragment held by a BrandContextModule as a Factory. DaggerBrandComponent wraps
 * it in DoubleCheck so the model and the view share one fragment. get() delegates to the static
 * provideCoreContext, which throws if the module returns null instead of passing null on.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.dagger;

import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.BrandFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrandContextModule_ProvideCoreContextFactory implements Factory<BrandFragment> {
  private final BrandContextModule module;

  public BrandContextModule_ProvideCoreContextFactory(BrandContextModule module) {
    this.module = module;
  }

  @Override
  public BrandFragment get() {
    return provideCoreContext(module);
  }

  public static BrandContextModule_ProvideCoreContextFactory create(BrandContextModule module) {
    return new BrandContextModule_ProvideCoreContextFactory(module);
  }

  public static BrandFragment provideCoreContext(BrandContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
