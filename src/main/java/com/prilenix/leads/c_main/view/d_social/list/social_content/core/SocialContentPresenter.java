/*
 * Drives the social content screen by wiring the view to the model, listening to three streams of
 * view events and loading two lists: suggestions and paged marketing content. Suggestions come
 * from three zipped model requests that the model merges, and content pages come from one combined
 * request. A tapped suggestion is converted to a SocialContentCard, or to a SocialCard for type 2,
 * and is then opened in an editor, opened as a URL, or created on the server and shared or saved
 * as a draft. Posted items, the share flag and cached statistics live in the model, where
 * doSocialItemPosted and the initUpdate methods read them back.
 */
package com.prilenix.leads.c_main.view.d_social.list.social_content.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.eventbus.share.SocialPostStatisticRequest;
import com.prilenix.leads._base_leadsy.eventbus.social.SocialAddToBlogAction;
import com.prilenix.leads._base_leadsy.eventbus.social.SocialAddToFollowersAction;
import com.prilenix.leads._base_leadsy.eventbus.social.SocialTutorialActionError;
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard;
import com.prilenix.leads._base_leadsy.retrofit.model.social.LeadMagnet;
import com.prilenix.leads._base_leadsy.retrofit.model.social.LeadMagnetVisibleFields;
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialAddToFollowersRequest.SocialAddToFollowersRequest;
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard;
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCard;
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCardAzure;
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialMarketingCombined;
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialMarketingCombinedCards;
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.ResolveStringDto;
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestion;
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestionPodArray;
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SuggestionContentArticle;
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SuggestionContentBusiness;
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SuggestionContentImage;
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SuggestionContentVideo;
import com.prilenix.leads._base_leadsy.retrofit.model.social.blog.SocialPostItemBlogActionItem;
import com.prilenix.leads._base_leadsy.retrofit.model.social.blog.SocialPostItemBlogActionListRequest;
import com.prilenix.leads._base_leadsy.retrofit.model.social.industries.ArticleItemIndustry;
import com.prilenix.leads._base_leadsy.retrofit.model.social.industries.VideoItemIndustry;
import com.prilenix.leads._base_leadsy.view.BasePresenter;

import io.intercom.android.sdk.Intercom;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.base_app.view.custom.RawGIFPD;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Implements HeaderSuggestionCallBack through getLandingPage. Every subscription made here is
 * added to the inherited mDisposable, so disposing that container stops all pending requests and
 * view listeners started by this presenter.
 */
public class SocialContentPresenter extends BasePresenter implements HeaderSuggestionCallBack {

    private final SocialContentView mView;
    /**
     * Public so code outside the presenter can reach the model. This presenter also reads and
     * writes the model's mShareStarted flag directly rather than through a setter.
     */
    public final SocialContentModel mModel;

    /**
     * Created in init from the model's activity. respondSocialPostClicks shows it on each accepted
     * tap and dismisses it after a delay, so init must run before any suggestion tap arrives.
     */
    private RawGIFPD mProgressDialog;

    public SocialContentPresenter(SocialContentView view,
                                  SocialContentModel model,
                                  RxSchedulers mRxSchedulers,
                                  CompositeDisposable mDisposable) {
        super(mRxSchedulers, mDisposable, view, model);
        mView = view;
        mModel = model;
    }

    /**
     * Order matters here. The view is initialised with this presenter and model before any view
     * stream is subscribed, and the progress dialog exists before the post-click stream can use
     * it. The first data load starts last, so its results land in a view that is ready.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mView.initView(this, mModel);
        mProgressDialog = createProgressDialog(mModel.getActivity());
        mDisposable.add(respondListener());
        mDisposable.add(respondSocialPostClicks());
        mDisposable.add(respondSocialContentClicks());
        initSocialsContents();
    }

    /**
     * Routes editor results by request code: 110 is the post type editor, 111 the business post
     * editor and 112 the image editor, and other codes are ignored. For 110 and 111 nothing
     * happens unless resultCode is RESULT_OK.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            // post type editor
            case 110:{
                if(resultCode == Activity.RESULT_OK){
                    // The action byte is read with -1 as its default. An unknown value, or an
                    // extra of a non-byte type, matches no case, so only the list reload after the
                    // switch runs.
                    if(data != null && data.hasExtra("SOCIAL_ITEM_ACTION")){
                        switch (data.getByteExtra("SOCIAL_ITEM_ACTION", (byte) -1)){
                            // Actions 2 and 4 both report a draft, while 1 and 3 share the same
                            // handling below.
                            case 2:{
                                SingletonContext.displayToastMessage(SingletonContext.getString(R.string.social_drafted_message));
                                break;
                            }
                            case 1:{
                                // When a SOCIAL_ITEM extra is present, the tutorial is shown for a
                                // plain SocialContentCard and a SocialCard is skipped without any
                                // message. The posted toast appears only when the extra is absent.
                                if(data.hasExtra("SOCIAL_ITEM")){
                                    if(!(data.getParcelableExtra("SOCIAL_ITEM") instanceof SocialCard)
                                            && data.getParcelableExtra("SOCIAL_ITEM") instanceof SocialContentCard){
                                        SocialContentCard card = data.getParcelableExtra("SOCIAL_ITEM");
                                        mModel.showTutorialContent(card);
                                    }
                                }else{
                                    SingletonContext.displayToastMessage(SingletonContext.getString(R.string.social_posted_message));
                                }
                                break;
                            }
                            case 3:{
                                if(data.hasExtra("SOCIAL_ITEM")){
                                    if(!(data.getParcelableExtra("SOCIAL_ITEM") instanceof SocialCard)
                                            && data.getParcelableExtra("SOCIAL_ITEM") instanceof SocialContentCard){
                                        SocialContentCard card = data.getParcelableExtra("SOCIAL_ITEM");
                                        mModel.showTutorialContent(card);
                                    }
                                }else{
                                    SingletonContext.displayToastMessage(SingletonContext.getString(R.string.social_posted_message));
                                }
                                break;
                            }
                            case 4:{
                                SingletonContext.displayToastMessage(SingletonContext.getString(R.string.social_drafted_message));
                                break;
                            }
                        }
                        // The reload runs for every action value in this branch, including -1, so
                        // the lists reflect whatever the editor changed. The two else-if branches
                        // below do not reload.
                        initSocialsContents();
                    }
                    else if(data != null && data.getParcelableExtra("POST_CREATOR_SOCIAL_ITEM") instanceof SocialCard){
                        SocialCard card = data.getParcelableExtra("POST_CREATOR_SOCIAL_ITEM");
                        mModel.showEditorSocialPostContentView(card);
                    }
                    else if(data != null && data.hasExtra("SECTION_INDUSTRY_ITEM")){
                        if(data.getParcelableExtra("SECTION_INDUSTRY_ITEM") instanceof ArticleItemIndustry){
                            ArticleItemIndustry item = data.getParcelableExtra("SECTION_INDUSTRY_ITEM");

                            String title = item.getTitle();
                            String description = item.getDescription();
                            String redirectUrl = item.getContentMarketingArticleURL();
                            String imageUrl = item.getImageURL();
                            Integer industryId = item.getIndustryID();
                            Boolean gdprStatus = item.getGDPREnabled();
                            String gdprText = item.getGDPRText();

                            // Type 0 marks an article, matching the article branch of
                            // modifySocialSuggestionToSocialContentCard. GDPR values here come
                            // from the industry item, not from the class defaults used for
                            // suggestions.
                            SocialContentCard card = new SocialContentCard();
                            // article
                            card.setType(0);
                            card.setTitle(title);
                            card.setDescription(description);
                            card.setImageURL(imageUrl);
                            card.setIndustryID(industryId);
                            card.setRedirectURL(redirectUrl);
                            card.setGDPREnabled(gdprStatus);
                            card.setGDPRText(gdprText);

                            // Attaches a lead magnet built with the default article button text,
                            // plus the fixed name and email form set by initLeadMagnet.
                            initLeadMagnet(new LeadMagnet(SingletonContext.getString(R.string.def_article_btn_text)), card);

                            // Opened with the flag true, the same value used for cards built from
                            // suggestions; cards fetched from the server open with false.
                            mModel.showEditorSocialContentView(card, true);
                        }
                        else if(data.getParcelableExtra("SECTION_INDUSTRY_ITEM") instanceof VideoItemIndustry){
                            VideoItemIndustry item = data.getParcelableExtra("SECTION_INDUSTRY_ITEM");

                            String title = item.getTitle();
                            String description = item.getDescription();
                            String redirectUrl = item.getContentMarketingVideoURL();
                            String imageUrl = item.getImageURL();
                            String videoURL = item.getVideoURL();
                            Integer industryId = item.getIndustryID();
                            Boolean gdprStatus = item.getGDPREnabled();
                            String gdprText = item.getGDPRText();

                            // Type 1 marks a video. Unlike the article branch, the video URL is
                            // also copied onto the card.
                            SocialContentCard card = new SocialContentCard();
                            // video
                            card.setType(1);
                            card.setTitle(title);
                            card.setDescription(description);
                            card.setImageURL(imageUrl);
                            card.setVideoURL(videoURL);
                            card.setIndustryID(industryId);
                            card.setRedirectURL(redirectUrl);
                            card.setGDPREnabled(gdprStatus);
                            card.setGDPRText(gdprText);

                            initLeadMagnet(new LeadMagnet(SingletonContext.getString(R.string.def_video_btn_text)), card);

                            mModel.showEditorSocialContentView(card, true);
                        }
                    }
                }
                break;
            }
            // business post editor
            case 111:{
                // Unlike request 110, there are no post-creator or industry branches. The reload
                // below runs on every OK result, even when data is null or has no action extra.
                if(resultCode == Activity.RESULT_OK){
                    if(data != null && data.hasExtra("SOCIAL_ITEM_ACTION")){
                        switch (data.getByteExtra("SOCIAL_ITEM_ACTION", (byte) -1)){
                            case 2:{
                                SingletonContext.displayToastMessage(SingletonContext.getString(R.string.social_drafted_message));
                                break;
                            }
                            case 1:{
                                if(data.hasExtra("SOCIAL_ITEM")){
                                    if(!(data.getParcelableExtra("SOCIAL_ITEM") instanceof SocialCard)
                                            && data.getParcelableExtra("SOCIAL_ITEM") instanceof SocialContentCard){
                                        SocialContentCard card = data.getParcelableExtra("SOCIAL_ITEM");
                                        mModel.showTutorialContent(card);
                                    }
                                }else{
                                    SingletonContext.displayToastMessage(SingletonContext.getString(R.string.social_posted_message));
                                }
                                break;
                            }
                            case 3:{
                                if(data.hasExtra("SOCIAL_ITEM")){
                                    if(!(data.getParcelableExtra("SOCIAL_ITEM") instanceof SocialCard)
                                            && data.getParcelableExtra("SOCIAL_ITEM") instanceof SocialContentCard){
                                        SocialContentCard card = data.getParcelableExtra("SOCIAL_ITEM");
                                        mModel.showTutorialContent(card);
                                    }
                                }else{
                                    SingletonContext.displayToastMessage(SingletonContext.getString(R.string.social_posted_message));
                                }
                                break;
                            }
                            case 4:{
                                SingletonContext.displayToastMessage(SingletonContext.getString(R.string.social_drafted_message));
                                break;
                            }
                        }
                    }
                    initSocialsContents();
                }
                break;
            }
            // image editor
            case 112:{
                // The image editor result opens the post dialog whatever resultCode and data hold,
                // including a cancelled result.
                mModel.showPostDialog();
                break;
            }
        }
    }

    /**
     * Maps view ids to loads. Id 1002 asks for the next content page without clearing loaded data.
     * Id 10001 is a pull to refresh: it hides the refresh indicator and reloads both lists from
     * scratch. Other ids are ignored.
     */
    private Disposable respondListener() {
        return mView.listener()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer id) throws Exception {
                        switch (id){
                            // load more contents
                            case 1002:{
                                getSocialsContent();
                                break;
                            }
                            case 10001:{
                                mView.hideRefresh();
                                initSocialsContents();
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * Besides hiding the view's progress, this stops the swipe refresh spinner through the view's
     * public field, so a content load started by a pull to refresh also ends its animation.
     */
    private void hideProgress() {
        mView.hideProgress();
        mView.mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Clears the model first, so both lists rebuild from empty. The suggestion request and the
     * content request then run concurrently, and each calls blockUi, shows progress and later
     * calls unblockUi on its own.
     */
    public void initSocialsContents() {
        mModel.clearData();
        getSocialSuggestedPosts();
        getSocialsContent();
    }

    /**
     * Fills the given card from a suggestion according to its content type: 5 (business) and 4
     * (image) become type 2, 2 (article) becomes 0, and 3 (video) becomes 1. For example,
     * contentType 3 gives type 1 with the video URL copied and a lead magnet built with the video
     * button text. Each typed branch reads the suggestion's landing card, which
     * respondSocialPostClicks checks before calling. An unknown type reports an error but still
     * returns the card, with no type set by this method.
     */
    private SocialContentCard modifySocialSuggestionToSocialContentCard(SocialSuggestion contentItem, SocialContentCard emptyItemCard){
        // business
        if(contentItem.getContentType() == 5){
            SuggestionContentBusiness item = contentItem.getContentBusiness();
            emptyItemCard.setType(2);
            emptyItemCard.setTitle(item.getTitle());
            emptyItemCard.setDescription(item.getDescription());
            emptyItemCard.setImageURL(item.getImageURL());
            emptyItemCard.setIndustryID(item.getIndustryID());
            emptyItemCard.setRedirectURL(item.getContentMarketingBusinessURL());

            // The landing page id and landing card come from the suggestion. For type 2 they later
            // become the landing page of the SocialCard built in respondSocialPostClicks.
            emptyItemCard.setLandingPageID(contentItem.getLandingCard().getLandingPageID());
            emptyItemCard.setLandingPage(contentItem.getLandingCard());

            // The lead magnet is built with the article button text and then given the default
            // submit text as its button text, before initLeadMagnet adds the visible-field
            // settings.
            LeadMagnet leadMagnet = new LeadMagnet(SingletonContext.getString(R.string.def_article_btn_text));
            String defButtonText = SingletonContext.getString(R.string.submit_default_text);
            leadMagnet.setButtonText(defButtonText);

            initLeadMagnet(leadMagnet, emptyItemCard);
        }
        // image
        else if(contentItem.getContentType() == 4){
            SuggestionContentImage item = contentItem.getContentImage();
            // Image suggestions share type 2 with business ones; only the source of the redirect
            // URL differs.
            emptyItemCard.setType(2);
            emptyItemCard.setTitle(item.getTitle());
            emptyItemCard.setDescription(item.getDescription());
            emptyItemCard.setImageURL(item.getImageURL());
            emptyItemCard.setIndustryID(item.getIndustryID());
            emptyItemCard.setRedirectURL(item.getContentMarketingImageURL());

            emptyItemCard.setLandingPageID(contentItem.getLandingCard().getLandingPageID());
            emptyItemCard.setLandingPage(contentItem.getLandingCard());

            LeadMagnet leadMagnet = new LeadMagnet(SingletonContext.getString(R.string.def_article_btn_text));
            String defButtonText = SingletonContext.getString(R.string.submit_default_text);
            leadMagnet.setButtonText(defButtonText);

            initLeadMagnet(leadMagnet, emptyItemCard);
        }
        // article
        else if(contentItem.getContentType() == 2){
            SuggestionContentArticle item = contentItem.getContentArticle();
            emptyItemCard.setType(0);
            emptyItemCard.setTitle(item.getTitle());
            emptyItemCard.setDescription(item.getDescription());
            emptyItemCard.setImageURL(item.getImageURL());
            emptyItemCard.setIndustryID(item.getIndustryID());
            emptyItemCard.setRedirectURL(item.getContentMarketingArticleURL());

            emptyItemCard.setLandingPageID(contentItem.getLandingCard().getLandingPageID());
            emptyItemCard.setLandingPage(contentItem.getLandingCard());

            LeadMagnet leadMagnet = new LeadMagnet(SingletonContext.getString(R.string.def_article_btn_text));
            String defButtonText = SingletonContext.getString(R.string.submit_default_text);
            leadMagnet.setButtonText(defButtonText);

            initLeadMagnet(leadMagnet, emptyItemCard);
        }
        // video
        else if(contentItem.getContentType() == 3){
            SuggestionContentVideo item = contentItem.getContentVideo();
            emptyItemCard.setType(1);
            emptyItemCard.setTitle(item.getTitle());
            emptyItemCard.setDescription(item.getDescription());
            emptyItemCard.setVideoURL(item.getVideoURL());
            emptyItemCard.setImageURL(item.getImageURL());
            emptyItemCard.setIndustryID(item.getIndustryID());
            emptyItemCard.setRedirectURL(item.getContentMarketingVideoURL());

            emptyItemCard.setLandingPageID(contentItem.getLandingCard().getLandingPageID());
            emptyItemCard.setLandingPage(contentItem.getLandingCard());

            // Video is the only branch that builds the lead magnet with the video button text.
            LeadMagnet leadMagnet = new LeadMagnet(SingletonContext.getString(R.string.def_video_btn_text));
            String defButtonText = SingletonContext.getString(R.string.submit_default_text);
            leadMagnet.setButtonText(defButtonText);

            initLeadMagnet(leadMagnet, emptyItemCard);
        }
        else{
            // Reached for any content type outside 2 to 5. Execution continues, so the card still
            // receives the GDPR defaults below.
            doError("Wrong Content Item!!!");
        }

        // Every suggestion card gets the class defaults for GDPR, whatever the suggestion held.
        Boolean gdprStatus = SocialContentCard.DEFAULT_GDPR_STATUS;
        String gdprText = SocialContentCard.DEFAULT_GDPR_TEXT;

        emptyItemCard.setGDPREnabled(gdprStatus);
        emptyItemCard.setGDPRText(gdprText);

        return emptyItemCard;
    }

    /**
     * Gives each lead magnet the same form: name and email shown, phone hidden, and only email
     * required. The visible-field settings are set on the magnet, and the magnet is attached to
     * the card in place.
     */
    private void initLeadMagnet(LeadMagnet leadMagnet, SocialContentCard emptyItemCard) {
        LeadMagnetVisibleFields leadVisibleFields = new LeadMagnetVisibleFields();
        leadVisibleFields.setName(true);
        leadVisibleFields.setEmail(true);
        leadVisibleFields.setPhone(false);
        leadVisibleFields.setEmailRequired(true);
        leadVisibleFields.setNameRequired(false);
        leadVisibleFields.setPhoneRequired(false);
        leadMagnet.setVisibleFields(leadVisibleFields);

        emptyItemCard.setLeadMagnet(leadMagnet);
    }

    /**
     * Runs on the main thread: it shows progress and asks the model to open the new-social view,
     * then hides progress 500 ms later. The emitted value is always true, so the hide step runs
     * unless the subscription is disposed first.
     */
    public void showNewSocialView() {
        mDisposable.add(
                Observable.just(true)
                        .subscribeOn(mRxSchedulers.androidThread())
                        .observeOn(mRxSchedulers.androidThread())
                        .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                            @Override
                            public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                                mView.showProgress();
                                mModel.showNewSocialView();
                                return Observable.just(aBoolean);
                            }
                        })
                        .delay(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(mRxSchedulers.androidThread())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if(aBoolean){
                                    mView.hideProgress();
                                }
                            }
                        }));
    }

    /**
     * Uses the landing card already on the suggestion when there is one. Otherwise it fetches the
     * card by landingPageID, stores it on the suggestion through the model, and builds the header
     * from the suggestion the model returns. Progress is hidden on success, on an empty body and
     * on error alike.
     */
    @Override
    public void getLandingPage(final SocialSuggestion socialSuggestion, final String landingPageID) {
        if(socialSuggestion.getLandingCard() != null){
            mView.initLandingHeader(socialSuggestion.getLandingCard(), mModel);
        }
        else{
            mView.showProgress();

            mDisposable.add(mModel.getLandingById(landingPageID)
                    .subscribeOn(mRxSchedulers.runOnBackground())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe(new Consumer<Response<LandingCard>>() {
                        @Override
                        public void accept(Response<LandingCard> response) throws Exception {
                            LandingCard result = response.body();

                            if(result != null){
                                SocialSuggestion updatedSuggestion = mModel.setSocialSuggestedLandingPage(socialSuggestion, result);
                                mView.initLandingHeader(updatedSuggestion.getLandingCard(), mModel);
                            }
                            else{
                                doError(response);
                            }
                            mView.hideProgress();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.hideProgress();
                            doError(throwable);
                        }
                    }));

        }
    }

    //region Network calls methods
    private void getSocialSuggestedPosts() {
        // Blocks the UI and shows progress, then zips three requests: landing pages, suggestion
        // pods and plain suggestions. zip waits for one response from each, so the list appears
        // only after all three answer. An error from any one of them sends the whole load to the
        // error handler.
        mModel.blockUi();

        mView.showProgress();

        Observable<Response<SocialSuggestionPodArray>> apiPodsSuggestions = mModel.getApiSocialSuggestionsPods();
        Observable<Response<ArrayList<SocialSuggestion>>> apiSuggestions = mModel.getApiSocialSuggestions();
        Observable<Response<ArrayList<LandingCard>>> apiHeaderSuggestions = mModel.getApiLandingPages();

        mDisposable.add(
                Observable.zip(
                        apiHeaderSuggestions,
                        apiPodsSuggestions,
                        apiSuggestions,
                        new Function3<Response<ArrayList<LandingCard>>, Response<SocialSuggestionPodArray>, Response<ArrayList<SocialSuggestion>>, ArrayList<SocialSuggestion>>() {
                            @Override
                            public ArrayList<SocialSuggestion> apply(Response<ArrayList<LandingCard>> headerResponse, Response<SocialSuggestionPodArray> podsResponse, Response<ArrayList<SocialSuggestion>> response) throws Exception {

                                // Null bodies become empty lists so the merge receives lists. A
                                // missing pods body is passed as null instead, leaving that case
                                // to the model.
                                ArrayList<SocialSuggestion> items = response.body()!=null?response.body():new ArrayList<SocialSuggestion>();
                                ArrayList<LandingCard> headerItems = headerResponse.body()!=null?headerResponse.body():new ArrayList<LandingCard>();

                                ArrayList<SocialSuggestion> allSuggestions = mModel.mergeSuggestions(
                                        podsResponse.body()!=null?podsResponse.body().getPods():null, items, headerItems);

                                // When the model's check on the merged list returns true, the list
                                // is sent through sendCorruptedJSONSuggestion as a fire-and-forget
                                // call whose errors are only logged. The merged list is returned
                                // either way.
                                if(mModel.checkSuggestion(allSuggestions)){
                                    // Subscribed from inside the zip function, which runs on the
                                    // io scheduler. It is added to the same container, so it is
                                    // disposed together with the rest.
                                    mDisposable.add(mModel.sendCorruptedJSONSuggestion(allSuggestions)
                                            .subscribeOn(mRxSchedulers.io())
                                            .observeOn(mRxSchedulers.androidThread())
                                            .subscribe(result -> { }, throwable -> Timber.e(throwable)));
                                }

                                return allSuggestions;
                            }
                        })
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(new Consumer<ArrayList<SocialSuggestion>>() {
                            @Override
                            public void accept(ArrayList<SocialSuggestion> socialPostCards) throws Exception {
                                mView.hideProgress();
                                mModel.unblockUi();
                                if (socialPostCards != null) {
                                    // The model keeps the list, the view is filled from
                                    // mModel.getSocialPosts() with the flag true, and the other
                                    // branch passes an empty list with false.
                                    mModel.setSocialsPosts(socialPostCards);
                                    mView.setSocialPost(mModel, mModel.getSocialPosts(), true);
                                } else {
                                    mView.setSocialPost(mModel, new ArrayList<SocialSuggestion>(), false);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.hideProgress();
                                mModel.unblockUi();
                                doError(throwable);
                            }
                        })

        );
    }

    /**
     * Requests one combined content response; this serves both the first load after clearData and
     * each load-more request. When the body holds a list, the paging info and items go to the
     * model and the view gets the model's card list. isLastSocialContentPage then tells the view
     * whether more pages can be loaded.
     */
    private void getSocialsContent() {
        mModel.blockUi();

        mView.showProgress();

        mDisposable.add(mModel.getApiSocialsMarketingCombined()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Response<SocialMarketingCombinedCards>>() {
                    @Override
                    public void accept(Response<SocialMarketingCombinedCards> response) throws Exception {
                        SocialMarketingCombinedCards result = response.body();

                        if(result != null && result.getSocialMarketingCombinedCards() != null) {
                            ArrayList<SocialMarketingCombined> items = result.getSocialMarketingCombinedCards();
                            if(items != null)
                            {
                                mModel.setSocialsContentPaging(result.getPaging());
                                mModel.setSocialContents(items);
                                mView.setSocialContent(mModel.getSocialContentCards());
                                mView.setIsLoadedContents(mModel.isLastSocialContentPage());
                            }
                        }
                        else {
                            // A missing body or list clears the view's content and reports the
                            // error. The UI unblocking and progress hiding below run in both
                            // cases.
                            mView.setSocialContent(new ArrayList<>());
                            doError(response);
                        }
                        mModel.unblockUi();
                        hideProgress();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mModel.unblockUi();
                        hideProgress();
                        doError(throwable);
                    }
                }));
    }
    //endregion

    //region Observable methods
    private Disposable respondSocialContentClicks() {
        // Only action 0 (open) is handled. Image cards are fetched as social posts and opened in
        // the post editor, while Video and Article cards are fetched as content items. Any other
        // type string does nothing, and a null card reports an unexpected error.
        return mView.respondSocialListener()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(socialContentActionModel -> {
                    // open item
                    if(socialContentActionModel.getAction() == 0){
                        SocialMarketingCombined cardItem = socialContentActionModel.getCard();

                        if (cardItem != null){
                            switch (cardItem.getType())
                            {
                                case "Image":
                                {
                                    Timber.d("I");
                                    getSocialPostItem(cardItem.getSocialMediaMessageID());
                                    break;
                                }
                                case "Video":
                                case "Article":
                                {
                                    Timber.d("A");
                                    Timber.d("V");
                                    getSocialContentItem(cardItem.getSocialMediaMessageID());
                                    break;
                                }
                            }
                        }
                        else{
                            doError(SingletonContext.getString(R.string.unexpected_error));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        doError(throwable);
                    }
                });
    }

    /**
     * Fetches the full SocialCard by its social media message id and opens the post editor. An
     * empty body reports the response as an error.
     */
    private void getSocialPostItem(int postId) {
        mDisposable.add(
                mModel.getSocialPostItem(postId)
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(new Consumer<Response<SocialCard>>() {
                            @Override
                            public void accept(Response<SocialCard> response) throws Exception {
                                SocialCard result = response.body();

                                if (result != null) {
                                    mModel.showEditorSocialPostContentView(result);
                                } else {
                                    doError(response);
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                doError(throwable);
                            }
                        }));
    }

    /**
     * Works like getSocialPostItem but for article and video content. The editor opens with the
     * flag false, unlike cards built locally from suggestions.
     */
    private void getSocialContentItem(int postId) {
        mDisposable.add(
                mModel.getSocialContentItem(postId)
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(new Consumer<Response<SocialContentCard>>() {
                            @Override
                            public void accept(Response<SocialContentCard> response) throws Exception {
                                SocialContentCard result = response.body();

                                if (result != null) {
                                    mModel.showEditorSocialContentView(result, false);
                                } else {
                                    doError(response);
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                doError(throwable);
                            }
                        }));
    }

    /**
     * throttleFirst lets through only the first tap in each 3-second window and drops the rest.
     * For example, taps at 0 s, 1 s and 3.5 s run the handler for 0 s and 3.5 s only. Each tap
     * that passes shows the progress dialog, converts the suggestion and acts on its action code.
     * The result is delayed 2 s before the dialog is dismissed.
     */
    private Disposable respondSocialPostClicks() {
        return mView.respondSocialPostListener()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .flatMap(socialPostActionModel -> {
                    mProgressDialog.show();
                    SocialSuggestion cardSuggestion = socialPostActionModel.getCard();
                    // modifySocialSuggestionToSocialContentCard reads the landing card in every
                    // typed branch, so a suggestion without one stops here. Returning true still
                    // lets the delayed step dismiss the dialog.
                    if(cardSuggestion.getLandingCard() == null){
                        doError(SingletonContext.getString(R.string.unexpected_error));
                        return Observable.just(true);
                    }
                    SocialContentCard card = modifySocialSuggestionToSocialContentCard(cardSuggestion, new SocialContentCard());

                    // Stays null for article and video cards; only the type 2 paths below use it.
                    SocialCard cardImage = null;

                    // image and business suggestions are posted as social cards
                    if(card.getType() == 2){
                        // Built from the converted card with the locale fixed to en_US. The
                        // landing page id and landing card are then set again on the result.
                        cardImage = new SocialCard(card.getLandingPageID(), card.getLandingPage(), card.getContentMarketingPostID(), card.getContentMarketingPostSubdomain(), card.getContentMarketingPostURL(), card.getRedirectURL(), card.getImageURL(), "en_US", card.getDescription());
                        cardImage.setLandingPageID(card.getLandingPageID());
                        cardImage.setLandingPage(card.getLandingPage());
                        Timber.d("CONTENT_TYPE_IMAGE");
                    }

                    // Action codes: 0 opens the matching editor, 7 opens the redirect URL, 4
                    // creates and shares, and 5 creates a draft. Other codes only show the dialog
                    // and later dismiss it.
                    switch (socialPostActionModel.getAction())
                    {
                        // open editor
                        case 0:{
                            // Type 2 cards open the post editor as a SocialCard. Articles and
                            // videos open the content editor with the flag true.
                            if(card.getType() == 2){
                                mModel.showEditorSocialPostContentView(cardImage);
                            }
                            else{
                                mModel.showEditorSocialContentView(card, true);
                            }
                            Timber.d("onAddToBlog ____________ SOCIAL_EDIT");
                            break;
                        }
                        // open url
                        case 7:{
                            // Opens the card's redirect URL, which the conversion took from the
                            // suggestion's content marketing URL for its type.
                            mModel.showCardViewUrl(card.getRedirectURL());
                            Timber.d("onAddToBlog ____________ SOCIAL_EDIT");
                            break;
                        }
                        // post
                        case 4:{
                            // Marks the suggestion as resolved by its id before creating the item.
                            // The two requests start without waiting on each other.
                            resolveSocialContentItem(cardSuggestion.getId());
                            if(card.getType() == 2){
                                createSocialWithPostParam(true, cardImage);
                            }
                            else{
                                createSocialWithPostParam(true, card);
                            }
                            Timber.d("onAddToBlog ____________ SOCIAL_POST");
                            break;
                        }
                        // save as draft
                        case 5:{
                            // Same as posting but with false, so the created item is saved as a
                            // draft and the lists reload instead of sharing.
                            resolveSocialContentItem(cardSuggestion.getId());
                            if(card.getType() == 2){
                                createSocialWithPostParam(false, cardImage);
                            }
                            else{
                                createSocialWithPostParam(false, card);
                            }
                            Timber.d("onAddToBlog ____________ SOCIAL_VIEW");
                            break;
                        }
                    }

                    return Observable.just(true);
                })
                .delay(2000, TimeUnit.MILLISECONDS)
                .subscribe(aBoolean -> {
                    // The value is always true here, so the dialog is dismissed 2 s after every
                    // handled tap, including the early return for a missing landing card.
                    if(aBoolean){
                        mProgressDialog.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        doError(throwable);
                    }
                });
    }

    /**
     * Forwards to the view and does nothing if no view was given.
     */
    public void scrollOnResume() {
        if (mView != null) mView.scrollOnResume();
    }

    /**
     * Sends a one-item blog action list built from the posted card's post id as text, its item
     * type and 0. No schedulers are applied, so the handlers run on whatever thread the model's
     * observable emits on. Any code other than 200 goes to doError. Codes of 500 and above also
     * post a SocialTutorialActionError on the default EventBus: 503 posts "Add To Blog: ERROR503",
     * while 404 only reaches doError.
     */
    public void onAddToBlog(SocialAddToBlogAction action)
    {
        SocialContentCard socialContentCard = action.getPostedItem();
        SocialPostItemBlogActionItem blogActionItem = new SocialPostItemBlogActionItem(String.valueOf(socialContentCard.getContentMarketingPostID()), socialContentCard.getItemType(), 0);

        ArrayList<SocialPostItemBlogActionItem> blogActionItems = new ArrayList<>();
        blogActionItems.add(blogActionItem);

        SocialPostItemBlogActionListRequest requestItem = new SocialPostItemBlogActionListRequest(blogActionItems);
        mDisposable.add(mModel.getSocialAddToBlog(requestItem)
                .subscribe(new Consumer<Response<Void>>() {
                    @Override
                    public void accept(Response<Void> response) throws Exception {
                        if (response.code() == 200) {
                            Timber.d("onAddToBlog ____________ 200");
                        } else {
                            if(response.code() >= 500){
                                EventBus.getDefault().post(new SocialTutorialActionError("Add To Blog: ERROR" + response.code()));
                            }
                            doError(response);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        doError(throwable);
                    }
                }));
    }

    /**
     * Wraps the posted card in SocialContentCardAzure and pairs it with its landing page URL, so
     * the posted card must carry a landing page. Response handling matches onAddToBlog: 200 is
     * logged, other codes go to doError, and codes of 500 or more also post a
     * SocialTutorialActionError.
     */
    public void onAddToFollowers(SocialAddToFollowersAction action)
    {
        SocialContentCard socialContentCard = action.getPostedItem();
        SocialContentCardAzure contentCardAzure = new SocialContentCardAzure(socialContentCard);
        SocialAddToFollowersRequest requestItem = new SocialAddToFollowersRequest(contentCardAzure, socialContentCard.getLandingPage().getLandingPageURL());
        mDisposable.add(mModel.getSocialToFollowers(requestItem)
                .subscribe(new Consumer<Response<Void>>() {
                    @Override
                    public void accept(Response<Void> response) throws Exception {
                        if (response.code() == 200) {
                            Timber.d("onAddToFollowers ____________ 200");
                        } else {
                            if(response.code() >= 500){
                                EventBus.getDefault().post(new SocialTutorialActionError("Add To Followers: ERROR" + response.code()));
                            }
                            doError(response);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        doError(throwable);
                    }
                }));
    }
    //endregion

    //region Create social methods
    private void createSocialWithPostParam(boolean isNeedPostRequest, SocialCard socialCard){
        // Creates a type 2 item on the server. With isNeedPostRequest true, the created card
        // becomes the model's posted image item, the share flag is raised, and sharing starts with
        // type 2 and the created card's landing page, image, message URL, subdomain and
        // description. With false, the lists reload and a draft toast is shown. Progress and the
        // UI block are released whatever the outcome.
        mView.showProgress();
        mModel.blockUi();
        mDisposable.add(mModel.createSocialItem(socialCard)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Response<SocialCard>>() {
                    @Override
                    public void accept(Response<SocialCard> response) throws Exception {
                        SocialCard result = response.body();

                        if(result != null)
                        {
                            if(isNeedPostRequest){
                                mModel.setPostedImageItem(result);
                                // Read later through shareStarted and cleared by resetShareMarker.
                                mModel.mShareStarted = isNeedPostRequest;
                                mModel.shareSocialItem(2,
                                                    mModel.getPostedImageItem().getLandingPageID(),
                                                    mModel.getPostedImageItem().getImageURL(),
                                                    mModel.getPostedImageItem().getSocialMediaMessageURL(),
                                                    mModel.getPostedImageItem().getSocialMediaMessageSubdomain(),
                                                    mModel.getPostedImageItem().getDescription());
                            }
                            else{
                                initSocialsContents();
                                SingletonContext.displayToastMessage(SingletonContext.getString(R.string.save_draft_message));
                            }
                        }
                        else{
                            doError(response);
                        }

                        mView.hideProgress();
                        mModel.unblockUi();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideProgress();
                        mModel.unblockUi();
                        doError(throwable);
                    }
                }));
    }

    /**
     * Same flow for article and video cards. The created card becomes the model's posted item and
     * the share flag is raised, but sharing is only started for types 0 and 1.
     */
    private void createSocialWithPostParam(boolean isNeedPostRequest, SocialContentCard card){
        mView.showProgress();
        mModel.blockUi();
        mDisposable.add(mModel.createSocialItem(card)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Response<SocialContentCard>>() {
                    @Override
                    public void accept(Response<SocialContentCard> response) throws Exception {
                        SocialContentCard result = response.body();

                        if(result != null)
                        {
                            if(isNeedPostRequest){
                                mModel.setPostedItem(result);
                                mModel.mShareStarted = isNeedPostRequest;
                                switch (mModel.getPostedItem().getType())
                                {
                                    // article and video
                                    case 0:
                                    case 1:
                                        mModel.shareSocialItem(mModel.getPostedItem().getType(),
                                                mModel.getPostedItem().getLandingPageID(),
                                                mModel.getPostedItem().getContentMarketingPostURL(),
                                                mModel.getPostedItem().getContentMarketingPostURL(),
                                                mModel.getPostedItem().getContentMarketingPostSubdomain(),
                                                mModel.getPostedItem().getDescription());
                                }
                            }
                            else{
                                initSocialsContents();
                                SingletonContext.displayToastMessage(SingletonContext.getString(R.string.save_draft_message));
                            }
                        }
                        else{
                            doError(response);
                        }

                        mView.hideProgress();
                        mModel.unblockUi();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideProgress();
                        mModel.unblockUi();
                        doError(throwable);
                    }
                }));
    }

    /**
     * Posts a ResolveStringDto(1) for the suggestion id. A non-null body is only logged, and the
     * view's progress is hidden on every outcome.
     */
    private void resolveSocialContentItem(String postItemID) {
        mDisposable.add(mModel.resolveSocialContentItem(postItemID, new ResolveStringDto(1))
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Response<Object>>() {
                    @Override
                    public void accept(Response<Object> response) throws Exception {
                        Object result = response.body();

                        if (result != null) {
                            Timber.d(result.toString());
                        } else {
                            doError(response);
                        }
                        mView.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideProgress();
                        doError(throwable);
                    }
                }));
    }
    //endregion

    //region Social posted statistic methods
    public void doSocialItemPosted(){
        // A cached statistic is sent first through socialItemPostedSwitch, which then calls
        // socialItemPosted; without a cached statistic, socialItemPosted runs at once. The cache
        // is filled through cachePostStatistic.
        if(mModel.getCachePostStatistic() != null){
            socialItemPostedSwitch();
        }
        else{
            socialItemPosted();
        }
    }

    public void socialItemPostedSwitch() {
        mDisposable.add(mModel.socialItemPostedSwitch()
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Response<Void>>() {
                    @Override
                    public void accept(Response<Void> response) throws Exception {
                        // Continues whatever the response code; only a thrown error stops the
                        // chain before socialItemPosted.
                        socialItemPosted();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        doError(throwable);
                    }
                }));
    }

    /**
     * Reports the last created item as posted. A posted content card takes precedence over a
     * posted image card, and with neither nothing happens. The content path reports by post id
     * and, on success, logs an Intercom event, reloads the lists and shows the tutorial for that
     * card. The image path reports by message id, then fetches through the model and treats a
     * non-null body as success.
     */
    public void socialItemPosted(){
        SocialCard itemImage = mModel.getPostedImageItem();
        SocialContentCard item = mModel.getPostedItem();

        if(itemImage != null || item != null){
            mView.showProgress();
            if(item != null)
            {
                Integer itemID = item.getContentMarketingPostID();
                mDisposable.add(mModel.socialSuggestionPosted(itemID)
                        .subscribeOn(mRxSchedulers.runOnBackground())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(new Consumer<Response<Void>>() {
                            @Override
                            public void accept(Response<Void> response) throws Exception {
                                // The response has no body, so only the HTTP success status
                                // decides the outcome.
                                if(response.isSuccessful()){
                                    Intercom.client().logEvent("Social Marketing Post");
                                    initSocialsContents();
                                    mModel.showTutorialContent(mModel.getPostedItem());
                                }
                                else{
                                    doError(response);
                                }
                                mView.hideProgress();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.hideProgress();
                                doError(throwable);
                            }
                        }));
            }
            else
            {
                // Image cards are reported by their social media message id rather than by a post
                // id.
                Integer itemID = itemImage.getSocialMediaMessageID();
                mDisposable.add(mModel.socialImageSuggestionPosted(itemID)
                        .subscribeOn(mRxSchedulers.runOnBackground())
                        .observeOn(mRxSchedulers.runOnBackground())
                        .flatMap(new Function<Response<Void>, ObservableSource<Response<SocialCard>>>() {
                            // The second model call runs after the first response whatever its
                            // status code, so only a thrown error skips it.
                            @Override
                            public ObservableSource<Response<SocialCard>> apply(Response<Void> response) throws Exception {
                                return mModel.socialItemPosted();
                            }
                        })
                        .subscribeOn(mRxSchedulers.runOnBackground())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(new Consumer<Response<SocialCard>>() {
                            @Override
                            public void accept(Response<SocialCard> response) throws Exception {
                                SocialCard result = response.body();

                                if(result != null)
                                {
                                    Intercom.client().logEvent("Social Marketing Post");
                                    initSocialsContents();
                                }
                                else{
                                    doError(response);
                                }
                                mView.hideProgress();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.hideProgress();
                                doError(throwable);
                            }
                        }));
            }
        }
    }
    //endregion

    //region Update social methods
    public void initUpdateImage(String id, String redirectURL) {
        // Stores id in the message URL field and redirectURL in the subdomain field of the posted
        // image card, then sends the update. Nothing happens when no image item was posted. A
        // successful update is silent; only an empty body or an error is reported.
        SocialCard item = mModel.getPostedImageItem();

        if(item != null){
            item.setSocialMediaMessageURL(id);
            item.setSocialMediaMessageSubdomain(redirectURL);

            updateSocialWithPostParam(item);
        }
    }

    /**
     * Sends the modified card; the returned body is checked only for null and is not stored back
     * into the model.
     */
    private void updateSocialWithPostParam(SocialCard item) {
        mDisposable.add(mModel.updateSocialItem(item)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Response<SocialCard>>() {
                    @Override
                    public void accept(Response<SocialCard> response) throws Exception {
                        SocialCard result = response.body();

                        if (result == null) {
                            doError(response);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        doError(throwable);
                    }
                }));

    }

    public void initUpdateSuggestion(String id, String redirectURL) {
        // Same as initUpdateImage for the posted content card: id goes to the post URL and
        // redirectURL to the subdomain before the update is sent.
        SocialContentCard item = mModel.getPostedItem();

        if(item != null){
            item.setContentMarketingPostURL(id);
            item.setContentMarketingPostSubdomain(redirectURL);

            updateSocialWithPostParam(item);
        }
    }

    private void updateSocialWithPostParam(SocialContentCard item) {
        mDisposable.add(mModel.updateSocialItem(item)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Response<SocialContentCard>>() {
                    @Override
                    public void accept(Response<SocialContentCard> response) throws Exception {
                        SocialContentCard result = response.body();

                        if (result == null) {
                            doError(response);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        doError(throwable);
                    }
                }));
    }
    //endregion

    //region Social tutorial statistic methods
    public boolean shareStarted(){
        // True after createSocialWithPostParam succeeds with a post request, until
        // resetShareMarker clears it.
        return mModel.mShareStarted;
    }

    public void resetShareMarker(){
        // Clears the flag in the model, so shareStarted returns false until the next successful
        // create with a post request.
        mModel.mShareStarted = false;
    }
    //endregion

    public void cachePostStatistic(SocialPostStatisticRequest statistic){
        // A stored statistic makes doSocialItemPosted send the switch request before reporting the
        // post.
        mModel.cachePostStatistic(statistic);
    }
}
