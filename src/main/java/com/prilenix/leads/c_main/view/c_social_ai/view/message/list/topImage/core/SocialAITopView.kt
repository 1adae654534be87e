/*
 * Inflates the top-image post layout and exposes its image and text widgets to the presenter.
 * ButterKnife binds the fields and the click handler in attachView, so initView, updateImage and
 * updateText work only between attachView and detachView. Button clicks are pushed as view ids
 * into a subject that the presenter subscribes to.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.core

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
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.SocialAITopFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility

class SocialAITopView(context: SocialAITopFragment): BaseParamsView(), BaseView {
    private var mUnbinder: Unbinder? = null
    /**
     * Inflated with no parent, so the attach flag has no effect and the returned view is the
     * layout root.
     */
    protected var mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_top_image_post, null, true)
    fun view() = mView

    @BindView(R.id.iv_image) lateinit var mImage: AppCompatImageView
    @BindView(R.id.et_text) lateinit var mText: EditText

    private val mListener: PublishSubject<Int> = PublishSubject.create()
    fun listener(): Observable<Int> = mListener

    override fun attachView(view: BaseView) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    fun initView(model: SocialAITopModel) {
        mText.setText(model.getMessage(model.pageID, model.messageEvent))
        ImageUtility.load(model.activity, model.getImage(), mImage)
    }

    @OnClick(R.id.btn_new_image)
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }

    fun updateImage(model: SocialAITopModel) {
        // Clears the old picture first so that it does not stay on screen while the new one loads.
        mImage.setImageDrawable(null)
        ImageUtility.load(model.activity, model.getImage(), mImage)
    }

    fun updateText(text: String) = mText.setText(text)

    /**
     * Left empty; the presenter shows its own progress dialog.
     */
    override fun showProgress() {}

    override fun hideProgress() {}
}
