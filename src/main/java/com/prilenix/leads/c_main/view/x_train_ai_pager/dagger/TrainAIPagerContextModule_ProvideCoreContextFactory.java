/*
 * Supplies the TrainAIPagerFragment held by a TrainAIPagerContextModule, wrapped as a Dagger
 * Factory so other factories can take it as a Provider. get and the static provideCoreContext both
 * call the module's provideCoreContext and throw a NullPointerException if it returns null.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.dagger;

import com.prilenix.leads.c_main.view.x_train_ai_pager.TrainAIPagerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TrainAIPagerContextModule_ProvideCoreContextFactory implements Factory<TrainAIPagerFragment> {
  private final TrainAIPagerContextModule module;

  public TrainAIPagerContextModule_ProvideCoreContextFactory(TrainAIPagerContextModule module) {
    this.module = module;
  }

  // No caching here; the component wraps this factory in DoubleCheck to reuse one fragment.
  @Override
  public TrainAIPagerFragment get() {
    return provideCoreContext(module);
  }

  public static TrainAIPagerContextModule_ProvideCoreContextFactory create(
      TrainAIPagerContextModule module) {
    return new TrainAIPagerContextModule_ProvideCoreContextFactory(module);
  }

  public static TrainAIPagerFragment provideCoreContext(TrainAIPagerContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
