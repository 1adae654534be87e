/*
 * Hosts the sales engine in a single container and starts SalesEngineMainFragment from the tab and
 * contact extras that newInstance puts into the intent; it finishes at once when the intent, its
 * extras or the tab extra is missing. Back presses are routed by the active fragment's tag.
 * AiMessageFragment, other tagged fragments and the case with no fragment or tag all pop the back
 * stack. SalesEngineMainFragment decides itself between finishing, rolling back a page or ignoring
 * the press.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.AiMessageFragment
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class SalesEngineActivity : PermissionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // The callback is registered with this activity as its lifecycle owner, so it is removed
        // when the activity is destroyed. Any exception thrown while handling is swallowed, so a
        // failing back press simply does nothing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    val fragment: Fragment? =
                        FragmentRouter.getActiveFragment(supportFragmentManager)
                    if (fragment != null && !RawTextUtils.isEmpty(fragment.tag)) {
                        if (fragment.tag == AiMessageFragment.TAG) {
                            supportFragmentManager
                                .popBackStack()
                        } else if (fragment.tag == SalesEngineMainFragment.TAG) {
                            if (fragment is SalesEngineMainFragment) {
                                val engineFragment: SalesEngineMainFragment = fragment
                                // When the main fragment reports a forbidden action, the press is
                                // ignored. Otherwise the first page finishes the activity, and any
                                // later page steps back one page through rollBack.
                                if (!engineFragment.isForbiddenAction()) {
                                    if (engineFragment.isFirstPage()) {
                                        finish()
                                    } else {
                                        engineFragment.rollBack()
                                    }
                                }
                            }
                        } else {
                            supportFragmentManager
                                .popBackStack()
                        }
                    } else {
                        supportFragmentManager
                            .popBackStack()
                    }
                } catch (_: Throwable) {
                }
            }
        })

        if (intent != null && intent!!.extras != null) {
            if (intent!!.extras!!.containsKey(SalesEngineMainScope.Names.SALES_TAB_ID)) {
                // The fragment is created only on a fresh start, because after recreation the
                // fragment manager restores it. A tab extra without a contact extra leaves the
                // container empty.
                if (savedInstanceState == null &&
                    intent!!.extras!!.containsKey(SalesEngineMainScope.Names.SALES_CONTACT_ID)
                ) {
                    val tabID: Int =
                        intent!!.extras!!.getInt(SalesEngineMainScope.Names.SALES_TAB_ID)
                    val contactID: String? =
                        intent!!.extras!!.getString(SalesEngineMainScope.Names.SALES_CONTACT_ID)
                    intent!!.extras!!.clear()
                    FragmentRouter.startFragment(
                        R.id.container,
                        supportFragmentManager,
                        SalesEngineMainFragment.newInstance(tabID, contactID!!)
                    )
                }
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    companion object {
        /**
         * Builds the launch intent. onCreate needs both extras: it finishes when the tab ID is
         * missing and starts nothing when the contact ID is missing.
         */
        fun newInstance(
            context: Context?,
            salesEngineStartType: Int,
            contactID: String
        ): Intent {
            val intent = Intent(context, SalesEngineActivity::class.java)
            intent.putExtra(SalesEngineMainScope.Names.SALES_TAB_ID, salesEngineStartType)
            intent.putExtra(SalesEngineMainScope.Names.SALES_CONTACT_ID, contactID)
            return intent
        }
    }
}
