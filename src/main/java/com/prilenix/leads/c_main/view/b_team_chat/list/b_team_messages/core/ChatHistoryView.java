/*
 * Builds the chat list screen: it inflates the layout, owns the adapter and layout manager, and
 * turns user input into two subjects that the presenter subscribes to. One carries the Chat
 * objects the adapter emits on item taps, the other carries integer ids (the start button id, or
 * 10001 from pull-to-refresh). The bound widgets exist only between attachView and detachView. The
 * progress and refresh helpers check for null, while the list methods assume the view is attached.
 * Each list change switches between the recycler and the empty-state layout.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventHistoryChatUpdateModel;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventSendChatUpdateModel;
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat;
import com.prilenix.leads._base_leadsy.view.BaseParamsView;
import com.prilenix.leads.c_main.view.b_team_chat.list.ScrollListener;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.ChatHistoryFragment;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.list.ChatsHistoryAdapter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

import kom.raw.base_app.interfaces.OnLoadMoreListener;
import kom.raw.base_app.rxlifecycle.BaseView;
import kom.raw.base_app.utilits.ThemeViewUtils;

/**
 * Registers itself as the swipe-refresh listener, so a pull feeds the same click stream as the
 * start button.
 */
public class ChatHistoryView extends BaseParamsView implements BaseView, OnLoadMoreListener, ScrollListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_emptyState)
    LinearLayout mEmptyState;
    @BindView(R.id.btn_startChat)
    Button mEmptyStateButton;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    // PublishSubject does not have BackPreasure support
    private final PublishSubject<Integer> mClicks = PublishSubject.create();
    /**
     * This subject is handed to the adapter in the constructor, which makes the adapter the source
     * of item clicks.
     */
    private final PublishSubject<Chat> mItemClicks = PublishSubject.create();

    Observable<Integer> onClicks() {
        return mClicks;
    }

    Observable<Chat> onItemClicks() {
        return mItemClicks;
    }

    private Unbinder mUnbinder;
    private View mView;

    private final ChatsHistoryAdapter mChatAdapter;
    private final LinearLayoutManager mLinearLayoutManager;


    public ChatHistoryView(ChatHistoryFragment fragment, ChatHistoryModel mModel) {
        // With a null root, inflate ignores the attachToRoot argument and returns the layout's own
        // root view.
        mView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.fragment_chat_history, null, true);
        mChatAdapter = new ChatsHistoryAdapter(this, mItemClicks, mModel);
        mLinearLayoutManager = new LinearLayoutManager(fragment.getContext());
    }

    public View view() {
        return mView;
    }

    /**
     * Description: init views
     */
    public void initView(ChatHistoryModel mModel) {
        // Tints the indeterminate spinner with the model's primary color, so the bound fields must
        // already be set; attachView has to run first.
        ThemeViewUtils.setDrawableColorTint(mProgressBar.getIndeterminateDrawable(), mModel.getColorPrimary().get());

        mRecyclerView.setAdapter(mChatAdapter);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        // The view passes itself as the refresh listener along with the shared widgets.
        initRecyclerView(this, mSwipeRefreshLayout, mRecyclerView, mLinearLayoutManager);

        final int visibleState;
        // INVISIBLE rather than GONE hides the start button in team mode while keeping its space
        // in the layout.
        if (mModel.isTeamChat()) {
            visibleState = View.INVISIBLE;
        } else {
            visibleState = View.VISIBLE;
        }
        mEmptyStateButton.setVisibility(visibleState);
    }

    /**
     * Description: scroll list to top
     */
    public void scrollOnResume() {
        // An offset of zero puts the first item flush with the top edge.
        if (mLinearLayoutManager != null) {
            // @note scroll to top
            mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * Description: init recycler view
     */
    private void initRecyclerView(final ChatHistoryView chatView, final SwipeRefreshLayout swipeRefreshLayout, final RecyclerView recyclerView, final LinearLayoutManager linearLayoutManager) {

        swipeRefreshLayout.setOnRefreshListener(chatView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                // The check runs only when the scroll state changes. This call returns -1 when the
                // list is empty or no item is fully visible, so refresh stays enabled in that
                // case. Example: at position 3 the first branch disables refresh.
                int position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();

                if (position > 0) {
                    // disable refresh layout
                    swipeRefreshLayout.setEnabled(false);
                } else {
                    // enable refresh layout
                    swipeRefreshLayout.setEnabled(true);
                    // break any scroll action
                    if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING && swipeRefreshLayout.isRefreshing()) {
                        // If the user drags while a refresh is running, the scroll is stopped so
                        // the list doesn't move under the spinner.
                        recyclerView.stopScroll();
                    }
                }
            }
        });
    }

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        // Binding fills the annotated fields and wires the button click. It must run before
        // initView, and it sets mUnbinder, which detachView needs.
        mUnbinder = ButterKnife.bind(this, mView);
    }

    @Override
    public void detachView() {
        super.detachView();
        mUnbinder.unbind();
    }

    @Override
    public void showProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.btn_startChat})
    public void onClick(View view) {
        // Emits the button's id into the presenter's click stream.
        mClicks.onNext(view.getId());
    }

    /**
     * Description: init chat list
     */
    public void initList(ArrayList<Chat> mChats) {
        // A null or empty list shows the empty state and leaves the adapter's previous data in
        // place.
        if (mChats != null && mChats.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyState.setVisibility(View.GONE);
            mChatAdapter.setData(mChats);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyState.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Description: update existing chat item
     */
    public void updateExistChat(Chat eventChatModel) {
        // A null chat switches to the empty state without touching the adapter.
        if (eventChatModel != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyState.setVisibility(View.GONE);
            mChatAdapter.updateExistChat(eventChatModel);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyState.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Description: add new chat item
     */
    public void addNewListItem(Chat eventChatModel) {
        if (eventChatModel != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyState.setVisibility(View.GONE);
            mChatAdapter.addNewChat(eventChatModel);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyState.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Description: delete chat item
     */
    public void deleteChatItem(Chat eventChatModel) {
        if (eventChatModel != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyState.setVisibility(View.GONE);
            mChatAdapter.deleteChat(eventChatModel);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyState.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        // refresh id handled by the presenter
        mClicks.onNext(10001);
    }

    /**
     * Description: hide refresh
     */
    public void hideRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Description: update item chat
     */
    public void updateExistChat(EventSendChatUpdateModel updateModel) {
        // The adapter finds the row by the channel of the sent message.
        mChatAdapter.updateByChannelId(updateModel.getPubnubChatMessageModel().getChannel());
    }

    /**
     * Description: update item chat
     */
    public void updateExistChat(EventHistoryChatUpdateModel eventRawObject) {
        mChatAdapter.updateByChannelId(eventRawObject.getChatChannelId());
    }

    @Override
    public void scrollToTop() {
        // Jumps straight to the first item without animation.
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void scrollToPosition(final int position) {
        mRecyclerView.scrollToPosition(position);
    }
}
