/*
 * Dagger factory for the activity's presenter. get() resolves the scheduler, model and view
 * providers in that order and passes them to the module's providePresenter. Inside the component,
 * the model and view providers are cached, so the presenter receives the same view that is
 * injected into the activity. Resolving the model here is what first triggers model creation. The
 * static providePresenter is a direct call path that rejects a null presenter.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.dagger;

import com.prilenix.leads.a_share_activity.SharedHelpMeReply.core.SharedHelpMeReplyActivityModel;
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.core.SharedHelpMeReplyActivityPresenter;
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.core.SharedHelpMeReplyActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SharedHelpMeReplyActivityModule_ProvidePresenterFactory implements Factory<SharedHelpMeReplyActivityPresenter> {
  private final SharedHelpMeReplyActivityModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SharedHelpMeReplyActivityModel> modelProvider;

  private final Provider<SharedHelpMeReplyActivityView> viewProvider;

  public SharedHelpMeReplyActivityModule_ProvidePresenterFactory(
      SharedHelpMeReplyActivityModule module, Provider<RxSchedulers> schedulersProvider,
      Provider<SharedHelpMeReplyActivityModel> modelProvider,
      Provider<SharedHelpMeReplyActivityView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SharedHelpMeReplyActivityPresenter get() {
    // Schedulers come from the uncached AppComponent adapter, so each get() on this raw factory
    // may return a different RxSchedulers instance.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SharedHelpMeReplyActivityModule_ProvidePresenterFactory create(
      SharedHelpMeReplyActivityModule module, Provider<RxSchedulers> schedulersProvider,
      Provider<SharedHelpMeReplyActivityModel> modelProvider,
      Provider<SharedHelpMeReplyActivityView> viewProvider) {
    return new SharedHelpMeReplyActivityModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static SharedHelpMeReplyActivityPresenter providePresenter(
      SharedHelpMeReplyActivityModule module, RxSchedulers schedulers,
      SharedHelpMeReplyActivityModel model, SharedHelpMeReplyActivityView view) {
    // Throws if the module returns null, so injection fails before the activity field is set.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(schedulers, model, view));
  }
}
