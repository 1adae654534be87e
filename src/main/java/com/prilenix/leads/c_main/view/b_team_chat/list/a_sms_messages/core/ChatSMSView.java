/*
 * Holds the chat list screen's Android views and turns user actions into Rx streams for
 * subscribers. The constructor inflates the layout and builds the adapter and layout manager.
 * attachView then binds the widgets through ButterKnife, and only after that can initView, the
 * show/hide calls and the list updates touch them. Button clicks and pull-to-refresh both go out
 * on one Integer stream, item taps go out through the subject the adapter holds, and detachView
 * releases the bindings.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioChat;
import com.prilenix.leads._base_leadsy.view.BaseParamsView;
import com.prilenix.leads.c_main.view.b_team_chat.list.ScrollListener;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.ChatSMSFragment;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.list.ChatsSMSAdapter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

import kom.raw.base_app.interfaces.OnLoadMoreListener;
import kom.raw.base_app.rxlifecycle.BaseView;
import kom.raw.base_app.utilits.ThemeViewUtils;

public class ChatSMSView extends BaseParamsView
        implements BaseView, OnLoadMoreListener, ScrollListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_emptyState)
    LinearLayout mEmptyState;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private Unbinder mUnbinder;
    /**
     * Shared by the start-chat button, which emits its view ID, and pull-to-refresh, which emits
     * 10001, so subscribers tell them apart by value.
     */
    private final PublishSubject<Integer> mClicks = PublishSubject.create();
    /**
     * Passed to the adapter in the constructor and exposed as onItemClicks, so item taps reach
     * subscribers without this view handling them.
     */
    private final PublishSubject<TwilioChat> mItemClicks = PublishSubject.create();
    /**
     * Handed to the adapter on every initList call and exposed as onUpdateChatListener.
     */
    private final PublishSubject<TwilioChat> mUpdateChatListener = PublishSubject.create();
    private View mView;

    private final ChatsSMSAdapter mChatAdapter;
    private final LinearLayoutManager mLinearLayoutManager;

    public ChatSMSView(ChatSMSFragment context, ChatSMSModel model) {
        // With a null root the attach flag has no effect and the inflated layout itself is
        // returned; its widgets are not bound to the fields yet.
        this.mView = LayoutInflater.from(context.getContext()).inflate(R.layout.fragment_chat_history, null, true);

        this.mChatAdapter = new ChatsSMSAdapter(mItemClicks, model);
        this.mLinearLayoutManager = new LinearLayoutManager(context.getContext());
    }

    Observable<Integer> onClicks() {
        return mClicks;
    }

    Observable<TwilioChat> onItemClicks() {
        return mItemClicks;
    }

    Observable<TwilioChat> onUpdateChatListener() {
        return mUpdateChatListener;
    }


    //region Init
    public View view() {
        return mView;
    }

    /**
     * Needs attachView first, because the progress bar and recycler view fields stay null until
     * ButterKnife binds them there.
     */
    public void initView(ChatSMSModel model) {
        ThemeViewUtils.setDrawableColorTint(mProgressBar.getIndeterminateDrawable(), model.getColorPrimary().get());

        mRecyclerView.setAdapter(mChatAdapter);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        initRecyclerView(this, mSwipeRefreshLayout, mRecyclerView, mLinearLayoutManager);
    }

    public void scrollOnResume() {
        if (mLinearLayoutManager != null)
            mLinearLayoutManager.scrollToPositionWithOffset(0,0);
    }

    private void initRecyclerView(ChatSMSView chatView, SwipeRefreshLayout swipeRefreshLayout,
                                  RecyclerView recyclerView, LinearLayoutManager linLayout) {
        swipeRefreshLayout.setOnRefreshListener(chatView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Runs only when the scroll state changes. If row 3 is the first fully visible
                // row, refresh is disabled. A value of 0, or -1 when no row is fully visible,
                // keeps refresh enabled.
                if (linLayout.findFirstCompletelyVisibleItemPosition() > 0) {
                    swipeRefreshLayout.setEnabled(false);
                } else {
                    swipeRefreshLayout.setEnabled(true);
                    // no dragging while a refresh is running
                    if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING && swipeRefreshLayout.isRefreshing()) {
                        recyclerView.stopScroll();
                    }
                }
            }
        });
    }
    //endregion


    //region Attach/detach
    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        // Binds the annotated fields and the button click to the inflated layout, and keeps the
        // returned unbinder for detachView.
        this.mUnbinder = ButterKnife.bind(this, mView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // mUnbinder is only set in attachView, so detach must follow attach, and a second unbind
        // throws from the binding.
        mUnbinder.unbind();
    }

    //endregion


    //region Show
    @Override
    public void showProgress() {
        // The null check covers calls made before attachView or after detachView, when the field
        // is null.
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);
    }
    //endregion


    //region Listeners
    @Override
    @OnClick({R.id.btn_startChat})
    public void onClick(View view) {
        mClicks.onNext(view.getId());
    }

    public void initList(ArrayList<TwilioChat> chatList) {
        // A null or empty list changes nothing, so the recycler and empty-state visibility stay as
        // they were.
        if (chatList != null && chatList.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyState.setVisibility(View.GONE);
            mChatAdapter.setData(mUpdateChatListener, chatList);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh has no view ID of its own, so a fixed value goes out on the click stream
        // instead.
        mClicks.onNext(10001);
    }

    public void hideRefresh() {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void scrollToTop() {
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void scrollToPosition(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    public void updateChat(TwilioChat chat) {
        mChatAdapter.updateChat(chat);
    }
    //endregion

    @Override
    public void onLoadMore() {
    }
}
