/*
 * Hosts the short contact analysis screen. newInstance packs an optional ContactEnhancementInfo
 * into the Intent under AppScope.CONTACT_SHORT_ANALYSIS, and onCreate passes it to a
 * ShortAnalysisFragment placed in R.id.container. Back presses go through a dispatcher callback
 * registered before the fragment is added. If the intent does not carry the key, the activity
 * finishes at once.
 */
package com.prilenix.leads.d_contact_editor.view.short_analysis

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactEnhancementInfo
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads.d_contact_editor.view.short_analysis.core.ShortAnalysisFragment
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class ShortAnalysisActivity : BaseActivity() {
    companion object {
        /**
         * A null info is still stored under the key, so onCreate's containsKey check passes and
         * the fragment is created with null info.
         */
        fun newInstance(context: Context, info: ContactEnhancementInfo?): Intent {
            val intent = Intent(context, ShortAnalysisActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(AppScope.CONTACT_SHORT_ANALYSIS, info)
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container_transparent)

        onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) { // Set true to enable the callback initially
            override fun handleOnBackPressed() {
                // The root analysis fragment closes the activity, others pop the back stack
                val activeFragment = FragmentRouter.getActiveFragment(supportFragmentManager)
                // Without an active fragment or a non-empty tag there is no way to tell the root
                // fragment apart, so the callback falls back to popping the back stack.
                if (activeFragment != null &&
                    !RawTextUtils.isEmpty(activeFragment.tag)
                ) {
                    if (activeFragment.tag == ShortAnalysisFragment.TAG) {
                        finish()
                    } else {
                        supportFragmentManager.popBackStack()
                    }
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
        })
        if (intent != null && intent.extras != null) {
            val extras = intent.extras
            if (extras!!.containsKey(AppScope.CONTACT_SHORT_ANALYSIS)) {
                val info : ContactEnhancementInfo? = intent.extras!!.
                getParcelable(AppScope.CONTACT_SHORT_ANALYSIS)
                // After recreation the fragment manager restores the fragment itself, so adding it
                // again here would stack a second copy.
                if (savedInstanceState == null) {
                    FragmentRouter.startFragment(
                        R.id.container, supportFragmentManager,
                        ShortAnalysisFragment.newInstance(info)
                    )
                }
                intent.extras!!.clear()
                // Returning here skips the finish below, which is only meant for intents that lack
                // the key.
                return
            }
        }
        finish()
    }
}
