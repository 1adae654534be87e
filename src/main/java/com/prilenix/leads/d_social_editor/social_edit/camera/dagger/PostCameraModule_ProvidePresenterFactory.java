/*
 * Supplies the presenter by handing schedulers, model and view to
 * PostCameraModule.providePresenter. The component passes in the same model and view providers it
 * uses elsewhere, so with DoubleCheck wrapping the presenter works on the very view the fragment
 * holds. A null from the module is rejected with NullPointerException.
 */
package com.prilenix.leads.d_social_editor.social_edit.camera.dagger;

import com.prilenix.leads.d_social_editor.social_edit.camera.core.PostCameraModel;
import com.prilenix.leads.d_social_editor.social_edit.camera.core.PostCameraPresenter;
import com.prilenix.leads.d_social_editor.social_edit.camera.core.PostCameraView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class PostCameraModule_ProvidePresenterFactory implements Factory<PostCameraPresenter> {
  private final PostCameraModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<PostCameraModel> modelProvider;

  private final Provider<PostCameraView> viewProvider;

  public PostCameraModule_ProvidePresenterFactory(PostCameraModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<PostCameraModel> modelProvider,
      Provider<PostCameraView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PostCameraPresenter get() {
    // Java evaluates arguments left to right, so schedulers are fetched first, then the model,
    // then the view. Building the model also resolves the fragment context it needs, before the
    // view provider is asked.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static PostCameraModule_ProvidePresenterFactory create(PostCameraModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<PostCameraModel> modelProvider,
      Provider<PostCameraView> viewProvider) {
    return new PostCameraModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Static form taking ready values. The module decides how schedulers, model and view are
   * combined into the presenter.
   */
  public static PostCameraPresenter providePresenter(PostCameraModule instance,
      RxSchedulers schedulers, PostCameraModel model, PostCameraView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
