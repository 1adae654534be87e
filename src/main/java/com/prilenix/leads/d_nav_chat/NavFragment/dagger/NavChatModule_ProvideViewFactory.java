/*
 * Factory that turns NavChatModule.provideView into a Provider<NavChatView>, passing the fragment
 * as context and the model to the module on each get. It takes no presenter, so in
 * DaggerNavChatComponent the view is built independently of the presenter that later receives it.
 */
package com.prilenix.leads.d_nav_chat.NavFragment.dagger;

import com.prilenix.leads.d_nav_chat.NavFragment.NavChatFragment;
import com.prilenix.leads.d_nav_chat.NavFragment.core.NavChatModel;
import com.prilenix.leads.d_nav_chat.NavFragment.core.NavChatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavChatModule_ProvideViewFactory implements Factory<NavChatView> {
	private final NavChatModule module;

	private final Provider<NavChatFragment> contextProvider;

	private final Provider<NavChatModel> modelProvider;

	public NavChatModule_ProvideViewFactory(NavChatModule module,
	    Provider<NavChatFragment> contextProvider, Provider<NavChatModel> modelProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.modelProvider = modelProvider;
	}

	@Override
	public NavChatView get() {
		return provideView(module, contextProvider.get(), modelProvider.get());
	}

	public static NavChatModule_ProvideViewFactory create(NavChatModule module,
	    Provider<NavChatFragment> contextProvider, Provider<NavChatModel> modelProvider) {
		return new NavChatModule_ProvideViewFactory(module, contextProvider, modelProvider);
	}

	/**
	 * Static form of get for callers that already hold resolved dependencies; a null view from the
	 * module fails with a NullPointerException.
	 */
	public static NavChatView provideView(NavChatModule instance, NavChatFragment context,
	    NavChatModel model) {
		return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
	}
}
