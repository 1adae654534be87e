/*
 * Builds the dependency graph for NavChatFragment and injects its view, presenter and dialog. The
 * Builder gathers two modules and an AppComponent, the constructor calls initialize once to wire
 * the providers, and inject later pulls from them. The local providers are wrapped in DoubleCheck,
 * so the model, view, presenter and dialog are each created once per component and then shared. As
 * a result, the NavChatView handed to the fragment is the same instance the presenter received,
 * and the view and presenter share one model.
 */
package com.prilenix.leads.d_nav_chat.NavFragment.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.NavChatContextModule;
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.NavChatContextModule_ProvideCoreContextFactory;
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.NavChatContextModule_ProvideDialogFactory;
import com.prilenix.leads.d_nav_chat.NavFragment.NavChatFragment;
import com.prilenix.leads.d_nav_chat.NavFragment.NavChatFragment_MembersInjector;
import com.prilenix.leads.d_nav_chat.NavFragment.core.NavChatModel;
import com.prilenix.leads.d_nav_chat.NavFragment.core.NavChatPresenter;
import com.prilenix.leads.d_nav_chat.NavFragment.core.NavChatView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerNavChatComponent implements NavChatComponent {
	private final DaggerNavChatComponent navChatComponent = this;

	/**
	 * Supplies the fragment from NavChatContextModule; the same fragment is the context passed
	 * into both the model factory and the view factory.
	 */
	private Provider<NavChatFragment> provideCoreContextProvider;

	private Provider<APIServiceHolder> provideApiServiceHolderProvider;

	private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

	private Provider<NavChatModel> provideModelProvider;

	private Provider<NavChatView> provideViewProvider;

	private Provider<RxSchedulers> rxSchedulersProvider;

	private Provider<NavChatPresenter> providePresenterProvider;

	private Provider<RxDialog> provideDialogProvider;

	private DaggerNavChatComponent(NavChatContextModule navChatContextModuleParam,
	    NavChatModule navChatModuleParam, AppComponent appComponentParam) {
		initialize(navChatContextModuleParam, navChatModuleParam, appComponentParam);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Order matters: each provider is assigned before it is passed to a factory that depends on
	 * it, because the factories capture the provider reference at creation. For example, moving
	 * provideModelProvider below provideViewProvider would hand the view factory a null provider.
	 */
	private void initialize(final NavChatContextModule navChatContextModuleParam,
	    final NavChatModule navChatModuleParam, final AppComponent appComponentParam) {
		this.provideCoreContextProvider =
		    DoubleCheck.provider(NavChatContextModule_ProvideCoreContextFactory.create(navChatContextModuleParam));
		// The three AppComponent-backed providers do no caching of their own, but each is read
		// only inside a DoubleCheck-wrapped factory. They are therefore queried only when the
		// model or presenter is first built.
		this.provideApiServiceHolderProvider = new AppComponentApiServiceHolderProvider(appComponentParam);
		this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);
		this.provideModelProvider =
		    DoubleCheck.provider(NavChatModule_ProvideModelFactory.create(navChatModuleParam,
		        provideCoreContextProvider, provideApiServiceHolderProvider, rxSharedPreferencesProvider));
		this.provideViewProvider =
		    DoubleCheck.provider(NavChatModule_ProvideViewFactory.create(navChatModuleParam, provideCoreContextProvider,
		        provideModelProvider));
		this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);
		this.providePresenterProvider =
		    DoubleCheck.provider(NavChatModule_ProvidePresenterFactory.create(navChatModuleParam, rxSchedulersProvider,
		        provideModelProvider, provideViewProvider));
		this.provideDialogProvider =
		    DoubleCheck.provider(
		        NavChatContextModule_ProvideDialogFactory.create(navChatContextModuleParam));
	}

	@Override
	public void inject(NavChatFragment navChatFragmentInstance) {
		// The first inject call triggers creation of the model, view, presenter and dialog; later
		// calls on this component reuse those same instances.
		injectNavChatFragment(navChatFragmentInstance);
	}

	private NavChatFragment injectNavChatFragment(NavChatFragment instance) {
		// The view is fetched before the presenter, but both come from DoubleCheck providers, so
		// this order does not change which instances are injected.
		NavChatFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
		NavChatFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
		NavChatFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
		return instance;
	}

	public static final class Builder {
		private NavChatContextModule navChatContextModule;

		private NavChatModule navChatModule;

		private AppComponent appComponent;

		private Builder() {
		}

		/**
		 * Each setter rejects null with a NullPointerException and returns the builder for
		 * chaining; calling a setter twice keeps the last value.
		 */
		public Builder navChatContextModule(NavChatContextModule navChatContextModule) {
			this.navChatContextModule = Preconditions.checkNotNull(navChatContextModule);
			return this;
		}

		public Builder navChatModule(NavChatModule navChatModule) {
			this.navChatModule = Preconditions.checkNotNull(navChatModule);
			return this;
		}

		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}

		/**
		 * navChatContextModule and appComponent are mandatory, and build throws
		 * IllegalStateException if either is unset; navChatModule falls back to a new default
		 * instance.
		 */
		public NavChatComponent build() {
			Preconditions.checkBuilderRequirement(navChatContextModule, NavChatContextModule.class);
			if (navChatModule == null) {
				this.navChatModule = new NavChatModule();
			}
			Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
			return new DaggerNavChatComponent(navChatContextModule, navChatModule, appComponent);
		}
	}

	/**
	 * Adapts one AppComponent accessor to the Provider interface. Each get calls through to
	 * AppComponent and fails with a NullPointerException if that returns null. The two classes
	 * below follow the same pattern.
	 */
	private static final class AppComponentApiServiceHolderProvider implements Provider<APIServiceHolder> {
		private final AppComponent appComponent;

		AppComponentApiServiceHolderProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public APIServiceHolder get() {
			return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
		}
	}

	private static final class AppComponentRxSchedulersProvider implements Provider<RxSchedulers> {
		private final AppComponent appComponent;

		AppComponentRxSchedulersProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public RxSchedulers get() {
			return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
		}
	}

	private static final class AppComponentRxSharedPreferencesProvider
	    implements Provider<RxSharedPreferences> {
		private final AppComponent appComponent;

		AppComponentRxSharedPreferencesProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public RxSharedPreferences get() {
			return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
		}
	}
}
