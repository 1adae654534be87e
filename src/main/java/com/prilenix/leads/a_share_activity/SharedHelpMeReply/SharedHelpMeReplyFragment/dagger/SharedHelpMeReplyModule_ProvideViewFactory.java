/*
 * Dagger factory for the fragment's view. It is built from the module, a provider of the fragment
 * itself (held as contextProvider) and a model provider. get() resolves both providers on each
 * call and hands the results to the module's provideView. The static provideView enforces a
 * non-null result. Nothing is cached here.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.dagger;

import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.SharedHelpMeReplyFragment;
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core.SharedHelpMeReplyModel;
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core.SharedHelpMeReplyView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedHelpMeReplyModule_ProvideViewFactory implements Factory<SharedHelpMeReplyView> {
  private final SharedHelpMeReplyModule module;

  private final Provider<SharedHelpMeReplyFragment> contextProvider;

  private final Provider<SharedHelpMeReplyModel> modelProvider;

  public SharedHelpMeReplyModule_ProvideViewFactory(SharedHelpMeReplyModule module,
      Provider<SharedHelpMeReplyFragment> contextProvider,
      Provider<SharedHelpMeReplyModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SharedHelpMeReplyView get() {
    // The fragment is resolved before the model, so a failure in the fragment provider stops the
    // model from being created for this call.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SharedHelpMeReplyModule_ProvideViewFactory create(SharedHelpMeReplyModule module,
      Provider<SharedHelpMeReplyFragment> contextProvider,
      Provider<SharedHelpMeReplyModel> modelProvider) {
    return new SharedHelpMeReplyModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static SharedHelpMeReplyView provideView(SharedHelpMeReplyModule module,
      SharedHelpMeReplyFragment context, SharedHelpMeReplyModel model) {
    // Fails at once if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideView(context, model));
  }
}
