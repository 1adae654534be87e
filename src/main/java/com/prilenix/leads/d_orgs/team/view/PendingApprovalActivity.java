/*
 * Shows a screen telling the user that the team leader, named by nickname, will review their join
 * request, and closes it from either close control. newInstance must be used to start it, because
 * onCreate calls finish() when the nickname extra is missing.
 */
package com.prilenix.leads.d_orgs.team.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.view.BaseActivity;

import java.util.Locale;

import kom.raw.base_app.utilits.ThemeScreenUtils;

public class PendingApprovalActivity extends BaseActivity {

    private static final String TEAM_LEADER_NAME = "TEAM_LEADER_NAME";
    private String mOwnerNickname;

    /**
     * Builds the launch intent with the nickname under TEAM_LEADER_NAME. FLAG_ACTIVITY_CLEAR_TOP
     * removes any activities above an existing instance of this screen in the task.
     */
    public static Intent newInstance(Context context, String nickName) {
        final Intent intent = new Intent(context, PendingApprovalActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putString(TEAM_LEADER_NAME, nickName);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_approval);

        final Bundle extras = getIntent().getExtras();
        // The key is checked as well as the bundle, since a bundle can exist without the nickname.
        if (extras != null && extras.containsKey(TEAM_LEADER_NAME)) {
            mOwnerNickname = extras.getString(TEAM_LEADER_NAME);
        } else {
            finish();
        }

        // The transparent full-screen window theme is applied only on API 23 and above; older
        // versions keep the default window.
        if (Build.VERSION.SDK_INT >= 23)  {
            ThemeScreenUtils.applyMainFullScreenThemeTransparent(getWindow(), R.color.background, null, null);
        }

        TextView description = (TextView) findViewById(R.id.tv_approvedDescription);
        // The nickname is inserted into the localized review message through its format
        // placeholder.
        description.setText(String.format(Locale.getDefault(), getString(R.string.s_will_review_your), mOwnerNickname));

        findViewById(R.id.iv_closeTop).setOnClickListener(view -> finish());
        findViewById(R.id.tv_closeBottom).setOnClickListener(view -> finish());

    }

}
