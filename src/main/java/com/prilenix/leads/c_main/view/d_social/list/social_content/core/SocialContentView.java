/*
 * Builds and drives the social content screen: an inflated layout with a horizontal, snapping list
 * of suggested posts, a grid of combined content inside a nested scroll view, and a swipe-refresh
 * control. The constructor creates the adapters and layout managers and inflates the layout.
 * attachView then binds the widgets, and initView must come after it because it uses the bound
 * fields. Refresh and load-more requests leave through one integer stream, while item actions
 * leave through two streams fed by the adapters. Data and load state come back in through
 * setSocialPost, setSocialContent and setIsLoadedContents, and detachView clears the bindings.
 */
package com.prilenix.leads.c_main.view.d_social.list.social_content.core;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard;
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialMarketingCombined;
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestion;
import com.prilenix.leads._base_leadsy.view.BaseParamsView;
import com.prilenix.leads._base_leadsy.view.GridSocialLayoutManager;
import com.prilenix.leads.c_main.view.d_social.list.social_content.SocialContentFragment;
import com.prilenix.leads.c_main.view.d_social.list.social_content.list_combined.SocialContentActionModel;
import com.prilenix.leads.c_main.view.d_social.list.social_content.list_combined.SocialContentAdapter;
import com.prilenix.leads.c_main.view.d_social.list.social_content.list_suggested.SocialPostActionModel;
import com.prilenix.leads.c_main.view.d_social.list.social_content.list_suggested.SocialPostAdapter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import kom.raw.base_app.interfaces.OnLoadMoreWithIDListener;
import kom.raw.base_app.rxlifecycle.BaseView;
import kom.raw.base_app.utilits.ImageUtility;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ThemeViewUtils;
import kom.raw.base_app.view.custom.RawLinearSnapHelper;
import kom.raw.base_app.view.custom.SpacesItemDecoration;

public class SocialContentView extends BaseParamsView implements BaseView,
    OnLoadMoreWithIDListener, SwipeRefreshLayout.OnRefreshListener {

  @BindView(R.id.cl_base) CoordinatorLayout mBase;
  @BindView(R.id.recycler_view_post) RecyclerView mRecyclerViewPost;
  @BindView(R.id.recycler_view_content) RecyclerView mRecyclerViewContent;
  @BindView(R.id.progress_bar) ProgressBar mProgressBar;
  @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.nsv_socialScrollContainer) NestedScrollView mNestedScrollView;
  @BindView(R.id.iv_pinImage) ImageView mHeaderImage;
  @BindView(R.id.iv_staticIcon) ImageView mSocialCardHeaderIcon;
  @BindView(R.id.tv_description) TextView mSocialCardHeaderName;
  @BindView(R.id.cl_headerStaticLanding) ConstraintLayout mSocialCardHeader;

  private Unbinder mUnbinder;
  protected View mView;
  /**
   * Single outgoing stream of request codes: 10001 for a pull-to-refresh, or the id given at
   * registration (1001 for the post list, 1002 for the content grid) when an adapter asks for
   * more.
   */
  private final PublishSubject<Integer> mListener = PublishSubject.create();
  /**
   * Handed to the content adapter, which pushes item actions into it; callers see it read-only
   * through respondSocialListener.
   */
  private final PublishSubject<SocialContentActionModel> mActionSocialListener =
      PublishSubject.create();
  /**
   * Same role for the suggested-post adapter, exposed through respondSocialPostListener.
   */
  private final PublishSubject<SocialPostActionModel> mActionSocialPostListener =
      PublishSubject.create();
  private final SocialPostAdapter mSocialPostAdapter;
  private final LinearLayoutManager mLinearLayoutManager;
  private final RawLinearSnapHelper mRawLinearSnapHelper;
  private final SocialContentAdapter mSocialContentAdapter;
  private final GridSocialLayoutManager mGridAutofitLayoutManager;
  /**
   * Set by initView; it must be set before a snap or setSocialPost reaches initSuggestadHeader
   * with a suggestion that has no landing card.
   */
  private HeaderSuggestionCallBack mLandingPageHeaderCallBack;

  public View view() {
    return mView;
  }

  public SocialContentView(SocialContentFragment activity, SocialContentModel model) {
    mSocialPostAdapter = new SocialPostAdapter(mActionSocialPostListener, model);
    mLinearLayoutManager = new LinearLayoutManager(activity.getContext(), LinearLayoutManager.HORIZONTAL, false);
    mRawLinearSnapHelper = new RawLinearSnapHelper();

    // Half the screen width minus 48 px, so on a 1080-px-wide screen this gives 540 - 48 = 492.
    int columnWidth = (SingletonContext.getScreenSize().x / 2) - (16 * 3);

    mSocialContentAdapter = new SocialContentAdapter(mActionSocialListener, model);
    mGridAutofitLayoutManager = new GridSocialLayoutManager(activity.getActivity(), columnWidth, 16);
    // With a null root the attach flag has no effect, so the layout's own root is returned, not
    // attached to any parent.
    mView = LayoutInflater.from(activity.getContext())
        .inflate(R.layout.fragment_social_content, null, true);
  }

  Observable<Integer> listener() {
    return mListener;
  }

  Observable<SocialContentActionModel> respondSocialListener() {
    return mActionSocialListener;
  }

  Observable<SocialPostActionModel> respondSocialPostListener() {
    return mActionSocialPostListener;
  }

  void scrollOnResume() {
    // The null check covers calls made after detachView has cleared the bound fields.
    if(mRecyclerViewContent != null) {
      mRecyclerViewContent.smoothScrollToPosition(0);
    }
  }

  @Override public void attachView(BaseView baseView) {
    super.attachView(baseView);
    // Binding has to happen here, after the constructor has inflated mView, because every
    // @BindView field stays null until then.
    mUnbinder = ButterKnife.bind(this, mView);
  }

  @Override public void detachView() {
    super.detachView();
    mUnbinder.unbind();
  }

  public void initView(HeaderSuggestionCallBack suggestionCallBack, SocialContentModel model) {
    mLandingPageHeaderCallBack = suggestionCallBack;

    // parseColor throws IllegalArgumentException if the model's colour string is not in a format
    // it recognises.
    int colorPrimary = Color.parseColor(model.getColorPrimary().get());
    ThemeViewUtils.setDrawableColorTint(mProgressBar.getIndeterminateDrawable(), colorPrimary);
    mSwipeRefreshLayout.setColorSchemeColors(colorPrimary);
    mSwipeRefreshLayout.setOnRefreshListener(this);

    // Shrinks the header image to 85% of its laid-out size on both axes.
    mHeaderImage.setScaleX(0.85f);
    mHeaderImage.setScaleY(0.85f);

    Drawable drawable = SingletonContext.getDrawable(R.drawable.ic_socialmarketing_header);
    mHeaderImage.setImageDrawable(drawable);
    ThemeViewUtils.setDrawableColorTint(mHeaderImage.getDrawable(), Color.parseColor(model.getColorPrimary().get()));

    initSocialPost(model);
    initSocialContent();
  }

  private void initSocialPost(SocialContentModel model) {
    // Registers this view as the load-more listener, so the post adapter's requests arrive in
    // onLoadMore with id 1001.
    mSocialPostAdapter.setLoadMoreHorizontalScrollListenerWithID(this, mRecyclerViewPost,
        mLinearLayoutManager, 1001);
    mRecyclerViewPost.setLayoutManager(mLinearLayoutManager);
    mRecyclerViewPost.setHasFixedSize(true);
    mRecyclerViewPost.setAdapter(mSocialPostAdapter);
    // The snap helper settles one post in place after a fling, and the listener below reads which
    // one.
    mRawLinearSnapHelper.attachToRecyclerView(mRecyclerViewPost);
    mRecyclerViewPost.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The snapped post is final only once scrolling stops. Its position indexes the model's
        // post list, and an empty list or an out-of-range position leaves the header unchanged.
        if(newState == RecyclerView.SCROLL_STATE_IDLE) {
          View snappedView = mRawLinearSnapHelper.findSnapView(mLinearLayoutManager);
          if(snappedView != null) {
            int pos = mLinearLayoutManager.getPosition(snappedView);
            List<SocialSuggestion> data = model.getSocialPosts();
            if(data != null && data.size() >= 1 && (data.size() > pos)) {
              SocialSuggestion suggestion = data.get(pos);
              initSuggestadHeader(suggestion, model);
            }
          }
        }
      }
    });
  }

  /**
   * Fills the pinned header with the card's hero image and page name.
   */
  void initLandingHeader(LandingCard card, SocialContentModel model) {
    ImageUtility.load(model.getActivity(), card.getHeroImageURL(),
        mSocialCardHeaderIcon, 2);
    mSocialCardHeaderName.setText(card.getPageName());
  }

  private void initSocialContent() {
    // Items of any other view type take one span each.
    mGridAutofitLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override public int getSpanSize(int position) {
        int spanCount;
        // view types 0 and 2 take the full row
        switch (mSocialContentAdapter.getItemViewType(position)) {
          case 0:
          case 2:
            spanCount = 2;
            break;
          default:
            spanCount = 1;
            break;
        }
        return spanCount;
      }
    });

    // Load-more for the grid is driven by the nested scroll view rather than the RecyclerView, and
    // reports id 1002.
    mSocialContentAdapter.setOnNestedScrollListener(this, mNestedScrollView,
        mGridAutofitLayoutManager, 1002);
    // The spacing decoration takes the grid's span count and item space, so the gaps follow the
    // column layout.
    initList(R.color.transparent,
        new SpacesItemDecoration(mGridAutofitLayoutManager.getSpanCount(),
            mGridAutofitLayoutManager.getItemSpace(), true, false),
        mSocialContentAdapter, mGridAutofitLayoutManager, mRecyclerViewContent);
  }

  @Override public void showProgress() {
    // The bar may be null after detachView, hence the check here and in hideProgress.
    if(mProgressBar != null) {
      mProgressBar.setVisibility(View.VISIBLE);
    }
  }

  @Override public void hideProgress() {
    if(mProgressBar != null) {
      mProgressBar.setVisibility(View.GONE);
    }
  }

  @OnClick @Override public void onClick(View v) {

  }

  /**
   * The spinner is not stopped here; the caller ends it through hideRefresh once loading finishes.
   */
  @Override public void onRefresh() {
    mListener.onNext(10001);
  }

  public void hideRefresh() {
    if(mSwipeRefreshLayout != null) {
      mSwipeRefreshLayout.setRefreshing(false);
    }
  }

  void setSocialPost(SocialContentModel model, List<SocialSuggestion> data,
      boolean isPageSuggested) {
    mSocialPostAdapter.setDataForSnap(data);
    // The header shows only for a suggested page with at least one post, and it starts with the
    // first post.
    if(isPageSuggested && data.size() > 0) {
      model.initSuggestionEmptyState();
      mSocialCardHeader.setVisibility(View.VISIBLE);
      SocialSuggestion suggestion = data.get(0);
      initSuggestadHeader(suggestion, model);
    } else {
      mSocialCardHeader.setVisibility(View.GONE);
    }
    // This scrolls the content grid, not the post list, back to the top.
    scrollOnResume();
  }

  /**
   * A suggestion that carries its landing card updates the header at once. One with only a
   * non-empty landing page id is handed to the callback to fetch the card. With neither, or with a
   * null suggestion, nothing changes.
   */
  private void initSuggestadHeader(SocialSuggestion suggestion, SocialContentModel model) {
    if(suggestion != null) {
      if(suggestion.getLandingCard() == null) {
        if(!RawTextUtils.isEmpty(suggestion.getLandingPageID())) {
          mLandingPageHeaderCallBack.getLandingPage(suggestion, suggestion.getLandingPageID());
        }
      } else {
        initLandingHeader(suggestion.getLandingCard(), model);
      }
    }
  }

  void setIsLoadedContents(boolean isLoadedMore) {
    mSocialContentAdapter.setIsLoaded(isLoadedMore);
  }

  void setSocialContent(List<SocialMarketingCombined> data) {
    mSocialContentAdapter.setData(data);
  }

  /**
   * Receives load-more requests from both adapters and forwards their ids unchanged into the
   * shared stream.
   */
  @Override public void onLoadMore(int id) {
    mListener.onNext(id);
  }
}
