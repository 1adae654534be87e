/*
 * Shows ktFragment inside a transparent container layout, and a registered back callback closes
 * the activity instead of using default back handling.
 */
package com.prilenix.leads.x_Test.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.MessagesListener
import com.prilenix.leads.x_Test.fragment.ktFragment
import kom.raw.base_app.utilits.FragmentRouter

class ActKT : PermissionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.transparent_activity_container)

        // The callback is enabled from the start and tied to this activity's lifecycle, so a back
        // press calls finish().
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            })

        FragmentRouter.startFragment(R.id.container, supportFragmentManager, ktFragment.newInstance(),true)
    }

    companion object {
        fun newInstance(
            context: Context?,
            listener: MessagesListener?,
        ): Intent {
            // Only the target class is set; the Intent carries no extras.
            return Intent(context, ActKT::class.java)
        }

    }
}
