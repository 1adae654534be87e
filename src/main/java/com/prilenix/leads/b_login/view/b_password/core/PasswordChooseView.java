/*
 * Inflates the password screen and exposes its widgets to the presenter. Clicks on the next, back
 * and forgot controls are turned into view ids on a PublishSubject. Widgets are bound in
 * attachView and released in detachView, so the widget fields can only be used between those
 * calls, and initView needs attachView to have run first.
 */
package com.prilenix.leads.b_login.view.b_password.core;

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
import com.prilenix.leads.b_login.view.b_password.PasswordChooseFragment;

import io.reactivex.subjects.PublishSubject;

import kom.raw.base_app.rxlifecycle.BaseLifecycle;
import kom.raw.base_app.rxlifecycle.BaseView;
import kom.raw.base_app.utilits.ThemeViewUtils;
import kom.raw.base_app.view.custom.RoundedBorderedTextInputLayout;
import kom.raw.keyboard_events.util.KeyUtil;

public class PasswordChooseView extends BaseLifecycle<BaseView> implements BaseView
{
    /**
     * A PublishSubject passes on clicks only to subscribers present at that moment, so clicks made
     * before the presenter subscribes are lost.
     */
    private final PublishSubject<Integer> mItemClicks = PublishSubject.create();
    private View mView;
    private Unbinder mUnbinder;

    @BindView (R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.btn_right)
    Button mNext;
    @BindView(R.id.et_loginPassword)
    EditText mPassword;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.til_loginPassword)
    RoundedBorderedTextInputLayout mTilPassword;

    public PasswordChooseView(PasswordChooseFragment fragment)
    {
        // With a null root the attach flag has no effect, and the layout is not added to any
        // container here.
        mView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.fragment_password_chose, null, true);
    }

    PublishSubject<Integer> itemClicks()
    {
        return mItemClicks;
    }

    public View view()
    {
        return mView;
    }

    public void initView(PasswordChooseModel model)
    {
        ThemeViewUtils.setDrawableColorTint(mProgressBar.getIndeterminateDrawable(),
                                                SingletonContext.getColor(R.color.colorPrimaryStatic));
        mTitle.setText(R.string.welcome);
        KeyUtil.setKeyFocus(model.getActivity(), mPassword);
    }

    @Override
    public void attachView(BaseView view)
    {
        super.attachView(view);
        mUnbinder = ButterKnife.bind(this, mView);
        // Focus is requested only after binding, because mPassword is null until then.
        mPassword.requestFocus();
    }

    @Override
    public void detachView()
    {
        super.detachView();
        // Unbinding sets the widget fields back to null, which is why showProgress and
        // hideProgress check for null.
        mUnbinder.unbind();
    }

    @Override
    public void showProgress()
    {
        if (mProgressBar != null) mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress()
    {
        if (mProgressBar != null) mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    @OnClick({R.id.btn_right, R.id.btn_left, R.id.tv_forgot})
    public void onClick(View v)
    {
        // Forwards the id of the clicked view; the presenter switches on these ids.
        mItemClicks.onNext(v.getId());

    }
}
