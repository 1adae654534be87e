/*
 * Runs the password step of sign-in by linking click and text-change streams from
 * PasswordChooseView to checks, sign-in, account loading and the forgot-password request in
 * PasswordChooseModel. Clicks arrive as view ids through itemClicks() and are handled on the main
 * thread. Text changes are debounced and only recolour or enable the next button. A password that
 * passes the checks goes to isPasswordValid(). A response with a token leads to getAccount(),
 * which stores account, organization, assets and theme, then opens the main screen or falls back
 * to the splash screen. Every subscription is added to mDisposable, so disposing it ends all of
 * them.
 */
package com.prilenix.leads.b_login.view.b_password.core;

import android.os.Bundle;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model._app.ForgotLoginResponse;
import com.prilenix.leads._base_leadsy.retrofit.model._app.LoginIDPResponse;
import com.prilenix.leads._base_leadsy.retrofit.model.account.AccountDetails;
import com.prilenix.leads._base_leadsy.retrofit.model.account.Theme;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.OrganizationTeamContentID;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.assets.OrganizationsAsset;
import com.prilenix.leads._base_leadsy.service.analytics.FireBaseAnalyticsModel;
import com.prilenix.leads._base_leadsy.view.BasePresenter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.UiUtils;
import kom.raw.base_app.utilits.ValidationUtility;
import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.base_app.view.custom.RawGIFPD;

import timber.log.Timber;

public class PasswordChoosePresenter extends BasePresenter
{
    /**
     * Set only when getAccount() runs; the same field is dismissed on every exit of that chain.
     */
    private final PasswordChooseView mView;
    private final PasswordChooseModel mModel;
    private RawGIFPD mProgressDialog;

    /**
     * The collaborators also go to BasePresenter, which supplies the mRxSchedulers and mDisposable
     * used below; the typed view and model are kept here so their own methods can be called.
     */
    public PasswordChoosePresenter(PasswordChooseView view, PasswordChooseModel model,
                                   RxSchedulers rxSchedulers, CompositeDisposable disposable)
    {
        super(rxSchedulers, disposable, view, model);
        this.mView = view;
        this.mModel = model;

    }

    @Override
    public void init(Bundle savedInstanceState)
    {
        super.init(savedInstanceState);
        // The view is set up before either listener is attached, so the tint, title and keyboard
        // focus are in place before the first event.
        mView.initView(mModel);
        mDisposable.add(setTextListener());
        mDisposable.add(respondToClick());
    }

    /**
     * Maps each clicked view id to an action; an id that matches none of the three cases does
     * nothing, since the switch has no default.
     */
    private Disposable respondToClick()
    {
        return mView.itemClicks()
                    .subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe(viewId ->
                               {
                                   switch (viewId)
                                   {
                                       case R.id.tv_forgot:
                                           initForgotPassword();
                                           break;
                                       case R.id.btn_left:
                                           mModel.onBackPressedActivity();
                                           break;
                                       case R.id.btn_right:
                                           // A password already marked valid goes straight to
                                           // sign-in. Otherwise the current text is checked as a
                                           // click, which shows the matching error or, if it
                                           // passes, signs in from checkValidPassword; null or
                                           // empty text is passed as an empty string.
                                           if (mModel.getPasswordValid()) loginByPassword();
                                           else checkValidPassword(true,
                                                                   RawTextUtils.isEmpty(mView.mPassword.getText())
                                                                           ? ""
                                                                           : mView.mPassword.getText().toString());
                                           break;
                                   }
                               });
    }

    /**
     * Saves the typed text locally and checks its format again before any request; a bad format
     * only sets the layout error and sends nothing.
     */
    private void loginByPassword()
    {
        mModel.saveLocalPassword(mView.mPassword.getText().toString());
        if (ValidationUtility.validatePassword(mModel.getPassword()))
        {
            resetTextInputLayoutError(mView.mTilPassword);
            // Progress is shown and the UI blocked here; only the two subscriber branches below
            // undo both.
            mView.showProgress();
            mModel.blockUi();
            mDisposable.add(mModel.isPasswordValid(mModel.getPassword())
                                  .subscribeOn(mRxSchedulers.io())
                                  .observeOn(mRxSchedulers.androidThread())
                                  .flatMap(response ->
                                           {
                                               LoginIDPResponse tokenResponse = response.body();
                                               // 0 means no body or no token, and 2 means a token
                                               // was found. For a body without a token,
                                               // doError(response) runs and result stays 0, so the
                                               // wrong-password message is shown as well.
                                               int result = 0;
                                               if (tokenResponse != null)
                                               {
                                                   // Analytics for email and time are sent, and the
                                                   // password saved, whenever a body comes back, before
                                                   // the token is checked.
                                                   mModel.initFirebaseAnalytics(new FireBaseAnalyticsModel("login_email",
                                                                                                           mModel.getCurrentEmail()),
                                                                                new FireBaseAnalyticsModel("login_time",
                                                                                                           mModel.getCurrentTimeString()));
                                                   mModel.savePassword(mModel.getPassword());
                                                   if (mModel.isTokenExist(tokenResponse)) result = 2;
                                                   else doError(response);
                                               }
                                               else mModel.saveLocalPassword("");
                                               // When there was no body, the local password has
                                               // just been set to an empty string, and 0 is
                                               // emitted.
                                               return Observable.just(result);
                                           })
                                  .subscribeOn(mRxSchedulers.io())
                                  .observeOn(mRxSchedulers.androidThread())
                                  .subscribe(result ->
                                             {
                                                 // Only 0 and 2 are produced above; after either one,
                                                 // progress is hidden and the UI unblocked.
                                                 switch (result)
                                                 {
                                                     case 0:
                                                         doError(SingletonContext.getString(R.string.wrong_password));
                                                         break;
                                                     case 2:
                                                         Timber.d("___ PASSWORD---------------------");
                                                         mModel.setRefreshAccountPreference(false);
                                                         getAccount();
                                                         break;
                                                 }
                                                 mView.hideProgress();
                                                 mModel.unblockUi();
                                             }, throwable -> {
                                                 // A failed request or mapping step undoes the same
                                                 // progress and blocking state before the error is
                                                 // reported.
                                                 mView.hideProgress();
                                                 mModel.unblockUi();
                                                 doError(throwable);
                                             }));
        }
        else
            setTextInputLayoutError(mView.mTilPassword, SingletonContext.getString(R.string.wrong_password_format));
    }

    /**
     * Requests the account, the current organization and the organization assets together, stores
     * them, then fetches and stores the theme. combineLatest calls the combiner only once each of
     * the three sources has emitted. If any body is null, the first null one in the order account,
     * organization, assets is reported, stored data is cleared with removeAll(), and an empty
     * Observable is returned, so nothing reaches the theme step.
     */
    private void getAccount()
    {
        mProgressDialog = createProgressDialog(mModel.getContext());
        mProgressDialog.show();
        mDisposable.add(
                Observable.combineLatest(
                        mModel.apiGetAccount(), mModel.getOrganization(),mModel.getOrganizations(),
                        (accountResponse, organizationResponse, assetsResponse) ->
                        {
                            AccountDetails accountDetails = accountResponse.body();
                            OrganizationTeamContentID organizationResp = organizationResponse.body();
                            OrganizationsAsset assets = assetsResponse.body();
                            if (accountDetails == null || organizationResp == null ||assets==null)
                            {
                                if (accountDetails == null)
                                {
                                    doError(accountResponse, accountResponse.message());
                                }else if(organizationResp == null)
                                {
                                    doError(organizationResponse, organizationResponse.message());
                                }else {
                                    doError(assetsResponse, assetsResponse.message());
                                }
                                mModel.removeAll();
                                mProgressDialog.dismiss();
                                return Observable.empty();
                            }
                            // Account id, domain, reseller flag, multi-organization state,
                            // organization id and assets are all stored before the account itself
                            // is inserted.
                            mModel.insertAccountID(accountDetails.getId());
                            mModel.insertDomain(organizationResp.getData().getContent().getDomain());
                            mModel.isAccountReseller(organizationResp.getData().getContent().isReseller());
                            mModel.initMultiOrganizationUser(assets);
                            mModel.insertOrganizationID(organizationResp.getData().getContent().getID());
                            //save assets organization
                            mModel.insertAssets(assets);
                            return mModel.insertAccount(accountDetails);

                        })
                        .flatMap(booleanObservable -> booleanObservable)
                        .flatMap(booleanObservable -> mModel.apiGetTheme())
                        .flatMap(themeResponse ->
                                 {
                                     // A theme body is stored and becomes true; a null body
                                     // becomes false.
                                     Theme theme = themeResponse.body();
                                     if (theme != null)
                                     {
                                         mModel.insertTheme(theme);
                                         return Observable.just(true);
                                     }
                                     return Observable.just(false);
                                 })
                        .filter(aBoolean ->
                                {
                                    if (aBoolean)
                                    {
                                        mProgressDialog.dismiss();
                                        mModel.setIsAccountSavedPreference(true);
                                        mModel.showMainScreen();
                                    }
                                    else
                                    {
                                        mModel.setIsAccountSavedPreference(false);
                                        mModel.removeTokenAccountSavedPreference();
                                    }
                                    return !aBoolean;
                                })
                        .subscribe(aBoolean ->
                                   {
                                       // Reached only when the theme body was null, which sends
                                       // the user to the splash screen.
                                       mProgressDialog.dismiss();
                                       mModel.showSplashScreen();
                                   }, throwable ->
                                   {
                                       // An error from any of the requests, the storage calls or
                                       // the theme call dismisses the dialog and is reported.
                                       mProgressDialog.dismiss();
                                       doError(throwable);
                                   })
        );
    }

    /**
     * Clears the password field and asks the server for a reset for the current email. It shows
     * the server message, and after a one-second delay it opens the confirm screen only if the
     * response reports success.
     */
    private void initForgotPassword()
    {
        mView.mPassword.setText("");
        mView.showProgress();
        mModel.blockUi();
        mDisposable.add(mModel.isForgotByEmail(mModel.getCurrentEmail())
                              .subscribeOn(mRxSchedulers.io())
                              .observeOn(mRxSchedulers.androidThread())
                              .flatMap(response ->
                                       {
                                           // Progress and blocking are undone as soon as a
                                           // response arrives, before the delay, so the error
                                           // branch repeats this only for failures.
                                           mView.hideProgress();
                                           mModel.unblockUi();
                                           ForgotLoginResponse forgotLoginResponse = response.body();
                                           if (forgotLoginResponse != null)
                                           {
                                               // The server message is shown through doError
                                               // whether the request succeeded or not.
                                               doError(forgotLoginResponse.getMessage());
                                               return forgotLoginResponse.isSuccess() ? Observable.just(true)
                                                                                      : Observable.just(false);
                                           }
                                           // With no body, the raw response is reported and the
                                           // flow ends with false.
                                           doError(response);
                                           return Observable.just(false);
                                       })
                              .delay(1000, TimeUnit.MILLISECONDS)
                              .subscribeOn(mRxSchedulers.io())
                              .observeOn(mRxSchedulers.androidThread())
                              .subscribe(success ->
                                         {
                                             if (success) mModel.showConfirmScreen();
                                         }, throwable ->
                                         {
                                             mView.hideProgress();
                                             mModel.unblockUi();
                                             doError(throwable);
                                         }));
    }

    /**
     * Watches the password field and updates the next button from the latest text once typing has
     * paused for one second.
     */
    private Disposable setTextListener()
    {
        return RxTextView.textChanges(mView.mPassword)
                         .debounce(1000, TimeUnit.MILLISECONDS)
                         .subscribeOn(mRxSchedulers.androidThread())
                         .observeOn(mRxSchedulers.androidThread())
                         .toFlowable(BackpressureStrategy.LATEST)
                         .skip(1)
                         .subscribe(changedText -> checkValidPassword(false,
                                                                      RawTextUtils.isEmpty(changedText) ? ""
                                                                                                        : changedText
                                                                              .toString()));
    }

    /**
     * With isClick true, this shows errors and may sign in; with false, it only sets the next
     * button's colour and enabled state. isEmpty holds true when the text is not empty.
     */
    private void checkValidPassword(boolean isClick, String password)
    {
        boolean isEmpty = !RawTextUtils.isEmpty(password);
        boolean isValid = ValidationUtility.validatePassword(password);
        // Any earlier error is cleared first, so only the result of this check is shown.
        resetTextInputLayoutError(mView.mTilPassword);
        // UiUtils.switchBoolean turns the two flags into a case number: 1 shows the empty-password
        // error, 2 the format error, and any other value marks the password valid and signs in.
        if (isClick)

            switch (UiUtils.switchBoolean(isEmpty, isValid))
            {
                case 1:
                    mView.mNext.setTextColor(SingletonContext.getColor(R.color.colorTextEnabled));
                    setTextInputLayoutError(mView.mTilPassword,
                                            SingletonContext.getString(R.string.error_empty_password));
                    mModel.setPasswordValid(false);
                    break;
                case 2:
                    mView.mNext.setTextColor(SingletonContext.getColor(R.color.colorTextEnabled));
                    setTextInputLayoutError(mView.mTilPassword,
                                            SingletonContext.getString(R.string.wrong_password_format));
                    mModel.setPasswordValid(false);
                    break;
                default:
                    mView.mNext.setTextColor(SingletonContext.getColor(R.color.textWhite));
                    mModel.setPasswordValid(true);
                    // loginByPassword reads the field text again instead of using the password
                    // argument.
                    loginByPassword();
                    break;
            }
        else if (isEmpty)
        {
            // While typing, text that is not empty enables the button and colours it white.
            mView.mNext.setTextColor(SingletonContext.getColor(R.color.textWhite));
            mView.mNext.setEnabled(true);
        }
        else
        {
            // Empty text disables the button and gives it colorTextEnabled, the same colour set
            // for both click errors above.
            mView.mNext.setTextColor(SingletonContext.getColor(R.color.colorTextEnabled));
            mView.mNext.setEnabled(false);
        }
    }
}
