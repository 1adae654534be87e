/*
 * Backs a contact-editing fragment by building authenticated contact API requests, keeping the
 * loaded contact, and passing UI actions on to that fragment. setContact stores the incoming
 * contact as a snapshot and exposes a copy of it as contact. checkContactIsChanged and
 * checkAvatarChange compare an edited contact against that snapshot, so setContact has to run
 * first when editing an existing contact. Each request method prefixes the account token with
 * "Bearer " and force-unwraps the API client and the ids, so a null there throws before any
 * request is built. addContact and updateContact only raise a stored boolean flag and make no
 * network call.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor.core

import android.content.Context
import android.net.Uri

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.account.UploadURLModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusContact
import com.prilenix.leads._base_leadsy.service.analytics.FireBaseAnalyticsModel
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.EditContactFragment

import io.reactivex.Observable

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.keyboard_events.util.KeyUtil

import retrofit2.Response

class EditContactModel(
    apiHolder: APIServiceHolder,
    private val mContext: EditContactFragment,
    val rxSchedulers: RxSchedulers,
    rxSharedPreferences: RxSharedPreferences
) : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences){
    /**
     * Holds the value of cloneParsel() taken in setContact rather than the caller's object; it can
     * only be set from inside this module.
     */
    var contact: EastusContact? = null
        internal set
    var contactID: String? = null
    /**
     * Snapshot holding the exact reference given to setContact, against which edits are compared;
     * while it is null, a contact is treated as new.
     */
    private var mContactOld: EastusContact? = null

    /**
     * Reads false until one of addContact or updateContact writes true under
     * "CONTACT_NEED_UPDATE"; nothing in this class resets it.
     */
    private val contactNeedUpdateSavedPreference: Preference<Boolean> =
        rxSharedPreferences.getBoolean("CONTACT_NEED_UPDATE",false)

    private val mApi: Api? = apiHolder.apiInigo()
    private val mEastusApi: EastusApi? = apiHolder.apiEastus()

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    public override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action);
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    fun startCropper(uri: Uri?) {
        mContext.startCropper(uri!!)
    }

    fun apiGetContact(): Observable<Response<EastusContact>> {
        // contactID must be assigned before this call, or the !! throws.
        return mEastusApi!!.getContact("Bearer " + getTokenAccountInstance(), contactID!!, true)
    }

    fun apiUploadFileURL(accountID: String?): Observable<Response<UploadURLModel>> {
        return mEastusApi!!.getBlobStorageUploadURL("Bearer " + getTokenAccountInstance(), accountID!!)
    }

    fun apiGetNewContact(contact: EastusContact): Observable<Response<EastusContact>> {
        // Writes the account id into the passed contact itself before sending it; if basicInfo is
        // null, the safe call skips the assignment.
        contact.basicInfo?.accountId = accountId.toInt()
        return mEastusApi!!.newContact("Bearer " + getTokenAccountInstance(), contact)
    }

    fun updateContact(contactId: String?, contact: EastusContact) : Observable<Response<EastusContact>>{
        return mEastusApi!!.updateContact("Bearer "+getTokenAccountInstance(), contactId!!, contact)
    }

    fun addContact(){
        // addContact and updateContact both write the same true value, so a caller cannot tell
        // from the flag which of them happened.
        contactNeedUpdateSavedPreference.set(true)
    }

    fun updateContact(){
        contactNeedUpdateSavedPreference.set(true)
    }

    fun showImageCardChooserActivity(){
        mContext.showImageCardChooserActivity()
    }
    fun showLocalContacts(){
        mContext.gotoLocalContacts()
    }

    fun onBackPressed(){
        // requireActivity throws when the fragment is detached, so the null check turns back
        // presses at that time into a no-op.
        if(mContext.activity != null) {
            mContext.requireActivity().finish()
        }
    }

    fun setContact(contact: EastusContact){
        mContactOld = contact
        this.contact = contact.cloneParsel()
    }

    /**
     * For an existing contact, each listed field is compared with equals, so editing only the
     * phone returns true; fields not listed here never count as changes. For a new contact, it
     * returns true only when both names are non-empty: first "Ann" with last "" gives false.
     */
    fun checkContactIsChanged(contact: EastusContact): Boolean {
        if(mContactOld != null){
            return (
                    (mContactOld?.basicInfo?.pictureUrl != contact.basicInfo?.pictureUrl) || //Avatar change
                            (mContactOld?.basicInfo?.firstName != contact.basicInfo?.firstName) || //Name change
                            (mContactOld?.basicInfo?.lastName != contact.basicInfo?.lastName) || //Last Name change
                            (mContactOld?.basicInfo?.phone != contact.basicInfo?.phone)||
                            (mContactOld?.basicInfo?.email != contact.basicInfo?.email)||
                            (mContactOld?.basicInfo?.website != contact.basicInfo?.website)||
                            (mContactOld?.basicInfo?.facebook != contact.basicInfo?.facebook)||
                            (mContactOld?.basicInfo?.twitter != contact.basicInfo?.twitter)||
                            (mContactOld?.basicInfo?.linkedIn != contact.basicInfo?.linkedIn)||
                            (mContactOld?.basicInfo?.instagram != contact.basicInfo?.instagram)||
                            (mContactOld?.details?.highlights != contact.details?.highlights)||
                            (mContactOld?.details?.addresses != contact.details?.addresses)||
                            (mContactOld?.details?.currentCompany != contact.details?.currentCompany)

                    )
        }else{
            if (contact.basicInfo != null) {
                if (!(RawTextUtils.isEmpty(contact.basicInfo?.firstName)) &&
                    !(RawTextUtils.isEmpty(contact.basicInfo?.lastName))) {
                    return true
                }
            }
        }

        return  false
    }

    fun checkAvatarChange(contact: EastusContact) : Boolean{
        // With no snapshot, the left side is null, so any non-null picture URL reports a change.
        return (mContactOld?.basicInfo?.pictureUrl != contact.basicInfo?.pictureUrl)
    }

    fun getContext(): Context?{
        return mContext.context
    }

    fun hideKeyboard(){
        if(mContext.activity != null) {
            KeyUtil.hideKeyboard(mContext.activity)
        }
    }

    fun initFirebaseAnalytics(vararg paramModels: FireBaseAnalyticsModel) {
        val activity = mContext.activity
        // Analytics are sent only when the host activity is a BaseActivity; for any other host the
        // call does nothing.
        if(activity is BaseActivity){
            activity.initFirebaseAnalytics(FIREBASE_ANALYTICS_SCREEN_NAME, *paramModels)
        }
    }
    var resourceUrl: String? = null
        private set
    var mUrl: String? = null

    /**
     * The only way to set resourceUrl from outside, since its setter is private.
     */
    fun saveImageURL(resourceUrl: String?) {
        this.resourceUrl = resourceUrl
    }
    var newContactNameStatus: Boolean = false
    fun showSaveDialog(){
        mContext.showSaveDialog()
    }
    companion object{
        private const val FIREBASE_ANALYTICS_SCREEN_NAME = "sales_activity"
    }
}
