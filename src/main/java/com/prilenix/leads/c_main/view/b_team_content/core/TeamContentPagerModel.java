/*
 * Holds the pager screen's state and routes its error reporting back to the owning fragment. It
 * keeps an initial flag, whether the screen opens shared content, and the Chat it was started
 * from; the presenter sets the last two from the fragment arguments. isFromChat is derived from
 * whether a Chat is stored, and getTitleByPageID maps page ids to string resources.
 */
package com.prilenix.leads.c_main.view.b_team_content.core;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads.c_main.view.b_team_content.TeamContentPagerFragment;

import kom.raw.keyboard_events.util.KeyUtil;

public class TeamContentPagerModel extends BaseModel {

    private final TeamContentPagerFragment mContext;
    private final Api mApi;

    /**
     * Starts true and changes only through setInitial.
     */
    private boolean isInitial = true;

    private Chat mChat = null;

    private boolean isNeedToOpenSharedContent = false;

    /**
     * The fragment must be attached when this runs, because its activity is cast to
     * RxAppCompatActivity for the base model. Any other activity type throws ClassCastException.
     */
    public TeamContentPagerModel(TeamContentPagerFragment context, final Api api, RxSharedPreferences rxSharedPreferences) {
        super((RxAppCompatActivity) context.getActivity(), rxSharedPreferences);
        mContext = context;
        mApi = api;
    }

    @Override
    public void showErrorDialog(Throwable throwable) {
        mContext.showErrorDialog(throwable);
    }

    @Override
    public void showErrorDialog(Throwable throwable, int action) {
        mContext.showErrorDialog(throwable, action);
    }

    @Override
    public void showErrorMessage(String message) {
        mContext.showErrorMessage(message);
    }

    public void hideSearchKeyboard() {
        // Skips hiding when the fragment is detached and has no activity.
        if (mContext.getActivity() != null) {
            KeyUtil.hideKeyboard(mContext.getActivity());
        }
    }

    public boolean isInitial() {
        return isInitial;
    }

    public void setInitial(boolean initial) {
        isInitial = initial;
    }

    public void setSharedItem(Chat teamChatModel) {
        mChat = teamChatModel;
    }

    public Chat getChat() {
        return mChat;
    }

    public boolean isFromChat() {
        return mChat != null;
    }

    public void setNeedToOpenSharedContent(boolean needToOpenSharedContent) {
        isNeedToOpenSharedContent = needToOpenSharedContent;
    }

    public boolean isNeedToOpenSharedContent() {
        return isNeedToOpenSharedContent;
    }

    /**
     * Pages 0, 1 and 2 all map to R.string.content_tab; any other id, such as -1 or 3, gives
     * R.string.empty.
     */
    public int getTitleByPageID(int pageId) {
        int id = 0;
        switch (pageId) {
            case 0:
                id = R.string.content_tab;
                break;
            case 1:
                id = R.string.content_tab;
                break;
            case 2:
                id = R.string.content_tab;
                break;
            default:
                id = R.string.empty;
        }
        return id;
    }
}
