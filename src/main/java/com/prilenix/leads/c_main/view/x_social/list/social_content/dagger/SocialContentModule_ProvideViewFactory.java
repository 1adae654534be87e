/*
 * Builds a SocialContentView by passing the owning fragment and the model to
 * SocialContentModule.provideView, resolving both providers on each get and throwing if the module
 * returns null. The model must therefore exist before the view. The presenter factory in turn
 * needs this view.
 */
package com.prilenix.leads.c_main.view.x_social.list.social_content.dagger;

import com.prilenix.leads.c_main.view.x_social.list.social_content.SocialContentFragment;
import com.prilenix.leads.c_main.view.x_social.list.social_content.core.SocialContentModel;
import com.prilenix.leads.c_main.view.x_social.list.social_content.core.SocialContentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialContentModule_ProvideViewFactory implements Factory<SocialContentView> {
  private final SocialContentModule module;

  private final Provider<SocialContentFragment> contextProvider;

  private final Provider<SocialContentModel> modelProvider;

  public SocialContentModule_ProvideViewFactory(SocialContentModule module,
      Provider<SocialContentFragment> contextProvider, Provider<SocialContentModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SocialContentView get() {
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SocialContentModule_ProvideViewFactory create(SocialContentModule module,
      Provider<SocialContentFragment> contextProvider, Provider<SocialContentModel> modelProvider) {
    return new SocialContentModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  /**
   * Static, so a caller already holding the fragment and model can build the view without a
   * factory or providers.
   */
  public static SocialContentView provideView(SocialContentModule module,
      SocialContentFragment fragment, SocialContentModel model) {
    return Preconditions.checkNotNullFromProvides(module.provideView(fragment, model));
  }
}
