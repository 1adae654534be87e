/*
 * Produces the ContactEnhanceTutorialView for a ContactEnhanceTutorialActivity by delegating to
 * the module's provideView. The activity comes through a provider, so it is fetched on each get.
 * In DaggerContactEnhanceTutorialComponent both that provider and the one wrapping this factory
 * are cached, so provideView runs once per component.
 */
package com.prilenix.leads._tutorial.contact.dagger;

import com.prilenix.leads._tutorial.contact.ContactEnhanceTutorialActivity;
import com.prilenix.leads._tutorial.contact.core.ContactEnhanceTutorialView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactEnhanceTutorialModule_ProvideViewFactory implements Factory<ContactEnhanceTutorialView> {
  private final ContactEnhanceTutorialModule module;

  private final Provider<ContactEnhanceTutorialActivity> contextProvider;

  public ContactEnhanceTutorialModule_ProvideViewFactory(ContactEnhanceTutorialModule module,
      Provider<ContactEnhanceTutorialActivity> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactEnhanceTutorialView get() {
    return provideView(module, contextProvider.get());
  }

  public static ContactEnhanceTutorialModule_ProvideViewFactory create(
      ContactEnhanceTutorialModule module,
      Provider<ContactEnhanceTutorialActivity> contextProvider) {
    return new ContactEnhanceTutorialModule_ProvideViewFactory(module, contextProvider);
  }

  public static ContactEnhanceTutorialView provideView(ContactEnhanceTutorialModule module,
      ContactEnhanceTutorialActivity context) {
    // A null view is rejected with NullPointerException before it can reach the activity or the
    // presenter.
    return Preconditions.checkNotNullFromProvides(module.provideView(context));
  }
}
