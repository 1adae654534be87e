/*
 * Data side of the write page. It forwards error display to the fragment, asks the upline API to
 * analyze writing instructions, and keeps an in-memory list of VelcroToken entries that the
 * presenter fills and the view shows. actionID holds the action button's mode, which
 * WritePresenter sets to 1 for analyze and 0 for save.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.NowAIInstruction
import com.prilenix.leads._base_leadsy.retrofit.model.home.VelcroToken
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAiDelegate
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.WriteFragment
import io.reactivex.Observable
import retrofit2.Response

/**
 * mContext must be non-null because its activity is read through !! for the superclass. That
 * activity is cast to a nullable RxAppCompatActivity, so an activity of another type throws
 * ClassCastException.
 */
class WriteModel(private val mContext: WriteFragment?,
                 private val apiServiceHolder: APIServiceHolder,
                 rxSharedPreferences: RxSharedPreferences?) :
    BaseModel(mContext!!.activity as RxAppCompatActivity?, rxSharedPreferences) {
    var actionID = 0
    lateinit var mListener: TrainAiDelegate
    private val velcroTokens= ArrayList<VelcroToken>()
    override fun showErrorDialog(throwable: Throwable) {
        mContext!!.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext!!.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext!!.showErrorMessage(errorMessage)
    }

    fun getTrainAiAnalyze(instruction:String): Observable<Response<ArrayList<String>>>{
        val apiUplineInterface= apiServiceHolder.apiUpline()!!
        // Sends the stored account token as a Bearer value, plus accountEmailTimestampInstance and
        // the instruction wrapped in NowAIInstruction. apiUpline() must return non-null.
        return apiUplineInterface.getTrainAiAnalyze("Bearer " + tokenAccountInstance, accountEmailTimestampInstance, NowAIInstruction(instruction))
    }

    /**
     * Builds a new list of the token strings in insertion order; for example, entries added as "a"
     * then "b" give ["a", "b"]. The save path stores this list as descriptors.
     */
    fun getScoreArray():ArrayList<String>{
        val responseList= ArrayList<String>()
        velcroTokens.forEach{
            responseList.add(it.getVelcroToken())
        }
        return responseList
    }

    /**
     * Returns the live list, not a copy, so later adds, removes and clears show through it.
     */
    fun getVelcroArray():ArrayList<VelcroToken>{
        return velcroTokens
    }

    fun addVelcro(velcroToken: String){
        velcroTokens.add(VelcroToken(velcroToken))
    }

    /**
     * Removes at most one entry, the first that equals the argument.
     */
    fun removeVelcro(velcroToDelete:VelcroToken){
        velcroTokens.remove(velcroToDelete)
    }

    fun clearVelcros(){
        velcroTokens.clear()
    }

}
