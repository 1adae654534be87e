/*
 * Theme model for the PDF screen, built from RxSharedPreferences and passed to ThemeModel.
 */
package com.prilenix.leads.e_prem_pdf

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.view.ThemeModel

class PDFModel constructor(
    rxSharedPreferences: RxSharedPreferences
) : ThemeModel(rxSharedPreferences)
