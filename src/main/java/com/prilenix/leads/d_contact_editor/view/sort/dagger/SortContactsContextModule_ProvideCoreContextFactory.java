/*
 * Supplies the SortContactsFragment that the sort graph uses as its context by delegating to the
 * module's provideCoreContext. Each get calls the module again, and a null result throws
 * NullPointerException instead of reaching the model or view.
 */
package com.prilenix.leads.d_contact_editor.view.sort.dagger;

import com.prilenix.leads.d_contact_editor.view.sort.SortContactsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SortContactsContextModule_ProvideCoreContextFactory implements Factory<SortContactsFragment> {
  private final SortContactsContextModule module;

  public SortContactsContextModule_ProvideCoreContextFactory(SortContactsContextModule module) {
    this.module = module;
  }

  @Override
  public SortContactsFragment get() {
    return provideCoreContext(module);
  }

  public static SortContactsContextModule_ProvideCoreContextFactory create(
      SortContactsContextModule module) {
    return new SortContactsContextModule_ProvideCoreContextFactory(module);
  }

  public static SortContactsFragment provideCoreContext(SortContactsContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCoreContext());
  }
}
