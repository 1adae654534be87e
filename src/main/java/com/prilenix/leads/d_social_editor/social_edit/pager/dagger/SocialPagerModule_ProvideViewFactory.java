/*
 * Builds a SocialPagerView from the SocialPagerFragment and SocialPagerModel through
 * SocialPagerModule.provideView. It reads both providers on every get and throws if the module
 * returns null.
 */
package com.prilenix.leads.d_social_editor.social_edit.pager.dagger;

import com.prilenix.leads.d_social_editor.social_edit.pager.SocialPagerFragment;
import com.prilenix.leads.d_social_editor.social_edit.pager.core.SocialPagerModel;
import com.prilenix.leads.d_social_editor.social_edit.pager.core.SocialPagerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialPagerModule_ProvideViewFactory implements Factory<SocialPagerView> {
  private final SocialPagerModule module;

  private final Provider<SocialPagerFragment> contextProvider;

  private final Provider<SocialPagerModel> modelProvider;

  public SocialPagerModule_ProvideViewFactory(SocialPagerModule module,
      Provider<SocialPagerFragment> contextProvider, Provider<SocialPagerModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SocialPagerView get() {
    // The fragment is read before the model. In DaggerSocialPagerComponent both providers are
    // cached and this factory is itself wrapped in DoubleCheck, so provideView runs once per
    // component.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SocialPagerModule_ProvideViewFactory create(SocialPagerModule module,
      Provider<SocialPagerFragment> contextProvider, Provider<SocialPagerModel> modelProvider) {
    return new SocialPagerModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static SocialPagerView provideView(SocialPagerModule instance,
      SocialPagerFragment context, SocialPagerModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
