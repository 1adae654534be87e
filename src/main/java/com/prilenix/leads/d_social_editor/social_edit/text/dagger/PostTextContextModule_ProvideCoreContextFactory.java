/*
 * Adapts PostTextContextModule.provideCoreContext to the Provider interface, returning the
 * fragment that the model and view factories receive as their context. No module call happens
 * until get().
 */
package com.prilenix.leads.d_social_editor.social_edit.text.dagger;

import com.prilenix.leads.d_social_editor.social_edit.text.PostTextFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostTextContextModule_ProvideCoreContextFactory implements Factory<PostTextFragment> {
  private final PostTextContextModule module;

  public PostTextContextModule_ProvideCoreContextFactory(PostTextContextModule module) {
    this.module = module;
  }

  @Override
  public PostTextFragment get() {
    return provideCoreContext(module);
  }

  public static PostTextContextModule_ProvideCoreContextFactory create(
      PostTextContextModule module) {
    return new PostTextContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * get() routes through this helper, so the null check runs on every call. A null from the module
   * becomes a NullPointerException right here rather than reaching a consumer.
   */
  public static PostTextFragment provideCoreContext(PostTextContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
