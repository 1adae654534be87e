/*
 * Builds the PostTextView from the fragment context and the model via PostTextModule.provideView.
 * Both dependencies are fetched only when get() runs, so creating this factory does not touch the
 * fragment or the preferences.
 */
package com.prilenix.leads.d_social_editor.social_edit.text.dagger;

import com.prilenix.leads.d_social_editor.social_edit.text.PostTextFragment;
import com.prilenix.leads.d_social_editor.social_edit.text.core.PostTextModel;
import com.prilenix.leads.d_social_editor.social_edit.text.core.PostTextView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostTextModule_ProvideViewFactory implements Factory<PostTextView> {
  private final PostTextModule module;

  private final Provider<PostTextFragment> contextProvider;

  private final Provider<PostTextModel> modelProvider;

  public PostTextModule_ProvideViewFactory(PostTextModule module,
      Provider<PostTextFragment> contextProvider, Provider<PostTextModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public PostTextView get() {
    // The context resolves before the model. Under the component's wiring, resolving the model
    // also pulls preferences from the AppComponent the first time.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static PostTextModule_ProvideViewFactory create(PostTextModule module,
      Provider<PostTextFragment> contextProvider, Provider<PostTextModel> modelProvider) {
    return new PostTextModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  /**
   * Rejects a null view with NullPointerException, so the fragment never receives an empty view
   * field from this path.
   */
  public static PostTextView provideView(PostTextModule instance, PostTextFragment context,
      PostTextModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
