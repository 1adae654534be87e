/*
 * Factory that turns NavChatModule.provideModel into a Provider<NavChatModel>. On every get it
 * resolves the fragment, the API service holder and RxSharedPreferences from their providers and
 * calls the module again, with no caching of its own. The single shared model in
 * DaggerNavChatComponent comes from the DoubleCheck wrapper placed around this factory there.
 */
package com.prilenix.leads.d_nav_chat.NavFragment.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_nav_chat.NavFragment.NavChatFragment;
import com.prilenix.leads.d_nav_chat.NavFragment.core.NavChatModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavChatModule_ProvideModelFactory implements Factory<NavChatModel> {
	private final NavChatModule module;

	private final Provider<NavChatFragment> contextProvider;

	private final Provider<APIServiceHolder> apiServiceHolderProvider;

	private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

	public NavChatModule_ProvideModelFactory(NavChatModule module,
	    Provider<NavChatFragment> contextProvider,
	    Provider<APIServiceHolder> apiServiceHolderProvider,
	    Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.apiServiceHolderProvider = apiServiceHolderProvider;
		this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
	}

	@Override
	public NavChatModel get() {
		// Each call re-reads all three providers, so with uncached providers every dependency
		// would be fetched anew per model.
		return provideModel(module, contextProvider.get(), apiServiceHolderProvider.get(), rxSharedPreferencesProvider.get());
	}

	public static NavChatModule_ProvideModelFactory create(NavChatModule module,
	    Provider<NavChatFragment> contextProvider,
	    Provider<APIServiceHolder> apiServiceHolderProvider,
	    Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
		return new NavChatModule_ProvideModelFactory(module, contextProvider, apiServiceHolderProvider, rxSharedPreferencesProvider);
	}

	/**
	 * Static entry point usable without a factory instance; a null from the module method is
	 * rejected with a NullPointerException instead of being injected.
	 */
	public static NavChatModel provideModel(NavChatModule instance, NavChatFragment context,
	    APIServiceHolder apiService, RxSharedPreferences rxSharedPreferences) {
		return Preconditions.checkNotNullFromProvides(instance.provideModel(context, apiService, rxSharedPreferences));
	}
}
