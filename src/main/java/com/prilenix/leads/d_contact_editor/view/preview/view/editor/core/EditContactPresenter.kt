/*
 * Drives the contact editor screen, either for a new contact or for an existing one whose id comes
 * from the saved-state bundle. Clicks and debounced text-field changes are written into the shared
 * mModel.contact, and each accepted change is broadcast as SendContact while the save button is
 * recomputed. A new avatar goes through three steps: gallery pick, then cropper, then loadPicture
 * asks for an upload URL, uploadAzureFile sends the file to Azure Blob Storage with a SAS token,
 * and finishImageUpload stores the resulting picture URL. saveContact creates or updates the
 * contact on the server, puts CONTACT_ID into the activity result and closes the screen.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor.core

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle

import com.azure.core.http.policy.HttpLogDetailLevel
import com.azure.core.http.policy.HttpLogOptions
import com.azure.storage.blob.BlobClientBuilder
import com.azure.storage.blob.options.BlobUploadFromFileOptions
import com.jakewharton.rxbinding2.widget.RxTextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext.Companion.getString
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.contact.SendContact
import com.prilenix.leads._base_leadsy.eventbus.contact.SendElement
import com.prilenix.leads._base_leadsy.eventbus.contact.SendHeaderImages
import com.prilenix.leads._base_leadsy.retrofit.model.account.UploadURLModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.BasicInfo
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.CustomFieldsItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusContact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusDetails
import com.prilenix.leads._base_leadsy.service.analytics.FireBaseAnalyticsModel
import com.prilenix.leads._base_leadsy.utility.UriUtility
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.EditContactFragment

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.net.HttpURLConnection
import java.text.ParseException
import java.time.Duration
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.RawTextUtils.Companion.isEmpty
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFPD
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException
import kom.raw.image_cropper.media.cropper.CropImage

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

import timber.log.Timber

/**
 * Every Rx subscription made here is added to the CompositeDisposable passed to BasePresenter, so
 * all of them are disposed together with it. mContext is nullable and is only used to start the
 * cropper and to set the activity result.
 */
@Suppress("UNCHECKED_CAST")
@SuppressLint("CheckResult")
class EditContactPresenter(private val mContext: EditContactFragment?,
                           private val mView: EditContactView,
                           val mModel: EditContactModel,
                           schedulers: RxSchedulers,
                           disposable: CompositeDisposable) : BasePresenter(schedulers, disposable, mView, mModel) {

    /**
     * Holds the upload-URL request set by loadPicture. reusableResponseAddPicture and
     * uploadAzureFile do nothing while it is null, so loadPicture must have run before either of
     * them can upload.
     */
    private var mResponseUploadURL: Observable<Response<UploadURLModel>>? = null
    /**
     * The dialog is built once, from the model's context, when the presenter is constructed.
     * showProgress and hideProgress reuse it and check isShowing, so repeated calls neither stack
     * dialogs nor dismiss one twice.
     */
    private var mProgressDialog: RawGIFPD = createProgressDialog(mModel.getContext())

    // --------------------------------------- INIT -------------------------------------------------

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        when {
            // The contact id is read only from the bundle under CONTACT_ITEM_ID. Without that key
            // the model is asked to leave the screen, but the rest of init still runs with a null
            // id.
            savedInstanceState != null && savedInstanceState.containsKey(AppScope.CONTACT_ITEM_ID) -> {
                mModel.contactID = savedInstanceState.getString(AppScope.CONTACT_ITEM_ID)
            }
            else -> {
                mModel.onBackPressedActivity()
            }
        }

        // A blank contact with an empty BasicInfo is set before initView, so the text watchers and
        // avatar handlers have a non-null contact from the start. getContact later replaces this
        // object with the server copy.
        mModel.contact = EastusContact()
        mModel.contact!!.basicInfo = BasicInfo()
        mView.initView(mModel)

        // A non-empty id means an existing contact: the form is filled and the skeleton hidden
        // only when the fetch returns. An empty id means a new contact, so the form is filled from
        // the blank object at once.
        if (!isEmpty(mModel.contactID)) {
            getContact()
        } else {
            mView.initEditContact(mModel)
            mView.hideSkeleton()
        }

        mDisposable.add(respondToClick())
        mDisposable.add(respondToHideKeyClick())

        // --------- VALIDATION ---------
        mDisposable.add(initFirstNameValidation())
        // Like the first-name watcher, each of these skips the value RxBinding emits on subscribe
        // and debounces typing by 500 ms. Only a pause in typing reaches the handler, which then
        // runs on the Android thread.
        mDisposable.add(initLastNameValidation())
        mDisposable.add(initHighlightsValidation())
        mDisposable.add(initAddressValidation())
        mDisposable.add(initCompanyValidation())

        // Records this statistic label every time the editor is initialised.
        mModel.addStatisticList("Contacts/ Add New Contact (Window)")
    }

    /**
     * Handles both steps of picking an avatar. The gallery result (SELECT_PICTURE) opens the
     * cropper on the chosen image, and the cropper result then starts the upload. Results that are
     * not RESULT_OK, or that arrive when the fragment has no context, are ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (mContext != null && mContext.context != null && resultCode == Activity.RESULT_OK) {

            // Picture selected: open the cropper
            if (requestCode == AppScope.SELECT_PICTURE && data != null && data.data != null) {
                val uriString = data.data.toString()
                mContext.startCropper(Uri.parse(uriString))
            }

            // Cropper finished: upload the cropped image
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && data != null) {
                val result = CropImage.getActivityResult(data)
                // The cropped image Uri as a string. An upload starts only when this string is
                // non-empty.
                val croppedImagePath = result?.uri.toString()

                if (!isEmpty(croppedImagePath))  loadPicture(croppedImagePath)
            }
        }
    }

    /**
     * throttleFirst lets the first click through and drops further clicks for the next 1000 ms, so
     * a double tap on save sends only one request. Errors are only logged.
     */
    private fun respondToClick(): Disposable = mView.itemClicks()
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ onClickView ->
                when (onClickView) {
                    R.id.iv_home -> {
                        onCheckBackPressed()
                    }
                    R.id.tv_action_second -> {
                        saveContact()
                    }
                    R.id.tv_avatarEdit -> {
                        mModel.showImageCardChooserActivity()
                    }
                }
            }, { throwable ->
                Timber.e("iv_editorBarAction -----------Throwable------------- respondToClick : %s", throwable.toString())
            })

    /**
     * If there are unsaved edits, the save dialog takes over. Otherwise, for an existing contact,
     * its id is put on the host activity's intent as CONTACT_ID with RESULT_OK before leaving, so
     * the caller learns which contact was open. A new contact leaves without setting a result.
     */
    private fun onCheckBackPressed() {
        if (isNeedSaveData()) {
            mModel.showSaveDialog()
        } else {
            if (!isEmpty(mModel.contactID) && mContext!!.activity != null) {
                val data = mContext.requireActivity().intent
                data.putExtra("CONTACT_ID", mModel.contactID)
                mContext.requireActivity().setResult(Activity.RESULT_OK, data)
            }
            mModel.onBackPressed()
        }
    }

    /**
     * First step of the avatar upload. The progress dialog and UI block turned on here stay on
     * until finishImageUpload or an error branch clears them.
     */
    private fun loadPicture(uri: String?) {
        showProgress()
        mModel.blockUi()

        val accountId = mModel.accountId

        // The request is kept in the field before it is subscribed to, because uploadAzureFile and
        // reusableResponseAddPicture check that this field is set.
        mResponseUploadURL = mModel.apiUploadFileURL(accountId)
        // The local file Uri is stored in the model, so reusableResponseAddPicture can upload the
        // same file again later.
        mModel.mUrl = uri

        mDisposable.add(mResponseUploadURL!!
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ uploadURLModelResponse ->
                    val uploadURLModel = uploadURLModelResponse.body()

                    if (uploadURLModel != null) {
                        // The resource URL goes to the model before the upload starts. The success
                        // check in uploadAzureFile reads the model's resourceUrl, not the value
                        // passed in here.
                        mModel.saveImageURL(uploadURLModel.resourceUrl)
                        uploadAzureFile(mModel.mUrl, uploadURLModel, false)
                    } else {
                        hideProgress()
                        mModel.unblockUi()
                        doError(uploadURLModelResponse)
                    }
                }, { throwable: Throwable ->
                    hideProgress()
                    mModel.unblockUi()
                    doError(throwable, 2)
                })
        )
    }

    /**
     * Subscribes again to the stored upload-URL observable and uploads mModel.mUrl with
     * isNeedProgress true, because, unlike loadPicture, this path has not shown progress yet. It
     * does not call saveImageURL, so the success check relies on the resourceUrl the model already
     * holds. It does nothing when loadPicture has never run.
     */
    fun reusableResponseAddPicture() {
        if (mResponseUploadURL != null) {
            mDisposable.add(mResponseUploadURL!!.subscribe({ uploadURLModelResponse ->
                val uploadURLModel = uploadURLModelResponse.body()
                if (uploadURLModel != null) {
                    uploadAzureFile(mModel.mUrl, uploadURLModel, true)
                } else {
                    doError(uploadURLModelResponse)
                }
            }, { throwable: Throwable ->
                doError(throwable, 2)
            }))
        }
    }


    /**
     * Second step of the upload: the content Uri is resolved to a file path, a blob client is
     * built for resourceUrl with the SAS token, and the file is uploaded on the background
     * scheduler. Every failure branch shows an error, hides progress and unblocks the UI, so the
     * screen is never left blocked.
     */
    private fun uploadAzureFile(fileURL: String?, urlModel: UploadURLModel?, isNeedProgress: Boolean) {
        if (mResponseUploadURL != null) {
            if (isNeedProgress) {
                showProgress()
                mModel.blockUi()
            }
            if (fileURL != null && urlModel != null) {
                try {

                    val realPath = UriUtility.getPath(mModel.getContext()!!, Uri.parse(fileURL))

                    // Below Android 8.0 (API 26) no upload is attempted, and the user gets the
                    // azure_bug_text message instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        val logOptions = HttpLogOptions()
                        // With BODY_AND_HEADERS, the Azure client logs the request and response
                        // headers and bodies.
                        logOptions.setLogLevel(HttpLogDetailLevel.BODY_AND_HEADERS)

                        val blobClient = BlobClientBuilder()
                                .endpoint(urlModel.resourceUrl)
                                .sasToken(urlModel.sasToken)
                                .httpLogOptions(logOptions)
                                .buildClient()

                        val options = BlobUploadFromFileOptions(realPath)

                        // fromCallable wraps the blocking upload so it runs off the main thread,
                        // with a 240-second timeout. The response is delivered back on the Android
                        // thread.
                        mDisposable.add(Observable.fromCallable { blobClient.uploadFromFileWithResponse(options, Duration.ofSeconds(240), com.azure.core.util.Context.NONE) }
                                .subscribeOn(mRxSchedulers.runOnBackground())
                                .observeOn(mRxSchedulers.androidThread())
                                .subscribe({ blockBlobItemResponse ->
                                    if (blockBlobItemResponse.statusCode == HttpURLConnection.HTTP_CREATED && !isEmpty(mModel.resourceUrl)) {
                                        finishImageUpload(mModel.resourceUrl!!)
                                    } else {
                                        doError(getString(R.string.unexpected_error) + ": status code - " + blockBlobItemResponse.statusCode)
                                        hideProgress()
                                        mModel.unblockUi()
                                    }
                                }, { throwable: Throwable ->
                                    doError(throwable)
                                    hideProgress()
                                    mModel.unblockUi()
                                }))
                    } else {
                        doError(getString(R.string.azure_bug_text))
                        hideProgress()
                        mModel.unblockUi()
                    }
                } catch (exception: Throwable) {
                    doError(exception)
                    hideProgress()
                    mModel.unblockUi()
                }
            } else {
                doError(getString(R.string.unexpected_error))
                hideProgress()
                mModel.unblockUi()
            }
        }
    }

    /**
     * Final step, run on the Android thread. It writes the URL into basicInfo.pictureUrl and shows
     * the new avatar. Save is enabled when newContactNameStatus is set or the contact differs
     * according to checkContactIsChanged.
     */
    private fun finishImageUpload(resourceUrl: String) {
        mDisposable.add(Observable.just(resourceUrl)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    if (mModel.contact != null) {
                        if (mModel.contact!!.basicInfo != null) {
                            mModel.contact!!.basicInfo!!.pictureUrl = resourceUrl
                        }
                        mView.loadNewAvatar(mModel, resourceUrl)

                        val isSafe = mModel.newContactNameStatus || mModel.checkContactIsChanged(mModel.contact!!)
                        mView.checkSaveBtnEnable(isSafe)

                        hideProgress()
                        mModel.unblockUi()
                    }
                }, { throwable: Throwable ->
                    hideProgress()
                    mModel.unblockUi()
                    doError(throwable)
                }))
    }

    // --------------------------------------- VALIDATION -------------------------------------------------

    private fun initFirstNameValidation(): Disposable = RxTextView.textChanges(mView.mFirstName)
            .skip(1)
            .debounce(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ newName ->
                if (mModel.contact != null) {
                    // Compares the typed text with the stored firstName. Accepted edits overwrite
                    // that field, so later comparisons are made against the last accepted value,
                    // not the server value. Example: stored "Ann", typed "Anna" with last name
                    // "Lee" takes the else branch. Errors are cleared, firstName becomes "Anna",
                    // SendContact is posted and newContactNameStatus becomes true.
                    when (mModel.contact!!.basicInfo?.firstName == newName.toString()) {
                        true -> {
                            when {
                                (isEmpty(newName.toString()) && isEmpty(mView.mLastName.text)) -> {
                                     when {
                                         isEmpty(mView.mLastName.text) -> setTextInputLayoutError(mView.mTilContactFirstName, getString(R.string.notification_please_enter_something))
                                         else -> setTextInputLayoutError(mView.mTilContactFirstName, getString(R.string.valid_name_error_first_name))
                                    }
                                    // When both names are empty, the save button follows only
                                    // checkContactIsChanged, and the name status is cleared.
                                    mView.mSave.isEnabled = mModel.checkContactIsChanged(mModel.contact!!)
                                    mModel.newContactNameStatus = false
                                }
                                else -> {
                                    resetTextInputLayoutError(mView.mTilContactFirstName)
                                }
                            }
                        }
                        else -> when {
                            (isEmpty(mView.mFirstName.text) && isEmpty(mView.mLastName.text)) -> {
                                setTextInputLayoutError(mView.mTilContactFirstName, getString(R.string.notification_please_enter_something))

                                mView.mSave.isEnabled = mModel.checkContactIsChanged(mModel.contact!!)
                                mModel.newContactNameStatus = false
                            }
                            else -> {
                                resetTextInputLayoutError(mView.mTilContactFirstName)
                                // Both errors are cleared, because one non-empty name is enough
                                // for either field to pass.
                                resetTextInputLayoutError(mView.mTilContactLastName)

                                if (mModel.contact!!.basicInfo != null) mModel.contact!!.basicInfo!!.firstName = newName.toString()

                                // Broadcasts the edited contact on the default EventBus after the
                                // model copy has been updated.
                                EventBus.getDefault().post(SendContact(mModel.contact!!))
                                mView.mSave.isEnabled = mModel.checkContactIsChanged(mModel.contact!!)
                                mModel.newContactNameStatus = true
                            }
                        }
                    }
                }
            }) { throwable: Throwable ->
                Timber.e("throwable  --------------ContactEditAdapter---------- %s", throwable.toString())
            }

    private fun initLastNameValidation(): Disposable = RxTextView.textChanges(mView.mLastName)
            .skip(1)
            .debounce(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ newName ->
                if (mModel.contact != null) {
                    // Same rules as the first-name watcher with the two fields swapped. Either
                    // name alone is enough, and only both empty raises an error.
                    when (mModel.contact!!.basicInfo?.lastName == newName.toString()) {
                        true -> {
                            when {
                                (isEmpty(newName.toString()) && isEmpty(mView.mFirstName.text)) -> {
                                    when {
                                        isEmpty(mView.mFirstName.text) -> setTextInputLayoutError(mView.mTilContactLastName, getString(R.string.notification_please_enter_something))
                                        else -> setTextInputLayoutError(mView.mTilContactLastName, getString(R.string.valid_name_error_last_name))
                                    }
                                    mView.mSave.isEnabled = mModel.checkContactIsChanged(mModel.contact!!)
                                    mModel.newContactNameStatus = false
                                }
                                else -> {
                                    resetTextInputLayoutError(mView.mTilContactLastName)
                                }
                            }
                        }
                        else -> when {
                            (isEmpty(mView.mFirstName.text) && isEmpty(mView.mLastName.text)) -> {
                                setTextInputLayoutError(mView.mTilContactLastName, getString(R.string.notification_please_enter_something))

                                mView.mSave.isEnabled = mModel.checkContactIsChanged(mModel.contact!!)
                                mModel.newContactNameStatus = false
                            }
                            else -> {
                                resetTextInputLayoutError(mView.mTilContactFirstName)
                                resetTextInputLayoutError(mView.mTilContactLastName)

                                if (mModel.contact!!.basicInfo != null) mModel.contact!!.basicInfo!!.lastName = newName.toString()

                                EventBus.getDefault().post(SendContact(mModel.contact!!))
                                mView.mSave.isEnabled = mModel.checkContactIsChanged(mModel.contact!!)
                                mModel.newContactNameStatus = true
                            }
                        }
                    }
                }
            }) { throwable: Throwable ->
                Timber.e("throwable  --------------ContactEditAdapter---------- %s", throwable.toString())
            }

    private fun initHighlightsValidation(): Disposable = RxTextView.textChanges(mView.mHighlights)
            .skip(1)
            .debounce(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ highlights ->
                if (mModel.contact != null) {

                    // The details object is created on first use, so highlights, address and
                    // company edits always have somewhere to write. Each of the three watchers
                    // performs this check.
                    if (mModel.contact!!.details == null) {
                        mModel.contact!!.details = EastusDetails(null, null, ArrayList(), null)
                    }

                    // SendContact is posted only when the text really differs, but the save button
                    // is recomputed on every debounced emission.
                    if (mModel.contact!!.details?.highlights != highlights.toString()) {
                        if (mModel.contact!!.details != null) mModel.contact!!.details!!.highlights = highlights.toString()
                        EventBus.getDefault().post(SendContact(mModel.contact!!))
                    }
                    mView.mSave.isEnabled = mModel.checkContactIsChanged(mModel.contact!!)
                }
            }) { throwable: Throwable ->
                Timber.e("throwable  --------------ContactEditAdapter---------- %s", throwable.toString())
            }

    private fun initAddressValidation(): Disposable = RxTextView.textChanges(mView.mAddress)
            .skip(1)
            .debounce(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ address ->
                if (mModel.contact != null) {

                    if (mModel.contact!!.details == null) {
                        mModel.contact!!.details = EastusDetails(null, null, ArrayList(), null)
                    }

                    when {
                        (mModel.contact!!.details?.addresses?.size ?: 0) > 0 -> {
                            // Only the first address is edited; the others are kept, so
                            // ["A", "B"] edited to "C" becomes ["C", "B"].
                            if (mModel.contact!!.details?.addresses!![0] != address.toString()) {
                                // The edited list is a copy that replaces the stored list, so the
                                // original list object is never changed in place.
                                val addresses = mModel.contact!!.details?.addresses!!.toMutableList()
                                addresses[0] = address.toString()
                                mModel.contact!!.details?.addresses = addresses
                                EventBus.getDefault().post(SendContact(mModel.contact!!))
                            }
                        }
                        else -> {
                            // With no stored addresses, the list becomes exactly the typed text,
                            // which can be an empty string after the field is cleared.
                            mModel.contact!!.details?.addresses = mutableListOf(address.toString())
                            EventBus.getDefault().post(SendContact(mModel.contact!!))
                        }
                    }
                    mView.mSave.isEnabled = mModel.checkContactIsChanged(mModel.contact!!)
                }
            }) { throwable: Throwable ->
                Timber.e("throwable  --------------ContactEditAdapter---------- %s", throwable.toString())
            }

    private fun initCompanyValidation(): Disposable = RxTextView.textChanges(mView.mCompany)
            .skip(1)
            .debounce(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ company ->
                if (mModel.contact != null) {

                    if (mModel.contact!!.details == null) {
                        mModel.contact!!.details = EastusDetails(null, null, ArrayList(), null)
                    }

                    // Same pattern as highlights: write and broadcast only on a real change, then
                    // recompute the save button.
                    if (mModel.contact!!.details?.currentCompany != company.toString()) {
                        mModel.contact!!.details?.currentCompany = company.toString()
                        EventBus.getDefault().post(SendContact(mModel.contact!!))
                    }
                    mView.mSave.isEnabled = mModel.checkContactIsChanged(mModel.contact!!)
                }
            }) { throwable: Throwable ->
                Timber.e("throwable  --------------ContactEditAdapter---------- %s", throwable.toString())
            }

    // --------------------------------------- EVENTBUS -------------------------------------------------

    fun onAvatarChanged(sendHeaderImages: SendHeaderImages) {
        // Takes the avatar URL from the event. Save is enabled only when newContactNameStatus and
        // checkContactIsChanged are both true.
        if (mModel.contact != null) {
            if (mModel.contact!!.basicInfo != null) mModel.contact!!.basicInfo!!.pictureUrl = sendHeaderImages.cardAvatar
            mView.checkSaveBtnEnable(mModel.newContactNameStatus && mModel.checkContactIsChanged(mModel.contact!!))
            mView.loadNewAvatar(mModel, sendHeaderImages.cardAvatar)
        }
    }

    // --------------------------------------- API -------------------------------------------------

    private fun getContact() {
        // Fetches on the io scheduler and, on success, replaces the blank contact from init with
        // the server copy before filling the form. The skeleton is hidden on every outcome,
        // including a null body and an error.
        showProgress()
        mDisposable.add(mModel.apiGetContact()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ contactModelResponse ->
                    val contact = contactModelResponse.body()
                    if (contact != null) {
                        mModel.contact = contact
                        mView.initEditContact(mModel)
                    } else doError(contactModelResponse)

                    hideProgress()
                    mView.hideSkeleton()
                }, { throwable: Throwable ->
                    hideProgress()
                    mView.hideSkeleton()
                    doError(throwable)
                }))
    }

    @SuppressLint("CheckResult")
    private fun updateContact(eastusContact: EastusContact) {
        showProgress()

        mDisposable.add(mModel.updateContact(eastusContact.id, eastusContact)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ contactModelResponse ->
                    hideProgress()

                    mView.checkSaveBtnEnable(false)

                    val contact = contactModelResponse.body()
                    if (contact != null) {

                        mModel.updateContact()
                        if (mContext!!.activity != null) {
                            val data = mContext.requireActivity().intent
                            data.putExtra("CONTACT_ID", contact.id)
                            mContext.requireActivity().setResult(Activity.RESULT_OK, data)
                        }
                        mModel.onBackPressedActivity()
                    } else doError(contactModelResponse)
                }, { throwable: Throwable ->
                    hideProgress()

                    doError(throwable, 2)
                }))
    }

    /**
     * Same flow as updateContact, but for a contact without an id. On success it also calls
     * addContact and logs three analytics parameters (organisation name, account id and activity
     * type). Errors are reported with code 3.
     */
    private fun createContact(eastusContact: EastusContact) {
        showProgress()

        mDisposable.add(mModel.apiGetNewContact(eastusContact)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    hideProgress()

                    mView.checkSaveBtnEnable(false)

                    val contact = response.body()
                    if (contact != null) {

                        mModel.addContact()

                        mModel.initFirebaseAnalytics(FireBaseAnalyticsModel("organization_name", mModel.accountTeamDomainName),
                        FireBaseAnalyticsModel("account_id", mModel.accountId),
                        FireBaseAnalyticsModel("sales_activity_type", "add_new_contact"))


                        if (mContext!!.activity != null) {
                            val data = mContext.requireActivity().intent
                            data.putExtra("CONTACT_ID", contact.id)
                            mContext.requireActivity().setResult(Activity.RESULT_OK, data)
                        }
                        mModel.onBackPressedActivity()

                    } else doError(response)
                }, { throwable: Throwable ->
                    hideProgress()

                    doError(throwable, 3)
                }))
    }

    // --------------------------------------- UI -------------------------------------------------

    @SuppressLint("CheckResult")
    private fun respondToHideKeyClick(): Disposable = mView.hideKeyClicks()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { hideKeyId ->
                if (hideKeyId == AppScope.HIDE_KEY_ID) {
                    // Only events equal to HIDE_KEY_ID hide the keyboard; any other id is ignored.
                    mModel.hideKeyboard()
                }
            }

    /**
     * Save is enabled only when newContactNameStatus is set and the broadcast contact differs. The
     * avatar is reloaded only when checkAvatarChange reports a change.
     */
    fun onContactChanged(sendContact: SendContact) {
        if (sendContact.contact != null) {
            mView.checkSaveBtnEnable(mModel.newContactNameStatus && mModel.checkContactIsChanged(sendContact.contact!!))
            if (mModel.checkAvatarChange(sendContact.contact!!)) {
                mView.loadNewAvatar(mModel, sendContact.contact!!.basicInfo?.pictureUrl)
            }
        }
    }

    /**
     * Actions 0, 1 and 2 all write the element's value the same way. Any other action skips the
     * write but still recomputes the save button from the model's contact.
     */
    fun onElementsChanged(sendElement: SendElement) {
        val customFieldsItem: CustomFieldsItem? = sendElement.element
        if (customFieldsItem != null && mModel.contact != null) {
            when (sendElement.action) {
                0 -> updateElement(customFieldsItem.fieldType, customFieldsItem.fieldValue)
                1 -> updateElement(customFieldsItem.fieldType, customFieldsItem.fieldValue)
                2 -> updateElement(customFieldsItem.fieldType, customFieldsItem.fieldValue)
            }

            mView.checkSaveBtnEnable(mModel.checkContactIsChanged(mModel.contact!!))
        }
    }

    /**
     * Matches the field type by exact, case-sensitive text; for example "Phone" sets
     * basicInfo.phone. Unknown or null types, and a null basicInfo, leave the contact unchanged.
     */
    private fun updateElement(valueType: String?, value: String?) {
        when {
            valueType != null -> {
                when (valueType) {
                    "URL" -> {
                        mModel.contact!!.basicInfo?.website = value
                    }
                    "Email" -> {
                        mModel.contact!!.basicInfo?.email = value
                    }
                    "Phone" -> {
                        mModel.contact!!.basicInfo?.phone = value
                    }
                    "Facebook" -> {
                        mModel.contact!!.basicInfo?.facebook = value
                    }
                    "Twitter" -> {
                        mModel.contact!!.basicInfo?.twitter = value
                    }
                    "LinkedIn" -> {
                        mModel.contact!!.basicInfo?.linkedIn = value
                    }
                    "Instagram" -> {
                        mModel.contact!!.basicInfo?.instagram = value
                    }
                }
            }
        }
    }

    /**
     * Proceeds only when the view reports no field errors, and otherwise shows the error view. A
     * contact with an empty id is created, and any other contact is updated.
     */
    fun saveContact() {
        when(!mView.isExistError()) {
            true -> {
                if (mModel.contact != null) {
                    mModel.hideKeyboard()
                    val contact = mModel.contact

                    if (contact != null) {
                        Timber.e("contact.getId : %s", contact.id)
                        when (isEmpty(contact.id)) {
                            true -> createContact(contact)
                            else -> updateContact(contact)
                        }
                    }
                }
            }
            else -> {mView.showErrorView()}
        }
    }

    // --------------------------------------- UTILS -------------------------------------------------

    private fun isNeedSaveData(): Boolean =
            when {
                // Either flag is enough to count as unsaved work. The !! relies on init having set
                // a non-null contact.
                mModel.newContactNameStatus -> true
                mModel.checkContactIsChanged(mModel.contact!!) -> true
                else -> false
            }

    /**
     * Both progress helpers act only while the model still has an activity, so they are not used
     * after the screen is gone.
     */
    private fun showProgress() {
        if (mModel.activity != null && !mProgressDialog.isShowing) {
            mProgressDialog.show()
        }
    }

    private fun hideProgress() {
        if (mModel.activity != null && mProgressDialog.isShowing) {
            mProgressDialog.dismiss()
        }
    }
}
