/*
 * Declares a Dagger scope annotation and, nested in it, an IntDef that limits action integers to
 * INDUSTRY_SELECT (0) or INDUSTRY_VIEW (1).
 */
package com.prilenix.leads.f_image.view.industry_chooser.dagger

import androidx.annotation.IntDef
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class IndustriesScope
{


	@Retention(AnnotationRetention.SOURCE)
	@IntDef(IndustryAction.INDUSTRY_SELECT, IndustryAction.INDUSTRY_VIEW)
    annotation class IndustryAction
	{
		companion object
		{
			const val INDUSTRY_SELECT = 0
			const val INDUSTRY_VIEW = 1
		}
	}
}
