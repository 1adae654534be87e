/*
 * Dagger factory for the fragment's presenter. Each get() asks the scheduler, model and view
 * providers for a value at that moment and passes them to the module's providePresenter. The
 * static providePresenter lets component code call the module directly without building a factory,
 * and it turns a null result into an immediate error. This factory caches nothing, so each get()
 * produces whatever the module returns for fresh provider values; sharing one presenter is up to
 * the component that wraps it.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.dagger;

import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core.SharedHelpMeReplyModel;
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core.SharedHelpMeReplyPresenter;
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core.SharedHelpMeReplyView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SharedHelpMeReplyModule_ProvidePresenterFactory implements Factory<SharedHelpMeReplyPresenter> {
  private final SharedHelpMeReplyModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SharedHelpMeReplyModel> modelProvider;

  private final Provider<SharedHelpMeReplyView> viewProvider;

  public SharedHelpMeReplyModule_ProvidePresenterFactory(SharedHelpMeReplyModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SharedHelpMeReplyModel> modelProvider,
      Provider<SharedHelpMeReplyView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SharedHelpMeReplyPresenter get() {
    // Java evaluates the arguments left to right: schedulers, then model, then view. If any
    // provider throws, the module method is never reached.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SharedHelpMeReplyModule_ProvidePresenterFactory create(SharedHelpMeReplyModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SharedHelpMeReplyModel> modelProvider,
      Provider<SharedHelpMeReplyView> viewProvider) {
    return new SharedHelpMeReplyModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static SharedHelpMeReplyPresenter providePresenter(SharedHelpMeReplyModule module,
      RxSchedulers schedulers, SharedHelpMeReplyModel model, SharedHelpMeReplyView view) {
    // A null from the module fails here with Dagger's error for a provides method returning null,
    // rather than later where the presenter is used.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(schedulers, model, view));
  }
}
