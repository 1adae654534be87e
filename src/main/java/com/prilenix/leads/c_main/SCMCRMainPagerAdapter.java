/*
 * Builds the six-tab variant of the main pager, with tabs for events, social, contacts, team chat,
 * team content and refer in that order. The base adapter creates fragments; instantiateItem stores
 * each one in the inherited mPages array at its tab index, and getItem returns that stored entry.
 * getTabView returns an empty icon-and-text view at once. A background task then builds a tinted
 * selected/unselected icon pair and a title string, and sets them on the UI thread. The TabType
 * constants, the mTabTitles order and the icon switch cases share one index order, so adding a tab
 * means updating all three.
 */
package com.prilenix.leads.c_main;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads._base_leadsy.view.BasePagerAdapter;
import com.prilenix.leads.c_main.view.a_contacts.ContactsFragment;
import com.prilenix.leads.c_main.view.b_team_chat.TeamChatPagerFragment;
import com.prilenix.leads.c_main.view.b_team_content.TeamContentPagerFragment;
import com.prilenix.leads.c_main.view.d_social.SocialFragment;
import com.prilenix.leads.c_main.view.e_refer.ReferFragment;
import com.prilenix.leads.c_main.view.f_nowwhat.NowWhatFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ThemeViewUtils;

public class SCMCRMainPagerAdapter extends BasePagerAdapter {


	/**
	 * Source-only constants naming each tab position; they double as indexes into mPages and
	 * mTabTitles.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface TabType {

		int EVENTS_FRAGMENT = 0;
		int SOCIALS_FRAGMENT = 1;
		int CONTACTS_FRAGMENT = 2;
		int TEAM_CHAT_FRAGMENT = 3;
		int TEAM_CONTENT_FRAGMENT = 4;
		/**
		 * The refer tab is the last index, 5, so the six-entry title array covers every constant.
		 */
		int REFER_FRAGMENT = 5;
	}


	//PRIVATE FINAL

	private final int[] mTabTitles = {R.string.events_tab,
			R.string.social_tab,
			R.string.contacts_tab,
			R.string.chat_tab,
			R.string.content_tab,
			R.string.refer};



	/**
	 * Takes the activity's support FragmentManager, tying the fragments to that activity.
	 */
	public SCMCRMainPagerAdapter(RxAppCompatActivity activity) {
		super(activity.getSupportFragmentManager());
	}


	@Override
	public Fragment getItem(int position) {
		// Returns what instantiateItem last stored for the position; positions outside 0..5 give
		// null.
		switch (position) {
			case TabType.EVENTS_FRAGMENT:return mPages[TabType.EVENTS_FRAGMENT];
			case TabType.SOCIALS_FRAGMENT:return mPages[TabType.SOCIALS_FRAGMENT];
			case TabType.CONTACTS_FRAGMENT:return mPages[TabType.CONTACTS_FRAGMENT];
			case TabType.TEAM_CHAT_FRAGMENT:return mPages[TabType.TEAM_CHAT_FRAGMENT];
			case TabType.TEAM_CONTENT_FRAGMENT:return mPages[TabType.TEAM_CONTENT_FRAGMENT];
			case TabType.REFER_FRAGMENT:return mPages[TabType.REFER_FRAGMENT];
			default:return null;

		}
	}


	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The base adapter may return a fragment it already holds or restored, so storing the
		// result on every call keeps mPages in step with it.
		Object createdObj = super.instantiateItem(container, position);

		switch (position) {
			// A wrong fragment class at any position throws ClassCastException here, so creation
			// order must follow TabType.
			case TabType.EVENTS_FRAGMENT  : 	mPages[TabType.EVENTS_FRAGMENT] = (NowWhatFragment) createdObj; break;
			case TabType.SOCIALS_FRAGMENT  : 	mPages[TabType.SOCIALS_FRAGMENT] = (SocialFragment)createdObj; break;
			case TabType.CONTACTS_FRAGMENT  : 	mPages[TabType.CONTACTS_FRAGMENT] = (ContactsFragment)createdObj; break;
			case TabType.TEAM_CHAT_FRAGMENT  : 	mPages[TabType.TEAM_CHAT_FRAGMENT] = (TeamChatPagerFragment) createdObj; break;
			case TabType.TEAM_CONTENT_FRAGMENT : 	mPages[TabType.TEAM_CONTENT_FRAGMENT] = (TeamContentPagerFragment) createdObj; break;
			// Position 5 must produce a ReferFragment for this cast to pass.
			case TabType.REFER_FRAGMENT : 	mPages[TabType.REFER_FRAGMENT] = (ReferFragment) createdObj; break;
		}

		return createdObj;
	}


	@Override
	public int getCount() {
		// Count comes from the base adapter and is not checked against the six constants.
		return mPagesCount;
	}


	@Override
	public View getTabView(final int position, final BaseModel model) {

		// No parent is given, so the root's layout params wait until the caller adds the view to a
		// tab.
		final View view = SingletonContext.getInflateView(R.layout.layout_tab_image_text,null);
		final ViewGroup viewLayout = (ViewGroup) view;


		final ImageView image = viewLayout.findViewById(R.id.tab_image);
		final TextView text = viewLayout.findViewById(R.id.tab_text);


		// Icon and title loading runs off the main thread; only the view setters are posted back.
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				// A finishing activity skips all loading, leaving the tab with no icon or text.
				if(model.getActivity().isFinishing()) return;
				// The drawable is built before the title, and both are captured as finals for the
				// UI runnable.
				final Drawable drawableImage = loadImageSelector(model,position);
				final String textName = loadTextSelector(position);

				// METHODS PUT TO MAIN THREAD TO CHANGE VALUES SAFE
				model.getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						image.setImageDrawable(drawableImage);
						text.setText(textName);
						// The font is set each time the text is set, after the title.
						RawTextUtils.setFont(model.getActivity(),text, R.font.font_poppins_semi_bold);
					}
				});
			}
		});



		// Returned immediately, so the tab is empty until the posted update runs.
		return view;
	}





	// PRIVATE METHODS


	private String loadTextSelector(int position) {

		String textName;

		// Position picks the matching title resource; for example position 5 reads mTabTitles[5],
		// the refer string.
		switch (position) {

			case 0: {
				textName = SingletonContext.getString(mTabTitles[0]);
			}
			break;
			case 1: {
				textName = SingletonContext.getString(mTabTitles[1]);
			}
			break;
			case 2: {
				textName = SingletonContext.getString(mTabTitles[2]);
			}
			break;
			case 3: {
				textName = SingletonContext.getString(mTabTitles[3]);
			}
			break;
			case 4: {
				textName = SingletonContext.getString(mTabTitles[4]);
			}
			break;
			case 5: {
				textName = SingletonContext.getString(mTabTitles[5]);
			}
			break;

			// Any other position yields an empty string, so the tab shows no title.
			default: {
				textName = "";
			}
		}



		return textName;
	}

	/**
	 * Silences lint about getConstantState() being called a second time after the null check.
	 */
	@SuppressWarnings("ConstantConditions")
	private Drawable loadImageSelector(BaseModel model, int position) {

		// Left null for unknown positions or icons without a constant state; both nulls then go
		// into the selector.
		Drawable drawableImageSelected = null;
		Drawable drawableImageUnSelected = null;

		Drawable drawableIcon;

		switch (position) {


			case 0: {

				drawableIcon = SingletonContext.getDrawable(R.drawable.ic_nowwhat);

				// A drawable without a constant state cannot be copied, so that tab gets no tinted
				// pair.
				if (drawableIcon != null && drawableIcon.getConstantState() != null) {

					// Each copy is mutated so its tint stays separate from the cached resource and
					// from the other copy.
					Drawable newDrawable = drawableIcon.getConstantState().newDrawable().mutate();
					// Selected tint comes from the model's primary colour string; an invalid
					// string makes Color.parseColor throw IllegalArgumentException inside the
					// background task.
					drawableImageSelected = ThemeViewUtils.setDrawableTint(newDrawable, Color.parseColor(model.getColorPrimary().get()));

					// Unselected copy gets the fixed default tint from resources.
					drawableImageUnSelected = ThemeViewUtils.setDrawableTint(drawableIcon.getConstantState().newDrawable().mutate(), SingletonContext.getColor(R.color.imageDefaultTint));
				}

			}
			break;

			case 1: {

				// Same copy-and-tint pattern, social icon.
				drawableIcon = SingletonContext.getDrawable(R.drawable.ic_social_marketing);

				if (drawableIcon != null && drawableIcon.getConstantState() != null) {

					Drawable newDrawable = drawableIcon.getConstantState().newDrawable().mutate();
					drawableImageSelected = ThemeViewUtils.setDrawableTint(newDrawable, Color.parseColor(model.getColorPrimary().get()));

					drawableImageUnSelected = ThemeViewUtils.setDrawableTint(drawableIcon.getConstantState().newDrawable().mutate(), SingletonContext.getColor(R.color.imageDefaultTint));

				}

			}
			break;

			case 2: {

				// Same copy-and-tint pattern, contacts icon.
				drawableIcon = SingletonContext.getDrawable(R.drawable.ic_contacts);

				if (drawableIcon != null && drawableIcon.getConstantState() != null) {

					Drawable newDrawable = drawableIcon.getConstantState().newDrawable().mutate();
					drawableImageSelected = ThemeViewUtils.setDrawableTint(newDrawable, Color.parseColor(model.getColorPrimary().get()));

					drawableImageUnSelected = ThemeViewUtils.setDrawableTint(drawableIcon.getConstantState().newDrawable().mutate(), SingletonContext.getColor(R.color.imageDefaultTint));

				}

			}
			break;

			case 3: {

				// Same copy-and-tint pattern, chat icon.
				drawableIcon = SingletonContext.getDrawable(R.drawable.ic_chat);

				if (drawableIcon != null && drawableIcon.getConstantState() != null) {

					Drawable newDrawable = drawableIcon.getConstantState().newDrawable().mutate();
					drawableImageSelected = ThemeViewUtils.setDrawableTint(newDrawable, Color.parseColor(model.getColorPrimary().get()));

					drawableImageUnSelected = ThemeViewUtils.setDrawableTint(drawableIcon.getConstantState().newDrawable().mutate(), SingletonContext.getColor(R.color.imageDefaultTint));

				}

			}
			break;
			case 4: {

				// Same copy-and-tint pattern, content icon.
				drawableIcon = SingletonContext.getDrawable(R.drawable.ic_socialcontent);

				if (drawableIcon != null && drawableIcon.getConstantState() != null) {

					Drawable newDrawable = drawableIcon.getConstantState().newDrawable().mutate();
					drawableImageSelected = ThemeViewUtils.setDrawableTint(newDrawable, Color.parseColor(model.getColorPrimary().get()));

					drawableImageUnSelected = ThemeViewUtils.setDrawableTint(drawableIcon.getConstantState().newDrawable().mutate(), SingletonContext.getColor(R.color.imageDefaultTint));

				}

			}
			break;
			case 5: {

				// Position 5 builds the refer icon pair the same way; it exists only in this
				// six-tab adapter.
				drawableIcon = SingletonContext.getDrawable(R.drawable.ic_refer);

				if (drawableIcon != null && drawableIcon.getConstantState() != null) {

					Drawable newDrawable = drawableIcon.getConstantState().newDrawable().mutate();
					drawableImageSelected = ThemeViewUtils.setDrawableTint(newDrawable, Color.parseColor(model.getColorPrimary().get()));

					drawableImageUnSelected = ThemeViewUtils.setDrawableTint(drawableIcon.getConstantState().newDrawable().mutate(), SingletonContext.getColor(R.color.imageDefaultTint));

				}

			}
			break;

		}

		// Wraps both copies in one drawable that switches with the tab's selected state.
		return ThemeViewUtils.makeDrawableSelectorSelected(drawableImageSelected,drawableImageUnSelected);

	}


}
