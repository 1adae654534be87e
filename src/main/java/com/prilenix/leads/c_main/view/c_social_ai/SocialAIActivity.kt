/*
 * Hosts SocialAIFragment in a single container, reading its launch options from intent extras and
 * routing back presses itself. Callers build the launch Intent with one of the two newInstance
 * helpers, and onCreate reads back the same private extra keys. A missing extra falls back to
 * false, 0 or an empty string. A non-empty image URL selects the fragment factory that takes it.
 * Back from the fragment tagged SocialAIFragment.TAG closes the activity, while any other fragment
 * is popped from the back stack.
 */
package com.prilenix.leads.c_main.view.c_social_ai

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class SocialAIActivity : PermissionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // The callback is tied to this activity's lifecycle and enabled from the start, so it
        // handles back presses in place of the default behaviour.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fm = FragmentRouter.getActiveFragment(supportFragmentManager)
                // A null active fragment, or one whose tag RawTextUtils treats as empty, goes to
                // the outer else and pops the back stack.
                if (fm != null && !RawTextUtils.isEmpty(fm.tag)) {
                    if (fm.tag == SocialAIFragment.TAG) {
                        val fragment = FragmentRouter.getInstance(supportFragmentManager, SocialAIFragment.TAG)
                        // Both outcomes of this type check call finish(), so the lookup does not
                        // change the result.
                        if (fragment is SocialAIFragment) {
                            finish()
                        } else {
                            finish()
                        }
                    } else {
                        supportFragmentManager.popBackStack()
                    }
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
        })

        val bundle: Bundle? = intent.extras
        // Each Boolean option is true only when its key is present and stored as true, otherwise
        // false.
        val actionSurprise: Boolean = bundle != null && bundle.containsKey(
            SOCIAL_ACTION_ID
        ) && bundle.getBoolean(SOCIAL_ACTION_ID)
        // A missing page key yields page 0.
        val pageSelected = bundle?.takeIf { it.containsKey(SOCIAL_ACTION_PAGE) }?.getInt(
            SOCIAL_ACTION_PAGE
        ) ?: 0
        val isQuickPost: Boolean = bundle != null && bundle.containsKey(
            SOCIAL_QUICK_POST
        ) && bundle.getBoolean(SOCIAL_QUICK_POST)
        val isGMSP: Boolean = bundle != null && bundle.containsKey(
            SOCIAL_QUICK_GMSP
        ) && bundle.getBoolean(SOCIAL_QUICK_GMSP)
        val shareSocialImageUrl: String = bundle?.takeIf { it.containsKey(SOCIAL_SHARE_IMAGE_URL) }?.getString(
            SOCIAL_SHARE_IMAGE_URL, ""
        ) ?: ""


        // Example: an Intent from the five-argument newInstance carries no URL, so
        // shareSocialImageUrl is "" and the four-argument factory is used. The return then
        // prevents the second startFragment from adding another fragment.
        if (RawTextUtils.isEmpty(shareSocialImageUrl)) {
            FragmentRouter.startFragment(R.id.container, supportFragmentManager,
                SocialAIFragment.newInstance(actionSurprise, pageSelected,isQuickPost,isGMSP)
            )
            return
        }
        FragmentRouter.startFragment(R.id.container, supportFragmentManager,
            SocialAIFragment.newInstance(actionSurprise, pageSelected,isQuickPost,isGMSP, shareSocialImageUrl)
        )


    }

    companion object {
        private const val SOCIAL_ACTION_ID = "SOCIAL_ACTION_ID"
        private const val SOCIAL_ACTION_PAGE = "SOCIAL_ACTION_PAGE"

        private const val SOCIAL_QUICK_POST = "SOCIAL_QUICK_POST"
        private const val SOCIAL_QUICK_GMSP = "SOCIAL_QUICK_GMSP"

        private const val SOCIAL_SHARE_IMAGE_URL = "SOCIAL_SHARE_IMAGE_URL"

        @JvmStatic
        fun newInstance(context: Context, actionSurprise: Boolean,pageSelected: Int,isQuickPost:Boolean,isGMSP:Boolean): Intent {
            val intent = Intent(context, SocialAIActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of this
            // activity in the task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(SOCIAL_ACTION_ID, actionSurprise)
            intent.putExtra(SOCIAL_ACTION_PAGE, pageSelected)
            intent.putExtra(SOCIAL_QUICK_POST, isQuickPost)
            intent.putExtra(SOCIAL_QUICK_GMSP, isGMSP)

            return intent
        }

        @JvmStatic
        fun newInstance(context: Context, actionSurprise: Boolean,pageSelected: Int,isQuickPost:Boolean,isGMSP:Boolean,shareSocialImageUrl: String): Intent {
            val intent = Intent(context, SocialAIActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(SOCIAL_ACTION_ID, actionSurprise)
            intent.putExtra(SOCIAL_ACTION_PAGE, pageSelected)
            intent.putExtra(SOCIAL_QUICK_POST, isQuickPost)
            intent.putExtra(SOCIAL_QUICK_GMSP, isGMSP)

            intent.putExtra(SOCIAL_SHARE_IMAGE_URL, shareSocialImageUrl)
            return intent
        }
    }
}
