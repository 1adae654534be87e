/*
 * Drives the landing preview screen. init restores the card from the saved Bundle, binds the view
 * and subscribes to the throttled click stream. Each clicked view id is routed to a model action:
 * opening the page, sharing a short dynamic link, copying the URL, emailing a vCard, or starting
 * the NFC host-card-emulation service. Asynchronous actions block the UI and show the shared
 * progress dialog first, then hide it and unblock on both success and error.
 */
package com.prilenix.leads.d_landing_editor.preview.core

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.service.NFC.KHostApduService
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.d_landing_editor.PreviewActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.IOException
import java.text.ParseException
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.ClipboardUtility
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

class PreviewPresenter(
    private val mView: PreviewView,
    val mModel: PreviewModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable,

    ) : BasePresenter(schedulers, disposable, mView, mModel) {

    /**
     * Created once from the model's context and reused by showProgress and hideProgress.
     */
    private var mProgressDialog = createProgressDialog(mModel.context)

    /**
     * Assigned on each NFC send click; stays null on devices without NFC hardware.
     */
    private var mNfcAdapter: NfcAdapter? = null

    /**
     * Only request code 101 is handled, by showing the Done string through doError; other codes
     * are ignored.
     */
    fun onActivityResult(requestCode: Int) {
        when (requestCode) {
            101 -> {
                doError(SingletonContext.getString(R.string.Done))
            }
        }
    }

    //================================================================================ INIT VIEW ==

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        when {
            // Without the card key the model navigates back instead of restoring a card.
            savedInstanceState?.containsKey(AppScope.LANDING_CARD) == true ->
                mModel.card = savedInstanceState.getParcelable(AppScope.LANDING_CARD)!!
            else -> {
                mModel.onBackPressedActivity()
            }
        }
        mView.initView(mModel)

        // Adding the subscription to mDisposable ties its lifetime to the presenter's composite.
        mDisposable.add(respondToClick())
    }

    //============================================================================ RESPOND TO VIEW ==

    private fun respondToClick(): Disposable {
        // The first click passes and further clicks within AppScope.DURATION_1000 milliseconds are
        // dropped.
        return mView.itemClicks()
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS) // prevent double click
            .subscribeOn(mRxSchedulers.androidThread()) // main thread
            .observeOn(mRxSchedulers.androidThread()) // main thread
            .subscribe(
                { item: Int? ->
                    when (item) {
                        // back
                        R.id.ll_home -> {
                            mModel.onBackPressedActivity()
                        }
                        //landing card
                        R.id.tv_viewLandingPage -> {
                            mModel.showWebView()
                        }
                        R.id.tv_shareLandingPage -> {
                            shareDynamicShortLink()
                        }
                        R.id.tv_copyLandingPageUrl -> {
                            ClipboardUtility.copyToClipboard(
                                mModel.activity,
                                mModel.card.getLandingPageURL())
                            // doError is used here to show the confirmation text.
                            doError(
                                SingletonContext.getString(R.string.copied_to_clipboard))
                        }
                        // This id is matched but triggers no action.
                        R.id.tv_scanLandingPageUrlByNFC -> {
                        }
                        R.id.tv_sendLandingPageUrlByVCF -> {
                            // Reading the property starts the full-card request and the vCard
                            // flow.
                            fullLandingPage
                        }
                        R.id.tv_sendLandingPageUrlByNFC -> {
                            mNfcAdapter = NfcAdapter.getDefaultAdapter(mModel.activity)
                            //check set NFCMode
                            if (checkNFCEnable()) {

                                // Initialize the Intent to start the HCE service
                                val serviceIntent =
                                    Intent(mModel.activity, KHostApduService::class.java)
                                // The card URL is passed to the service under a key taken from a
                                // string resource.
                                serviceIntent.putExtra(
                                    SingletonContext.getString(R.string.nfc_extra),
                                    mModel.card.getLandingPageURL())

                                // Start the HCE service
                                mModel.activity?.startService(serviceIntent)

                            } else
                                doError(SingletonContext.getString(R.string.nfc_is_enabled))
                        }
                    }
                },
                {}
            )
    }

    /**
     * The UI is blocked and the progress dialog shown before the asynchronous link request starts.
     */
    private fun shareDynamicShortLink() {
        this.mModel.blockUi()
        showProgress()

        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setDomainUriPrefix(SingletonContext.getString(R.string.landingShortLinkDomain))
            .setLink(Uri.parse(mModel.card.getLandingPageURL()))
            .buildShortDynamicLink()
            .addOnCompleteListener(
                (mModel.activity!!
                ) as Activity) { task ->
                hideProgress()
                // Progress is hidden and the UI unblocked before the result is checked, so both
                // outcomes restore the screen.
                this.mModel.unblockUi()

                if (task.isSuccessful) {
                    val shortLink = task.result!!
                        .shortLink
                    // The shortened link, not the original URL, is what goes to the share chooser.
                    mModel.showOtherApp(shortLink.toString())
                } else {
                    doError("Error for create link to Landing Page.")
                }
            }
    }

    //================================================================================ REQUEST ==

    val fullLandingPage: Unit
        get() {
            // Each read of this property starts a new request and a new subscription.
            mModel.blockUi()
            showProgress()
            mDisposable.add(
                mModel.getFullLandingPage()
                    .subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe(
                        { response ->

                            response.body()?.let { landingPageFull ->
                                try {
                                    // On API 29 and above the file goes to Downloads with no
                                    // permission check; below that, a reported write-permission
                                    // error triggers a permission request and stops, otherwise the
                                    // file goes to the storage root. Either cast throws if the
                                    // activity is not of that type.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        val vcfFile = mModel.createVCFFileAPI29plus(landingPageFull)
                                        mModel.sendEmail(vcfFile,
                                            mModel.getVcfSubjectMessage(),
                                            mModel.getVCFBodyMessage(landingPageFull))
                                    } else if ((mModel.activity as PermissionActivity).isVisibilityPermissionWriteError) {
                                        (mModel.activity as PreviewActivity).requestPermission(
                                            mModel.permissionListener, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    } else {
                                        val vcfFile = mModel.createVCFFile(landingPageFull)
                                        mModel.sendEmail(vcfFile,
                                            mModel.getVcfSubjectMessage(),
                                            mModel.getVCFBodyMessage(landingPageFull))
                                    }
                                } catch (e: IOException) {
                                    // An IOException is only printed; no message is shown and the
                                    // UI is still restored below.
                                    e.printStackTrace()
                                }
                            }

                            // A null response body skips the file work but still restores the UI.
                            hideProgress()
                            mModel.unblockUi()
                        },
                        { e ->
                            hideProgress()
                            mModel.unblockUi()
                            // Request failures reach doError only after the UI is restored.
                            doError(e)
                        }
                    )
            )
        }

    //===================================================================================== NFC ==
    private fun checkNFCEnable(): Boolean {
        // A null adapter means no NFC module: a message is shown and false is returned; otherwise
        // the result is whether NFC is enabled.
        return if (mNfcAdapter == null) {
            doError(SingletonContext.getString(R.string.nfc_module_not_exist))
            false
        } else
            mNfcAdapter!!.isEnabled

    }

    //===================================================================================== UTILS ==

    private fun hideProgress() {
        // Any throwable from the dialog is printed and swallowed, so the caller still goes on to
        // unblock the UI.
        try {
            if (mProgressDialog.isShowing) mProgressDialog.dismiss()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    private fun showProgress() {
        try {
            // The isShowing check keeps repeated calls from showing the dialog twice.
            if (!mProgressDialog.isShowing) mProgressDialog.show()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
    //=========================================================================================== END ==
}
