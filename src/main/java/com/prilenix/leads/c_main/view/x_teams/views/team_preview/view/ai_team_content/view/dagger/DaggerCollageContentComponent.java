/*
 * Wires the collage content screen's object graph and fills a CollageContentFragment's fields from
 * it. The Builder takes a context module, an optional CollageContentModule and an AppComponent.
 * initialize then links the factories: the context module's fragment feeds the view and the model,
 * and the model and view feed the presenter. Schedulers, preferences and the API holder come from
 * the AppComponent. The fragment, view, model, presenter and dialog are wrapped in DoubleCheck, so
 * each is created once per component and reused on every inject.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.CollageContentFragment;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.CollageContentFragment_MembersInjector;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.core.CollageContentModel;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.core.CollageContentPresenter;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.core.CollageContentView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerCollageContentComponent implements CollageContentComponent {
  private final DaggerCollageContentComponent collageContentComponent = this;

  private Provider<CollageContentFragment> provideCoreContextProvider;

  private Provider<CollageContentView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<CollageContentModel> provideModelProvider;

  private Provider<CollageContentPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerCollageContentComponent(CollageContentContextModule collageContentContextModuleParam,
      CollageContentModule collageContentModuleParam, AppComponent appComponentParam) {
    initialize(collageContentContextModuleParam, collageContentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final CollageContentContextModule collageContentContextModuleParam,
      final CollageContentModule collageContentModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck calls the wrapped factory on the first get and returns that same object
    // afterwards. This component therefore holds a single fragment.
    provideCoreContextProvider = DoubleCheck.provider(CollageContentContextModule_ProvideCoreContextFactory.create(collageContentContextModuleParam));

    // The view is built from the fragment the context module returns, not from the fragment passed
    // to inject. The two are the same object only if the module returns that instance.
    provideViewProvider = DoubleCheck.provider(CollageContentModule_ProvideViewFactory.create(collageContentModuleParam, provideCoreContextProvider));

    // These AppComponent-backed providers do not cache. Every get calls the AppComponent again and
    // throws if it returns null.
    rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);

    rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);

    APIServiceHolderProvider providerAPIServiceHolderProvider = new APIServiceHolderProvider(appComponentParam);
    this.provideApiServiceHolderProvider = providerAPIServiceHolderProvider;

    // Order matters here. create copies provider references at call time, so the fragment,
    // schedulers, preferences and API holder providers must already be assigned above; moving this
    // line earlier would pass nulls.
    this.provideModelProvider = DoubleCheck.provider(CollageContentModule_ProvideModelFactory.create(collageContentModuleParam, provideCoreContextProvider, rxSchedulersProvider, rxSharedPreferencesProvider, provideApiServiceHolderProvider));

    // The presenter receives the same cached view that inject gives the fragment, because both
    // read provideViewProvider.
    this.providePresenterProvider = DoubleCheck.provider(CollageContentModule_ProvidePresenterFactory.create(collageContentModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));

    provideDialogProvider = DoubleCheck.provider(CollageContentContextModule_ProvideDialogFactory.create(collageContentContextModuleParam));
  }

  @Override
  public void inject(CollageContentFragment fragment) {
    injectCollageContentFragment(fragment);
  }

  private CollageContentFragment injectCollageContentFragment(CollageContentFragment instance) {
    // Injection runs in the order view, presenter, dialog. The first presenter get builds the
    // model, which in turn resolves the fragment, schedulers, preferences and API holder.
    CollageContentFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    CollageContentFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    CollageContentFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private CollageContentContextModule collageContentContextModule;

    private CollageContentModule collageContentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder collageContentContextModule(CollageContentContextModule collageContentContextModule) {
      // Each setter rejects null at once, so an explicitly passed null fails at the call site
      // rather than at build.
      this.collageContentContextModule = Preconditions.checkNotNull(collageContentContextModule);
      return this;
    }

    public Builder collageContentModule(CollageContentModule collageContentModule) {
      this.collageContentModule = Preconditions.checkNotNull(collageContentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CollageContentComponent build() {
      // build throws if the context module or the AppComponent was never set. A missing
      // CollageContentModule is replaced by a new instance from its no-argument constructor.
      Preconditions.checkBuilderRequirement(collageContentContextModule, CollageContentContextModule.class);
      if (collageContentModule == null) {
        this.collageContentModule = new CollageContentModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCollageContentComponent(collageContentContextModule, collageContentModule, appComponent);
    }
  }

  private static final class APIServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    APIServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      // Each get asks the AppComponent again and throws a NullPointerException if the answer is
      // null. The same holds for the other two AppComponent-backed providers below.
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
}
