/*
 * Supplies the ContentFragment held by a ContentContextModule. Both get and the static
 * provideCoreContext call the module's provideCoreContext, and checkNotNullFromProvides throws
 * NullPointerException if it returns null.
 */
package com.prilenix.leads.c_content.content_list.dagger;

import com.prilenix.leads.c_content.content_list.ContentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentContextModule_ProvideCoreContextFactory implements Factory<ContentFragment> {
  private final ContentContextModule module;

  public ContentContextModule_ProvideCoreContextFactory(ContentContextModule module) {
    this.module = module;
  }

  @Override
  public ContentFragment get() {
    return provideCoreContext(module);
  }

  public static ContentContextModule_ProvideCoreContextFactory create(ContentContextModule module) {
    return new ContentContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * DaggerContentComponent wraps this factory in DoubleCheck, so the module is asked at most once
   * per component.
   */
  public static ContentFragment provideCoreContext(ContentContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
