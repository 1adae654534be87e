/*
 * Factory that turns NavChatModule.providePresenter into a Provider<NavChatPresenter>. On each get
 * it resolves RxSchedulers, the model and the view from their providers and hands them to the
 * module. It does no caching itself; DaggerNavChatComponent wraps it in DoubleCheck, so the
 * presenter receives the same model and view instances that the fragment uses.
 */
package com.prilenix.leads.d_nav_chat.NavFragment.dagger;

import com.prilenix.leads.d_nav_chat.NavFragment.core.NavChatModel;
import com.prilenix.leads.d_nav_chat.NavFragment.core.NavChatPresenter;
import com.prilenix.leads.d_nav_chat.NavFragment.core.NavChatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class NavChatModule_ProvidePresenterFactory implements Factory<NavChatPresenter> {
	private final NavChatModule module;

	private final Provider<RxSchedulers> schedulersProvider;

	private final Provider<NavChatModel> modelProvider;

	private final Provider<NavChatView> viewProvider;

	public NavChatModule_ProvidePresenterFactory(NavChatModule module,
	    Provider<RxSchedulers> schedulersProvider, Provider<NavChatModel> modelProvider,
	    Provider<NavChatView> viewProvider) {
		this.module = module;
		this.schedulersProvider = schedulersProvider;
		this.modelProvider = modelProvider;
		this.viewProvider = viewProvider;
	}

	@Override
	public NavChatPresenter get() {
		// Dependencies are resolved in argument order: schedulers, model, then view. With the
		// DoubleCheck-wrapped providers, the view's own get reuses the model built just before it.
		return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
	}

	public static NavChatModule_ProvidePresenterFactory create(NavChatModule module,
	    Provider<RxSchedulers> schedulersProvider, Provider<NavChatModel> modelProvider,
	    Provider<NavChatView> viewProvider) {
		return new NavChatModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
	}

	/**
	 * Rejects a null presenter from the module with a NullPointerException.
	 */
	public static NavChatPresenter providePresenter(NavChatModule instance, RxSchedulers schedulers,
	    NavChatModel model, NavChatView view) {
		return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
	}
}
