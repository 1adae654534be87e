/*
 * Wires the collage images screen. A builder gathers a context module, an optional screen module
 * and the app component, and the component builds a chain of providers from them. The fragment,
 * view, model, presenter and dialog providers are wrapped in DoubleCheck, so each object is
 * created once per component and then shared. Schedulers, preferences and the API holder are
 * fetched from the app component on every request. Injecting a fragment pulls the view, presenter
 * and dialog from these providers and writes them into the fragment.
 */
package com.prilenix.leads.f_image.view.collage_chooser.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.f_image.view.collage_chooser.CollageImagesFragment;
import com.prilenix.leads.f_image.view.collage_chooser.CollageImagesFragment_MembersInjector;
import com.prilenix.leads.f_image.view.collage_chooser.core.CollageImagesModel;
import com.prilenix.leads.f_image.view.collage_chooser.core.CollageImagesPresenter;
import com.prilenix.leads.f_image.view.collage_chooser.core.CollageImagesView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerCollageImagesComponent implements CollageImagesComponent {
  private final DaggerCollageImagesComponent collageImagesComponent = this;

  /**
   * Cached fragment from the context module; both the view and the model are built from this one
   * instance.
   */
  private Provider<CollageImagesFragment> provideCoreContextProvider;

  private Provider<CollageImagesView> provideViewProvider;

  /**
   * Each of the three app-level providers forwards every get to the app component without caching,
   * so any sharing depends on what the app component returns.
   */
  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<CollageImagesModel> provideModelProvider;

  private Provider<CollageImagesPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerCollageImagesComponent(CollageImagesContextModule collageImagesContextModuleParam,
      CollageImagesModule collageImagesModuleParam, AppComponent appComponentParam) {

    initialize(collageImagesContextModuleParam, collageImagesModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider is built after the ones it is passed, because a field that
   * is still null at that point would be captured as null and fail on its first get. For example,
   * the presenter factory takes the model and view providers, so both must exist first.
   */
  private void initialize(final CollageImagesContextModule collageImagesContextModuleParam,
      final CollageImagesModule collageImagesModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(CollageImagesContextModule_ProvideCoreContextFactory.create(collageImagesContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(CollageImagesModule_ProvideViewFactory.create(collageImagesModuleParam, provideCoreContextProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(CollageImagesModule_ProvideModelFactory.create(collageImagesModuleParam, provideCoreContextProvider, rxSchedulersProvider, rxSharedPreferencesProvider, provideApiServiceHolderProvider));
    // The presenter gets the same cached model and view instances that injection later hands to
    // the fragment, because all of them go through DoubleCheck.
    this.providePresenterProvider = DoubleCheck.provider(CollageImagesModule_ProvidePresenterFactory.create(collageImagesModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(CollageImagesContextModule_ProvideDialogFactory.create(collageImagesContextModuleParam));
  }

  @Override
  public void inject(CollageImagesFragment collageImagesFragment) {
    injectCollageImagesFragment(collageImagesFragment);
  }

  private CollageImagesFragment injectCollageImagesFragment(
      CollageImagesFragment instance) {
    // The view is fetched before the presenter. With caching, this order only decides which object
    // is created first; the presenter's own get reuses this view.
    CollageImagesFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    CollageImagesFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    CollageImagesFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  private static final class ApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    ApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      // The app component must not return null; a null throws NullPointerException here on each
      // request.
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
    }
  }

  private static final class RxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    RxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }

  private static final class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    RxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  public static final class Builder {
    private CollageImagesContextModule collageImagesContextModule;

    private CollageImagesModule collageImagesModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder collageImagesContextModule(
        CollageImagesContextModule collageImagesContextModule) {
      // Setters reject null immediately with NullPointerException, so build only has to check for
      // setters that were never called.
      this.collageImagesContextModule = Preconditions.checkNotNull(collageImagesContextModule);
      return this;
    }

    public Builder collageImagesModule(CollageImagesModule collageImagesModule) {
      this.collageImagesModule = Preconditions.checkNotNull(collageImagesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and the app component are mandatory and throw IllegalStateException if
     * unset, while a missing screen module is replaced by a new default one. Example:
     * builder().collageImagesContextModule(m).appComponent(a).build() succeeds with a fresh
     * CollageImagesModule, but omitting appComponent fails at the check below.
     */
    public CollageImagesComponent build() {
      Preconditions.checkBuilderRequirement(collageImagesContextModule, CollageImagesContextModule.class);
      if (collageImagesModule == null) {
        this.collageImagesModule = new CollageImagesModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCollageImagesComponent(collageImagesContextModule, collageImagesModule, appComponent);
    }
  }
}
