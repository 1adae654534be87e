/*
 * Holds the email screen's layout, its bound widgets and a stream of click ids. The layout is
 * inflated once in the constructor. attachView binds the widgets with ButterKnife and detachView
 * unbinds them, so the widget fields are usable only between those two calls. Clicks on the four
 * annotated views are pushed as view ids into a subject that the presenter subscribes to.
 */
package com.prilenix.leads.b_login.view.a_email.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.view.BaseParamsView;
import com.prilenix.leads.b_login.view.a_email.EmailChooseFragment;

import io.reactivex.subjects.PublishSubject;

import kom.raw.base_app.rxlifecycle.BaseView;
import kom.raw.base_app.utilits.ThemeViewUtils;
import kom.raw.base_app.view.custom.RoundedBorderedTextInputLayout;
import kom.raw.keyboard_events.util.KeyUtil;

public class EmailChooseView extends BaseParamsView implements BaseView {
    /**
     * A PublishSubject keeps no history, so clicks made before the presenter subscribes are lost.
     */
    private final PublishSubject<Integer> mItemClicks = PublishSubject.create();
    @BindView(R.id.progress_bar) ProgressBar mProgressBar;
    @BindView(R.id.til_loginEmail) RoundedBorderedTextInputLayout mTilEmail;
    @BindView(R.id.et_loginEmail) EditText mEmail;
    @BindView(R.id.tv_title) TextView mTitle;
    @BindView(R.id.btn_right) Button mNext;
    private Unbinder mUnbinder;
    private View mView;

    public EmailChooseView(final EmailChooseFragment context) {
        // With a null root the attachToRoot flag has no effect, and the inflated layout's own root
        // view is returned.
        mView = LayoutInflater.from(context.getContext()).inflate(R.layout.fragment_email_chose, null, true);
    }

    PublishSubject<Integer> itemClicks() {
        return mItemClicks;
    }

    public View view() {
        return mView;
    }

    public void initView(EmailChooseModel mModel) {
        ThemeViewUtils.setDrawableColorTint(mProgressBar.getIndeterminateDrawable(), SingletonContext.getColor(R.color.colorPrimaryStatic));
        mTitle.setText(R.string.email_title);
        KeyUtil.setKeyFocus(mModel.getActivity(), mEmail);
    }

    @Override
    public void attachView(final BaseView view) {
        super.attachView(view);
        mUnbinder = ButterKnife.bind(this, mView);
        // Focus is requested right after binding, because mEmail is null before it.
        mEmail.requestFocus();
    }

    @Override public void detachView() {
        super.detachView();
        // Calling detachView twice throws, because the binder refuses a second unbind.
        mUnbinder.unbind();
    }

    @Override
    public void showProgress() {
        // The null check covers calls after detachView, when unbind has set the widget fields to
        // null.
        if (mProgressBar != null) mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        if (mProgressBar != null) mProgressBar.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.tv_showPolicy, R.id.btn_right, R.id.btn_left, R.id.tv_showTerms})
    @Override
    public void onClick(View view) {
        mItemClicks.onNext(view.getId());
    }
}
