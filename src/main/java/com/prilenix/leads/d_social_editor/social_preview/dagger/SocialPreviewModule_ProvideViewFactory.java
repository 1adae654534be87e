/*
 * Supplies a SocialPreviewView to Dagger's graph by passing the activity from the context provider
 * to SocialPreviewModule.provideView. The activity is resolved only inside get(), on every call.
 * Whether callers share one view therefore depends on how the component wraps this factory, not on
 * the factory itself.
 */
package com.prilenix.leads.d_social_editor.social_preview.dagger;

import com.prilenix.leads.d_social_editor.social_preview.SocialPreviewActivity;
import com.prilenix.leads.d_social_editor.social_preview.core.SocialPreviewView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialPreviewModule_ProvideViewFactory implements Factory<SocialPreviewView> {
  private final SocialPreviewModule module;

  private final Provider<SocialPreviewActivity> contextProvider;

  public SocialPreviewModule_ProvideViewFactory(SocialPreviewModule module,
      Provider<SocialPreviewActivity> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SocialPreviewView get() {
    return provideView(module, contextProvider.get());
  }

  public static SocialPreviewModule_ProvideViewFactory create(SocialPreviewModule module,
      Provider<SocialPreviewActivity> contextProvider) {
    return new SocialPreviewModule_ProvideViewFactory(module, contextProvider);
  }

  public static SocialPreviewView provideView(SocialPreviewModule module,
      SocialPreviewActivity context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // view never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideView(context));
  }
}
