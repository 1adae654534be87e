/*
 * Tutorial model that adds nothing to ThemeModel beyond passing the preferences through.
 */
package com.prilenix.leads._tutorial.contact.contact_enhance_tutorial

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.view.ThemeModel

class ContactTutorialModel(rxSharedPreferences: RxSharedPreferences) : ThemeModel(rxSharedPreferences)
