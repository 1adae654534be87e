/*
 * Backs the landing-page preview screen by holding the selected card and passing errors, web
 * views, share menus and email choosers to the fragment. It also fetches the full card from the
 * Api and writes the account's contact details into a vCard file. The card is a lateinit field
 * that must be assigned before showWebView, getFullLandingPage or the share intent run, and
 * PreviewPresenter sets it in init. The two file writers produce the same vCard and differ only in
 * the target directory; sendEmail then attaches the returned file through a FileProvider URI.
 */
package com.prilenix.leads.d_landing_editor.preview.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment

import androidx.core.content.FileProvider

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCardFull
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.d_landing_editor.preview.PreviewFragment

import io.reactivex.Observable

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Locale

import kom.raw.base_app.utilits.RawTextUtils

import retrofit2.Response

import timber.log.Timber

/**
 * The fragment acts as the view, and its activity is cast to RxAppCompatActivity for BaseModel;
 * the cast yields null while the fragment has no activity.
 */
class PreviewModel(
    private val mContext: PreviewFragment,
    rxSharedPreferences: RxSharedPreferences?,
    private val mApi: Api,

) : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

    /**
     * Null whenever the fragment is not attached to a context.
     */
    val context: Context?
        get() = mContext.context
    /**
     * Reading this before the presenter assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var card: LandingCard

    /**
     * The cast throws ClassCastException if the fragment does not implement PermissionListener.
     */
    val permissionListener
        get() = mContext as PermissionListener

    /**
     * Every error overload only forwards to the fragment, so the fragment decides how each one is
     * shown.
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
    //------------------------------------------------------------------------------------ SHOW --

    fun showWebView() {
        // Opens the stored card's own URL rather than a shortened link.
        mContext.showWebView(card.getLandingPageURL())
    }

    fun showWebView(dynamicLinkUri: Uri) {
        mContext.showWebView(dynamicLinkUri.toString())
    }

    /**
     * The chooser title comes from a string resource; the intent itself is built by
     * getShareIntent.
     */
    fun showOtherApp(landingPageURL: String) {
        mContext.showOtherAppMenu(
            Intent.createChooser(
                getShareIntent(landingPageURL),
                SingletonContext.getString(R.string.share_card_intent_chooser_title))
        )
    }

    fun getFullLandingPage(): Observable<Response<LandingCardFull>> {
        // The non-null assertion throws NullPointerException if the card has no page ID; the
        // account token comes from BaseModel.
        return mApi.getLandingCardFull(getTokenAccountInstance(), card.getLandingPageID()!!)
    }

    /**
     * Plain-text send intent whose subject is the card's page name and whose text is the given
     * URL.
     */
    private fun getShareIntent(landingPageURL: String): Intent {
        return Intent()
            .setAction(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, card.getPageName())
            .putExtra(Intent.EXTRA_TEXT, landingPageURL)
    }

    @Throws(IOException::class)
    fun createVCFFile(landingCardFull: LandingCardFull): File {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // The folder used here is the root of external storage.
        val strDir = Environment.getExternalStorageDirectory().absolutePath

        val folder = File(strDir)
        // mkdirs returns false when the folder already exists, so the log line appears only on
        // creation.
        if (folder.mkdirs()) {
            Timber.d("Folder created")
        }

        // The file name is the page name plus ".vcf"; FileWriter overwrites an existing file with
        // that name.
        val vcfFile = File(folder, landingCardFull.getPageName() + ".vcf")
        val fileWriter = FileWriter(vcfFile)
        fileWriter.write("BEGIN:VCARD\r\n")
        fileWriter.write("VERSION:3.0\r\n")
        // N lists last name then first name separated by ";", while FN is the display form; first
        // "Ann" and last "Lee" give "N:Lee;Ann" and "FN:Ann Lee".
        fileWriter.write("N:" + getAccountLastName() + ";" + getAccountFirstName() + "\r\n")
        fileWriter.write("FN:" + getAccountFirstName() + " " + getAccountLastName() + "\r\n")
        fileWriter.write("ORG:" + RawTextUtils.firstCharTitleToUppercase(getAccountTeamDomainName()) + "\r\n")
        fileWriter.write("TITLE:" + landingCardFull.getPageName() + "\r\n")
        fileWriter.write("EMAIL;TYPE=PREF,INTERNET:" + getAccountEmailInstance() + "\r\n")
        fileWriter.write("URL;TYPE=PREF,INTERNET:" + landingCardFull.getLandingPageURL() + "\r\n")
        fileWriter.write("END:VCARD\n")
        // Closing flushes the buffered text, so the file is complete before it is returned and
        // attached.
        fileWriter.close()

        return vcfFile
    }

    @Throws(IOException::class)
    fun createVCFFileAPI29plus(landingCardFull: LandingCardFull): File {
        // Same vCard content as createVCFFile, but written into the public Downloads directory.
        val strDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath

        val folder = File(strDir)
        if (folder.mkdirs()) {
            Timber.d("Folder created")
        }

        val vcfFile = File(folder, landingCardFull.getPageName() + ".vcf")
        val fileWriter = FileWriter(vcfFile)
        fileWriter.write("BEGIN:VCARD\r\n")
        fileWriter.write("VERSION:3.0\r\n")
        fileWriter.write("N:" + getAccountLastName() + ";" + getAccountFirstName() + "\r\n")
        fileWriter.write("FN:" + getAccountFirstName() + " " + getAccountLastName() + "\r\n")
        fileWriter.write("ORG:" + RawTextUtils.firstCharTitleToUppercase(getAccountTeamDomainName()) + "\r\n")
        fileWriter.write("TITLE:" + landingCardFull.getPageName() + "\r\n")
        fileWriter.write("EMAIL;TYPE=PREF,INTERNET:" + getAccountEmailInstance() + "\r\n")
        fileWriter.write("URL;TYPE=PREF,INTERNET:" + landingCardFull.getLandingPageURL() + "\r\n")
        fileWriter.write("END:VCARD\n")
        fileWriter.close()

        return vcfFile
    }

    /**
     * The non-null assertion on vcfFile throws if it is null.
     */
    fun sendEmail(vcfFile: File?, subject: String?, body: String?) {
        val vcfEmail = Intent(Intent.ACTION_SEND).apply {
            type = SingletonContext.getString(R.string.vcf_header_email)
            type = SingletonContext.getString(R.string.vcf_header_vcard)
            // getUriForFile throws IllegalArgumentException unless this authority matches a
            // provider that covers the file's directory.
            putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mContext.requireContext(), "upline.com.upline.leads" + SingletonContext.getString(R.string.file_provider_path), vcfFile!!))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }

        mContext.sendEmail(Intent.createChooser(vcfEmail, SingletonContext.getString(R.string.send_email)))
    }

    /**
     * The subject format string receives the account user's full name as its only argument.
     */
    fun getVcfSubjectMessage(): String {
        return String.format(Locale.getDefault(),
            SingletonContext.getString(R.string.landing_page_subject),
            getAccountUserFullName())
    }

    /**
     * The URL is passed before the name, so the resource's placeholders must follow that order.
     */
    fun getVCFBodyMessage(body: LandingCardFull): String {
        return String.format(Locale.getDefault(),
            SingletonContext.getString(R.string.landing_page_body),
            body.getLandingPageURL(),
            getAccountUserFullName())
    }
}
