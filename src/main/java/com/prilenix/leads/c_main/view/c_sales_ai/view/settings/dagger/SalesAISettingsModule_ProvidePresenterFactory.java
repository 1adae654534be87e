/*
 * Produces a SalesAISettingsPresenter by handing RxSchedulers, the settings model and the settings
 * view to SalesAISettingsModule.providePresenter. The constructor only stores providers, and get()
 * resolves them in the order schedulers, model, view before calling the static providePresenter.
 * That static method enforces that the module never yields a null presenter.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.settings.dagger;

import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core.SalesAISettingsModel;
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core.SalesAISettingsPresenter;
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core.SalesAISettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SalesAISettingsModule_ProvidePresenterFactory implements Factory<SalesAISettingsPresenter> {
    private final SalesAISettingsModule module;

    private final Provider<RxSchedulers> schedulersProvider;

    private final Provider<SalesAISettingsModel> modelProvider;

    private final Provider<SalesAISettingsView> viewProvider;

    public SalesAISettingsModule_ProvidePresenterFactory(SalesAISettingsModule moduleParam, Provider<RxSchedulers> schedulersProviderParam, Provider<SalesAISettingsModel> modelProviderParam, Provider<SalesAISettingsView> viewProviderParam) {


        this.module = moduleParam;
        this.schedulersProvider = schedulersProviderParam;
        this.modelProvider = modelProviderParam;
        this.viewProvider = viewProviderParam;

    }

    @Override
    public SalesAISettingsPresenter get() {
        // With the component's cached providers, the model is requested before the view. The model
        // is therefore built first, and the view factory reuses that same model.
        return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
    }

    public static SalesAISettingsModule_ProvidePresenterFactory create(SalesAISettingsModule moduleParam, Provider<RxSchedulers> schedulersProviderParam, Provider<SalesAISettingsModel> modelProviderParam, Provider<SalesAISettingsView> viewProviderParam) {
        return new SalesAISettingsModule_ProvidePresenterFactory(moduleParam, schedulersProviderParam, modelProviderParam, viewProviderParam);
    }

    public static SalesAISettingsPresenter providePresenter(SalesAISettingsModule instance, RxSchedulers schedulers, SalesAISettingsModel model, SalesAISettingsView view) {
        // Throws NullPointerException if the module's providePresenter returns null.
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
    }
}
