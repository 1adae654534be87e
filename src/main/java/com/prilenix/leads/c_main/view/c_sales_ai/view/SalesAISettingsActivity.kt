/*
 * Hosts one of two sales AI fragments in a transparent container, chosen by which parcelable extra
 * the launching intent carries: a settings event opens the settings fragment, and a message object
 * plus page ID opens the pager fragment. The companion builders write those extras, onCreate reads
 * them on first creation only, and a back callback closes the activity from either of those
 * fragments while popping any other fragment off the back stack.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSalesAIMessageObject
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSalesAISettingsEvent
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.c_main.view.c_sales_ai.dagger.SalesAIFragmentScope
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.SalesAIPagerFragment
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.SalesAISettingsFragment
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.dagger.SalesAISettingsScope
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class SalesAISettingsActivity : PermissionActivity() {

    companion object {
        /**
         * Builds an intent whose only extra is the settings event, which routes onCreate to the
         * settings fragment.
         */
        fun newInstance(context: Context, event: UpdateSalesAISettingsEvent): Intent {
            val intent = Intent(context, SalesAISettingsActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(SalesAISettingsScope.Names.SALESAI_SETTINGS_OBJECT, event)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * Stores the message object together with the page ID; onCreate reads both back to open
         * the pager fragment.
         */
        fun newInstance(context: Context, event: UpdateSalesAIMessageObject, pageID: Int): Intent {
            val intent = Intent(context, SalesAISettingsActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(SalesAISettingsScope.Names.SALESAI_MESSAGE_OBJECT, event)
            bundle.putInt(SalesAIFragmentScope.Names.SALESAI_MESSAGE_PAGE_ID, pageID)
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container_transparent)
        // Registered before the early return below, so back handling also applies after the
        // activity is recreated.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val activeFragment: Fragment? = FragmentRouter.getActiveFragment(supportFragmentManager)
                // A missing fragment or an empty tag falls through to popBackStack; only the
                // settings and pager tags end the activity.
                if (activeFragment != null && !RawTextUtils.isEmpty(activeFragment.tag)) {
                    if (activeFragment.tag == SalesAISettingsFragment.TAG) {
                        finish()
                    } else if (activeFragment.tag == SalesAIPagerFragment.TAG) {
                        finish()
                    } else supportFragmentManager.popBackStack()
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
        })

        // After recreation the fragment manager restores the fragments it held, so starting them
        // again here would add duplicates.
        if (savedInstanceState != null) return
        if (intent != null && intent.extras != null) {

            // The settings key is checked first; a key whose value reads as null, or an intent
            // with neither key, finishes the activity.
            if (intent.extras!!.containsKey(SalesAISettingsScope.Names.SALESAI_SETTINGS_OBJECT)) {
                run {
                    val `object`: UpdateSalesAISettingsEvent? = intent.extras!!.getParcelable(SalesAISettingsScope.Names.SALESAI_SETTINGS_OBJECT)
                    if (`object` != null) {
                        FragmentRouter.startFragment(R.id.container, supportFragmentManager, SalesAISettingsFragment.newInstance(`object`))
                    } else {
                        finish()
                    }
                }
            } else if (intent.extras!!.containsKey(SalesAISettingsScope.Names.SALESAI_MESSAGE_OBJECT)) {
                run {
                    val `object`: UpdateSalesAIMessageObject? = intent.extras!!.getParcelable(SalesAISettingsScope.Names.SALESAI_MESSAGE_OBJECT)
                    // getInt returns 0 when the page ID key is absent, so the pager then receives
                    // page 0.
                    val pageId = intent.extras!!.getInt(SalesAIFragmentScope.Names.SALESAI_MESSAGE_PAGE_ID)
                    if (`object` != null) {
                        FragmentRouter.startFragment(R.id.container, supportFragmentManager, SalesAIPagerFragment.newInstance(`object`, pageId))
                    } else {
                        finish()
                    }
                }
            } else finish()

            intent.extras!!.clear()
        } else {
            finish()
        }
    }
}
