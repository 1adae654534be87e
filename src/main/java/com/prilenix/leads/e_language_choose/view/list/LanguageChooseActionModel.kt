package com.prilenix.leads.e_language_choose.view.list

/**
 * Emitted through the adapter's click subject when a language row is tapped: the chosen language,
 * or an empty string when the checked row is tapped again.
 */
class LanguageChooseActionModel(val language: String)
