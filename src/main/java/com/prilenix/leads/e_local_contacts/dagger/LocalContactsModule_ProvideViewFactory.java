/*
 * Builds the LocalContactsView from the activity and the model through
 * LocalContactsModule.provideView, resolving both providers on every get. Because this factory
 * needs the model, requesting the view is what first creates the model when the component injects
 * the activity. That same model later reaches the presenter.
 */
package com.prilenix.leads.e_local_contacts.dagger;

import com.prilenix.leads.e_local_contacts.LocalContactsActivity;
import com.prilenix.leads.e_local_contacts.core.LocalContactsModel;
import com.prilenix.leads.e_local_contacts.core.LocalContactsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalContactsModule_ProvideViewFactory implements Factory<LocalContactsView> {
  private final LocalContactsModule module;

  private final Provider<LocalContactsActivity> contextProvider;

  private final Provider<LocalContactsModel> modelProvider;

  public LocalContactsModule_ProvideViewFactory(LocalContactsModule module,
      Provider<LocalContactsActivity> contextProvider,
      Provider<LocalContactsModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public LocalContactsView get() {
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static LocalContactsModule_ProvideViewFactory create(LocalContactsModule module,
      Provider<LocalContactsActivity> contextProvider,
      Provider<LocalContactsModel> modelProvider) {
    return new LocalContactsModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static LocalContactsView provideView(LocalContactsModule instance,
      LocalContactsActivity context, LocalContactsModel model) {
    // Throws NullPointerException if the module returns null, so the injector never assigns a null
    // mView.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
