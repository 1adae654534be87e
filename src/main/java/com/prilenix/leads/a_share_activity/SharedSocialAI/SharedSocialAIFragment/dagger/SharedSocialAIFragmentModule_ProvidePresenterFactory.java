/*
 * Obtains the SharedSocialAIFragmentPresenter by passing schedulers, model and view to the
 * fragment module's providePresenter. The dependencies stay as providers until get runs, so
 * nothing is built when the factory is created. The static providePresenter takes ready values for
 * direct use.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.dagger;

import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.core.SharedSocialAIFragmentModel;
import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.core.SharedSocialAIFragmentPresenter;
import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.core.SharedSocialAIFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SharedSocialAIFragmentModule_ProvidePresenterFactory implements Factory<SharedSocialAIFragmentPresenter> {
  private final SharedSocialAIFragmentModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SharedSocialAIFragmentModel> modelProvider;

  private final Provider<SharedSocialAIFragmentView> viewProvider;

  public SharedSocialAIFragmentModule_ProvidePresenterFactory(SharedSocialAIFragmentModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<SharedSocialAIFragmentModel> modelProvider,
      Provider<SharedSocialAIFragmentView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SharedSocialAIFragmentPresenter get() {
    // Resolves the schedulers first, then the model, then the view, and asks the module again on
    // every call. Because the component's view provider is memoized, the presenter gets the same
    // view the fragment holds in mView.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SharedSocialAIFragmentModule_ProvidePresenterFactory create(
      SharedSocialAIFragmentModule module, Provider<RxSchedulers> schedulersProvider,
      Provider<SharedSocialAIFragmentModel> modelProvider,
      Provider<SharedSocialAIFragmentView> viewProvider) {
    return new SharedSocialAIFragmentModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static SharedSocialAIFragmentPresenter providePresenter(
      SharedSocialAIFragmentModule instance, RxSchedulers schedulers,
      SharedSocialAIFragmentModel model, SharedSocialAIFragmentView view) {
    // A null presenter from the module fails here with NullPointerException before it can reach
    // the fragment's mPresenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
