/*
 * Wires the AI message screen by turning an AiMessageContextModule, an AiMessageModule and an
 * AppComponent into providers, then injecting the view, presenter and dialog into an
 * AiMessageFragment. Builder collects the modules, and initialize() chains the factories so the
 * fragment context and the model feed the view, and the model and view feed the presenter.
 * Providers backed by the modules are wrapped in DoubleCheck, so each component yields one model,
 * view, presenter and dialog. Values from AppComponent are fetched again on every request.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.AiMessageFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.AiMessageFragment_MembersInjector;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.core.AiMessageModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.core.AiMessagePresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.core.AiMessageView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerAiMessageComponent implements AiMessageComponent {
  private final DaggerAiMessageComponent aiMessageComponent = this;

  /**
   * Not cached: each get() goes to AppComponent.provideApiServiceHolder().
   */
  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  /**
   * Scoped to this component through DoubleCheck, so the model and the view share one fragment
   * instance.
   */
  private Provider<AiMessageFragment> provideCoreContextProvider;

  private Provider<AiMessageModel> provideModelProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<AiMessageView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<AiMessagePresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  /**
   * Private, so construction goes through Builder, which has already checked or defaulted every
   * module.
   */
  private DaggerAiMessageComponent(AiMessageContextModule aiMessageContextModuleParam,
      AiMessageModule aiMessageModuleParam, AppComponent appComponentParam) {

    initialize(aiMessageContextModuleParam, aiMessageModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AiMessageContextModule aiMessageContextModuleParam,
      final AiMessageModule aiMessageModuleParam, final AppComponent appComponentParam) {

    // Order matters: each provider must be assigned before a later factory captures it, because
    // create() stores whatever the field holds at that moment. Moving the model line above the
    // context line would hand the model factory a null provider.
    this.provideCoreContextProvider = DoubleCheck.provider(AiMessageContextModule_ProvideCoreContextFactory.create(aiMessageContextModuleParam));

    this.provideApiServiceHolderProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder(appComponentParam);

    this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponentParam);

    this.provideModelProvider = DoubleCheck.provider(AiMessageModule_ProvideModelFactory.create(aiMessageModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));

    // The view factory reuses the DoubleCheck model provider, so the view and the presenter end up
    // with the same model.
    this.provideViewProvider = DoubleCheck.provider(AiMessageModule_ProvideViewFactory.create(aiMessageModuleParam, provideCoreContextProvider, provideModelProvider));

    this.rxSchedulersProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponentParam);

    // The presenter depends on the scoped view and model, so when injectAiMessageFragment asks for
    // it after the view, those objects are already built.
    this.providePresenterProvider = DoubleCheck.provider(AiMessageModule_ProvidePresenterFactory.create(aiMessageModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));

    // The dialog depends on no other binding, so it can sit at the end.
    this.provideDialogProvider = DoubleCheck.provider(AiMessageContextModule_ProvideDialogFactory.create(aiMessageContextModuleParam));
  }

  @Override
  public void inject(AiMessageFragment aiMessageFragment) {
    injectAiMessageFragment(aiMessageFragment);
  }

  /**
   * Fills the fragment's mView, mPresenter and mDialog in that order. The first get() on each
   * scoped provider builds the object, and a second inject on the same component hands over the
   * same instances again.
   */
  private AiMessageFragment injectAiMessageFragment(AiMessageFragment instance) {
    AiMessageFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    AiMessageFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    AiMessageFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private AiMessageContextModule aiMessageContextModule;

    private AiMessageModule aiMessageModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument is rejected at once by checkNotNull rather than at build().
     */
    public Builder aiMessageContextModule(AiMessageContextModule aiMessageContextModule) {
      this.aiMessageContextModule = Preconditions.checkNotNull(aiMessageContextModule);
      return this;
    }

    public Builder aiMessageModule(AiMessageModule aiMessageModule) {
      this.aiMessageModule = Preconditions.checkNotNull(aiMessageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Only the context module and AppComponent are required. A missing AiMessageModule is replaced
     * by a new default instance, while a missing context module or AppComponent makes
     * checkBuilderRequirement throw.
     */
    public AiMessageComponent build() {
      Preconditions.checkBuilderRequirement(aiMessageContextModule, AiMessageContextModule.class);
      if (aiMessageModule == null) {
        this.aiMessageModule = new AiMessageModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAiMessageComponent(aiMessageContextModule, aiMessageModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.provideApiServiceHolder() to a Provider; a null from the component throws
   * in checkNotNullFromComponent.
   */
  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
    }
  }

  /**
   * Adapts AppComponent.rxSharedPreferences(); it is read only when the scoped model is first
   * built.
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

  /**
   * Same adaptation for RxSchedulers, with no caching: each get() asks AppComponent again.
   */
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
}
