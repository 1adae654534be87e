/*
 * Creates a PreviewModel by passing the fragment, RxSharedPreferences and Api to
 * PreviewModule.provideModel. The three dependencies are held as providers and resolved only when
 * get runs, in the order fragment, preferences, Api. The static provideModel then calls the module
 * and rejects a null result.
 */
package com.prilenix.leads.d_landing_editor.preview.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_landing_editor.preview.PreviewFragment;
import com.prilenix.leads.d_landing_editor.preview.core.PreviewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class PreviewModule_ProvideModelFactory implements Factory<PreviewModel> {

    private final PreviewModule module;

    /**
     * Although named contextProvider, this yields the PreviewFragment itself, which the module
     * receives as its context argument.
     */
    private final Provider<PreviewFragment> contextProvider;

    private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

    private final Provider<Api> apiProvider;

    public PreviewModule_ProvideModelFactory(
            PreviewModule module,
            Provider<PreviewFragment> contextProvider,
            Provider<RxSharedPreferences> rxSharedPreferencesProvider,
            Provider<Api> apiProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public PreviewModel get() {
        // Nothing is cached here: two get calls fetch the dependencies and call the module twice,
        // which is why the component wraps this factory in DoubleCheck.
        return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get(), apiProvider.get());
    }

    public static PreviewModule_ProvideModelFactory create(
            PreviewModule module,
            Provider<PreviewFragment> contextProvider,
            Provider<RxSharedPreferences> rxSharedPreferencesProvider,
            Provider<Api> apiProvider) {
        return new PreviewModule_ProvideModelFactory(module, contextProvider, rxSharedPreferencesProvider, apiProvider);
    }

    public static PreviewModel provideModel(
            PreviewModule instance,
            PreviewFragment context,
            RxSharedPreferences rxSharedPreferences,
            Api mApiService) {
        // checkNotNullFromProvides throws when the module returns null, so callers never receive a
        // null model.
        return Preconditions.checkNotNullFromProvides(instance.provideModel(context, rxSharedPreferences, mApiService));
    }
}
