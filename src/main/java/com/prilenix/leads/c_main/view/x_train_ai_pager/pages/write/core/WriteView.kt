/*
 * Builds the writing-style settings screen: the layout is inflated at construction, ButterKnife
 * binds the widgets in attachView, and initView fills the seek bars, instructions and velcro chips
 * from the current AI profile. attachView must run before initView or any other method that
 * touches the lateinit views. Clicks on the action button, both text fields and the add label are
 * sent as view ids through one PublishSubject. Focus and keyboard listeners move model.actionID
 * between 0 (save) and 1 (analyze) and change the button label to match.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.core

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.widget.NestedScrollView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.home.VelcroToken
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.WriteFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.view.custom.MaxHeightScrollView
import kom.raw.keyboard_events.util.KeyUtil

@SuppressLint("InflateParams")
class WriteView(context: WriteFragment, model: WriteModel) : BaseParamsView(), BaseView {
  @BindView(R.id.et_add_velcro)
  lateinit var mAddVelcroTexts: EditText
  @BindView(R.id.acsb_emojis)
  lateinit var mSBEmojis: AppCompatSeekBar
  @BindView(R.id.acsb_drama)
  lateinit var mSBDrama: AppCompatSeekBar
  @BindView(R.id.acsb_length)
  lateinit var mSBLength: AppCompatSeekBar
  @BindView(R.id.acsb_writing)
  lateinit var mSBWriting: AppCompatSeekBar
  @BindView(R.id.acsb_tone)
  lateinit var mSBTone: AppCompatSeekBar
  @BindView(R.id.acsb_humor)
  lateinit var mSBHumor: AppCompatSeekBar
  @BindView(R.id.et_events)
  lateinit var mWritingInstructions: EditText
  @BindView(R.id.btn_action)
  lateinit var mSave: MaterialButton
  @BindView(R.id.progress_bar)
  lateinit var mProgressBar: ProgressBar
  @BindView(R.id.fl_velcros)
  lateinit var mFlexboxLayout: FlexboxLayout
  @BindView(R.id.nsv_container)
  lateinit var mNestedScrollView: NestedScrollView
  @BindView(R.id.mhsv_velcroContainer)
  lateinit var mMaxHeightScrollView: MaxHeightScrollView
  private var mUnbinder: Unbinder? = null
  /**
   * A PublishSubject does not replay, so a subscriber gets only the clicks made after it
   * subscribes.
   */
  private val mItemClicks: PublishSubject<Int> = PublishSubject.create()
  /**
   * There is no parent here, so the attachToRoot flag has no effect and the root view is returned
   * on its own.
   */
  protected var mView: View = LayoutInflater.from(context.context).inflate(R.layout.train_write_fragment, null, true)
  fun listener(): Observable<Int> {
    return mItemClicks
  }

  fun view(): View {
    return mView
  }

  override fun attachView(view: BaseView?) {
    super.attachView(view)
    // Binding works only because mView is already inflated; the @BindView fields stay
    // uninitialised until this line runs.
    mUnbinder = ButterKnife.bind(this, mView)
  }

  override fun detachView() {
    super.detachView()
    if (mUnbinder != null) mUnbinder!!.unbind()
  }

  @SuppressLint("ClickableViewAccessibility")
  fun initView(model: WriteModel) {
    // Color.parseColor throws IllegalArgumentException if the stored colour string cannot be
    // parsed.
    val colorRes = Color.parseColor(model.colorPrimary.get())
    val progressDrawable = mProgressBar.indeterminateDrawable
    ThemeViewUtils.setDrawableColorTint(progressDrawable, colorRes)
    mSave.text = SingletonContext.getString(R.string.button_save)

    // prefill settings
    val ai = model.mListener.getCurrentNowAiProfile()
    // When settings exist, each seek bar falls back to 0 for a missing value; otherwise the bars
    // keep their layout defaults.
    if (ai.writingStyle?.settings != null) {
      mSBHumor.progress = ai.writingStyle?.settings?.humor ?: 0
      mSBEmojis.progress = ai.writingStyle?.settings?.emojis ?: 0
      mSBWriting.progress = ai.writingStyle?.settings?.formality ?: 0
      mSBLength.progress = ai.writingStyle?.settings?.length ?: 0
      mSBDrama.progress = ai.writingStyle?.settings?.dramaticCapitalisationAndPunctuation ?: 0
      mSBTone.progress = ai.writingStyle?.settings?.tone ?: 0
    }
    mWritingInstructions.setText(ai.writingStyle?.instructions)
    if (ai.writingStyle?.descriptors != null) {
      for (tmp in ai.writingStyle!!.descriptors!!) {
        // Blank descriptors are skipped, so they never become chips.
        if (!RawTextUtils.isEmpty(tmp)) model.addVelcro(tmp)
      }
    }
    refreshFlexbox(model)
    // Gaining or losing focus both set actionID 0, so the velcro field always leaves the button on
    // save.
    mAddVelcroTexts.setOnFocusChangeListener { v, hasFocus ->
      if (this::mSave.isInitialized) {
        if (hasFocus) {
          model.actionID = 0
          mSave.text = SingletonContext.getString(R.string.button_save)
        } else {
          model.actionID = 0
          mSave.text = SingletonContext.getString(R.string.button_save)
        }
      }
    }
    // actionID is 1 only while the instructions field has focus, which makes the button run
    // instruction analysis.
    mWritingInstructions.setOnFocusChangeListener { v, hasFocus ->
      if (this::mSave.isInitialized) {
        if (hasFocus) {
          model.actionID = 1
          mSave.text = SingletonContext.getString(R.string.analyze_instructions)
        } else {
          model.actionID = 0
          mSave.text = SingletonContext.getString(R.string.button_save)
        }
      }
    }
    // This runs on every layout pass: once the keyboard is hidden, it falls back to save even if
    // the instructions field still has focus.
    mWritingInstructions.viewTreeObserver
        .addOnGlobalLayoutListener {
          if (this::mWritingInstructions.isInitialized && this::mSave.isInitialized) {
            if (!KeyUtil.keyboardShown(mWritingInstructions.rootView)) {
              model.actionID = 0
              mSave.text = SingletonContext.getString(R.string.button_save)
            }
          }
        }
  }

  override fun showProgress() {
    mProgressBar.visibility = View.VISIBLE
  }

  override fun hideProgress() {
    mProgressBar.visibility = View.GONE
  }

  /**
   * The spread passes the id array as the annotation's vararg values.
   */
  @OnClick(*[R.id.btn_action, R.id.et_events, R.id.et_add_velcro, R.id.tv_add_velcro])
  override fun onClick(v: View) {
    // All four views emit their view id on one stream, and subscribers tell them apart by id.
    mItemClicks.onNext(v.id)
  }

  fun addToFlexbox(model: WriteModel) {
    mAddVelcroTexts.setText("")
    // update the velcro body
    refreshFlexbox(model)
  }

  private fun refreshFlexbox(model: WriteModel) {

    // remove all velcro views, then rebuild them from the model
    var i = mFlexboxLayout.childCount - 1
    // Removal runs from the last index down, so the indexes still to be removed never shift.
    while (i >= 0) {
      mFlexboxLayout.removeViewAt(i)
      i--
    }
    val len = model.getVelcroArray().size
    for (j in 0 until len) {
      val v = createVelcro(model, j)
      if (mFlexboxLayout.indexOfChild(v) == -1) {
        // Each chip is inserted at index 0, so the order is reversed: the array [a, b, c] shows as
        // c, b, a.
        mFlexboxLayout.addView(v, 0)
      }
    }
    // Posting delays the scroll until the rebuilt chips have been laid out, so the bottom of the
    // list is measured correctly.
    mMaxHeightScrollView.post { mMaxHeightScrollView.fullScroll(View.FOCUS_DOWN) }
  }

  private fun createVelcro(model: WriteModel, pos: Int): View {
    val v = View.inflate(model.activity, R.layout.view_holder_velcro_train_ai, null)
    val mVelcroTexts = v.findViewById<TextView>(R.id.tv_velcro)
    val mRemoveIcon = v.findViewById<AppCompatImageView>(R.id.iv_velcro_remove)
    val velcros = model.getVelcroArray()
    // The !! throws if the model holds a null entry at this position.
    mVelcroTexts.text = velcros[pos]!!.getVelcroToken()
    // add handler
    mRemoveIcon.setImageResource(R.drawable.ic_velcro_remove_trian_ai)
    mRemoveIcon.setOnClickListener { _: View? ->
      if (pos < velcros.size) {
        model.removeVelcro(velcros[pos])
        refreshFlexbox(model)
      }
    }
    return v
  }
}
