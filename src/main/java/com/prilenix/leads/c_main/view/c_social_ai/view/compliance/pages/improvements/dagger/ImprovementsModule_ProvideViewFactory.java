/*
 * Produces the improvements view from the fragment, used as context, and the model, through the
 * improvements module. get() resolves the fragment before the model on every call and passes both
 * on, and provideView accepts them directly. The result is not stored, so sharing one view between
 * the fragment and the presenter relies on a caching wrapper around this factory.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.ImprovementsFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.core.ImprovementsModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.core.ImprovementsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImprovementsModule_ProvideViewFactory implements Factory<ImprovementsView> {
  private final ImprovementsModule module;

  private final Provider<ImprovementsFragment> contextProvider;

  private final Provider<ImprovementsModel> modelProvider;

  public ImprovementsModule_ProvideViewFactory(ImprovementsModule module,
      Provider<ImprovementsFragment> contextProvider, Provider<ImprovementsModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ImprovementsView get() {
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static ImprovementsModule_ProvideViewFactory create(ImprovementsModule module,
      Provider<ImprovementsFragment> contextProvider, Provider<ImprovementsModel> modelProvider) {
    return new ImprovementsModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static ImprovementsView provideView(ImprovementsModule instance,
      ImprovementsFragment context, ImprovementsModel model) {
    // A null view from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
