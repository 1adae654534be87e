/*
 * Backs the tutorial presenter with state and requests. It holds the posted card and issues the
 * contact-list, contact-count and customer-connections calls using the account token. It also
 * routes error display back to the activity it was built with. postedItem must be set, as the
 * presenter's init does, before apiGetContactListID is called.
 */
package com.prilenix.leads._tutorial.social.core

import android.content.Context

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.UplineApi
import com.prilenix.leads._base_leadsy.retrofit.model.social.Connections.Nylas
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SuggestedContactListIDDto
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SuggestedContactsCountDto
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads._tutorial.social.SocialPostTutorialActivity

import io.reactivex.Observable

import retrofit2.Response

class SocialPostTutorialModel(private val mContext: SocialPostTutorialActivity,
                              private val mApi: Api,
                              rxSharedPreferences: RxSharedPreferences,
                              apiHolder: APIServiceHolder
): BaseModel(mContext, rxSharedPreferences) {

    /**
     * Null when the holder supplies no upline API; customerConnections then throws at the !!
     * before any request is made.
     */
    private val mUplineApi: UplineApi? = apiHolder.apiUpline()

    val context: Context get() = mContext

    var postedItem: SocialContentCard? = null

    fun apiGetContactListID(): Observable<Response<SuggestedContactListIDDto>> {
        // Both postedItem and its landingPageID must be non-null, otherwise a NullPointerException
        // is thrown while the Observable is being built.
        return mApi.apiGetContactListID(getTokenAccountInstance(), postedItem!!.landingPageID!!)
    }

    fun apiGetContactsCount(contactListID: String):
            Observable<Response<SuggestedContactsCountDto>> {
        return mApi.apiGetContactsCount(getTokenAccountInstance(),contactListID)
    }

    fun customerConnections(): Observable<Response<Nylas>> {
        // The Api calls above pass the token bare, while the upline API gets it with a "Bearer "
        // prefix.
        return mUplineApi!!.customerConnections("Bearer " + getTokenAccountInstance())
    }

    /**
     * All three error overrides delegate to the activity, which decides between a dialog and a
     * snackbar.
     */
    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

}
