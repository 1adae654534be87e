/*
 * Wraps SocialModule.provideView as a Factory. On each get() it resolves the fragment and the
 * model from their providers and builds a SocialView from them. The component caches its output,
 * so the fragment and presenter end up with one shared view.
 */
package com.prilenix.leads.c_main.view.d_social.dagger;

import com.prilenix.leads.c_main.view.d_social.SocialFragment;
import com.prilenix.leads.c_main.view.d_social.core.SocialModel;
import com.prilenix.leads.c_main.view.d_social.core.SocialView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialModule_ProvideViewFactory implements Factory<SocialView> {
  private final SocialModule module;

  private final Provider<SocialFragment> mContextProvider;

  private final Provider<SocialModel> mModelProvider;

  /**
   * Stores the provider references as given; they are first used when get() runs.
   */
  public SocialModule_ProvideViewFactory(
      SocialModule module,
      Provider<SocialFragment> mContextProvider,
      Provider<SocialModel> mModelProvider) {
    this.module = module;
    this.mContextProvider = mContextProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public SocialView get() {
    // Resolves the fragment before the model. With the component's cached providers, every view
    // built here shares the presenter's model.
    return provideView(module, mContextProvider.get(), mModelProvider.get());
  }

  public static SocialModule_ProvideViewFactory create(
      SocialModule module,
      Provider<SocialFragment> mContextProvider,
      Provider<SocialModel> mModelProvider) {
    return new SocialModule_ProvideViewFactory(module, mContextProvider, mModelProvider);
  }

  /**
   * Static path used by get() and usable directly. It throws NullPointerException with the message
   * below if the module returns null.
   */
  public static SocialView provideView(SocialModule instance, SocialFragment mContext, SocialModel model) {
    return Preconditions.checkNotNull(
        instance.provideView(mContext, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
