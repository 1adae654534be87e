/*
 * Hosts organization choosing in one container and starts the organization list fragment on a
 * fresh create. A back-press callback replaces the default back handling. On the list fragment,
 * back closes the activity; on any other fragment it pops the fragment back stack.
 */
package com.prilenix.leads.d_orgs.changeOrganization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.ListOrganizationsFragment
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class OrganizationChooseActivity : PermissionActivity() {

    companion object {
        @JvmStatic
        fun newInstance(context: Context): Intent {
            return Intent(context, OrganizationChooseActivity::class.java)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container)
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val fragmentManager =
                        supportFragmentManager
                    val activeFragment =
                        FragmentRouter.getActiveFragment(fragmentManager)
                    // An active fragment with a missing or empty tag is treated like any other
                    // screen, and the back stack is popped.
                    if (activeFragment != null && !RawTextUtils.isEmpty(activeFragment.tag)) {
                        if (activeFragment.tag == ListOrganizationsFragment.TAG) {
                            val findFragment = FragmentRouter.getInstance(
                                supportFragmentManager, ListOrganizationsFragment.TAG
                            )
                            // Either outcome finishes this activity, so back on the list screen
                            // closes it whatever the lookup returns.
                            if (findFragment is ListOrganizationsFragment) {
                                finish()
                            } else {
                                this@OrganizationChooseActivity.finish()
                            }
                        } else {
                            supportFragmentManager.popBackStack()
                        }
                    } else {
                        supportFragmentManager.popBackStack()
                    }
                }
            })

        // The list fragment is started only on a fresh create; when the activity is recreated
        // with saved state, the fragment manager restores it.
        if (savedInstanceState == null) {
            FragmentRouter.startFragment(
                R.id.container,
                supportFragmentManager,
                ListOrganizationsFragment.newInstance()
            )
        }
    }
}
