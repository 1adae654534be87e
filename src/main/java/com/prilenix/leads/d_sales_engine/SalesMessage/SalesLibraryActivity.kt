/*
 * Hosts a stack of fragments in R.id.container, starting with SalesLibraryFragment, and handles
 * the back button itself. While a deeper, tagged page is on top, back pops one entry off the back
 * stack. Once the library page, an untagged fragment or no fragment is active, back closes the
 * activity.
 */
package com.prilenix.leads.d_sales_engine.SalesMessage

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.SalesLibraryFragment

import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class SalesLibraryActivity : PermissionActivity() {

    companion object {
        fun newInstance(context: Context): Intent {
            return Intent(context, SalesLibraryActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_social_container)

        // The callback is enabled from the start and replaces default back handling, so every back
        // press goes through the tag check below.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val fragment =
                        FragmentRouter.getActiveFragment(supportFragmentManager)

                    // A fragment with an empty or missing tag can't be told apart from the root
                    // page, so it is handled like the root and the activity finishes rather than
                    // popping.
                    if (fragment != null && !RawTextUtils.isEmpty(fragment.tag)) {
                        if (fragment.tag == SalesLibraryFragment.TAG) {
                            finish()
                        } else {
                            supportFragmentManager.popBackStack()
                        }
                    } else {
                        finish()
                    }
                }
            }
        )

        // This is not guarded by savedInstanceState, so it runs on every onCreate, including after
        // recreation, and after the back callback is in place.
        FragmentRouter.startFragment(
            R.id.container,
            supportFragmentManager,
            SalesLibraryFragment.newInstance()
        )
    }
}
