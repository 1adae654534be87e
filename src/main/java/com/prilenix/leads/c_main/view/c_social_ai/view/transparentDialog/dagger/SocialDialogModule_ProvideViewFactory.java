/*
 * Produces a SocialDialogView by calling SocialDialogModule.provideView with the dialog fragment
 * and the model, taken from two providers. get() reads both providers every time it runs. The
 * static provideView accepts the values directly and applies the same null check.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.SocialDialogFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.core.SocialDialogModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.core.SocialDialogView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialDialogModule_ProvideViewFactory implements Factory<SocialDialogView> {
  private final SocialDialogModule module;

  private final Provider<SocialDialogFragment> contextProvider;

  private final Provider<SocialDialogModel> modelProvider;

  public SocialDialogModule_ProvideViewFactory(SocialDialogModule module,
      Provider<SocialDialogFragment> contextProvider, Provider<SocialDialogModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SocialDialogView get() {
    // The fragment is fetched before the model. The model factory also reads a fragment provider,
    // so when both use the same DoubleCheck-wrapped provider, the view and the model get the same
    // fragment.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SocialDialogModule_ProvideViewFactory create(SocialDialogModule module,
      Provider<SocialDialogFragment> contextProvider, Provider<SocialDialogModel> modelProvider) {
    return new SocialDialogModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static SocialDialogView provideView(SocialDialogModule module,
      SocialDialogFragment context, SocialDialogModel model) {
    // Throws if the module returns null, so get() never yields a null view.
    return Preconditions.checkNotNullFromProvides(module.provideView(context, model));
  }
}
