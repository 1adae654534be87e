/*
 * Wraps ArticlesContextModule.provideCoreContext as a Factory, so the component can fetch the
 * stored fragment lazily through a Provider.
 */
package com.prilenix.leads.d_social_editor.social_edit.articles.dagger;

import com.prilenix.leads.d_social_editor.social_edit.articles.ArticlesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticlesContextModule_ProvideCoreContextFactory implements Factory<ArticlesFragment> {
  private final ArticlesContextModule module;

  public ArticlesContextModule_ProvideCoreContextFactory(ArticlesContextModule module) {
    this.module = module;
  }

  @Override
  public ArticlesFragment get() {
    return provideCoreContext(module);
  }

  public static ArticlesContextModule_ProvideCoreContextFactory create(ArticlesContextModule module) {
    return new ArticlesContextModule_ProvideCoreContextFactory(module);
  }

  public static ArticlesFragment provideCoreContext(ArticlesContextModule instance) {
    // Throws NullPointerException with this message if the module holds a null fragment, so the
    // problem shows here rather than later inside a consumer.
    return Preconditions.checkNotNull(instance.provideCoreContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
