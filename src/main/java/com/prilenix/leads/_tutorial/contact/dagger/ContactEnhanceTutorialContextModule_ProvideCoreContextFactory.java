/*
 * Supplies the ContactEnhanceTutorialActivity held by a ContactEnhanceTutorialContextModule as an
 * injectable dependency. Instance get and the static create and provideCoreContext all lead to the
 * module's provideCoreContext, so the lookup and its null check live in one place.
 */
package com.prilenix.leads._tutorial.contact.dagger;

import com.prilenix.leads._tutorial.contact.ContactEnhanceTutorialActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactEnhanceTutorialContextModule_ProvideCoreContextFactory implements Factory<ContactEnhanceTutorialActivity> {
  private final ContactEnhanceTutorialContextModule module;

  public ContactEnhanceTutorialContextModule_ProvideCoreContextFactory(
      ContactEnhanceTutorialContextModule module) {
    this.module = module;
  }

  @Override
  public ContactEnhanceTutorialActivity get() {
    return provideCoreContext(module);
  }

  public static ContactEnhanceTutorialContextModule_ProvideCoreContextFactory create(
      ContactEnhanceTutorialContextModule module) {
    return new ContactEnhanceTutorialContextModule_ProvideCoreContextFactory(module);
  }

  public static ContactEnhanceTutorialActivity provideCoreContext(
      ContactEnhanceTutorialContextModule module) {
    // A null activity from the module raises NullPointerException here, so dependents such as the
    // view and model factories never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideCoreContext());
  }
}
