/*
 * Serves a three-page chat pager, with TabType naming the positions: team announcements, team
 * messages and SMS messages. Pages come in through setPages, which must run before the pager asks
 * for items; getItem hands back the stored page and instantiateItem writes the base adapter's
 * fragment back into the same slot. Tab headers are custom views titled later on the UI thread.
 * tabDynamicSelector paints the chosen tab in the model's primary color and both other tabs in the
 * subText color.
 */
package com.prilenix.leads.c_main.view.b_team_chat;

import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads._base_leadsy.view.BasePagerAdapter;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.ChatSMSFragment;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.ChatHistoryFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kom.raw.base_app.utilits.RawTextUtils;

public class TeamSMSChatPagerAdapter extends BasePagerAdapter
{
    /**
     * Pages indexed by TabType position; needs at least three entries, and its slots are
     * overwritten by instantiateItem.
     */
    private Fragment[] mPages;
    /**
     * Source retention: the IntDef only lets lint check that int arguments are one of these three
     * positions, with no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TabType.TEAM_ANNOUNCE_FRAGMENT, TabType.TEAM_MESSAGES_FRAGMENT, TabType.TWILIO_MESSAGES_FRAGMENT})
    public @interface TabType
    {
        int TEAM_ANNOUNCE_FRAGMENT = 0;
        int TEAM_MESSAGES_FRAGMENT = 1;
        int TWILIO_MESSAGES_FRAGMENT = 2;
    }
    /**
     * Matches the length of mTabTitles, so every position below getCount has a title.
     */
    private static final int NUM_OF_TABS = 3;
    @Override
    public void setPages(Fragment[] pages)
    {
        mPages = pages;
    }
    public TeamSMSChatPagerAdapter(RxAppCompatActivity activity)
    {
        super(activity.getSupportFragmentManager());
    }
    @Override
    public Fragment getItem(int position)
    {
        switch (position)
        {
            case TabType.TEAM_ANNOUNCE_FRAGMENT:
                return mPages[TabType.TEAM_ANNOUNCE_FRAGMENT];
            case TabType.TEAM_MESSAGES_FRAGMENT:
                return mPages[TabType.TEAM_MESSAGES_FRAGMENT];
            case TabType.TWILIO_MESSAGES_FRAGMENT:
                return mPages[TabType.TWILIO_MESSAGES_FRAGMENT];
            default:
                // Any position outside 0 to 2 yields null.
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
            // Positions 0 and 1 must hold ChatHistoryFragment and position 2 ChatSMSFragment, or
            // the casts throw ClassCastException.
            case TabType.TEAM_ANNOUNCE_FRAGMENT:
                mPages[TabType.TEAM_ANNOUNCE_FRAGMENT] = (ChatHistoryFragment) fragment;
                break;
            case TabType.TEAM_MESSAGES_FRAGMENT:
                mPages[TabType.TEAM_MESSAGES_FRAGMENT] = (ChatHistoryFragment) fragment;
                break;
            case TabType.TWILIO_MESSAGES_FRAGMENT:
                mPages[TabType.TWILIO_MESSAGES_FRAGMENT] = (ChatSMSFragment) fragment;
                break;
        }
        return fragment;
    }
    /**
     * Returns the two tabs that are not selected; position 1, for example, gives tabs 2 and 0.
     * Order does not matter because both are painted the same color. Positions outside 0 to 2 give
     * null, so tabDynamicSelector does nothing.
     */
    private TabLayout.Tab[] getDisabledTabArray(@NonNull TabLayout mTabLayout, int position) {
        switch (position) {
            case TabType.TEAM_ANNOUNCE_FRAGMENT:
                return new TabLayout.Tab[]{mTabLayout.getTabAt(2), mTabLayout.getTabAt(1)};
            case TabType.TEAM_MESSAGES_FRAGMENT:
                return new TabLayout.Tab[]{mTabLayout.getTabAt(2), mTabLayout.getTabAt(0)};
            case TabType.TWILIO_MESSAGES_FRAGMENT:
                return new TabLayout.Tab[]{mTabLayout.getTabAt(0), mTabLayout.getTabAt(1)};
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
        // finishing, then posts to the UI thread, so the returned view starts blank and stays
        // blank if the activity is finishing.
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
        // tab must be non-null, because getCustomView is called on it before any check.
        if(tab.getCustomView() != null && condition != null){

            // The primary color string must be in a form Color.parseColor accepts, such as
            // "#RRGGBB", or parsing throws IllegalArgumentException.
            setTabTextColor(tab, Color.parseColor(model.getColorPrimary().get()));
            setTabTextColor(condition[0], SingletonContext.getColor(R.color.subText));
            setTabTextColor(condition[1], SingletonContext.getColor(R.color.subText));
        }
    }
    @Override
    public void setTabTextColor(TabLayout.Tab tab, int color)
    {
        // Tabs missing from the TabLayout come back null from getTabAt and are skipped here.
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
