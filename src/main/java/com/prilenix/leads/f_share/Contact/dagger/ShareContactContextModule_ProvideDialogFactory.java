/*
 * Adapts ShareContactContextModule.provideDialog to Factory. Each get calls the module and so
 * builds a new RxDialog; caching is left to the DoubleCheck wrapper in the component.
 */
package com.prilenix.leads.f_share.Contact.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("unchecked")
public final class ShareContactContextModule_ProvideDialogFactory
    implements Factory<RxDialog> {
  private final ShareContactContextModule module;

  public ShareContactContextModule_ProvideDialogFactory(ShareContactContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static ShareContactContextModule_ProvideDialogFactory create(ShareContactContextModule module) {
    return new ShareContactContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(ShareContactContextModule instance) {
    // Rejects a null dialog from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
