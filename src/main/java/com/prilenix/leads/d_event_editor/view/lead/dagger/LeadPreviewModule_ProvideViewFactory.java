/*
 * Creates a LeadPreviewView for the current fragment by calling LeadPreviewModule.provideView,
 * either through get() or through the static provideView.
 */
package com.prilenix.leads.d_event_editor.view.lead.dagger;

import com.prilenix.leads.d_event_editor.view.lead.LeadPreviewFragment;
import com.prilenix.leads.d_event_editor.view.lead.core.LeadPreviewView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeadPreviewModule_ProvideViewFactory implements Factory<LeadPreviewView> {
  private final LeadPreviewModule module;

  private final Provider<LeadPreviewFragment> contextProvider;

  public LeadPreviewModule_ProvideViewFactory(LeadPreviewModule module,
      Provider<LeadPreviewFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LeadPreviewView get() {
    // The fragment is fetched from contextProvider on each call, so the view is built from
    // whatever that provider returns at that moment.
    return provideView(module, contextProvider.get());
  }

  public static LeadPreviewModule_ProvideViewFactory create(LeadPreviewModule module,
      Provider<LeadPreviewFragment> contextProvider) {
    return new LeadPreviewModule_ProvideViewFactory(module, contextProvider);
  }

  public static LeadPreviewView provideView(LeadPreviewModule module, LeadPreviewFragment fragment) {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideView(fragment));
  }
}
