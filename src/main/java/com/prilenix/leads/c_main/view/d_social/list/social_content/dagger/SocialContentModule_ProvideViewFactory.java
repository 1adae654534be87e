/*
 * Builds a SocialContentView from a fragment provider and a model provider through
 * SocialContentModule.provideView. Nothing is resolved until get, and this factory does no caching
 * of its own.
 */
package com.prilenix.leads.c_main.view.d_social.list.social_content.dagger;

import com.prilenix.leads.c_main.view.d_social.list.social_content.SocialContentFragment;
import com.prilenix.leads.c_main.view.d_social.list.social_content.core.SocialContentModel;
import com.prilenix.leads.c_main.view.d_social.list.social_content.core.SocialContentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialContentModule_ProvideViewFactory implements Factory<SocialContentView> {
  private final SocialContentModule module;

  private final Provider<SocialContentFragment> contextProvider;

  private final Provider<SocialContentModel> modelProvider;

  public SocialContentModule_ProvideViewFactory(
      SocialContentModule module,
      Provider<SocialContentFragment> contextProvider,
      Provider<SocialContentModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SocialContentView get() {
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SocialContentModule_ProvideViewFactory create(
      SocialContentModule module,
      Provider<SocialContentFragment> contextProvider,
      Provider<SocialContentModel> modelProvider) {
    return new SocialContentModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  /**
   * Static path used by get; a null view from the module raises a NullPointerException with a
   * fixed message.
   */
  public static SocialContentView provideView(
      SocialContentModule instance, SocialContentFragment context, SocialContentModel model) {
    return Preconditions.checkNotNull(
        instance.provideView(context, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
