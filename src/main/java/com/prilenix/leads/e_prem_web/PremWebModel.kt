/*
 * Theme model over RxSharedPreferences; it declares no members beyond ThemeModel.
 */
package com.prilenix.leads.e_prem_web

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.view.ThemeModel

class PremWebModel(rxSharedPreferences: RxSharedPreferences) : ThemeModel(rxSharedPreferences)
