/*
 * Adapts the context module's provideDialog to Dagger's Factory interface, so the component can
 * obtain the RxDialog through get.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kom.raw.rxdialog.view.RxDialog;

public final class AiMessagePreviewContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final AiMessagePreviewContextModule module;

  public AiMessagePreviewContextModule_ProvideDialogFactory(AiMessagePreviewContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static AiMessagePreviewContextModule_ProvideDialogFactory create(AiMessagePreviewContextModule module) {
    return new AiMessagePreviewContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(AiMessagePreviewContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
