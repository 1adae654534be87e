/*
 * Wires the dependencies of one collage fragment. The context module supplies the fragment and the
 * dialog, the collage module builds the view, model and presenter, and AppComponent lends the
 * app-wide schedulers, preferences and API holder. initialize builds the providers once, and
 * inject then fills the fragment's view, presenter and dialog. Local bindings are cached with
 * DoubleCheck, so one component yields a single view, model, presenter and dialog. The
 * AppComponent bindings are fetched anew each time they are needed.
 */
package com.prilenix.leads.f_image.view.ai_collage_chooser.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.f_image.view.ai_collage_chooser.AICollageImagesFragment;
import com.prilenix.leads.f_image.view.ai_collage_chooser.AICollageImagesFragment_MembersInjector;
import com.prilenix.leads.f_image.view.ai_collage_chooser.core.AICollageImagesModel;
import com.prilenix.leads.f_image.view.ai_collage_chooser.core.AICollageImagesPresenter;
import com.prilenix.leads.f_image.view.ai_collage_chooser.core.AICollageImagesView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerAICollageImagesComponent implements AICollageImagesComponent {
  private final DaggerAICollageImagesComponent aICollageImagesComponent = this;

  private Provider<AICollageImagesFragment> provideCoreContextProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<AICollageImagesModel> provideModelProvider;

  private Provider<AICollageImagesView> provideViewProvider;

  private Provider<AICollageImagesPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  /**
   * Only the builder calls this, after it has checked that the required modules and AppComponent
   * are present.
   */
  private DaggerAICollageImagesComponent(AICollageImagesContextModule aICollageImagesContextModuleParam, AICollageImagesModule aICollageImagesModuleParam, AppComponent appComponentParam) {

    initialize(aICollageImagesContextModuleParam, aICollageImagesModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call stores the provider objects it receives. A provider
   * must therefore be assigned before any factory that needs it, or that factory keeps a null and
   * fails on its first get. For example, the core context provider comes first because the view
   * and model factories both take it, and the presenter comes after the model and the view.
   */
  private void initialize(final AICollageImagesContextModule aICollageImagesContextModuleParam, final AICollageImagesModule aICollageImagesModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(AICollageImagesContextModule_ProvideCoreContextFactory.create(aICollageImagesContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(AICollageImagesModule_ProvideViewFactory.create(aICollageImagesModuleParam, provideCoreContextProvider));
    // These three wrap AppComponent without DoubleCheck, so each get calls the AppComponent method
    // again.
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(AICollageImagesModule_ProvideModelFactory.create(aICollageImagesModuleParam, provideCoreContextProvider, rxSchedulersProvider, rxSharedPreferencesProvider, provideApiServiceHolderProvider));
    this.providePresenterProvider = DoubleCheck.provider(AICollageImagesModule_ProvidePresenterFactory.create(aICollageImagesModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(AICollageImagesContextModule_ProvideDialogFactory.create(aICollageImagesContextModuleParam));
  }

  @Override
  public void inject(AICollageImagesFragment pLeadEditor) {
    injectAICollageImagesFragment(pLeadEditor);
  }

  /**
   * The presenter is fetched after the view, but both go through the cached view provider, so the
   * fragment and the presenter hold the same view. Injecting another fragment from this component
   * would hand it these same cached objects.
   */
  private AICollageImagesFragment injectAICollageImagesFragment(
      AICollageImagesFragment instance) {
    AICollageImagesFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    AICollageImagesFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    AICollageImagesFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once with NullPointerException, and build then checks for anything
   * left unset.
   */
  public static final class Builder {
    private AICollageImagesContextModule aICollageImagesContextModule;

    private AICollageImagesModule aICollageImagesModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder aICollageImagesContextModule(AICollageImagesContextModule aICollageImagesContextModule) {
      this.aICollageImagesContextModule = Preconditions.checkNotNull(aICollageImagesContextModule);
      return this;
    }

    public Builder aICollageImagesModule(AICollageImagesModule aICollageImagesModule) {
      this.aICollageImagesModule = Preconditions.checkNotNull(aICollageImagesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * build throws IllegalStateException if the context module or AppComponent was never set. The
     * collage module is optional and defaults to a new instance.
     */
    public AICollageImagesComponent build() {
      Preconditions.checkBuilderRequirement(aICollageImagesContextModule, AICollageImagesContextModule.class);
      if (aICollageImagesModule == null) {
        this.aICollageImagesModule = new AICollageImagesModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAICollageImagesComponent(aICollageImagesContextModule, aICollageImagesModule, appComponent);
    }
  }

  /**
   * Forwards to AppComponent on each request and throws NullPointerException rather than pass on a
   * null. The preferences and API holder providers below follow the same pattern.
   */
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

  private static final class ApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    ApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
    }
  }
}
