/*
 * Supplies the WriteFragment held by a WriteContextModule as a Dagger factory. get delegates to
 * the static provideCoreContext, which callers can also use without an instance. It throws
 * NullPointerException if the module's provideCoreContext returns null. No caching happens here;
 * DaggerWriteComponent adds it by wrapping this factory.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.dagger;

import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.WriteFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("KotlinInternalInJava")
public final class WriteContextModule_ProvideCoreContextFactory implements Factory<WriteFragment> {
  private final WriteContextModule module;

  public WriteContextModule_ProvideCoreContextFactory(WriteContextModule module) {
    this.module = module;
  }

  @Override
  public WriteFragment get() {
    return provideCoreContext(module);
  }

  public static WriteContextModule_ProvideCoreContextFactory create(WriteContextModule module) {
    return new WriteContextModule_ProvideCoreContextFactory(module);
  }

  public static WriteFragment provideCoreContext(WriteContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
