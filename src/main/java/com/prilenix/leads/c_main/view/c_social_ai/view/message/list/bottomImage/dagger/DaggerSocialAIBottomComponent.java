/*
 * Builds the object graph for the bottom-image fragment. The context module supplies the fragment
 * and a dialog; the bottom module turns the fragment and shared preferences into a model, the
 * fragment and model into a view, and schedulers, model and view into a presenter. Builder
 * collects the two modules and the AppComponent, initialize wires providers in dependency order,
 * and inject pushes view, presenter and dialog into a fragment. Every module-backed provider is
 * wrapped in DoubleCheck, so each object is made once per component and then shared, while the two
 * AppComponent adapters ask AppComponent again on each get.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.SocialAIBottomFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.SocialAIBottomFragment_MembersInjector;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.core.SocialAIBottomModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.core.SocialAIBottomPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.core.SocialAIBottomView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSocialAIBottomComponent implements SocialAIBottomComponent {
  private final DaggerSocialAIBottomComponent socialAIBottomComponent = this;

  private Provider<SocialAIBottomFragment> provideCoreContextProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SocialAIBottomModel> provideModelProvider;

  private Provider<SocialAIBottomView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SocialAIBottomPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerSocialAIBottomComponent(SocialAIBottomContextModule socialAIBottomContextModuleParam,
      SocialAIBottomModule socialAIBottomModuleParam, AppComponent appComponentParam) {

    // All providers are assigned before the constructor returns, so inject can be called straight
    // away.
    initialize(socialAIBottomContextModuleParam, socialAIBottomModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SocialAIBottomContextModule socialAIBottomContextModuleParam,
      final SocialAIBottomModule socialAIBottomModuleParam,
      final AppComponent appComponentParam) {
    // Order matters: each create call receives fields set on earlier lines, so moving a line below
    // one that uses it would pass a null provider to that factory.
    this.provideCoreContextProvider = DoubleCheck.provider(SocialAIBottomContextModule_ProvideCoreContextFactory.create(socialAIBottomContextModuleParam));
    this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(SocialAIBottomModule_ProvideModelFactory.create(socialAIBottomModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(SocialAIBottomModule_ProvideViewFactory.create(socialAIBottomModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponentParam);
    // The presenter gets the same memoized model and view, so the presenter's view is the very
    // instance injected into the fragment's mView.
    this.providePresenterProvider = DoubleCheck.provider(SocialAIBottomModule_ProvidePresenterFactory.create(socialAIBottomModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    // The dialog depends on nothing else here, so its position only needs to precede inject.
    this.provideDialogProvider = DoubleCheck.provider(SocialAIBottomContextModule_ProvideDialogFactory.create(socialAIBottomContextModuleParam));
  }

  @Override
  public void inject(SocialAIBottomFragment coreContext) {
    injectSocialAIBottomFragment(coreContext);
  }

  /**
   * The first call to the view provider builds the model too, and later calls reuse both. A second
   * inject into another fragment receives the same view, presenter and dialog. The model is built
   * from the fragment supplied by the context module, not from the instance passed here.
   */
  private SocialAIBottomFragment injectSocialAIBottomFragment(SocialAIBottomFragment instance) {
    SocialAIBottomFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SocialAIBottomFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SocialAIBottomFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private SocialAIBottomContextModule socialAIBottomContextModule;

    private SocialAIBottomModule socialAIBottomModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder socialAIBottomContextModule(
        SocialAIBottomContextModule socialAIBottomContextModule) {
      // Each setter rejects null at once, so a missing value is caught at the call site rather
      // than at build.
      this.socialAIBottomContextModule = Preconditions.checkNotNull(socialAIBottomContextModule);
      return this;
    }

    public Builder socialAIBottomModule(SocialAIBottomModule socialAIBottomModule) {
      this.socialAIBottomModule = Preconditions.checkNotNull(socialAIBottomModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SocialAIBottomComponent build() {
      // The context module and AppComponent are required and build throws if either is unset; the
      // bottom module falls back to a new default instance.
      Preconditions.checkBuilderRequirement(socialAIBottomContextModule, SocialAIBottomContextModule.class);
      if (socialAIBottomModule == null) {
        this.socialAIBottomModule = new SocialAIBottomModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSocialAIBottomComponent(socialAIBottomContextModule, socialAIBottomModule, appComponent);
    }
  }

  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      // Throws if AppComponent returns null; nothing is cached here, but memoized consumers call
      // this only when first built.
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }

  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }
}
