/*
 * Builds an AboutView from the AboutFragment and the AboutModel through AboutModule.provideView.
 * get resolves both providers each time, and the static provideView throws if the module returns
 * null.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.dagger;

import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.AboutFragment;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.core.AboutModel;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.core.AboutView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutModule_ProvideViewFactory implements Factory<AboutView> {
  private final AboutModule module;

  private final Provider<AboutFragment> contextProvider;

  private final Provider<AboutModel> modelProvider;

  public AboutModule_ProvideViewFactory(AboutModule module,
      Provider<AboutFragment> contextProvider, Provider<AboutModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public AboutView get() {
    // The model also needs the fragment, so in DaggerAboutComponent the fragment provider is
    // reached both directly here and again through the model. Caching in that provider keeps it a
    // single fragment.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static AboutModule_ProvideViewFactory create(AboutModule module,
      Provider<AboutFragment> contextProvider, Provider<AboutModel> modelProvider) {
    return new AboutModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static AboutView provideView(AboutModule instance, AboutFragment context,
      AboutModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
