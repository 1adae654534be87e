/*
 * Supplies CesfPreviewView by passing the fragment from its provider to
 * CesfPreviewModule.provideView on every get, rejecting null. The component caches the result, and
 * both the presenter factory and the fragment's mView read that one instance.
 */
package com.prilenix.leads.d_event_editor.view.cesf.dagger;

import com.prilenix.leads.d_event_editor.view.cesf.CesfPreviewFragment;
import com.prilenix.leads.d_event_editor.view.cesf.core.CesfPreviewView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CesfPreviewModule_ProvideViewFactory implements Factory<CesfPreviewView> {
  private final CesfPreviewModule module;

  private final Provider<CesfPreviewFragment> contextProvider;

  public CesfPreviewModule_ProvideViewFactory(CesfPreviewModule module, Provider<CesfPreviewFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CesfPreviewView get() {
    // With the component's cached context provider, the fragment here is the one given to
    // CesfPreviewContextModule.
    return provideView(module, contextProvider.get());
  }

  public static CesfPreviewModule_ProvideViewFactory create(CesfPreviewModule module, Provider<CesfPreviewFragment> contextProvider) {
    return new CesfPreviewModule_ProvideViewFactory(module, contextProvider);
  }

  public static CesfPreviewView provideView(CesfPreviewModule instance, CesfPreviewFragment context) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
