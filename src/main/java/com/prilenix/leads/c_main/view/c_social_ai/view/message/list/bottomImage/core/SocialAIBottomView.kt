/*
 * Inflates the bottom-image post layout at construction and binds its image and text widgets with
 * ButterKnife in attachView. Clicks go out as view IDs through a PublishSubject that the presenter
 * subscribes to. It shows the model's message text and image, and reloads either on request. The
 * bound widgets are usable only between attachView and detachView.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.core

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.AppCompatImageView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.SocialAIBottomFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility

class SocialAIBottomView(context: SocialAIBottomFragment) : BaseParamsView(), BaseView {
    @BindView(R.id.iv_image)
    lateinit var mImage: AppCompatImageView

    @BindView(R.id.et_text)
    lateinit var mText: EditText
    protected var mView: View
    private var mUnbinder: Unbinder? = null
    /**
     * A PublishSubject does not replay, so clicks made before the presenter subscribes are lost.
     */
    private val mListener: PublishSubject<Int> = PublishSubject.create<Int>()


    init {
        // With a null root the attachToRoot flag has no effect, and the layout's root view is
        // returned unattached.
        mView = LayoutInflater.from(context.context)
                .inflate(R.layout.fragment_bottom_image_post, null, true)
    }


    fun view(): View {
        return mView
    }


    fun listener(): Observable<Int> {
        return mListener
    }


    override fun attachView(view: BaseView) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }


    override fun detachView() {
        super.detachView()
        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
    }


    fun initView(model: SocialAIBottomModel) {
        // Text is taken from the model's getMessage for the current page ID and event, then the
        // image is loaded from the event's URL.
        mText.setText(model.getMessage(model.getPageID(), model.messageEvent))
        ImageUtility.load(model.activity, model.image, mImage)
    }


    @OnClick(R.id.btn_new_image)
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }


    fun updateImage(model: SocialAIBottomModel) {
        // Clears the old drawable first so the previous picture is gone before the new URL starts
        // loading.
        mImage.setImageDrawable(null)
        ImageUtility.load(model.activity, model.image, mImage)
    }



    fun updateText(text: String) {
        mText.setText(text)
    }

    /**
     * Left empty because the presenter runs its own progress dialog.
     */
    override fun hideProgress() {}

    override fun showProgress() {}

}
