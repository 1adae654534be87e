/*
 * Builds the preview contact view from the fragment and the model, which are fetched from
 * providers when get runs and passed to the contact module's provideView.
 */
package com.prilenix.leads.d_contact_editor.view.preview.dagger;

import com.prilenix.leads.d_contact_editor.view.preview.PreviewContactFragment;
import com.prilenix.leads.d_contact_editor.view.preview.core.PreviewContactModel;
import com.prilenix.leads.d_contact_editor.view.preview.core.PreviewContactView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreviewContactModule_ProvideViewFactory implements Factory<PreviewContactView> {
  private final PreviewContactModule module;

  private final Provider<PreviewContactFragment> contextProvider;

  private final Provider<PreviewContactModel> modelProvider;

  public PreviewContactModule_ProvideViewFactory(PreviewContactModule module,
      Provider<PreviewContactFragment> contextProvider,
      Provider<PreviewContactModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public PreviewContactView get() {
    // In the component both providers are cached, so the view gets the same fragment and model
    // that the model and presenter factories see. The context argument is the fragment from the
    // context module, not necessarily the one passed to inject.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static PreviewContactModule_ProvideViewFactory create(PreviewContactModule module,
      Provider<PreviewContactFragment> contextProvider,
      Provider<PreviewContactModel> modelProvider) {
    return new PreviewContactModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  // Rejects a null view with NullPointerException.
  public static PreviewContactView provideView(PreviewContactModule instance,
      PreviewContactFragment context, PreviewContactModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
