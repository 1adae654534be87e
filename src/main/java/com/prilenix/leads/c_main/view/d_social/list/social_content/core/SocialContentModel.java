/*
 * Serves the social content screen as its data layer. It builds the Retrofit calls that load,
 * create, update, resolve and mark as posted social cards and content cards, and it sends the
 * saved account token with each request. It also passes UI actions such as editors, dialogs and
 * share choosers back to the owning fragment. Paged combined content and fetched suggestions are
 * kept in lists that grow page by page until clearData resets them. Suggestions are checked per
 * content type before use, and a batch that fails the check can be reported as external data. The
 * item chosen for posting and a cached post statistic are stored first, then read by the later
 * calls that report the post.
 */
package com.prilenix.leads.c_main.view.d_social.list.social_content.core;

import android.content.Intent;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.eventbus.share.SocialPostStatisticRequest;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads._base_leadsy.retrofit.EastusApi;
import com.prilenix.leads._base_leadsy.retrofit.UplineApi;
import com.prilenix.leads._base_leadsy.retrofit.model._app.ExternalDataModel;
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel;
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard;
import com.prilenix.leads._base_leadsy.retrofit.model.share.ShareObject;
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialAddToFollowersRequest.SocialAddToFollowersRequest;
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard;
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCard;
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialMarketingCombined;
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialMarketingCombinedCards;
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialRequest;
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.ResolveStringDto;
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestion;
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestionPod;
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestionPodArray;
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SuggestionContentArticle;
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SuggestionContentBusiness;
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SuggestionContentImage;
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SuggestionContentVideo;
import com.prilenix.leads._base_leadsy.retrofit.model.social.blog.SocialPostItemBlogActionListRequest;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads.c_main.view.d_social.list.social_content.SocialContentFragment;

import io.reactivex.Observable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kom.raw.base_app.utilits.RawTextUtils;

import retrofit2.Response;

/**
 * Extends BaseModel, which supplies the account token, the account id and the stored
 * suggestion-state day used below.
 */
public class SocialContentModel extends BaseModel {

    /**
     * Added to the last received page number to get the page requested next.
     */
    private static final int NEXT_PAGE = 1;
    private static final int PRELOAD = 1;

    /**
     * The main API carries most calls. The upline API takes a "Bearer "-prefixed token. The eastus
     * API receives external error data and post statistics.
     */
    private final Api mApi;
    private final UplineApi mUplineApi;
    private final EastusApi mEastusApi;
    private final SocialContentFragment mContext;

    public boolean mShareStarted = false;

    /**
     * Null before the first page arrives or after clearData. Both getApiSocialsMarketingCombined
     * and setSocialContents check it for null to tell a first load from a follow-on page.
     */
    private PagingModel mSocialContentPagingModel;
    private ArrayList<SocialSuggestion> mSocialPosts;
    private ArrayList<SocialMarketingCombined> mSocialsContent;
    /**
     * Set by setPostedImageItem and read by socialItemPosted and getPostedID. It must be set
     * before socialItemPosted runs.
     */
    private SocialCard mPostedImageItem;
    private SocialPostStatisticRequest mSocialPostStatisticRequest;
    private SocialContentCard mPostedItem;

    public SocialContentModel(SocialContentFragment context, Api api, RxSharedPreferences rxSharedPreferences, APIServiceHolder apiServiceHolder) {
        // The fragment's host activity must be an RxAppCompatActivity, or this cast throws
        // ClassCastException during construction.
        super((RxAppCompatActivity) context.getActivity(), rxSharedPreferences);

        mContext = context;
        mApi = api;
        mUplineApi = apiServiceHolder.apiUpline();
        mEastusApi = apiServiceHolder.apiEastus();
    }

    /**
     * Each error override hands the error to the fragment, so failures raised in BaseModel show up
     * on this screen.
     */
    @Override
    public void showErrorDialog(Throwable t) {
        mContext.showErrorDialog(t);
    }

    @Override
    public void showErrorDialog(Throwable t, int positiveButtonId) {
        mContext.showErrorDialog(t, positiveButtonId);
    }

    @Override
    public void showErrorMessage(String message) {
        mContext.showErrorMessage(message);
    }

    // Content types 2..5 are article, video, image and business; any other type counts as corrupted
    private boolean isCorrupted(SocialSuggestion socialSuggestion) {
        // The value is unboxed in every comparison below, so a suggestion whose content type is
        // null throws instead of counting as corrupted.
        Integer contentType = socialSuggestion.getContentType();
        boolean isEmptyFields = false;
        // The flag is only ever raised, never reset. The later checks add reasons but cannot clear
        // an earlier one.
        if (contentType != 2 &&
                contentType != 3 &&
                contentType != 4 &&
                contentType != 5) isEmptyFields = true;

        if (contentType == 2) {

            SuggestionContentArticle article = socialSuggestion.getContentArticle();
            if (!RawTextUtils.isEmpty(article.getCreatedOn())) {
                try {
                    // The creation date must parse with this pattern and then format as a display
                    // date. A parse failure marks the suggestion corrupted, just as a missing date
                    // does.
                    Date date = SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", article.getCreatedOn());
                    String formatted = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(date);
                    if (formatted.isEmpty()) {
                        isEmptyFields = true;
                    }
                } catch (ParseException e) {
                    isEmptyFields = true;
                }
            } else {
                isEmptyFields = true;
            }

            // Articles and videos also need a non-empty title and image URL. Images and businesses
            // are checked only for date and image URL.
            if (article.getTitle().isEmpty()) {
                isEmptyFields = true;
            }

            if (article.getImageURL().isEmpty()) {
                isEmptyFields = true;
            }
        }

        // Video check, same date rule as articles. For example, a type 3 suggestion with a valid
        // date but an empty title still returns true.
        if (contentType == 3) {

            SuggestionContentVideo video = socialSuggestion.getContentVideo();

            if (!RawTextUtils.isEmpty(video.getCreatedOn())) {
                try {
                    Date date = SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", video.getCreatedOn());
                    String formatted = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(date);
                    if (formatted.isEmpty()) {
                        isEmptyFields = true;
                    }
                } catch (ParseException e) {
                    isEmptyFields = true;
                }
            } else {
                isEmptyFields = true;
            }

            if (video.getTitle().isEmpty()) {
                isEmptyFields = true;
            }

            if (video.getImageURL().isEmpty()) {
                isEmptyFields = true;
            }
        }

        // Image check. An empty createdOn string skips parsing and marks the item corrupted
        // directly.
        if (contentType == 4) {
            SuggestionContentImage image = socialSuggestion.getContentImage();
            if (!RawTextUtils.isEmpty(image.getCreatedOn())) {
                try {
                    Date date = SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", image.getCreatedOn());
                    String formatted = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(date);
                    if (formatted.isEmpty()) {
                        isEmptyFields = true;
                    }
                } catch (ParseException e) {
                    isEmptyFields = true;
                }
            } else {
                isEmptyFields = true;
            }

            if (image.getImageURL().isEmpty()) {
                isEmptyFields = true;
            }
        }

        if (contentType == 5) {
            SuggestionContentBusiness business = socialSuggestion.getContentBusiness();
            if (!RawTextUtils.isEmpty(business.getCreatedOn())) {
                try {
                    Date date = SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", business.getCreatedOn());
                    String formatted = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(date);
                    if (formatted.isEmpty()) {
                        isEmptyFields = true;
                    }
                } catch (ParseException e) {
                    isEmptyFields = true;
                }
            } else {
                isEmptyFields = true;
            }

            if (business.getImageURL().isEmpty()) {
                isEmptyFields = true;
            }
        }


        // True if any rule failed for the suggestion's content type.
        return isEmptyFields;
    }


    /**
     * Stops at the first corrupted suggestion and returns true. An empty list returns false.
     */
    public boolean checkSuggestion(ArrayList<SocialSuggestion> suggestionList) {
        boolean isFieldEmpty = false;

        for (SocialSuggestion socialSuggestion : suggestionList) {
            if (isCorrupted(socialSuggestion)) {
                isFieldEmpty = true;
                break;
            }
        }

        return isFieldEmpty;
    }

    /**
     * Packs the whole suggestion list into one ExternalDataModel, made of the account id, an error
     * message from string resources and the list serialized by Gson. It sends that model as a
     * one-element list.
     */
    public Observable<Response<Void>> sendCorruptedJSONSuggestion(ArrayList<SocialSuggestion> suggestionList) {

        ArrayList<ExternalDataModel> getExternalList = new ArrayList<>();
        ExternalDataModel externalDataModel = new ExternalDataModel();

        Gson gson = new Gson();
        String object = gson.toJson(suggestionList, new TypeToken<ArrayList<ExternalDataModel>>() {
        }.getType());

        externalDataModel.setAccountId(getAccountId());
        externalDataModel.setMessage(SingletonContext.getString(R.string.json_error));
        externalDataModel.setValue(object);

        getExternalList.add(externalDataModel);

        // The eastus call gets the raw saved token, with no "Bearer " prefix.
        return mEastusApi.sendExternalData(getTokenAccountSavedPreference(), getExternalList);
    }

    public Observable<Response<Void>> socialItemPostedSwitch() {

        // getCachePostStatistic returns whatever cachePostStatistic last stored. That means
        // cachePostStatistic must run first, or the body lookup dereferences null.
        return mEastusApi.updatePostStatistic(getTokenAccountSavedPreference(), getCachePostStatistic().getSocialPostStatisticBody());

    }

    public Observable<Response<SocialMarketingCombinedCards>> getApiSocialsMarketingCombined() {
        // With no paging model, page 1 is requested on an empty list and page 2 once content is
        // already held. With a paging model at page 3, page 4 is requested.
        int nextPage = 1;
        if (mSocialContentPagingModel != null) {
            nextPage = mSocialContentPagingModel.getPageNo() + NEXT_PAGE;

        } else if (mSocialsContent != null && mSocialsContent.size() > 0) {
            nextPage += 1;
        }

        // Each page asks for five combined cards.
        return mApi.getSocialMarketingCombinedCards(getTokenAccountSavedPreference(), nextPage, 5);
    }

    public Observable<Response<Object>> resolveSocialContentItem(String replacedStringId, ResolveStringDto obj) {
        return mApi.resolveSocialContentItem(getTokenAccountSavedPreference(), replacedStringId, obj);
    }

    /**
     * An empty landing page ID is sent as null instead of as an empty string. Creation always
     * sends a null redirect URL.
     */
    public Observable<Response<SocialCard>> createSocialItem(SocialCard socialCard) {

        String landingPageId = null;
        if (!RawTextUtils.isEmpty(socialCard.getLandingPageID())) {
            landingPageId = socialCard.getLandingPageID();
        }

        SocialRequest item = new SocialRequest(socialCard.getSocialMediaMessageSubdomain(),
                null,
                socialCard.getImageURL(),
                socialCard.getLanguageCode(),
                socialCard.getDescription(),
                landingPageId
        );

        return mApi.createSocialItem(getTokenAccountSavedPreference(), item);
    }

    /**
     * Same request shape as creation, but the card's redirect URL is included and the card's
     * message ID picks the item to update.
     */
    public Observable<Response<SocialCard>> updateSocialItem(SocialCard socialCard) {
        String landingPageId = null;
        if (!RawTextUtils.isEmpty(socialCard.getLandingPageID())) {
            landingPageId = socialCard.getLandingPageID();
        }

        SocialRequest item = new SocialRequest(socialCard.getSocialMediaMessageSubdomain(),
                socialCard.getRedirectURL(),
                socialCard.getImageURL(),
                socialCard.getLanguageCode(),
                socialCard.getDescription(),
                landingPageId
        );

        return mApi.updateSocialItem(getTokenAccountSavedPreference(), socialCard.getSocialMediaMessageID(), item);
    }

    /**
     * Content cards are sent as they are. The update overload uses the card's content marketing
     * post ID as the target.
     */
    public Observable<Response<SocialContentCard>> createSocialItem(SocialContentCard socialContentCard) {
        return mApi.createSocialContentItem(getTokenAccountSavedPreference(), socialContentCard);
    }

    public Observable<Response<SocialContentCard>> updateSocialItem(SocialContentCard socialContentCard) {
        return mApi.updateSocialContentItem(getTokenAccountSavedPreference(), socialContentCard.getContentMarketingPostID(), socialContentCard);
    }

    /**
     * The two posted calls report a content suggestion and an image suggestion by the same integer
     * ID through separate endpoints.
     */
    public Observable<Response<Void>> socialSuggestionPosted(int contentMarketingPostID) {
        return mApi.postedSocialContentItem(getTokenAccountSavedPreference(), contentMarketingPostID);
    }

    public Observable<Response<Void>> socialImageSuggestionPosted(int contentMarketingPostID) {
        return mApi.postedSocialImageItem(getTokenAccountSavedPreference(), contentMarketingPostID);
    }

    public Observable<Response<SocialCard>> socialItemPosted() {
        // Builds the request from the stored posted image item. setPostedImageItem must have been
        // called, or this line dereferences null.
        Integer id = mPostedImageItem.getSocialMediaMessageID();

        String landingPageId = null;
        if (!RawTextUtils.isEmpty(mPostedImageItem.getLandingPageID())) {
            landingPageId = mPostedImageItem.getLandingPageID();
        }

        SocialRequest item = new SocialRequest(mPostedImageItem.getSocialMediaMessageSubdomain(),
                mPostedImageItem.getRedirectURL(),
                mPostedImageItem.getImageURL(),
                mPostedImageItem.getLanguageCode(),
                mPostedImageItem.getDescription(),
                landingPageId
        );

        return mApi.postedSocialItem(getTokenAccountSavedPreference(), id, item);
    }

    public Observable<Response<SocialCard>> getSocialPostItem(int id) {
        return mApi.getSocialPostItem(getTokenAccountSavedPreference(), id);
    }

    public Observable<Response<SocialContentCard>> getSocialContentItem(int id) {
        return mApi.getSocialContentItem(getTokenAccountSavedPreference(), id);
    }

    public Observable<Response<ArrayList<SocialSuggestion>>> getApiSocialSuggestions() {
        String token = getTokenAccountSavedPreference();
        return mApi.getSocialSuggestions(token, true);
    }

    public Observable<Response<ArrayList<LandingCard>>> getApiLandingPages() {
        return mApi.getAllLandingCards(getTokenAccountSavedPreference());
    }
    public Observable<Response<SocialSuggestionPodArray>> getApiSocialSuggestionsPods() {
        return mApi.getSocialSuggestionsPods(getTokenAccountSavedPreference());
    }

    public Observable<Response<Void>> getSocialAddToBlog(SocialPostItemBlogActionListRequest request) {
        return mApi.getSocialAddToBlog(getTokenAccountSavedPreference(), request);
    }

    public Observable<Response<Void>> getSocialToFollowers(SocialAddToFollowersRequest message) {
        // The upline API takes the token as a Bearer authorization value, unlike the main API
        // calls in this class.
        return mUplineApi.getSocialToFollowers(message, "Bearer " + getTokenAccountSavedPreference());
    }

    Observable<Response<LandingCard>> getLandingById(String landingID) {
        // An empty or null landing ID is replaced by "-1" before the request is built.
        if (RawTextUtils.isEmpty(landingID)) landingID = "-1";
        return mApi.getLendingByID(getTokenAccountSavedPreference(), landingID);
    }

    public ArrayList<SocialMarketingCombined> getSocialContentCards() {
        return mSocialsContent;
    }

    public void showEditorSocialContentView(SocialContentCard socialContentCard, boolean isPosted) {
        mContext.showEditorSocialView(socialContentCard, isPosted);
    }

    public void showEditorSocialPostContentView(SocialCard socialPost) {
        mContext.showEditorSocialView(socialPost);
    }

    public void showEditorSocialView(SocialCard socialPost) {
        mContext.showEditorSocialView(socialPost);
    }

    public void showNewSocialView() {
        mContext.showNewSocialView();
    }

    public boolean isLastSocialContentPage() {
        // A missing paging model counts as the last page, so no further page is loaded before the
        // first response or after clearData.
        return mSocialContentPagingModel == null || mSocialContentPagingModel.isLastPage();
    }

    public void clearData() {
        mSocialContentPagingModel = null;
        mSocialsContent = null;
        mSocialPosts = null;
    }

    public void setSocialsContentPaging(PagingModel socialsPaging) {
        mSocialContentPagingModel = socialsPaging;
    }

    public void setSocialContents(List<SocialMarketingCombined> socialsContentList) {
        // While no paging model is held, a new batch replaces the held content instead of being
        // appended. So setSocialContents should run before setSocialsContentPaging for a first
        // page.
        if (mSocialContentPagingModel == null && mSocialsContent != null) mSocialsContent.clear();
        if (mSocialsContent == null) mSocialsContent = new ArrayList<>();
        mSocialsContent.addAll(socialsContentList);
    }

    public void setSocialsPosts(List<SocialSuggestion> socialsPostsList) {
        // Suggestions are only ever appended. clearData is the only way to empty them.
        if (mSocialPosts == null) mSocialPosts = new ArrayList<>();
        mSocialPosts.addAll(socialsPostsList);
    }

    public List<SocialSuggestion> getSocialPosts() {
        return mSocialPosts;
    }

    public void showCardViewUrl(String socialSuggestion) {
        mContext.showWebPageSocialViewCard(socialSuggestion);
    }

    /**
     * Builds a plain-text send intent with the post subdomain as subject and the post URL as body
     * text.
     */
    public Intent getShareIntent(SocialContentCard socialSuggestion) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, socialSuggestion.getContentMarketingPostSubdomain());
        intent.putExtra(Intent.EXTRA_TEXT, socialSuggestion.getContentMarketingPostURL());
        return intent;
    }

    public void shareSocialItem(Integer socialMediaMessageID,
                                Integer contentMarketingPostID,
                                String subject,
                                String extra_url,
                                String description,
                                String extra_text) {
        // ShareObject derives the post type from the social message ID, and the fragment opens its
        // share chooser with the result.
        int postType = ShareObject.isImageType(socialMediaMessageID);
        mContext.startShareChooser(new ShareObject(postType, contentMarketingPostID, subject, extra_url, description, extra_text));
    }

    public void showPostDialog() {
        mContext.showPostDialog();
    }

    public void setPostedImageItem(SocialCard socialPost) {
        mPostedImageItem = socialPost;
    }

    public void setPostedItem(SocialContentCard socialPost) {
        mPostedItem = socialPost;
    }

    public SocialContentCard getPostedItem() {
        return mPostedItem;
    }

    public SocialCard getPostedImageItem() {
        return mPostedImageItem;
    }

    public void showTutorialContent(SocialContentCard socialCard) {
        mContext.showTutorialContent(socialCard);
    }

    public ArrayList<SocialSuggestion> mergeSuggestions(ArrayList<SocialSuggestionPod> podsResult, ArrayList<SocialSuggestion> suggestionsResult, ArrayList<LandingCard> landingPagesResult) {
        ArrayList<SocialSuggestion> mergedSuggestions = new ArrayList<>();

        // If any of the three inputs is null, no filtering happens and a copy of the suggestions
        // (or an empty list) is returned.
        if (landingPagesResult == null || suggestionsResult == null || podsResult == null) {
            if (suggestionsResult != null)
                mergedSuggestions.addAll(suggestionsResult);
            return mergedSuggestions;
        }

        // Keeps a suggestion only when its landing card ID matches a landing page and its pod ID
        // matches a pod. A landing page or pod listed twice adds the same suggestion twice.
        for (LandingCard landing : landingPagesResult) {
            String landingPageID = landing.getLandingPageID();
            for (SocialSuggestionPod pod : podsResult) {
                String podID = pod.getId();
                for (SocialSuggestion suggestion : suggestionsResult) {
                    String podIdSuggestion = suggestion.getPodId();
                    // Every suggestion needs a non-null landing card here, because its landing
                    // page ID is read for each comparison.
                    String landingPageIdSuggestion = suggestion.getLandingCard().getLandingPageID();

                    if (landingPageID.equals(landingPageIdSuggestion) && podID.equals(podIdSuggestion)) {

                        // The suggestion object itself is changed: its landing page ID becomes the
                        // pod's target ID, so the caller's list sees the change too.
                        suggestion.setLandingPageID(pod.getTargetId());
                        mergedSuggestions.add(suggestion);
                    }
                }
            }
        }
        return mergedSuggestions;
    }

    public SocialSuggestion setSocialSuggestedLandingPage(SocialSuggestion suggestionCard, LandingCard landingPage) {
        // Matching uses SocialSuggestion equality. mSocialPosts must already be set through
        // setSocialsPosts, otherwise this call throws.
        boolean contains = mSocialPosts.contains(suggestionCard);
        if (contains) {
            int index = mSocialPosts.indexOf(suggestionCard);
            if (index != -1) {
                suggestionCard.setLandingCard(landingPage);
                mSocialPosts.set(index, suggestionCard);
            }
        }
        // The card passed in is always returned. It is updated only if it was found in the held
        // suggestions.
        return suggestionCard;
    }

    public void initSuggestionEmptyState() {
        // Stores today's day of year, from 1 to 366, through BaseModel.
        setSuggestedStateDate(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
    }

    public boolean isNeedSuggestionEmptyExisted() {
        // Compares only the day of year. A state stored on day 45 also matches day 45 of any later
        // year.
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR) == getSuggestedStateDate();
    }

    public void cachePostStatistic(SocialPostStatisticRequest socialPost) {
        mSocialPostStatisticRequest = socialPost;
    }

    public SocialPostStatisticRequest getCachePostStatistic() {
        return mSocialPostStatisticRequest;
    }

    public int getPostedID() {
        SocialCard postedImage = getPostedImageItem();
        SocialContentCard postedItem = getPostedItem();

        // The image item takes precedence when both are set. -1 is returned when neither has been
        // stored.
        if (postedImage != null) {
            return postedImage.getSocialMediaMessageID();
        } else if (postedItem != null) {
            return postedItem.getContentMarketingPostID();
        } else {
            return -1;
        }
    }
}
