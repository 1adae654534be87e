/*
 * Binds a list of suggestion items to a RecyclerView and reports taps as action events. Each
 * item's item type picks the holder: 0 header, 1 post card, anything else the empty panel. Post
 * cards then branch on content type to read article, video, image or business content. Every tap
 * on a card control or on the empty-panel button is pushed onto the shared PublishSubject as a
 * SocialPostActionModel with a fixed action code. The list stays null until setDataForSnap or
 * addData runs, and getItemCount and clearData treat null as empty.
 */
package com.prilenix.leads.c_main.view.d_social.list.social_content.list_suggested;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.BaseSuggestedContent;
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestion;
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SuggestionContentArticle;
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SuggestionContentVideo;
import com.prilenix.leads.c_main.view.d_social.list.social_content.core.SocialContentModel;

import io.reactivex.subjects.PublishSubject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kom.raw.base_app.utilits.ImageUtility;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ThemeViewUtils;

public class SocialPostAdapter extends BaseSocialPostAdapter<SocialSuggestion> {

    /**
     * Shared with the owner, which subscribes to it; each onNext here is delivered to the current
     * subscribers inside the click callback itself.
     */
    private final PublishSubject<SocialPostActionModel> mItemClicks;
    /**
     * Supplies the header tint colour, the choice of empty-panel texts and the activity used for
     * image loading.
     */
    private final SocialContentModel mModel;
    /**
     * Null until the first setDataForSnap or addData; each index into it is a RecyclerView adapter
     * position.
     */
    private List<SocialSuggestion> mItems;

    public SocialPostAdapter(
            @NonNull PublishSubject<SocialPostActionModel> itemClicks,
            @NonNull SocialContentModel model
    ) {
        mItemClicks = itemClicks;
        mModel = model;
    }

    /**
     * Replaces the list with a copy of the given one, so later changes to the caller's list do not
     * reach the adapter. When the input is empty, one placeholder with item type 2 is added; it
     * falls to the default branch of the view-type switch and shows the empty panel, so an empty
     * result still shows one row. The whole list is then redrawn.
     */
    public void setDataForSnap(List<SocialSuggestion> items) {
        mItems = new ArrayList<>(items);

        if (mItems.size() == 0) {
            SocialSuggestion card = new SocialSuggestion();

            // placeholder item shown with the empty layout
            card.setItemType(2);
            mItems.add(card);
        }

        notifyDataSetChanged();
    }

    /**
     * The first call copies the input and redraws everything. Later calls rebind the current last
     * row, append, then announce only the new range. With 3 items and 2 new ones, row 2 is changed
     * and rows 3 to 4 are inserted. count is read before addAll, so it is the first new index.
     */
    public void addData(ArrayList<SocialSuggestion> items) {
        if (mItems == null) {
            mItems = new ArrayList<>(items);
            notifyDataSetChanged();
        } else {
            int count = mItems.size();
            notifyItemChanged(count - 1);
            mItems.addAll(items);
            notifyItemRangeInserted(count, items.size());
        }
    }

    @Override
    public void clearData() {
        if (mItems == null) {
            return;
        }

        // Removes items from the front one at a time, then sends a single range removal covering
        // all former rows: 4 items give notifyItemRangeRemoved(0, 4). The list object itself is
        // kept, so later add calls keep working.
        int count = mItems.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                mItems.remove(0);
            }
            notifyItemRangeRemoved(0, count);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // view types: 0 header, 1 card, anything else empty
        switch (viewType) {
            case 0: {
                holder = new SocialViewHeader(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_header_social_card, parent, false)
                );

                break;
            }
            case 1: {
                View cardView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.view_holder_social_post,
                        parent,
                        false
                );
                ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
                // The card width overrides the layout's own width with 80 percent of the
                // RecyclerView's current width; a 1000 pixel parent gives 800 pixel cards.
                layoutParams.width = (int) (parent.getWidth() * .8);
                cardView.setLayoutParams(layoutParams);
                holder = new SocialViewHolder(cardView);

                break;
            }
            default: {
                holder = new SocialViewEmpty(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_empty_social_suggested, parent, false)
                );
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the same type that onCreateViewHolder used, so each cast matches the
        // holder created for that type.
        switch (getItemViewType(position)) {
            case 0:
                initHeader((SocialViewHeader) holder);
                break;
            case 1:
                initCard((SocialViewHolder) holder, position);
                break;
            default:
                initEmptyCard((SocialViewEmpty) holder);
        }
    }

    private void initHeader(SocialViewHeader holder) {
        holder.mHeaderImage.setImageDrawable(SingletonContext.getDrawable(R.drawable.ic_socialmarketing_header));
        // The tint colour comes from the model's primary colour string; Color.parseColor throws
        // IllegalArgumentException if it cannot parse that string.
        ThemeViewUtils.setDrawableColorTint(holder.mHeaderImage.getDrawable(),
                Color.parseColor((String) mModel.getColorPrimary().get()));
    }

    private void initEmptyCard(final SocialViewEmpty holder) {
        // The model flag picks between two title and description pairs; the button emits action 6
        // with no card attached.
        if (mModel.isNeedSuggestionEmptyExisted()) {
            holder.mTitle.setText(R.string.existed_supercharge_your_marketing);
            holder.mDescription.setText(R.string.existed_for_ai_powered_suggested);
        } else {
            holder.mTitle.setText(R.string.supercharge_your_marketing);
            holder.mDescription.setText(R.string.for_ai_powered_suggested);
        }

        holder.mButton.setOnClickListener(null);
        holder.mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClicks.onNext(new SocialPostActionModel(null, 6));
            }
        });
    }

    private void initCard(final SocialViewHolder holder, int position) {
        // Reads the item at the adapter position. Content types outside 2 to 5 show an error title
        // and a fixed description instead.
        SocialSuggestion item = mItems.get(position);
        if (item != null) {
            // content types: 2 article, 3 video, 4 image, 5 business content
            int type = item.getContentType();
            if (type == 2) {
                initArticleItem(holder, item);
            } else if (type == 3) {
                initVideoItem(holder, item);
            } else if (type == 4) {
                initCombinedItem(holder, item, item.getContentImage(), item.getContentImage().getImageURL());
            } else if (type == 5) {
                initCombinedItem(holder, item, item.getContentBusiness(), item.getContentBusiness().getImageURL());
            } else {
                holder.mTitle.setVisibility(View.VISIBLE);
                holder.mTitle.setText(SingletonContext.getString(R.string.error));

                holder.mDescription.setVisibility(View.VISIBLE);
                holder.mDescription.setText(R.string.nsst_description);
            }
        }

        // The bottom space is hidden for every card, including when the item is null.
        holder.mSpace.setVisibility(View.GONE);
    }

    /**
     * Shared binder for image (4) and business (5) content, which both expose their fields through
     * BaseSuggestedContent. The caller passes the image URL because it is read from the concrete
     * content type.
     */
    private void initCombinedItem(final SocialViewHolder holder,
                                  final SocialSuggestion item,
                                  final BaseSuggestedContent content,
                                  final String imageURL) {
        String possibleDate = content.getCreatedOn();
        // mPosted is shown only when there is no creation date and is hidden when a date is
        // present.
        holder.mPosted.setVisibility(RawTextUtils.isEmpty(possibleDate) ? View.VISIBLE : View.GONE);
        if (!RawTextUtils.isEmpty(content.getCreatedOn())) {
            try {
                // Parses the server timestamp pattern and shows it as short month name, day and
                // year in the device locale. On a parse failure the stack trace is printed and
                // mPostedOn keeps whatever text the recycled holder last had.
                Date date = SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", content.getCreatedOn());
                SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
                holder.mPostedOn.setText(sdf.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (!RawTextUtils.isEmpty(content.getTitle())) {
            holder.mTitle.setText(content.getTitle());
        } else {
            holder.mTitle.setText(R.string.imageSuggestionDescription);
        }

        if (!RawTextUtils.isEmpty(content.getDescription())) {
            holder.mDescription.setVisibility(View.VISIBLE);
            holder.mDescription.setText(content.getDescription());
        } else {
            // INVISIBLE rather than GONE keeps the space the description occupies even when it has
            // no text.
            holder.mDescription.setVisibility(View.INVISIBLE);
        }

        // The old image is cleared and a fixed background set before loading, so a recycled holder
        // does not show the previous card's picture while the new one loads or when there is no
        // URL.
        holder.mAvatar.setImageDrawable(null);
        ConstraintLayout.LayoutParams avatarLayoutParams = getAvatarLayoutParams();
        holder.mAvatar.setLayoutParams(avatarLayoutParams);
        holder.mAvatar.setBackgroundResource(R.color.empty_item_background);
        holder.mAvatar.setScaleType(ImageView.ScaleType.FIT_XY);
        if (!RawTextUtils.isEmpty(imageURL)) {
            ImageUtility.load(mModel.getActivity(), imageURL, holder.mAvatar);
        }

        holder.mClickable.setOnClickListener(null);
        // A tap anywhere on the card is forwarded to the content view; performClick runs its
        // listener even though that view is GONE, so a card tap emits action 7.
        holder.mClickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mViewContent.performClick();
            }
        });

        holder.mPostAction.setOnClickListener(null);
        // Action codes per control: post 4, edit 0, view 5, content 7. Each listener captures the
        // item bound now, and rebinding replaces the listeners, so a recycled holder reports its
        // current item.
        holder.mPostAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClicks.onNext(new SocialPostActionModel(item, 4));
            }
        });

        holder.mEditAction.setOnClickListener(null);
        holder.mEditAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClicks.onNext(new SocialPostActionModel(item, 0));
            }
        });

        holder.mViewAction.setOnClickListener(null);
        holder.mViewAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClicks.onNext(new SocialPostActionModel(item, 5));
            }
        });

        holder.mViewContent.setVisibility(View.GONE);
        holder.mViewContent.setOnClickListener(null);
        holder.mViewContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClicks.onNext(new SocialPostActionModel(item, 7));
            }
        });
    }

    /**
     * Same steps as the combined binder, but it reads the video content and always keeps the
     * description visible, using placeholder texts when the title or description is empty.
     */
    private void initVideoItem(final SocialViewHolder holder, final SocialSuggestion item) {
        final SuggestionContentVideo contentVideo = item.getContentVideo();

        String possibleDate = contentVideo.getCreatedOn();
        holder.mPosted.setVisibility(RawTextUtils.isEmpty(possibleDate) ? View.VISIBLE : View.GONE);
        if (!RawTextUtils.isEmpty(contentVideo.getCreatedOn())) {
            try {
                Date date = SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", contentVideo.getCreatedOn());
                SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
                holder.mPostedOn.setText(sdf.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (!RawTextUtils.isEmpty(contentVideo.getTitle())) {
            holder.mTitle.setText(contentVideo.getTitle());
        } else {
            holder.mTitle.setText(SingletonContext.getString(R.string.post_title_is_empty));
        }

        holder.mDescription.setVisibility(View.VISIBLE);
        if (!RawTextUtils.isEmpty(contentVideo.getDescription())) {
            holder.mDescription.setText(contentVideo.getDescription());
        } else {
            holder.mDescription.setText(R.string.post_description_is_empty);
        }

        holder.mAvatar.setImageDrawable(null);
        ConstraintLayout.LayoutParams avatarLayoutParams = getAvatarLayoutParams();
        holder.mAvatar.setLayoutParams(avatarLayoutParams);
        holder.mAvatar.setBackgroundResource(R.color.empty_item_background);
        holder.mAvatar.setScaleType(ImageView.ScaleType.FIT_XY);
        if (!RawTextUtils.isEmpty(contentVideo.getImageURL())) {
            ImageUtility.load(mModel.getActivity(), contentVideo.getImageURL(), holder.mAvatar);
        }

        holder.mClickable.setOnClickListener(null);
        holder.mClickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mViewContent.performClick();
            }
        });

        holder.mPostAction.setOnClickListener(null);
        holder.mPostAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClicks.onNext(new SocialPostActionModel(item, 4));
            }
        });

        holder.mEditAction.setOnClickListener(null);
        holder.mEditAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClicks.onNext(new SocialPostActionModel(item, 0));
            }
        });

        holder.mViewAction.setOnClickListener(null);
        holder.mViewAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClicks.onNext(new SocialPostActionModel(item, 5));
            }
        });

        holder.mViewContent.setVisibility(View.GONE);
        holder.mViewContent.setOnClickListener(null);
        holder.mViewContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClicks.onNext(new SocialPostActionModel(item, 7));
            }
        });
    }

    /**
     * Sets the article title and description directly with no fallback text and always shows the
     * description; the date, image and tap handling match the other binders.
     */
    private void initArticleItem(final SocialViewHolder holder, final SocialSuggestion item) {
        final SuggestionContentArticle contentArticle = item.getContentArticle();

        String possibleDate = contentArticle.getCreatedOn();
        holder.mPosted.setVisibility(RawTextUtils.isEmpty(possibleDate) ? View.VISIBLE : View.GONE);
        if (!RawTextUtils.isEmpty(contentArticle.getCreatedOn())) {
            try {
                Date date = SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", contentArticle.getCreatedOn());
                SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
                holder.mPostedOn.setText(sdf.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        holder.mTitle.setText(contentArticle.getTitle());
        holder.mDescription.setVisibility(View.VISIBLE);
        holder.mDescription.setText(contentArticle.getDescription());

        holder.mAvatar.setImageDrawable(null);
        ConstraintLayout.LayoutParams avatarLayoutParams = getAvatarLayoutParams();
        holder.mAvatar.setLayoutParams(avatarLayoutParams);
        holder.mAvatar.setBackgroundResource(R.color.empty_item_background);
        holder.mAvatar.setScaleType(ImageView.ScaleType.FIT_XY);
        if (!RawTextUtils.isEmpty(contentArticle.getImageURL())) {
            ImageUtility.load(mModel.getActivity(), contentArticle.getImageURL(), holder.mAvatar);
        }

        holder.mClickable.setOnClickListener(null);
        holder.mClickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mViewContent.performClick();
            }
        });

        holder.mPostAction.setOnClickListener(null);
        holder.mPostAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClicks.onNext(new SocialPostActionModel(item, 4));
            }
        });

        holder.mEditAction.setOnClickListener(null);
        holder.mEditAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClicks.onNext(new SocialPostActionModel(item, 0));
            }
        });

        holder.mViewAction.setOnClickListener(null);
        holder.mViewAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClicks.onNext(new SocialPostActionModel(item, 5));
            }
        });

        holder.mViewContent.setVisibility(View.GONE);
        holder.mViewContent.setOnClickListener(null);
        holder.mViewContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClicks.onNext(new SocialPostActionModel(item, 7));
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's own item type, so rows are typed by their model: 0 header, 1
        // card, anything else the empty panel.
        return mItems.get(position).getItemType();
    }

    @Nullable
    @Override
    public Object getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        try {
            return mItems.get(position);
        } catch (IndexOutOfBoundsException ignore) {
            return null;
        }
    }

    @Override
    public List<SocialSuggestion> getItems() {
        return mItems;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before any data
        // arrives.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public void setData(List<SocialSuggestion> items, boolean isNeedUpdate, boolean isSnapping) {

    }

    @Override
    public void addItem(SocialSuggestion item) {
        // Any successful append redraws the whole list rather than announcing one inserted row.
        if (mItems.add(item)) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void addFirst(SocialSuggestion item) {
        // Shifts all existing rows down by one position.
        mItems.add(0, item);
        notifyItemInserted(0);
    }

    @Override
    public void addLast(SocialSuggestion item) {
        // Inserting at getItemCount places the item after the last row; this needs the list to
        // exist already.
        int lastPosition = getItemCount();
        mItems.add(lastPosition, item);
        notifyItemInserted(lastPosition);
    }

    @Override
    public void addItem(SocialSuggestion item, int position) {
        // An out-of-range position is ignored: nothing is inserted and nothing is notified.
        try {
            mItems.add(position, item);
            notifyItemInserted(position);
        } catch (IndexOutOfBoundsException ignore) {
        }
    }

    @Override
    public void deleteItem(SocialSuggestion item) {
        // The index is taken before removal because removing shifts the later items. remove drops
        // only the first element equal to the item, and nothing is notified when none matches.
        int index = mItems.indexOf(item);
        if (mItems.remove(item)) {
            notifyItemRemoved(index);
        }
    }
}
