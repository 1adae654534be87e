/*
 * Builds the preview view by calling the module's provideView() with the activity and the model,
 * both taken from their providers on each get().
 */
package com.prilenix.leads.d_social_editor.social_content_preview.dagger;

import com.prilenix.leads.d_social_editor.social_content_preview.SocialContentPreviewActivity;
import com.prilenix.leads.d_social_editor.social_content_preview.core.SocialContentPreviewModel;
import com.prilenix.leads.d_social_editor.social_content_preview.core.SocialContentPreviewView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialContentPreviewModule_ProvideViewFactory implements Factory<SocialContentPreviewView> {

  private final SocialContentPreviewModule module;

  private final Provider<SocialContentPreviewActivity> contextProvider;

  private final Provider<SocialContentPreviewModel> modelProvider;

  public SocialContentPreviewModule_ProvideViewFactory(SocialContentPreviewModule module,
      Provider<SocialContentPreviewActivity> contextProvider,
      Provider<SocialContentPreviewModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SocialContentPreviewView get() {
    // The activity is resolved before the model; the model factory also asks for the activity, and
    // behind the component's cached provider both requests get the same instance.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SocialContentPreviewModule_ProvideViewFactory create(SocialContentPreviewModule module,
      Provider<SocialContentPreviewActivity> contextProvider,
      Provider<SocialContentPreviewModel> modelProvider) {
    return new SocialContentPreviewModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static SocialContentPreviewView provideView(SocialContentPreviewModule instance,
      SocialContentPreviewActivity context,
      SocialContentPreviewModel model) {
    // checkNotNullFromProvides turns a null view from the module into a NullPointerException when
    // the view is built, not when it is first used.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
