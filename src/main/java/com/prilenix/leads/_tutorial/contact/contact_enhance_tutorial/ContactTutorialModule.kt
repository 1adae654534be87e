/*
 * Dagger module supplying ContactTutorialModel; being unscoped, it builds a new instance from
 * RxSharedPreferences on every injection.
 */
package com.prilenix.leads._tutorial.contact.contact_enhance_tutorial

import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.Module
import dagger.Provides

@Module
class ContactTutorialModule {
    @Provides fun provideModel(
            rxSharedPreferences: RxSharedPreferences): ContactTutorialModel {
        return ContactTutorialModel(rxSharedPreferences)
    }
}
