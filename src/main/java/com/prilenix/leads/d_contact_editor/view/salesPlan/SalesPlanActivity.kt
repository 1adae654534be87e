/*
 * Hosts the sales plan screen in a single container. newInstance packs a SalesPlanResponse into an
 * intent, and onCreate reads it back and adds a SalesPlanFragment only on first creation. A back
 * callback either pops the back stack or finishes the activity, finishing when the active fragment
 * carries the sales plan fragment's tag.
 */
package com.prilenix.leads.d_contact_editor.view.salesPlan

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.SalesPlanResponse
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads.d_contact_editor.view.salesPlan.dagger.SalesPlanScope

import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class SalesPlanActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun newInstance(context: Context?, salesPlan: SalesPlanResponse?): Intent {
            val intent = Intent(context, SalesPlanActivity::class.java)
            // If this activity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes the
            // activities above it instead of stacking another copy.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(SalesPlanScope.Names.SALES_PLAN_OBJECT, salesPlan)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val activeFragment: Fragment? = FragmentRouter.getActiveFragment(supportFragmentManager)

                // A missing fragment or an empty tag falls back to popping the back stack; with an
                // empty back stack that pop does nothing and the activity stays open.
                if (null == activeFragment || RawTextUtils.isEmpty(activeFragment.tag)) {
                    supportFragmentManager.popBackStack()

                } else if (activeFragment.tag.equals(SalesPlanFragment.TAG)){
                    val salesPlanFragment = FragmentRouter.getInstance(supportFragmentManager,
                                                                    SalesPlanFragment.TAG)
                    // Both branches call finish, so reaching this branch ends the activity
                    // whatever type the lookup returns.
                    if (salesPlanFragment is SalesPlanFragment) {
                        finish()
                    } else {
                        finish()
                    }
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
        })

        val extras = intent.extras
        // The plan is read only when the key is present. A present key holding null yields a null
        // plan.
        val salesPlan: SalesPlanResponse? = if (extras != null
            && extras.containsKey(SalesPlanScope.Names.SALES_PLAN_OBJECT)) {
            // API 33 added the type-checked getParcelable overload; older versions use the untyped
            // call.
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable(SalesPlanScope.Names.SALES_PLAN_OBJECT, SalesPlanResponse::class.java)
            } else {
                extras.getParcelable<SalesPlanResponse>(SalesPlanScope.Names.SALES_PLAN_OBJECT)
            }
        } else null

        // On recreation the fragment manager restores the existing fragment, so adding only when
        // savedInstanceState is null avoids a duplicate; with no plan nothing is added and the
        // container stays empty.
        if (salesPlan != null && savedInstanceState == null) {
            FragmentRouter.startFragment(R.id.container,
                                        supportFragmentManager,
                                        SalesPlanFragment.newInstance(salesPlan))
        }
    }
}
