/*
 * Defines the success page's Dagger scope annotation and nests an IntDef that limits page id ints
 * to SALES_SOCIAL_PAGE (0) or SALES_DEFAULT_PAGE (1).
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.dagger

import androidx.annotation.IntDef
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SalesSuccessScope {

	object Names

	// page id
	@Retention(AnnotationRetention.SOURCE)
	@IntDef(SalesSuccessPageID.SALES_SOCIAL_PAGE,
		SalesSuccessPageID.SALES_DEFAULT_PAGE)
	annotation class SalesSuccessPageID{
		companion object{
			const val SALES_SOCIAL_PAGE = 0
			const val SALES_DEFAULT_PAGE = 1
		}
	}
}
