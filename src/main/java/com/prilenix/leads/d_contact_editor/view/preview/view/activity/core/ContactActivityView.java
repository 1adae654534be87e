/*
 * Builds and controls the contact activity screen: a titled toolbar with a home button, a progress
 * bar and a list of activity entries that loads more on scroll. It inflates its layout on
 * construction so the fragment can return it at once, but binds the widgets only in attachView.
 * Home taps and load-more requests both go out through one integer stream that the presenter
 * reads. The presenter pushes new data back through setAnalytic.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.activity.core;

import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.view.BaseParamsView;
import com.prilenix.leads.d_contact_editor.view.preview.view.activity.ContactActivityFragment;
import com.prilenix.leads.d_contact_editor.view.preview.view.activity.list.AnalyticsAdapter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kom.raw.base_app.interfaces.OnLoadMoreListener;
import kom.raw.base_app.rxlifecycle.BaseView;
import kom.raw.base_app.utilits.ThemeScreenUtils;
import kom.raw.base_app.utilits.ThemeViewUtils;

public class ContactActivityView extends BaseParamsView implements BaseView, OnLoadMoreListener {

    @BindView(R.id.recycler_view_analytic)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_home)
    ImageView mHome;

    /**
     * Carries view ids for clicks and the code 101 for load-more requests.
     */
    private final PublishSubject<Integer> mListener = PublishSubject.create();
    private Unbinder mUnbinder;

    private final AnalyticsAdapter mAnalyticAdapter = new AnalyticsAdapter();
    private
    final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(SingletonContext.getApplicationContext(),
            LinearLayoutManager.VERTICAL, false);

    protected View mView;

    public View view() {
        return mView;
    }

    public ContactActivityView(ContactActivityFragment context, ContactActivityModel model) {
        super();
        // With a null root the attach flag has no effect, so the root is not attached to any
        // parent here.
        mView = LayoutInflater.from(context.getContext()).inflate(R.layout.fragment_contact_activity, null, true);
    }

    /**
     * Click and load-more events from the layout
     */
    Observable<Integer> listener() {
        return mListener;
    }

    @Override
    public void attachView(BaseView baseView) {
        super.attachView(baseView);
        // Widget fields stay null until this runs, so initView must follow attachView.
        mUnbinder = ButterKnife.bind(this, mView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The unbinder throws if unbound twice, so detachView must run at most once per attach.
        mUnbinder.unbind();
    }

    public void initView(ContactActivityModel model) {

        // The light full-screen theme is applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.getWindow(), R.color.transparent, null, null);
        }

        // The stored primary color must be a string Color.parseColor accepts, or this throws.
        int primaryColor = Color.parseColor(model.getColorPrimary().get());

        ThemeViewUtils.setDrawableColorTint(mProgressBar.getIndeterminateDrawable(), primaryColor);

        mTitle.setTextColor(SingletonContext.getColor(R.color.mainText));

        mTitle.setText(SingletonContext.getString(R.string.activity));

        initList(mAnalyticAdapter, mRecyclerView);
        // This view is the load-more callback, so scrolling to the end emits 101 into the listener
        // stream.
        mAnalyticAdapter.setLoadMoreScrollListener(this, mRecyclerView, mLinearLayoutManager);
    }

    void setAnalytic(ContactActivityModel model) {
        // Hands over the model's own accumulated list, which grows across pages.
        mAnalyticAdapter.setData(model.getAnalyticList());
    }

    @Override
    public void showProgress() {
        // Bindings are nulled on detach, so progress calls after that do nothing.
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_home})
    @Override
    public void onClick(View view) {
        mListener.onNext(view.getId());
    }

    @Override
    public void onLoadMore() {
        // load-more flag handled by the presenter
        mListener.onNext(101);
    }
}
