/*
 * Supplies the LeadPreviewFragment held by a LeadPreviewContextModule, either through the instance
 * get() or through the static provideCoreContext.
 */
package com.prilenix.leads.d_event_editor.view.lead.dagger;

import com.prilenix.leads.d_event_editor.view.lead.LeadPreviewFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeadPreviewContextModule_ProvideCoreContextFactory implements Factory<LeadPreviewFragment> {
  private final LeadPreviewContextModule module;

  public LeadPreviewContextModule_ProvideCoreContextFactory(LeadPreviewContextModule module) {
    this.module = module;
  }

  @Override
  public LeadPreviewFragment get() {
    return provideCoreContext(module);
  }

  public static LeadPreviewContextModule_ProvideCoreContextFactory create(LeadPreviewContextModule module) {
    return new LeadPreviewContextModule_ProvideCoreContextFactory(module);
  }

  public static LeadPreviewFragment provideCoreContext(LeadPreviewContextModule module) {
    // Throws NullPointerException when the module returns null, so a missing fragment fails at the
    // first request rather than later inside a consumer.
    return Preconditions.checkNotNullFromProvides(module.provideCoreContext());
  }
}
