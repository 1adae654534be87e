/*
 * Holds the now-what event list and its paging state, and wraps the Eastus API calls that load,
 * refresh and act on events. Each call is authorized with a Bearer token from saved preferences.
 * setNowWhats fills the list page by page and decides from the page size whether more pages exist.
 * updateOrAdd merges refreshed events into the list, and removeUnusedEvents keeps only the types
 * the screen can preview. Error display, the missing-criteria dialog and preview navigation are
 * forwarded to the owning NowWhatFragment. clearData resets both the list and the paging, so the
 * next setNowWhats starts a fresh first page.
 */
package com.prilenix.leads.c_main.view.f_nowwhat.core;

import android.graphics.Color;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads._base_leadsy.retrofit.EastusApi;
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.Prospects;
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.BaseEventActionParameters;
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventActionParameters;
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem;
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.NowwhatTimeline;
import com.prilenix.leads._base_leadsy.view.BaseActionModel;
import com.prilenix.leads.c_main.view.f_nowwhat.NowWhatFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kom.raw.keyboard_events.util.KeyUtil;

import retrofit2.Response;

public class NowWhatModel extends BaseActionModel {

    /**
     * Serves both as the page size requested and as the test for whether a full page arrived, so a
     * last page is detected only when fewer items come back.
     */
    private static final int CARD_LIMIT = 20;

    private final NowWhatFragment mContext;
    private final Api mApi;
    private final EastusApi mEastusApi;

    private PagingModel mPagingModel;
    private ArrayList<EventsItem> mNowWhatEvents;

    public NowWhatModel(NowWhatFragment context,
                        Api api,
                        RxSharedPreferences rxSharedPreferences,
                        APIServiceHolder serviceHolder) {
        // The fragment must already be attached to an RxAppCompatActivity here; an activity of any
        // other type makes this cast throw ClassCastException.
        super((RxAppCompatActivity) context.getActivity(), rxSharedPreferences);
        this.mContext = context;
        this.mApi = api;
        this.mEastusApi = serviceHolder.apiEastus();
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

    public Observable<Response<ArrayList<EventsItem>>> getAPIEvents() {
        // The offset is pageNo times CARD_LIMIT; for example, page 2 requests records from 40.
        // With no paging model yet, loading starts at 0.
        int targetRecord = 0;
        if (mPagingModel != null) {
            targetRecord = mPagingModel.getPageNo() * CARD_LIMIT;
        }
        return mEastusApi.getNowWhatItems(
                "Bearer " + getTokenAccountSavedPreference(),
                new ArrayList<>(), new ArrayList<>(),
                targetRecord,
                CARD_LIMIT);
    }

    public Observable<Response<NowwhatTimeline>> getNowwhatTimeline() {
        Long timeStamp = getNowwhatTimestampPreference();
        return mEastusApi.getNowWhatTimeLine("Bearer " + getTokenAccountSavedPreference(), timeStamp);
    }


    public Observable<Response<ArrayList<EventsItem>>> getNowwhatUpdatedEvents(ArrayList<Integer> mIds) {
        return mEastusApi.getNowWhatTimeLineByIDs("Bearer " + getTokenAccountSavedPreference(), mIds);
    }

    public Observable<Response<Void>> postNowWhatAction(Integer eventID, String action, EventActionParameters params) {
        // A null params means a got-it post, which builds base parameters from the email timestamp
        // preference instead.
        if (params != null) {
            return mEastusApi.postNowWhatAction("Bearer " + getTokenAccountSavedPreference(), getAccountEmailTimestampPreference(), eventID, action, params);
        } else { // Posting GOT IT
            return mEastusApi.postNowWhatActionGotIt("Bearer " + getTokenAccountSavedPreference(), getAccountEmailTimestampPreference(), eventID, action, new BaseEventActionParameters(getAccountEmailTimestampPreference()));
        }

    }

    public Observable<Response<Prospects>> getSearchCriteria() {
        // This service expects a Bearer header, as the other Eastus calls here do.
        return mEastusApi.getProspects("Bearer " + getTokenAccountSavedPreference());
    }

    public ArrayList<EventsItem> getEvents() {
        return mNowWhatEvents;
    }

    /**
     * With no paging model, before the first page or after clearData, this reports last page, so
     * nothing asks for more.
     */
    public boolean isLastPage() {
        return (mPagingModel == null || mPagingModel.isLastPageField());
    }

    public void clearData() {
        mPagingModel = null;
        mNowWhatEvents = null;
    }

    public void hideSearchKeyboard() {
        if (mContext.getActivity() != null) {
            KeyUtil.hideKeyboard(mContext.getActivity());
        }
    }

    /**
     * Must follow setNowWhats. With no paging model, as after clearData, this throws
     * NullPointerException.
     */
    public void incrementPaging() {
        mPagingModel.incrementPage();
    }

    public void setNowWhats(List<EventsItem> nowWhats) {
        // A null paging model marks the first page: any earlier events are cleared and paging
        // restarts.
        if (mPagingModel == null) {
            if (mNowWhatEvents != null) {
                mNowWhatEvents.clear();
            }
            mPagingModel = new PagingModel();
        }
        if(mNowWhatEvents == null){
            mNowWhatEvents = new ArrayList<>();
        }

        // A full page means more may follow. For example, 20 items leaves paging open, while 7
        // items or null marks the last page.
        if (nowWhats != null && nowWhats.size() == CARD_LIMIT) {
            mPagingModel.setIsLastPageField(false);
        } else {
            mPagingModel.setIsLastPageField(true);
        }

        if(nowWhats != null){
            mNowWhatEvents.addAll(nowWhats);
        }

    }

    /**
     * Requires a list built by setNowWhats, otherwise this throws NullPointerException. Matching
     * uses EventsItem.equals. Each new event is inserted at the front, so new items [A, B] end up
     * as B, A at the head of the list.
     */
    public void updateOrAdd(ArrayList<EventsItem> items) {

        for (EventsItem event : items) {

            int mPosition = mNowWhatEvents.indexOf(event);
            if (mPosition != -1) { // Existing, update
                mNowWhatEvents.set(mPosition, event);
            } else {
                mNowWhatEvents.add(0, event);
            }

        }

    }

    public List<EventsItem> removeUnusedEvents(ArrayList<EventsItem> items) {

        ArrayList<EventsItem> list = new ArrayList<>();

        for (EventsItem event : items) {

            // Any type key not listed here is dropped, and the kept events stay in input order. A
            // null type key makes the string switch throw NullPointerException.
            switch (event.getTypeKey()) {
                case "ContentSharedEvent":
                case "GenericMessageEvent":
                case "LeadCesfEvent":
                case "WelcomeEvent":
                case "LeadAlertEvent":
                    list.add(event);
                    break;
            }

        }

        return list;
    }

    public void removeEvent(EventsItem event) {
        // Removes only the first element equal to the event.
        mNowWhatEvents.remove(event);
    }

    public void showMissingCriteriaDialog() {
        // The primary colour preference must hold a string that Color.parseColor accepts;
        // otherwise it throws IllegalArgumentException.
        mContext.showMissingCriteriaDialog(Color.parseColor(getColorPrimary().get()));
    }

    public void showLeadINFOPreview(EventsItem event){
        mContext.gotoLeadInfo(event);
    }

    public void showLeadCESFPreview(EventsItem event){
        mContext.gotoCESFInfo(event);
    }

    public void showContentSharedPreview(EventsItem event){
        mContext.gotoSharedContentInfo(event);
    }

    public void showAffiliatePreview(EventsItem event){
        mContext.gotoAffiliateInfo(event);
    }

}
