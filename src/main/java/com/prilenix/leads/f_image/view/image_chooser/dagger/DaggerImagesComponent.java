/*
 * Builds the object graph for the image chooser screen and injects it into an ImagesFragment.
 * Builder collects the two modules and the AppComponent, then initialize wires the providers in
 * dependency order. The fragment from ImagesContextModule feeds the view and the model, schedulers
 * and shared preferences come from AppComponent, and the presenter combines schedulers, model and
 * view. Every module-backed provider is wrapped in DoubleCheck, so each component creates at most
 * one fragment, view, model, presenter and dialog, and reuses them for later injections.
 */
package com.prilenix.leads.f_image.view.image_chooser.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.f_image.view.image_chooser.ImagesFragment;
import com.prilenix.leads.f_image.view.image_chooser.ImagesFragment_MembersInjector;
import com.prilenix.leads.f_image.view.image_chooser.core.ImagesModel;
import com.prilenix.leads.f_image.view.image_chooser.core.ImagesPresenter;
import com.prilenix.leads.f_image.view.image_chooser.core.ImagesView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerImagesComponent implements ImagesComponent {
  private final DaggerImagesComponent imagesComponent = this;

  private Provider<ImagesFragment> provideCoreContextProvider;

  private Provider<ImagesView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<ImagesModel> provideModelProvider;

  private Provider<ImagesPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerImagesComponent(ImagesContextModule imagesContextModuleParam,
      ImagesModule imagesModuleParam, AppComponent appComponentParam) {

    initialize(imagesContextModuleParam, imagesModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Each assignment must come after the providers it passes on, because a factory keeps the
  // Provider reference it is given when created. Creating the view factory before
  // provideCoreContextProvider is set would hand it null, which fails on the first get.
  private void initialize(final ImagesContextModule imagesContextModuleParam,
      final ImagesModule imagesModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(ImagesContextModule_ProvideCoreContextFactory.create(imagesContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(ImagesModule_ProvideViewFactory.create(imagesModuleParam, provideCoreContextProvider));
    // These two AppComponent providers are not wrapped in DoubleCheck, so each get asks
    // AppComponent again. The cached model and presenter call them only when they are first built.
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(ImagesModule_ProvideModelFactory.create(imagesModuleParam, provideCoreContextProvider, rxSchedulersProvider, rxSharedPreferencesProvider));
    this.providePresenterProvider = DoubleCheck.provider(ImagesModule_ProvidePresenterFactory.create(imagesModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(ImagesContextModule_ProvideDialogFactory.create(imagesContextModuleParam));
  }

  @Override
  public void inject(ImagesFragment imagesFragment) {
    injectImagesFragment(imagesFragment);
  }

  // The view is built first; the presenter then reuses that cached view and builds the model on
  // its way. Later injects with the same component receive the same objects.
  private ImagesFragment injectImagesFragment(ImagesFragment instance) {
    ImagesFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    ImagesFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    ImagesFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private ImagesContextModule imagesContextModule;

    private ImagesModule imagesModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder imagesContextModule(ImagesContextModule imagesContextModule) {
      this.imagesContextModule = Preconditions.checkNotNull(imagesContextModule);
      return this;
    }

    public Builder imagesModule(ImagesModule imagesModule) {
      this.imagesModule = Preconditions.checkNotNull(imagesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Only imagesModule is optional and defaults to a new ImagesModule. A missing
     * ImagesContextModule or AppComponent makes checkBuilderRequirement throw an
     * IllegalStateException before any provider exists. Each setter also rejects null at the
     * moment it is called.
     */
    public ImagesComponent build() {
      Preconditions.checkBuilderRequirement(imagesContextModule, ImagesContextModule.class);
      if (imagesModule == null) {
        this.imagesModule = new ImagesModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerImagesComponent(imagesContextModule, imagesModule, appComponent);
    }
  }

  private static final class AppComponentRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppComponentRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // checkNotNullFromComponent turns a null from AppComponent into a NullPointerException here,
      // rather than later inside the model or presenter.
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  private static final class AppComponentRxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    AppComponentRxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }
}
