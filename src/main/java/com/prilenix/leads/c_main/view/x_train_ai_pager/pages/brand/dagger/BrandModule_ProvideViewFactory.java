/*
 * Builds the BrandView from the BrandFragment and the BrandModel by way of
 * BrandModule.provideView. get() takes the fragment, then the model, from the providers and passes
 * both to the static provideView, which throws if the module yields null. The component caches
 * this factory with DoubleCheck, so the fragment's mView and the presenter's view are the same
 * object.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.dagger;

import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.BrandFragment;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.core.BrandModel;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.core.BrandView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrandModule_ProvideViewFactory implements Factory<BrandView> {
  private final BrandModule module;

  private final Provider<BrandFragment> contextProvider;

  private final Provider<BrandModel> modelProvider;

  public BrandModule_ProvideViewFactory(BrandModule module, Provider<BrandFragment> contextProvider,
      Provider<BrandModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public BrandView get() {
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static BrandModule_ProvideViewFactory create(BrandModule module,
      Provider<BrandFragment> contextProvider, Provider<BrandModel> modelProvider) {
    return new BrandModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static BrandView provideView(BrandModule instance, BrandFragment coreContext,
      BrandModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(coreContext, model));
  }
}
