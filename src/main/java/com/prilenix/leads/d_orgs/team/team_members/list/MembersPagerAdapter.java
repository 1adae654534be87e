/*
 * Single-tab pager adapter that serves the active-members fragment from an array handed in through
 * setPages. setPages must run before the pager asks for pages, since getItem and instantiateItem
 * index that array directly. instantiateItem writes the instance returned by the base adapter back
 * into slot 0, so the array and the pager agree on the live fragment.
 */
package com.prilenix.leads.d_orgs.team.team_members.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.trello.rxlifecycle3.components.support.RxFragment;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads._base_leadsy.view.BasePagerAdapter;
import com.prilenix.leads.d_orgs.team.team_members.view.active.ActiveTabFragment;

public class MembersPagerAdapter extends BasePagerAdapter {

    /**
     * Only position 0 is served; every other position gets null from getItem.
     */
    private static final int NUM_OF_TABS = 1;

    private Fragment[] mPages;

    @Override
    public void setPages(Fragment[] mPages) {
        this.mPages = mPages;
    }

    public MembersPagerAdapter(RxFragment fragment) {
        super(fragment.getChildFragmentManager());
    }

    @Override
    public Fragment getItem(int page) {
        switch (page){
            case 0:
                return this.mPages[0];
        }

        return null;
    }

    @Override
    public int getCount() {
        return NUM_OF_TABS;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Object page = super.instantiateItem(container, position);
        switch (position){
            case 0:
                // The cast requires slot 0 to hold an ActiveTabFragment, else it throws
                // ClassCastException.
                mPages[0] = (ActiveTabFragment) page;
                break;
        }
        return page;
    }

    @Override
    public View getTabView(int position, BaseModel page) {
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only positions past getCount are removed; in-range pages stay attached because the base
        // method is not called.
        if (position >= getCount()) {
            FragmentManager manager = ((Fragment) object).getFragmentManager();
            if (manager != null) {
                FragmentTransaction trans = manager.beginTransaction();
                trans.remove((Fragment) object);
                trans.commit();
            }
        }
    }
}
