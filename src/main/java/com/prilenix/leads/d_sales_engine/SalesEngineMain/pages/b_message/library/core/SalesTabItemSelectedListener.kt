package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core

/**
 * Слушатель выбора значения во вкладке библиотеки.
 */
interface SalesTabItemSelectedListener {
    /**
     * Carries tabID so one listener can serve every tab.
     */
    fun onSpinnerItemSelected(tabID: Int, index: Int)
}
