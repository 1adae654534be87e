/*
 * Supplies the EmptyTeamContentFragment held by an EmptyTeamContentContextModule, calling the
 * module's provideCoreContext on every get() and refusing a null result. The component wraps this
 * factory in DoubleCheck, so the module method runs once per component.
 */
package com.prilenix.leads.pattern.dagger;

import com.prilenix.leads.pattern.EmptyTeamContentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmptyTeamContentContextModule_ProvideCoreContextFactory implements Factory<EmptyTeamContentFragment> {
  private final EmptyTeamContentContextModule module;

  public EmptyTeamContentContextModule_ProvideCoreContextFactory(EmptyTeamContentContextModule module) {
    this.module = module;
  }

  @Override
  public EmptyTeamContentFragment get() {
    return provideCoreContext(module);
  }

  public static EmptyTeamContentContextModule_ProvideCoreContextFactory create(EmptyTeamContentContextModule module) {
    return new EmptyTeamContentContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * Shared by get() and by any caller that holds a module; checkNotNullFromProvides throws if the
   * module returns null.
   */
  public static EmptyTeamContentFragment provideCoreContext(EmptyTeamContentContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
