package com.prilenix.leads.b_login.view.c_confirm.core

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads.b_login.view.c_confirm.ConfirmFragment

import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseLifecycle
import kom.raw.base_app.rxlifecycle.BaseView

/**
 * Holds the inflated confirm layout and its ButterKnife-bound widgets. It shows the current email,
 * toggles a progress bar, and publishes clicked button ids through a PublishSubject that the
 * presenter subscribes to.
 */
class ConfirmView (context: ConfirmFragment)
    : BaseLifecycle<BaseView>(), BaseView {

    private var mUnbinder: Unbinder? = null
    private val mItemClicks: PublishSubject<Int> = PublishSubject.create()
    fun itemClicks(): PublishSubject<Int> = mItemClicks

    /**
     * Inflated once with a null parent, so the attachToRoot flag has no effect and the view gets
     * no layout params from a container.
     */
    private val mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_confirm, null, true)

    fun view(): View = mView

    /**
     * These lateinit fields stay unset until attachView runs ButterKnife.bind, so touching them
     * earlier throws.
     */
    @BindView(R.id.tv_emailConfirm) lateinit var mEmailConfirm : TextView
    @BindView(R.id.btn_left) lateinit var mLeftBtn: Button
    @BindView(R.id.btn_right) lateinit var mRightBtn: Button

    @BindView(R.id.progress_bar) lateinit var mProgressBar: ProgressBar

    fun initView(model: ConfirmModel) {
        mEmailConfirm.text = model.getCurrentEmail()
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // The unbinder is null-safe in case detachView runs without a prior attach.
        mUnbinder?.unbind()
    }

    override fun showProgress() { mProgressBar.visibility = View.VISIBLE }

    override fun hideProgress() { mProgressBar.visibility = View.INVISIBLE }

    /**
     * Emits the clicked view's id, which the presenter compares against R.id.btn_left and
     * R.id.btn_right.
     */
    @OnClick(R.id.btn_left, R.id.btn_right) override fun onClick(view: View) { mItemClicks.onNext(view.id) }
}
