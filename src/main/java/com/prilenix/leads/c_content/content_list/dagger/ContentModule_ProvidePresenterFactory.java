/*
 * Builds the ContentPresenter from RxSchedulers, the ContentModel and the ContentView via
 * ContentModule.providePresenter. get resolves the three providers on every call and passes them
 * to the static providePresenter, which throws if the module returns null.
 */
package com.prilenix.leads.c_content.content_list.dagger;

import com.prilenix.leads.c_content.content_list.core.ContentModel;
import com.prilenix.leads.c_content.content_list.core.ContentPresenter;
import com.prilenix.leads.c_content.content_list.core.ContentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class ContentModule_ProvidePresenterFactory implements Factory<ContentPresenter> {
  private final ContentModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ContentModel> modelProvider;

  private final Provider<ContentView> viewProvider;

  public ContentModule_ProvidePresenterFactory(ContentModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ContentModel> modelProvider,
      Provider<ContentView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ContentPresenter get() {
    // In DaggerContentComponent, the model and view providers are DoubleCheck-wrapped. The
    // presenter therefore receives the same view instance that is injected into the fragment's
    // mView.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ContentModule_ProvidePresenterFactory create(ContentModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ContentModel> modelProvider,
      Provider<ContentView> viewProvider) {
    return new ContentModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static ContentPresenter providePresenter(ContentModule instance, RxSchedulers schedulers,
      ContentModel model, ContentView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
