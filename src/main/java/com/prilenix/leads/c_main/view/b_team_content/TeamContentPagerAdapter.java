/*
 * Supplies three fixed fragments to a ViewPager and styles the matching TabLayout tabs. Callers
 * hand over the fragment array through setPages before the pager asks for items. getItem reads
 * from that array, and instantiateItem writes back whatever fragment the base adapter attached.
 * getTabView builds each tab's custom view and fills in its title later on the UI thread.
 * tabDynamicSelector recolors the tabs on selection: the chosen tab gets the model's primary color
 * and the other two get the subText color.
 */
package com.prilenix.leads.c_main.view.b_team_content;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads._base_leadsy.view.BasePagerAdapter;
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.TeamContentFragment;
import com.prilenix.leads.c_main.view.x_landing.LandingsFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kom.raw.base_app.utilits.RawTextUtils;

public class TeamContentPagerAdapter extends BasePagerAdapter {

    private static final int NUM_OF_TABS = 3;

    /**
     * Indexed by TabType and filled through setPages. It must hold at least three entries before
     * getItem or instantiateItem run, or they throw.
     */
    private Fragment[] mPages;

    @Override
    public void setPages(Fragment[] pages) {
        mPages = pages;
    }

    @IntDef({
            TabType.TEAM_CONTANT_FRAGMENT,
            TabType.WEBSITES_FRAGMENT,
            TabType.TEAM_JOINED_FRAGMENT,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface TabType {
        int TEAM_CONTANT_FRAGMENT = 0;
        int WEBSITES_FRAGMENT = 1;
        int TEAM_JOINED_FRAGMENT = 2;
    }

    /**
     * Title resources in TabType order, so position 1 reads R.string.landing_tab. getTabView
     * indexes this array directly, so a position outside 0 to 2 throws.
     */
    private final int[] mTabTitles = new int[]{
            R.string.team_content_tab,
            R.string.landing_tab,
            R.string.team_joined_tab,
    };

    public TeamContentPagerAdapter(RxAppCompatActivity rxAppCompatActivity) {
        super(rxAppCompatActivity.getSupportFragmentManager());
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside the three TabType values yield null instead of a fragment.
        switch (position) {
            case TabType.TEAM_CONTANT_FRAGMENT:
                return mPages[TabType.TEAM_CONTANT_FRAGMENT];
            case TabType.WEBSITES_FRAGMENT:
                return mPages[TabType.WEBSITES_FRAGMENT];
            case TabType.TEAM_JOINED_FRAGMENT:
                return mPages[TabType.TEAM_JOINED_FRAGMENT];
            default:
                return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Whatever instance the base adapter returns is stored back, so getItem and any holder of
        // the array see the fragment actually placed in the container.
        Object object = super.instantiateItem(container, position);
        switch (position) {
            case TabType.TEAM_CONTANT_FRAGMENT:
                // These casts require tabs 0 and 2 to be TeamContentFragment and tab 1 to be
                // LandingsFragment. Any other type throws ClassCastException here.
                mPages[TabType.TEAM_CONTANT_FRAGMENT] = (TeamContentFragment) object;
                break;
            case TabType.WEBSITES_FRAGMENT:
                mPages[TabType.WEBSITES_FRAGMENT] = (LandingsFragment) object;
                break;
            case TabType.TEAM_JOINED_FRAGMENT:
                mPages[TabType.TEAM_JOINED_FRAGMENT] = (TeamContentFragment) object;
                break;
        }
        return object;
    }

    @Override
    public int getCount() {
        return NUM_OF_TABS;
    }

    /**
     * Returns the two tabs other than the given position; for example, position 1 gives tabs 0 and
     * 2. Any other position returns null. getTabAt may return null entries, which setTabTextColor
     * tolerates.
     */
    private TabLayout.Tab[] getDisabledTabArray(TabLayout tabLayout, int position) {
        switch (position) {
            case TabType.TEAM_CONTANT_FRAGMENT:
                return new TabLayout.Tab[]{
                        tabLayout.getTabAt(1),
                        tabLayout.getTabAt(2),
                };
            case TabType.WEBSITES_FRAGMENT:
                return new TabLayout.Tab[]{
                        tabLayout.getTabAt(0),
                        tabLayout.getTabAt(2),
                };
            case TabType.TEAM_JOINED_FRAGMENT:
                return new TabLayout.Tab[]{
                        tabLayout.getTabAt(0),
                        tabLayout.getTabAt(1),
                };

        }
        return null;
    }

    @Override
    public View getTabView(int position, BaseModel model) {

        // The text view starts empty; its title and font are applied later on the UI thread.
        LinearLayout v = (LinearLayout) SingletonContext.getInflateView(R.layout.layout_tab_text_black, null);
        final TextView text = v.findViewById(R.id.tab_text);

        // The background task only checks that the activity is not finishing, then posts the text
        // and font changes back to the UI thread, where view changes must happen.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                if (!model.getActivity().isFinishing()) {
                    model.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            text.setAllCaps(false);
                            text.setText(mTabTitles[position]);
                            RawTextUtils.setFont(model.getActivity(), text, R.font.font_poppins_semi_bold);
                        }
                    });
                }
            }
        });

        return v;
    }

    @SuppressLint("CheckResult")
    public void tabDynamicSelector(BaseModel model, TabLayout tabLayout, final TabLayout.Tab onSelectedTab, int position) {

        final TabLayout.Tab[] mDisabledTabArray = getDisabledTabArray(tabLayout, position);

        // Stops without recoloring when the selected tab has no custom view, or when the position
        // is outside 0 to 2 and so no disabled pair exists.
        if (onSelectedTab.getCustomView() == null || mDisabledTabArray == null) {
            return;
        }

        // Color.parseColor throws IllegalArgumentException unless the model's primary color string
        // is a valid color such as #RRGGBB.
        setTabTextColor(onSelectedTab, Color.parseColor(model.getColorPrimary().get()));
        setTabTextColor(mDisabledTabArray[0], SingletonContext.getColor(R.color.subText));
        setTabTextColor(mDisabledTabArray[1], SingletonContext.getColor(R.color.subText));
    }

    @Override
    public void setTabTextColor(TabLayout.Tab tab, int color) {
        // Null tabs from getTabAt and tabs without a custom view are both skipped.
        if (tab == null || tab.getCustomView() == null) {
            return;
        }

        setTextColor(tab.getCustomView(), color);
    }

    private void setTextColor(View tabView, int color) {
        ((TextView) tabView.findViewById(R.id.tab_text))
                .setTextColor(color);
    }

}
