/*
 * Dagger component that builds the view, presenter and dialog for a SocialAITopFragment and
 * injects them into it. The Builder collects two modules and the app component, initialize wires
 * providers in dependency order (fragment, then model, view, presenter), and inject writes the
 * three fields. Most providers are wrapped in DoubleCheck, so within one component each object is
 * created once and the view and presenter share one model.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.SocialAITopFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.SocialAITopFragment_MembersInjector;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.core.SocialAITopModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.core.SocialAITopPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.core.SocialAITopView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerSocialAITopComponent implements SocialAITopComponent {
  private final DaggerSocialAITopComponent socialAITopComponent = this;

  // Cached fragment from the context module; the model and view are both built from it.
  private Provider<SocialAITopFragment> provideCoreContextProvider;

  // Not cached: each get() asks the app component again, but it is only read when the cached model
  // is first built.
  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SocialAITopModel> provideModelProvider;

  private Provider<SocialAITopView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SocialAITopPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  // Reachable only through Builder.build, which has already checked the required arguments.
  private DaggerSocialAITopComponent(SocialAITopContextModule socialAITopContextModuleParam,
      SocialAITopModule socialAITopModuleParam, AppComponent appComponentParam) {

    initialize(socialAITopContextModuleParam, socialAITopModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each provider is created after the providers it receives, e.g. the presenter
  // needs model and view, which both need the context provider; moving a line up would pass a
  // still-null field into a factory.
  private void initialize(final SocialAITopContextModule socialAITopContextModuleParam,
      final SocialAITopModule socialAITopModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(SocialAITopContextModule_ProvideCoreContextFactory.create(socialAITopContextModuleParam));
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(SocialAITopModule_ProvideModelFactory.create(socialAITopModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(SocialAITopModule_ProvideViewFactory.create(socialAITopModuleParam, provideCoreContextProvider, provideModelProvider));
    // Also uncached, and only read when the cached presenter is first built.
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(SocialAITopModule_ProvidePresenterFactory.create(socialAITopModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(SocialAITopContextModule_ProvideDialogFactory.create(socialAITopContextModuleParam));
  }

  @Override
  public void inject(SocialAITopFragment socialAITopFragment) {
    injectSocialAITopFragment(socialAITopFragment);
  }

  // All three providers are cached, so injecting twice, or into a second fragment, hands over the
  // same view, presenter and dialog objects; the first call is what builds them.
  private SocialAITopFragment injectSocialAITopFragment(SocialAITopFragment instance) {
    SocialAITopFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SocialAITopFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SocialAITopFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  private static final class RxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    RxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      // checkNotNullFromComponent throws NullPointerException if the app component returns null,
      // so a null never reaches the model.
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

  // Each setter rejects null at once and returns the builder for chaining; calling a setter twice
  // keeps the last value.
  public static final class Builder {
    private SocialAITopContextModule socialAITopContextModule;

    private SocialAITopModule socialAITopModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder socialAITopContextModule(SocialAITopContextModule socialAITopContextModule) {
      this.socialAITopContextModule = Preconditions.checkNotNull(socialAITopContextModule);
      return this;
    }

    public Builder socialAITopModule(SocialAITopModule socialAITopModule) {
      this.socialAITopModule = Preconditions.checkNotNull(socialAITopModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and app component are required and build throws IllegalStateException if
     * either was never set; the top module is optional and a default instance is created when
     * absent.
     */
    public SocialAITopComponent build() {
      Preconditions.checkBuilderRequirement(socialAITopContextModule, SocialAITopContextModule.class);
      if (socialAITopModule == null) {
        this.socialAITopModule = new SocialAITopModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSocialAITopComponent(socialAITopContextModule, socialAITopModule, appComponent);
    }
  }
}
