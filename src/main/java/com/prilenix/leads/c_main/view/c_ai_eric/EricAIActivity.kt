/*
 * Hosts one EricAIFragment in R.id.container, built from a notification flag and a team id read
 * from saved state or from the launching intent, and finishes at once when neither source holds
 * both keys. The back-press callback closes the activity when the active fragment is tagged
 * EricAIFragment.TAG, and otherwise pops the fragment back stack. newInstance builds the launching
 * Intent with exactly the two extras onCreate checks for.
 */
package com.prilenix.leads.c_main.view.c_ai_eric

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.c_main.view.c_sales_pro.EricAIFragment
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.EricAIScope
import java.io.Serializable
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.rxdialog.ErrorMessages

class EricAIActivity : PermissionActivity(), ErrorMessages {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = FragmentRouter.getActiveFragment(supportFragmentManager)
                // No active fragment, or one with an empty tag, falls through to popping the back
                // stack.
                if (fragment != null && !RawTextUtils.isEmpty(fragment.tag)) {
                    // Back on the Eric fragment closes the activity.
                    if (fragment.tag == EricAIFragment.TAG) {
                        val mSalesProFragment =
                            FragmentRouter.getInstance(supportFragmentManager, EricAIFragment.TAG)
                        if (mSalesProFragment is EricAIFragment) {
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
        // Saved state takes priority over intent extras only when it holds both keys; otherwise
        // the intent extras are read.
        var bundle = savedInstanceState
        if (bundle == null ||
            !bundle.containsKey(EricAIScope.IS_ERIC_NOTIFICATION_VALUE) ||
            !bundle.containsKey(EricAIScope.EXPERT_TEAM_ID_VALUE)
        ) {
            bundle = intent.extras
        }
        if (bundle != null &&
            bundle.containsKey(EricAIScope.IS_ERIC_NOTIFICATION_VALUE) &&
            bundle.containsKey(EricAIScope.EXPERT_TEAM_ID_VALUE)
        ) {
            val isEricNotification: Boolean =
                bundle.getBoolean(EricAIScope.IS_ERIC_NOTIFICATION_VALUE, false)
            // A null teamId from newInstance is stored under the key, so containsKey passes but
            // getInt returns the default: newInstance(ctx, true, null) yields teamId -1.
            val teamId: Int = bundle.getInt(EricAIScope.EXPERT_TEAM_ID_VALUE, -1)
            FragmentRouter.startFragment(
                R.id.container, supportFragmentManager,
                EricAIFragment.newInstance(isEricNotification, teamId)
            )
        } else {
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, isEricNotification: Boolean, teamId: Int?): Intent {
            val intent = Intent(context, EricAIActivity::class.java)
            // CLEAR_TOP makes an existing instance higher in the task come to the top instead of
            // stacking a second copy.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(EricAIScope.IS_ERIC_NOTIFICATION_VALUE, isEricNotification)
            // The cast routes the nullable Int through putExtra(String, Serializable), so the key
            // is always written, even for null.
            intent.putExtra(EricAIScope.EXPERT_TEAM_ID_VALUE, teamId as Serializable?)
            return intent
        }
    }
}
