package com.prilenix.leads._base_leadsy.view

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Base64
import androidx.appcompat.widget.AppCompatCheckBox
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model._app.ErrorBodyResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.eric_ai_chat.WorreMessagesItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactCustomField
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactListItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactNote
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactPersonalityAssessment
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Element
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.PublicProfile
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing.ContactBillingModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.AutomotiveItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.BasicInfo
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.ContactListsItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.ContactResponseItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.CurrentCompany
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.CustomFieldsItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusContact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.Education
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EnrichmentAndLeadSearchData
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect.ExperienceItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect.Financial
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.Household
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.Neighbourhood
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.NotesItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.PersonalityAssessment
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreen
import kom.raw.base_app.view.custom.RawGIFFullScreenATP
import kom.raw.base_app.view.custom.RawGIFFullScreenPD
import kom.raw.base_app.view.custom.RawGIFPD
import kom.raw.base_app.view.custom.RawStaticFullScreenPD
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException
import retrofit2.Response
import timber.log.Timber

/**
 * Subclasses pass in the schedulers, the disposable container, the view and the model through this
 * constructor. mDisposable is shared by every asynchronous helper here and must not be disposed
 * before onDestroy. Once a CompositeDisposable is disposed, it disposes anything added to it
 * straight away, so those helpers would stop working.
 */
abstract class BasePresenter(
    @JvmField var mRxSchedulers: RxSchedulers,
    @JvmField val mDisposable: CompositeDisposable,
    protected var mBaseView: BaseView,
    protected var mBaseModel: BaseModel
) {
    /* the same fields, for the subclasses that read them through accessors */
    fun getMRxSchedulers(): RxSchedulers = mRxSchedulers
    fun getMDisposable(): CompositeDisposable = mDisposable

    /**
     * Disposing cancels every delayed dismissal, error display and initError callback that is
     * still pending through mDisposable. The container stays disposed afterwards, so a helper
     * called after this has its subscription disposed as soon as it is added. The presenter
     * therefore cannot be reused once destroyed.
     */
    open fun onDestroy() {
        Timber.e("mDisposable.clear ++++++")
        if (!mDisposable.isDisposed) mDisposable.dispose()
        mDisposable.clear()
    }

    /**
     * Only logs how many subscriptions are registered right now; the base version does nothing
     * else and is open so subclasses can add their own setup.
     */
    open fun init() {
        Timber.e("mDisposable.size: %s", mDisposable.size())
    }

    /**
     * Same as init(), but it receives the saved-state Bundle, which the base version ignores; by
     * Android convention it is null on a first creation.
     */
    open fun init(savedInstanceState: Bundle?) {
        Timber.e("mDisposable.size: %s", mDisposable.size())
    }

    /*     ProgressDialogs   */
    fun showProgressDialogAutoDismiss(progressDialog: Dialog?, delay: Long) {
        // Shows the dialog at once if it is not already visible, then schedules its dismissal
        // delay milliseconds later, observed on the androidThread() scheduler. For example, a
        // delay of 1500 shows the dialog now and hides it 1.5 seconds later. A null dialog is
        // skipped in both steps. If onDestroy runs before the delay ends, the pending dismissal is
        // cancelled and the dialog is left as it is.
        if (progressDialog != null && !progressDialog.isShowing) progressDialog.show()
        mDisposable.add(
            Observable.just(true)
                .delay(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    // The isShowing check makes the dismissal do nothing if the dialog was already
                    // closed while the delay was running.
                    if (progressDialog != null && progressDialog.isShowing) progressDialog.dismiss()
                }
        )
    }

    /**
     * Hides a dialog after delay milliseconds without showing it first. Even a delay of 0 goes
     * through delay() and the scheduler, so the dismissal happens asynchronously, after this
     * method has returned.
     */
    fun dismissProgressDialog(progressDialog: Dialog?, delay: Long) {
        mDisposable.add(
            Observable.just(true)
                .delay(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    if (progressDialog != null && progressDialog.isShowing) progressDialog.dismiss()
                }
        )
    }

    /**
     * Synchronous counterpart: it acts immediately on the calling thread, ignores null, and the
     * isShowing check makes repeated calls do nothing.
     */
    fun dismissProgressDialog(progressDialog: Dialog?) {
        if (progressDialog != null && progressDialog.isShowing) progressDialog.dismiss()
    }

    /**
     * Shows the dialog only when it is not already visible, so repeated calls leave it as it is; a
     * null dialog is ignored.
     */
    fun showProgressDialog(progressDialog: Dialog?) {
        if (progressDialog != null && !progressDialog.isShowing) progressDialog.show()
    }

    //ProgressDialogs
    protected fun createFullScreenStaticProgressDialog(
        context: Context?,
        title: String?
    ): RawStaticFullScreenPD {
        // context must not be null or the !! throws NullPointerException. The dialog is sized from
        // SingletonContext.screenSize and filled with the layout_background colour. It is made
        // non-cancelable, so neither Back nor a tap outside closes it, and callers must dismiss it
        // themselves, for example with dismissProgressDialog.
        val pd = RawStaticFullScreenPD(
            context!!,
            SingletonContext.screenSize,
            SingletonContext.getColor(R.color.layout_background)
        )
        pd.setTitle(title)
        pd.setCancelable(false)
        return pd
    }

    protected fun createFullScreenProgressDialog(
        context: Context?,
        title: String?
    ): RawGIFFullScreenPD {
        // Same size, colour and non-cancelable setup as the static variant, but built from the
        // animated full-screen dialog class; a null title is passed through unchanged.
        val pd = RawGIFFullScreenPD(
            context!!,
            SingletonContext.screenSize,
            SingletonContext.getColor(R.color.layout_background)
        )
        pd.setTitle(title)
        pd.setCancelable(false)
        return pd
    }

    protected fun createProgressDialog(context: Context?): RawGIFPD {
        // Small animated dialog titled with the generic loading string. createProgressDialogUi
        // below differs only in using the loadingUi string, and the open overload further down
        // takes any title from the caller.
        val gifpd = RawGIFPD(context!!)
        gifpd.setTitle(SingletonContext.getString(R.string.loading))
        gifpd.setCancelable(false)
        return gifpd
    }

    protected fun createProgressDialogUi(context: Context?): RawGIFPD {
        val gifpd = RawGIFPD(context!!)
        gifpd.setTitle(SingletonContext.getString(R.string.loadingUi))
        gifpd.setCancelable(false)
        return gifpd
    }

    protected fun createAIProgressDialog(context: Context?): RawGIFFullScreenATP {
        // Full-screen variant that sets a description line as well as the title, both read from
        // the adapting_for_personality string resources.
        val atp = RawGIFFullScreenATP(
            context!!,
            SingletonContext.screenSize,
            SingletonContext.getColor(R.color.layout_background)
        )
        atp.setTitle(SingletonContext.getString(R.string.adapting_for_personality))
        atp.setDescription(SingletonContext.getString(R.string.adapting_for_personality_description))
        atp.setCancelable(false)
        return atp
    }

    protected fun createSocialAIProgressDialog(context: Context?): RawGIFFullScreen {
        // Full-screen animated dialog that sets neither a title nor a description here; only the
        // size, the colour and the non-cancelable flag are applied.
        val atp = RawGIFFullScreen(
            context!!,
            SingletonContext.screenSize,
            SingletonContext.getColor(R.color.layout_background)
        )
        atp.setCancelable(false)
        return atp
    }

    /**
     * Open, so subclasses can return a differently configured dialog. The base version matches
     * createProgressDialog(context) except that the title is the caller's message, which may be
     * null.
     */
    protected open fun createProgressDialog(
        context: Context?,
        message: String?
    ): RawGIFPD {
        val gifpd = RawGIFPD(context!!)
        gifpd.setTitle(message)
        gifpd.setCancelable(false)
        return gifpd
    }

    /**
     * Turns a JSON error body into a (reason, details) pair. Lines are joined with no separator,
     * which removes line breaks: a pretty-printed body then parses the same as a compact one, but
     * a line break inside a string value is dropped too. Gson returns null for an empty body,
     * which gives ("", ""). Malformed JSON throws JsonSyntaxException to the caller. A body whose
     * attrs part is missing gives (reason, "").
     */
    protected fun getErrorReason(response: String): Pair<String, String> {
        val errorBody = response.lines().joinToString("")
        val type = object : TypeToken<ErrorBodyResponse>() {}.type
        val parsed = Gson().fromJson<ErrorBodyResponse>(errorBody, type)
        val message = parsed?.reason ?: ""
        val details = parsed?.attrs?.details ?: ""
        return Pair(message, details)
    }

    /**
     * Null is ignored. Otherwise the throwable is re-emitted and handled on the androidThread()
     * scheduler. The error dialog appears only when mBaseModel.isErrorEnabledInstance is true, but
     * the exception is recorded to Crashlytics in every case. An exception thrown while the error
     * is shown or logged is caught by the second lambda and only written to Timber.
     */
    fun doError(throwable: Throwable?) {
        if (throwable != null) {
            mDisposable.add(
                Observable.just(throwable)
                    .subscribeOn(mRxSchedulers.androidThread())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe({
                        if (mBaseModel.isErrorEnabledInstance) mBaseModel.showErrorDialog(throwable)

                        // recordException stores the throwable with its stack trace as a non-fatal
                        // report, and log adds a custom log line holding the throwable's
                        // toString() text.
                        FirebaseCrashlytics.getInstance().recordException(throwable)
                        FirebaseCrashlytics.getInstance().log("Log (Throwable message): \n$throwable")
                        Timber.d("FirebaseCrashlytics: LOG sent 1\n$throwable")
                    }) { e: Throwable? -> Timber.e(e) })
        }
    }

    /**
     * Same flow as doError(Throwable), except that action is passed through to showErrorDialog;
     * what the number means is left to BaseModel.
     */
    protected fun doError(
        throwable: Throwable?,
        action: Int
    ) {
        if (throwable != null) {
            mDisposable.add(
                Observable.just(throwable)
                    .subscribeOn(mRxSchedulers.androidThread())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe({
                        if (mBaseModel.isErrorEnabledInstance) mBaseModel.showErrorDialog(
                            throwable,
                            action
                        )

                        FirebaseCrashlytics.getInstance().recordException(throwable)
                        FirebaseCrashlytics.getInstance().log("Log (Throwable message): \n$throwable")
                        Timber.d("FirebaseCrashlytics: LOG sent 2\n$throwable")
                    }) { e: Throwable? -> Timber.e(e) })
        }
    }

    /**
     * Skips the message when RawTextUtils.isEmpty reports it as empty; the !! below relies on that
     * check. Unlike the Throwable overloads, this one never reads isErrorEnabledInstance: the
     * translated message is always passed to showErrorMessage. Only a Crashlytics log line is
     * written, not an exception record.
     */
    fun doError(errorMessage: String?) {
        if (!RawTextUtils.isEmpty(errorMessage)) {
            mDisposable.add(
                Observable.just(errorMessage!!)
                    .subscribeOn(mRxSchedulers.androidThread())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe({ justResponse ->
                        mBaseModel.showErrorMessage(getErrorTranslate(justResponse))

                        FirebaseCrashlytics.getInstance().log("Log (String message): \n$justResponse")
                        Timber.d("FirebaseCrashlytics: LOG sent 3\n$justResponse")
                    }) { throwable: Throwable? -> Timber.e(throwable) })
        }
    }

    /**
     * Handles a failed Retrofit response in two stages. First, inside flatMap on the
     * androidThread() scheduler, it reads the error body, asks mBaseModel to extract a message and
     * shows it at once. Second, after DELAY_ERROR_MESSAGE milliseconds, it passes the status code
     * and raw body to mBaseModel.initError. When errorBody() is null, flatMap returns an empty
     * Observable, so nothing is shown, nothing is logged and initError is never called.
     */
    protected fun doError(response: Response<*>) {
        mDisposable.add(Observable.just(response)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .flatMap { initResponse ->
                if (initResponse.errorBody() != null) {
                    // string() consumes the OkHttp body, which cannot be read a second time. The
                    // text is therefore kept in body and reused both for the message lookup and
                    // for CustomResponse. The body must not have been read anywhere else before
                    // this point.
                    val body = initResponse.errorBody()!!.string()
                    val errorCode = initResponse.code()
                    val errorMessage = mBaseModel.getErrorMessage(body)
                    // Request URL, Base64-encoded, appended to the shown error
                    val encodedURL = Base64.encodeToString(
                        initResponse.raw().request.url.toString().toByteArray(Charsets.UTF_8),
                        Base64.NO_WRAP
                    )

                    // With errors enabled and a status of 400 or more, the translated message is
                    // shown with a newline and the encoded URL after it; for example, code 404
                    // with message "Not found" shows "Not found" and then the Base64 text on the
                    // next line. An empty message in that case still shows, as the
                    // unexpected_error string. For a lower code, the message is shown only when it
                    // is not empty.
                    if (mBaseModel.isErrorEnabledInstance) {
                        if (errorCode >= 400) {
                            if (RawTextUtils.isEmpty(encodedURL))
                                mBaseModel.showErrorMessage(getErrorTranslate(errorMessage))
                            else
                                mBaseModel.showErrorMessage(
                                    "${getErrorTranslate(errorMessage)}\n${encodedURL}"
                                )
                        } else if (!RawTextUtils.isEmpty(errorMessage)) {
                            mBaseModel.showErrorMessage(getErrorTranslate(errorMessage))
                        }
                    }

                    // This Crashlytics line records only the encoded URL, not the body or the
                    // message.
                    FirebaseCrashlytics.getInstance().log("Log (Response): \n$encodedURL")
                    Timber.d("FirebaseCrashlytics: LOG sent 4\n$encodedURL")
                    // The emitted value passes through the one-second delay below, so initError
                    // runs about a second after the message appears.
                    return@flatMap Observable.just(CustomResponse(errorCode, body))
                }
                return@flatMap Observable.empty<CustomResponse>()
            }
            .delay(BasePresenter.DELAY_ERROR_MESSAGE, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe(
                { response -> mBaseModel.initError(response) })
            { throwable -> Timber.e(throwable) }
        )
    }

    protected fun doError(
        response: Response<*>,
        errorMessage: String?
    ) {
        mDisposable.add(Observable.just(response)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .flatMap { initResponse ->
                if (initResponse.errorBody() != null) {
                    // Same flow as doError(Response), except that the text shown is the caller's
                    // errorMessage rather than one parsed from the body. The body is still read
                    // and passed to initError. With errors enabled and a code of 400 or more, a
                    // null or empty errorMessage becomes the unexpected_error string.
                    val body = initResponse.errorBody()!!.string()
                    val errorCode = initResponse.code()
                    val encodedURL = Base64.encodeToString(
                        initResponse.raw().request.url.toString().toByteArray(Charsets.UTF_8),
                        Base64.NO_WRAP
                    )

                    if (mBaseModel.isErrorEnabledInstance) {
                        if (errorCode >= 400) {
                            if (RawTextUtils.isEmpty(encodedURL))
                                mBaseModel.showErrorMessage(getErrorTranslate(errorMessage))
                            else
                                mBaseModel.showErrorMessage("${getErrorTranslate(errorMessage)}\n${encodedURL}")
                        } else if (!RawTextUtils.isEmpty(errorMessage)) {
                            mBaseModel.showErrorMessage(getErrorTranslate(errorMessage))
                        }
                    }

                    // Uses a different log prefix from doError(Response), so the two paths can be
                    // told apart in Crashlytics logs.
                    FirebaseCrashlytics.getInstance().log("Log (Response message): \n$encodedURL")
                    Timber.d("FirebaseCrashlytics: LOG sent 5\n$encodedURL")
                    return@flatMap Observable.just(CustomResponse(errorCode, body))
                }
                return@flatMap Observable.empty<CustomResponse>()
            }
            .delay(BasePresenter.DELAY_ERROR_MESSAGE, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ response ->
                response?.let {
                    mBaseModel.initError(response)
                }
            })
            { throwable -> Timber.e(throwable) })
    }

    /**
     * Linear scan that returns true at the first subscription whose plan code equals code exactly,
     * with case counting. A null or empty list gives false. Example: plan codes [a, b] and code
     * "b" give true after two comparisons.
     */
    fun isSubscriptionAvailable(code: String, subscriptions: ArrayList<ContactBillingModel>?): Boolean {
        if (subscriptions != null) for (subscription in subscriptions) {
            if (subscription.plan.code == code) return true
        }
        return false
    }

    /**
     * True only when a billing model is given and its plan code equals one fixed free-plan code;
     * null counts as not free. isFreeUserMarketing below makes the same check against its own
     * code.
     */
    fun isFreeUserNetworking(bodyNetworking: ContactBillingModel?): Boolean =
        if (bodyNetworking != null) bodyNetworking.plan.code == "networking_nowsite_free" else false

    fun isFreeUserMarketing(bodyNetworking: ContactBillingModel?): Boolean =
        if (bodyNetworking != null) bodyNetworking.plan.code == "marketing_nowsite_free" else false

    //TextInputLayout
    protected fun resetTextInputLayoutError(til: TextInputLayout) {
        // Clearing the text alone would leave the error area enabled; turning isErrorEnabled off
        // as well hides that area.
        til.error = null
        til.isErrorEnabled = false
    }

    /**
     * Applies the same reset to any number of layouts. Null entries are skipped, and a call with
     * no arguments does nothing. A call with exactly one TextInputLayout resolves to the
     * single-argument overload above instead.
     */
    protected fun resetTextInputLayoutError(vararg tils: TextInputLayout?) {
        if (tils.isNotEmpty()) for (til in tils)
            if (til != null) {
                til.error = null
                til.isErrorEnabled = false
            }
    }

    protected fun setTextInputLayoutError(
        textInputLayout: TextInputLayout,
        errorMessage: String?
    ) {
        // In TextInputLayout, setting a non-null error also enables the error area. Null clears
        // the text but, unlike resetTextInputLayoutError, leaves the area enabled.
        textInputLayout.error = errorMessage
    }

    /**
     * Maps an error key to the text to show. Null or empty becomes the unexpected_error string.
     * The phrase "wrong password" in any letter case, lowercased with the device locale, becomes
     * the wrong_password string. Anything else is returned unchanged. Example: "Wrong Password"
     * maps to the resource text, while "Timeout" is shown as "Timeout".
     */
    private fun getErrorTranslate(errorMessageKey: String?): String {
        return if (RawTextUtils.isEmpty(errorMessageKey))
            SingletonContext.getString(R.string.unexpected_error)
        else if (errorMessageKey!!.lowercase(Locale.getDefault()) == "wrong password")
            SingletonContext.getString(R.string.wrong_password)
        else errorMessageKey
    }

    /**
     * Returns the package's enabled flag rather than whether it merely exists, so an app that is
     * installed but disabled gives false. Only NameNotFoundException is caught: a null activity or
     * packageName makes the !! throw NullPointerException out of this method. From Android 11 on,
     * the result also depends on the app's package-visibility declarations.
     */
    protected fun checkAppInstall(packageName: String?): Boolean {
        return try {
            val pm: PackageManager = mBaseModel.activity!!.packageManager
            val info = pm.getApplicationInfo(packageName!!, 0)
            info.enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Changes the given contact in place and returns the same instance. When lists is not empty,
     * it is replaced by a new list holding only the items with isSelected true, in their original
     * order. For example, three lists with the first and third selected leave two. A null or empty
     * lists property is left as it is.
     */
    protected fun deleteUncheckedContactLists(contact: Contact): Contact {
        val selectedLists: ArrayList<ContactListItem> = ArrayList()

        contact.lists?.let {
            if (it.isNotEmpty()) {
                for (i in it.indices) {
                    if (it[i].isSelected)
                        selectedLists.add(it[i])
                }

                contact.lists = selectedLists
            }
        }

        return contact
    }

    /**
     * Builds a lightweight Contact for each item from a contact list, keeping input order. The id,
     * names, picture URL and creation time go through the constructor, and the only profile
     * elements are email and phone. An empty input gives an empty list. Custom fields, notes and
     * enrichment are filled in only by useContactAdapter.
     */
    protected fun useContactsAdapter(serverContacts: ArrayList<ContactResponseItem>): ArrayList<Contact> {
        val adaptedCollection: ArrayList<Contact> = ArrayList()

        serverContacts.forEach { serverContact: ContactResponseItem ->
            val adaptedContact = Contact(
                serverContact.id,
                serverContact.firstName,
                serverContact.lastName,
                serverContact.pictureUrl,
                serverContact.createdOn
            )
            adaptedContact.publicProfile.elements = getElements(serverContact.email, serverContact.phone)

            adaptedCollection.add(adaptedContact)
        }

        return adaptedCollection
    }

    private fun getElements(
        email: String?,
        phone: String?
    ): Array<Element> {
        val elements: MutableList<Element> = ArrayList()
        // Adds Email before Phone, each only when not empty, so a contact with neither gets an
        // empty array. getContactElements uses the opposite order, with Phone first.
        if (!RawTextUtils.isEmpty(email)) elements.add(Element("Email", email!!))
        if (!RawTextUtils.isEmpty(phone)) elements.add(Element("Phone", phone!!))

        return elements.toTypedArray()
    }

    /**
     * Converts one detailed server contact into a Contact. The raw server object is kept in
     * mEastusContact. Custom fields and the personality assessment are always set, possibly empty,
     * while basic-info fields are copied only when basicInfo is not null. A new PublicProfile
     * always replaces the existing one, so a contact with no basicInfo ends up with an empty
     * profile.
     */
    protected fun useContactAdapter(serverContact: EastusContact): Contact {
        val contact = Contact()
        contact.mEastusContact = serverContact

        val serverContactInfo = serverContact.basicInfo
        val enrichmentAndLeadSearchData =
            serverContact.enrichmentAndLeadSearchData

        contact.id = serverContact.id
        contact.customFields = getCustomFields(
            serverContact.customFields,
            serverContact.enrichmentAndLeadSearchData
        )
        contact.contactPersonalityAssessment = getPersonalityAssessment(serverContact.personalityAssessment)

        serverContactInfo?.let {
            with(contact) {
                createdOn = it.createdOn
                lists = getContactLists(it.contactLists)
                setContactSource(it.contactSource)
                notes = getNotes(it.notes)
            }
        }
        enrichmentAndLeadSearchData?.let {
            // A contact counts as enriched when the data block is present, even if every value
            // inside it is null. When enrichmentAndLeadSearchData itself is null, neither
            // isEnriched nor the enrichment date is set, so they keep whatever Contact() gave
            // them.
            contact.isEnriched = it.data != null
            contact.setLastEnrichedOn(getDateOfEnrichment(it))
        }

        //PublicProfile init
        val profile = PublicProfile()
        serverContactInfo?.let {
            profile.pictureURL = it.pictureUrl
            // The display name is the first and last name joined by one space; for example, Ann
            // and Lee give "Ann Lee".
            profile.personDisplayName = "${it.firstName} ${it.lastName}"
            profile.firstName = it.firstName
            profile.lastName = it.lastName
            profile.elements = getContactElements(it)
        }
        contact.publicProfile = profile

        return contact
    }

    /**
     * Emits profile elements in a fixed order: Phone, Email, URL (from website), Facebook,
     * Twitter, LinkedIn, Instagram. Each one is skipped when empty. A contact with only email and
     * instagram set yields two elements, Email and then Instagram.
     */
    private fun getContactElements(serverContactInfo: BasicInfo): Array<Element> {
        val elements: MutableList<Element> = ArrayList()
        if (!RawTextUtils.isEmpty(serverContactInfo.phone)) elements.add(
            Element("Phone", serverContactInfo.phone!!)
        )
        if (!RawTextUtils.isEmpty(serverContactInfo.email)) elements.add(
            Element("Email", serverContactInfo.email!!)
        )
        if (!RawTextUtils.isEmpty(serverContactInfo.website)) elements.add(
            Element("URL", serverContactInfo.website!!)
        )
        if (!RawTextUtils.isEmpty(serverContactInfo.facebook)) elements.add(
            Element("Facebook", serverContactInfo.facebook!!)
        )
        if (!RawTextUtils.isEmpty(serverContactInfo.twitter)) elements.add(
            Element("Twitter", serverContactInfo.twitter!!)
        )
        if (!RawTextUtils.isEmpty(serverContactInfo.linkedIn)) elements.add(
            Element("LinkedIn", serverContactInfo.linkedIn!!)
        )
        if (!RawTextUtils.isEmpty(serverContactInfo.instagram)) elements.add(
            Element("Instagram", serverContactInfo.instagram!!)
        )

        return elements.toTypedArray()
    }

    /**
     * Looks only at the first enrichment result and returns its updatedOn string without
     * formatting. A null or empty result list, or an empty first date, gives an empty string.
     * Later results are never read.
     */
    private fun getDateOfEnrichment(enrichmentAndLeadSearchData: EnrichmentAndLeadSearchData): String {
        val enrichmentResults = enrichmentAndLeadSearchData.enrichmentResults
        return if (!enrichmentResults.isNullOrEmpty() && !RawTextUtils.isEmpty(enrichmentResults[0].updatedOn))
            enrichmentResults[0].updatedOn!!
        else
            ""
    }

    /**
     * Copies each note's content, creation time and id, keeping order; null input gives an empty
     * list, never null.
     */
    private fun getNotes(notes: List<NotesItem>?): ArrayList<ContactNote> {
        val adaptedNotes: ArrayList<ContactNote> = ArrayList()
        notes?.let {
            it.forEach { item ->
                adaptedNotes.add(ContactNote(item.content, item.createdOn, item.id))
            }
        }

        return adaptedNotes
    }

    /**
     * Always returns a new object. With null input, the object keeps whatever defaults
     * ContactPersonalityAssessment() sets, so callers need no null check.
     */
    private fun getPersonalityAssessment(personalityAssessment: PersonalityAssessment?): ContactPersonalityAssessment {
        val assessment = ContactPersonalityAssessment()
        personalityAssessment?.let {
            assessment.code = it.code
            assessment.strength = it.strength
            assessment.status = it.status
        }

        return assessment
    }

    /**
     * Builds the flat list of fields shown for a contact. Server custom fields come first with
     * their own type, then enrichment values in the fixed order of the checks below, all with type
     * 3. A single string adds one field when not empty. A string list adds one field per non-empty
     * element under the same name, so emails [a, b] gives two "emails" fields. With neither custom
     * fields nor enrichment data, the result is empty.
     */
    private fun getCustomFields(
        customFields: List<CustomFieldsItem>?,
        enrichmentAndLeadSearchData: EnrichmentAndLeadSearchData?
    ): ArrayList<ContactCustomField> {
        val adaptedCustomFields: ArrayList<ContactCustomField> = ArrayList()

        customFields?.let {
            it.forEach { customField: CustomFieldsItem ->
                adaptedCustomFields.add(
                    ContactCustomField(
                        customField.fieldName,
                        customField.fieldValue,
                        customField.fieldType
                    )
                )
            }
        }

        // Everything below runs only when both the enrichment wrapper and its data part are
        // present.
        enrichmentAndLeadSearchData?.let {
            it.data?.let { dataEnrichment ->
                dataEnrichment.email?.let { email: String ->
                    if (!RawTextUtils.isEmpty(email))
                        adaptedCustomFields.add(initSingleStringContactCustomField("email", email))
                }
                // An empty list adds nothing, and blank elements inside a non-empty list are
                // filtered out by initListStringContactCustomField.
                dataEnrichment.emails?.let { emails: List<String> ->
                    if (!emails.isNullOrEmpty())
                        adaptedCustomFields.addAll(initListStringContactCustomField("emails", emails))
                }
                dataEnrichment.mobile?.let { mobile: String ->
                    if (!RawTextUtils.isEmpty(mobile))
                        adaptedCustomFields.add(initSingleStringContactCustomField("mobile", mobile))
                }
                dataEnrichment.phone?.let { phone: String ->
                    if (!RawTextUtils.isEmpty(phone))
                        adaptedCustomFields.add(initSingleStringContactCustomField("phone", phone))
                }
                dataEnrichment.phones?.let { phones: List<String> ->
                    if (!phones.isNullOrEmpty())
                        adaptedCustomFields.addAll(initListStringContactCustomField("phones", phones))
                }
                dataEnrichment.bio?.let { bio: String ->
                    if (!RawTextUtils.isEmpty(bio))
                        adaptedCustomFields.add(initSingleStringContactCustomField("bio", bio))
                }
                dataEnrichment.gender?.let { gender: String ->
                    if (!RawTextUtils.isEmpty(gender))
                        adaptedCustomFields.add(initSingleStringContactCustomField("gender", gender))
                }
                dataEnrichment.birthday?.let { birthday: String ->
                    if (!RawTextUtils.isEmpty(birthday))
                        // The birthday is formatted through getTimeString into dd/MM/yyyy. If that
                        // fails, the result is an empty string and the field is still added with
                        // that empty value.
                        adaptedCustomFields.add(initSingleStringContactCustomField("birthday", getTimeString(birthday)))
                }
                dataEnrichment.location?.let { location: String ->
                    if (!RawTextUtils.isEmpty(location))
                        adaptedCustomFields.add(initSingleStringContactCustomField("location", location))
                }
                dataEnrichment.linkedIn?.let { linkedIn: List<String> ->
                    if (!linkedIn.isNullOrEmpty())
                        adaptedCustomFields.addAll(initListStringContactCustomField("linkedIn", linkedIn))
                }
                dataEnrichment.twitter?.let { twitter: List<String> ->
                    if (!twitter.isNullOrEmpty())
                        adaptedCustomFields.addAll(initListStringContactCustomField("twitter", twitter))
                }
                dataEnrichment.facebook?.let { facebook: List<String> ->
                    if (!facebook.isNullOrEmpty())
                        adaptedCustomFields.addAll(initListStringContactCustomField("facebook", facebook))
                }
                dataEnrichment.industry?.let { industry: List<String> ->
                    if (!industry.isNullOrEmpty())
                        adaptedCustomFields.addAll(initListStringContactCustomField("industry", industry))
                }
                dataEnrichment.interests?.let { interests: List<String> ->
                    if (!interests.isNullOrEmpty())
                        adaptedCustomFields.addAll(initListStringContactCustomField("interests", interests))
                }
                dataEnrichment.skills?.let { skills: List<String> ->
                    if (!skills.isNullOrEmpty())
                        adaptedCustomFields.addAll(initListStringContactCustomField("skills", skills))
                }
                dataEnrichment.hobbies?.let { hobbies: List<String> ->
                    if (!hobbies.isNullOrEmpty())
                        adaptedCustomFields.addAll(initListStringContactCustomField("hobbies", hobbies))
                }
                dataEnrichment.reading?.let { reading: List<String> ->
                    if (!reading.isNullOrEmpty())
                        adaptedCustomFields.addAll(initListStringContactCustomField("reading", reading))
                }
                dataEnrichment.sporting?.let { sporting: List<String> ->
                    if (!sporting.isNullOrEmpty())
                        adaptedCustomFields.addAll(initListStringContactCustomField("sporting", sporting))
                }
                dataEnrichment.music?.let { music: List<String> ->
                    if (!music.isNullOrEmpty())
                        adaptedCustomFields.addAll(initListStringContactCustomField("music", music))
                }
                // A Boolean has no empty state, so any non-null value adds a field: true as the
                // msg_btn_yes string and false as the msg_btn_no string. onlinePurchaser below
                // works the same way.
                dataEnrichment.religious?.let { religious: Boolean ->
                    adaptedCustomFields.add(
                        initSingleStringContactCustomField(
                            "religious",
                            if (religious) SingletonContext.getString(R.string.msg_btn_yes) else SingletonContext.getString(
                                R.string.msg_btn_no
                            )
                        )
                    )
                }
                dataEnrichment.dietConcerns?.let { dietConcerns: List<String> ->
                    if (!dietConcerns.isNullOrEmpty())
                        adaptedCustomFields.addAll(initListStringContactCustomField("dietConcerns", dietConcerns))
                }
                dataEnrichment.owns?.let { owns: List<String> ->
                    if (!owns.isNullOrEmpty())
                        adaptedCustomFields.addAll(initListStringContactCustomField("owns", owns))
                }
                dataEnrichment.purchase?.let { purchase: List<String> ->
                    if (!purchase.isNullOrEmpty())
                        adaptedCustomFields.addAll(initListStringContactCustomField("purchase", purchase))
                }
                dataEnrichment.travel?.let { travel: List<String> ->
                    if (!travel.isNullOrEmpty())
                        adaptedCustomFields.addAll(initListStringContactCustomField("travel", travel))
                }
                dataEnrichment.retail?.let { retail: List<String> ->
                    if (!retail.isNullOrEmpty())
                        adaptedCustomFields.addAll(initListStringContactCustomField("retail", retail))
                }
                dataEnrichment.catalog?.let { catalog: List<String> ->
                    if (!catalog.isNullOrEmpty())
                        adaptedCustomFields.addAll(initListStringContactCustomField("catalog", catalog))
                }
                // Household, education and current company are each expanded into several fields
                // with dotted names, such as household.yearsInHome. An object that is present but
                // has every member null adds nothing.
                dataEnrichment.household?.let { household: Household ->
                    adaptedCustomFields.addAll(initHouseholdContactCustomField(household))
                }
                dataEnrichment.education?.let { education: Education ->
                    adaptedCustomFields.addAll(initEducationContactCustomField(education))
                }
                dataEnrichment.currentCompany?.let { currentCompany: CurrentCompany ->
                    adaptedCustomFields.addAll(
                        initCurrentCompanyContactCustomField(
                            currentCompany
                        )
                    )
                }
                // Each vehicle becomes one field named automotive, whose value is a
                // comma-separated description. An empty list adds nothing. An item with every
                // member null adds a field with an empty value; experience below follows the same
                // rule.
                dataEnrichment.automotive?.let { automotive: List<AutomotiveItem> ->
                    adaptedCustomFields.addAll(
                        initAutomotiveContactCustomField(
                            "automotive",
                            automotive
                        )
                    )
                }
                dataEnrichment.onlinePurchaser?.let { onlinePurchaser: Boolean ->
                    adaptedCustomFields.add(
                        initSingleStringContactCustomField(
                            "onlinePurchaser",
                            if (onlinePurchaser) SingletonContext.getString(R.string.msg_btn_yes) else SingletonContext.getString(
                                R.string.msg_btn_no
                            )
                        )
                    )
                }
                dataEnrichment.experience?.let { experience: List<ExperienceItem> ->
                    adaptedCustomFields.addAll(
                        initExperienceContactCustomField("experience", experience)
                    )
                }
                // Neighbourhood and financial data each collapse into a single field, named with a
                // .new suffix, whose text joins all members that are present.
                dataEnrichment.neighbourhood?.let { neighbourhood: Neighbourhood ->
                    adaptedCustomFields.add(
                        initNeighbourhoodContactCustomField("neighbourhood.new", neighbourhood)
                    )
                }
                dataEnrichment.financial?.let { financial: Financial ->
                    adaptedCustomFields.add(
                        initFinancialContactCustomField("financial.new", financial)
                    )
                }
            }
        }

        return adaptedCustomFields
    }

    /**
     * Wraps the whole financial summary as one type 3 field.
     */
    private fun initFinancialContactCustomField(
        fieldName: String,
        fieldValue: Financial,
    ): ContactCustomField =
        ContactCustomField(fieldName, initFinancialItem(fieldValue), 3)

    /**
     * Builds "Label: value" segments joined by ", ". The separator is added only when something
     * has already been written, so the text never starts with a comma. String members are included
     * only when not empty, the two Booleans as the localized yes or no text, and
     * discretionaryIncomeEstimate whenever it is not null. Example: bankCard Visa with bankruptcy
     * false gives "Bank card: Visa, Bankruptcy: " followed by the no string. If every member is
     * missing, the result is an empty string.
     */
    private fun initFinancialItem(item: Financial): String {
        val sb = StringBuilder()
        if (!RawTextUtils.isEmpty(item.bankCard))
            sb.append("Bank card: ${item.bankCard}")
        item.bankruptcy?.let { bankruptcy: Boolean ->
            if (sb.isNotEmpty()) sb.append(", ")
            if (bankruptcy)
                sb.append("Bankruptcy: ${SingletonContext.getString(R.string.msg_btn_yes)}")
            else
                sb.append("Bankruptcy: ${SingletonContext.getString(R.string.msg_btn_no)}")
        }
        item.activeLineOfCredit?.let { activeLineOfCredit: Boolean ->
            if (sb.isNotEmpty()) sb.append(", ")
            if (activeLineOfCredit)
                sb.append("Active line of credit: ${SingletonContext.getString(R.string.msg_btn_yes)}")
            else
                sb.append("Active line of credit: ${SingletonContext.getString(R.string.msg_btn_no)}")
        }
        if (!RawTextUtils.isEmpty(item.retailCard)) {
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Retail card: ${item.retailCard}")
        }
        if (!RawTextUtils.isEmpty(item.cashValueBalanceHouseholdEstimate)) {
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Cash value balance household estimate: ${item.cashValueBalanceHouseholdEstimate}")
        }
        item.discretionaryIncomeEstimate?.let {
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Discretionary income estimate: $it")
        }
        if (!RawTextUtils.isEmpty(item.financialDebtRangeEstimate)) {
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Financial debt range estimate: ${item.financialDebtRangeEstimate}")
        }
        if (!RawTextUtils.isEmpty(item.householdIncomeEstimate)) {
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Household income estimate: ${item.householdIncomeEstimate}")
        }
        if (!RawTextUtils.isEmpty(item.netWorthRange)) {
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Net worth range: ${item.netWorthRange}")
        }

        return sb.toString()
    }

    private fun initNeighbourhoodContactCustomField(
        fieldName: String,
        fieldValue: Neighbourhood,
    ) = ContactCustomField(fieldName, initNeighbourhoodItem(fieldValue), 3)

    /**
     * Uses the same joining scheme. Each non-null member adds "Label: value" through the number's
     * own toString, so a Double 3.0 prints as 3.0 and an Int 3 as 3. Zero values are included;
     * only nulls are skipped. The first member needs no separator check, because the builder is
     * always empty at that point.
     */
    private fun initNeighbourhoodItem(item: Neighbourhood): String {
        val sb = StringBuilder()
        item.basicTractNumber?.let { basicTractNumber: String ->
            sb.append("Basic tract number: $basicTractNumber")
        }
        item.basicBlockGroup?.let { basicBlockGroup: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Basic block group: $basicBlockGroup")
        }
        item.educationLevel?.let { educationLevel: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Education level: $educationLevel")
        }
        item.numberOfCarsInHousehold?.let { numberOfCarsInHousehold: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Number of cars in household: $numberOfCarsInHousehold")
        }
        item.abovePovertyLevel?.let { abovePovertyLevel: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Above poverty level: $abovePovertyLevel")
        }
        item.belowPovertyLevel?.let { belowPovertyLevel: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Below poverty level: $belowPovertyLevel")
        }
        item.blueCollarEmployed?.let { blueCollarEmployed: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Blue collar employed: $blueCollarEmployed")
        }
        item.divorcedOrSeparated?.let { divorcedOrSeparated: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Divorced or separated: $divorcedOrSeparated")
        }
        item.homesBuiltSince2000?.let { homesBuiltSince2000: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Homes built since 2000: $homesBuiltSince2000")
        }
        item.homeowner?.let { homeowner: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Homeowner: $homeowner")
        }
        item.householdsWithChildren?.let { householdsWithChildren: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Households with children: $householdsWithChildren")
        }
        item.married?.let { married: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Married: $married")
        }
        item.mobileHome?.let { mobileHome: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Mobile home: $mobileHome")
        }
        item.movedToAreaSince2000?.let { movedToAreaSince2000: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Moved to area since 2000: $movedToAreaSince2000")
        }
        item.salariedProfessional?.let { salariedProfessional: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Salaried professional: $salariedProfessional")
        }
        item.singleFamilyHome?.let { singleFamilyHome: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Single family home: $singleFamilyHome")
        }
        item.vehicleOwnership?.let { vehicleOwnership: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Vehicle ownership: $vehicleOwnership")
        }
        item.ageOfHouseholder?.let { ageOfHouseholder: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Age of householder: $ageOfHouseholder")
        }
        item.effectiveBuyingIncome?.let { effectiveBuyingIncome: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Effective buying income: $effectiveBuyingIncome")
        }
        item.homeValue?.let { homeValue: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Home value: $homeValue")
        }
        item.householdIncome?.let { householdIncome: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Household income: $householdIncome")
        }
        item.householdIncomeByState?.let { householdIncomeByState: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Household income by state: $householdIncomeByState")
        }
        item.centileInState?.let { centileInState: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Centile in state: $centileInState")
        }
        item.centileInUs?.let { centileInUs: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Centile in us: $centileInUs")
        }
        item.socioEconomicScore?.let { socioEconomicScore: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Socio economic score: $socioEconomicScore")
        }

        return sb.toString()
    }

    /**
     * Makes one field per experience entry, in list order, all under fieldName with type 3;
     * initExperienceItem builds the text for each.
     */
    private fun initExperienceContactCustomField(
        fieldName: String,
        fieldValues: List<ExperienceItem>,
    ): ArrayList<ContactCustomField> {
        val adaptedCustomFields = ArrayList<ContactCustomField>()
        for (item: ExperienceItem in fieldValues) {
            val itemValue = initExperienceItem(item)
            adaptedCustomFields.add(ContactCustomField(fieldName, itemValue, 3))
        }

        return adaptedCustomFields
    }

    /**
     * String members are checked only for null, so an empty title still adds "Title: " with
     * nothing after it. Levels are joined with getStringArray, and both dates go through
     * getTimeString, which turns text it cannot parse into an empty string. Example: name N with a
     * startDate that parseData reads as 15 January 2020 gives "Name: N, Start date: 15/01/2020".
     */
    private fun initExperienceItem(item: ExperienceItem): String {
        val sb = StringBuilder()
        item.name?.let { name: String ->
            sb.append("Name: $name")
        }
        item.title?.let { title: String ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Title: $title")
        }
        item.role?.let { role: String ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Role: $role")
        }
        item.levels?.let { levels: List<String> ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Levels: ${getStringArray(levels)}")
        }
        item.size?.let { size: String ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Size: $size")
        }
        item.founded?.let { founded: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Founded: $founded")
        }
        item.industry?.let { industry: String ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Industry: $industry")
        }
        item.website?.let { website: String ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Website: $website")
        }
        item.linkedInUrl?.let { linkedInUrl: String ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Linked in URL: $linkedInUrl")
        }
        item.location?.let { location: String ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Location: $location")
        }
        item.startDate?.let { startDate: String ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Start date: ${getTimeString(startDate)}")
        }
        item.endDate?.let { endDate: String ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("End date: ${getTimeString(endDate)}")
        }

        return sb.toString()
    }

    /**
     * Makes one type 3 field per vehicle, in list order, all under fieldName; initAutomotiveItem
     * builds the text for each.
     */
    private fun initAutomotiveContactCustomField(
        fieldName: String,
        fieldValues: List<AutomotiveItem>,
    ): ArrayList<ContactCustomField> {
        val adaptedCustomFields = ArrayList<ContactCustomField>()
        for (item: AutomotiveItem in fieldValues) {
            val itemValue = initAutomotiveItem(item)
            adaptedCustomFields.add(ContactCustomField(fieldName, itemValue, 3))
        }

        return adaptedCustomFields
    }

    /**
     * Uses the same joining scheme. Only purchaseDate is reformatted, and year uses the number's
     * toString. Example: make M and year 2019 give "Make: M, Year: 2019".
     */
    private fun initAutomotiveItem(item: AutomotiveItem): String {
        val sb = StringBuilder()
        item.bodyStyle?.let { bodyStyle: String ->
            sb.append("Body style: $bodyStyle")
        }
        item.make?.let { make: String ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Make: $make")
        }
        item.model?.let { model: String ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Model: $model")
        }
        item.purchaseDate?.let { purchaseDate: String ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("PurchaseDate: ${getTimeString(purchaseDate)}")
        }
        item.purchaseType?.let { purchaseType: String ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("PurchaseType: $purchaseType")
        }
        item.year?.let { year: Number ->
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append("Year: $year")
        }

        return sb.toString()
    }

    /**
     * Flattens the current company into fields named currentCompany.<member>, in the order written
     * below. Strings are skipped when empty. levels becomes a single comma-separated value.
     * founded is added whenever it is not null. The start and end dates are reformatted to
     * dd/MM/yyyy, and their fields are kept even when formatting yields an empty string.
     */
    private fun initCurrentCompanyContactCustomField(currentCompany: CurrentCompany): ArrayList<ContactCustomField> {
        val adaptedCustomFields: ArrayList<ContactCustomField> = ArrayList()
        currentCompany.name?.let { name: String ->
            if (!RawTextUtils.isEmpty(name))
                adaptedCustomFields.add(
                    ContactCustomField("currentCompany.name", name, 3)
                )
        }
        currentCompany.title?.let { title: String ->
            if (!RawTextUtils.isEmpty(title))
                adaptedCustomFields.add(
                    ContactCustomField("currentCompany.title", title, 3)
                )
        }
        currentCompany.role?.let { role: String ->
            if (!RawTextUtils.isEmpty(role))
                adaptedCustomFields.add(
                    ContactCustomField("currentCompany.role", role, 3)
                )
        }
        currentCompany.levels?.let { levels: List<String> ->
            if (!levels.isNullOrEmpty()) {
                val value: String = getStringArray(levels)
                adaptedCustomFields.add(
                    ContactCustomField("currentCompany.levels", value, 3)
                )
            }
        }
        currentCompany.size?.let { size: String ->
            if (!RawTextUtils.isEmpty(size))
                adaptedCustomFields.add(
                    ContactCustomField("currentCompany.size", size, 3)
                )
        }
        currentCompany.founded?.let { founded: Number ->
            val value: String = founded.toString()
            adaptedCustomFields.add(
                ContactCustomField("currentCompany.founded", value, 3)
            )
        }
        currentCompany.industry?.let { industry: String ->
            if (!RawTextUtils.isEmpty(industry))
                adaptedCustomFields.add(
                    ContactCustomField("currentCompany.industry", industry, 3)
                )
        }
        currentCompany.website?.let { website: String ->
            if (!RawTextUtils.isEmpty(website))
                adaptedCustomFields.add(
                    ContactCustomField("currentCompany.website", website, 3)
                )
        }
        currentCompany.linkedInUrl?.let { linkedInUrl: String ->
            if (!RawTextUtils.isEmpty(linkedInUrl))
                adaptedCustomFields.add(
                    ContactCustomField("currentCompany.linkedInUrl", linkedInUrl, 3)
                )
        }
        currentCompany.location?.let { location: String ->
            if (!RawTextUtils.isEmpty(location))
                adaptedCustomFields.add(
                    ContactCustomField("currentCompany.location", location, 3)
                )
        }
        currentCompany.startDate?.let { startDate: String ->
            if (!RawTextUtils.isEmpty(startDate)) {
                val value: String = getTimeString(startDate)
                adaptedCustomFields.add(
                    ContactCustomField("currentCompany.startDate", value, 3)
                )
            }
        }
        currentCompany.endDate?.let { endDate: String ->
            if (!RawTextUtils.isEmpty(endDate)) {
                val value: String = getTimeString(endDate)
                adaptedCustomFields.add(
                    ContactCustomField("currentCompany.endDate", value, 3)
                )
            }
        }

        return adaptedCustomFields
    }

    /**
     * Uses the same scheme under education.<member>. majors and minors may contain null elements,
     * which getStringArray leaves out of the text but still marks with a separator.
     */
    private fun initEducationContactCustomField(education: Education): ArrayList<ContactCustomField> {
        val adaptedCustomFields: ArrayList<ContactCustomField> = ArrayList()
        education.name?.let { name: String ->
            if (!RawTextUtils.isEmpty(name))
                adaptedCustomFields.add(
                    ContactCustomField("education.name", name, 3)
                )
        }
        education.location?.let { location: String ->
            if (!RawTextUtils.isEmpty(location))
                adaptedCustomFields.add(
                    ContactCustomField("education.location", location, 3)
                )
        }
        education.degree?.let { degree: String ->
            if (!RawTextUtils.isEmpty(degree))
                adaptedCustomFields.add(
                    ContactCustomField("education.degree", degree, 3)
                )
        }
        education.endDate?.let { endDate: String ->
            if (!RawTextUtils.isEmpty(endDate)) {
                val value: String = getTimeString(endDate)
                adaptedCustomFields.add(
                    ContactCustomField("education.endDate", value, 3)
                )
            }
        }
        education.majors?.let { majors: List<String?> ->
            if (!majors.isNullOrEmpty()) {
                val value: String = getStringArray(majors)
                adaptedCustomFields.add(
                    ContactCustomField("education.majors", value, 3)
                )
            }
        }
        education.minors?.let { minors: List<String?> ->
            if (!minors.isNullOrEmpty()) {
                val value: String = getStringArray(minors)
                adaptedCustomFields.add(
                    ContactCustomField("education.minors", value, 3)
                )
            }
        }

        return adaptedCustomFields
    }

    /**
     * Only dwellingType is checked for emptiness. The three numbers are added whenever they are
     * not null, zero included, as their toString text.
     */
    private fun initHouseholdContactCustomField(household: Household): ArrayList<ContactCustomField> {
        val adaptedCustomFields: ArrayList<ContactCustomField> = ArrayList()
        household.dwellingType?.let { dwellingType: String ->
            if (!RawTextUtils.isEmpty(dwellingType))
                adaptedCustomFields.add(
                    ContactCustomField("household.dwellingType", dwellingType, 3)
                )
        }
        household.homeValueEstimate?.let { homeValueEstimate: Number ->
            adaptedCustomFields.add(
                ContactCustomField("household.homeValueEstimate", homeValueEstimate.toString(), 3)
            )
        }
        household.yearsInHome?.let { yearsInHome: Number ->
            adaptedCustomFields.add(
                ContactCustomField("household.yearsInHome", yearsInHome.toString(), 3)
            )
        }
        household.loanToValueEstimate?.let { loanToValueEstimate: Number ->
            adaptedCustomFields.add(
                ContactCustomField("household.loanToValueEstimate", loanToValueEstimate.toString(), 3)
            )
        }

        return adaptedCustomFields
    }

    /**
     * Joins values with ", ". A separator is written before each element once the text is not
     * empty, even when that element is null or empty and is then left out. So [Math, null, Art]
     * gives "Math, , Art", while [null, Art] gives "Art". Null input or an empty list gives an
     * empty string.
     */
    private fun getStringArray(values: List<String?>?): String {
        val sb = StringBuilder()
        values?.forEach { value: String? ->
            if (sb.isNotEmpty()) sb.append(", ")
            if (!RawTextUtils.isEmpty(value)) sb.append(value)
        }

        return sb.toString()
    }

    /**
     * Asks SingletonContext.parseData to read the value with the pattern yyyy-MM-dd, then formats
     * the resulting Date as dd/MM/yyyy in the default locale, so 15 January 2020 becomes
     * 15/01/2020. Any Throwable, including the NullPointerException from !! when parseData returns
     * null, is caught, and the method returns an empty string instead. Callers therefore never see
     * an exception from this method.
     */
    private fun getTimeString(timeValue: String): String {
        var formattedDate = ""
        try {
            val date: Date? = SingletonContext.parseData("yyyy-MM-dd", timeValue)
            formattedDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date!!)
        } catch (ignored: Throwable) {
        }

        return formattedDate
    }

    /**
     * Wraps a value as a type 3 field without checking it; the callers that need filtering check
     * emptiness before calling.
     */
    private fun initSingleStringContactCustomField(
        fieldName: String,
        fieldValue: String?,
    ): ContactCustomField {
        return ContactCustomField(fieldName, fieldValue, 3)
    }

    /**
     * Makes one field per non-empty element, all sharing fieldName and in list order; for example,
     * [a, "", b] gives two fields.
     */
    private fun initListStringContactCustomField(
        fieldName: String,
        fieldValues: List<String>,
    ): ArrayList<ContactCustomField> {
        val adaptedCustomFields = ArrayList<ContactCustomField>()
        fieldValues.forEach { fieldValue: String? ->
            if (!RawTextUtils.isEmpty(fieldValue)) adaptedCustomFields.add(initSingleStringContactCustomField(fieldName, fieldValue))
        }

        return adaptedCustomFields
    }

    /**
     * Converts each of the contact's lists into a ContactListItem, with true as the first
     * constructor argument and the list id and name after it. Null input gives an empty list.
     */
    private fun getContactLists(contactLists: List<ContactListsItem>?): ArrayList<ContactListItem> {
        val contactListItems = ArrayList<ContactListItem>()
        contactLists?.let { lists ->
            lists.forEach { contactListsItem: ContactListsItem ->
                contactListItems.add(ContactListItem(true, contactListsItem.contactListId, contactListsItem.name))
            }
        }

        return contactListItems
    }

    /**
     * Setting isChecked fires the checkbox's change listener only when the state actually changes.
     */
    fun markView(view: AppCompatCheckBox, isChecked: Boolean) {
        view.isChecked = isChecked
    }

    /**
     * Keeps the "all" checkbox in step with the individual ones. When a contact exists, all four
     * flags must be true. Otherwise c_name is ignored and the other three decide. For example,
     * with no contact, and name, date and affiliate true while c_name is false, tvAll is checked.
     * tvAll must not be null in any branch, or the !! throws.
     */
    fun modAllSalesMergeButton(c_name: Boolean, name: Boolean, date: Boolean, affiliate: Boolean, tvAll: AppCompatCheckBox?, isContactExist: Boolean) =
        if (isContactExist) {
            when {
                c_name && name && date && affiliate -> markView(tvAll!!, true)
                else -> markView(tvAll!!, false)
            }
        } else {
            when {
                name && date && affiliate -> markView(tvAll!!, true)
                else -> markView(tvAll!!, false)
            }
        }

    /**
     * Applies a saved tag map to the checkboxes. If All is true, or all four individual keys are
     * true, every box including tvAll is checked, except that contact_name is checked only when a
     * contact exists. The four-key test includes Contacts First Name even when no contact exists.
     * Otherwise each box whose key is true is checked and the rest are left as they are. The map
     * must contain All, plus the four individual keys whenever All is false, or !! throws
     * NullPointerException.
     */
    fun initMergeFields(
        map: Map<String, Boolean>,
        tvAll: AppCompatCheckBox?,
        contact_name: AppCompatCheckBox?,
        name: AppCompatCheckBox?,
        date: AppCompatCheckBox?,
        affiliate: AppCompatCheckBox?,
        isContactExist: Boolean
    ) { if (map["All"]!! || (map["Contacts First Name"]!! && map["Your First Name"]!! && map["Date MM/DD/YY"]!! && map["Nowsite Affiliate Link"]!!)) {
        markView(tvAll!!, true)
        if (isContactExist) markView(contact_name!!, true) else markView(contact_name!!, false)
        markView(name!!, true)
        markView(date!!, true)
        markView(affiliate!!, true)
    } else {
        if (isContactExist) {
            // This branch only ever checks boxes; a box that is already checked stays checked even
            // when its key is false.
            if (map["Contacts First Name"]!!) {
                markView(contact_name!!, true)
            }
        }
        if (map["Your First Name"]!!) {
            markView(name!!, true)
        }
        if (map["Date MM/DD/YY"]!!) {
            markView(date!!, true)
        }
        if (map["Nowsite Affiliate Link"]!!) {
            markView(affiliate!!, true)
        }
    } }

    /**
     * Builds a comma-separated list of the chosen tags' display names in a fixed order: contact
     * first name, your first name, date, affiliate link. allChecked overrides the individual
     * flags, but the contact tag still appears only when a contact exists. Example: allChecked
     * false, with firstName and date true and no contact, gives "Your First Name, Date MM/DD/YY".
     */
    fun getMergeValues(
        allChecked: Boolean,
        contactFirstName: Boolean,
        firstName: Boolean,
        date: Boolean,
        affiliate: Boolean,
        isContactExist: Boolean
    ): String {
        var inputValue = ""
        return if (allChecked) {
            if (isContactExist) {
                inputValue = initMenuValue(true, inputValue, "Contacts First Name")
            }
            inputValue = initMenuValue(true, inputValue, "Your First Name")
            inputValue = initMenuValue(true, inputValue, "Date MM/DD/YY")
            inputValue = initMenuValue(true, inputValue, "Nowsite Affiliate Link")

            inputValue
        } else {
            if (isContactExist) {
                inputValue = initMenuValue(contactFirstName, inputValue, "Contacts First Name")
            }
            inputValue = initMenuValue(firstName, inputValue, "Your First Name")
            inputValue = initMenuValue(date, inputValue, "Date MM/DD/YY")
            inputValue = initMenuValue(affiliate, inputValue, "Nowsite Affiliate Link")

            inputValue
        }
    }

    /**
     * Uses the same selection and order as getMergeValues, but each entry is the tag key read from
     * string resources, so the output follows whatever those resources contain.
     */
    fun getMergeRawValues(
        allChecked: Boolean,
        contactFirstName: Boolean,
        firstName: Boolean,
        date: Boolean,
        affiliate: Boolean,
        isContactExist: Boolean
    ): String {
        var inputValue = ""
        return if (allChecked) {
            if (isContactExist) {
                inputValue = initMenuValue(true, inputValue, SingletonContext.getString(R.string.tag_contact_first_name_key))
            }
            inputValue = initMenuValue(true, inputValue, SingletonContext.getString(R.string.tag_your_first_name_key))
            inputValue = initMenuValue(true, inputValue, SingletonContext.getString(R.string.tag_date_key))
            inputValue = initMenuValue(true, inputValue, SingletonContext.getString(R.string.tag_affiliate_link_key))

            inputValue
        } else {
            if (isContactExist) {
                inputValue = initMenuValue(contactFirstName, inputValue, SingletonContext.getString(R.string.tag_contact_first_name_key))
            }
            inputValue = initMenuValue(firstName, inputValue, SingletonContext.getString(R.string.tag_your_first_name_key))
            inputValue = initMenuValue(date, inputValue, SingletonContext.getString(R.string.tag_date_key))
            inputValue = initMenuValue(affiliate, inputValue, SingletonContext.getString(R.string.tag_affiliate_link_key))

            inputValue
        }
    }

    /**
     * Appends value to tmp with ", " when isChecked; the first value gets no separator because tmp
     * is empty. Example: ("", "A") gives "A", then ("A", "B") gives "A, B". With isChecked false,
     * tmp comes back unchanged.
     */
    fun initMenuValue(isChecked: Boolean, tmp: String, value: String): String {
        var output = tmp
        if (isChecked) {
            output = if (RawTextUtils.isEmpty(tmp)) value else "$tmp, $value"
        }

        return output
    }

    /**
     * Removes every match of regexToDelete and reports the first match. Matching runs over the
     * original message while removals apply to subject, so earlier removals cannot shift later
     * matches. Each removal is a case-insensitive replace, which deletes every occurrence of that
     * matched text, not only the one at the match position. An invalid pattern throws
     * PatternSyntaxException from Pattern.compile.
     */
    fun regexModString(message: String, regexToDelete: String): Pair<String, String> {
        var subject = message
        val outTag: String
        val pattern = Pattern.compile(regexToDelete)
        val matcher = pattern.matcher(message)
        with(matcher) {
            var count = 0
            var tag = ""
            while (find()) {
                val found = group()
                // count is used only to capture the first match as the tag; later matches are
                // removed but not reported.
                if (count == 0) {
                    tag = found.trim()
                }
                count++
                if (!RawTextUtils.isEmpty(found)) {
                    subject = subject.replace(found, "", true)
                }
            }
            outTag = tag
        }

        // The tag is "" when nothing matched. The remaining text is trimmed at both ends only, so
        // inner spaces stay. Example: message "Hi #A there" with pattern #A gives tag "#A" and
        // text "Hi  there", with the double space kept.
        return Pair(outTag, subject.trim())
    }

    /**
     * Replaces every match of the pattern from the sales_affiliate_link_pattern resource with
     * affiliateLink. Matches come from the unchanged message, and each replacement swaps all
     * case-insensitive occurrences of that exact text, so a second identical match finds nothing
     * left to replace. The modAll methods below follow the same scheme, each with its own pattern
     * resource and replacement.
     */
    fun modAllAffiliateLinks(
        message: String,
        affiliateLink: String
    ): String {
        var subject = message
        val pattern = Pattern.compile(
            SingletonContext.getString(R.string.sales_affiliate_link_pattern)
        )
        val matcher = pattern.matcher(message)
        with(matcher) {
            while (find()) {
                val found = group()
                if (!RawTextUtils.isEmpty(found)) {
                    Timber.d("MOD group: %s", found)
                    subject = subject.replace(found, affiliateLink, true)
                }
            }
        }

        return subject
    }

    /**
     * Puts the receiver's first name in place of every match of first_name_salesflow_pattern.
     */
    fun modAllFirstNameOfReceiver(
        message: String,
        contactFirstName: String
    ): String {
        var subject = message
        val pattern = Pattern.compile(
            SingletonContext.getString(R.string.first_name_salesflow_pattern)
        )
        val matcher = pattern.matcher(message)
        with(matcher) {
            while (find()) {
                val found = group()
                if (!RawTextUtils.isEmpty(found)) {
                    Timber.d("MOD group: %s", found)
                    subject = subject.replace(found, contactFirstName, true)
                }
            }
        }

        return subject
    }

    /**
     * Puts the receiver's full name in place of every match of first_last_name_salesflow_pattern.
     */
    fun modAllNameOfReceiver(
        message: String,
        contactName: String
    ): String {
        var subject = message
        val pattern = Pattern.compile(
            SingletonContext.getString(R.string.first_last_name_salesflow_pattern)
        )
        val matcher = pattern.matcher(message)
        with(matcher) {
            while (find()) {
                val found = group()
                if (!RawTextUtils.isEmpty(found)) {
                    Timber.d("MOD group: %s", found)
                    subject = subject.replace(found, contactName, true)
                }
            }
        }

        return subject
    }

    /**
     * Puts the customer's current first name in place of every match of
     * customer_first_name_salesflow_pattern.
     */
    fun modAllFirstNameOfCustomer(
        message: String,
        customerCurrentFirstName: String
    ): String {
        var subject = message
        val pattern = Pattern.compile(
            SingletonContext.getString(R.string.customer_first_name_salesflow_pattern)
        )
        val matcher = pattern.matcher(message)
        with(matcher) {
            while (find()) {
                val found =
                    group()
                if (!RawTextUtils.isEmpty(found)) {
                    Timber.d("MOD group: %s", found)
                    subject = subject.replace(found, customerCurrentFirstName, true)
                }
            }
        }

        return subject
    }

    /**
     * Puts the customer's current full name in place of every match of
     * customer_first_last_name_salesflow_pattern.
     */
    fun modAllNameOfCustomer(
        message: String,
        customerCurrentName: String
    ): String {
        var subject = message
        val pattern = Pattern.compile(
            SingletonContext.getString(R.string.customer_first_last_name_salesflow_pattern)
        )
        val matcher = pattern.matcher(message)
        with(matcher) {
            while (find()) {
                val found =
                    group()
                if (!RawTextUtils.isEmpty(found)) {
                    Timber.d("MOD group: %s", found)
                    subject = subject.replace(found, customerCurrentName, true)
                }
            }
        }

        return subject
    }

    /**
     * Puts currentDate, used as given with no formatting here, in place of every match of
     * customer_date_salesflow_pattern.
     */
    fun modAllDate(
        message: String,
        currentDate: String
    ): String {
        var subject = message
        val pattern = Pattern.compile(
            SingletonContext.getString(R.string.customer_date_salesflow_pattern)
        )
        val matcher = pattern.matcher(message)
        with(matcher) {
            while (find()) {
                val found =
                    group()
                if (!RawTextUtils.isEmpty(found)) {
                    Timber.d("MOD group: %s", found)
                    subject = subject.replace(found, currentDate, true)
                }
            }
        }

        return subject
    }

    /**
     * Picks the video URL for the user's language. A null userLanguage falls back to "English"
     * before BaseModel.getLanguageValue turns it into the value compared with each item's
     * language. The first exact match wins, and null items never match. If nothing matches, or the
     * match has an empty URL, the first item's URL is used. Example: items [A with url1, B with an
     * empty url], with a language value equal to B's, return url1.
     */
    fun getVideo(
        model: BaseModel,
        worreMessages: List<WorreMessagesItem?>
    ): String {
        val languageValue = model.getLanguageValue(model.userLanguage ?: "English")
        val matchedItem = worreMessages.find { language ->
            language?.language == languageValue
        }
        var output = matchedItem?.videoUrl ?: ""
        if (RawTextUtils.isEmpty(output)) {
            // An empty list, or a null first item, gives an empty string here instead of throwing.
            output = worreMessages.firstOrNull()?.videoUrl ?: ""
        }

        return output
    }

    /**
     * Uses the same language lookup and fallback to the first item as getVideo, but reads each
     * item's text instead of its video URL.
     */
    fun getMessage(
        model: BaseModel,
        worreMessages: List<WorreMessagesItem?>
    ): String {
        val languageValue = model.getLanguageValue(model.userLanguage ?: "English")
        val matchedItem = worreMessages.find { language ->
            language?.language == languageValue
        }
        var output = matchedItem?.text ?: ""
        if (RawTextUtils.isEmpty(output)) {
            output = worreMessages.firstOrNull()?.text ?: ""
        }

        return output
    }

    companion object {
        /**
         * Milliseconds between showing a response's error message and passing the same response to
         * mBaseModel.initError, in both doError(Response) overloads.
         */
        private const val DELAY_ERROR_MESSAGE = 1000L
    }
}
