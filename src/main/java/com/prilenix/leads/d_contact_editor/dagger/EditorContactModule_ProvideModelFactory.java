/*
 * Creates the EditorContactModel by passing the activity and an RxSharedPreferences to
 * EditorContactModule.provideModel. Both dependencies are held as Providers and resolved only when
 * get() runs, so building this factory touches neither the activity nor the app component. The
 * static provideModel lets callers that already hold both values skip the providers.
 */
package com.prilenix.leads.d_contact_editor.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads.d_contact_editor.PreviewContactActivity;
import com.prilenix.leads.d_contact_editor.core.EditorContactModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditorContactModule_ProvideModelFactory implements Factory<EditorContactModel> {
  private final EditorContactModule module;

  private final Provider<PreviewContactActivity> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public EditorContactModule_ProvideModelFactory(EditorContactModule module,
      Provider<PreviewContactActivity> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public EditorContactModel get() {
    // Arguments are resolved left to right, the activity first and then the preferences. A null
    // result from the module throws rather than being returned.
    return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static EditorContactModule_ProvideModelFactory create(EditorContactModule module,
      Provider<PreviewContactActivity> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new EditorContactModule_ProvideModelFactory(module, contextProvider, rxSharedPreferencesProvider);
  }

  public static EditorContactModel provideModel(EditorContactModule instance,
      PreviewContactActivity context, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, rxSharedPreferences));
  }
}
