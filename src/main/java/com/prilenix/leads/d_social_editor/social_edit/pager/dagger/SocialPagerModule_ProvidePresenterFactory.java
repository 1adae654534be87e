/*
 * Builds a SocialPagerPresenter from RxSchedulers, a SocialPagerModel and a SocialPagerView by
 * delegating to SocialPagerModule.providePresenter. get resolves the three providers on each call
 * and passes the results to the static providePresenter, which throws if the module returns null.
 */
package com.prilenix.leads.d_social_editor.social_edit.pager.dagger;

import com.prilenix.leads.d_social_editor.social_edit.pager.core.SocialPagerModel;
import com.prilenix.leads.d_social_editor.social_edit.pager.core.SocialPagerPresenter;
import com.prilenix.leads.d_social_editor.social_edit.pager.core.SocialPagerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SocialPagerModule_ProvidePresenterFactory implements Factory<SocialPagerPresenter> {
  private final SocialPagerModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SocialPagerModel> modelProvider;

  private final Provider<SocialPagerView> viewProvider;

  public SocialPagerModule_ProvidePresenterFactory(SocialPagerModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SocialPagerModel> modelProvider,
      Provider<SocialPagerView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SocialPagerPresenter get() {
    // This factory caches nothing itself. Because DaggerSocialPagerComponent passes
    // DoubleCheck-wrapped model and view providers, the presenter still gets the same model and
    // view that the fragment holds.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SocialPagerModule_ProvidePresenterFactory create(SocialPagerModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SocialPagerModel> modelProvider,
      Provider<SocialPagerView> viewProvider) {
    return new SocialPagerModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static SocialPagerPresenter providePresenter(SocialPagerModule instance,
      RxSchedulers schedulers, SocialPagerModel model, SocialPagerView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
