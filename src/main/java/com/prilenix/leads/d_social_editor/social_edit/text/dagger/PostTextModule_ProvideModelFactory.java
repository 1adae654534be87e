/*
 * Builds the PostTextModel by passing the fragment context and RxSharedPreferences to
 * PostTextModule.provideModel. Both dependencies are pulled lazily at each get() rather than at
 * construction, so this factory can be created before they are resolvable. Whether repeated calls
 * share an instance depends on the providers and wrappers the component supplies.
 */
package com.prilenix.leads.d_social_editor.social_edit.text.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads.d_social_editor.social_edit.text.PostTextFragment;
import com.prilenix.leads.d_social_editor.social_edit.text.core.PostTextModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostTextModule_ProvideModelFactory implements Factory<PostTextModel> {
  private final PostTextModule module;

  private final Provider<PostTextFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public PostTextModule_ProvideModelFactory(PostTextModule module,
      Provider<PostTextFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public PostTextModel get() {
    // Java evaluates arguments left to right, so the fragment is resolved before the preferences.
    // A failure in the context provider therefore stops the call before the AppComponent is
    // consulted.
    return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static PostTextModule_ProvideModelFactory create(PostTextModule module,
      Provider<PostTextFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new PostTextModule_ProvideModelFactory(module, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * The static form lets callers pass already resolved instances without providers. It still
   * rejects a null model with NullPointerException.
   */
  public static PostTextModel provideModel(PostTextModule instance, PostTextFragment context,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, rxSharedPreferences));
  }
}
