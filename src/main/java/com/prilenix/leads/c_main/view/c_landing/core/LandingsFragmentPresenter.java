/*
 * Drives the landing list screen: on init it prepares the view, loads the first page, and
 * subscribes to the view's list actions and card clicks. Each load requests landing cards and
 * social suggestion pods together, stores the results in the model and pushes the model's whole
 * list to the view. Pull to refresh, load more and search changes all end in the same load,
 * differing only in which model state is cleared first. Subscriptions go into the shared
 * disposable.
 */
package com.prilenix.leads.c_main.view.c_landing.core;

import android.os.Bundle;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.eventbus.websites.WebsitesSearchModel;
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard;
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCards;
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestionPodArray;
import com.prilenix.leads._base_leadsy.view.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.rx.RxSchedulers;

import retrofit2.Response;

public class LandingsFragmentPresenter extends BasePresenter {

    private final LandingsFragmentView mView;

    public final LandingsFragmentModel mModel;

    public LandingsFragmentPresenter(LandingsFragmentView view,
                                     LandingsFragmentModel model,
                                     RxSchedulers rxSchedulers,
                                     CompositeDisposable disposable) {
        super(rxSchedulers, disposable, view, model);

        mView = view;
        mModel = model;
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);

        mView.initView(mModel);

        getCombinedCards();

        mDisposable.add(respondListener());
        mDisposable.add(respondLandingClicks());
    }

    private Disposable respondListener() {
        // Only the first action in each one-second window is handled, so bursts of scroll or
        // refresh events do not start overlapping loads.
        return mView.listener()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer actionId) throws Exception {
                        switch (actionId) {
                            // load more
                            case 101: {
                                break;
                            }
                            // pull to refresh
                            case 10001: {
                                mView.hideRefresh();
                                mModel.clearData();
                                break;
                            }
                            // Unknown action ids return before any load.
                            default:
                                return;
                        }

                        getCombinedCards();
                    }
                });
    }

    /**
     * An empty query reloads the unfiltered list; any other query replaces the old results with
     * page 1 of that search.
     */
    public void initSearch(WebsitesSearchModel event) {
        if (RawTextUtils.isEmpty(event.getQuery())) {
            closeSearch();
        } else {
            mModel.clearData();
            mModel.setSearch(event.getQuery());
            getCombinedCards();
        }
    }

    private void closeSearch() {
        clearSearchData();
    }

    private void clearSearchData() {
        mModel.clearData();
        getCombinedCards();
    }

    /**
     * Blocks the UI and shows progress first; both the success and the error handler unblock and
     * hide progress, so each path must reach one of them.
     */
    private void getCombinedCards() {
        mModel.blockUi();
        mView.showProgress();

        // combineLatest emits once both requests have produced a response, and the combining
        // function writes into the model before the result moves to the Android thread.
        mDisposable.add(Observable.combineLatest(mModel.getApiCards(), mModel.getApiPods(),
                new BiFunction<Response<LandingCards>, Response<SocialSuggestionPodArray>, ArrayList<LandingCard>>() {
            @Override
            public ArrayList<LandingCard> apply(Response<LandingCards> landingCards,
                                                Response<SocialSuggestionPodArray> socialPods) {

                LandingCards cardsBody = landingCards.body();
                SocialSuggestionPodArray podsBody = socialPods.body();

                // A missing body is passed to doError and an empty list is returned, so the
                // subscriber still ends the loading state.
                if(cardsBody == null || cardsBody.getLandingCards() == null){
                    LandingsFragmentPresenter.this.doError(landingCards);
                    return new ArrayList<>();
                }

                ArrayList<LandingCard> cards = cardsBody.getLandingCards();
                if (cards != null) {
                    // Paging is stored before the cards because setLandings picks between
                    // appending and replacing by whether paging is null.
                    mModel.setPaging(cardsBody.getPaging());
                    mModel.setLandings(cards);

                    // Pods are optional; without a pods body the cards keep their loaded state and
                    // get no AI flags.
                    if(podsBody != null) {
                        LandingsFragmentPresenter.this.mModel.setPods(podsBody);
                        LandingsFragmentPresenter.this.mModel.modifyPages();
                    }

                    return mModel.getCards();
                }

                return new ArrayList<>();
            }
        })
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<ArrayList<LandingCard>>() {
                    @Override
                    public void accept(ArrayList<LandingCard> landingCards) throws Exception {
                        if(landingCards != null) {
                            // The whole model list is sent, not only the new page; an empty search
                            // tells the adapter this is a refresh.
                            mView.setCards(mModel.getCards(), RawTextUtils.isEmpty(mModel.getSearch()));
                            mView.setIsLoaded(mModel.isLastPage());
                        }

                        mModel.unblockUi();
                        hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mModel.unblockUi();
                        hideProgress();
                        LandingsFragmentPresenter.this.doError(e);
                    }
                }));
    }

    /**
     * Stops both the progress bar and the pull to refresh spinner, since either can start a load.
     */
    private void hideProgress() {
        mView.hideProgress();
        mView.mSwipeRefreshLayout.setRefreshing(false);
    }

    private Disposable respondLandingClicks() {
        return mView.respondLandingListener()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(landingClick -> {
                            LandingCard card = landingClick.getCard();
                            if (card != null) {
                                mModel.showLandingCard(card);
                            } else {
                                switch (landingClick.getAction()) {
                                    case 1: {
                                        mModel.showWebView(SingletonContext.getString(R.string.PREVIEW_ROYALTIE));
                                        break;
                                    }
                                    case 2: {
                                        mModel.showPremWebView(SingletonContext.getString(R.string.PREVIEW_ROYALTIE));
                                        break;
                                    }
                                    default:
                                        break;
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                LandingsFragmentPresenter.this.doError(e);
                            }
                        }
                );
    }


}
