/*
 * Supplies the SalesFinishFragment held by SalesFinishContextModule as a Dagger Factory. Both get
 * and the static provideCoreContext read it from the module each time, and they throw
 * NullPointerException if the module returns null.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.SalesFinishFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SalesFinishContextModule_ProvideCoreContextFactory implements Factory<SalesFinishFragment> {
  private final SalesFinishContextModule module;

  public SalesFinishContextModule_ProvideCoreContextFactory(SalesFinishContextModule module) {
    this.module = module;
  }

  @Override
  public SalesFinishFragment get() {
    return provideCoreContext(module);
  }

  /**
   * create only stores the module, and nothing is read from it until get.
   */
  public static SalesFinishContextModule_ProvideCoreContextFactory create(SalesFinishContextModule module) {
    return new SalesFinishContextModule_ProvideCoreContextFactory(module);
  }

  public static SalesFinishFragment provideCoreContext(SalesFinishContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
