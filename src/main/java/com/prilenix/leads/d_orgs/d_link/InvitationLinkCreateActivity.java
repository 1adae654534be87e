/*
 * Hosts the invitation-link creation screen in a single container. It reads a team id and an owner
 * account id, from saved state first and otherwise from the launching intent, and places an
 * InvitationLinkCreateFragment carrying both. If neither source has both keys, the activity
 * closes. While that fragment is on top, Back closes the whole activity.
 */
package com.prilenix.leads.d_orgs.d_link;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.view.PermissionActivity;
import com.prilenix.leads.d_orgs.d_link.link_create.InvitationLinkCreateFragment;

import kom.raw.base_app.utilits.FragmentRouter;
import kom.raw.base_app.utilits.RawTextUtils;

public class InvitationLinkCreateActivity extends PermissionActivity {

  /**
   * Builds the launch intent; the int account id is stored in its decimal text form, so 42 becomes
   * "42", which is the String type the fragment expects.
   */
  public static Intent newInstance(Context context, String teamID, int accountID) {
    Intent intent = new Intent(context, InvitationLinkCreateActivity.class);
    intent.putExtra("TEAM_ID", teamID);
    // read back as a String in onCreate
    intent.putExtra("OWNER_ACCOUNT_ID", String.valueOf(accountID));
    return intent;
  }

  @Override public void onBackPressed() {
    // When the active fragment is the one tagged InvitationLinkCreateFragment.TAG, the activity is
    // finished instead of the default back handling; with no active fragment or an empty tag, the
    // default handling runs.
    Fragment f = FragmentRouter.getActiveFragment(getSupportFragmentManager());
    if (f == null || RawTextUtils.isEmpty(f.getTag()))
      super.onBackPressed();
    else if (f.getTag().equals(InvitationLinkCreateFragment.TAG))
      finish();
    else
      super.onBackPressed();
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_container);
    // A fragment restored by the fragment manager keeps its own state and is not started again.
    if (savedInstanceState != null
        && getSupportFragmentManager().findFragmentById(R.id.container) != null)
      return;
    // Both keys must be present in one source; if either is missing from both the saved state and
    // the extras, the activity finishes without showing anything.
    if (savedInstanceState != null
        && savedInstanceState.containsKey("TEAM_ID")
        && savedInstanceState.containsKey("OWNER_ACCOUNT_ID")) {

      FragmentRouter.startFragment(R.id.container, getSupportFragmentManager(),
          InvitationLinkCreateFragment.newInstance(savedInstanceState.getString("TEAM_ID"), savedInstanceState.getString("OWNER_ACCOUNT_ID")));

    } else if (getIntent().getExtras() != null
        && getIntent().getExtras().containsKey("TEAM_ID")
        && getIntent().getExtras().containsKey("OWNER_ACCOUNT_ID")) {

      FragmentRouter.startFragment(R.id.container, getSupportFragmentManager(),
          InvitationLinkCreateFragment.newInstance(getIntent().getExtras().getString("TEAM_ID"), getIntent().getExtras().getString("OWNER_ACCOUNT_ID")));

    } else {
      finish();
    }
  }
}
