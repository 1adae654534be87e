/*
 * Produces the contact view on demand from a fragment provider and a model provider, passing both
 * to the module's provideView. Nothing is resolved until get() runs, so the component can wire
 * this factory before either dependency has been created.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.activity.dagger;

import com.prilenix.leads.d_contact_editor.view.preview.view.activity.ContactActivityFragment;
import com.prilenix.leads.d_contact_editor.view.preview.view.activity.core.ContactActivityModel;
import com.prilenix.leads.d_contact_editor.view.preview.view.activity.core.ContactActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactActivityModule_ProvideViewFactory implements Factory<ContactActivityView> {
  private final ContactActivityModule module;

  private final Provider<ContactActivityFragment> contextProvider;

  private final Provider<ContactActivityModel> modelProvider;

  // Providers are stored as given; null ones only fail on get().
  public ContactActivityModule_ProvideViewFactory(ContactActivityModule module,
      Provider<ContactActivityFragment> contextProvider,
      Provider<ContactActivityModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ContactActivityView get() {
    // The fragment is fetched before the model, matching the module's parameter order.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static ContactActivityModule_ProvideViewFactory create(ContactActivityModule module,
      Provider<ContactActivityFragment> contextProvider,
      Provider<ContactActivityModel> modelProvider) {
    // Static alias for the constructor, used by the component when wiring.
    return new ContactActivityModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static ContactActivityView provideView(ContactActivityModule instance,
      ContactActivityFragment context, ContactActivityModel model) {
    // A null view from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView(context, model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
