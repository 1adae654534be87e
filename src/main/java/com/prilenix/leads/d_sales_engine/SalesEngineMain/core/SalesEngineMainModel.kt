/*
 * Backs the sales-engine fragment by holding the chosen contact, the loaded sales messages and the
 * current message, and by wrapping calls to three REST interfaces (Api, EastusApi, UplineApi) as
 * Observables that carry the account token from BaseModel. Callers fill the public fields
 * `messages`, `objectives`, `contact` and `contactID`. The navigation methods then move `message`
 * along `messages` by index. Error and dialog calls are passed back to the fragment, which owns
 * all UI. Several calls dereference `contactID` with `!!`, so it must be set before them. Two
 * affiliate links are cached in private fields and exposed through getters.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.core

import android.content.Context
import android.graphics.Color

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.UplineApi
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusContact
import com.prilenix.leads._base_leadsy.retrofit.model.sales.NewSalesShortLinkRequest
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesCesfEventRequest
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessageTitleRequest
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessageUpdateRequestModel
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessagesModelItem
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessagesRequestModel
import com.prilenix.leads._base_leadsy.retrofit.model.social.ReferResponse
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.SalesEngineMainFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_EMAIL
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_EMPTY
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_LINKEDIN
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_MESSENGER

import io.reactivex.Observable

import kom.raw.base_app.utilits.RawTextUtils

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * The BaseModel call casts `mContext.activity` to RxAppCompatActivity, so construction throws
 * unless the fragment is attached to such an activity.
 */
class SalesEngineMainModel(private val mContext: SalesEngineMainFragment, private val mApi : Api, rxSharedPreferences: RxSharedPreferences, apiHolder: APIServiceHolder): BaseModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

    /**
     * Both clients are resolved once at construction; a null from the holder throws a
     * NullPointerException here instead of failing at the first request.
     */
    private var mEastusApi: EastusApi = apiHolder.apiEastus()!!
    private var mUplineApi: UplineApi = apiHolder.apiUpline()!!


    /**
     * Read by getObjectiveByPosition; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var objectives : ArrayList<String>
    lateinit var lang : ArrayList<String>


    var contact : Contact? = null
    var messages: ArrayList<SalesMessagesModelItem>? = null
    var message: SalesMessagesModelItem? = null
    private var mSalesFlowAffiliateLink : String = ""
    private var mShortSalesFlowAffiliateLink : String = ""
    /**
     * Assigned only by updateMessage, even when the index is rejected there.
     */
    var selectedMessageIndex : Int = 0

    /**
     * Required non-null by apiGetContact, apiActivateCesfEvent, apiIsExistCesfEvents and
     * sendSalesScheduling, which throw a NullPointerException otherwise.
     */
    var contactID: String? = null
    var tabID = 1
    /**
     * Chooses the source string and endpoint in getSalesShortLink; any value other than the
     * LinkedIn, Messenger and email constants becomes "other".
     */
    var howID = SE_EMPTY
    lateinit var source : ArrayList<String>
    var sourceMessage = "Nowsite Messages"



    fun getSalesFlowAffiliateLink(): String {
        return mSalesFlowAffiliateLink
    }

    fun getShortSalesFlowAffiliateLink(): String {
        return mShortSalesFlowAffiliateLink
    }

    /**
     * requireContext throws IllegalStateException when the fragment is detached, which affects
     * initMessage, the getCurrentMessage fallback and every dialog method.
     */
    val context: Context
        get() = mContext.requireContext()

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    // UPLINE API's

    fun getReferURL(): Observable<Response<ReferResponse>> {
        // Passes the token without the "Bearer " prefix, together with the account email
        // timestamp.
        return mUplineApi.getReferURL(tokenAccountInstance, accountEmailTimestampInstance)
    }

    // EASTUS API's

    fun apiGetContact(): Observable<Response<EastusContact>> {
        // Like getReferURL, this sends the bare token rather than a "Bearer" header value.
        return mEastusApi.getContact(tokenAccountInstance, contactID!!, false)
    }

    fun apiGetObjectives(): Observable<Response<ArrayList<String>>> {
        return mEastusApi.getObjectives("Bearer $tokenAccountInstance")
    }

    fun apiGetMessages(salesMessagesRequestModel: SalesMessagesRequestModel): Observable<Response<ArrayList<SalesMessagesModelItem>>> {
        return mEastusApi.getSalesMessages("Bearer $tokenAccountInstance", salesMessagesRequestModel)
    }

    fun apiGetMyMessages(salesMessagesRequestModel: SalesMessagesRequestModel): Observable<Response<ArrayList<SalesMessagesModelItem>>> {
        // Differs from apiGetMessages only by adding serviceAccountId, which scopes the request to
        // the account's own messages.
        return mEastusApi.getSalesMyMessages("Bearer $tokenAccountInstance",
                serviceAccountId, salesMessagesRequestModel)
    }

    fun sendUpdatedMessage(currentMessage: SalesMessagesModelItem): Observable<Response<SalesMessagesModelItem>> {
        // Copies the item field by field into the update model, converts the id to a string and
        // attaches the current serviceAccountId.
        val updatedMessage = SalesMessageUpdateRequestModel(
                currentMessage.id.toString(),
                currentMessage.title,
                currentMessage.text,
                currentMessage.tags,
                currentMessage.subject,
                currentMessage.isFavourite,
                currentMessage.language,
                currentMessage.objective,
                serviceAccountId)

        return mEastusApi.getSaveSalesMessage("Bearer $tokenAccountInstance", updatedMessage)
    }


    fun apiSaveAsFavouritesMessage(message: SalesMessageUpdateRequestModel): Observable<Response<Void>> {
        // Throws if the model has no id; a null isFavourite is sent as false.
        return mEastusApi.getSaveSalesMessageAsFavourites("Bearer $tokenAccountInstance", message.id!!, message.isFavourite ?: false)
    }

    fun apiActivateCesfEvent(): Observable<Response<Void>> {
        return mApi.activateCesfEvent(
                "Bearer $tokenAccountInstance", contactID!!)
    }

    fun apiIsExistCesfEvents(): Observable<Response<ArrayList<Int>>> {
        return mEastusApi.isExistCesfEvents(
                "Bearer $tokenAccountInstance", contactID!!)
    }

    fun sendSalesScheduling(salesCesfEventRequest: SalesCesfEventRequest): Observable<Response<Void>> {
        return mEastusApi.getSalesScheduling(
                "Bearer $tokenAccountInstance", contactID!!, salesCesfEventRequest)
    }

    fun checkMessageTitle(title: String): Observable<Response<ArrayList<SalesMessagesModelItem>>> {
        return mEastusApi.checkMessageTitle("Bearer $tokenAccountInstance",
                serviceAccountId,
                SalesMessageTitleRequest(title))
    }

    /**
     * The fields are set on a copy of the object that getCurrentMessage returns, so the current
     * message and its entry in `messages` keep their own values.
     */
    fun saveCopyMessage(title: String, message: String, langIndex: Int, objIndex: Int): Observable<Response<Void>> {
        val messageModel = getCurrentMessage().copy()

        // The request body carries no id and no update time, and it gets a fresh creation time.
        messageModel.id = null
        messageModel.serviceAccountId = serviceAccountId
        messageModel.title = title
        messageModel.text = message
        messageModel.subject = ""
        // Maps the spinner position to a language code, so langIndex 2 becomes "de" and 7 becomes
        // "en".
        messageModel.language = getLanguageByPosition(langIndex)
        // Throws IndexOutOfBoundsException when objIndex is outside `objectives`.
        messageModel.objective = getObjectiveByPosition(objIndex)
        messageModel.createdOn = getCurrentTimeString("yyyy-MM-dd'T'HH:mm:ss.SSS")
        messageModel.updatedOn = null

        return mEastusApi.saveCopyMessage("Bearer $tokenAccountInstance",messageModel)
    }


    fun getSalesShortLink(contentID:String?, contentLink:String): Observable<Response<ResponseBody>> {

        // For example, a howID equal to SE_MESSENGER gives "facebookMessenger", which also picks
        // the Facebook endpoint below.
        val sourceString = when (howID) {
            SE_LINKEDIN -> "linkedIn"
            SE_MESSENGER -> "facebookMessenger"
            SE_EMAIL -> "email"
            else -> "other"
        }

        // The contact ID is always included, even when it is null.
        var request = NewSalesShortLinkRequest(contentLink, sourceString, contactID)

        // The request is rebuilt with contentID only when RawTextUtils reports the ID as
        // non-empty; otherwise the three-argument form is used.
        if (!RawTextUtils.isEmpty(contentID)) {
            request = NewSalesShortLinkRequest(contentLink, sourceString, contactID, contentID)
        }

        // Only the Messenger source goes to the Facebook short-link endpoint, and every other
        // source uses the general one.
        return if (sourceString == "facebookMessenger"){
            mUplineApi.getSalesShortLinkFacebook("Bearer $tokenAccountInstance", accountEmailTimestampInstance,request)
        } else mUplineApi.getSalesShortLink("Bearer $tokenAccountInstance", accountEmailTimestampInstance,request)
    }

    private fun getObjectiveByPosition(objIndex: Int): String {
        return objectives[objIndex]
    }

    fun showQuestionDialog(title: String, message: String, actionText: String) {
        // Color.parseColor throws IllegalArgumentException if the stored primary colour string
        // cannot be parsed.
        mContext.showQuestionDialog(title, message, actionText,
                Color.parseColor(colorPrimary.get()))
    }

    /**
     * Sets the current message to the first loaded item. If `messages` is null or empty, it uses a
     * placeholder that holds only the empty-message text. It does not reset selectedMessageIndex.
     */
    fun initMessage() {
        if(messages != null){
            message = if(messages!!.size > 0) messages!![0] else
                SalesMessagesModelItem(
                        null, null, null,
                        null, null, context.getString(R.string.empty_sales_message))
        }else{
            message = SalesMessagesModelItem(
                    null, null, null, null, null,
                    context.getString(R.string.empty_sales_message))
        }
    }

    /**
     * The fallback is not stored in `message`, so while `message` is null each call returns a new
     * placeholder object.
     */
    fun getCurrentMessage(): SalesMessagesModelItem {
        return message
                ?: SalesMessagesModelItem(null, null, null, null, null, context.getString(R.string.empty_sales_message))
    }

    /**
     * The argument is the target index, not the current one; a negative or too-large index, or
     * null `messages`, leaves `message` unchanged.
     */
    fun setPrevMessageAsCurrent(messageIndex: Int) {
        messages?.let { localMessages ->
            if (messageIndex < 0) return

            if (messageIndex < localMessages.size) {
                message = localMessages[messageIndex]
            }
        }
    }


    /**
     * Has the same body as setPrevMessageAsCurrent; the caller computes the target index.
     */
    fun setNextMessageAsCurrent(messageIndex: Int) {
        messages?.let { localMessages ->
            if (messageIndex < 0) return

            if (messageIndex < localMessages.size) {
                message = localMessages[messageIndex]
            }
        }
    }

    /**
     * Stores the index before validating it, so selectedMessageIndex can hold a value that was not
     * applied to `message`.
     */
    fun updateMessage(messageIndex: Int) {
        selectedMessageIndex = messageIndex

        messages?.let { localMessages ->
            if (messageIndex < 0) return

            if (messageIndex < localMessages.size) {
                message = localMessages[selectedMessageIndex]
            }
        }
    }

    /**
     * Checks whether currentPosition - 1 lies in the list; with 3 messages, position 0 gives false
     * and position 3 gives true.
     */
    fun isPrevMessageAvailable(currentPosition: Int): Boolean {
        messages?.let { localMessages ->
            val index = currentPosition - 1
            if (index < 0) return false

            if (index < localMessages.size) {
                return true
            }
        }

        return false
    }

    /**
     * Checks whether currentPosition + 1 lies in the list; with 3 messages, position 1 gives true
     * and position 2 gives false.
     */
    fun isNextMessageAvailable(currentPosition: Int): Boolean {
        messages?.let { localMessages ->
            val index = currentPosition + 1
            if (index < 0) return false

            if (index < localMessages.size) {
                return true
            }
        }

        return false
    }

    /**
     * Throws if `messages` is null. Only the first item equal to `it` is swapped in place, and the
     * list is unchanged when none matches.
     */
    fun replaceMessage(it: SalesMessagesModelItem, to: SalesMessagesModelItem) {
        messages!!.let { localMessages ->

            val index = localMessages.indexOf(it)

            if (index != -1) {
                localMessages[index] = to
            }
        }
    }

    /**
     * The four empty-element dialogs differ only in their title and description resources; the
     * button labels and colour are the same in all four.
     */
    fun showEmptyFacebookDialog() {
        mContext.showEmptyElementDialog(
                context.getString(R.string.sales_title_empty_facebook),
                context.getString(R.string.sales_description_empty_facebook),
                context.getString(R.string.close),
                context.getString(R.string.go_to_contact),
                Color.parseColor(colorPrimary.get()))
    }

    fun showEmptyLinkedInDialog() {
        mContext.showEmptyElementDialog(
                context.getString(R.string.sales_title_empty_linkedin),
                context.getString(R.string.sales_description_empty_linkedin),
                context.getString(R.string.close),
                context.getString(R.string.go_to_contact),
                Color.parseColor(colorPrimary.get()))
    }

    fun showEmptyEmailDialog() {
        mContext.showEmptyElementDialog(
                context.getString(R.string.sales_title_empty_email),
                context.getString(R.string.sales_description_empty_email),
                context.getString(R.string.close),
                context.getString(R.string.go_to_contact),
                Color.parseColor(colorPrimary.get()))
    }

    fun showEmptyPhoneDialog() {
        mContext.showEmptyElementDialog(
                context.getString(R.string.sales_title_empty_phone),
                context.getString(R.string.sales_description_empty_phone),
                context.getString(R.string.close),
                context.getString(R.string.go_to_contact),
                Color.parseColor(colorPrimary.get()))
    }

    /**
     * Returns the contact's "LinkedIn" element value, or an empty string when no contact is set;
     * the three getters below follow the same pattern with their own keys.
     */
    fun getLinkedInURL() : String {
        contact?.let {
            return it.getElementValue("LinkedIn")
        }

        return ""
    }


    fun getFacebookURL() : String {
        contact?.let {
            return it.getElementValue("Facebook")
        }

        return ""
    }

    fun getPhone() : String {
        contact?.let {
            return it.getElementValue("Phone")
        }

        return ""
    }

    fun getEmail() : String {
        contact?.let {
            return it.getElementValue("Email")
        }

        return ""
    }

    fun createSalesFlowAffiliateLink(code: String) {
        // Substitutes the code into a format resource read through SingletonContext rather than
        // the fragment, so it works without an attached fragment.
        val link = String.format(SingletonContext.getString(R.string.copy_nowsite_link_sales), code)
        mSalesFlowAffiliateLink = link
    }

    fun createShortSalesFlowAffiliateLink(link: String) {
        mShortSalesFlowAffiliateLink = link
    }

    /**
     * Positions 1 to 3 map to French, German and Spanish, and every other position, including 0
     * and negatives, maps to "en".
     */
    private fun getLanguageByPosition(position: Int) : String = when (position) {
        1 -> "fr"
        2 -> "de"
        3 ->"es"
        else -> "en"
    }
}
