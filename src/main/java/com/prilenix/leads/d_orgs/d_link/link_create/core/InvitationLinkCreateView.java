/*
 * Builds and styles the invitation-link layout and turns clicks into a stream of view ids. The
 * constructor inflates the layout once. attachView binds the widget fields with ButterKnife and
 * detachView releases them, so the widgets are usable only between those two calls. initView
 * colours the status bar, progress bar, toolbar, home icon and action button from the model's
 * theme values. Clicks on the home icon, copy button and bottom bar go into a PublishSubject that
 * the presenter subscribes to.
 */
package com.prilenix.leads.d_orgs.d_link.link_create.core;

import androidx.appcompat.widget.AppCompatImageView;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads._base_leadsy.view.BaseParamsView;
import com.prilenix.leads.d_orgs.d_link.link_create.InvitationLinkCreateFragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kom.raw.base_app.rxlifecycle.BaseView;
import kom.raw.base_app.utilits.ImageUtility;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ThemeScreenUtils;
import kom.raw.base_app.utilits.ThemeViewUtils;

public class InvitationLinkCreateView extends BaseParamsView implements BaseView {

  @BindView(R.id.iv_home) AppCompatImageView mHome;
  @BindView(R.id.progress_bar) ProgressBar mProgressBar;
  @BindView(R.id.toolbar) Toolbar mToolbar;

  /**
   * The presenter reads and writes this field directly to show each new link.
   */
  @BindView(R.id.tv_invitationLink) TextView mTextLink;

  @BindView(R.id.btn_right) TextView mBtnAction;
  @BindView(R.id.ll_actionBottom) LinearLayout mBaseBtnAction;

  /**
   * A PublishSubject keeps no history, so clicks made while nothing is subscribed are dropped.
   */
  private final PublishSubject<Integer> mItemClicks = PublishSubject.create();
  private Unbinder mUnbinder;
  private View mView;

  //=======================================================================================================
//*********************************************************************************************
//--------------------------------KNIFE---CLICK---------------------------------------------------------------------------------------
//*********************************************************************************************
//=======================================================================================================

  public InvitationLinkCreateView(InvitationLinkCreateFragment context) {
    FrameLayout mParentView = new FrameLayout(context.getContext());
    mParentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    // With attachToRoot true, inflate returns the FrameLayout parent, so mView is that full-size
    // wrapper rather than the layout's own root.
    this.mView = LayoutInflater.from(context.getContext()).inflate(R.layout.fragment_create_invitation_link, mParentView, true);
  }

  public View view() {
    return mView;
  }

  public Observable<Integer> itemClicks() {
    return mItemClicks;
  }

  /**
   * Must run after attachView, because every widget it touches is a bound field. Status-bar
   * theming applies only from API 23 up. getColorPrimary must yield a string that Color.parseColor
   * accepts, or it throws IllegalArgumentException.
   */
  public void initView(BaseModel model) {
    //STATUS BAR COLORS
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
      ThemeScreenUtils.applyMainFullScreenThemeLight(model.getWindow(), R.color.background, null, null);

    //PROGRESS
    ThemeViewUtils.setDrawableColorTint(mProgressBar.getIndeterminateDrawable(), model.getColorPrimary().get());

    //HEADER
    mToolbar.setTitle(RawTextUtils.firstCharTitleToUppercase(SingletonContext.getString(R.string.invitation_link)));
    mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText));

    //HOME
    toolbarLeftImageActionParams(mHome);
    ImageUtility.loadImageWithTint(model.getActivity(), mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint));

    //BUTTON
    mBtnAction.setTextColor(Color.parseColor(model.getColorPrimary().get()));

  }

  @Override public void attachView(BaseView baseView) {
    super.attachView(baseView);
    mUnbinder = ButterKnife.bind(this, mView);
  }

  @Override public void detachView() {
    super.detachView();
    // Without a prior attachView, mUnbinder is null and this throws; a second call also fails,
    // because the binding is already cleared.
    mUnbinder.unbind();
  }

  //=======================================================================================================
//*********************************************************************************************
//--------------------------------FUNCTION-------------------------------------------------
//*********************************************************************************************
//=======================================================================================================

  @Override public void showProgress() {
    // The null check covers calls made before binding or after unbinding, when the field is null.
    if (mProgressBar != null)
      mProgressBar.setVisibility(View.VISIBLE);
  }

  @Override public void hideProgress() {
    // INVISIBLE rather than GONE keeps the bar's space in the layout, so the screen does not shift
    // when progress ends.
    if (mProgressBar != null)
      mProgressBar.setVisibility(View.INVISIBLE);
  }

  @OnClick({R.id.iv_home,
      R.id.btn_right,
      R.id.ll_actionBottom})
  @Override public void onClick(View view) {
    // Emits the clicked view's id, which the presenter matches against the three ids listed in the
    // annotation.
    mItemClicks.onNext(view.getId());
  }
}
