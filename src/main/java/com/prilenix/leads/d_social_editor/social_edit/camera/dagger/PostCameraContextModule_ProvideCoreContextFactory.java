/*
 * Turns PostCameraContextModule.provideCoreContext into a factory, so the component can supply the
 * fragment itself as the context that the view and model factories depend on. Every get calls the
 * module again; reuse comes from the DoubleCheck wrapper in the component.
 */
package com.prilenix.leads.d_social_editor.social_edit.camera.dagger;

import com.prilenix.leads.d_social_editor.social_edit.camera.PostCameraFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostCameraContextModule_ProvideCoreContextFactory implements Factory<PostCameraFragment> {
  private final PostCameraContextModule module;

  public PostCameraContextModule_ProvideCoreContextFactory(PostCameraContextModule module) {
    this.module = module;
  }

  @Override
  public PostCameraFragment get() {
    return provideCoreContext(module);
  }

  public static PostCameraContextModule_ProvideCoreContextFactory create(
      PostCameraContextModule module) {
    return new PostCameraContextModule_ProvideCoreContextFactory(module);
  }

  public static PostCameraFragment provideCoreContext(PostCameraContextModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
