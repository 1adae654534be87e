/*
 * Pairs a tapped item with the IntDef-checked action code that the adapter's subject emits.
 */
package com.prilenix.leads.f_image.view.industry_chooser.list

import com.prilenix.leads.f_image.view.industry_chooser.dagger.IndustriesScope.IndustryAction

class IndustryChooseActionModel<T>(val item: T, @field:IndustryAction
val action: Int)
