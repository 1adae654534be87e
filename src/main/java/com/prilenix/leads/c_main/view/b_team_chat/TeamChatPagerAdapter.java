/*
 * Serves a two-page chat pager whose fragments are handed in through setPages, so setPages must
 * run before the pager asks for items. getItem hands back the stored page, and instantiateItem
 * writes the fragment the base adapter returns back into the same slot, keeping mPages in step
 * with what is shown. Tab headers are custom views whose title and font are filled in later on the
 * UI thread. tabDynamicSelector paints the chosen tab in the model's primary color and the other
 * tab in the subText color.
 */
package com.prilenix.leads.c_main.view.b_team_chat;

import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads._base_leadsy.view.BasePagerAdapter;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.ChatHistoryFragment;

import kom.raw.base_app.utilits.RawTextUtils;

public class TeamChatPagerAdapter extends BasePagerAdapter
{
    /**
     * Pages indexed by tab position; needs at least two entries, and its slots are overwritten by
     * instantiateItem.
     */
    private Fragment[] mPages;
    /**
     * Reported by getCount, so only the first two entries of mTabTitles are reached here.
     */
    private static final int NUM_OF_TABS = 2;
    @Override
    public void setPages(Fragment[] pages) {
        mPages = pages;
    }
    public TeamChatPagerAdapter(RxAppCompatActivity activity)
    {
        super(activity.getSupportFragmentManager());
    }
    @Override
    public Fragment getItem(int position)
    {
        // Any position other than 0 or 1 yields null.
        switch (position)
        {
            case 0:
                return mPages[0];
            case 1:
                return mPages[1];
            default:
                return null;
        }
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {
        Object fragment = super.instantiateItem(container, position);

        switch (position)
        {
            case 0:
                // Both pages are cast to ChatHistoryFragment, so any other fragment type at these
                // positions throws ClassCastException.
                mPages[0] = (ChatHistoryFragment) fragment;
                break;
            case 1:
                mPages[1] = (ChatHistoryFragment) fragment;
                break;
        }

        return fragment;
    }
    /**
     * Returns the tab that is not selected: position 0 gives tab 1 and position 1 gives tab 0;
     * other positions give null, which makes tabDynamicSelector skip recoloring.
     */
    private TabLayout.Tab[] getDisabledTabArray(@NonNull TabLayout mTabLayout, int position) {
        switch (position) {
            case 0:
                return new TabLayout.Tab[]{mTabLayout.getTabAt(1)};
            case 1:
                return new TabLayout.Tab[]{mTabLayout.getTabAt(0)};
            default:
                return null;
        }
    }
    public final int[] mTabTitles = new int[]{
            R.string.team_announce_tab,
            R.string.team_messages_tab,
            R.string.twilio_messages_tab
    };
    @Override
    public View getTabView(int position, final BaseModel model)
    {
        LinearLayout tabLayout = (LinearLayout) SingletonContext.getInflateView(R.layout.layout_tab_text_black, null);
        final TextView text = tabLayout.findViewById(R.id.tab_text);

        // The title is applied asynchronously: a background task checks that the activity is not
        // finishing and then posts to the UI thread, so the returned view starts without text and
        // is never titled if the activity is already finishing.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                if(model.getActivity().isFinishing()){
                    return;
                }
                model.getActivity().runOnUiThread(new Runnable() {
                    @Override public void run() {
                        text.setAllCaps(false);
                        text.setText(mTabTitles[position]);
                        RawTextUtils.setFont(model.getActivity(), text, R.font.font_poppins_semi_bold);
                    }
                });
            }
        });
        return tabLayout;
    }
    public void tabDynamicSelector(BaseModel model, @NonNull TabLayout mTabLayout, TabLayout.Tab tab,
                                   int position)
    {
        TabLayout.Tab[] condition = getDisabledTabArray(mTabLayout, position);
        // tab itself must be non-null, since getCustomView is called on it before any check.
        if(tab.getCustomView() != null && condition != null){

            // The primary color string must be in a form Color.parseColor accepts, such as
            // "#RRGGBB", or parsing throws IllegalArgumentException.
            setTabTextColor(tab, Color.parseColor(model.getColorPrimary().get()));
            setTabTextColor(condition[0], SingletonContext.getColor(R.color.subText));
        }
    }
    @Override
    public void setTabTextColor(TabLayout.Tab tab, int color)
    {
        if(tab != null && tab.getCustomView() != null){
            setTextColor(tab.getCustomView(), color);
        }
    }
    private void setTextColor(View view, int color){
        // The custom view must contain R.id.tab_text, as the layout inflated in getTabView does.
        TextView tabText = view.findViewById(R.id.tab_text);
        tabText.setTextColor(color);
    }
    @Override
    public int getCount()
    {
        return NUM_OF_TABS;
    }
}
