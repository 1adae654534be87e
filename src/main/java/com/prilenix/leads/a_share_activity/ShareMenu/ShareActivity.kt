/*
 * Receives content shared into the app and hosts the share menu on a transparent screen. When the
 * launch intent is ACTION_SEND, the stream URI is read with the API that fits the running Android
 * version and passed as text to a new ShareMenuFragment. A back-press callback decides between
 * closing the whole screen and popping one fragment off the back stack.
 */
package com.prilenix.leads.a_share_activity.ShareMenu

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class ShareActivity : PermissionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.transparent_activity_container)
        // Stays null for any action other than ACTION_SEND.
        var sharedImageUri: Uri? = null
        if (intent?.action == Intent.ACTION_SEND) {
            // Android 13 (TIRAMISU) and later use the typed getParcelableExtra overload, and older
            // versions use the untyped one.
            sharedImageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(Intent.EXTRA_STREAM)
            }
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                val activeFragment: Fragment? = FragmentRouter.getActiveFragment(supportFragmentManager)
                // Finishing only when the top fragment carries ShareMenuFragment's tag means back
                // on the root menu closes the activity, while back on any deeper or untagged
                // fragment returns one step.
                if (activeFragment != null && !RawTextUtils.isEmpty(activeFragment.tag)) {
                    if (activeFragment.tag == ShareMenuFragment.Companion.TAG) {
                        finish()
                    } else {
                        supportFragmentManager.popBackStack()
                    }
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
        })
        FragmentRouter.startFragment(
                R.id.container, supportFragmentManager, ShareMenuFragment.newInstance(sharedImageUri.toString()), true)
    }
}
