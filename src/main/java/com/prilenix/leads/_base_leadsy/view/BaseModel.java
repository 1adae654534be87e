/*
 * Stores the app's per-user state in one RxSharedPreferences store and gives every screen model
 * typed getters and setters over it. String and boolean values pass through the private getString,
 * setString, getBoolean and setBoolean helpers at the end of the class, and numbers through typed
 * Preferences, so an unset string reads as an empty string and a null written becomes one.
 * Permissions and feature toggles are stored as one boolean per prefixed key and read back through
 * hasPermission and hasFeature. When initError ends a session, removeAll runs before
 * restartFromSplash, so the splash screen starts with nothing stored. The page-view list is
 * static, shared by every model instance, and each access locks on the list itself. The Retrofit
 * methods near the end build a new client and service on each call.
 */
package com.prilenix.leads._base_leadsy.view;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.BaseApplication;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.AccessTokenAuthenticator;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.EastusApi;
import com.prilenix.leads._base_leadsy.retrofit.LinkedInApi;
import com.prilenix.leads._base_leadsy.retrofit.UplineApi;
import com.prilenix.leads._base_leadsy.retrofit.model._app.AILanguageModel;
import com.prilenix.leads._base_leadsy.retrofit.model._app.ErrorBodyResponse;
import com.prilenix.leads._base_leadsy.retrofit.model.account.AccountDetails;
import com.prilenix.leads._base_leadsy.retrofit.model.account.FeatureToggleResponseItem;
import com.prilenix.leads._base_leadsy.retrofit.model.account.PermissionsModel;
import com.prilenix.leads._base_leadsy.retrofit.model.chat.eric_ai_chat.WorreMessagesItem;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactsFilter;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.assets.OrganizationsAsset;
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CourseRoute;
import com.prilenix.leads.a_splash.SplashActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kom.raw.base_app.utilits.RawTextUtils;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Base of every screen model. It holds the screen's activity and the app's stored state: session
 * tokens, the signed-in account and customer, the permission and feature flags, user settings and
 * the page-view statistics, and it builds the extra Retrofit clients some screens need.
 * Every value lives in the app's shared preferences under one key (the keys below; the token keys
 * are the ones AccessTokenAuthenticator, SpotFirebaseMessagingService and the keyboard service read).
 */
public abstract class BaseModel extends ThemeModel {

    // session
    private static final String TOKEN_ACCOUNT = "TOKEN_ACCOUNT_CREATED";
    private static final String TOKEN_REFRESH = "TOKEN_REFRESH_CREATED";
    private static final String IS_ACCOUNT_SAVED = "IS_ACCOUNT_SAVED";
    private static final String IS_NEED_REFRESH_ACCOUNT = "IS_NEED_REFRESH_ACCOUNT";
    private static final String ACCOUNT_EMAIL = "ACCOUNT_EMAIL";
    private static final String ACCOUNT_PASSWORD = "ACCOUNT_PASSWORD";
    // account
    private static final String ACCOUNT_ID = "ACCOUNT_ID";
    /**
     * Holds the value of AccountDetails.getUserName, which initAccount writes and
     * isBillinigProfileExist tests for emptiness.
     */
    private static final String ACCOUNT_EMAIL_TIMESTAMP = "ACCOUNT_EMAIL_TIMESTAMP";
    private static final String ACCOUNT_FIRST_NAME = "ACCOUNT_FIRST_NAME";
    private static final String ACCOUNT_LAST_NAME = "ACCOUNT_LAST_NAME";
    private static final String ACCOUNT_NICK_NAME = "ACCOUNT_NICK_NAME";
    private static final String ACCOUNT_AVATAR = "ACCOUNT_AVATAR";
    private static final String CRM_CUSTOMER_ID = "CRM_CUSTOMER_ID";
    private static final String SERVICE_ACCOUNT_ID = "SERVICE_ACCOUNT_ID";
    // organization
    private static final String ACCOUNT_TEAM_DOMAIN_NAME = "ACCOUNT_TEAM_DOMAIN_NAME";
    private static final String ORGANIZATION_ID = "ORGANIZATION_ID";
    private static final String VIEW_DOMAIN_NAME = "VIEW_DOMAIN_NAME";
    private static final String ORGANIZATION_LOGO = "ORGANIZATION_LOGO";
    private static final String ORGANIZATION_SHORT_LOGO = "ORGANIZATION_SHORT_LOGO";
    private static final String IS_RESELLER = "IS_RESELLER";
    private static final String IS_MULTI_ORGANIZATION_USER = "IS_MULTI_ORGANIZATION_USER";
    // customer
    private static final String CUSTOMER_ID = "CUSTOMER_ID";
    private static final String CUSTOMER_FIRST_NAME = "CUSTOMER_FIRST_NAME";
    private static final String CUSTOMER_LAST_NAME = "CUSTOMER_LAST_NAME";
    private static final String CUSTOMER_PHONE_NUMBER = "CUSTOMER_PHONE_NUMBER";
    private static final String CUSTOMER_TIME_ZONE = "CUSTOMER_TIME_ZONE";
    private static final String CUSTOMER_TIME_ZONE_ENABLED = "CUSTOMER_TIME_ZONE_ENABLED";
    private static final String USER_LANGUAGE = "USER_LANGUAGE";
    // permissions, feature toggles, plans
    private static final String PERMISSIONS_RECEIVED = "PERMISSIONS_RECEIVED";
    /**
     * Each permission is its own boolean key, this prefix plus the permission name, so "teams" is
     * stored under "PERMISSION_teams".
     */
    private static final String PERMISSION_PREFIX = "PERMISSION_";
    /**
     * Feature keys are this prefix plus the key the server sends, so any toggle in the response is
     * stored, not only the three read below.
     */
    private static final String FEATURE_PREFIX = "FEATURE_";
    private static final String NETWORKING_FREE_USER = "NETWORKING_FREE_USER";
    private static final String MARKETING_FREE_USER = "MARKETING_FREE_USER";
    private static final String IS_ONBOARDING_COMPLETED = "IS_ONBOARDING_COMPLETED";
    private static final String UNLIMITED_PROSPECT_TRACKING = "UNLIMITED_PROSPECT_TRACKING";
    private static final String UNLIMITED_PERSONALITY_ANALYSIS = "UNLIMITED_PERSONALITY_ANALYSIS";
    private static final String UNLIMITED_ENHANCEMENT_ADDITIONAL = "UNLIMITED_ENHANCEMENT_ADDITIONAL";
    private static final String SUBSCRIPTION_NETWORKING = "SUBSCRIPTION_NETWORKING";
    private static final String SUBSCRIPTION_MARKETING = "SUBSCRIPTION_MARKETING";
    private static final String CONTACT_ENHANCEMENT_LIMIT = "CONTACT_ENHANCEMENT_LIMIT";
    private static final String CONTACT_ENHANCEMENT_QUANTITY = "CONTACT_ENHANCEMENT_QUANTITY";
    private static final String CONTACT_ANALYSIS_LIMIT = "CONTACT_ANALYSIS_LIMIT";
    private static final String CONTACT_ANALYSIS_QUANTITY = "CONTACT_ANALYSIS_QUANTITY";
    // device, notifications, debug
    private static final String DEVICE_MODEL = "DEVICE_MODEL";
    private static final String TOKEN_FIREBASE = "TOKEN_FIREBASE_CREATED";
    private static final String IS_NOTIFICATION_REGISTERED = "IS_NOTIFICATION_REGISTERED";
    private static final String ALL_NOTIFICATION_ENABLED = "ALL_NOTIFICATION_ENABLED";
    private static final String CONTENT_NOTIFICATION_ENABLED = "CONTENT_NOTIFICATION_ENABLED";
    private static final String IS_ERROR_ENABLED = "IS_ERROR_ENABLED";
    private static final String NEW_ORG_CHAT_ID = "NEW_ORG_CHAT_ID";
    private static final String REFRESH_DATA = "REFRESH_DATA";
    // keyboard reminders (same keys as InputModeReminderViewFragment and ContentInputService)
    private static final String IS_NEED_INPUT_MODE_REMINDER = "IS_NEED_INPUT_MODE_REMINDER";
    private static final String IS_NEED_INPUT_MODE_MAIN_REMINDER = "IS_NEED_INPUT_MODE_MAIN_REMINDER";
    private static final String INPUT_MODE_ID = "INPUT_MODE_ID";
    private static final String SELECTED_TEAM_ID = "SELECTED_TEAM_ID";
    // Eric (AI coach) notification
    private static final String ERIC_NOTIFICATION_RAW_MESSAGE = "ERIC_NOTIFICATION_RAW_MESSAGE";
    private static final String ERIC_NOTIFICATION_VIDEO = "ERIC_NOTIFICATION_VIDEO";
    private static final String ERIC_NOTIFICATION_INSTRUCTION = "ERIC_NOTIFICATION_INSTRUCTION";
    private static final String ERIC_NOTIFICATION_MESSAGE = "ERIC_NOTIFICATION_MESSAGE";
    private static final String ERIC_NOTIFICATION_MESSAGE_ID = "ERIC_NOTIFICATION_MESSAGE_ID";
    private static final String ERIC_NOTIFICATION_MESSAGE_READ = "ERIC_NOTIFICATION_MESSAGE_READ";
    // navigator, deep link
    private static final String NAV_SELECTED_BUSINESS_PROFILE_ID = "NAV_SELECTED_BUSINESS_PROFILE_ID";
    private static final String NAV_ACTIVITY_SIZE = "NAV_ACTIVITY_SIZE";
    private static final String IS_DEEP_LINK_LOGIC_COMPLETE = "IS_DEEP_LINK_LOGIC_COMPLETE";
    // contacts list settings
    private static final String CONTACTS_SORT_ORDER = "CONTACTS_SORT_ORDER";
    private static final String CONTACTS_LOAD_PAGE = "CONTACTS_LOAD_PAGE";
    private static final String CONTACT_FILTER_BEFORE_TIME = "CONTACT_FILTER_BEFORE_TIME";
    private static final String CONTACT_FILTER_AFTER_TIME = "CONTACT_FILTER_AFTER_TIME";
    private static final String CONTACT_FILTER_OBJECT = "CONTACT_FILTER_OBJECT";
    private static final String CONTACT_LIST_IDS = "CONTACT_LIST_IDS";
    private static final String CONTACT_SOURCE_IDS = "CONTACT_SOURCE_IDS";
    private static final String CONTACTS_FILTER_SINGLE_LIST_NAME = "CONTACTS_FILTER_SINGLE_LIST_NAME";
    private static final String IS_NEED_RELOAD_CONTACTS = "IS_NEED_RELOAD_CONTACTS";
    private static final String NOWWHAT_BADGE_VALUE = "NOWWHAT_BADGE_VALUE";
    private static final String NOWWHAT_TIMESTAMP = "NOWWHAT_TIMESTAMP";
    // chats, SMS
    private static final String CHAT_SORT_FILTER = "CHAT_SORT_FILTER";
    private static final String INTENT_BIG_DATA = "INTENT_BIG_DATA";
    private static final String TWILIO_PHONE = "TWILIO_PHONE";
    private static final String IS_TWILIO_SEND_AVAILABLE = "IS_TWILIO_SEND_AVAILABLE";
    // AI settings remembered between sessions
    private static final String SOCIAL_AI_LANGUAGE = "SOCIAL_AI_LANGUAGE";
    private static final String SOCIAL_AI_PROFILE_ID = "SOCIAL_AI_PROFILE_ID";
    private static final String SOCIAL_AI_OBJECTIVE_TYPE = "SOCIAL_AI_OBJECTIVE_TYPE";
    private static final String SOCIAL_AI_TONE_TYPE = "SOCIAL_AI_TONE_TYPE";
    private static final String SOCIAL_AI_USE_PROFILE_DATA = "SOCIAL_AI_USE_PROFILE_DATA";
    private static final String SOCIAL_AI_USE_WRITING_STYLE = "SOCIAL_AI_USE_WRITING_STYLE";
    private static final String SALES_AI_LANGUAGE = "SALES_AI_LANGUAGE";
    private static final String SALES_AI_PROFILE_ID = "SALES_AI_PROFILE_ID";
    private static final String SALES_AI_OBJECTIVE_TYPE = "SALES_AI_OBJECTIVE_TYPE";
    private static final String SALES_AI_TONE_TYPE = "SALES_AI_TONE_TYPE";
    private static final String SALES_AI_MERGE_TYPE = "SALES_AI_MERGE_TYPE";
    private static final String SALES_AI_USE_PROFILE_DATA = "SALES_AI_USE_PROFILE_DATA";
    private static final String SALES_AI_USE_WRITING_STYLE = "SALES_AI_USE_WRITING_STYLE";
    private static final String SALES_AI_USE_CONTACT_PERSONALITY = "SALES_AI_USE_CONTACT_PERSONALITY";
    private static final String SUGGESTED_LANGUAGE = "SUGGESTED_LANGUAGE";
    private static final String SUGGESTED_STATE_DATE = "SUGGESTED_STATE_DATE";
    // sharing
    private static final String IS_SHARED_COMPLETE = "IS_SHARED_COMPLETE";
    private static final String SHARE_FACEBOOK = "SHARE_FACEBOOK";
    private static final String SHARE_LINKEDIN = "SHARE_LINKEDIN";
    private static final String SHARE_TWITTER = "SHARE_TWITTER";
    private static final String SHARE_INSTAGRAM = "SHARE_INSTAGRAM";
    private static final String LINKEDIN_TOKEN = "LINKEDIN_TOKEN";
    private static final String LINKEDIN_EXPIRES_IN = "LINKEDIN_EXPIRES_IN";
    // "Now what" event filter
    private static final String HOT_LEADS_EVENTS_ENABLED = "HOT_LEADS_EVENTS_ENABLED";
    private static final String SYSTEM_EVENTS_ENABLED = "SYSTEM_EVENTS_ENABLED";
    private static final String AFFILIATE_EVENTS_ENABLED = "AFFILIATE_EVENTS_ENABLED";
    private static final String MARKETING_EVENTS_ENABLED = "MARKETING_EVENTS_ENABLED";
    private static final String PROSPECTS_EVENTS_ENABLED = "PROSPECTS_EVENTS_ENABLED";
    private static final String TEAM_EVENTS_ENABLED = "TEAM_EVENTS_ENABLED";

    /** Permission names as UplineApi.getPermissions lists them. */
    private static final String PERMISSION_TEAMS = "teams";
    private static final String PERMISSION_SOCIAL = "social";
    private static final String PERMISSION_AI_SOCIAL = "ai-social";
    private static final String PERMISSION_AI_CHAT = "ai-chat";
    private static final String PERMISSION_REFER = "refer";
    private static final String PERMISSION_CHAT = "chat";
    private static final String PERMISSION_SMS = "sms";
    private static final String PERMISSION_LANDING_PAGES = "landing-pages";
    private static final String PERMISSION_CONTENT_MARKETING = "content-marketing";
    private static final String PERMISSION_PROSPECTS = "prospects";
    private static final String PERMISSION_ENHANCEMENTS = "enhancements";
    /**
     * The permissions that initPermissions stores, disablePermissions clears and
     * isPermissionFreeUser walks. A new permission needs a constant and an entry in this array, or
     * it is never written and hasPermission reads false for it.
     */
    private static final String[] PERMISSIONS = {PERMISSION_TEAMS, PERMISSION_SOCIAL, PERMISSION_AI_SOCIAL,
            PERMISSION_AI_CHAT, PERMISSION_REFER, PERMISSION_CHAT, PERMISSION_SMS, PERMISSION_LANDING_PAGES,
            PERMISSION_CONTENT_MARKETING, PERMISSION_PROSPECTS, PERMISSION_ENHANCEMENTS};
    /** Feature toggle keys as the models ask UplineApi.getFeatureToggle for them. */
    private static final String FEATURE_NAV = "nav";
    private static final String FEATURE_SOCIAL_TO_LEAD = "socialToLead";
    private static final String FEATURE_NAV_SALES_ACTIVITY = "nav-sales-activity";

    /** Page-view names collected by every screen until MainPresenter sends them. */
    private static final ArrayList<String> sStatisticList = new ArrayList<>();

    /**
     * May be null; every method that uses the activity checks for null first and otherwise does
     * nothing.
     */
    private final RxAppCompatActivity mActivity;
    /**
     * Not null after construction, because the constructor falls back to the default preferences
     * when none are passed.
     */
    private final RxSharedPreferences mRxSharedPreferences;

    /**
     * The parent and this class each receive orDefault's result; with no preferences passed,
     * orDefault runs twice and builds two RxSharedPreferences wrappers, both over the application
     * context's default shared preferences, so they read and write the same values.
     */
    public BaseModel(RxAppCompatActivity mActivity, RxSharedPreferences rxSharedPreferences) {
        super(orDefault(rxSharedPreferences));
        this.mActivity = mActivity;
        this.mRxSharedPreferences = orDefault(rxSharedPreferences);
    }

    /** A model built without preferences uses the app's default ones, as PreferenceModule does. */
    private static RxSharedPreferences orDefault(RxSharedPreferences rxSharedPreferences) {
        // Preferences handed in, for example by dependency injection, are used as they are.
        if (rxSharedPreferences != null) return rxSharedPreferences;
        // The fallback reads the application context from SingletonContext at the moment the model
        // is built.
        return RxSharedPreferences.create(
                PreferenceManager.getDefaultSharedPreferences(SingletonContext.Companion.getApplicationContext()));
    }

    /**
     * Lets subclasses such as BaseActionModel keep their own keys in the same store, since the
     * private helpers below are not visible to them.
     */
    protected RxSharedPreferences getRxSharedPreferences() {
        return mRxSharedPreferences;
    }

    /* ------------------------------------------------------------------------------------------
     * Screen
     * ------------------------------------------------------------------------------------------ */

    public RxAppCompatActivity getActivity() {
        return mActivity;
    }

    public Window getWindow() {
        // Null when the model has no activity, so blockUi and unblockUi check the result before
        // touching any flag.
        return mActivity != null ? mActivity.getWindow() : null;
    }

    public void onBackPressedActivity() {
        if (mActivity != null) mActivity.onBackPressed();
    }

    public void finishActivity() {
        if (mActivity != null) mActivity.finish();
    }

    /** Stops touches reaching the screen while a request runs. */
    public void blockUi() {
        Window window = getWindow();
        // FLAG_NOT_TOUCHABLE stays set until unblockUi clears it, so each blockUi needs a matching
        // unblockUi on the success and the error path alike, or the screen keeps ignoring touches.
        if (window != null) window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void unblockUi() {
        Window window = getWindow();
        // Clearing a flag that is not set does nothing, so calling unblockUi twice is harmless.
        if (window != null) window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /* Errors: subclasses hand them to their screen; by default they go to the BaseActivity. */
    public void showErrorDialog(Throwable throwable) {
        // A model whose activity is missing or is not a BaseActivity drops the error without
        // showing anything.
        if (mActivity instanceof BaseActivity) ((BaseActivity) mActivity).showErrorDialog(throwable);
    }

    public void showErrorDialog(Throwable throwable, int action) {
        if (mActivity instanceof BaseActivity) ((BaseActivity) mActivity).showErrorDialog(throwable, action);
    }

    public void showErrorMessage(String errorMessage) {
        if (mActivity instanceof BaseActivity) ((BaseActivity) mActivity).showErrorMessage(errorMessage);
    }

    /** The "reason" of an error body, or the body itself when it is not an ErrorBodyResponse. */
    public String getErrorMessage(String body) {
        try {
            // Gson maps the body onto ErrorBodyResponse; a null body parses to null, so the method
            // returns that null body unchanged. Text that is not a JSON object makes Gson throw a
            // RuntimeException, which is caught so the raw body is returned instead.
            ErrorBodyResponse response = new Gson().fromJson(body, ErrorBodyResponse.class);
            // A parsed body whose reason is empty also falls through to the raw body, so the user
            // sees the whole text rather than nothing.
            if (response != null && !RawTextUtils.isEmpty(response.getReason())) return response.getReason();
        } catch (RuntimeException ignore) {
        }
        return body;
    }

    /**
     * Runs after the error message was shown. A 401 on a signed-in session, which the token refresh
     * could not mend, ends the session and goes back to sign-in.
     */
    public void initError(CustomResponse response) {
        // The stored-token test separates a signed-in session that failed from a sign-in attempt
        // with wrong credentials: the attempt has no token yet, so nothing happens here and the
        // user stays on the screen.
        if (response.getCode() == 401 && !RawTextUtils.isEmpty(getTokenAccountInstance())) {
            // removeAll runs first so the restarted splash screen finds no token and no saved
            // account.
            removeAll();
            restartFromSplash();
        }
    }

    public boolean isErrorEnabledInstance() {
        return getBoolean(IS_ERROR_ENABLED, false);
    }

    public void setErrorEnabledInstance(boolean enabled) {
        setBoolean(IS_ERROR_ENABLED, enabled);
    }

    /** Main pager: the index of a page (0 home, 1 social, 2 contacts, 3 teams) among the shown tabs. */
    public int getFindPageByID(int pageID) {
        // A free user has only the Teams tab, so every page id maps to index 0; otherwise the page
        // id already is the tab index, for example 2 for contacts.
        return isPermissionFreeUser() ? 0 : pageID;
    }

    public String getPageStringID(int position) {
        // Matches getFindPageByID: for a free user any position gives "Teams"; for others position
        // 1 gives "Social", and any position past 2 also falls to "Teams".
        if (isPermissionFreeUser()) return "Teams";
        switch (position) {
            case 0: return "Home";
            case 1: return "Social";
            case 2: return "Contacts";
            default: return "Teams";
        }
    }

    /* ------------------------------------------------------------------------------------------
     * Session
     * ------------------------------------------------------------------------------------------ */

    public String getTokenAccountInstance() {
        // Reads an empty string, not null, when no token is stored, because getString defaults to
        // "".
        return getString(TOKEN_ACCOUNT);
    }

    public void setTokenAccountInstance(String token) {
        setString(TOKEN_ACCOUNT, token);
    }

    public String getTokenAccountSavedPreference() {
        // Same key as getTokenAccountInstance, so both methods return the same value.
        return getString(TOKEN_ACCOUNT);
    }

    public void removeTokenAccountSavedPreference() {
        // delete removes the key itself, so later reads fall back to the empty default and
        // isUserLogged turns false.
        mRxSharedPreferences.getString(TOKEN_ACCOUNT).delete();
    }

    public String getRefreshTokenInstance() {
        return getString(TOKEN_REFRESH);
    }

    /** Stores both tokens; true when an access token was given. */
    public boolean initToken(String token, String refreshToken) {
        // Both tokens are written even when empty, so a sign-in that returns no refresh token also
        // erases an older one.
        setString(TOKEN_ACCOUNT, token);
        setString(TOKEN_REFRESH, refreshToken);
        // Only the access token decides the result; for example ("abc", null) stores "abc" and ""
        // and returns true.
        return !RawTextUtils.isEmpty(token);
    }

    public void setAccountInstance(boolean saved) {
        // setAccountInstance and setIsAccountSavedPreference write the same key, so either marks
        // the account as saved.
        setBoolean(IS_ACCOUNT_SAVED, saved);
    }

    public void setIsAccountSavedPreference(boolean saved) {
        setBoolean(IS_ACCOUNT_SAVED, saved);
    }

    /** Signed in: the account was saved at sign-in and a token is held. */
    public boolean isUserLogged() {
        // Both halves are needed: a saved flag with a deleted token, or a token without the flag,
        // counts as signed out.
        return getBoolean(IS_ACCOUNT_SAVED, false) && !RawTextUtils.isEmpty(getTokenAccountInstance());
    }

    public void setRefreshAccountPreference(boolean needRefresh) {
        setBoolean(IS_NEED_REFRESH_ACCOUNT, needRefresh);
    }

    public String getAccountEmailInstance() {
        // The Instance and Preference accessors of the e-mail share ACCOUNT_EMAIL, so a value set
        // through one is read through the other.
        return getString(ACCOUNT_EMAIL);
    }

    public void setAccountEmailInstance(String email) {
        setString(ACCOUNT_EMAIL, email);
    }

    public String getAccountEmailPreference() {
        return getString(ACCOUNT_EMAIL);
    }

    public void setAccountEmailPreference(String email) {
        setString(ACCOUNT_EMAIL, email);
    }

    /** Kept for AccessTokenAuthenticator's backup sign-in when the refresh token fails. */
    public void setAccountPasswordInstanse(String password) {
        setString(ACCOUNT_PASSWORD, password);
    }

    public void setAccountPasswordPreference(String password) {
        setString(ACCOUNT_PASSWORD, password);
    }

    /** Sign out: every stored value goes. */
    public void removeAll() {
        // clear removes every key in the store, not only the session ones, so notification
        // switches, AI choices, the contacts filter and the permission flags return to their
        // defaults as well.
        mRxSharedPreferences.clear();
        // The static page-view list outlives any one model, so it is emptied here too, under the
        // same lock the statistic methods take.
        synchronized (sStatisticList) {
            sStatisticList.clear();
        }
    }

    /** The subscriptions could not be read at sign-in: the session is dropped as on sign out. */
    public void freeUserRemoveAll() {
        // Same effect as removeAll; unlike initError, no screen change follows here.
        removeAll();
    }

    /**
     * Reloads the app's data: the splash screen runs again and fetches account, permissions and
     * features with the stored session, then opens the main screen.
     */
    public void removeData() {
        restartFromSplash();
    }

    private void restartFromSplash() {
        // Without an activity there is nothing to start from, so the restart is skipped without
        // notice.
        if (mActivity == null) return;
        Intent intent = SplashActivity.newInstance(mActivity);
        // NEW_TASK together with CLEAR_TASK removes every activity of the task before the splash
        // screen opens, so Back cannot return to a screen of the earlier session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mActivity.startActivity(intent);
        // finishAffinity also finishes this activity and the ones below it in the task that share
        // its affinity.
        mActivity.finishAffinity();
    }

    public String getRefreshData() {
        return getString(REFRESH_DATA);
    }

    public void setRefreshData(String refreshData) {
        setString(REFRESH_DATA, refreshData);
    }

    /* ------------------------------------------------------------------------------------------
     * Account
     * ------------------------------------------------------------------------------------------ */

    /** Stores the signed-in account; its user name is the e-mail timestamp the services know it by. */
    public void initAccount(AccountDetails accountDetails) {
        // accountDetails must not be null; null fields inside it are stored as empty strings by
        // setString, so the getters below return "" for them.
        setString(ACCOUNT_ID, accountDetails.getId());
        setString(ACCOUNT_FIRST_NAME, accountDetails.getFirstName());
        setString(ACCOUNT_LAST_NAME, accountDetails.getLastName());
        setString(ACCOUNT_NICK_NAME, accountDetails.getNickName());
        setString(ACCOUNT_AVATAR, accountDetails.getPictureURL());
        setString(CRM_CUSTOMER_ID, accountDetails.getCrmCustomerID());
        setString(ACCOUNT_EMAIL_TIMESTAMP, accountDetails.getUserName());
    }

    public String getAccountId() {
        return getString(ACCOUNT_ID);
    }

    public void setAccountId(String accountId) {
        setString(ACCOUNT_ID, accountId);
    }

    public String getAccountEmailTimestampInstance() {
        return getString(ACCOUNT_EMAIL_TIMESTAMP);
    }

    public String getAccountEmailTimestampPreference() {
        return getString(ACCOUNT_EMAIL_TIMESTAMP);
    }

    public String getAccountFirstName() {
        return getString(ACCOUNT_FIRST_NAME);
    }

    public String getAccountLastName() {
        return getString(ACCOUNT_LAST_NAME);
    }

    public String getAccountUserFullName() {
        // trim drops the joining space when one part is empty, for example "Ann" and "" give
        // "Ann"; both empty give "".
        return (getAccountFirstName() + " " + getAccountLastName()).trim();
    }

    /** First letters of first and last name, e.g. "JD". */
    public String getInitials() {
        StringBuilder initials = new StringBuilder();
        // The emptiness test keeps charAt(0) from running on an empty name; for example "ann" and
        // "lee" give "AL" once upper-cased below, and only a last name gives one letter.
        if (!RawTextUtils.isEmpty(getAccountFirstName())) initials.append(getAccountFirstName().charAt(0));
        if (!RawTextUtils.isEmpty(getAccountLastName())) initials.append(getAccountLastName().charAt(0));
        // Upper-casing uses the device locale, so a Turkish locale turns "i" into a dotted capital
        // rather than "I".
        return initials.toString().toUpperCase(Locale.getDefault());
    }

    public String getUserNickName() {
        return getString(ACCOUNT_NICK_NAME);
    }

    public String getAccountAvatar() {
        return getString(ACCOUNT_AVATAR);
    }

    public void setAccountAvatar(String avatar) {
        setString(ACCOUNT_AVATAR, avatar);
    }

    public String getCrmCustomerID() {
        return getString(CRM_CUSTOMER_ID);
    }

    public String getServiceAccountId() {
        return getString(SERVICE_ACCOUNT_ID);
    }

    public void setServiceAccountId(String serviceAccountId) {
        setString(SERVICE_ACCOUNT_ID, serviceAccountId);
    }

    /* ------------------------------------------------------------------------------------------
     * Organization
     * ------------------------------------------------------------------------------------------ */

    public String getAccountTeamDomainName() {
        return getString(ACCOUNT_TEAM_DOMAIN_NAME);
    }

    public void setAccountTeamDomainName(String domain) {
        setString(ACCOUNT_TEAM_DOMAIN_NAME, domain);
    }

    public String getOrganizationId() {
        return getString(ORGANIZATION_ID);
    }

    public void setOrganizationId(String organizationId) {
        setString(ORGANIZATION_ID, organizationId);
    }

    public String getViewDomainName() {
        return getString(VIEW_DOMAIN_NAME);
    }

    public void setViewDomainName(String viewDomainName) {
        setString(VIEW_DOMAIN_NAME, viewDomainName);
    }

    public String getLogo() {
        return getString(ORGANIZATION_LOGO);
    }

    public void setLogo(String logo) {
        setString(ORGANIZATION_LOGO, logo);
    }

    public String getOrgLogo() {
        return getString(ORGANIZATION_SHORT_LOGO);
    }

    public void setOrgLogo(String orgLogo) {
        setString(ORGANIZATION_SHORT_LOGO, orgLogo);
    }

    /**
     * getResellerInstance, isResellerInstance and getIsResellerSavedPreference all read
     * IS_RESELLER with false as the default, and both setters write it.
     */
    public boolean getResellerInstance() {
        return getBoolean(IS_RESELLER, false);
    }

    public boolean isResellerInstance() {
        return getBoolean(IS_RESELLER, false);
    }

    public void setResellerInstance(boolean reseller) {
        setBoolean(IS_RESELLER, reseller);
    }

    public boolean getIsResellerSavedPreference() {
        return getBoolean(IS_RESELLER, false);
    }

    public void setIsResellerSavedPreference(boolean reseller) {
        setBoolean(IS_RESELLER, reseller);
    }

    /** Whether the user belongs to more than one organization. */
    public void initMultiOrganizationUser(OrganizationsAsset organizationsAsset) {
        // Each step of the chain is null-checked, so a missing asset, data or content list stores
        // false; one organization also stores false, and two or more store true.
        boolean multi = organizationsAsset != null && organizationsAsset.getData() != null
                && organizationsAsset.getData().getContent() != null
                && organizationsAsset.getData().getContent().size() > 1;
        setBoolean(IS_MULTI_ORGANIZATION_USER, multi);
    }

    /* ------------------------------------------------------------------------------------------
     * Customer
     * ------------------------------------------------------------------------------------------ */

    public String getCustomerIDSavedPreference() {
        return getString(CUSTOMER_ID);
    }

    public void setCustomerIDSavedPreference(String customerID) {
        setString(CUSTOMER_ID, customerID);
    }

    public String getCustomerFirstName() {
        return getString(CUSTOMER_FIRST_NAME);
    }

    public void setCustomerFirstName(String firstName) {
        setString(CUSTOMER_FIRST_NAME, firstName);
    }

    public String getCustomerLastName() {
        return getString(CUSTOMER_LAST_NAME);
    }

    public void setCustomerLastName(String lastName) {
        setString(CUSTOMER_LAST_NAME, lastName);
    }

    public String getCustomerPhoneNumber() {
        return getString(CUSTOMER_PHONE_NUMBER);
    }

    public void setCustomerPhoneNumber(String phoneNumber) {
        setString(CUSTOMER_PHONE_NUMBER, phoneNumber);
    }

    public String getUserTimeZone() {
        return getString(CUSTOMER_TIME_ZONE);
    }

    public void setUserTimeZone(String timeZone) {
        setString(CUSTOMER_TIME_ZONE, timeZone);
    }

    public boolean getCustomerTimeZoneEnabled() {
        // Reads true until the user switches it off.
        return getBoolean(CUSTOMER_TIME_ZONE_ENABLED, true);
    }

    public void setCustomerTimeZoneEnabled(boolean enabled) {
        setBoolean(CUSTOMER_TIME_ZONE_ENABLED, enabled);
    }

    /** The customer's language code, e.g. "en". */
    public String getUserLanguage() {
        return getString(USER_LANGUAGE);
    }

    public void setUserLanguage(String language) {
        setString(USER_LANGUAGE, language);
    }

    public String fetchUserLanguage() {
        String language = getUserLanguage();
        // An empty stored language falls back to "en", so callers always get a code.
        return RawTextUtils.isEmpty(language) ? "en" : language;
    }

    /* ------------------------------------------------------------------------------------------
     * Permissions (UplineApi.getPermissions) and feature toggles (UplineApi.getFeatureToggle)
     * ------------------------------------------------------------------------------------------ */

    public void initPermissions(PermissionsModel permissionsModel) {
        List<String> permissions = permissionsModel.getPermissions();
        // Every name in PERMISSIONS is written: one the server omits is set to false, overwriting
        // an earlier true, and one the server lists but the array lacks is not stored at all.
        for (String permission : PERMISSIONS)
            setBoolean(PERMISSION_PREFIX + permission, permissions != null && permissions.contains(permission));
        // Marks the answer as received even when the list was null and every permission came out
        // false.
        setBoolean(PERMISSIONS_RECEIVED, true);
    }

    /** Permissions could not be read: every feature that needs one is switched off. */
    public void disablePermissions() {
        // Writes false for each known permission instead of deleting keys; hasPermission reads
        // false either way.
        for (String permission : PERMISSIONS) setBoolean(PERMISSION_PREFIX + permission, false);
        // isUserHasPermissions reads this flag, which tells a failed fetch apart from a received
        // answer.
        setBoolean(PERMISSIONS_RECEIVED, false);
    }

    /**
     * The list must not be null. Only keys present in it are written, so a feature left out of a
     * later answer keeps whatever was stored before, and a null isEnabled is stored as false.
     */
    public void initFeaturePermissions(List<FeatureToggleResponseItem> featureToggles) {
        for (FeatureToggleResponseItem toggle : featureToggles) {
            // Entries without a key are skipped; otherwise the value would be stored under
            // "FEATURE_null".
            if (toggle != null && toggle.getKey() != null)
                setBoolean(FEATURE_PREFIX + toggle.getKey(), Boolean.TRUE.equals(toggle.isEnabled()));
        }
    }

    private boolean hasPermission(String permission) {
        // A permission never written reads false, so before initPermissions every feature gated
        // here stays off.
        return getBoolean(PERMISSION_PREFIX + permission, false);
    }

    private boolean hasFeature(String feature) {
        // FEATURE_NAV, for example, is read from the key "FEATURE_nav".
        return getBoolean(FEATURE_PREFIX + feature, false);
    }

    public boolean isUserHasPermissions() {
        // True after initPermissions, false after disablePermissions and before either has run.
        return getBoolean(PERMISSIONS_RECEIVED, false);
    }

    /** A user whose plan grants nothing but teams sees the Teams tab only. */
    public boolean isPermissionFreeUser() {
        // Teams is skipped, so a user with only teams, or with nothing at all, counts as free.
        // Example: teams and sms stored true gives false because sms counts; teams alone gives
        // true. Before initPermissions every key reads false, so the result is true.
        for (String permission : PERMISSIONS)
            if (!PERMISSION_TEAMS.equals(permission) && hasPermission(permission)) return false;
        return true;
    }

    public boolean isTeamsEnabledInstance() {
        return hasPermission(PERMISSION_TEAMS);
    }

    public boolean isSocialAvailableInstance() {
        return hasPermission(PERMISSION_SOCIAL);
    }

    public boolean getIsSocialAvailableSavedPreference() {
        // Same key and result as isSocialAvailableInstance.
        return hasPermission(PERMISSION_SOCIAL);
    }

    public boolean isAISocialAvailable() {
        return hasPermission(PERMISSION_AI_SOCIAL);
    }

    public boolean isAiChatAvailebleInstance() {
        return hasPermission(PERMISSION_AI_CHAT);
    }

    public boolean isReferAvailableInstance() {
        return hasPermission(PERMISSION_REFER);
    }

    public boolean getIsReferAvailableSavedPreference() {
        // Same key and result as isReferAvailableInstance.
        return hasPermission(PERMISSION_REFER);
    }

    public boolean isPubNubEnabledInstance() {
        return hasPermission(PERMISSION_CHAT);
    }

    public boolean isSMSAvailableInstance() {
        return hasPermission(PERMISSION_SMS);
    }

    public boolean isLandingPagesEnabledInstance() {
        return hasPermission(PERMISSION_LANDING_PAGES);
    }

    public boolean isContentMarketingEnabledInstance() {
        return hasPermission(PERMISSION_CONTENT_MARKETING);
    }

    /** Finding new prospects (contacts add menu). */
    public boolean isProspectsInstance() {
        return hasPermission(PERMISSION_PROSPECTS);
    }

    /** Contact enhancement and analysis (contact preview). */
    public boolean isEnhancementsInstance() {
        return hasPermission(PERMISSION_ENHANCEMENTS);
    }

    /** The Eric coach is part of the AI features. */
    public boolean isEricAIAvailable() {
        // Either AI permission is enough; with both off the coach is hidden.
        return isAISocialAvailable() || isAiChatAvailebleInstance();
    }

    public boolean isNavAIAvailableInstance() {
        return hasFeature(FEATURE_NAV);
    }

    public boolean isSocial2LeadAvailableInstance() {
        return hasFeature(FEATURE_SOCIAL_TO_LEAD);
    }

    public boolean isNavSalesActivitiesAvailableInstance() {
        return hasFeature(FEATURE_NAV_SALES_ACTIVITY);
    }

    /* Plans (billing) */
    public void setNetworkingFreeUser(boolean free) {
        setBoolean(NETWORKING_FREE_USER, free);
    }

    public void setMarketingFreeUser(boolean free) {
        setBoolean(MARKETING_FREE_USER, free);
    }

    /** Plan codes of the networking and marketing subscriptions (contact preview reads them). */
    public String getAccountSubscriptionNetworkingInstance() {
        return getString(SUBSCRIPTION_NETWORKING);
    }

    public void setAccountSubscriptionNetworkingInstance(String planCode) {
        setString(SUBSCRIPTION_NETWORKING, planCode);
    }

    public String getAccountSubscriptionMarketingInstance() {
        return getString(SUBSCRIPTION_MARKETING);
    }

    public void setAccountSubscriptionMarketingInstance(String planCode) {
        setString(SUBSCRIPTION_MARKETING, planCode);
    }

    /** Billing profiles are kept per user e-mail timestamp, so a signed-in user has one. */
    public boolean isBillinigProfileExist() {
        // True whenever initAccount stored a non-empty user name; no billing data is read here.
        return !RawTextUtils.isEmpty(getAccountEmailTimestampInstance());
    }

    /* Contact enhancement and analysis credits of the plan (limit and used quantity). */
    public float getContactEnhancementLimit() {
        // Limits and used quantities read 0 when the plan never set them.
        return mRxSharedPreferences.getFloat(CONTACT_ENHANCEMENT_LIMIT, 0f).get();
    }

    public void setContactEnhancementLimit(float limit) {
        mRxSharedPreferences.getFloat(CONTACT_ENHANCEMENT_LIMIT).set(limit);
    }

    public float getContactEnhancementQuantity() {
        return mRxSharedPreferences.getFloat(CONTACT_ENHANCEMENT_QUANTITY, 0f).get();
    }

    public void setContactEnhancementQuantity(float quantity) {
        mRxSharedPreferences.getFloat(CONTACT_ENHANCEMENT_QUANTITY).set(quantity);
    }

    public float getContactAnalysisLimit() {
        return mRxSharedPreferences.getFloat(CONTACT_ANALYSIS_LIMIT, 0f).get();
    }

    public void setContactAnalysisLimit(float limit) {
        mRxSharedPreferences.getFloat(CONTACT_ANALYSIS_LIMIT).set(limit);
    }

    public float getContactAnalysisQuantity() {
        return mRxSharedPreferences.getFloat(CONTACT_ANALYSIS_QUANTITY, 0f).get();
    }

    public void setContactAnalysisQuantity(float quantity) {
        mRxSharedPreferences.getFloat(CONTACT_ANALYSIS_QUANTITY).set(quantity);
    }

    /**
     * getOnboardigComplitedInstance and isOnboardigComplitedInstance read the same key with the
     * same default.
     */
    public boolean getOnboardigComplitedInstance() {
        return getBoolean(IS_ONBOARDING_COMPLETED, false);
    }

    public boolean isOnboardigComplitedInstance() {
        return getBoolean(IS_ONBOARDING_COMPLETED, false);
    }

    public void setOnboardigComplitedInstance(boolean completed) {
        setBoolean(IS_ONBOARDING_COMPLETED, completed);
    }

    /* Unlimited product flags of the networking plan (SingleContactsPresenter reads the billing). */
    public boolean getUnlimitedProspectTrackingInstance() {
        return getBoolean(UNLIMITED_PROSPECT_TRACKING, false);
    }

    public void setUnlimitedProspectTrackingInstance(boolean unlimited) {
        setBoolean(UNLIMITED_PROSPECT_TRACKING, unlimited);
    }

    /**
     * isUnlimitedPersonalityAnalysisInstance and getUnlimitedPersonalityAnalysisInstance are the
     * same read, as are the two enhancement readers below.
     */
    public boolean isUnlimitedPersonalityAnalysisInstance() {
        return getBoolean(UNLIMITED_PERSONALITY_ANALYSIS, false);
    }

    public boolean getUnlimitedPersonalityAnalysisInstance() {
        return getBoolean(UNLIMITED_PERSONALITY_ANALYSIS, false);
    }

    public void setUnlimitedPersonalityAnalysisInstance(boolean unlimited) {
        setBoolean(UNLIMITED_PERSONALITY_ANALYSIS, unlimited);
    }

    public boolean isUnlimitedEnhancementAdditionalInstance() {
        return getBoolean(UNLIMITED_ENHANCEMENT_ADDITIONAL, false);
    }

    public boolean getUnlimitedEnhancementAdditionalInstance() {
        return getBoolean(UNLIMITED_ENHANCEMENT_ADDITIONAL, false);
    }

    public void setUnlimitedEnhancementAdditionalInstance(boolean unlimited) {
        setBoolean(UNLIMITED_ENHANCEMENT_ADDITIONAL, unlimited);
    }

    /* ------------------------------------------------------------------------------------------
     * Device, push notifications, keyboard
     * ------------------------------------------------------------------------------------------ */

    public String getDeviceModel() {
        return getString(DEVICE_MODEL);
    }

    public void setDeviceModel(String deviceModel) {
        setString(DEVICE_MODEL, deviceModel);
    }

    public String getFirebaseTokenSavedPreference() {
        return getString(TOKEN_FIREBASE);
    }

    public void setFirebaseTokenSavedPreference(String token) {
        setString(TOKEN_FIREBASE, token);
    }

    public boolean isNotificationRegistered() {
        return getBoolean(IS_NOTIFICATION_REGISTERED, false);
    }

    public void setNotificationRegistered(boolean registered) {
        setBoolean(IS_NOTIFICATION_REGISTERED, registered);
    }

    /**
     * Notifications count as on until the user turns them off; the content switch below starts on
     * as well.
     */
    public boolean getAllNotificationEnabledInstance() {
        return getBoolean(ALL_NOTIFICATION_ENABLED, true);
    }

    public void setAllNotificationEnabledInstance(boolean enabled) {
        setBoolean(ALL_NOTIFICATION_ENABLED, enabled);
    }

    public boolean getContentNotificationEnabledInstance() {
        return getBoolean(CONTENT_NOTIFICATION_ENABLED, true);
    }

    public void setContentNotificationEnabledInstance(boolean enabled) {
        setBoolean(CONTENT_NOTIFICATION_ENABLED, enabled);
    }

    public String getNewOrgChatId() {
        return getString(NEW_ORG_CHAT_ID);
    }

    public void setNewOrgChatId(String chatId) {
        setString(NEW_ORG_CHAT_ID, chatId);
    }

    /**
     * Reads true when unset, so the reminder shows until it is switched off.
     */
    public boolean isInputModeReminder() {
        return getBoolean(IS_NEED_INPUT_MODE_REMINDER, true);
    }

    public void setInputModeReminder(boolean needReminder) {
        setBoolean(IS_NEED_INPUT_MODE_REMINDER, needReminder);
    }

    public boolean isInputModeMainReminder() {
        return getBoolean(IS_NEED_INPUT_MODE_MAIN_REMINDER, true);
    }

    public String getInputModeId() {
        return getString(INPUT_MODE_ID);
    }

    public void setInputModeId(String inputModeId) {
        setString(INPUT_MODE_ID, inputModeId);
    }

    /** The team the keyboard shows content of. */
    public int getSelectedTeamID() {
        // -1 is read when no team has been chosen.
        return mRxSharedPreferences.getInteger(SELECTED_TEAM_ID, -1).get();
    }

    public void setSelectedTeamID(int teamID) {
        mRxSharedPreferences.getInteger(SELECTED_TEAM_ID).set(teamID);
    }

    /* ------------------------------------------------------------------------------------------
     * Eric (AI coach) notification, set by Main/Home, read by the Eric and team AI screens
     * ------------------------------------------------------------------------------------------ */

    public String getEricNotificationRawMessage() {
        return getString(ERIC_NOTIFICATION_RAW_MESSAGE);
    }

    public void setEricNotificationRawMessage(String message) {
        setString(ERIC_NOTIFICATION_RAW_MESSAGE, message);
    }

    public String getEricNotificationVideo() {
        return getString(ERIC_NOTIFICATION_VIDEO);
    }

    public void setEricNotificationVideo(String video) {
        setString(ERIC_NOTIFICATION_VIDEO, video);
    }

    public String getEricNotificationInstruction() {
        return getString(ERIC_NOTIFICATION_INSTRUCTION);
    }

    public void setEricNotificationInstruction(String instruction) {
        setString(ERIC_NOTIFICATION_INSTRUCTION, instruction);
    }

    public String getEricNotificationMessage() {
        return getString(ERIC_NOTIFICATION_MESSAGE);
    }

    public void setEricNotificationMessage(String message) {
        setString(ERIC_NOTIFICATION_MESSAGE, message);
    }

    public int getEricNotificationMessageID() {
        // -1 is read when no notification message id is stored.
        return mRxSharedPreferences.getInteger(ERIC_NOTIFICATION_MESSAGE_ID, -1).get();
    }

    public void setEricNotificationMessageID(int messageID) {
        mRxSharedPreferences.getInteger(ERIC_NOTIFICATION_MESSAGE_ID).set(messageID);
    }

    /**
     * isEricNotificationMessageRead and getEricNotificationMessageRead read the same key, false
     * when unset.
     */
    public boolean isEricNotificationMessageRead() {
        return getBoolean(ERIC_NOTIFICATION_MESSAGE_READ, false);
    }

    public boolean getEricNotificationMessageRead() {
        return getBoolean(ERIC_NOTIFICATION_MESSAGE_READ, false);
    }

    public void setEricNotificationMessageRead(boolean read) {
        setBoolean(ERIC_NOTIFICATION_MESSAGE_READ, read);
    }

    /** The message in the user's language, else the first one's (see BasePresenter.getMessage). */
    public String getMessage(List<WorreMessagesItem> worreMessages) {
        // A null or empty list, or a chosen item without text, gives "" rather than null.
        WorreMessagesItem item = findWorreMessage(worreMessages);
        return item != null && item.getText() != null ? item.getText() : "";
    }

    public String getVideo(List<WorreMessagesItem> worreMessages) {
        WorreMessagesItem item = findWorreMessage(worreMessages);
        return item != null && item.getVideoUrl() != null ? item.getVideoUrl() : "";
    }

    private WorreMessagesItem findWorreMessage(List<WorreMessagesItem> worreMessages) {
        // An empty list has no first item to fall back on, so null is returned and getMessage and
        // getVideo turn it into "".
        if (worreMessages == null || worreMessages.isEmpty()) return null;
        // The stored code, for example "es", becomes the name "Spanish" that the messages carry;
        // an empty or unknown code becomes "English" through getLanguageValue.
        String language = getLanguageValue(getUserLanguage() != null ? getUserLanguage() : "English");
        // The name comparison is exact and case-sensitive, so a message tagged "spanish" does not
        // match "Spanish"; null items are skipped.
        for (WorreMessagesItem item : worreMessages)
            if (item != null && language.equals(item.getLanguage())) return item;
        // With no message in the user's language the first one is used, whatever its language:
        // code "de" gives "German", and a list tagged ["French", "English"] yields the French
        // message.
        return worreMessages.get(0);
    }

    /* ------------------------------------------------------------------------------------------
     * Navigator and course deep link
     * ------------------------------------------------------------------------------------------ */

    public int getNavSelectedBusinessProfileIDInstance() {
        // -1 is read when no business profile is selected.
        return mRxSharedPreferences.getInteger(NAV_SELECTED_BUSINESS_PROFILE_ID, -1).get();
    }

    public void setNavSelectedBusinessProfileIDInstance(int businessProfileID) {
        mRxSharedPreferences.getInteger(NAV_SELECTED_BUSINESS_PROFILE_ID).set(businessProfileID);
    }

    public int getNavActivitySizeInstance() {
        return mRxSharedPreferences.getInteger(NAV_ACTIVITY_SIZE, 0).get();
    }

    public void setNavActivitySizeInstance(int size) {
        mRxSharedPreferences.getInteger(NAV_ACTIVITY_SIZE).set(size);
    }

    /**
     * Reads true when unset, so only an explicit false marks a deep-link walk as pending.
     */
    public boolean isDeepLinkLogicComplete() {
        return getBoolean(IS_DEEP_LINK_LOGIC_COMPLETE, true);
    }

    public void setDeepLinkLogicComplete(boolean complete) {
        setBoolean(IS_DEEP_LINK_LOGIC_COMPLETE, complete);
    }

    /**
     * A course deep link "nowsite://open.team.course/TeamID:1/CourseID:2/LessonID:3" is walked
     * step by step: each step's id is read, the step is opened and then marked complete.
     */
    private static CourseRoute nextRoute(List<CourseRoute> route) {
        // Returns the first step not yet marked complete; a null flag counts as not complete, and
        // the steps themselves must not be null. Example: [team 1 done, course 2 open, lesson 3
        // open] returns the course step.
        if (route != null) for (CourseRoute step : route)
            if (!Boolean.TRUE.equals(step.getRouteComplete())) return step;
        // A null list or a fully completed route gives null.
        return null;
    }

    public int getDeepLinkRouteID(List<CourseRoute> route) {
        CourseRoute step = nextRoute(route);
        // -1 when the list is null, every step is complete, or the next open step has no id; the
        // example above gives 2.
        return step != null && step.getRouteID() != null ? step.getRouteID() : -1;
    }

    public int getDeepLinkTeamID(List<CourseRoute> route) {
        // Returns the id of the next open step whatever its kind, the same value
        // getDeepLinkRouteID gives.
        return getDeepLinkRouteID(route);
    }

    public String getDeepLinkRouteIdentity(int routeID, List<CourseRoute> route) {
        // The first step with that id wins; no match or a null list gives "".
        if (route != null) for (CourseRoute step : route)
            if (step.getRouteID() != null && step.getRouteID() == routeID) return step.getRouteIdentity();
        return "";
    }

    public ArrayList<CourseRoute> setDeepLinkTeamShowComplete(ArrayList<CourseRoute> route) {
        CourseRoute step = nextRoute(route);
        // Marks the next open step whatever its kind and returns the same list, changed in place;
        // with nothing open the list comes back unchanged.
        if (step != null) step.setRouteComplete(true);
        return route;
    }

    public ArrayList<CourseRoute> setDeepLinkCourseShowComplete(int courseID, ArrayList<CourseRoute> route) {
        return setRouteComplete(courseID, route);
    }

    public ArrayList<CourseRoute> setDeepLinkLessonShowComplete(int lessonID, ArrayList<CourseRoute> route) {
        return setRouteComplete(lessonID, route);
    }

    private static ArrayList<CourseRoute> setRouteComplete(int routeID, ArrayList<CourseRoute> route) {
        // Every step with the id is marked, so a course and a lesson that share an id are
        // completed together; the same list is returned, changed in place.
        if (route != null) for (CourseRoute step : route)
            if (step.getRouteID() != null && step.getRouteID() == routeID) step.setRouteComplete(true);
        return route;
    }

    /* ------------------------------------------------------------------------------------------
     * Contacts list settings
     * ------------------------------------------------------------------------------------------ */

    public long getContactsSortOrderInstance() {
        // 1 is read when the user never picked an order.
        return mRxSharedPreferences.getLong(CONTACTS_SORT_ORDER, 1L).get();
    }

    public void setContactsSortOrderInstance(long order) {
        mRxSharedPreferences.getLong(CONTACTS_SORT_ORDER).set(order);
    }

    public int getContactsSortOrderSavedPreference() {
        // Same stored value as the long accessor, narrowed to int; the int setter below writes
        // through the long one.
        return (int) getContactsSortOrderInstance();
    }

    public void setContactsSortOrderSavedPreference(int order) {
        setContactsSortOrderInstance(order);
    }

    public int getContactsLoadPageInstance() {
        // Page 0 is read when nothing is stored; the SavedPreference pair below uses this same
        // key.
        return mRxSharedPreferences.getInteger(CONTACTS_LOAD_PAGE, 0).get();
    }

    public void setContactsLoadPageInstance(int page) {
        mRxSharedPreferences.getInteger(CONTACTS_LOAD_PAGE).set(page);
    }

    public int getContactsLoadPageSavedPreference() {
        return getContactsLoadPageInstance();
    }

    public void setContactsLoadPageSavedPreference(int page) {
        setContactsLoadPageInstance(page);
    }

    public long getContactFilterBeforeTimePreference() {
        // -1 is read when no time was stored; the after-time reader below uses the same default.
        return mRxSharedPreferences.getLong(CONTACT_FILTER_BEFORE_TIME, -1L).get();
    }

    public void setContactFilterBeforeTimePreference(long time) {
        mRxSharedPreferences.getLong(CONTACT_FILTER_BEFORE_TIME).set(time);
    }

    public long getContactFilterAfterTimePreference() {
        return mRxSharedPreferences.getLong(CONTACT_FILTER_AFTER_TIME, -1L).get();
    }

    public void setContactFilterAfterTimePreference(long time) {
        mRxSharedPreferences.getLong(CONTACT_FILTER_AFTER_TIME).set(time);
    }

    /** The contact filter, stored as JSON. */
    public ContactsFilter getContactFilterObjectPreference() {
        // The stored text is expected to be JSON written by the setter below, which Gson maps back
        // onto ContactsFilter.
        String json = getString(CONTACT_FILTER_OBJECT);
        // An empty string skips Gson, since nothing was stored or the filter was cleared.
        ContactsFilter filter = RawTextUtils.isEmpty(json) ? null : new Gson().fromJson(json, ContactsFilter.class);
        // An empty store, or JSON that parses to null, gives a fresh ContactsFilter, so this
        // method does not return null.
        return filter != null ? filter : new ContactsFilter();
    }

    public void setContactFilterObjectPreference(ContactsFilter filter) {
        // Null is stored as "", which the getter turns back into a default filter.
        setString(CONTACT_FILTER_OBJECT, filter == null ? "" : new Gson().toJson(filter));
    }

    /** Ids of the lists the contacts are filtered by, joined with ", ". */
    public String getContactListIDs() {
        return getString(CONTACT_LIST_IDS);
    }

    public void setContactListIDs(String ids) {
        setString(CONTACT_LIST_IDS, ids);
    }

    public String getContactSourceIDs() {
        return getString(CONTACT_SOURCE_IDS);
    }

    public void setContactSourceIDs(String ids) {
        setString(CONTACT_SOURCE_IDS, ids);
    }

    public String getContactsFilterSingleListNameInstance() {
        return getString(CONTACTS_FILTER_SINGLE_LIST_NAME);
    }

    public void setContactsFilterSingleListNameInstance(String name) {
        setString(CONTACTS_FILTER_SINGLE_LIST_NAME, name);
    }

    public void setContactsFilterSingleListName(String name) {
        setContactsFilterSingleListNameInstance(name);
    }

    public boolean isNeedReloadContactsInstance() {
        return getBoolean(IS_NEED_RELOAD_CONTACTS, false);
    }

    public void setNeedReloadContactsInstance(boolean needReload) {
        setBoolean(IS_NEED_RELOAD_CONTACTS, needReload);
    }

    public boolean getIsNeedReloadContactsPreference() {
        return getBoolean(IS_NEED_RELOAD_CONTACTS, false);
    }

    public void setIsNeedReloadContactsPreference(boolean needReload) {
        setBoolean(IS_NEED_RELOAD_CONTACTS, needReload);
    }

    /* "Now what" events: new events since the last read timeline watermark, shown as a badge. */
    public int getNowwhatBadgeValuePreference() {
        return mRxSharedPreferences.getInteger(NOWWHAT_BADGE_VALUE, 0).get();
    }

    public void setNowwhatBadgeValuePreference(int value) {
        mRxSharedPreferences.getInteger(NOWWHAT_BADGE_VALUE).set(value);
    }

    public Long getNowwhatTimestampPreference() {
        // Returns a boxed Long; 0 is read when no watermark was stored.
        return mRxSharedPreferences.getLong(NOWWHAT_TIMESTAMP, 0L).get();
    }

    public void setNowwhatTimestampPreference(Long watermark) {
        // A null watermark is written as 0, the same as the unset value.
        mRxSharedPreferences.getLong(NOWWHAT_TIMESTAMP).set(watermark != null ? watermark : 0L);
    }

    /* ------------------------------------------------------------------------------------------
     * Chats and SMS
     * ------------------------------------------------------------------------------------------ */

    /** 0 all chats; other values pick one chat type. */
    public long getChatSortFilterSavedPreference() {
        return mRxSharedPreferences.getLong(CHAT_SORT_FILTER, 0L).get();
    }

    public void setChatSortFilterSavedPreference(long sortStatus) {
        mRxSharedPreferences.getLong(CHAT_SORT_FILTER).set(sortStatus);
    }

    /** A chat passed as JSON to the next screen, too big for an Intent extra. */
    public String getIntentBigDataInstance() {
        return getString(INTENT_BIG_DATA);
    }

    public void setIntentBigDataInstance(String json) {
        setString(INTENT_BIG_DATA, json);
    }

    public String getTwilioPhoneInstance() {
        return getString(TWILIO_PHONE);
    }

    public void setTwilioPhoneInstance(String phone) {
        setString(TWILIO_PHONE, phone);
    }

    public void setTwilioPhonePreference(String phone) {
        setTwilioPhoneInstance(phone);
    }

    public boolean isTwilioSendAvailable() {
        // False until sending has been enabled.
        return getBoolean(IS_TWILIO_SEND_AVAILABLE, false);
    }

    public void setTwilioSendAvailable(boolean available) {
        setBoolean(IS_TWILIO_SEND_AVAILABLE, available);
    }

    /* ------------------------------------------------------------------------------------------
     * AI settings remembered between sessions
     * ------------------------------------------------------------------------------------------ */

    public String getLocalSocialAILanguage() {
        return getString(SOCIAL_AI_LANGUAGE);
    }

    public void setLocalSocialAILanguage(String language) {
        setString(SOCIAL_AI_LANGUAGE, language);
    }

    public String getLocalSocialAIProfileID() {
        return getString(SOCIAL_AI_PROFILE_ID);
    }

    public void setLocalSocialAIProfileID(String profileID) {
        setString(SOCIAL_AI_PROFILE_ID, profileID);
    }

    public String getLocalSocialAIObjectiveType() {
        return getString(SOCIAL_AI_OBJECTIVE_TYPE);
    }

    public void setLocalSocialAIObjectiveType(String objectiveType) {
        setString(SOCIAL_AI_OBJECTIVE_TYPE, objectiveType);
    }

    public String getLocalSocialAIToneType() {
        return getString(SOCIAL_AI_TONE_TYPE);
    }

    public void setLocalSocialAIToneType(String toneType) {
        setString(SOCIAL_AI_TONE_TYPE, toneType);
    }

    public void setLocalSocialUseProfileData(boolean use) {
        setBoolean(SOCIAL_AI_USE_PROFILE_DATA, use);
    }

    public void setLocalSocialUseWritingStyle(boolean use) {
        setBoolean(SOCIAL_AI_USE_WRITING_STYLE, use);
    }

    public String getLocalSalesAILanguage() {
        return getString(SALES_AI_LANGUAGE);
    }

    public void setLocalSalesAILanguage(String language) {
        setString(SALES_AI_LANGUAGE, language);
    }

    public String getLocalSalesAIProfileID() {
        return getString(SALES_AI_PROFILE_ID);
    }

    public void setLocalSalesAIProfileID(String profileID) {
        setString(SALES_AI_PROFILE_ID, profileID);
    }

    public String getLocalSalesAIObjectiveType() {
        return getString(SALES_AI_OBJECTIVE_TYPE);
    }

    public void setLocalSalesAIObjectiveType(String objectiveType) {
        setString(SALES_AI_OBJECTIVE_TYPE, objectiveType);
    }

    public String getLocalSalesAIToneType() {
        return getString(SALES_AI_TONE_TYPE);
    }

    public void setLocalSalesAIToneType(String toneType) {
        setString(SALES_AI_TONE_TYPE, toneType);
    }

    public String getLocalSalesAIMergeType() {
        return getString(SALES_AI_MERGE_TYPE);
    }

    public void setLocalSalesAIMergeType(String mergeType) {
        setString(SALES_AI_MERGE_TYPE, mergeType);
    }

    /**
     * The three sales AI options read true when unset; the social AI options have setters only in
     * this class.
     */
    public boolean getLocalSalesUseProfileData() {
        return getBoolean(SALES_AI_USE_PROFILE_DATA, true);
    }

    public void setLocalSalesUseProfileData(boolean use) {
        setBoolean(SALES_AI_USE_PROFILE_DATA, use);
    }

    public boolean getLocalSalesUseWritingStyle() {
        return getBoolean(SALES_AI_USE_WRITING_STYLE, true);
    }

    public void setLocalSalesUseWritingStyle(boolean use) {
        setBoolean(SALES_AI_USE_WRITING_STYLE, use);
    }

    public boolean getLocalSalesUseContactPersonalityStyle() {
        return getBoolean(SALES_AI_USE_CONTACT_PERSONALITY, true);
    }

    public void setLocalSalesUseContactPersonalityStyle(boolean use) {
        setBoolean(SALES_AI_USE_CONTACT_PERSONALITY, use);
    }

    public String getSuggestedLanguageInstance() {
        return getString(SUGGESTED_LANGUAGE);
    }

    public void setSuggestedLanguageInstance(String language) {
        setString(SUGGESTED_LANGUAGE, language);
    }

    /** Day of the year the content suggestions were last shown. */
    public int getSuggestedStateDate() {
        // -1 matches no day of the year, so the first check after install always sees a new day.
        return mRxSharedPreferences.getInteger(SUGGESTED_STATE_DATE, -1).get();
    }

    public void setSuggestedStateDate(int dayOfYear) {
        mRxSharedPreferences.getInteger(SUGGESTED_STATE_DATE).set(dayOfYear);
    }

    /** AI languages: the code the app stores and the name shown to the user and told to the AI. */
    private static final String[][] AI_LANGUAGES = {
            {"en", "English"}, {"es", "Spanish"}, {"fr", "French"}, {"de", "German"}, {"it", "Italian"},
            {"pt", "Portuguese"}, {"nl", "Dutch"}, {"pl", "Polish"}, {"ru", "Russian"}, {"uk", "Ukrainian"},
            {"tr", "Turkish"}, {"ja", "Japanese"}, {"ko", "Korean"}, {"zh", "Chinese"}, {"ar", "Arabic"},
            {"hi", "Hindi"}};

    public ArrayList<AILanguageModel> getAILanguageList() {
        ArrayList<AILanguageModel> languages = new ArrayList<>();
        // AILanguageModel takes the name first and the code second, the reverse of the table's
        // order; the list keeps the table's order.
        for (String[] language : AI_LANGUAGES) languages.add(new AILanguageModel(language[1], language[0]));
        return languages;
    }

    /** Display name of a language code; an unknown code is shown as given. */
    public String getAILanguageTitle(String code) {
        // Code matching ignores case, so "ES" gives "Spanish"; a null code matches nothing because
        // equalsIgnoreCase(null) is false.
        for (String[] language : AI_LANGUAGES) if (language[0].equalsIgnoreCase(code)) return language[1];
        // An unknown code such as "sv" is shown as "sv", and null becomes "".
        return code != null ? code : "";
    }

    /** The language name the AI services take, e.g. "en" gives "English". */
    public String getAILanguageForServer(String code) {
        for (String[] language : AI_LANGUAGES) if (language[0].equalsIgnoreCase(code)) return language[1];
        // Unlike getAILanguageTitle, an unknown or null code gives "English", so the server
        // receives a name from the table.
        return "English";
    }

    /** Language name for a code or a name, as the Worre messages name their language. */
    public String getLanguageValue(String language) {
        // Accepts a code or a name in any case, so "SPANISH" and "es" both give "Spanish".
        for (String[] item : AI_LANGUAGES)
            if (item[0].equalsIgnoreCase(language) || item[1].equalsIgnoreCase(language)) return item[1];
        // Anything else, null included, gives "English".
        return "English";
    }

    /* ------------------------------------------------------------------------------------------
     * Sharing
     * ------------------------------------------------------------------------------------------ */

    public boolean isSharedComplete() {
        // isSharedComplete and getSharedComplete read the same key, false when unset.
        return getBoolean(IS_SHARED_COMPLETE, false);
    }

    public boolean getSharedComplete() {
        return getBoolean(IS_SHARED_COMPLETE, false);
    }

    public void setSharedComplete(boolean complete) {
        setBoolean(IS_SHARED_COMPLETE, complete);
    }

    public boolean isShareFacebook() {
        return getBoolean(SHARE_FACEBOOK, false);
    }

    public void setShareFacebook(boolean share) {
        setBoolean(SHARE_FACEBOOK, share);
    }

    public boolean isShareLinkedIn() {
        return getBoolean(SHARE_LINKEDIN, false);
    }

    public void setShareLinkedIn(boolean share) {
        setBoolean(SHARE_LINKEDIN, share);
    }

    public boolean isShareTwitter() {
        return getBoolean(SHARE_TWITTER, false);
    }

    public void setShareTwitter(boolean share) {
        setBoolean(SHARE_TWITTER, share);
    }

    public boolean isShareInstagram() {
        return getBoolean(SHARE_INSTAGRAM, false);
    }

    public void setShareInstagram(boolean share) {
        setBoolean(SHARE_INSTAGRAM, share);
    }

    public String getLinkedInTokenPreference() {
        return getString(LINKEDIN_TOKEN);
    }

    public void setLinkedInTokenPreference(String token) {
        setString(LINKEDIN_TOKEN, token);
    }

    /** Expiry of the LinkedIn token, epoch milliseconds. */
    public long getLinkedInExpiresInTokenInstance() {
        return mRxSharedPreferences.getLong(LINKEDIN_EXPIRES_IN, 0L).get();
    }

    public void setLinkedInExpiresInTokenInstance(long expires) {
        mRxSharedPreferences.getLong(LINKEDIN_EXPIRES_IN).set(expires);
    }

    /* ------------------------------------------------------------------------------------------
     * "Now what" event filter
     * ------------------------------------------------------------------------------------------ */

    public boolean getHotLeadsEventsEnabledInstance() {
        // Every event type in the filter is shown until the user switches it off.
        return getBoolean(HOT_LEADS_EVENTS_ENABLED, true);
    }

    public void setHotLeadsEventsEnabledInstance(boolean enabled) {
        setBoolean(HOT_LEADS_EVENTS_ENABLED, enabled);
    }

    public boolean getSystemEventsEnabledInstance() {
        return getBoolean(SYSTEM_EVENTS_ENABLED, true);
    }

    public void setSystemEventsEnabledInstance(boolean enabled) {
        setBoolean(SYSTEM_EVENTS_ENABLED, enabled);
    }

    public boolean getAffiliateEventsEnabledInstance() {
        return getBoolean(AFFILIATE_EVENTS_ENABLED, true);
    }

    public void setAffiliateEventsEnabledInstance(boolean enabled) {
        setBoolean(AFFILIATE_EVENTS_ENABLED, enabled);
    }

    public boolean getMarketingEventsEnabledInstance() {
        return getBoolean(MARKETING_EVENTS_ENABLED, true);
    }

    public void setMarketingEventsEnabledInstance(boolean enabled) {
        setBoolean(MARKETING_EVENTS_ENABLED, enabled);
    }

    public boolean getProspectsEventsEnabledInstance() {
        return getBoolean(PROSPECTS_EVENTS_ENABLED, true);
    }

    public void setProspectsEventsEnabledInstance(boolean enabled) {
        setBoolean(PROSPECTS_EVENTS_ENABLED, enabled);
    }

    public boolean getTeamEventsEnabledInstance() {
        return getBoolean(TEAM_EVENTS_ENABLED, true);
    }

    public void setTeamEventsEnabledInstance(boolean enabled) {
        setBoolean(TEAM_EVENTS_ENABLED, enabled);
    }

    /* ------------------------------------------------------------------------------------------
     * Page-view statistics (sent by MainPresenter through EastusApi.sendStatistics)
     * ------------------------------------------------------------------------------------------ */

    public void addStatisticList(String page) {
        // The list is static, so page views added from any model instance or thread land in the
        // same list.
        synchronized (sStatisticList) {
            sStatisticList.add(page);
        }
    }

    public ArrayList<String> getStatisticList() {
        synchronized (sStatisticList) {
            // Returns a copy, so the caller can send it while other screens keep adding; emptying
            // the shared list afterwards is left to clearStatisticList.
            return new ArrayList<>(sStatisticList);
        }
    }

    public boolean isStatisticNotEmpty() {
        synchronized (sStatisticList) {
            return !sStatisticList.isEmpty();
        }
    }

    public void clearStatisticList() {
        synchronized (sStatisticList) {
            sStatisticList.clear();
        }
    }

    /** The current time in the device's zone, formatted with the given pattern. */
    public String getCurrentTimeString(String pattern) {
        // A new SimpleDateFormat per call avoids sharing that non-thread-safe class; "HH:mm" at
        // 9:05 gives "09:05", and an invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    /* ------------------------------------------------------------------------------------------
     * Extra Retrofit clients, built as ApiServiceModule builds the shared ones
     * ------------------------------------------------------------------------------------------ */

    private OkHttpClient httpClient(long timeoutSeconds) {
        // Builds a new OkHttpClient on every call; no client is cached or shared between the
        // services below.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs the request line and the response code, time and size, without headers or
        // bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // When the app component is not available yet, a fresh APIServiceHolder is passed instead
        // of the one the component provides.
        APIServiceHolder holder = BaseApplication.Companion.getAppComponent() != null
                ? BaseApplication.Companion.getAppComponent().provideApiServiceHolder() : new APIServiceHolder();
        // OkHttp calls the authenticator when a response asks for authentication, for example with
        // a 401, and retries with the request it returns.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .authenticator(new AccessTokenAuthenticator(mRxSharedPreferences, holder));
        // A timeout of 0 or less leaves OkHttp's default timeouts in place; a positive value, for
        // example 5, applies to connect, read and write alike.
        if (timeoutSeconds > 0) builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
        return builder.build();
    }

    private static String url(int urlRes) {
        // Base URLs come from string resources read through SingletonContext, so each service is
        // built against the configured host.
        return SingletonContext.Companion.getString(urlRes);
    }

    /** EastusApi whose answers may be plain text (scalars first, then JSON). */
    public EastusApi provideScalarEastusApiService() {
        // Retrofit asks converter factories in the order they were added, so String bodies go
        // through scalars as plain text and other types through Gson.
        return new Retrofit.Builder()
                .client(httpClient(0))
                .baseUrl(url(R.string.EASTUS_API_URL))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(EastusApi.class);
    }

    /** EastusApi that sends null fields of a request body as JSON nulls. */
    public EastusApi provideNullApiService() {
        // Differs from the scalar client only in the Gson instance: serializeNulls writes null
        // fields as "field":null instead of leaving them out.
        return new Retrofit.Builder()
                .client(httpClient(0))
                .baseUrl(url(R.string.EASTUS_API_URL))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(EastusApi.class);
    }

    /** UplineApi whose calls give up after the given number of seconds. */
    public UplineApi timeoutUplineApiService(int seconds) {
        // Here Gson is added before scalars, so Gson is consulted first for each body type; a new
        // client is built per call with the given timeout.
        return new Retrofit.Builder()
                .client(httpClient(seconds))
                .baseUrl(url(R.string.UPLINE_API_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(UplineApi.class);
    }

    public UplineApi fiveSecondUplineApiService() {
        // Five seconds each for connect, read and write.
        return timeoutUplineApiService(5);
    }

    /** LinkedIn's OAuth endpoints (oauth/v2/accessToken) at R.string.LINKEDIN_API_URL. */
    public LinkedInApi linkedInLoginAPI() {
        return linkedIn(url(R.string.LINKEDIN_API_URL));
    }

    /** LinkedIn's REST endpoints (v2/...), at the same base. */
    public LinkedInApi linkedInAPI() {
        return linkedIn(url(R.string.LINKEDIN_API_URL));
    }

    private LinkedInApi linkedIn(String baseUrl) {
        // A bare OkHttpClient with no logging and no app authenticator, so LinkedIn calls carry
        // only what the LinkedInApi methods put on them.
        return new Retrofit.Builder()
                .client(new OkHttpClient.Builder().build())
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(LinkedInApi.class);
    }

    /* ------------------------------------------------------------------------------------------
     * Preference access
     * ------------------------------------------------------------------------------------------ */

    private String getString(String key) {
        // Unset keys read as "", so callers test for emptiness rather than for null.
        return mRxSharedPreferences.getString(key, "").get();
    }

    private void setString(String key, String value) {
        // Null is written as "", so an explicit null and an unset key read back alike.
        mRxSharedPreferences.getString(key).set(value != null ? value : "");
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        // Each caller passes its own default, for example true for notification switches and false
        // for permission keys.
        return mRxSharedPreferences.getBoolean(key, defaultValue).get();
    }

    private void setBoolean(String key, boolean value) {
        // The value is written through the Preference at once, so another model over the same
        // store sees it on its next read.
        mRxSharedPreferences.getBoolean(key).set(value);
    }
}
