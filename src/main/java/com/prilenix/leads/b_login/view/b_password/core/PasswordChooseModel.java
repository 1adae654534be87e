/*
 * Supplies the data and side effects the password step needs. It builds login, forgot-password,
 * theme, account and organization requests against two REST interfaces, and stores the results
 * through the preference setters inherited from BaseModel. It keeps the typed password and its
 * validity flag in memory between calls. Error display and screen changes are forwarded to the
 * owning fragment, which this model also uses as its context.
 */
package com.prilenix.leads.b_login.view.b_password.core;

import android.content.Context;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads._base_leadsy.retrofit.UplineApi;
import com.prilenix.leads._base_leadsy.retrofit.model._app.ForgotLoginRequest;
import com.prilenix.leads._base_leadsy.retrofit.model._app.ForgotLoginResponse;
import com.prilenix.leads._base_leadsy.retrofit.model._app.LoginIDPResponse;
import com.prilenix.leads._base_leadsy.retrofit.model._app.LoginRequest;
import com.prilenix.leads._base_leadsy.retrofit.model.account.AccountDetails;
import com.prilenix.leads._base_leadsy.retrofit.model.account.Theme;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.OrganizationTeamContentID;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.assets.Assets;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.assets.ContentItem;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.assets.OrganizationsAsset;
import com.prilenix.leads._base_leadsy.service.analytics.FireBaseAnalyticsModel;
import com.prilenix.leads._base_leadsy.view.BaseActivity;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads.b_login.view.b_password.PasswordChooseFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

import timber.log.Timber;

public class PasswordChooseModel
        extends BaseModel {

    private final Api mApi;
    private final UplineApi mUplineApi;
    /**
     * Held as a strong reference and used for navigation, errors and the context checks below.
     */
    private final PasswordChooseFragment mContext;
    /**
     * In-memory only and lost when the model is rebuilt. Persisting the password goes through
     * savePassword instead.
     */
    private String mPassword;
    private boolean mIsPasswordValid;

    public PasswordChooseModel(PasswordChooseFragment passwordChooseFragment,
                               Api api,
                               RxSharedPreferences mRxSharedPrefs,
                               APIServiceHolder apiServiceHolder) {
        // The host activity must be an RxAppCompatActivity, or this cast throws a
        // ClassCastException.
        super((RxAppCompatActivity) passwordChooseFragment.getActivity(), mRxSharedPrefs);
        mApi = api;
        mContext = passwordChooseFragment;
        mUplineApi = apiServiceHolder.apiUpline();
    }

    //region Domain layer & Presenter layer;
    @Override
    public void showErrorDialog(Throwable throwable) {
        mContext.showErrorDialog(throwable);
    }

    @Override
    public void showErrorDialog(Throwable throwable, int actionId) {
        mContext.showErrorDialog(throwable, actionId);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        mContext.showErrorMessage(errorMessage);
    }

    public Context getContext() {
        return mContext.getContext();
    }

    @Override
    public void insertTheme (Theme theme) {
        super.insertTheme(theme);
    }

    public Observable<Response<OrganizationTeamContentID>> getOrganization () {
        // Upline calls send the saved token with a "Bearer " prefix. The Api calls in apiGetTheme
        // and apiGetAccount pass the raw token.
        return mUplineApi.getOrganization("Bearer " + getTokenAccountSavedPreference());
    }

    public Observable<Response<OrganizationsAsset>> getOrganizations () {
        return mUplineApi.getOrganizations("Bearer " + getTokenAccountSavedPreference());
    }

    /**
     * Despite its name, this method sends a login POST built from the saved account email and the
     * given password. Whether the password is valid is decided by whoever reads the response.
     */
    Observable<Response<LoginIDPResponse>> isPasswordValid (String password) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setUsername(getAccountEmailPreference());
        loginRequest.setPassword(password);
        return mUplineApi.postLogin(loginRequest);
    }

    /**
     * The theme is requested for the team domain currently stored in preferences.
     */
    Observable<Response<Theme>> apiGetTheme() {
        String domain =  getAccountTeamDomainName();
        return mApi.getTheme(getTokenAccountSavedPreference(), domain);
    }

    /**
     * initAccount runs only when the stream is subscribed, inside flatMap, not when this method is
     * called. After that the stream emits true if the fragment still has a context; otherwise it
     * completes empty, so downstream onNext is never called.
     */
    Observable<Boolean> insertAccount(final AccountDetails account) {
        return Observable.just(account)
                .flatMap(new Function<AccountDetails, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(AccountDetails accountDetails) throws Exception {
                        initAccount(accountDetails);
                        return mContext != null && mContext.getContext() != null ?
                                Observable.just(true) :
                                Observable.empty();
                    }
                });
    }

    boolean isTokenExist (LoginIDPResponse loginIDPResponse) {
        // Returns false without storing anything when the fragment is detached or the response is
        // null. Otherwise it returns initToken's result for the token and refresh token.
        return mContext != null && mContext.getActivity() != null && loginIDPResponse != null ?
                initToken(loginIDPResponse.getToken(), loginIDPResponse.getRefreshToken()) :
                false;
    }

    String getCurrentEmail() {
        return getAccountEmailPreference();
    }

    String getCurrentTimeString() {
        Calendar myCal = Calendar.getInstance();
        // The quoted parts of the pattern appear literally. Month and day come out as two digits
        // separated by a space, and the time uses the 24-hour clock.
        String datePattern = "'Date:' yyyy, MM dd 'Time: 'HH:mm";
        final SimpleDateFormat dateFormat = 	new SimpleDateFormat(datePattern, Locale.getDefault());
        String eventTime = dateFormat.format(myCal.getTime());
        // The value is logged at error level as well as returned.
        Timber.e("Event time: %s", eventTime);
        return eventTime;
    }

    void showConfirmScreen() {
        mContext.showConfirmScreen();
    }

    Observable<Response<ForgotLoginResponse>> isForgotByEmail(String email) {
        return mUplineApi.isForgotByEmail(new ForgotLoginRequest(email));
    }

    Observable<Response<AccountDetails>> apiGetAccount() {
        String token = getTokenAccountSavedPreference();
        return mApi.getAccount(token);
    }

    void initFirebaseAnalytics(FireBaseAnalyticsModel... model) {
        // Analytics is sent under the fixed name "login_event" only when the host activity is a
        // BaseActivity. Otherwise the call does nothing.
        if (mContext.getActivity() != null && mContext.getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) mContext.getActivity();
            baseActivity.initFirebaseAnalytics("login_event", model);
        }
    }
    //endregion.

    void saveLocalPassword(String password) {
        mPassword = password;
    }

    public String getPassword() {
        return mPassword;
    }

    /**
     * Unlike saveLocalPassword, this writes the password to preferences.
     */
    void savePassword(String password) {
        setAccountPasswordPreference(password);
    }

    void showMainScreen() {
        mContext.showMainScreen();
    }

    void showSplashScreen() {
        mContext.showSplashScreen();
    }

    void setPasswordValid (boolean passwordValid) {
        // The flag starts as false until the presenter sets it.
        mIsPasswordValid = passwordValid;
    }

    boolean getPasswordValid () {
        return mIsPasswordValid;
    }

    public void insertOrganizationID (String id) {
        setOrganizationId(id);
    }

    public void isAccountReseller (boolean accountReseller) {
        setIsResellerSavedPreference(accountReseller);
    }

    public void insertDomain (String name) {
        setAccountTeamDomainName(name);
    }

    public void insertAccountID (String accountID) {
        setAccountId(accountID);
    }

    public void insertAssets (OrganizationsAsset organizationsAsset) {
        // A null getData() here would throw.
        List<ContentItem> contentItems = organizationsAsset.getData().getContent();
        // An empty or null content list writes nothing.
        if (contentItems != null && contentItems.size() > 0)
            for (ContentItem item : contentItems) {
                // For each item whose domain equals the saved team domain, the view name and both
                // logos are written. If several items match, the last one wins.
                String domainName = getAccountTeamDomainName();
                if (item.getDomain().equals(domainName)) {
                    Assets assets = item.getAssets();
                    setViewDomainName(item.getName());
                    setLogo(assets.getCrmLoginLogo());
                    setOrgLogo(assets.getShortLogo());
                }
            }
    }
}
