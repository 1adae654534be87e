/*
 * Pager adapter for a four-tab main screen: events, contacts, team chat and team content.
 * instantiateItem takes each page from the superclass and stores it in the inherited mPages array
 * under its tab index, and getItem reads back from that same array. getTabView builds each tab's
 * header, resolving its title and a two-state tinted icon on a background thread and applying them
 * on the UI thread. Tab positions, title resources and icon choices all share the CMCTabType index
 * order, so the three must stay aligned.
 */
package com.prilenix.leads.c_main;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads._base_leadsy.view.BasePagerAdapter;
import com.prilenix.leads.c_main.view.a_contacts.ContactsFragment;
import com.prilenix.leads.c_main.view.b_team_chat.TeamChatPagerFragment;
import com.prilenix.leads.c_main.view.b_team_content.TeamContentPagerFragment;
import com.prilenix.leads.c_main.view.f_nowwhat.NowWhatFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ThemeViewUtils;

public class CMCMainPagerAdapter extends BasePagerAdapter {

    /**
     * Tab positions 0 to 3; each value is both the pager position and the index into mPages and
     * mTabTitles.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            CMCTabType.EVENTS_FRAGMENT,
            CMCTabType.CONTACTS_FRAGMENT,
            CMCTabType.TEAM_CHAT_FRAGMENT,
            CMCTabType.TEAM_CONTENT_FRAGMENT
    })
    public @interface CMCTabType {
        int EVENTS_FRAGMENT = 0;
        int CONTACTS_FRAGMENT = 1;
        int TEAM_CHAT_FRAGMENT = 2;
        int TEAM_CONTENT_FRAGMENT = 3;

    }

    /**
     * String resources for the tab titles, ordered by CMCTabType so that mTabTitles[position] is
     * the title of that tab.
     */
    private final int[] mTabTitles = {
            R.string.events_tab,
            R.string.contacts_tab,
            R.string.chat_tab,
            R.string.content_tab
    };


    /**
     * Pages are managed by the activity's support fragment manager, so the adapter must be built
     * with the hosting activity.
     */
    public CMCMainPagerAdapter(RxAppCompatActivity activity) {
        super(activity.getSupportFragmentManager());
    }

    /**
     * Returns the entry held in mPages for the position, the slot that instantiateItem fills;
     * positions outside 0 to 3 give null.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case CMCTabType.EVENTS_FRAGMENT:
                return mPages[CMCTabType.EVENTS_FRAGMENT];
            case CMCTabType.CONTACTS_FRAGMENT:
                return mPages[CMCTabType.CONTACTS_FRAGMENT];
            case CMCTabType.TEAM_CHAT_FRAGMENT:
                return mPages[CMCTabType.TEAM_CHAT_FRAGMENT];
            case CMCTabType.TEAM_CONTENT_FRAGMENT:
                return mPages[CMCTabType.TEAM_CONTENT_FRAGMENT];
            default:
                return null;
        }
    }

    /**
     * Lets the superclass supply the fragment, then records it in mPages so getItem returns the
     * live instance. Each cast fixes which fragment class a tab must hold; a different class at
     * that position throws ClassCastException.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        switch (position) {
            case CMCTabType.EVENTS_FRAGMENT:
                mPages[CMCTabType.EVENTS_FRAGMENT] = (NowWhatFragment) fragment;
                break;
            case CMCTabType.CONTACTS_FRAGMENT:
                mPages[CMCTabType.CONTACTS_FRAGMENT] = (ContactsFragment) fragment;
                break;
            case CMCTabType.TEAM_CHAT_FRAGMENT:
                mPages[CMCTabType.TEAM_CHAT_FRAGMENT] = (TeamChatPagerFragment) fragment;
                break;
            case CMCTabType.TEAM_CONTENT_FRAGMENT:
                mPages[CMCTabType.TEAM_CONTENT_FRAGMENT] = (TeamContentPagerFragment) fragment;
                break;
            default:
        }
        return fragment;
    }

    /**
     * The page count comes from the inherited mPagesCount, not from the length of mTabTitles.
     */
    @Override
    public int getCount() {
        return mPagesCount;
    }

    /**
     * Returns the inflated tab view at once with an empty image and text; its icon and title
     * arrive later, when the background work posts them back.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getTabView(final int position, final BaseModel model) {
        // Inflated with no parent view, which the InflateParams suppression above covers.
        ViewGroup tabView = (ViewGroup) SingletonContext.getInflateView(R.layout.layout_tab_image_text, null);
        final ImageView image = (ImageView) tabView.findViewById(R.id.tab_image);
        final TextView text = (TextView) tabView.findViewById(R.id.tab_text);

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // A finishing activity skips both the resource loading and the UI update, so the
                // tab keeps its empty views.
                if (!model.getActivity().isFinishing()) {
                    final Drawable drawable = loadImageSelector(model, position);
                    final String title = loadTextSelector(position);

                    // Views may only be touched on the UI thread, so the loaded drawable and title
                    // are handed back there before being set.
                    model.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            image.setImageDrawable(drawable);
                            text.setText(title);
                            RawTextUtils.setFont(model.getActivity(), text, R.font.font_poppins_semi_bold);
                        }
                    });
                }
            }
        });

        return tabView;
    }

    /**
     * Maps a tab position to its title string; any position outside 0 to 3 leaves the empty
     * default. For example, position 2 reads mTabTitles[2], the chat_tab resource.
     */
    private String loadTextSelector(int position) {
        String title = "";
        switch (position) {
            case CMCTabType.EVENTS_FRAGMENT:
                title = SingletonContext.getString(mTabTitles[CMCTabType.EVENTS_FRAGMENT]);
                break;
            case CMCTabType.CONTACTS_FRAGMENT:
                title = SingletonContext.getString(mTabTitles[CMCTabType.CONTACTS_FRAGMENT]);
                break;
            case CMCTabType.TEAM_CHAT_FRAGMENT:
                title = SingletonContext.getString(mTabTitles[CMCTabType.TEAM_CHAT_FRAGMENT]);
                break;
            case CMCTabType.TEAM_CONTENT_FRAGMENT:
                title = SingletonContext.getString(mTabTitles[CMCTabType.TEAM_CONTENT_FRAGMENT]);
                break;
        }
        return title;
    }

    /**
     * Builds the tab icon with a selected state tinted in the model's primary colour and an
     * unselected state in the default image tint. Both states come from the same icon resource,
     * and a position outside 0 to 3 passes two nulls on.
     */
    private Drawable loadImageSelector(BaseModel model, int position) {
        Drawable tmpDrawable = null;
        Drawable selectedDrawable = null;
        Drawable unselectedDrawable = null;
        switch (position) {
            case CMCTabType.EVENTS_FRAGMENT:
                tmpDrawable = SingletonContext.getDrawable(R.drawable.ic_nowwhat);
                // Without the drawable or its constant state, both states stay null. Each copy is
                // a new mutated drawable, so tinting one changes neither the other nor the shared
                // resource state.
                if (tmpDrawable != null && tmpDrawable.getConstantState() != null) {
                    // The primary colour is held as a string and parsed by Color.parseColor, which
                    // throws IllegalArgumentException if the text is not a recognised colour.
                    selectedDrawable = ThemeViewUtils.setDrawableTint(
                            tmpDrawable.getConstantState().newDrawable().mutate(),
                            Color.parseColor((String) model.getColorPrimary().get())
                    );
                    unselectedDrawable = ThemeViewUtils.setDrawableTint(
                            tmpDrawable.getConstantState().newDrawable().mutate(),
                            SingletonContext.getColor(R.color.imageDefaultTint)
                    );
                }
                break;
            case CMCTabType.CONTACTS_FRAGMENT:
                tmpDrawable = SingletonContext.getDrawable(R.drawable.ic_contacts);
                if (tmpDrawable != null && tmpDrawable.getConstantState() != null) {
                    selectedDrawable = ThemeViewUtils.setDrawableTint(
                            tmpDrawable.getConstantState().newDrawable().mutate(),
                            Color.parseColor((String) model.getColorPrimary().get())
                    );
                    unselectedDrawable = ThemeViewUtils.setDrawableTint(
                            tmpDrawable.getConstantState().newDrawable().mutate(),
                            SingletonContext.getColor(R.color.imageDefaultTint)
                    );
                }
                break;
            case CMCTabType.TEAM_CHAT_FRAGMENT:
                tmpDrawable = SingletonContext.getDrawable(R.drawable.ic_chat);
                if (tmpDrawable != null && tmpDrawable.getConstantState() != null) {
                    selectedDrawable = ThemeViewUtils.setDrawableTint(
                            tmpDrawable.getConstantState().newDrawable().mutate(),
                            Color.parseColor((String) model.getColorPrimary().get())
                    );
                    unselectedDrawable = ThemeViewUtils.setDrawableTint(
                            tmpDrawable.getConstantState().newDrawable().mutate(),
                            SingletonContext.getColor(R.color.imageDefaultTint)
                    );
                }
                break;
            case CMCTabType.TEAM_CONTENT_FRAGMENT:
                tmpDrawable = SingletonContext.getDrawable(R.drawable.ic_socialcontent);
                if (tmpDrawable != null && tmpDrawable.getConstantState() != null) {
                    selectedDrawable = ThemeViewUtils.setDrawableTint(
                            tmpDrawable.getConstantState().newDrawable().mutate(),
                            Color.parseColor((String) model.getColorPrimary().get())
                    );
                    unselectedDrawable = ThemeViewUtils.setDrawableTint(
                            tmpDrawable.getConstantState().newDrawable().mutate(),
                            SingletonContext.getColor(R.color.imageDefaultTint)
                    );
                }
                break;
        }
        // Both tinted states, or two nulls, go to ThemeViewUtils, and its result becomes the
        // drawable set on the tab image.
        return ThemeViewUtils.makeDrawableSelectorSelected(selectedDrawable, unselectedDrawable);
    }

}
