/*
 * Supplies the camera screen's view object by passing the fragment from the context provider to
 * PostCameraModule.provideView. A null result fails at checkNotNullFromProvides.
 */
package com.prilenix.leads.d_social_editor.social_edit.camera.dagger;

import com.prilenix.leads.d_social_editor.social_edit.camera.PostCameraFragment;
import com.prilenix.leads.d_social_editor.social_edit.camera.core.PostCameraView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostCameraModule_ProvideViewFactory implements Factory<PostCameraView> {
  private final PostCameraModule module;

  private final Provider<PostCameraFragment> contextProvider;

  public PostCameraModule_ProvideViewFactory(PostCameraModule module,
      Provider<PostCameraFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PostCameraView get() {
    // The fragment is fetched on every get. Without a caching wrapper such as the component's
    // DoubleCheck around this factory, each call would invoke provideView again.
    return provideView(module, contextProvider.get());
  }

  public static PostCameraModule_ProvideViewFactory create(PostCameraModule module,
      Provider<PostCameraFragment> contextProvider) {
    return new PostCameraModule_ProvideViewFactory(module, contextProvider);
  }

  public static PostCameraView provideView(PostCameraModule instance, PostCameraFragment context) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
