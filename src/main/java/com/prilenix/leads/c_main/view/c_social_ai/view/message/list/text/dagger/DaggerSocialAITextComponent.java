/*
 * Builds the dependency graph for SocialAITextFragment and injects its view, presenter and dialog.
 * Builder collects two modules and an AppComponent, then initialize wires the providers in
 * dependency order: fragment context, then the model from context and preferences, then the view
 * from context and model, then the presenter from schedulers, model and view. Module-backed
 * providers are wrapped in DoubleCheck, so each component hands out one shared instance of each.
 * Preferences and schedulers are fetched from the AppComponent on every request.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.SocialAITextFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.SocialAITextFragment_MembersInjector;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.core.SocialAITextModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.core.SocialAITextPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.core.SocialAITextView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("unchecked")
public final class DaggerSocialAITextComponent implements SocialAITextComponent {
  private final DaggerSocialAITextComponent socialAITextComponent = this;

  private Provider<SocialAITextFragment> provideCoreContextProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SocialAITextModel> provideModelProvider;

  private Provider<SocialAITextView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SocialAITextPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked the required
   * inputs.
   */
  private DaggerSocialAITextComponent(SocialAITextContextModule socialAITextContextModuleParam,
      SocialAITextModule socialAITextModuleParam, AppComponent appComponentParam) {

    initialize(socialAITextContextModuleParam, socialAITextModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is passed to factories created after it. Moving the view line
   * above the model line would hand the view factory a null provider, which would fail only when
   * the view is first requested.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SocialAITextContextModule socialAITextContextModuleParam,
      final SocialAITextModule socialAITextModuleParam, final AppComponent appComponentParam) {

    this.provideCoreContextProvider = DoubleCheck.provider(SocialAITextContextModule_ProvideCoreContextFactory.create(socialAITextContextModuleParam));

    this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponentParam);

    // Model and view both read the same cached provideCoreContextProvider, so they receive one
    // shared fragment object.
    this.provideModelProvider = DoubleCheck.provider(SocialAITextModule_ProvideModelFactory.create(socialAITextModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider));

    this.provideViewProvider = DoubleCheck.provider(SocialAITextModule_ProvideViewFactory.create(socialAITextModuleParam, provideCoreContextProvider, provideModelProvider));

    this.rxSchedulersProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponentParam);

    // Because model, view and presenter are all cached, the presenter gets the very view and model
    // instances that injection later assigns to the fragment.
    this.providePresenterProvider = DoubleCheck.provider(SocialAITextModule_ProvidePresenterFactory.create(socialAITextModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));

    // Nothing else depends on the dialog, so its place in this order is free.
    this.provideDialogProvider = DoubleCheck.provider(SocialAITextContextModule_ProvideDialogFactory.create(socialAITextContextModuleParam));
  }

  @Override
  public void inject(SocialAITextFragment fragment) {
    injectSocialAITextFragment(fragment);
  }

  /**
   * The first injection builds the model, view and presenter through the cached providers. A later
   * inject on the same component reuses them, even for another fragment instance.
   */
  private SocialAITextFragment injectSocialAITextFragment(SocialAITextFragment instance) {
    SocialAITextFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SocialAITextFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SocialAITextFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Adapts AppComponent.rxSharedPreferences to a Provider, calling it on each get and throwing if
   * it returns null.
   */
  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }

  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  public static final class Builder {
    private SocialAITextContextModule socialAITextContextModule;

    private SocialAITextModule socialAITextModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Setters reject null at once, so a bad argument is reported where it is passed, not at build.
     */
    public Builder socialAITextContextModule(SocialAITextContextModule socialAITextContextModule) {
      this.socialAITextContextModule = Preconditions.checkNotNull(socialAITextContextModule);
      return this;
    }

    public Builder socialAITextModule(SocialAITextModule socialAITextModule) {
      this.socialAITextModule = Preconditions.checkNotNull(socialAITextModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * build throws if the context module or the AppComponent was never set; SocialAITextModule
     * falls back to a new no-argument instance.
     */
    public SocialAITextComponent build() {
      Preconditions.checkBuilderRequirement(socialAITextContextModule, SocialAITextContextModule.class);
      if (socialAITextModule == null) {
        this.socialAITextModule = new SocialAITextModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSocialAITextComponent(socialAITextContextModule, socialAITextModule, appComponent);
    }
  }
}
