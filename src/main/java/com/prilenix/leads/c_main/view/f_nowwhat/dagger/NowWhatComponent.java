/*
 * Declares the scoped graph for the now-what fragment, built on the app component plus the context
 * and screen modules, with one entry point that injects the fragment.
 */
package com.prilenix.leads.c_main.view.f_nowwhat.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.c_main.view.f_nowwhat.NowWhatFragment;

import dagger.Component;

@NowWhatScope
@Component(
    dependencies = AppComponent.class,
    modules = {
      NowWhatContextModule.class,
      NowWhatModule.class
    }
)
public interface NowWhatComponent {
    void inject(NowWhatFragment context);
}
