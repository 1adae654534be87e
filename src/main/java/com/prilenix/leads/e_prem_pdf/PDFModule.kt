/*
 * Dagger module that builds a new PDFModel for each injection from the RxSharedPreferences that
 * AppComponent supplies.
 */
package com.prilenix.leads.e_prem_pdf

import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.Module
import dagger.Provides

@Module
class PDFModule {

    @Provides
    fun provideModel(rxSharedPreferences: RxSharedPreferences): PDFModel {
        return PDFModel(rxSharedPreferences)
    }
}
