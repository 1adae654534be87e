/*
 * Holds the landing list state for the screen and builds its two API requests, one for a page of
 * landing cards and one for the social suggestion pods. The presenter feeds each response back
 * through setPaging, setLandings and setPods, then calls modifyPages. The page number of the next
 * request comes from the paging and list state kept here. Error and navigation calls are passed on
 * to the fragment.
 */
package com.prilenix.leads.c_main.view.c_landing.core;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel;
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard;
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCards;
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestionPod;
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestionPodArray;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads.c_main.view.c_landing.LandingsFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.keyboard_events.util.KeyUtil;

import retrofit2.Response;

public class LandingsFragmentModel extends BaseModel {
    private static final int NEXT_PAGE = 1;
    private static final int PRELOAD = 1;


    private final LandingsFragment mContext;
    private final Api mApi;

    private String mSearch;
    private SocialSuggestionPodArray mPodsBody;
    private PagingModel mLandingsPagingModel;
    private ArrayList<LandingCard> mLanding;

    public LandingsFragmentModel(LandingsFragment context, Api api, RxSharedPreferences preferences) {
        // The fragment's activity goes to the base model, so the fragment should be attached when
        // this model is built.
        super((RxAppCompatActivity) context.getActivity(), preferences);
        mContext = context;
        mApi = api;
    }

    @Override public void showErrorDialog(Throwable err) {
        mContext.showErrorDialog(err);
    }

    @Override public void showErrorDialog(Throwable err, int resId) {
        mContext.showErrorDialog(err, resId);
    }

    @Override public void showErrorMessage(String message) {
        mContext.showErrorMessage(message);
    }

    /**
     * With stored paging the request asks for the page after it, so a paging at page 3 asks for
     * page 4. Without paging, a null or empty list asks for page 1 and a filled list asks for page
     * 2. Each request asks for 5 cards and sends the current search, or null when there is none.
     */
    public Observable<Response<LandingCards>> getApiCards() {
        int pageNumber;
        if (mLandingsPagingModel != null) {
            pageNumber = mLandingsPagingModel.getPageNo() + NEXT_PAGE;
        }else {
            pageNumber = (mLanding != null && mLanding.size() > 0)
                    ? (NEXT_PAGE + PRELOAD) : NEXT_PAGE;
        }

        return mApi.getLandingCards(getTokenAccountSavedPreference(), pageNumber, 5, getSearch());
    }

    public Observable<Response<SocialSuggestionPodArray>> getApiPods(){
        return mApi.getSocialSuggestionsPods(getTokenAccountSavedPreference());
    }

    public void setSearch(String web) {
        mSearch = web;
    }

    public String getSearch() {
        return RawTextUtils.isEmpty(mSearch) ? null : mSearch;
    }

    public ArrayList<LandingCard> getCards() {
        return mLanding;
    }

    public void showLandingCard(LandingCard card) {
        mContext.showLandingCard(card);
    }

    public void showWebView(String royaltie) {
        mContext.showWebView(royaltie);
    }

    public void showPremWebView(String royaltie) {
        mContext.showPremWebView(royaltie);
    }

    /**
     * Treats missing paging as the last page, so load more stops until a response brings paging.
     */
    public boolean isLastPage() {
        return mLandingsPagingModel == null || mLandingsPagingModel.isLastPage();
    }

    /**
     * Resets everything for a fresh page 1 load; the empty search makes getSearch return null.
     */
    public void clearData() {
        mSearch = "";
        mLandingsPagingModel = null;
        mLanding = null;
        mPodsBody = null;
    }

    public void hideSearchKeyboard() {
        if(mContext.getActivity() != null) {
            KeyUtil.hideKeyboard(mContext.getActivity());
        }
    }

    public void setPaging(PagingModel paging) {
        mLandingsPagingModel = paging;
    }

    /**
     * Appends while paging exists. With no paging the old list is emptied first, so a response
     * without paging replaces the list. Paging must be set before this call for that choice to be
     * right.
     */
    public void setLandings(List<LandingCard> landings) {
        if (mLandingsPagingModel == null && mLanding != null) {
            mLanding.clear();
        }
        if (mLanding == null) {
            mLanding = new ArrayList<>();
        }
        mLanding.addAll(landings);
    }

    public void setPods(SocialSuggestionPodArray mPodsBody){
        this.mPodsBody = mPodsBody;
    }

    /**
     * Flags each card whose landing page id equals the target id of any pod. With no pods or no
     * cards nothing changes, and flags already set are never cleared here.
     */
    public void modifyPages(){
        if(mPodsBody != null && getCards() != null){
            for (LandingCard page : getCards()) {
                for (SocialSuggestionPod pod : mPodsBody.getPods()) {
                    if(page.getLandingPageID().equals(pod.getTargetId())){
                        page.isAIEnabled(true);
                    }
                }
            }
        }
    }
}
