/*
 * Shows a streak screen whose only logic is closing itself: it sets the layout, applies a
 * transparent full-screen theme on newer platforms, and makes both close controls finish the
 * activity.
 */
package com.prilenix.leads.d_orgs.account.view.streak_screen;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.view.BaseActivity;

import kom.raw.base_app.utilits.ThemeScreenUtils;

public class StreakActivity extends BaseActivity {

    /**
     * Explicit intent with no extras, since the screen reads no input.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, StreakActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streak);
        // The theme helper is called only on API 23 and up; on older devices the default window
        // styling stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            ThemeScreenUtils.applyMainFullScreenThemeTransparent(getWindow(), R.color.background, null, null);

        findViewById(R.id.iv_closeTop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_closeBottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
