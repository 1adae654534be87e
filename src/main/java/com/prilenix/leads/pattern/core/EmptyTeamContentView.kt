/*
 * Inflates the empty-team layout, binds its image and two text widgets, and shows the resource IDs
 * held by the model. Widgets are bound in attachView and unbound in detachView, so initView only
 * works between the two. Clicks are forwarded as view IDs through a subject that callers observe
 * with itemClicks.
 */
package com.prilenix.leads.pattern.core

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.pattern.EmptyTeamContentFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.rxlifecycle.BaseView

class EmptyTeamContentView(
        context: EmptyTeamContentFragment, model: EmptyTeamContentModel?) : BaseParamsView(), BaseView {

    private var mUnbinder: Unbinder? = null

    /**
     * The view is inflated eagerly with a null root. With a null root, the attachToRoot flag has
     * no effect.
     */
    protected var mView: View = LayoutInflater.from(context.context).inflate(
            R.layout.fragment_empty_team_content, null, true)

    private val mListener = PublishSubject.create<Int>()

    /**
     * These lateinit fields are set only by ButterKnife.bind in attachView. Reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.iv_imageIdentity)
    lateinit var mImage: ImageView

    @BindView(R.id.tv_titleIdentity)
    lateinit var mTitle: TextView

    @BindView(R.id.tv_descriptionIdentity)
    lateinit var mDescription: TextView

    fun view(): View? = mView

    /**
     * A PublishSubject delivers only to current subscribers, so clicks that happen before
     * subscription are lost.
     */
    fun itemClicks(): Observable<Int> = mListener

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    override fun showProgress() {}

    override fun hideProgress() {}

    /**
     * The model getters return Android resource IDs, so the model must hold real IDs, as the
     * presenter ensures.
     */
    fun initView(model: EmptyTeamContentModel) {
        mImage.setImageResource(model.getImageResID())
        mTitle.setText(model.getTitleResID())
        mDescription.setText(model.getDescriptionResID())
    }

    override fun onClick(view: View) {
        // The clicked widget's ID is emitted so subscribers can tell which one was pressed.
        mListener.onNext(view.id)
    }
}
