/*
 * Model for the translucent share activity. It holds the main Api and two extra API clients taken
 * from the holder, and it passes every error display to the activity. It keeps preference access
 * through BaseModel.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.UplineApi
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.a_share_activity.SharedSocialAI.TranslucentSharedSocialAIActivity

/**
 * The activity is nullable, but the error methods below dereference it with !!. A null activity
 * therefore throws NullPointerException on the first error call.
 */
class SharedSocialAIActivityModel(private val mContext: TranslucentSharedSocialAIActivity?,
                                  private val mApi: Api,
                                  rxSharedPreferences: RxSharedPreferences,
                                  apiHolder: APIServiceHolder) : BaseModel(mContext, rxSharedPreferences)
{
    /**
     * The holder is read once, at construction. The field keeps the reference returned then, which
     * may be null.
     */
    private val mUplineApi: UplineApi? = apiHolder.apiUpline()
    private val mEastusApi: EastusApi? = apiHolder.apiEastus()


    /**
     * Both overloads and showErrorMessage forward straight to the activity without handling
     * anything here.
     */
    override fun showErrorDialog(throwable: Throwable) = mContext!!.showErrorDialog(throwable)


    override fun showErrorDialog(throwable: Throwable, action: Int) = mContext!!.showErrorDialog(throwable, action)


    override fun showErrorMessage(errorMessage: String) = mContext!!.showErrorMessage(errorMessage)
}
