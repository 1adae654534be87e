/*
 * Builds the SocialAIPagerView from the module using the pager fragment and the model. get()
 * resolves the fragment first and then the model, and hands both to module.provideView. A null
 * result throws NullPointerException. The presenter factory takes this factory's output, so the
 * view must be available before a presenter can exist.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.message.SocialAIPagerFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.core.SocialAIPagerModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.core.SocialAIPagerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialAIPagerModule_ProvideViewFactory implements Factory<SocialAIPagerView> {
  private final SocialAIPagerModule module;

  private final Provider<SocialAIPagerFragment> contextProvider;

  private final Provider<SocialAIPagerModel> modelProvider;

  public SocialAIPagerModule_ProvideViewFactory(SocialAIPagerModule module,
      Provider<SocialAIPagerFragment> contextProvider, Provider<SocialAIPagerModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Without an outer cache each call builds another view; the component wraps this factory in
   * DoubleCheck, so the fragment and the presenter see one view.
   */
  @Override
  public SocialAIPagerView get() {
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SocialAIPagerModule_ProvideViewFactory create(SocialAIPagerModule module,
      Provider<SocialAIPagerFragment> contextProvider, Provider<SocialAIPagerModel> modelProvider) {
    return new SocialAIPagerModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static SocialAIPagerView provideView(SocialAIPagerModule module,
      SocialAIPagerFragment context, SocialAIPagerModel model) {
    // The non-null check turns a module that returns null into an error at creation time, not
    // later when the fragment touches mView.
    return Preconditions.checkNotNullFromProvides(module.provideView(context, model));
  }
}
