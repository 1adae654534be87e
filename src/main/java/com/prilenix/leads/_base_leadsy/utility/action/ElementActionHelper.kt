/*
 * Starts Android actions for contact elements and phone numbers: a dialog through the hosting
 * fragment, an email compose screen, a URL opened through PackageUtility, a phone call, an SMS, or
 * a browser view of a link. startElementAction picks the action from the group id that
 * Phantom.findGroupId returns for the element's type. actionFax places the call only when
 * CALL_PHONE is already granted; otherwise it passes the request to the fragment's
 * PermissionActivity, with the fragment as the PermissionListener.
 */
package com.prilenix.leads._base_leadsy.utility.action

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Telephony
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Element
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Phantom
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.d_contact_editor.core.ShowDialogCallBack
import kom.raw.base_app.utilits.PackageUtility

object ElementActionHelper {

    /**
     * Does nothing unless the fragment is attached to an activity that is not finishing. Group ids
     * outside 1 to 7 are ignored. Any exception is swallowed, such as a fragment that does not
     * implement ShowDialogCallBack or no app to handle the intent.
     */
    fun startElementAction(item: Element, fragment: Fragment?) {
        try {
            if(fragment != null && fragment.activity != null && !fragment.requireActivity().isFinishing){
                when (Phantom.findGroupId(item.type)) {
                    1 -> (fragment as ShowDialogCallBack).showDialog(item)
                    2 -> actionEmail(item, fragment)
                    3, 4, 5, 6, 7 -> actionUrl(item, fragment)
                }
            }
        } catch (ignored: Exception) {}
    }

    fun showYouTubeVideo(uri: String, activity: Activity?) {
        var correctedURL: String = uri
        // Strip a label prefix such as "URL: " in front of the link
        if (correctedURL.contains(": http")) {
            // For text like "Site: https…", the index of ": http" plus two skips the colon and
            // space, leaving the text from "https" on.
            correctedURL = correctedURL.substring(correctedURL.indexOf(": http") + 2)
        }
        // Only text containing an http or https scheme is opened with ACTION_VIEW; anything else
        // shows a snackbar. The activity must be non-null in both branches, or the !! throws.
        if (correctedURL.contains("http://") || correctedURL.contains("https://")) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(correctedURL)
            activity!!.startActivity(intent)
        } else {
            SingletonContext.displaySnackbar(activity!!.window.decorView,
                SingletonContext.getString(R.string.notification_enter_correct_url))
        }
    }

    private fun actionUrl(item: Element, fragment: Fragment) {
        PackageUtility.showByUrlPackage(item.value, fragment.context)
    }

    private fun actionEmail(item: Element, fragment: Fragment) {
        // The trim drops leading and trailing characters up to and including space, which covers
        // whitespace and control characters.
        sendEmail(item.value.trim { it <= ' ' }, SingletonContext.getString(R.string.default_email_subject), fragment.context)
    }

    private fun sendEmail(mail: String, extra: String, context: Context?) {
        // A mailto SENDTO intent targets email apps, and building it from parts encodes the
        // address; the subject comes from a string resource.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mail, null))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, extra)
        context!!.startActivity(emailIntent)
    }

    fun actionFax(mobileNumber: String, fragment: Fragment) {
        val uri = "tel:$mobileNumber"
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse(uri)
        val hasPermission =
            fragment.context != null && ContextCompat.checkSelfPermission(fragment.context!!,
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
        // Below API 23 with no permission, nothing happens. Otherwise the casts require the
        // activity to be a PermissionActivity and the fragment a PermissionListener, or they
        // throw.
        if (!hasPermission) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                (fragment.activity as PermissionActivity?)!!.requestPermission(fragment as PermissionListener?,
                    Manifest.permission.CALL_PHONE)
            }
        } else {
            fragment.startActivity(intent)
        }
    }

    /**
     * Open the default SMS app for the mobile number
     *
     * @param mobileNumber Mobile number
     * @return true if no error occurred while starting the SMS app
     */
    fun sendText(mobileNumber: String, fragment: Fragment): Boolean {
        return try {
            // When a default SMS app is known, the intent is pinned to it; when none is known, any
            // app handling smsto can take it. Uri.encode escapes the number.
            val packageName = Telephony.Sms.getDefaultSmsPackage(fragment.context)
            val sendIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(mobileNumber)))
            packageName?.let {
                sendIntent.setPackage(packageName)
            }
            // With no context nothing is started, yet true is still returned.
            fragment.context?.startActivity(sendIntent)
            true
        } catch (ignored: Exception) {
            false
        }
    }
}
