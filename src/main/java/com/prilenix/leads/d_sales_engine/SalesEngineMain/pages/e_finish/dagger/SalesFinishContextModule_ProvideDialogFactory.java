/*
 * Exposes SalesFinishContextModule.provideDialog as a Dagger Factory for RxDialog and calls the
 * module on every get; a null result throws NullPointerException. The component wraps this factory
 * in DoubleCheck, so each component hands out one dialog.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesFinishContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SalesFinishContextModule module;

  public SalesFinishContextModule_ProvideDialogFactory(SalesFinishContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SalesFinishContextModule_ProvideDialogFactory create(
      SalesFinishContextModule module) {
    return new SalesFinishContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SalesFinishContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
