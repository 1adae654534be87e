/*
 * Three-tab pager adapter for the team-members screen, serving active, invited and pending
 * fragments from an array supplied by setPages, which must be set before the pager requests pages.
 * Positions 0 to 2 map to array slots and to the title resources in mTabTitles. instantiateItem
 * stores the instance the base adapter returns back into the array, so later getItem calls hand
 * out that same fragment. getTabView builds a custom tab label tinted with the model's primary
 * color.
 */
package com.prilenix.leads.d_orgs.team.team_members.list;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.trello.rxlifecycle3.components.support.RxFragment;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads._base_leadsy.view.BasePagerAdapter;
import com.prilenix.leads.d_orgs.team.team_members.view.active.ActiveTabFragment;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.InvitedTabFragment;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.PendingTabFragment;

import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ThemeViewUtils;

public class OwnerPagerAdapter extends BasePagerAdapter {

    private static final int NUM_OF_TABS = 3;

    /**
     * Indexed by position, so its order must match the slot order in getItem and instantiateItem;
     * a position of 3 or more throws ArrayIndexOutOfBoundsException in getPageTitle.
     */
    private final int[] mTabTitles = {R.string.tab_active, R.string.tab_invited, R.string.tab_pending};

    private Fragment[] mPages;

    @Override
    public void setPages(Fragment[] mPages) {
        this.mPages = mPages;
    }

    public OwnerPagerAdapter(RxFragment fragment) {
        super(fragment.getChildFragmentManager());
    }

    @Override
    public Fragment getItem(int page) {
        switch (page){
            case 0:
                return this.mPages[0];
            case 1:
                return this.mPages[1];
            case 2:
                return this.mPages[2];
        }

        return null;
    }

    @Override
    public int getCount() {
        return NUM_OF_TABS;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return SingletonContext.getString(mTabTitles[position]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Object page = super.instantiateItem(container, position);
        // Each slot has a fixed fragment type; a mismatched fragment at a position fails the cast
        // with ClassCastException.
        switch (position){
            case 0:
                mPages[0] = (ActiveTabFragment) page;
                break;
            case 1:
                mPages[1] = (InvitedTabFragment) page;
                break;
            case 2:
                mPages[2] = (PendingTabFragment) page;
                break;
        }
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // As in the single-tab adapter, pages at positions 0 to 2 are never removed here, only
        // ones past the count.
        if (position >= getCount()) {
            FragmentManager manager = ((Fragment) object).getFragmentManager();
            if (manager != null) {
                FragmentTransaction trans = manager.beginTransaction();
                trans.remove((Fragment) object);
                trans.commit();
            }
        }
    }

    @Override
    public View getTabView(int position, BaseModel model) {
        // Text color comes from a two-state selector built from the main and translucent sub-text
        // colors, so the label changes with the tab's state.
        ColorStateList colorStateList = ThemeViewUtils.makeColorSelector(SingletonContext.getColor(R.color.mainText), SingletonContext.getColor(R.color.subTextTransparent));
        View view = (FrameLayout) SingletonContext.getInflateView(R.layout.layout_tab_cards, null);

        Drawable backgroundWhite = SingletonContext.getDrawable(R.drawable.power_ups_tab_selector);
        // The model's primary color, once parsed, tints the background selector drawable before it
        // is applied below.
        ThemeViewUtils.setDrawableColorTint(backgroundWhite, ThemeViewUtils.parseColor(model.getColorPrimary().get()));

        TextView textView = view.findViewById(R.id.tab_text);
        textView.setTextColor(colorStateList);
        textView.setAllCaps(false);
        textView.setText(getPageTitle(position));
        textView.setBackgroundDrawable(backgroundWhite);

        // The font is loaded through the model's activity, so the model must hold a live activity
        // when this runs.
        RawTextUtils.setFont(model.getActivity(), textView, R.font.font_poppins_semi_bold);
        return textView;
    }
}
