/*
 * Drives one sales-message editing page: it turns view clicks into actions, loads the contact, the
 * affiliate link and an email-connection flag at start, and sends the chosen message out by
 * clipboard, SMS, email or another app. init must run first. It restores the saved message and
 * page id into the model, binds the view, and then starts the click stream and up to three startup
 * requests, each subscription going into the shared CompositeDisposable. Most state lives in the
 * model, while the presenter mostly reads the view's selected tab position to decide which channel
 * to act on. Posting runs the cached text through placeholder substitutions, stores the result,
 * and then either copies it or hands it to a channel launcher.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.Window
import android.view.WindowManager
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSalesAIMessageObject
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.c_sales_ai.core.SalesAIMessageListener
import com.prilenix.leads.c_main.view.c_sales_ai.dagger.SalesAIFragmentScope
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.dagger.SalesAISettingsScope
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger.SalesMessageScope

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.ClipboardUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.timepicker_kt.utilities.dpToPx

import timber.log.Timber

/**
 * Also serves as the SalesAIMessageListener handed to the model's save dialog, answering with
 * per-channel cached text, the contact, the language and objective lists, message loading and
 * copy-message saving.
 */
class SalesAIPagerPresenter(private val mView: SalesAIPagerView, val mModel: SalesAIPagerModel,
                            schedulers: RxSchedulers, disposable: CompositeDisposable) : BasePresenter(schedulers, disposable, mView, mModel),
    SalesAIMessageListener {

    /**
     * One progress dialog is shared by the objective, contact, message-load and save requests. It
     * is built at construction from the model's activity, and the success and error paths of those
     * requests dismiss it.
     */
    private val mProgressDialogATP = createSocialAIProgressDialog(mModel.activity)
    /**
     * Holds the merge selection last built by the sheet's Done button, or empty after Clear. The
     * sheet itself reads its starting state from the model's mMergeType and also writes Done's
     * result there, which is what the tag update uses.
     */
    var mergeType = ""

    /**
     * Handles results keyed by request code. Code 124 stores the returned local URL as the model's
     * attachment, and 125 writes the returned text into the current page. Any other code, a non-OK
     * result, a null intent or a missing extra leaves the model unchanged.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            124 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        if (data.hasExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_URL)) {
                            val url = data.getStringExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_URL)
                            // If the extra is present but holds null, the attachment becomes an
                            // empty string instead of keeping the previous one.
                            mModel.mAttachment = url ?: ""
                        }
                    }
                }
            }
            125 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        if (data.hasExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_MESSAGE_TEXT)) {
                            setMessageFromLibrary(data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the text of the page the view shows when the result arrives, so that page is the
     * one updated even if it differs from the page that launched the library. A null extra becomes
     * an empty message.
     */
    private fun setMessageFromLibrary(data: Intent) {
        val position = mView.getPagePosition()
        val message = data.getStringExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_MESSAGE_TEXT)
        mModel.updateMessageForLibrary(position, message ?: "")
    }

    /**
     * Restores the page only when the bundle holds both the page id and the message object.
     * Otherwise the model is asked to leave the activity, but the view is still bound and the
     * startup requests still fire afterwards.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        if (savedInstanceState != null
            && savedInstanceState.containsKey(SalesAIFragmentScope.Names.SALESAI_MESSAGE_PAGE_ID)
            && savedInstanceState.containsKey(SalesAISettingsScope.Names.SALESAI_MESSAGE_OBJECT)
        ) {
            val message: UpdateSalesAIMessageObject
            // The typed getParcelable overload exists from API 33; older versions use the untyped
            // call. Both results are forced non-null, so a key that is present but holds null
            // throws here.
            if (Build.VERSION.SDK_INT >= 33) {
                message = savedInstanceState.getParcelable(
                    SalesAISettingsScope.Names.SALESAI_MESSAGE_OBJECT,
                    UpdateSalesAIMessageObject::class.java
                )!!
            } else {
                message = savedInstanceState.getParcelable(SalesAISettingsScope.Names.SALESAI_MESSAGE_OBJECT)!!
            }
            mModel.setMessage(message)
            // Seeds the model's mFacebookMessage from the restored text. setMessage has to come
            // first so that getMessage returns the new object.
            mModel.mFacebookMessage = mModel.getMessage().message
            mModel.setPageID(savedInstanceState.getInt(SalesAIFragmentScope.Names.SALESAI_MESSAGE_PAGE_ID))
        } else {
            mModel.onBackPressedActivity()
        }

        // The view must be initialised before the click stream is read and before later steps
        // query the pager position or tab layout.
        mView.initView(mModel, this)
        mDisposable.add(respondListener())
        initContact()
        initReferURL()
        initNylas()
    }

    /**
     * Maps click ids coming from the view to actions. throttleFirst keeps the first click in each
     * AppScope.DURATION_1000 millisecond window and drops the rest, so a quick double tap triggers
     * one post or one sheet. Both schedulers are the main thread because every branch touches
     * views, dialogs or the model's UI calls.
     */
    private fun respondListener(): Disposable {
        return mView.listener()
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { it ->
                when (it) {
                    R.id.ll_home -> {
                        mModel.onBackPressedActivity()
                    }

                    R.id.fl_messageLibrary -> {
                        mModel.showLibrary()
                    }

                    R.id.fl_attachments -> {
                        mModel.showAttachments()
                        // The statistic label strings are passed to the model exactly as written,
                        // after the attachment screen is requested.
                        mModel.addStatisticList("Write a Message/Attachment")
                    }

                    // Saving needs the objective list, so this may fetch it over the network
                    // before the save dialog appears.
                    R.id.fl_saveMessage -> {
                        initShowObjectives()
                        mModel.addStatisticList("Comments on Post/Save New Message")
                    }

                    R.id.fl_merge -> {
                        showMergeTagMenu()
                        mModel.addStatisticList("Write a Message/Merge Tags")
                    }

                    R.id.btn_post -> {
                        doPost()
                    }
                }
            }
    }

    /**
     * Builds and shows a bottom sheet of five merge-tag checkboxes: an all box plus contact first
     * name, sender first name, date and affiliate link. The starting ticks come from substring
     * matches on the model's mMergeType. Done turns the final ticks into a new value through
     * getMergeRawValues, stores it in the model and rewrites the current page's tags. Nothing
     * happens when the model's context is null.
     */
    private fun showMergeTagMenu() {
        val mergeLocalValue = mModel.mMergeType
        val context: Context? = mModel.context

        if (context != null) {
            val bottomSheetDialog = BottomSheetDialog(context, R.style.SheetDialog)
            bottomSheetDialog.setContentView(bottomSheetDialog.layoutInflater.inflate(R.layout.sf_merge_sales_ai_menu_layout, null))
            bottomSheetDialog.setCancelable(true)

            val window: Window? = bottomSheetDialog.window
            // Keeps the soft keyboard requested visible while the sheet is open.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

            // skipCollapsed and a peek height derived from the full screen height make the sheet
            // open tall. When dragged down it hides instead of stopping at a collapsed state.
            bottomSheetDialog.behavior.skipCollapsed = true
            bottomSheetDialog.behavior.peekHeight = mModel.context.dpToPx(SingletonContext.screenSize.y)

            val onActive = false
            // Maps each tag label to its ticked state, with every entry starting false. The keys
            // are the same labels that are searched for in mMergeType and read by initMergeFields.
            val linksHashMap = mutableMapOf(
                "All" to onActive,
                "Contacts First Name" to onActive,
                "Your First Name" to onActive,
                "Date MM/DD/YY" to onActive,
                "Nowsite Affiliate Link" to onActive
            )

            // Ticks every box when the stored value contains "All", or when it contains all four
            // individual labels; here && binds tighter than ||.
            if (mergeLocalValue.contains("All") || mergeLocalValue.contains("Contacts First Name")
                && mergeLocalValue.contains("Your First Name") && mergeLocalValue.contains("Date MM/DD/YY")
                && mergeLocalValue.contains("Nowsite Affiliate Link")
            ) {
                linksHashMap["All"] = true
                linksHashMap["Contacts First Name"] = true
                linksHashMap["Your First Name"] = true
                linksHashMap["Date MM/DD/YY"] = true
                linksHashMap["Nowsite Affiliate Link"] = true
            }
            // Each single label found as a substring ticks only its own row. For example, a value
            // holding "Your First Name" and "Date MM/DD/YY" ticks exactly those two rows.
            if (mergeLocalValue.contains("Contacts First Name")) {
                linksHashMap["Contacts First Name"] = true
            }
            if (mergeLocalValue.contains("Your First Name")) {
                linksHashMap["Your First Name"] = true
            }
            if (mergeLocalValue.contains("Date MM/DD/YY")) {
                linksHashMap["Date MM/DD/YY"] = true
            }
            if (mergeLocalValue.contains("Nowsite Affiliate Link")) {
                linksHashMap["Nowsite Affiliate Link"] = true
            }

            val cbAll: AppCompatCheckBox? = bottomSheetDialog.findViewById(R.id.cb_all)
            val contactName: CheckedTextView? = bottomSheetDialog.findViewById(R.id.ctv_contact_name)
            val cbContactName: AppCompatCheckBox? = bottomSheetDialog.findViewById(R.id.cb_contact_name)
            val cbName: AppCompatCheckBox? = bottomSheetDialog.findViewById(R.id.cb_name)
            val cbDate: AppCompatCheckBox? = bottomSheetDialog.findViewById(R.id.cb_date)
            val cbAffiliate: AppCompatCheckBox? = bottomSheetDialog.findViewById(R.id.cb_affiliate)

            // Three theme colours are fetched once: the pair used for enabled checkboxes and text,
            // and a transparent tint used to grey out the contact row.
            val cTintColor: Int = SingletonContext.getColor(R.color.imageTint)
            val cdTintColor: Int = SingletonContext.getColor(R.color.imageDefaultTint)
            val cightTintColor: Int = SingletonContext.getColor(R.color.imageTintTransparent)

            // These four boxes are forced non-null, so the sheet layout must contain cb_all,
            // cb_name, cb_date and cb_affiliate, or this throws before the sheet is shown.
            ThemeViewUtils.setAppCompatCheckBoxColors(cbAll!!, cdTintColor, cTintColor)
            ThemeViewUtils.setAppCompatCheckBoxColors(cbName!!, cdTintColor, cTintColor)
            ThemeViewUtils.setAppCompatCheckBoxColors(cbDate!!, cdTintColor, cTintColor)
            ThemeViewUtils.setAppCompatCheckBoxColors(cbAffiliate!!, cdTintColor, cTintColor)

            // When the message has no contact id, the contact-first-name checkbox is unticked,
            // disabled and drawn entirely in the transparent tint. When an id exists, the checkbox
            // and its label are enabled with the normal tint pair.
            if (cbContactName != null && contactName != null) {
                if (RawTextUtils.isEmpty(mModel.getMessage().contactID)) {
                    cbContactName.isChecked = false
                    cbContactName.isEnabled = false
                    ThemeViewUtils.setAppCompatCheckBoxColors(cbContactName, cightTintColor, cightTintColor)
                    contactName.setTextColor(
                        ThemeViewUtils.makeColorSelectorEnabled(cightTintColor, cightTintColor)
                    )
                } else {
                    cbContactName.isEnabled = true
                    contactName.isEnabled = true
                    ThemeViewUtils.setAppCompatCheckBoxColors(cbContactName, cdTintColor, cTintColor)
                    contactName.setTextColor(
                        ThemeViewUtils.makeColorSelectorEnabled(cTintColor, cdTintColor)
                    )
                }
            }

            // The all box copies its new state to every row and to the map, except that the
            // contact row stays unticked when there is no contact id. It then reapplies the map
            // through initMergeFields and writes "All" to the model straight away, before Done is
            // pressed.
            cbAll.setOnClickListener {
                val isChecked = cbAll.isChecked
                markView(cbAll, isChecked)
                if (RawTextUtils.isEmpty(mModel.getMessage().contactID)) {
                    markView(cbContactName!!, false)
                } else {
                    markView(cbContactName!!, isChecked)
                }
                markView(cbName, isChecked)
                markView(cbDate, isChecked)
                markView(cbAffiliate, isChecked)
                linksHashMap["All"] = isChecked
                linksHashMap["Contacts First Name"] = isChecked
                linksHashMap["Your First Name"] = isChecked
                linksHashMap["Date MM/DD/YY"] = isChecked
                linksHashMap["Nowsite Affiliate Link"] = isChecked
                initMergeFields(
                    linksHashMap,
                    cbAll,
                    cbContactName,
                    cbName,
                    cbDate,
                    cbAffiliate,
                    !RawTextUtils.isEmpty(mModel.getMessage().contactID)
                )
                mModel.mMergeType = "All"
            }

            // Each single-row listener passes all four row states, with the clicked box's new
            // value, to modAllSalesMergeButton so the all box can be re-evaluated, and then
            // repaints the row through markView. The contact box is forced non-null here, so
            // cb_contact_name must also exist in the layout.
            cbContactName!!.setOnClickListener {
                val check = cbContactName.isChecked
                modAllSalesMergeButton(check, cbName.isChecked, cbDate.isChecked, cbAffiliate.isChecked, cbAll, !RawTextUtils.isEmpty(mModel.getMessage().contactID))
                markView(cbContactName, check)
            }

            cbName.setOnClickListener {
                val check = cbName.isChecked
                modAllSalesMergeButton(cbContactName.isChecked, check, cbDate.isChecked, cbAffiliate.isChecked, cbAll, !RawTextUtils.isEmpty(mModel.getMessage().contactID))
                markView(cbName, check)
            }

            cbDate.setOnClickListener {
                val check = cbDate.isChecked
                modAllSalesMergeButton(cbContactName.isChecked, cbName.isChecked, check, cbAffiliate.isChecked, cbAll, !RawTextUtils.isEmpty(mModel.getMessage().contactID))
                markView(cbDate, check)
            }

            cbAffiliate.setOnClickListener {
                val check = cbAffiliate.isChecked
                modAllSalesMergeButton(cbContactName.isChecked, cbName.isChecked, cbDate.isChecked, check, cbAll, !RawTextUtils.isEmpty(mModel.getMessage().contactID))
                markView(cbAffiliate, check)
            }

            // Clear empties the presenter's mergeType and passes false to markView for all five
            // boxes. The model's mMergeType is not touched, and the sheet stays open.
            val btnClear: TextView? = bottomSheetDialog.findViewById(R.id.btn_left)
            val str = SingletonContext.getString(R.string.clear)
            val spanString = SpannableString(str)
            // The underline span runs from 0 to the string length, so the whole label is
            // underlined.
            spanString.setSpan(UnderlineSpan(), 0, spanString.length, 0)
            btnClear?.text = spanString
            btnClear?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            btnClear?.setOnClickListener {
                mergeType = ""
                markView(cbAll, false)
                markView(cbContactName, false)
                markView(cbName, false)
                markView(cbDate, false)
                markView(cbAffiliate, false)
            }


            // Recomputes the merge value from the five boxes, passing whether a contact id exists,
            // stores it in both places, updates the tags of the page shown now and closes the
            // sheet.
            val btnDone: MaterialButton? = bottomSheetDialog.findViewById(R.id.btn_right)
            btnDone?.setOnClickListener {
                mergeType = getMergeRawValues(
                    cbAll.isChecked,
                    cbContactName.isChecked,
                    cbName.isChecked,
                    cbDate.isChecked,
                    cbAffiliate.isChecked,
                    !RawTextUtils.isEmpty(mModel.getMessage().contactID)
                )

                mModel.mMergeType = mergeType
                mModel.updateMessageMergeTAG(mView.getPagePosition())
                bottomSheetDialog.dismiss()
            }

            val btnClose: ImageView? = bottomSheetDialog.findViewById(R.id.img_close)
            btnClose?.setOnClickListener {
                bottomSheetDialog.dismiss()
            }

            // Applies the starting map to the boxes before the sheet is shown, so the sheet opens
            // with the stored selection.
            initMergeFields(
                linksHashMap,
                cbAll,
                cbContactName,
                cbName,
                cbDate,
                cbAffiliate,
                !RawTextUtils.isEmpty(mModel.getMessage().contactID)
            )

            bottomSheetDialog.show()
        }
    }

    /**
     * Entry point for posting: a non-empty text goes through substitution, while an empty one only
     * shows an error.
     */
    private fun copyText(cashedMessage: String) {
        if (!RawTextUtils.isEmpty(cashedMessage)) {
            modMessageRequest(cashedMessage)
        } else {
            doError("Empty message....")
        }
    }

    /**
     * Replaces placeholders in a fixed order: affiliate links, receiver first name, receiver full
     * name, sender first name, sender full name, then date. Because observeOn comes before the
     * flatMaps, these steps and the model getters they call run on the main thread, not on io. The
     * result overwrites the model's cached message, and then the event type and send availability
     * decide where it goes.
     */
    private fun modMessageRequest(message: String) {
        mDisposable.add(
            Observable.just(message)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap { data ->
                    Observable.just(modAllAffiliateLinks(data, mModel.getShortSalesFlowAffiliateLink()))
                }
                .flatMap { data ->
                    Observable.just(modAllFirstNameOfReceiver(data, mModel.getContactFirstName()))
                }
                .flatMap { data ->
                    Observable.just(modAllNameOfReceiver(data, mModel.getContactName()))
                }
                .flatMap { data ->
                    Observable.just(modAllFirstNameOfCustomer(data, mModel.getCustomerCurrentFirstName()))
                }
                .flatMap { data ->
                    Observable.just(modAllNameOfCustomer(data, mModel.getCustomerCurrentName()))
                }
                .flatMap { data ->
                    Observable.just(modAllDate(data, mModel.getCurrentDate()))
                }

                .subscribe({ data ->
                    Timber.d("modMessageRequest: $data")
                    mModel.setCashedMessage(data)

                    // Only event type 2 with a sendable contact sends directly. Position 8 opens
                    // SMS, 7 opens email, and any other position shows the model's dialog once
                    // isAppInstalled confirms the tab's app. Every other case just copies the
                    // text.
                    if (mModel.getEventType() == 2) {
                        if (mModel.isContactSendAvailable()) {
                            val pos = mModel.getPositionByEventType(mView.getPagePosition())
                            when (pos) {
                                8 -> {
                                    doOpenSms(smsMessage)
                                }
                                7 -> {
                                    doOpenEmail(emailMessage)
                                }
                                else -> {
                                    // When isAppInstalled returns false it has already asked the
                                    // model to show the install dialog, so no else branch is
                                    // needed.
                                    if (isAppInstalled()) {
                                        mModel.showSalesAIDialog(true)
                                    }
                                }
                            }
                        } else {
                            copyToClipboard()
                        }
                    } else {
                        copyToClipboard()
                    }

                }, { err ->
                    mProgressDialogATP.dismiss()
                    mModel.unblockUi()
                    doError(err)
                })
        )

    }

    /**
     * Converts the selected tab through getPositionByEventType into a channel index and posts that
     * channel's cached text. An index outside 0 to 9 does nothing.
     */
    private fun doPost() {
        val pos = mModel.getPositionByEventType(mView.mSalesMessagesTabLayout.selectedTabPosition)
        when (pos) {
            0 -> {
                copyText(facebookMessage)
            }
            1 -> {
                copyText(instagramMessage)
            }
            2 -> {
                copyText(linkedInMessage)
            }
            3 -> {
                copyText(twitterMessage)
            }
            4 -> {
                copyText(tikTokMessage)
            }
            5 -> {
                copyText(wathsappMessage)
            }
            6 -> {
                copyText(telegramMessage)
            }
            7 -> {
                copyText(emailMessage)
            }
            8 -> {
                copyText(smsMessage)
            }
            9 -> {
                copyText(youtubeMessage)
            }
        }
    }

    /**
     * Opens the current channel's app after its text is put on the clipboard. Indices 7 and 8, and
     * anything outside 0 to 9, do nothing here; email and SMS are sent from modMessageRequest.
     */
    fun doShareIntent() {
        val pos = mModel.getPositionByEventType(mView.mSalesMessagesTabLayout.selectedTabPosition)
        when (pos) {
            0 -> {
                doOpenFacebook(facebookMessage)
            }
            1 -> {
                doOpenInstagram(instagramMessage)
            }
            2 -> {
                doOpenLinkedIn(linkedInMessage)
            }
            3 -> {
                doOpenTwitter(twitterMessage)
            }
            4 -> {
                doOpenTiktok(tikTokMessage)
            }
            5 -> {
                doOpenWathsapp(wathsappMessage)
            }
            6 -> {
                doOpenTelegram(telegramMessage)
            }
            9 -> {
                doOpenYoutube(youtubeMessage)
            }
        }
    }

    /**
     * Copies the model's cached message, which modMessageRequest has just replaced with the
     * substituted text, and reports success through the model's showErrorMessage.
     */
    private fun copyToClipboard() {
        val mClipText = getCashedMessage()
        ClipboardUtility.copyToClipboard(mModel.activity, mClipText)
        mModel.showErrorMessage(SingletonContext.getString(R.string.copied_to_clipboard))
    }

    /**
     * Holds one channel's app details as returned by getSocialAppInfo: a display name for the
     * install dialog, a short package name, the full package name and a URI string used by some
     * launchers.
     */
    data class SocialAppInfoData(
        val appNameLocal: String,
        val packageNameShortLocal: String,
        val appPackageNameLocal: String,
        val appPackageUriLocal: String
    ) {

    }

    /**
     * Returns true when an installed package name contains the tab's package name. Otherwise it
     * asks the model to open the install dialog with the app name and package, and returns false.
     */
    private fun isAppInstalled(): Boolean {
        val socialAppInfoData = getSocialAppInfo()

        val appName = socialAppInfoData.appNameLocal

        val packageNameShort = socialAppInfoData.appPackageNameLocal
        val packageName = socialAppInfoData.appPackageNameLocal


        if (getInstallerPackageNameExists(packageName)) {
            return true
        } else if (getInstallerPackageNameExists(packageNameShort)) {
            return true
        } else {
            mModel.openInstallAppDialog(appName, packageNameShort)
        }

        return false
    }

    /**
     * Copies the text, then views the tab's URI with the intent limited to the tab's package, in a
     * new task. The message goes only to the clipboard and never into the intent.
     */
    private fun doOpenFacebook(message: String) {
        if (!RawTextUtils.isEmpty(message)) {
            ClipboardUtility.copyToClipboard(mModel.activity, message)
            val socialAppInfoData = getSocialAppInfo()
            val pageName = socialAppInfoData.appPackageUriLocal

            val facebookIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse(pageName))
            val packageName = socialAppInfoData.appPackageNameLocal
            facebookIntent.setPackage(packageName)
            facebookIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mModel.startActivityByIntent(facebookIntent)
        } else {
            doError(SingletonContext.getString(R.string.error) + "Message is empty...")
        }
    }

    /**
     * Follows the same copy-then-open pattern, but this intent carries only an action and a
     * package, with no URI.
     */
    private fun doOpenInstagram(message: String) {
        if (!RawTextUtils.isEmpty(message)) {
            ClipboardUtility.copyToClipboard(mModel.activity, message)
            val socialAppInfoData = getSocialAppInfo()
            val appPackageNameLocal = socialAppInfoData.appPackageNameLocal
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setPackage(appPackageNameLocal)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mModel.startActivityByIntent(intent)
        } else {
            doError(SingletonContext.getString(R.string.error) + "Message is empty...")
        }
    }

    private fun doOpenLinkedIn(message: String) {
        if (!RawTextUtils.isEmpty(message)) {
            ClipboardUtility.copyToClipboard(mModel.activity, message)
            val socialAppInfoData = getSocialAppInfo()
            val packageName = socialAppInfoData.appPackageNameLocal
            val appPackageUriLocal = socialAppInfoData.appPackageUriLocal

            val linkedIntent = Intent(Intent.ACTION_VIEW, Uri.parse(appPackageUriLocal))
            linkedIntent.setPackage(packageName)
            linkedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mModel.startActivityByIntent(linkedIntent)
        } else {
            doError(SingletonContext.getString(R.string.error) + "Message is empty...")
        }
    }

    /**
     * This intent sets no package, so the system resolves the URI to whatever app handles it.
     */
    private fun doOpenTwitter(message: String) {
        if (!RawTextUtils.isEmpty(message)) {
            ClipboardUtility.copyToClipboard(mModel.activity, message)
            val socialAppInfoData = getSocialAppInfo()
            val appPackageUriLocal = socialAppInfoData.appPackageUriLocal

            val packageInfo = Intent(Intent.ACTION_VIEW, Uri.parse(appPackageUriLocal))
            packageInfo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mModel.startActivityByIntent(packageInfo)
        } else {
            doError(SingletonContext.getString(R.string.error) + "Message is empty...")
        }
    }

    /**
     * Opens a fixed package's launcher intent. If the app is missing, getLaunchIntentForPackage
     * returns null and nothing opens, with no message shown.
     */
    private fun doOpenYoutube(message: String) {
        if (!RawTextUtils.isEmpty(message) && mModel.context != null) {
            ClipboardUtility.copyToClipboard(mModel.activity, message)
            val packageName = "com.google.android.youtube"
            val pm = mModel.context!!.packageManager
            val packageInfo = pm.getLaunchIntentForPackage(packageName)
            if (packageInfo != null) {
                mModel.startActivityByIntent(packageInfo)
            }
        } else {
            doError(SingletonContext.getString(R.string.error) + "Message is empty...")
        }
    }

    private fun doOpenTiktok(message: String) {
        if (!RawTextUtils.isEmpty(message) && mModel.context != null) {
            ClipboardUtility.copyToClipboard(mModel.activity, message)
            val packageName = "com.zhiliaoapp.musically"
            val pm = mModel.context!!.packageManager
            val packageInfo = pm.getLaunchIntentForPackage(packageName)
            if (packageInfo != null) {
                mModel.startActivityByIntent(packageInfo)
            }
        } else {
            doError(SingletonContext.getString(R.string.error) + "Message is empty...")
        }
    }

    /**
     * Both SMS and email copy the text and also pass it to the model to send.
     */
    private fun doOpenSms(message: String) {
        if (!RawTextUtils.isEmpty(message)) {
            ClipboardUtility.copyToClipboard(mModel.activity, message)
            mModel.sendSMS(message)
        } else {
            doError(SingletonContext.getString(R.string.error) + "Message is empty...")
        }
    }

    private fun doOpenEmail(message: String) {
        if (!RawTextUtils.isEmpty(message)) {
            ClipboardUtility.copyToClipboard(mModel.activity, message)
            mModel.sendEmail(message)
        } else {
            doError(SingletonContext.getString(R.string.error) + "Message is empty...")
        }
    }

    private fun doOpenTelegram(message: String) {
        if (!RawTextUtils.isEmpty(message) && mModel.context != null) {
            ClipboardUtility.copyToClipboard(mModel.activity, message)

            val packageName = "org.telegram.messenger"
            val pm = mModel.context!!.packageManager
            val packageInfo = pm.getLaunchIntentForPackage(packageName)
            if (packageInfo != null) {
                mModel.startActivityByIntent(packageInfo)
            }
        } else {
            doError(SingletonContext.getString(R.string.error) + "Message is empty...")
        }
    }

    /**
     * Asks for the launcher intent of the short package first and then the full package, and
     * starts the first that resolves. If neither resolves, nothing opens.
     */
    private fun doOpenWathsapp(message: String) {
        if (!RawTextUtils.isEmpty(message) && mModel.context != null) {
            ClipboardUtility.copyToClipboard(mModel.activity, message)

            val socialAppInfoData = getSocialAppInfo()

            val packageNameShort = socialAppInfoData.packageNameShortLocal
            val packageNameNormal = socialAppInfoData.appPackageNameLocal
            val pm = mModel.context!!.packageManager
            val b4Launch = pm.getLaunchIntentForPackage(packageNameShort)
            val dublLaunch = pm.getLaunchIntentForPackage(packageNameNormal)
            if (b4Launch != null) {
                mModel.startActivityByIntent(b4Launch)
            } else if (dublLaunch != null) {
                mModel.startActivityByIntent(dublLaunch)
            }
        } else {
            doError(SingletonContext.getString(R.string.error) + "Message is empty...")
        }
    }

    // Keyed by the selected tab position, not by event type
    private fun getSocialAppInfo(): SocialAppInfoData {
        // These are declared without values and assigned exactly once in each branch, so Kotlin
        // requires the else branch below.
        val appNameLocal: String
        val packageNameShortLocal: String
        val appPackageNameLocal: String
        val appPackageUriLocal: String

        val pos = mView.mSalesMessagesTabLayout.selectedTabPosition
        when (pos) {
            0 -> {
                appNameLocal = "Facebook"
                packageNameShortLocal = "com.facebook"
                appPackageNameLocal = "com.facebook.katana"
                appPackageUriLocal = "fb://"
            }
            1 -> {
                appNameLocal = "Instagram"
                packageNameShortLocal = "com.instagram"
                appPackageNameLocal = "com.instagram.android"
                appPackageUriLocal = "instagram://"
            }
            2 -> {
                appNameLocal = "LinkedIn"
                packageNameShortLocal = "com.linkedin"
                appPackageNameLocal = "com.linkedin.android"
                appPackageUriLocal = "linkedin://you"
            }
            3 -> {
                appNameLocal = "Twitter"
                packageNameShortLocal = "com.twitter"
                appPackageNameLocal = "com.twitter.android"
                appPackageUriLocal = "twitter://timeline"
            }
            4 -> {
                appNameLocal = "TikTok"
                packageNameShortLocal = "com.tiktok"
                appPackageNameLocal = "com.zhiliaoapp.musically"
                appPackageUriLocal = "tiktok://"
            }
            5 -> {
                appNameLocal = "WhatsApp"
                packageNameShortLocal = "com.samsung.gpuwatchapp"
                appPackageNameLocal = "com.whatsapp"
                appPackageUriLocal = "whatsapp://"
            }
            6 -> {
                appNameLocal = "Telegram"
                packageNameShortLocal = "telegram.me"
                appPackageNameLocal = "org.telegram.messenger"
                appPackageUriLocal = "org.telegram.messenger.web"
            }
            9 -> {
                appNameLocal = "YouTube"
                packageNameShortLocal = "com.youtube"
                appPackageNameLocal = "com.google.android.youtube"
                appPackageUriLocal = "youtube://"
            }
            else -> {
                // Tab positions 7 and 8, and any unknown position, get empty strings, so callers
                // then build intents with an empty package or URI.
                appNameLocal = ""
                packageNameShortLocal = ""
                appPackageNameLocal = ""
                appPackageUriLocal = ""
            }
        }

        return SocialAppInfoData(appNameLocal, packageNameShortLocal, appPackageNameLocal, appPackageUriLocal)
    }

    /**
     * Scans every installed application and returns true on the first package name that contains
     * the argument as a substring. For example, searching for "a.b" also matches "a.b.c", and an
     * empty argument matches the first package listed. Non-matching packages are logged one per
     * entry. The context must be non-null. On newer Android versions the list only covers packages
     * visible to this app.
     */
    private fun getInstallerPackageNameExists(appPackageName: String): Boolean {
        val packageList = mModel.context!!.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)

        for (packageInfo in packageList) {
            val packageName = packageInfo.packageName
            if (packageName.contains(appPackageName)) {
                return true
            } else {
                Timber.d("packageInfo: %s", packageInfo.toString())
            }
        }
        return false
    }

    override val contact: Contact?
        get() = mModel.getContact()

    /**
     * Each message getter reads one fixed index of the model's cached messages, 0 through 9, which
     * are the same indices that doPost, doShareIntent and the load entry points use.
     */
    override val facebookMessage: String
        get() = mModel.getCashedMessage(0)

    override val instagramMessage: String
        get() = mModel.getCashedMessage(1)

    override val linkedInMessage: String
        get() = mModel.getCashedMessage(2)

    override val twitterMessage: String
        get() = mModel.getCashedMessage(3)

    override val tikTokMessage: String
        get() = mModel.getCashedMessage(4)

    override val wathsappMessage: String
        get() = mModel.getCashedMessage(5)

    override val telegramMessage: String
        get() = mModel.getCashedMessage(6)

    override val emailMessage: String
        get() = mModel.getCashedMessage(7)

    override val smsMessage: String
        get() = mModel.getCashedMessage(8)

    override val youtubeMessage: String
        get() = mModel.getCashedMessage(9)

    /**
     * Fetches objectives only while the model's list is empty. A success with a null body keeps
     * the list empty, so the next save tap fetches again. The save dialog opens after a successful
     * fetch, or right away if the list is already loaded; after a failed fetch it does not open.
     */
    private fun initShowObjectives() {
        if (mModel.mObjectiveArray.isEmpty()) {
            mProgressDialogATP.show()
            mDisposable.add(
                mModel.apiGetObjectives()
                    .subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe({ response ->
                        val arrayResponse = response.body()
                        if (arrayResponse != null) mModel.mObjectiveArray = arrayResponse
                        mProgressDialogATP.dismiss()
                        mModel.showSaveMessage(this, mView.getPagePosition())
                    }, { err ->
                        mProgressDialogATP.dismiss()
                        doError(err)
                    })
            )
        } else {
            mModel.showSaveMessage(this, mView.getPagePosition())
        }
    }

    /**
     * Loads a generated message for one channel in four chained requests: a profile, a second AI
     * profile, topic initialisation for the position, and then posting the request text to that
     * topic's id. Each non-null body is stored in the model, and a null one leaves the old value.
     * A null topic body dismisses the dialog, reports the error and ends the chain without a
     * message; a null topic id is sent as -1.
     */
    private fun getMessageSalesAI(position: Int) {
        mProgressDialogATP.show()
        mDisposable.add(
            mModel.getProfile(mModel.mProfileID)
                .flatMap {
                    val body = it.body()
                    if (body != null) mModel.mAiBusinessProfile = body
                    mModel.getNowAIProfile()
                }
                .flatMap {
                    val body = it.body()
                    if (body != null) mModel.mNowAiBusinessProfile = body
                    mModel.postInitializeTopic(position)
                }
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap {
                    val body = it.body()
                    val id: Int?
                    if (body != null) {
                        id = body.id
                        // postMessage gets its own io subscription because this flatMap runs on
                        // the main thread after the observeOn above. The later subscribeOn on the
                        // main thread has no effect, since the first subscribeOn in a chain
                        // decides where subscription happens.
                        mModel.postMessage(id ?: -1, mModel.getSalesAIRequestText()).subscribeOn(mRxSchedulers.io())
                    } else {
                        mProgressDialogATP.dismiss()
                        doError(it)
                        Observable.empty()
                    }
                }
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val body = response.body()
                    if (body != null) {
                        // The message is stored for the page shown when the response arrives,
                        // which may not be the requested position if the user has switched tabs
                        // since.
                        mModel.initMessages(mView.getPagePosition(), body)
                    } else {
                        doError(response)
                    }

                    mProgressDialogATP.dismiss()
                    // updateMessageEvent runs after every response, including one whose body was
                    // null.
                    mModel.updateMessageEvent()
                }, { err ->
                    mProgressDialogATP.dismiss()
                    doError(err)
                })
        )
    }

    /**
     * Each load entry point only passes its fixed channel index to getMessageSalesAI.
     */
    override fun getLoadFacebookMessage() {
        getMessageSalesAI(0)
    }

    override fun getLoadInstagramMessage() {
        getMessageSalesAI(1)
    }

    override fun getLoadLinkedInMessage() {
        getMessageSalesAI(2)
    }

    override fun getLoadTwitterMessage() {
        getMessageSalesAI(3)
    }

    override fun getLoadTikTokMessage() {
        getMessageSalesAI(4)
    }

    override fun getLoadWathsappMessage() {
        getMessageSalesAI(5)
    }

    override fun getLoadTelegramMessage() {
        getMessageSalesAI(6)
    }

    override fun getLoadEmailMessage() {
        getMessageSalesAI(7)
    }

    override fun getLoadSmsMessage() {
        getMessageSalesAI(8)
    }

    override fun getLoadYoutubeMessage() {
        getMessageSalesAI(9)
    }

    /**
     * Builds a new four-item list on every read, so changes a caller makes do not carry over to
     * later reads.
     */
    override val langArray: ArrayList<String>
        get() {
            val array = ArrayList<String>()
            array.add("English")
            array.add("Français")
            array.add("Deutsch")
            array.add("Español")
            return array
        }

    override val objectiveArray: ArrayList<String>
        get() = mModel.mObjectiveArray

    /**
     * Fetches the contact only when the message has a non-empty contact id. The UI stays blocked
     * and the dialog shown until the call ends either way. A null body is reported and leaves the
     * model's contact unchanged; otherwise the contact passes through useContactAdapter before
     * being stored.
     */
    private fun initContact() {
        if (mModel.getMessage().contactID != null && !RawTextUtils.isEmpty(mModel.getMessage().contactID)) {
            mProgressDialogATP.show()
            mModel.blockUi()
            mDisposable.add(
                mModel.apiGetContact()
                    .subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe({ response ->
                        if (response != null) {
                            val contact = response.body()
                            if (contact != null) {
                                mModel.setContact(useContactAdapter(contact))
                            } else {
                                doError(response)
                            }
                        }
                        mProgressDialogATP.dismiss()
                        mModel.unblockUi()
                    }, { err ->
                        mProgressDialogATP.dismiss()
                        mModel.unblockUi()
                        doError(err)
                    })
            )
        }
    }

    /**
     * Saves the text as a named copy message. This happens only when the title is non-empty,
     * neither index is -1, and the title lookup returns an empty list; a null lookup body is
     * treated as an existing title. Only HTTP 200 counts as saved, and then the success text is
     * shown through doError and the model leaves the activity.
     */
    override fun createCopyMessage(title: String, message: String, langIndex: Int, objIndex: Int) {
        if (!RawTextUtils.isEmpty(title) && langIndex != -1 && objIndex != -1) {
            mProgressDialogATP.show()
            mDisposable.add(
                mModel.checkMessageTitle(title)
                    .subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe({ responseCheck ->
                        val bodyCheck = responseCheck.body()
                        // The save request is nested inside the check's success handler, so it
                        // starts only after the title is known to be free; its subscription joins
                        // the same CompositeDisposable.
                        if (bodyCheck != null && bodyCheck.size == 0) {
                            mDisposable.add(
                                mModel.saveCopyMessage(title, message, langIndex, objIndex)
                                    .subscribeOn(mRxSchedulers.io())
                                    .observeOn(mRxSchedulers.androidThread())
                                    .subscribe({ responseSave ->
                                        mProgressDialogATP.dismiss()
                                        if (responseSave.code() == 200) {
                                            doError(SingletonContext.getString(R.string.copy_message_saved))
                                            mModel.onBackPressedActivity()
                                        } else {
                                            doError(responseSave)
                                        }
                                    }, { errSave ->
                                        mProgressDialogATP.dismiss()
                                        doError(errSave)
                                    })
                            )
                        } else {
                            mProgressDialogATP.dismiss()
                            doError(SingletonContext.getString(R.string.title_already_exist))
                        }
                    }, { errCheck ->
                        mProgressDialogATP.dismiss()
                        doError(errCheck)
                    })
            )
        } else {
            doError(SingletonContext.getString(R.string.message_fields_required))
        }
    }

    /**
     * Builds the affiliate link from the referral code and then requests a short form of it for
     * the current page. A null body or empty code shows a generic error and the chain completes
     * without emitting, so no short link is stored. This uses the view's own progress indicator,
     * not the shared dialog.
     */
    private fun initReferURL() {
        mView.showProgress()
        mDisposable.add(
            mModel
                .getReferURL()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap { response ->
                    if (response.body() != null && !RawTextUtils.isEmpty(response.body()!!.getCode())) {
                        mModel.createSalesFlowAffiliateLink(response.body()!!.getCode()!!)
                        mModel.getSalesShortLink(mView.getPagePosition(), null, mModel.getSalesFlowAffiliateLink())
                    } else {
                        doError(SingletonContext.getString(R.string.error_message_500))
                        Observable.empty()
                    }
                }
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    if (response.body() != null) {
                        // The raw body text is stored as the short affiliate link that
                        // modMessageRequest substitutes into messages.
                        mModel.createShortSalesFlowAffiliateLink(response.body()!!.string())
                    } else {
                        doError(response)
                    }

                    mView.hideProgress()
                }, { err ->
                    mView.hideProgress()
                    doError(err)
                })
        )
    }

    /**
     * Sets the model's isNylasAvailable from the response body's isActive flag, so an inactive
     * connection sets it false, and then refreshes the view's send button. A null body is reported
     * as an error and leaves both the flag and the button unchanged.
     */
    private fun initNylas() {
        mDisposable.add(
            mModel.customerConnections()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    if (response.body() != null) {
                        val body = response.body()
                        if (body != null && body.isActive) {
                            mModel.isNylasAvailable = body.isActive
                        } else {
                            mModel.isNylasAvailable = false
                        }
                        mView.updateSendButton(mModel)
                    } else {
                        doError(response)
                    }
                }, { err ->
                    doError(err)
                })
        )
    }

    /**
     * Exposes the contact email and the current cached message from the model to callers outside
     * the presenter.
     */
    fun getEmail(): String {
        return mModel.getContactEmail()
    }

    fun getCashedMessage(): String {
        return mModel.getCashedMessage()
    }
}
