/*
 * Creates the ContactEnhanceTutorialPresenter from RxSchedulers, the tutorial model and the
 * tutorial view. get resolves the three providers and passes the values to the module's
 * providePresenter, which decides how they are combined. The static providePresenter lets a caller
 * with ready values skip the providers. In DaggerContactEnhanceTutorialComponent the model and
 * view providers are cached, so the presenter gets the same view instance that is injected into
 * the activity.
 */
package com.prilenix.leads._tutorial.contact.dagger;

import com.prilenix.leads._tutorial.contact.core.ContactEnhanceTutorialModel;
import com.prilenix.leads._tutorial.contact.core.ContactEnhanceTutorialPresenter;
import com.prilenix.leads._tutorial.contact.core.ContactEnhanceTutorialView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class ContactEnhanceTutorialModule_ProvidePresenterFactory implements Factory<ContactEnhanceTutorialPresenter> {
  private final ContactEnhanceTutorialModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ContactEnhanceTutorialModel> modelProvider;

  private final Provider<ContactEnhanceTutorialView> viewProvider;

  public ContactEnhanceTutorialModule_ProvidePresenterFactory(
      ContactEnhanceTutorialModule module, Provider<RxSchedulers> schedulersProvider,
      Provider<ContactEnhanceTutorialModel> modelProvider,
      Provider<ContactEnhanceTutorialView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ContactEnhanceTutorialPresenter get() {
    // Schedulers are fetched first, then the model, then the view. If an earlier provider fails,
    // the later ones are never resolved.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ContactEnhanceTutorialModule_ProvidePresenterFactory create(
      ContactEnhanceTutorialModule module, Provider<RxSchedulers> schedulersProvider,
      Provider<ContactEnhanceTutorialModel> modelProvider,
      Provider<ContactEnhanceTutorialView> viewProvider) {
    return new ContactEnhanceTutorialModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static ContactEnhanceTutorialPresenter providePresenter(
      ContactEnhanceTutorialModule module, RxSchedulers schedulers,
      ContactEnhanceTutorialModel model, ContactEnhanceTutorialView view) {
    // A null presenter from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(schedulers, model, view));
  }
}
