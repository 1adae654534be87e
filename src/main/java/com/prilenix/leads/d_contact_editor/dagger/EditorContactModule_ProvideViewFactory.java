/*
 * Creates the EditorContactView for a PreviewContactActivity by calling
 * EditorContactModule.provideView with the activity taken from a Provider at get() time. The
 * static provideView makes the same call for callers that hold the activity directly, and both
 * paths throw when the module returns null.
 */
package com.prilenix.leads.d_contact_editor.dagger;

import com.prilenix.leads.d_contact_editor.PreviewContactActivity;
import com.prilenix.leads.d_contact_editor.core.EditorContactView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditorContactModule_ProvideViewFactory implements Factory<EditorContactView> {
  private final EditorContactModule module;

  private final Provider<PreviewContactActivity> contextProvider;

  public EditorContactModule_ProvideViewFactory(EditorContactModule module,
      Provider<PreviewContactActivity> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EditorContactView get() {
    // The activity provider is read on every call and this factory does not cache the view, so a
    // single shared view depends on the caller's wrapping.
    return provideView(module, contextProvider.get());
  }

  public static EditorContactModule_ProvideViewFactory create(EditorContactModule module,
      Provider<PreviewContactActivity> contextProvider) {
    return new EditorContactModule_ProvideViewFactory(module, contextProvider);
  }

  public static EditorContactView provideView(EditorContactModule instance,
      PreviewContactActivity context) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
