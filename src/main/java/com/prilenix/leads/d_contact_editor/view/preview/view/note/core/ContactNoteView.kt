/*
 * Builds and drives the note editing screen. The layout is inflated once when the object is
 * constructed, and attachView binds the annotated widgets to it through ButterKnife, so initView,
 * the progress methods and the click handler must run only after attachView and before detachView
 * unbinds them. initView fills the title and note text from a ContactNoteModel, tints the progress
 * bar with the model's primary colour, and enables the delete icon only when the model has a note
 * id. Clicks on the home container and the delete icon become view ids on a subject exposed by
 * listener(), and subscribers tell the two apart by those ids.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.note.core

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_contact_editor.view.preview.view.note.ContactNoteFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.text.ParseException

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils

class ContactNoteView(context: ContactNoteFragment) : BaseParamsView(), BaseView {

    @BindView(R.id.title)
    lateinit var mTitle: TextView
    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView
    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar
    @BindView(R.id.iv_actionDelete)
    lateinit var mNoteDelete: AppCompatImageView
    @BindView(R.id.et_noteContainer)
    lateinit var mNoteContainer: EditText

    private var mUnbinder: Unbinder? = null
    /**
     * Inflated with a null parent, so no root layout params apply; this same View is what view()
     * returns and what attachView binds the widgets against.
     */
    private var mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_contact_note, null, true)
    /**
     * Emits the id of the clicked view (R.id.ll_home or R.id.iv_actionDelete). Subscribers compare
     * against those ids.
     */
    private val mListener: PublishSubject<Int> = PublishSubject.create()

    fun view(): View {
        return mView
    }

    fun listener(): Observable<Int> {
        return mListener
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // The returned Unbinder is kept so that detachView can release the bound widgets later.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // The null check lets detachView run even when attachView never bound anything.
        mUnbinder?.unbind()
    }

    @Throws(ParseException::class)
    fun initView(model: ContactNoteModel) {

        // apply light full screen theme
        if (Build.VERSION.SDK_INT >= 23) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window,
                                                            R.color.transparent,
                                                            null,
                                                            null)
        }

        // init toolbar icon params
        toolbarSmallLeftImageActionParams(mHome)
        mHome.setImageDrawable(SingletonContext.getDrawable(R.drawable.ic_close_bold))

        // init main progress bar color
        val colorPrimary = Color.parseColor(model.colorPrimary.get())
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable,
                                                                    colorPrimary)

        // init title
        mTitle.setTextColor(SingletonContext.getColor(R.color.mainText))
        mTitle.text = model.getTitle()
        mNoteContainer.setText(model.getNote())
        // Delete starts enabled only when RawTextUtils.isEmpty reports the note id as not empty;
        // otherwise initSave receives false and the icon is disabled.
        initSave(RawTextUtils.isEmpty(model.noteID).not())
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    /**
     * ButterKnife wires this handler during attachView, and both bound ids are forwarded unchanged
     * on the subject.
     */
    @OnClick(R.id.ll_home, R.id.iv_actionDelete)
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }

    /**
     * Enabled state and tint always change together, so a disabled icon also looks faded through
     * the transparent tint; SRC_IN paints the tint colour within the drawable's own alpha shape.
     */
    private fun initSave(textExist: Boolean) {
        if (textExist) {
            mNoteDelete.isEnabled = true
            mNoteDelete.setColorFilter(SingletonContext.getColor(R.color.imageTint),
                                            PorterDuff.Mode.SRC_IN)
        } else {
            mNoteDelete.isEnabled = false
            mNoteDelete.setColorFilter(SingletonContext.getColor(R.color.imageTintTransparent),
                                            PorterDuff.Mode.SRC_IN)
        }
    }
}
