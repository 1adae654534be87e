/*
 * Builds the object graph for the preview screen and injects it into a PreviewFragment. Builder
 * collects a PreviewContextModule and an AppComponent, both required, plus an optional
 * PreviewModule, and build passes them to initialize. initialize wires the providers in dependency
 * order: fragment, view, app-level services, model, presenter, dialog. Module-backed providers are
 * wrapped in DoubleCheck so each yields one instance per component, while the three
 * AppComponent-backed providers ask the AppComponent on every get.
 */
package com.prilenix.leads.d_landing_editor.preview.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_landing_editor.preview.PreviewFragment;
import com.prilenix.leads.d_landing_editor.preview.PreviewFragment_MembersInjector;
import com.prilenix.leads.d_landing_editor.preview.core.PreviewModel;
import com.prilenix.leads.d_landing_editor.preview.core.PreviewPresenter;
import com.prilenix.leads.d_landing_editor.preview.core.PreviewView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("ALL")
public final class DaggerPreviewComponent implements PreviewComponent {

    private final DaggerPreviewComponent previewComponent = this;
    /**
     * Named for a context but typed as the fragment: PreviewContextModule supplies the fragment
     * itself as the context argument for the view and model.
     */
    private Provider<PreviewFragment> provideCoreContextProvider;
    private Provider<PreviewView> provideViewProvider;
    private Provider<RxSchedulers> rxSchedulersProvider;
    private Provider<Api> provideApiServiceProvider;
    private Provider<RxSharedPreferences> rxSharedPreferencesProvider;
    private Provider<PreviewModel> provideModelProvider;
    private Provider<PreviewPresenter> providePresenterProvider;
    private Provider<RxDialog> provideDialogProvider;

    private DaggerPreviewComponent(PreviewContextModule previewContextModuleParam, PreviewModule previewModuleParam, AppComponent appComponentParam)  {
        this.initialize(previewContextModuleParam, previewModuleParam, appComponentParam);
    }

    public static Builder builder()  {
        return new Builder();
    }

    private void initialize(final PreviewContextModule previewContextModuleParam, PreviewModule previewModuleParam, final AppComponent appComponentParam)  {
        // Created first because the view and model factories below take it as an argument; if the
        // order were swapped, they would capture a null provider and fail on get.
        this.provideCoreContextProvider = DoubleCheck.provider(PreviewContextModule_ProvideCoreContextFactory.create(previewContextModuleParam));
        this.provideViewProvider = DoubleCheck.provider(PreviewModule_ProvideViewFactory.create(previewModuleParam, provideCoreContextProvider));
        // These three are not wrapped in DoubleCheck, so each get calls back into the
        // AppComponent, which decides whether the instance is shared.
        this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
        this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
        this.provideApiServiceProvider = new ApiServiceProvider(appComponentParam);
        this.provideModelProvider = DoubleCheck.provider(PreviewModule_ProvideModelFactory.create(previewModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider, provideApiServiceProvider));
        // The presenter receives the same memoized view and model that inject hands to the
        // fragment, so the fragment and the presenter work with one PreviewView object.
        this.providePresenterProvider = DoubleCheck.provider(PreviewModule_ProvidePresenterFactory.create(previewModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
        this.provideDialogProvider = DoubleCheck.provider(PreviewContextModule_ProvideDialogFactory.create(previewContextModuleParam));
    }

    @Override
    public void inject(PreviewFragment previewFragmentIn)  {
        injectPreviewFragment(previewFragmentIn);
    }

    private PreviewFragment injectPreviewFragment(PreviewFragment instance)  {
        // The view is requested before the presenter, but both go through memoized providers, so
        // the presenter built next holds this very view object.
        PreviewFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
        PreviewFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
        PreviewFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
        return instance;
    }

    /**
     * Each setter rejects null at call time, so a module that was never set is only detected in
     * build.
     */
    public static final class Builder {
        private PreviewContextModule previewContextModule;
        private PreviewModule previewModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder previewContextModule(PreviewContextModule previewContextModuleParam) {
            this.previewContextModule = Preconditions.checkNotNull(previewContextModuleParam);
            return this;
        }

        public Builder previewModule(PreviewModule previewModuleParam) {
            this.previewModule = Preconditions.checkNotNull(previewModuleParam);
            return this;
        }

        public Builder appComponent(AppComponent appComponentParam) {
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        public PreviewComponent build() {
            Preconditions.checkBuilderRequirement(previewContextModule, PreviewContextModule.class);
            // PreviewModule is optional and falls back to a default instance, whereas a missing
            // PreviewContextModule or AppComponent makes build throw.
            if (previewModule == null) {
                this.previewModule = new PreviewModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerPreviewComponent(previewContextModule, previewModule, appComponent);
        }
    }

    /**
     * Adapts AppComponent.rxSchedulers to a Provider; checkNotNullFromComponent throws if the
     * AppComponent returns null.
     */
    private static final class RxSchedulersProvider implements Provider<RxSchedulers> {
        private final AppComponent appComponent;

        RxSchedulersProvider(AppComponent appComponent) {this.appComponent = appComponent;
        }

        @Override
        public RxSchedulers get() {
            return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
        }
    }

    /**
     * Same adapter for the Api service, with the same null check.
     */
    private static final class ApiServiceProvider implements Provider<Api> {
        private final AppComponent appComponent;

        ApiServiceProvider(AppComponent appComponent) {this.appComponent = appComponent;
        }

        @Override
        public Api get() {
            return Preconditions.checkNotNullFromComponent(appComponent.provideApiService());
        }
    }

    /**
     * Same adapter for RxSharedPreferences, with the same null check.
     */
    private static final class RxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
        private final AppComponent appComponent;

        RxSharedPreferencesProvider(AppComponent appComponent) {this.appComponent = appComponent;
        }

        @Override
        public RxSharedPreferences get() {
            return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
        }
    }
}
