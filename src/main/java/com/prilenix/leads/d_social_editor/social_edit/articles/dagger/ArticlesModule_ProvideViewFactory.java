/*
 * Adapts ArticlesModule.provideView to a Factory that reads the fragment and model from its
 * Providers on each get() and passes them to the module.
 */
package com.prilenix.leads.d_social_editor.social_edit.articles.dagger;

import com.prilenix.leads.d_social_editor.social_edit.articles.ArticlesFragment;
import com.prilenix.leads.d_social_editor.social_edit.articles.core.ArticlesModel;
import com.prilenix.leads.d_social_editor.social_edit.articles.core.ArticlesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticlesModule_ProvideViewFactory implements Factory<ArticlesView> {
  private final ArticlesModule module;

  private final Provider<ArticlesFragment> contextProvider;

  private final Provider<ArticlesModel> modelProvider;

  /**
   * Only references are stored, and neither Provider is called until get().
   */
  public ArticlesModule_ProvideViewFactory(ArticlesModule module,
      Provider<ArticlesFragment> contextProvider, Provider<ArticlesModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ArticlesView get() {
    // The fragment is resolved before the model. When the model Provider caches, as the
    // component's does, the view gets the same model instance as the presenter.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static ArticlesModule_ProvideViewFactory create(ArticlesModule module,
      Provider<ArticlesFragment> contextProvider, Provider<ArticlesModel> modelProvider) {
    return new ArticlesModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  /**
   * This can be called directly with resolved values. A null view from the module raises
   * NullPointerException instead of being injected.
   */
  public static ArticlesView provideView(ArticlesModule instance, ArticlesFragment context,
      ArticlesModel model) {
    return Preconditions.checkNotNull(instance.provideView(context, model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
