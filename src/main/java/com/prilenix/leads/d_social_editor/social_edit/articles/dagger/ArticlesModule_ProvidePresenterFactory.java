/*
 * Adapts ArticlesModule.providePresenter to a Factory that resolves the schedulers, model and view
 * from its Providers on each get() and hands them to the module, which creates the presenter.
 */
package com.prilenix.leads.d_social_editor.social_edit.articles.dagger;

import com.prilenix.leads.d_social_editor.social_edit.articles.core.ArticlesModel;
import com.prilenix.leads.d_social_editor.social_edit.articles.core.ArticlesPresenter;
import com.prilenix.leads.d_social_editor.social_edit.articles.core.ArticlesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class ArticlesModule_ProvidePresenterFactory implements Factory<ArticlesPresenter> {
  private final ArticlesModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ArticlesModel> modelProvider;

  private final Provider<ArticlesView> viewProvider;

  /**
   * Only references are stored here. No Provider is called until get(), so each Provider only
   * needs to exist, not be ready, when this constructor runs.
   */
  public ArticlesModule_ProvidePresenterFactory(
      ArticlesModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<ArticlesModel> modelProvider,
      Provider<ArticlesView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ArticlesPresenter get() {
    // Nothing is cached here, so two get() calls build two presenters, each with its own
    // CompositeDisposable, unless the caller wraps this factory.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ArticlesModule_ProvidePresenterFactory create(
      ArticlesModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<ArticlesModel> modelProvider,
      Provider<ArticlesView> viewProvider) {
    return new ArticlesModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * The parameter order here is schedulers, model, view, while the presenter constructor takes
   * view, model, schedulers. The module does the reordering.
   */
  public static ArticlesPresenter providePresenter(ArticlesModule instance,
      RxSchedulers schedulers, ArticlesModel model, ArticlesView view) {
    return Preconditions.checkNotNull(instance.providePresenter(schedulers, model, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
