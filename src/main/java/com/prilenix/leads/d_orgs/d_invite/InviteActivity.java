/*
 * Hosts the invite flow in a single container layout. On first creation it places InviteFragment
 * in the container. The back key closes the whole activity while that fragment is the active one,
 * and otherwise falls back to the default back handling.
 */
package com.prilenix.leads.d_orgs.d_invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.view.PermissionActivity;
import com.prilenix.leads.d_orgs.d_invite.invite.InviteFragment;

import kom.raw.base_app.utilits.FragmentRouter;
import kom.raw.base_app.utilits.RawTextUtils;

public class InviteActivity extends PermissionActivity {

    /**
     * Explicit intent with no extras for starting this host.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, InviteActivity.class);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = FragmentRouter.getActiveFragment(getSupportFragmentManager());
        // A null active fragment, or one with a null or empty tag, skips the tag check and takes
        // the default path, which also keeps getTag().equals from running on null.
        if (fragment != null && !RawTextUtils.isEmpty(fragment.getTag())) {
            if (fragment.getTag().equals(InviteFragment.TAG)) {
                finish();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // onBackPressed finishes only when the active fragment's tag equals InviteFragment.TAG.
        // On recreation the fragment manager restores the fragment, so it is not started again.
        if (savedInstanceState == null)
            FragmentRouter.startFragment(R.id.container, getSupportFragmentManager(), InviteFragment.newInstance());
    }
}
