/*
 * Hosts the sales AI screen. onCreate inflates a container layout, reads the action ID, contact ID
 * and disk type from the launching intent, and places a SalesAIFragment built from those values
 * into the container. A back-press callback, registered before the fragment is started, chooses
 * between popping the fragment back stack and finishing the activity. It decides by the tag of the
 * fragment that FragmentRouter reports as active. newInstance builds an intent that carries
 * exactly the extras onCreate reads, under the companion keys.
 */
package com.prilenix.leads.c_main.view.c_sales_ai

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseActivity
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class SalesAIActivity: BaseActivity() {

    companion object {
        const val SALES_IS_HOME_ACTION = "SALES_IS_HOME_ACTION"
        const val SALES_ACTION_ID = "SALES_ACTION_ID"
        const val SALES_CONTACT_ID = "SALES_CONTACT_ID"
        const val SALES_DISK_TYPE = "SALES_DISK_TYPE"

        /**
         * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing SalesAIActivity in the
         * task instead of stacking another copy on top.
         */
        @JvmStatic fun newInstance(context: Context?, actionID: Int, contactID: String, diskType: String): Intent
            = Intent(context, SalesAIActivity::class.java).apply {
            this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            this.putExtra(SALES_ACTION_ID, actionID)
            this.putExtra(SALES_CONTACT_ID, contactID)
            this.putExtra(SALES_DISK_TYPE, diskType)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // The callback is created enabled, so it replaces the default back behaviour for as long
        // as this activity is the lifecycle owner.
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = FragmentRouter.getActiveFragment(supportFragmentManager)
                // A missing or untagged active fragment is treated like any other inner page: back
                // pops the stack instead of closing the screen.
                if (fragment == null || RawTextUtils.isEmpty(fragment.tag)) {
                    supportFragmentManager.popBackStack()
                } else if (fragment.tag == SalesAIFragment.TAG) {
                    val baseFragment = FragmentRouter.getInstance(supportFragmentManager, SalesAIFragment.TAG)
                    if (baseFragment is SalesAIFragment)  {
                        finish()
                    }else {
                        finish()
                    }
                }else {
                    supportFragmentManager.popBackStack()
                }
            }
        })

        // These defaults apply when the intent has no SALES_ACTION_ID. Contact and disk type are
        // read only when that key is present, so an intent carrying only SALES_CONTACT_ID still
        // yields page -1 and contactID "".
        var page = -1
        var contactID = ""
        var diskType = ""
        val bundle = intent.extras
        bundle?.let {
            if (it.containsKey(SALES_ACTION_ID)){
                page = bundle.getInt(SALES_ACTION_ID)
                contactID = bundle.getString(SALES_CONTACT_ID) ?: ""
                diskType = bundle.getString(SALES_DISK_TYPE) ?: ""
            }
        }
        // isHomeActionAvailable is always passed as true from this activity.
        FragmentRouter.startFragment(R.id.container, supportFragmentManager,
            SalesAIFragment.newInstance(true, page, contactID, diskType))
    }
}
