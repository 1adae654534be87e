/*
 * Drives the contacts screen UI. The constructor inflates the layout once, attachView binds the
 * widgets, and initView styles them with colors and the header mode read from the model. Input
 * leaves through two streams: list-row taps go into the subject handed to the adapter, and toolbar
 * and FAB taps go out as view ids. Refresh, load-more and row selection go straight to the state
 * listener. Calls must run in the order constructor, attachView, initView. Every bound field is
 * null before attachView and again after detachView, which is why several show/hide methods check
 * for null.
 */
package com.prilenix.leads.c_main.view.a_contacts.core;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact;
import com.prilenix.leads._base_leadsy.view.BaseParamsView;
import com.prilenix.leads._base_leadsy.view.CharInlineAdapter;
import com.prilenix.leads.c_main.view.a_contacts.ContactsFragment;
import com.prilenix.leads.c_main.view.a_contacts.list_menu.ContactsStateListener;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import kom.raw.base_app.interfaces.OnLoadMoreListener;
import kom.raw.base_app.rxlifecycle.BaseView;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ThemeViewUtils;
import kom.raw.base_app.view.custom.fab.FloatingActionButton;
import kom.raw.base_app.view.custom.fab.FloatingActionsMenu;
import kom.raw.inlineheader.LayoutManager;

/**
 * Registers itself as the swipe-refresh, paging, click and FAB-menu listener, so those callbacks
 * land in the methods below.
 */
public class ContactsView extends BaseParamsView implements BaseView,
        OnLoadMoreListener,
        View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        FloatingActionsMenu.OnFloatingActionsMenuUpdateListener
{

    @BindView(R.id.swipe_refresh_layout)
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
 
    @BindView(R.id.ll_containerAction)
    LinearLayout mContainerActions;

    @BindView(R.id.iv_actionShowSearch)
    ImageView mToolbarActionSearch;

    @BindView(R.id.actionbar_search_container)
    RelativeLayout mToolbarSearchContainer;

    @BindView(R.id.iv_clear_search)
    ImageView mSearchClear;

    @BindView(R.id.search_view_custom)
    SearchView mSearchView;

    @BindView(R.id.tv_emptyList)
    TextView mEmptyList;

    @BindView(R.id.appBarLayout)
    AppBarLayout mActionBar;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    @BindView(R.id.base_fab_layout)
    RelativeLayout mFabMenuBaseLayout;

    @BindView(R.id.fab_multiple_actions)
    FloatingActionsMenu mFabMenu;

    @BindView(R.id.action_local_contacts)
    FloatingActionButton mMenuFabLocalContacts;

    @BindView(R.id.action_new_contact)
    FloatingActionButton mMenuFabUplook;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    // Menu
    @BindView(R.id.action_container_sort)
    LinearLayout mLlContainerSort;

    /**
     * Set in initView. onRefresh, onLoadMore and onItemClicked call it without a null check, so
     * they rely on initView having run first.
     */
    private ContactsStateListener mContactsStateListener;
    private View mView;
    private Unbinder mUnbinder;
    /**
     * Given to the adapter in the constructor and exposed only as an Observable through
     * respondItemClickListener. A PublishSubject drops items emitted before anyone subscribes.
     */
    private final PublishSubject<CharInlineAdapter.LineItem> mClickListener = PublishSubject.create();
    private final PublishSubject<Integer> mItemClicks = PublishSubject.create();
    private CharInlineAdapter mAdapter;
    private final LayoutManager mLayoutManager;
    /**
     * Latch that makes onMenuExpanded size the FAB overlay only on the first expansion.
     */
    private boolean isAddedParams = false;

    public ContactsView(ContactsFragment fragment)
    {
        // The layout manager and adapter are created before any binding and are not touched by
        // unbind, so they outlive a detach and re-attach.
        this.mLayoutManager = new LayoutManager(fragment.getContext());
        this.mAdapter = new CharInlineAdapter(mClickListener, fragment.getContext());
        // With a null root, attachToRoot has no effect: the layout's own root view is returned,
        // and its XML layout params wait until a parent adds it.
        this.mView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.fragment_contacts, null, true);
    }

    // RX

    public View view()
    {
        return this.mView;
    }

    Observable<CharInlineAdapter.LineItem> respondItemClickListener()
    {
        return this.mClickListener;
    }

    Observable<Integer> itemClicks()
    {
        return this.mItemClicks;
    }

    // ON CREATE VIEW Duty

    public void initView(ContactsStateListener contactsStateListener,
                         ContactsPresenter presenter,
                         ContactsModel contactsModel)
    {

        // Precondition: attachView must already have bound the widgets, or these calls hit null
        // fields.
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText));
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext
                .getColor(R.color.mainText)));
        setupCollapsingToolbar(mToolbar, mActionBar);
        RawTextUtils.setFont(contactsModel.getActivity(), mCollapsingToolbarLayout, R.font.font_poppins_semi_bold);
        mToolbar.setTitle(R.string.title_contacts);
        mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText));

        // Color tint
        int mainTheme = Color.parseColor(contactsModel.getColorPrimary().get());

        ThemeViewUtils.setDrawableColorTint(mProgressBar.getIndeterminateDrawable(),
                Color.parseColor(contactsModel.getColorPrimary().get()));
        mSwipeRefreshLayout.setColorSchemeColors(mainTheme);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        toolbarRightImageActionParams(mToolbarActionSearch);
        // Recycler
        mAdapter.setLoadMoreScrollListener(this, mRecyclerView, mLayoutManager);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        int headerType = contactsModel.getHeaderType();
        // The header mode is applied here and again in initContactsList on every data load.
        mAdapter.setHeaderDisplay(headerType);
        // Initialize state manager class for contacts data and actions
        this.mContactsStateListener = contactsStateListener;
        // Init fab menu
        initFabMenu(contactsModel);
        // Search close
        ThemeViewUtils.setDrawableTint(mSearchClear.getDrawable(), Color.parseColor(contactsModel.getColorPrimary().get()));
        // Init menu
        ImageView menuImageButton = getMenuImage(this, contactsModel.getContext(), R.id.menu_btn_sort);
        menuImageButton.setImageResource(R.drawable.ic_contacts_sort);
        // obtainStyledAttributes resolves selectableItemBackground from the current theme into a
        // TypedArray for the sort menu container.
        initMenuContainer(contactsModel.getContext().obtainStyledAttributes(new int[]{R.attr.selectableItemBackground}),
                mLlContainerSort, menuImageButton);
        // Search
        initSearch();
    }

    private void initFabMenu(ContactsModel contactsModel)
    {
        int actionButtonColor = Color.parseColor(contactsModel.getColorPrimary().get());
        int iconWhiteColor = SingletonContext.getColor(R.color.textWhite);
        mFabMenu.setOnFloatingActionsMenuUpdateListener(this);
        mFabMenu.setButtonColorNormal(actionButtonColor);
        mFabMenu.setButtonColorPressed(actionButtonColor);
        mFabMenu.update();

        mMenuFabUplook.setColorNormal(actionButtonColor);
        mMenuFabUplook.setColorPressed(actionButtonColor);

        Drawable custom_icon1 = ThemeViewUtils.setDrawableTint(SingletonContext.getDrawable(R.drawable.ic_fab_contact_add), iconWhiteColor);
        mMenuFabUplook.setIconDrawable(custom_icon1);
        mMenuFabUplook.update();

        mMenuFabLocalContacts.setColorNormal(actionButtonColor);
        mMenuFabLocalContacts.setColorPressed(actionButtonColor);

        Drawable custom_icon2 = ThemeViewUtils.setDrawableTint(SingletonContext.getDrawable(R.drawable.ic_fab_contact_from_book), iconWhiteColor);
        mMenuFabLocalContacts.setIconDrawable(custom_icon2);
        mMenuFabLocalContacts.update();
    }

    private void initSearch()
    {
        mToolbarActionSearch.setVisibility(View.VISIBLE);
        mToolbarActionSearch.setImageResource(R.drawable.ic_search_contact);
        ThemeViewUtils.setDrawableTint(mSearchClear.getDrawable(), SingletonContext.getColor(R.color.imageDefaultTint));
        // Expanding the field and then clearing focus leaves the search box open without taking
        // focus.
        mSearchView.setIconified(false);
        mSearchView.setQueryHint(SingletonContext.getString(R.string.search_contacts_hint));
        mSearchView.clearFocus();
        setSearchColor(mSearchView, SingletonContext.getColor(R.color.mainText), SingletonContext.getColor(R.color.subTextTransparent));
    }

    void scrollOnResume()
    {
        // Guarded because this can run after detachView has nulled the bound fields.
        if (mActionBar != null && mRecyclerView != null)
        {
            mActionBar.setExpanded(true, true);
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void attachView(BaseView view)
    {
        super.attachView(view);
        // Binding must follow super.attachView and come before initView. The Unbinder is kept for
        // detachView.
        this.mUnbinder = ButterKnife.bind(this, this.mView);
    }

    @Override
    public void detachView()
    {
        super.detachView();
        // unbind nulls every bound field and click listener. A second detachView without an
        // attachView between them throws IllegalStateException.
        mUnbinder.unbind();
    }

    @Override
    public void onRefresh()
    {
        // The refresh spinner stays visible until hideRefresh is called.
        mContactsStateListener.refreshAllContacts(true);
    }

    public void hideRefresh()
    {
        if (mSwipeRefreshLayout != null)
        {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showProgress()
    {
        if (mProgressBar != null)
        {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress()
    {
        if (mProgressBar != null)
        {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public void showSearchView()
    {
        // Unlike mActionBar, these two fields are not null-checked, so showSearchView and
        // hideSearchView must only run while bound.
        mToolbarSearchContainer.setVisibility(View.VISIBLE);
        mToolbarActionSearch.setVisibility(View.GONE);
        if (mActionBar != null)
        {
            mActionBar.setExpanded(false, true);
        }
    }

    public void hideSearchView()
    {
        mToolbarSearchContainer.setVisibility(View.GONE);
        mToolbarActionSearch.setVisibility(View.VISIBLE);
    }

    void initContactsList(List<Contact> collection, boolean isAddingLoaded, int checkedId, int headerType)
    {
        // A null or empty list hides the recycler and shows the empty-state text. The adapter is
        // left untouched, so any earlier rows stay in it, hidden.
        if (collection == null || collection.size() <= 0)
        {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyList.setVisibility(View.VISIBLE);
        } else
        {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyList.setVisibility(View.GONE);
            // The loaded flag and header mode are set before setData, so the new rows are handled
            // with them.
            mAdapter.setIsLoaded(isAddingLoaded);
            mAdapter.setHeaderDisplay(headerType);
            mAdapter.setData(collection, checkedId);
        }
    }

    @Override
    public void onLoadMore()
    {
        mContactsStateListener.onLoadMore();
    }

    // Menu actions
    public SearchView getSearchView()
    {
        return mSearchView;
    }

    @Override
    @OnClick({R.id.iv_actionShowSearch, R.id.iv_clear_search, R.id.action_new_contact, R.id.action_local_contacts})
    public void onClick(View v)
    {
        // Only the clicked view's id is forwarded. What each of the four views does is decided by
        // whoever subscribes to itemClicks.
        mItemClicks.onNext(v.getId());
    }

    void onItemClicked(Contact contact)
    {
        // Null rows are ignored, so no details screen is opened for them.
        if (contact != null)
        {
            mContactsStateListener.showContactDetails(contact);
        }
    }

    void clearContacts()
    {
        mAdapter.clearData();
    }

    /**
     * Menu State
     */
    @Override
    public void onMenuExpanded()
    {
        // Example: a 200px menu with a 56px action_bar dimension gives a 256px-tall full-width
        // overlay pinned to the bottom, padded by margin_x4 on the right and margin_x2 at the
        // bottom. The height comes from the menu's height at its first expansion and is never
        // recomputed.
        if (!isAddedParams)
        {
            isAddedParams = true;
            int actionBarHeight = mFabMenu.getHeight() + SingletonContext.getDimenPixel(R.dimen.action_bar);
            int paddingRight = SingletonContext.getDimenPixel(R.dimen.margin_x4);
            int paddingBottom = SingletonContext.getDimenPixel(R.dimen.margin_x2);
            CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, actionBarHeight);
            layoutParams.gravity = Gravity.BOTTOM;
            mFabMenuBaseLayout.setLayoutParams(layoutParams);
            mFabMenuBaseLayout.setPadding(0, 0, paddingRight, paddingBottom);
        }
        // Gradient
        fillCustomGradient(mFabMenuBaseLayout);
        // A clickable overlay takes the touches that would otherwise reach the list beneath the
        // expanded menu. onMenuCollapsed reverses these three settings.
        mFabMenuBaseLayout.setClickable(true);
        mFabMenuBaseLayout.setFocusable(true);
        mFabMenuBaseLayout.setDuplicateParentStateEnabled(false);
    }

    @Override
    public void onMenuCollapsed()
    {
        // Replaces the gradient set on expand. The overlay keeps the size it was given on first
        // expansion.
        mFabMenuBaseLayout.setBackgroundColor(Color.TRANSPARENT);
        mFabMenuBaseLayout.setClickable(false);
        mFabMenuBaseLayout.setFocusable(false);
        mFabMenuBaseLayout.setDuplicateParentStateEnabled(true);
    }

    @Override
    public void changeBaseLayoutColor(boolean darker)
    {
    }


    void fabCollapseImmediately()
    {
        mFabMenu.collapseImmediately();
    }

}
