/*
 * Builds the PostTextPresenter by handing schedulers, model and view to
 * PostTextModule.providePresenter. All three providers are stored at construction and queried only
 * on get(), so their own caching decides whether the presenter sees shared or fresh objects.
 */
package com.prilenix.leads.d_social_editor.social_edit.text.dagger;

import com.prilenix.leads.d_social_editor.social_edit.text.core.PostTextModel;
import com.prilenix.leads.d_social_editor.social_edit.text.core.PostTextPresenter;
import com.prilenix.leads.d_social_editor.social_edit.text.core.PostTextView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class PostTextModule_ProvidePresenterFactory implements Factory<PostTextPresenter> {
  private final PostTextModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<PostTextModel> modelProvider;

  private final Provider<PostTextView> viewProvider;

  public PostTextModule_ProvidePresenterFactory(PostTextModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<PostTextModel> modelProvider,
      Provider<PostTextView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PostTextPresenter get() {
    // Arguments resolve left to right: schedulers, then model, then view. Resolving the view asks
    // its own model provider again, so with the component's DoubleCheck providers the model
    // created here is reused by the view. Without that caching the presenter and view would each
    // receive a different model.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static PostTextModule_ProvidePresenterFactory create(PostTextModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<PostTextModel> modelProvider,
      Provider<PostTextView> viewProvider) {
    return new PostTextModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Lets callers supply already built dependencies directly. A null presenter from the module
   * becomes a NullPointerException here.
   */
  public static PostTextPresenter providePresenter(PostTextModule instance,
      RxSchedulers schedulers, PostTextModel model, PostTextView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
