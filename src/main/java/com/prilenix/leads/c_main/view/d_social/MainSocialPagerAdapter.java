/*
 * Serves a one-tab pager whose page fragments come from the caller, and builds the custom view for
 * each tab. setPages must be called before the pager asks for items, because getItem and
 * instantiateItem index straight into that array. instantiateItem writes whatever instance
 * super.instantiateItem returns back into the array, so the array follows that instance rather
 * than the one passed in. Tab text and font are set by a background task that posts back to the UI
 * thread.
 */
package com.prilenix.leads.c_main.view.d_social;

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
import com.prilenix.leads.c_main.view.d_social.list.social_content.SocialContentFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kom.raw.base_app.utilits.RawTextUtils;

public class MainSocialPagerAdapter extends BasePagerAdapter {

    /**
     * TabType values serve both as pager positions and as indexes into mPages and mTabTitles. The
     * annotation is source-retained, so it only checks int arguments at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TabType.SOCIAL_CONTENT_FRAGMENT})
    public @interface TabType {

        int SOCIAL_CONTENT_FRAGMENT             = 0;
    }

    /**
     * Must equal the lengths of mTabTitles and of the array given to setPages.
     */
    private static final int NUM_OF_TABS = 1;

    private final int[] mTabTitles = {
            R.string.socials_title
    };
    /**
     * Null until setPages is called; getItem and instantiateItem throw NullPointerException before
     * then.
     */
    private Fragment [] mPages;

    @Override
    public void setPages (Fragment [] pages) {
        this.mPages = pages;
    }

    public MainSocialPagerAdapter(RxAppCompatActivity activity) {
        super(activity.getSupportFragmentManager());
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case TabType.SOCIAL_CONTENT_FRAGMENT:
                return mPages[TabType.SOCIAL_CONTENT_FRAGMENT];
        }
        // Any position other than 0 yields null, but getCount reports only one page.
        return null;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object o = super.instantiateItem(container, position);
        switch (position) {
            case TabType.SOCIAL_CONTENT_FRAGMENT:
                // The cast requires slot 0 to hold a SocialContentFragment; any other type throws
                // ClassCastException.
                mPages[TabType.SOCIAL_CONTENT_FRAGMENT] = (SocialContentFragment) o;
        }
        return o;
    }

    @Override
    public View getTabView(final int position, final BaseModel model) {
        // The view is returned at once with empty text. Title and font arrive later on the UI
        // thread, and are skipped if the activity is already finishing when the background task
        // runs.
        LinearLayout view = (LinearLayout) SingletonContext.getInflateView(R.layout.layout_tab_text_black, null);
        final TextView text = view.findViewById(R.id.tab_text);
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                if(!model.getActivity().isFinishing()) {
                    model.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // position indexes mTabTitles, so only 0 is in range.
                            text.setText(mTabTitles[position]);
                            RawTextUtils.setFont(model.getActivity(), text, R.font.font_poppins_semi_bold);
                        }
                    });
                }
            }
        });
        return view;
    }

    @Override
    public void setTabTextColor(TabLayout.Tab tab, int colorId) {
        // Tabs with no custom view are left unchanged.
        if (tab != null && tab.getCustomView() != null) {
            setTextColor(tab.getCustomView(), colorId);
        }
    }

    private void setTextColor(View view, int colorId) {
        TextView textView = view.findViewById(R.id.tab_text);
        // colorId is applied as a color int, not as a resource id.
        textView.setTextColor(colorId);
    }

    @Override
    public int getCount() {
        return NUM_OF_TABS;
    }

}
