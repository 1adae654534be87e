/*
 * Keeps the brand page's state for the presenter: the TrainAiDelegate set during
 * BrandPresenter.init and a list of VelcroToken objects. It also routes error reports from
 * BaseModel back to the owning BrandFragment.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.model.home.VelcroToken
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAiDelegate
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.BrandFragment

/**
 * mContext must be non-null and already attached, because its activity is cast to
 * RxAppCompatActivity for BaseModel during construction.
 */
class BrandModel(
    private val mContext: BrandFragment?,
    private val mApi: Api?,
    rxSharedPreferences: RxSharedPreferences?,
) : BaseModel(mContext!!.activity as RxAppCompatActivity?, rxSharedPreferences) {

    //region STATE - ACTION
    lateinit var mListener: TrainAiDelegate

    private val velcroTokens = ArrayList<VelcroToken>()
    /**
     * Builds a new list of the tokens' strings in insertion order, so changing the result does not
     * touch the model.
     */
    fun getScoreArray(): java.util.ArrayList<String> {

        val velcroArray = ArrayList<String>()
        for (element in velcroTokens) {
            velcroArray.add(element.getVelcroToken())
        }
        return velcroArray
    }

    /**
     * Returns the live backing list, so callers that modify it change the model's state directly.
     */
    fun getVelcroArray(): java.util.ArrayList<VelcroToken> {
        return velcroTokens
    }

    fun addVelcro(velcroToken: String) {
        velcroTokens.add(VelcroToken(velcroToken))

    }

    /**
     * Removes the first token equal to the argument, and changes nothing if none matches.
     */
    fun removeVelcro(velcroToDelete: VelcroToken) {
        velcroTokens.remove(velcroToDelete)
    }
    //endregion

    //==========================================	        	    BaseModel
//region ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~       	      ERROR - MESSAGE

    override fun showErrorDialog(throwable: Throwable) {//              error base dialog
        mContext!!.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {//   dialog with retry action
        mContext!!.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
       mContext!!.showErrorMessage(errorMessage)
    }
//endregion
}
