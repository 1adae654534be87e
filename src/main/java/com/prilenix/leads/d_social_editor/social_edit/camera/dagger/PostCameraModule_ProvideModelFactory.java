/*
 * Supplies the camera screen's model by passing the fragment context and RxSharedPreferences to
 * PostCameraModule.provideModel. Both inputs come from providers held by this factory, so get
 * resolves them first and then calls the module. A null result from the module is rejected with
 * NullPointerException.
 */
package com.prilenix.leads.d_social_editor.social_edit.camera.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads.d_social_editor.social_edit.camera.PostCameraFragment;
import com.prilenix.leads.d_social_editor.social_edit.camera.core.PostCameraModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostCameraModule_ProvideModelFactory implements Factory<PostCameraModel> {
  private final PostCameraModule module;

  private final Provider<PostCameraFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public PostCameraModule_ProvideModelFactory(PostCameraModule module,
      Provider<PostCameraFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public PostCameraModel get() {
    // Both providers are resolved again on every get. In the component, the context provider is
    // DoubleCheck-wrapped and always yields one fragment, while the preferences provider asks
    // AppComponent each time.
    return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static PostCameraModule_ProvideModelFactory create(PostCameraModule module,
      Provider<PostCameraFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new PostCameraModule_ProvideModelFactory(module, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * Static form that takes ready values, for callers that already hold the context and preferences
   * and need no Provider indirection.
   */
  public static PostCameraModel provideModel(PostCameraModule instance,
      PostCameraFragment context, RxSharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, preferences));
  }
}
