/*
 * Builds the ContentView by passing the fragment from contextProvider to
 * ContentModule.provideView. A null result is rejected with NullPointerException.
 */
package com.prilenix.leads.c_content.content_list.dagger;

import com.prilenix.leads.c_content.content_list.ContentFragment;
import com.prilenix.leads.c_content.content_list.core.ContentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentModule_ProvideViewFactory implements Factory<ContentView> {
  private final ContentModule module;

  private final Provider<ContentFragment> contextProvider;

  public ContentModule_ProvideViewFactory(ContentModule module,
      Provider<ContentFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentView get() {
    return provideView(module, contextProvider.get());
  }

  public static ContentModule_ProvideViewFactory create(ContentModule module,
      Provider<ContentFragment> contextProvider) {
    return new ContentModule_ProvideViewFactory(module, contextProvider);
  }

  /**
   * The fragment passed here is the single fragment instance that the model factory also receives
   * within one component.
   */
  public static ContentView provideView(ContentModule instance, ContentFragment context) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
