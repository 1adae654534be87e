/*
 * Hosts one sharing screen: onCreate reads the ShareObject extra and places a ShareSocialFragment
 * in R.id.container, or finishes at once when the extra is missing. After that, the activity asks
 * FragmentRouter for the active fragment. When that fragment's tag equals ShareSocialFragment.TAG,
 * it passes activity results and the destroy notice on to it. Back presses first close that
 * fragment's web view if it is visible, and otherwise finish the activity.
 */
package com.prilenix.leads.f_share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.share.ShareObject
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.f_share.Social.ShareSocialFragment
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils
import timber.log.Timber

class ShareActivity : PermissionActivity() {

    /**
     * Results go on to the fragment only when the active fragment carries the social tag; for any
     * other or untagged fragment the super call is all that happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val currentFragment = FragmentRouter.getActiveFragment(supportFragmentManager)
        if (currentFragment != null && !RawTextUtils.isEmpty(currentFragment.tag)) {
            if (currentFragment.tag == ShareSocialFragment.TAG) {
                currentFragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_social_container)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Decision order: a visible web view in the social fragment is hidden and the activity
            // stays open; a social-tagged fragment without one, or one of another class, finishes;
            // any other tagged fragment pops the back stack; no fragment or an empty tag finishes.
            override fun handleOnBackPressed() {
                val currentFragment = FragmentRouter.getActiveFragment(supportFragmentManager)
                if (currentFragment != null && !RawTextUtils.isEmpty(currentFragment.tag)) {
                    when (currentFragment.tag) {
                        ShareSocialFragment.TAG -> if (currentFragment is ShareSocialFragment) {
                            if (currentFragment.isWebviewActive) {
                                currentFragment.hideLogin()
                            } else {
                                finish()
                            }
                        } else {
                            finish()
                        }
                        else -> supportFragmentManager.popBackStack()
                    }
                } else {
                    finish()
                }
            }
        })
        val extras = intent.extras
        // The key must match the one written by newInstance below.
        if (extras != null && extras.containsKey("SHARE_OBJECT")) {
            val shareObj = extras.getParcelable<ShareObject>("SHARE_OBJECT")
            // On recreation the fragment manager restores the fragment itself.
            if (savedInstanceState == null) FragmentRouter.startFragment(
                R.id.container,
                supportFragmentManager,
                ShareSocialFragment.newInstance(shareObj)
            )
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy SHARE ACTIVITY _______________________________________________")
        // Runs after super.onDestroy; when the social fragment is active it tells its presenter to
        // drop the callback manager.
        val currentFragment = FragmentRouter.getActiveFragment(supportFragmentManager)
        if (currentFragment != null && !RawTextUtils.isEmpty(currentFragment.tag)) {
            if (currentFragment.tag == ShareSocialFragment.TAG) {
                (currentFragment as ShareSocialFragment).onDestroyCallbackManager()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, shareObject: ShareObject?): Intent {
            val startIntent = Intent(context, ShareActivity::class.java)
            startIntent.putExtra("SHARE_OBJECT", shareObject)
            return startIntent
        }
    }
}
