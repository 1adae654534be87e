/*
 * Pager adapter for a five-tab main screen: events, contacts, team chat and team content, plus a
 * refer tab at index 4. instantiateItem caches each fragment supplied by the superclass in the
 * inherited mPages array at its tab index, and getItem serves pages from that cache. Tab headers
 * come from getTabView, which loads the title and a two-state tinted icon off the UI thread and
 * then sets them on the UI thread. The CMCRTabType values, the mTabTitles order and the icon
 * switch must stay in step, because one position indexes all three.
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
import com.prilenix.leads.c_main.view.e_refer.ReferFragment;
import com.prilenix.leads.c_main.view.f_nowwhat.NowWhatFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ThemeViewUtils;

public class CMCRMainPagerAdapter extends BasePagerAdapter {

    /**
     * Pager positions 0 to 4; each value also indexes mPages and mTabTitles, with REFER_FRAGMENT
     * at position 4.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            CMCRTabType.EVENTS_FRAGMENT,
            CMCRTabType.CONTACTS_FRAGMENT,
            CMCRTabType.TEAM_CHAT_FRAGMENT,
            CMCRTabType.TEAM_CONTENT_FRAGMENT,
            CMCRTabType.REFER_FRAGMENT
    })
    public @interface CMCRTabType {
        int EVENTS_FRAGMENT = 0;
        int CONTACTS_FRAGMENT = 1;
        int TEAM_CHAT_FRAGMENT = 2;
        int TEAM_CONTENT_FRAGMENT = 3;
        int REFER_FRAGMENT = 4;

    }

    /**
     * Title resources in CMCRTabType order; entry 4 is the refer string.
     */
    private final int[] mTabTitles = {
            R.string.events_tab,
            R.string.contacts_tab,
            R.string.chat_tab,
            R.string.content_tab,
            R.string.refer
    };


    /**
     * The activity's support fragment manager owns the pages, so the adapter needs the hosting
     * activity.
     */
    public CMCRMainPagerAdapter(RxAppCompatActivity activity) {
        super(activity.getSupportFragmentManager());
    }

    /**
     * Reads the page that instantiateItem stored in mPages for this position; any position above 4
     * or below 0 yields null.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case CMCRTabType.EVENTS_FRAGMENT:
                return mPages[CMCRTabType.EVENTS_FRAGMENT];
            case CMCRTabType.CONTACTS_FRAGMENT:
                return mPages[CMCRTabType.CONTACTS_FRAGMENT];
            case CMCRTabType.TEAM_CHAT_FRAGMENT:
                return mPages[CMCRTabType.TEAM_CHAT_FRAGMENT];
            case CMCRTabType.TEAM_CONTENT_FRAGMENT:
                return mPages[CMCRTabType.TEAM_CONTENT_FRAGMENT];
            case CMCRTabType.REFER_FRAGMENT:
                return mPages[CMCRTabType.REFER_FRAGMENT];
            default:
                return null;
        }
    }

    /**
     * After the superclass supplies the fragment for the position, it is stored in mPages under
     * the same index. The cast in each case pins the expected class, for example ReferFragment at
     * 4, and any other class there throws ClassCastException.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        switch (position) {
            case CMCRTabType.EVENTS_FRAGMENT:
                mPages[CMCRTabType.EVENTS_FRAGMENT] = (NowWhatFragment) fragment;
                break;
            case CMCRTabType.CONTACTS_FRAGMENT:
                mPages[CMCRTabType.CONTACTS_FRAGMENT] = (ContactsFragment) fragment;
                break;
            case CMCRTabType.TEAM_CHAT_FRAGMENT:
                mPages[CMCRTabType.TEAM_CHAT_FRAGMENT] = (TeamChatPagerFragment) fragment;
                break;
            case CMCRTabType.TEAM_CONTENT_FRAGMENT:
                mPages[CMCRTabType.TEAM_CONTENT_FRAGMENT] = (TeamContentPagerFragment) fragment;
                break;
            case CMCRTabType.REFER_FRAGMENT:
                mPages[CMCRTabType.REFER_FRAGMENT] = (ReferFragment) fragment;
                break;
            default:
        }
        return fragment;
    }

    /**
     * The number of pages is the inherited mPagesCount; it is not derived from the five tab types
     * here.
     */
    @Override
    public int getCount() {
        return mPagesCount;
    }

    /**
     * Hands back the tab view immediately, before its image and text are filled; the background
     * task fills them later.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getTabView(final int position, final BaseModel model) {
        // Inflated with a null parent, matching the InflateParams lint suppression.
        ViewGroup tabView = (ViewGroup) SingletonContext.getInflateView(R.layout.layout_tab_image_text, null);
        final ImageView image = (ImageView) tabView.findViewById(R.id.tab_image);
        final TextView text = (TextView) tabView.findViewById(R.id.tab_text);

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // If the activity is already finishing, neither the resource loading nor the view
                // update runs, and the tab stays blank.
                if (!model.getActivity().isFinishing()) {
                    final Drawable drawable = loadImageSelector(model, position);
                    final String title = loadTextSelector(position);

                    // The drawable and title were loaded on a worker thread, but setting them on
                    // the views must happen on the UI thread.
                    model.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            image.setImageDrawable(drawable);
                            text.setText(title);
                            // The semi-bold font is applied after the title text is set.
                            RawTextUtils.setFont(model.getActivity(), text, R.font.font_poppins_semi_bold);
                        }
                    });
                }
            }
        });

        return tabView;
    }

    /**
     * Looks up the title for a tab position and returns an empty string when no case matches.
     * Position 4, for example, resolves mTabTitles[4], the refer string.
     */
    private String loadTextSelector(int position) {
        String title = "";
        switch (position) {
            case CMCRTabType.EVENTS_FRAGMENT:
                title = SingletonContext.getString(mTabTitles[CMCRTabType.EVENTS_FRAGMENT]);
                break;
            case CMCRTabType.CONTACTS_FRAGMENT:
                title = SingletonContext.getString(mTabTitles[CMCRTabType.CONTACTS_FRAGMENT]);
                break;
            case CMCRTabType.TEAM_CHAT_FRAGMENT:
                title = SingletonContext.getString(mTabTitles[CMCRTabType.TEAM_CHAT_FRAGMENT]);
                break;
            case CMCRTabType.TEAM_CONTENT_FRAGMENT:
                title = SingletonContext.getString(mTabTitles[CMCRTabType.TEAM_CONTENT_FRAGMENT]);
                break;
            case CMCRTabType.REFER_FRAGMENT:
                title = SingletonContext.getString(mTabTitles[CMCRTabType.REFER_FRAGMENT]);
                break;
        }
        return title;
    }

    /**
     * Produces the tab icon with a selected state tinted in the model's primary colour and an
     * unselected state in the default image tint. Position 4 loads ic_refer; a position with no
     * case, or an icon with no constant state, leaves both states null.
     */
    private Drawable loadImageSelector(BaseModel model, int position) {
        Drawable tmpDrawable = null;
        Drawable selectedDrawable = null;
        Drawable unselectedDrawable = null;
        switch (position) {
            case CMCRTabType.EVENTS_FRAGMENT:
                tmpDrawable = SingletonContext.getDrawable(R.drawable.ic_nowwhat);
                // Two separate mutated copies are made from the constant state, so the selected
                // and unselected tints do not overwrite each other or other users of the same
                // icon.
                if (tmpDrawable != null && tmpDrawable.getConstantState() != null) {
                    // model.getColorPrimary() yields a colour string that Color.parseColor parses;
                    // it throws IllegalArgumentException for text it cannot parse.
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
            case CMCRTabType.CONTACTS_FRAGMENT:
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
            case CMCRTabType.TEAM_CHAT_FRAGMENT:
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
            case CMCRTabType.TEAM_CONTENT_FRAGMENT:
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
            case CMCRTabType.REFER_FRAGMENT:
                // The refer tab goes through the same two-tint build as the other tabs, using the
                // refer icon.
                tmpDrawable = SingletonContext.getDrawable(R.drawable.ic_refer);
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
        // ThemeViewUtils receives both tinted states, or two nulls, and its result is the drawable
        // set on the tab image.
        return ThemeViewUtils.makeDrawableSelectorSelected(selectedDrawable, unselectedDrawable);
    }

}
