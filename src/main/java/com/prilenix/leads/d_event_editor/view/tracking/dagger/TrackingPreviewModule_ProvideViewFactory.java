/*
 * Builds a TrackingPreviewView through TrackingPreviewModule from the fragment given by
 * contextProvider. Each get() fetches the fragment and calls the static provideView, which
 * delegates to the module and throws a NullPointerException on a null result. The component wraps
 * this factory in DoubleCheck, so one view is made per component.
 */
package com.prilenix.leads.d_event_editor.view.tracking.dagger;

import com.prilenix.leads.d_event_editor.view.tracking.TrackingPreviewFragment;
import com.prilenix.leads.d_event_editor.view.tracking.core.TrackingPreviewView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingPreviewModule_ProvideViewFactory implements Factory<TrackingPreviewView> {
  private final TrackingPreviewModule module;

  private final Provider<TrackingPreviewFragment> contextProvider;

  public TrackingPreviewModule_ProvideViewFactory(TrackingPreviewModule module,
      Provider<TrackingPreviewFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackingPreviewView get() {
    return provideView(module, contextProvider.get());
  }

  public static TrackingPreviewModule_ProvideViewFactory create(TrackingPreviewModule module,
      Provider<TrackingPreviewFragment> contextProvider) {
    return new TrackingPreviewModule_ProvideViewFactory(module, contextProvider);
  }

  public static TrackingPreviewView provideView(TrackingPreviewModule instance,
      TrackingPreviewFragment context) {
    // The fragment goes to the module unchanged; this method adds only the null check on the
    // result.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
