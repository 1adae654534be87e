/*
 * Holds the sales plan screen's state: the SalesPlanResponse restored by the presenter, plus a
 * card list and a paging marker that decides whether incoming cards replace or extend it. Error
 * display calls are forwarded to the owning fragment.
 */
package com.prilenix.leads.d_contact_editor.view.salesPlan.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.SalesPlanResponse
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_contact_editor.view.salesPlan.SalesPlanFragment

/**
 * The fragment's host activity is cast to a non-null RxAppCompatActivity, so the fragment must be
 * attached when this model is built.
 */
class SalesPlanModel(private val mContext: SalesPlanFragment, rxSharedPreferences: RxSharedPreferences) : BaseModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

    private var mLandingsPagingModel: PagingModel? = null

    /**
     * Must be assigned before SalesPlanView.setCards reads it.
     */
    lateinit var mSalesPlan: SalesPlanResponse
    var cards: ArrayList<LandingCard> = ArrayList()
        private set


    companion object {
        private const val NEXT_PAGE = 1
        private const val PRELOAD = 1
    }

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    /**
     * Resetting paging to null makes the next setLandings call replace the cards instead of
     * appending.
     */
    fun clearData() {
        mLandingsPagingModel = null
        cards = ArrayList()
    }

    fun setPaging(paging: PagingModel?) {
        this.mLandingsPagingModel = paging
    }

    /**
     * Expects a non-null list. With no paging set, the list is replaced: 3 cards, then 2 more,
     * leaves 2. With paging set, the new cards are appended, leaving 5.
     */
    fun setLandings(landings: List<LandingCard>?) {
        if (mLandingsPagingModel == null) cards.clear()
        cards.addAll(landings!!)
    }

}
