/*
 * Drives the email step of login: it wires the view to the model, validates typed text to enable
 * or disable Next, and on Next asks the server whether the email's account exists. Click ids
 * arrive from the view's subject and text changes from the email field, and both subscriptions sit
 * in the shared CompositeDisposable together with the lookup request. The lookup result either
 * opens the password screen or shows an error. The stored email is cleared when the body is
 * missing or the call fails.
 */
package com.prilenix.leads.b_login.view.a_email.core;

import android.os.Bundle;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model._app.UplineUserStatusResponse;
import com.prilenix.leads._base_leadsy.view.BasePresenter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.UiUtils;
import kom.raw.base_app.utilits.ValidationUtility;
import kom.raw.base_app.utilits.rx.RxSchedulers;

import retrofit2.Response;

public class EmailChoosePresenter extends BasePresenter {
    private final EmailChooseView mView;
    private final EmailChooseModel mModel;

    public EmailChoosePresenter(final EmailChooseView view,
                                final EmailChooseModel model,
                                final RxSchedulers rxSchedulers,
                                final CompositeDisposable disposable) {

        super(rxSchedulers, disposable, view, model);
        mView = view;
        mModel = model;
    }

    @Override
    public void init(final Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // initView touches the bound widgets, so the view's attachView must already have bound
        // them, or those fields are still null.
        mView.initView(mModel);
        mDisposable.add(setTextListener());
        mDisposable.add(respondToClick());
    }

    /**
     * throttleFirst passes the first click and drops the rest for 1000 ms: taps at 0, 400 and 1200
     * ms give two actions, at 0 and 1200.
     */
    private Disposable respondToClick() {
        return mView.itemClicks()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread()).subscribe(id -> {
                    switch (id) {
                        case R.id.btn_left:
                            mModel.onBackPressedActivity();
                            break;
                        case R.id.btn_right:
                            // Next's enabled state is set only by the text validator below, so a
                            // click while it is disabled does nothing.
                            if (mView.mNext.isEnabled()) loginByEmail();
                            break;
                        case R.id.tv_showTerms:
                            mModel.showWebView("https://app.example/get-started");
                            break;
                        case R.id.tv_showPolicy:
                            mModel.showWebView("https://app.example/get-started");
                            break;
                        default:
                            break;
                    }
                });
    }

    private void loginByEmail() {
        // Progress is shown before the request and hidden again in both the success and the error
        // consumer.
        mView.showProgress();
        mDisposable.add(mModel.isUserExist(mView.mEmail.getText().toString())
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Response<UplineUserStatusResponse>>() {
                    @Override
                    public void accept(Response<UplineUserStatusResponse> response) throws Exception {
                        mModel.unblockUi();
                        mView.hideProgress();
                        // Retrofit's body() is null for a non-2xx response, so a null body is
                        // treated as a server error and the whole response goes to doError.
                        final UplineUserStatusResponse userStatusResponse = response.body();

                        if (userStatusResponse != null) {
                            // The saved email is the field's text as it reads when the response
                            // arrives.
                            final String email = mView.mEmail.getText().toString();
                            mModel.saveEmail(email);
                            // next screen 0 means the account exists
                            if (userStatusResponse.getNextScreen() == 0) {
                                // An existing account with an empty field shows the generic
                                // unexpected-error text instead of opening the password screen.
                                if (!RawTextUtils.isEmpty(email)) {
                                    mModel.showPasswordScreen();
                                } else {
                                    doError(SingletonContext.getString(R.string.unexpected_error));
                                }
                            } else {
                                // Any nextScreen other than 0 is reported as a missing account,
                                // and the email saved above is kept.
                                doError(SingletonContext.getString(R.string.account_does_not_exist));
                            }
                        } else {
                            // Clears the stored email so a failed lookup leaves no email behind.
                            mModel.saveEmail("");
                            doError(response);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the call land here; the UI is unblocked and the stored email
                        // cleared, as for a missing body.
                        mModel.unblockUi();
                        mModel.saveEmail("");
                        mView.hideProgress();
                        doError(throwable);
                    }
                }));
    }

    private Disposable setTextListener() {
        // Validation runs only after input has been still for 1000 ms. Until then Next keeps its
        // previous state. The field's initial text is skipped before the debounce, so typing
        // within the first second still has its first settled value validated. Debounce emits
        // off the main thread, so observeOn brings it back before views are touched.
        return RxTextView.textChanges(mView.mEmail)
                .skipInitialValue()
                .debounce(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // Both flags come from the same settled text and are combined by
                        // switchBoolean into the case number below.
                        final boolean isNotEmpty = !RawTextUtils.isEmpty(charSequence);
                        final boolean isValid = ValidationUtility.isValidEmail(charSequence);

                        // Any earlier error is cleared first, so a valid entry leaves no stale
                        // message.
                        resetTextInputLayoutError(mView.mTilEmail);
                        switch (UiUtils.switchBoolean(isNotEmpty, isValid)) {
                            // empty email
                            case 1:
                                mView.mNext.setEnabled(false);
                                mView.mNext.setTextColor(SingletonContext.getColor(R.color.colorTextEnabled));
                                setTextInputLayoutError(mView.mTilEmail,
                                        SingletonContext.getString(R.string.error_empty_email));
                                break;
                            // email with an invalid format
                            case 2:
                                mView.mNext.setEnabled(false);
                                mView.mNext.setTextColor(SingletonContext.getColor(R.color.colorTextEnabled));
                                setTextInputLayoutError(mView.mTilEmail,
                                        SingletonContext.getString(R.string.error_validate_email));
                                break;
                            // Case 0 and any unmatched value enable Next, so an unexpected result
                            // from switchBoolean counts as valid.
                            case 0:
                            default:
                                mView.mNext.setEnabled(true);
                                mView.mNext.setTextColor(SingletonContext.getColor(R.color.textWhite));
                                break;
                        }
                    }
                });
    }
}
