/*
 * Holds the state behind a sales-message library screen and builds the network calls that feed it.
 * The state is the fetched message list, a cursor over it and the selected source, language and
 * objective filters. The filters back three drop-down tabs: getDropDownListByID builds each tab's
 * items and messageValueIndex picks the selected row. initMessage, initNextMessage and
 * initPrevMessage keep `message` in step with `messageIndex`, and selectMessage hands the chosen
 * text back to the host activity as its result. Error display goes to the owning fragment, and
 * each api method returns an unsubscribed Observable that is authorised with the stored account
 * token.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core

import android.app.Activity
import android.content.Intent
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusContact
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessageUpdateRequestModel
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessagesModelItem
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessagesRequestModel
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger.SalesMessageScope
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.SalesLibraryFragment
import io.reactivex.Observable
import kom.raw.base_app.utilits.RawTextUtils
import retrofit2.Response

/**
 * The fragment must already be attached to an RxAppCompatActivity when the model is built, because
 * the cast of its activity fails otherwise.
 */
class SalesLibraryModel(private val mContext: SalesLibraryFragment, rxSharedPreferences: RxSharedPreferences, apiHolder: APIServiceHolder): BaseModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

    /**
     * The `!!` makes construction throw if the holder returns null for this API.
     */
    private var mEastusApi: EastusApi = apiHolder.apiEastus()!!
    private var mApi: Api = apiHolder.apiInigo()!!

    /**
     * All three error hooks pass straight to the fragment, so errors raised by the base model
     * appear in its UI.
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

    /**
     * Stays null until a list is loaded. Null and empty lists both disable next and previous
     * navigation.
     */
    var messages: ArrayList<SalesMessagesModelItem>? = null

    /**
     * Only initNextMessage and initPrevMessage move this cursor. initMessage does not reset it, so
     * it matches `message` only when it is 0 at that point.
     */
    var messageIndex: Int = 0

    var message: SalesMessagesModelItem? = null

    /**
     * These lists must be assigned before getDropDownListByID or messageValueIndex runs, because
     * reading an unset lateinit property throws.
     */
    lateinit var lang: ArrayList<String>
    lateinit var source: ArrayList<String>
    lateinit var objectives: ArrayList<String>

    /**
     * apiGetContact reads this id, so it must be set before that call.
     */
    var contactID: String = ""
    lateinit var contact: Contact

    var isFavourite: Boolean = false

    /**
     * The three default selections. messageLang holds a language key once updateLanguage has run,
     * but it starts as a resource string that getLanguageIndex resolves only through its fallback,
     * unless that string is one of the four keys.
     */
    var messageSource = "Nowsite Messages"
    var messageLang: String = SingletonContext.getString(R.string.ad_lang)
    var messageObjective: String = SingletonContext.getString(R.string.objective)

    /**
     * Tab 0 is source, 1 is language and 2 is objective; any other tab gives 0. The source
     * lookup can return -1 when nothing matches.
     */
    fun messageValueIndex(tabID: Int): Int {
        return when (tabID) {
            0 -> {
                getSourceIndex(messageSource)
            }
            1 -> {
                getLanguageIndex(messageLang)
            }
            2 -> {
                getObjectiveIndex(messageObjective)
            }
            else -> 0
        }
    }

    fun updateSource(value: String) {
        messageSource = value
    }

    fun updateObjective(value: String) {
        messageObjective = value
    }

    /**
     * Stores the key, not the display name. For example, "Deutsch" is stored as "de", and
     * messageValueIndex(1) then maps it to 2.
     */
    fun updateLanguage(value: String) {
        messageLang = getLanguageKey(value)
    }

    /**
     * Any name outside the four, including the drop-down placeholder, becomes "en".
     */
    fun getLanguageKey(language: String): String {
        return when(language) {
            "English" -> "en"
            "Fran\u00e7ais" -> "fr"
            "Deutsch" -> "de"
            "Espa\u00f1ol" -> "es"
            else -> "en"
        }
    }

    /**
     * The list order must match getSourceIndex, which maps the first entry to 0 and the second to
     * 1.
     */
    fun initSource(): ArrayList<String> {
        val source: ArrayList<String> = arrayListOf()

        source.add("Nowsite Messages")
        source.add("My Messages")

        return source
    }

    /**
     * The list order must match the key order in getLanguageIndex, so "Español" is at 3 and "es"
     * also maps to 3.
     */
    fun initLang(): ArrayList<String> {
        val lang: ArrayList<String> = arrayListOf()

        lang.add("English")
        lang.add("Fran\u00e7ais")
        lang.add("Deutsch")
        lang.add("Espa\u00f1ol")

        return lang
    }

    /**
     * With no messages, a placeholder built from a resource text stands in, so `message` is never
     * null after this call.
     */
    fun initMessage() {
        if (messages != null && messages!!.size > 0) {
            message = messages!![0]
        } else {
            message = SalesMessagesModelItem(
                text = SingletonContext.getString(R.string.empty_sales_message)
            )
        }
    }

    fun replaceMessage(
        it: SalesMessagesModelItem,
        to: SalesMessagesModelItem
    ) {
        // indexOf compares with equals, so only the first equal entry is replaced. This call
        // requires `messages` to be non-null.
        val index = messages!!.indexOf(it)

        if (index != -1) {
            messages!![index] = to
        }
    }

    fun initNextMessage() {
        // With 3 messages and the cursor at 2, position 3 fails the bounds check, so neither the
        // cursor nor the message changes.
        if (isNextMessageAvailable(messageIndex))
        {
            messageIndex++
            setNextMessageAsCurrent(messageIndex)
        }
    }

    fun initPrevMessage() {
        if (isPrevMessageAvailable(messageIndex))
        {
            messageIndex--
            setPrevMessageAsCurrent(messageIndex)
        }
    }

    /**
     * Checks the bounds again before indexing, even though the caller has already tested the same
     * position.
     */
    private fun setPrevMessageAsCurrent(i: Int) {
        if (messages != null && i >= 0 && i < messages!!.size) {
            message = messages!![i]
        }
    }

    private fun setNextMessageAsCurrent(i: Int) {
        if (messages != null && i >= 0 && i < messages!!.size) {
            message = messages!![i]
        }
    }

    fun isNextAvailable(): Boolean {
        return isNextMessageAvailable(messageIndex)
    }

    fun isPrevAvailable(): Boolean {
        return isPrevMessageAvailable(messageIndex)
    }

    /**
     * Unlike getLanguageKey, a null, empty or unknown name gives "" instead of "en".
     */
    fun getLanguageParam(selectedSource: String?): String
    {
        if(!RawTextUtils.isEmpty(selectedSource))
        {
            if(selectedSource != null)
            {
                when (selectedSource)
                {
                    "Fran\u00e7ais" -> return "fr"
                    "Deutsch" -> return "de"
                    "English" -> return "en"
                    "Espa\u00f1ol" -> return "es"
                }
            }
        }

        return ""
    }

    private fun getSourceIndex(source: String?): Int {
        // Any other value, including null, gives -1.
        return if (source == "Nowsite Messages") 0 else if (source == "My Messages") 1 else -1
    }

    private fun getLanguageIndex(source: String): Int {
        return when (source) {
            "en" -> 0
            "fr" -> 1
            "de" -> 2
            "es" -> 3
            // unknown keys fall back to the user's language
            else -> getLanguageIndex(fetchUserLanguage())
        }
    }

    /**
     * The last matching position; when nothing matches (the placeholder), the placeholder's own
     * position after the objectives, as the drop-down list appends it (0 for an empty list).
     */
    private fun getObjectiveIndex(source: String): Int {
        // For example, with objectives ["A","B"] the placeholder gives 2. That is its row in the
        // tab-2 list, where it is appended after "A" and "B".
        val objectives = getObjectiveArray()
        var index = objectives.size

        if (objectives.isEmpty())
        {
            index = 0
        }

        objectives.forEachIndexed { i, objective ->
            if(objective  == source)
            {
                index = i
            }
        }

        return index
    }

    fun getDropDownListByID(tabID: Int): ArrayList<String>
    {
        // Any tab other than 0, 1 or 2 gets an empty list.
        var list: ArrayList<String> = arrayListOf()
        when (tabID)
        {
            0 -> {
                // Each branch copies the stored list, so appending a placeholder never changes the
                // stored lists. Tab 0 gets no placeholder row.
                list = ArrayList(getSourceArray())
            }

            1 -> {
                list = ArrayList(getLangArray())
                list.add(SingletonContext.getString(R.string.ad_lang))
            }

            2 -> {
                list = ArrayList(getObjectiveArray())
                list.add(SingletonContext.getString(R.string.objective))
            }
        }

        return list
    }

    fun closeLibrary()
    {
        onBackPressedActivity()
    }

    /**
     * A result is set only when a message exists, but the screen closes either way. The `!!`
     * requires the activity to still be present.
     */
    fun selectMessage() {
        if (message != null)
        {
            val intent = Intent()
            intent.putExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_MESSAGE_TEXT, message!!.text)

            getActivity()!!.setResult(Activity.RESULT_OK, intent)
        }

        onBackPressedActivity()
    }

    private fun getSourceArray(): ArrayList<String>
    {
        return source
    }

    private fun getLangArray(): ArrayList<String>
    {
        return lang
    }

    private fun getObjectiveArray(): ArrayList<String>
    {
        return objectives
    }

    private fun isPrevMessageAvailable(currentPosition: Int): Boolean
    {
        val nextPosition = currentPosition - 1

        return messages != null && nextPosition >= 0 && nextPosition < messages!!.size
    }

    private fun isNextMessageAvailable(currentPosition: Int): Boolean
    {
        val nextPosition = currentPosition + 1

        return messages != null && nextPosition >= 0 && nextPosition < messages!!.size
    }

    fun apiSaveAsFavouritesMessage(message: SalesMessageUpdateRequestModel): Observable<Response<Void>>
    {
        val tokenAccountInstance = getTokenAccountInstance()

        // The request needs a non-null id; a missing favourite flag is sent as false.
        return mEastusApi.getSaveSalesMessageAsFavourites("Bearer " + tokenAccountInstance, message.id!!, message.isFavourite ?: false)
    }

    fun apiGetMessages(salesMessagesRequestModel: SalesMessagesRequestModel): Observable<Response<ArrayList<SalesMessagesModelItem>>>
    {
        val tokenAccountInstance = getTokenAccountInstance()

        return mEastusApi.getSalesMessages("Bearer " + tokenAccountInstance, salesMessagesRequestModel)
    }

    fun apiGetMyMessages(salesMessagesRequestModel: SalesMessagesRequestModel): Observable<Response<ArrayList<SalesMessagesModelItem>>>
    {
        val tokenAccountInstance = getTokenAccountInstance()
        val serviceAccountId = getServiceAccountId()

        // Unlike apiGetMessages, this call also sends the service account id along with the
        // request body.
        return mEastusApi.getSalesMyMessages("Bearer " + tokenAccountInstance, serviceAccountId, salesMessagesRequestModel)
    }

    fun apiGetContact(): Observable<Response<EastusContact>>
    {
        val tokenAccountInstance = getTokenAccountInstance()
        val uniquePotentialId = contactID

        // The contact is looked up by contactID, which must be set before this call.
        return mEastusApi.getContact(tokenAccountInstance, uniquePotentialId, false)
    }

    fun apiGetObjectives()
    : Observable<Response<ArrayList<String>>>
    {
        val tokenAccountInstance = getTokenAccountInstance()

        // Returns the objective names; this class does not itself store them in `objectives`.
        return mEastusApi.getObjectives("Bearer " + tokenAccountInstance)
    }
}
