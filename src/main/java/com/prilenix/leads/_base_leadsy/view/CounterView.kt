/*
 * Builds a labelled text input from the counter_view layout and the CounterTextView XML
 * attributes: an optional title, an EditText, an optional "typed/limit" counter, an error icon and
 * an error line. Setup runs once in init (read attributes, find views, apply styles, filters and
 * input type) and again whenever changeTextLength is called. Each edit then passes through one
 * RxTextView chain that updates the counter, clears the error line, debounces, optionally
 * validates by text type and finally reports to the callback. setScheduler must be called before
 * the user edits, because the later stages use it, and onDestroy disposes every subscription the
 * view created.
 */
package com.prilenix.leads._base_leadsy.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.jakewharton.rxbinding2.widget.RxTextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.utility.Utils

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.RawTextUtils.Companion.isEmpty
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.rx.RxSchedulers

import timber.log.Timber

class CounterView @JvmOverloads constructor(context: Context,
                                            attrs: AttributeSet? = null,
                                            defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Int values read from the text_type attribute select input type, filters, debounce delay and
     * validation; they are 0 to 5 here, 6 to 9 in SocialContentTextType and 10 in SocialTextType,
     * so all eleven stay distinct and can share one when. Source retention means only lint and the
     * IDE see the annotation.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(AdPinTextType.EMPTY_TYPE, AdPinTextType.WEB_URL, AdPinTextType.ADGEM_BUSINESS_NAME,
        AdPinTextType.ADGEM_TITLE, AdPinTextType.ADGEM_DESCRIPTION, AdPinTextType.ADGEM_SHORT_HEADLINE)
    annotation class AdPinTextType {
        companion object {
            /**
             * Default when text_type is absent; it gets only a length filter and, under
             * validation, hides the error line with GONE.
             */
            const val EMPTY_TYPE: Int = 0
            /**
             * The only type with URI input, the RawTextUtils.filterWithoutSpace filter, a 2000 ms
             * debounce and the availability check in checkUrlError.
             */
            const val WEB_URL: Int = 1
            const val ADGEM_BUSINESS_NAME: Int = 2
            const val ADGEM_TITLE: Int = 3
            const val ADGEM_DESCRIPTION: Int = 4
            const val ADGEM_SHORT_HEADLINE: Int = 5
        }
    }

    /**
     * Maps error kinds to string resource ids, with -1 standing for no error.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TextTypeError.EMPTY_TYPE_ERROR, TextTypeError.WEB_URL_ERROR, TextTypeError.WEB_URL_HTTPS_ERROR)
    annotation class TextTypeError {
        companion object {
            const val EMPTY_TYPE_ERROR: Int = -1
            const val WEB_URL_ERROR: Int = R.string.phantom_error_website
            const val WEB_URL_HTTPS_ERROR: Int = R.string.start_from_HTTPS
        }
    }

    /**
     * Values 6 to 9 continue after AdPinTextType; initViewData gives them sentence-capitalized
     * multi-line input, and checkTextValidation sends them to its else branch, which only hides
     * the error line.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(SocialContentTextType.TYTLE, SocialContentTextType.DESCRIPTION,
        SocialContentTextType.FORM_CALL, SocialContentTextType.BUTTON_TEXT)
    annotation class SocialContentTextType {
        companion object {
            const val TYTLE: Int = 6
            const val DESCRIPTION: Int = 7
            const val FORM_CALL: Int = 8
            const val BUTTON_TEXT: Int = 9
        }
    }

    /**
     * Value 10 is handled like the SocialContentTextType values: same input setup, and validation
     * only hides the error line.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(SocialTextType.SOCIAL_DESCRIPTION)
    annotation class SocialTextType {
        companion object {
            const val SOCIAL_DESCRIPTION: Int = 10
        }
    }

    /**
     * Holds the main text-change subscription and every short-lived inner one created per edit or
     * per check; it is cleared only by onDestroy, after which RxJava's CompositeDisposable
     * disposes anything added to it at once.
     */
    private val mDisposable = CompositeDisposable()

    /**
     * Child views are found once in initView, right after inflation, and are used with !! from
     * then on, so every method assumes the layout contains all seven ids.
     */
    private var mTitleView: TextView? = null
    private var mEditTextView: EditText? = null
    private var mErrorTextView: TextView? = null
    private var mImageView: AppCompatImageView? = null
    private var mLeftCountView: TextView? = null
    private var mSeparatorView: TextView? = null
    private var mRightCountView: TextView? = null

    /**
     * Values below are read once from the typed array in init; only mTextMaxLength and
     * mMaxVerifiedTextLength can change later, through changeTextLength.
     */
    private val mTitle: String?
    private val mHint: String?
    @DrawableRes
    private val mErrorImage: Int
    @ColorInt
    private val mErrorTextColor: Int
    /**
     * Character count at or above which the counter turns mErrorTextColor and the icon is shown;
     * e.g. with 40, typing the 40th character switches both, and deleting back to 39 restores
     * mTextColor and hides the icon.
     */
    private val mErrorTextLength: Int
    @ColorInt
    private val mSubColor: Int
    @ColorInt
    private val mTextColor: Int
    /**
     * Hard limit enforced by the InputFilter.LengthFilter that every text-type branch installs.
     */
    private var mTextMaxLength: Int
    /**
     * Turns on the counter row, the initial count and truncation, and the error icon setup in
     * initViewData.
     */
    private val mIsNeedCounter: Boolean
    private val mTitleTextSize: Float
    private val mEditorTextSize: Float
    /**
     * Annotated as AdPinTextType but may hold any value 0 to 10 from the attribute; values outside
     * that range fall into the else branches: length filter only, and validation just hides the
     * error line.
     */
    @AdPinTextType
    private val mEditorTextType: Int
    /**
     * When set, non-empty text in the four AdGem types must contain at least one word character,
     * checked by onlyLetterCheck.
     */
    private val mNeedOnlyLetterCounter: Boolean
    /**
     * Enables the per-type validation stage, which dereferences mRxSchedulers and so needs
     * setScheduler first.
     */
    private val mTextValidation: Boolean
    /**
     * Limit shown right of the counter and used to truncate existing text in initViewData;
     * defaults to mTextMaxLength.
     */
    private var mMaxVerifiedTextLength: Int
    /**
     * maxLines and lines attributes: zero, the default, leaves the EditText's own setting
     * untouched.
     */
    private val mMaxLines: Int
    private val mLines: Int

    /**
     * Receives debounced text and, for the icon click, dialog requests when it also implements
     * WithDialogTextChangeCallBack; null means edits are still counted and validated but not
     * reported.
     */
    private var mCallBack: BaseTextChangeCallBack? = null
    /**
     * Supplies the background and androidThread schedulers for every inner chain; null until
     * setScheduler is called.
     */
    private var mRxSchedulers: RxSchedulers? = null

    init {
        // Inflation must come first, since initView at the end of init looks the children up by
        // id.
        LayoutInflater.from(context).inflate(R.layout.counter_view, this, true)
        // Attributes come from the CounterTextView styleable; the defaults given in each read
        // below apply when an attribute is missing.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CounterTextView,
            defStyleAttr,
            0
        )

        // Title and hint are nullable; a missing title later hides the title row.
        mTitle = typedArray.getString(R.styleable.CounterTextView_text_title)
        mHint = typedArray.getString(R.styleable.CounterTextView_hint)
        mErrorImage =
            typedArray.getResourceId(R.styleable.CounterTextView_image_error, 0)

        mErrorTextColor = typedArray.getColor(
            R.styleable.CounterTextView_text_color_error,
            Color.RED
        )

        // Defaults to the same content_title_length integer as the length filter, so by default
        // the error colour starts exactly at the maximum length.
        mErrorTextLength = typedArray.getInt(
            R.styleable.CounterTextView_text_length_error,
            SingletonContext.getInteger(R.integer.content_title_length)
        )
        mSubColor = typedArray.getColor(
            R.styleable.CounterTextView_tint_actionButton,
            Color.RED
        )
        mTextColor = typedArray.getColor(R.styleable.CounterTextView_text_color_default, Color.BLACK)

        mTextMaxLength = typedArray.getInt(
            R.styleable.CounterTextView_text_length_max,
            SingletonContext.getInteger(R.integer.content_title_length)
        )

        mIsNeedCounter = typedArray.getBoolean(R.styleable.CounterTextView_is_need_counter, false)

        // getDimension returns pixels, which is why initViewData applies both sizes with
        // COMPLEX_UNIT_PX; the defaults are converted from dimension resources to pixels too.
        mTitleTextSize = typedArray.getDimension(
            R.styleable.CounterTextView_title_text_size,
            SingletonContext.getDimenPixel(R.dimen.text_size_middle_16sp).toFloat()
        )

        mEditorTextSize = typedArray.getDimension(
            R.styleable.CounterTextView_text_size,
            SingletonContext.getDimenPixel(R.dimen.text_size_small_12sp).toFloat()
        )

        mEditorTextType = typedArray.getInt(
            R.styleable.CounterTextView_text_type,
            AdPinTextType.EMPTY_TYPE
        )

        mNeedOnlyLetterCounter =
            typedArray.getBoolean(R.styleable.CounterTextView_need_only_letter_count, false)

        mTextValidation =
            typedArray.getBoolean(R.styleable.CounterTextView_need_text_validation, false)

        // Must come after mTextMaxLength is assigned, since that field is the default here.
        mMaxVerifiedTextLength =
            typedArray.getInt(R.styleable.CounterTextView_max_text_length, mTextMaxLength)

        mMaxLines = typedArray.getInt(R.styleable.CounterTextView_maxLines, 0)

        mLines = typedArray.getInt(R.styleable.CounterTextView_lines, 0)

        // Recycled only after every read; initView and initViewData work from the fields, not the
        // typed array.
        typedArray.recycle()

        initView()
    }

    /**
     * Call when the view is no longer used; it stops the text watcher and any pending validation,
     * URL check or callback chain.
     */
    fun onDestroy(){
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
    }

    /**
     * Looks up the inflated children and then applies all configuration through initViewData.
     */
    private fun initView() {
        mTitleView = findViewById(R.id.ctv_title)
        mEditTextView = findViewById(R.id.ctv_editText)
        mErrorTextView = findViewById(R.id.tv_textError)
        mImageView = findViewById(R.id.ctv_imageView)
        mLeftCountView = findViewById(R.id.ctv_leftCount)
        mSeparatorView = findViewById(R.id.ctv_separator)
        mRightCountView = findViewById(R.id.ctv_rightCount)

        initViewData()
    }

    /**
     * Applies a text style with the overload that exists on the running SDK: the context-taking
     * form before API 23, the style-only form from then on; a null view or context makes it a
     * no-op.
     */
    @Suppress("DEPRECATION")
    private fun variableSetTextAppearance(textView: TextView?, context: Context?, style: Int) {
        if (textView != null && context != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                textView.setTextAppearance(context, style)
            else textView.setTextAppearance(style)
        }
    }

    /**
     * Applies the current configuration to the views and subscribes the text watcher; it runs from
     * init and again from changeTextLength, so every step reads the current limit values.
     */
    private fun initViewData() {
        // An empty or missing title removes the title row with GONE instead of leaving blank
        // space.
        if (!isEmpty(mTitle)) {
            mTitleView!!.visibility = View.VISIBLE
            variableSetTextAppearance(mTitleView, context, R.style.App_TextViewBoldStyle)
            mTitleView!!.text = mTitle
            mTitleView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize)
        } else {
            mTitleView!!.visibility = View.GONE
        }

        if(mMaxLines > 0) mEditTextView!!.maxLines = mMaxLines

        if(mLines > 0) mEditTextView!!.setLines(mLines)

        variableSetTextAppearance(mEditTextView, context, R.style.App_EditTextStyle)
        mEditTextView!!.hint = mHint
        mEditTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, mEditorTextSize)

        // Counter row: the left view shows the current length and the right view shows
        // mMaxVerifiedTextLength, separated by a slash.
        if (mIsNeedCounter) {
            mLeftCountView!!.visibility = View.VISIBLE
            mSeparatorView!!.visibility = View.VISIBLE
            mRightCountView!!.visibility = View.VISIBLE
            variableSetTextAppearance(mLeftCountView, context, R.style.App_TextViewStyle)
            val currentText = mEditTextView!!.text

            // Example: limit 30 and 45 existing characters give isBigger true, a left count of 30
            // and the text cut to its first 30 characters; with 12 characters the count is 12 and
            // the text is set back unchanged. At first construction the editor is empty, so the
            // count is 0 and no text is set.
            val isBigger = currentText.length > mMaxVerifiedTextLength
            val length = if (isBigger) mMaxVerifiedTextLength else currentText.length
            var counterText = length.toString()
            if (isEmpty(currentText)) counterText = "0"
            mLeftCountView!!.text = counterText
            if (!isEmpty(currentText)) {
                if (isBigger) {
                    val subString = currentText.toString().substring(0, mMaxVerifiedTextLength)
                    setCurrentText(subString)
                } else {
                    setCurrentText(currentText.toString())
                }
            }

            variableSetTextAppearance(mSeparatorView, context, R.style.App_TextViewStyle)
            mSeparatorView!!.text = "/"
            variableSetTextAppearance(mRightCountView, context, R.style.App_TextViewStyle)
            mRightCountView!!.text = mMaxVerifiedTextLength.toString()
            // The icon is tinted with the tint_actionButton colour, and its click is wired only
            // when a drawable was given.
            if (mErrorImage != 0) {
                val drawable = context.resources.getDrawable(mErrorImage)
                mImageView!!.setImageDrawable(drawable)
                ThemeViewUtils.tintImageView(mImageView!!, ColorStateList.valueOf(mSubColor))
                initDialogListener()
            }
        }
        // Picks input type and filters by text type; every branch installs a LengthFilter,
        // replacing any filters set on an earlier run.
        when (mEditorTextType) {
            AdPinTextType.EMPTY_TYPE -> {
                mEditTextView!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mTextMaxLength))
            }
            AdPinTextType.WEB_URL -> {

                // URI variation with the multi-line flag, plus RawTextUtils.filterWithoutSpace
                // after the length filter.
                mEditTextView!!.inputType = InputType.TYPE_TEXT_VARIATION_URI or
                        InputType.TYPE_TEXT_FLAG_MULTI_LINE
                mEditTextView!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mTextMaxLength),
                                                               RawTextUtils.filterWithoutSpace)
            }
            AdPinTextType.ADGEM_BUSINESS_NAME,
            AdPinTextType.ADGEM_DESCRIPTION,
            AdPinTextType.ADGEM_SHORT_HEADLINE,
            SocialContentTextType.TYTLE,
            SocialContentTextType.DESCRIPTION,
            SocialContentTextType.FORM_CALL,
            SocialContentTextType.BUTTON_TEXT,
            SocialTextType.SOCIAL_DESCRIPTION,
            AdPinTextType.ADGEM_TITLE -> {
                // Text class with sentence capitalization and the multi-line flag for all AdGem
                // and social types.
                mEditTextView!!.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                        InputType.TYPE_TEXT_FLAG_MULTI_LINE
                mEditTextView!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mTextMaxLength))
            }
            else -> {
                mEditTextView!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mTextMaxLength))
            }
        }
        // Subscribes after filters and initial text are set; skipInitialValue keeps the current
        // content from counting as an edit.
        initTextListener(mEditTextView!!)
    }

    /**
     * Sets both the hard limit and the counter limit to textSize and reruns initViewData; e.g.
     * changeTextLength(20) with 25 characters typed truncates the text to 20 and, with the counter
     * on, shows 20 as the right-hand count.
     */
    fun changeTextLength(textSize: Int) {
        mTextMaxLength = textSize
        mMaxVerifiedTextLength = textSize
        initViewData()
    }

    /**
     * A click on the error icon asks the callback to show a dialog for this text type; a callback
     * that only implements BaseTextChangeCallBack makes the click do nothing.
     */
    private fun initDialogListener() {
        mImageView!!.setOnClickListener { v ->
            if (mCallBack is WithDialogTextChangeCallBack) {
                (mCallBack as WithDialogTextChangeCallBack).onShowDialog(mEditorTextType)
            }
        }
    }

    /**
     * Stage order matters: the counter update runs for every edit on the thread that changed the
     * text, skip(1) then drops the first edit from the later stages, the error line is cleared,
     * debounce waits for a pause, validation runs if enabled, and the callback gets the value
     * last.
     */
    private fun initTextListener(editText: EditText) {

        mDisposable.add(RxTextView.textChanges(editText)
                                     .skipInitialValue()
                                     .flatMap { charSequence ->
                                         if (charSequence != null) {
                                             // The counter shows the raw length, which the
                                             // LengthFilter has already capped at mTextMaxLength.
                                             val textSize = charSequence.length
                                             mLeftCountView!!.text = textSize.toString()
                                             // Compares against mErrorTextLength rather than the
                                             // filter limit, so the warning can start before the
                                             // maximum when the two attributes differ.
                                             if (mErrorTextLength <= textSize) {
                                                 mImageView!!.visibility = View.VISIBLE
                                                 mLeftCountView!!.setTextColor(mErrorTextColor)
                                             } else {
                                                 mImageView!!.visibility = View.GONE
                                                 mLeftCountView!!.setTextColor(mTextColor)
                                             }
                                         } else {
                                             mLeftCountView!!.text = "0"
                                         }
                                         // Empty input is normalised to an empty string before it
                                         // flows on.
                                         val outputText = if (isEmpty((charSequence))) "" else charSequence
                                         // The value emitted here meets skip(1) next, so the first
                                         // edit after subscribing updates only the counter and
                                         // never clears the error, validates or reaches the
                                         // callback.
                                         Observable.just(outputText)
                                     }
                                     .skip(1)
                                     .flatMap { charSequence ->
                                         mErrorTextView!!.text = ""
                                         // Each edit past the skip hides any previous error until
                                         // the debounced validation decides again; INVISIBLE keeps
                                         // the line's space in the layout.
                                         if (mErrorTextView!!.visibility != View.INVISIBLE) {
                                             mErrorTextView!!.visibility = View.INVISIBLE
                                         }
                                         Observable.just(charSequence)
                                     }
                                     .debounce(getDelay(), TimeUnit.MILLISECONDS)
                                     .flatMap { charSequence ->
                                         if (mTextValidation) {
                                             // debounce with a time unit emits on RxJava's
                                             // computation scheduler by default, so validation
                                             // hops to the background scheduler and then to
                                             // androidThread before touching views;
                                             // mRxSchedulers!! throws here when validation is on
                                             // and no scheduler was set.
                                             mDisposable.add(Observable.just(charSequence)
                                                                       .subscribeOn(
                                                                           mRxSchedulers!!.runOnBackground())
                                                                       .observeOn(mRxSchedulers!!.androidThread())
                                                                       .subscribe(
                                                                           { sequence ->
                                                                               checkTextValidation(
                                                                                   sequence)
                                                                           },
                                                                           { throwable ->
                                                                               Timber.d(throwable)
                                                                           }))
                                         }
                                         // Passes the original value on whatever the validation
                                         // finds; validation only changes the error line.
                                         Observable.just(charSequence)
                                     }
                                     .subscribe(
                                         { charSequence ->
                                             mDisposable.add(Observable.just(charSequence)
                                                                       .subscribeOn(
                                                                           mRxSchedulers!!.runOnBackground())
                                                                       .observeOn(mRxSchedulers!!.androidThread())
                                                                       .subscribe(
                                                                           { sequence ->
                                                                               if (mCallBack != null) {
                                                                                   // Reports the configured type, which can be any
                                                                                   // value 0 to 10, with the debounced text on
                                                                                   // androidThread; this chain dereferences
                                                                                   // mRxSchedulers for every edit past the first, so
                                                                                   // setScheduler is needed even without validation.
                                                                                   @AdPinTextType
                                                                                   val textType =
                                                                                       mEditorTextType
                                                                                   mCallBack!!.onTextChanged(
                                                                                       textType,
                                                                                       sequence)
                                                                               }
                                                                           },
                                                                           { throwable ->
                                                                               Timber.d(throwable)
                                                                           }))
                                         },
                                         { throwable -> Timber.d(throwable) }))
    }

    /**
     * Debounce window in milliseconds: 2000 for WEB_URL, so a URL check starts only after two
     * seconds without typing, and 0 for every other type.
     */
    private fun getDelay(): Long {
        when (mEditorTextType) {
            AdPinTextType.WEB_URL -> {
                return 2000
            }
            else -> {
                return 0
            }
        }
    }

    /**
     * Dispatches by text type; EMPTY_TYPE and all social values only hide the error line with
     * GONE, while the AdGem checks hide it with INVISIBLE.
     */
    private fun checkTextValidation(charSequence: CharSequence) {
        when (mEditorTextType) {
            AdPinTextType.EMPTY_TYPE -> {
                if (mErrorTextView!!.visibility != View.GONE) {
                    mErrorTextView!!.visibility = View.GONE
                }
            }
            AdPinTextType.WEB_URL -> {
                checkUrl(charSequence)
            }
            AdPinTextType.ADGEM_BUSINESS_NAME -> {
                checkBusinessName(charSequence)
            }
            AdPinTextType.ADGEM_TITLE -> {
                checkTitle(charSequence)
            }
            AdPinTextType.ADGEM_DESCRIPTION -> {
                checkDescription(charSequence)
            }
            AdPinTextType.ADGEM_SHORT_HEADLINE -> {
                checkShortHeadline(charSequence)
            }
            else -> {
                if (mErrorTextView!!.visibility != View.GONE) {
                    mErrorTextView!!.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The four AdGem checks share one shape: do nothing without schedulers, otherwise run the
     * matching Error method on androidThread with the captured argument rather than the emitted
     * string.
     */
    private fun checkBusinessName(charSequence: CharSequence) {
        if (mRxSchedulers != null) {
            mDisposable.add(
                Observable.just(charSequence.toString())
                          .subscribeOn(mRxSchedulers!!.runOnBackground())
                          .observeOn(mRxSchedulers!!.androidThread())
                          .subscribe({ sequence -> checkBusinessNameError(charSequence) },
                                     { throwable -> Timber.d(throwable) }))
        }
    }

    /**
     * Public and touches views, so direct callers must be on the UI thread; empty text shows
     * required_field, non-empty text goes on to onlyLetterCheck when mNeedOnlyLetterCounter is
     * set, and otherwise the error line is hidden.
     */
    fun checkBusinessNameError(charSequence: CharSequence) {
        if (isEmpty(charSequence)) {
            if (mErrorTextView!!.visibility != View.VISIBLE) {
                mErrorTextView!!.visibility = View.VISIBLE
            }
            mErrorTextView!!.text = SingletonContext.getString(R.string.required_field)
        } else if (mNeedOnlyLetterCounter) {
            onlyLetterCheck(charSequence)
        } else {
            if (mErrorTextView!!.visibility != View.INVISIBLE) {
                mErrorTextView!!.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Same scheduling shape as checkBusinessName, for ADGEM_TITLE.
     */
    private fun checkTitle(charSequence: CharSequence) {
        if (mRxSchedulers != null) {
            mDisposable.add(
                Observable.just(charSequence.toString())
                          .subscribeOn(mRxSchedulers!!.runOnBackground())
                          .observeOn(mRxSchedulers!!.androidThread())
                          .subscribe({ sequence -> checkTitleError(charSequence) },
                                     { throwable -> Timber.d(throwable) }))
        }
    }

    /**
     * Same rules as checkBusinessNameError; e.g. with mNeedOnlyLetterCounter set, "..." shows
     * required_field while "a." passes.
     */
    fun checkTitleError(charSequence: CharSequence) {
        if (isEmpty(charSequence)) {
            if (mErrorTextView!!.visibility != View.VISIBLE) {
                mErrorTextView!!.visibility = View.VISIBLE
            }
            mErrorTextView!!.text = SingletonContext.getString(R.string.required_field)
        } else if (mNeedOnlyLetterCounter) {
            onlyLetterCheck(charSequence)
        } else {
            if (mErrorTextView!!.visibility != View.INVISIBLE) {
                mErrorTextView!!.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Same scheduling shape, for ADGEM_SHORT_HEADLINE.
     */
    private fun checkShortHeadline(charSequence: CharSequence) {
        if (mRxSchedulers != null) {
            mDisposable.add(
                Observable.just(charSequence.toString())
                          .subscribeOn(mRxSchedulers!!.runOnBackground())
                          .observeOn(mRxSchedulers!!.androidThread())
                          .subscribe(
                              { sequence -> checkShortHeadlineError(charSequence) },
                              { throwable -> Timber.d(throwable) }))
        }
    }

    /**
     * Empty text is always an error here; the word-character rule applies only when
     * mNeedOnlyLetterCounter is set.
     */
    fun checkShortHeadlineError(charSequence: CharSequence) {
        if (isEmpty(charSequence)) {
            if (mErrorTextView!!.visibility != View.VISIBLE) {
                mErrorTextView!!.visibility = View.VISIBLE
            }
            mErrorTextView!!.text = SingletonContext.getString(R.string.required_field)
        } else if (mNeedOnlyLetterCounter) {
            onlyLetterCheck(charSequence)
        } else {
            if (mErrorTextView!!.visibility != View.INVISIBLE) {
                mErrorTextView!!.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Same scheduling shape, for ADGEM_DESCRIPTION.
     */
    private fun checkDescription(charSequence: CharSequence) {
        if (mRxSchedulers != null) {
            mDisposable.add(
                Observable.just(charSequence.toString())
                          .subscribeOn(mRxSchedulers!!.runOnBackground())
                          .observeOn(mRxSchedulers!!.androidThread())
                          .subscribe({ sequence -> checkDescriptionError(charSequence) },
                                     { throwable -> Timber.d(throwable) }))
        }
    }

    /**
     * Same three outcomes as the other AdGem Error methods: required_field, onlyLetterCheck, or an
     * INVISIBLE error line.
     */
    fun checkDescriptionError(charSequence: CharSequence) {
        if (isEmpty(charSequence)) {
            if (mErrorTextView!!.visibility != View.VISIBLE) {
                mErrorTextView!!.visibility = View.VISIBLE
            }
            mErrorTextView!!.text = SingletonContext.getString(R.string.required_field)
        } else if (mNeedOnlyLetterCounter) {
            onlyLetterCheck(charSequence)
        } else {
            if (mErrorTextView!!.visibility != View.INVISIBLE) {
                mErrorTextView!!.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Without schedulers the URL is not checked at all, and the error line cleared earlier in the
     * pipeline stays hidden.
     */
    private fun checkUrl(charSequence: CharSequence) {
        if (mRxSchedulers != null) {
            checkUrlError(charSequence)
        }
    }

    /**
     * Needs schedulers set first. Tests the scheme with a lowercased prefix match, then calls
     * Utils.isVaryUrlAvailable off the UI thread and maps its Int result to the error line on
     * androidThread.
     */
    fun checkUrlError(charSequence: CharSequence) {
        if (!isEmpty(charSequence)) {
            mDisposable.add(
                Observable.just(charSequence.toString())
                          .subscribeOn(mRxSchedulers!!.runOnBackground())
                          .observeOn(mRxSchedulers!!.androidThread())
                          .subscribe(
                              { sequence ->
                                  if (charSequence.toString()
                                                  .lowercase(Locale.getDefault())
                                                  .startsWith("https://")
                                      || charSequence.toString()
                                                     .lowercase(
                                                         Locale.getDefault())
                                                     .startsWith("http://")) {

                                      mDisposable.add(
                                          Observable.just(charSequence.toString())
                                                    .subscribeOn(
                                                        mRxSchedulers!!.runOnBackground())
                                                    .observeOn(
                                                        mRxSchedulers!!.runOnBackground())
                                                    .flatMap { s ->
                                                        Observable.just(
                                                            Utils.isVaryUrlAvailable(
                                                                s))
                                                    }
                                                    .subscribeOn(
                                                        mRxSchedulers!!.runOnBackground())
                                                    .observeOn(mRxSchedulers!!.androidThread())
                                                    .subscribe(
                                                        { integer ->
                                                            if (integer != null
                                                                            && integer == 0) {
                                                                // Result mapping: 0 hides the error line, 1 shows
                                                                // error_moved_permanently, and -1 or any other value
                                                                // shows phantom_error_website.
                                                                if (mErrorTextView!!
                                                                        .visibility
                                                                    != View.INVISIBLE) {
                                                                    mErrorTextView!!
                                                                        .visibility =
                                                                        View.INVISIBLE
                                                                }
                                                            } else if (integer != null
                                                                       && integer == 1)
                                                            {
                                                                if (mErrorTextView!!
                                                                        .visibility
                                                                    != View.VISIBLE) {
                                                                    mErrorTextView!!
                                                                        .visibility =
                                                                        View.VISIBLE
                                                                }
                                                                mErrorTextView!!.text =
                                                                    SingletonContext
                                                                        .getString(R.string.error_moved_permanently)
                                                            } else if (integer != null
                                                                       && integer == -1)
                                                            {
                                                                if (mErrorTextView!!
                                                                        .visibility
                                                                    != View.VISIBLE) {
                                                                    mErrorTextView!!
                                                                        .visibility =
                                                                        View.VISIBLE
                                                                }
                                                                mErrorTextView!!.text =
                                                                    SingletonContext
                                                                        .getString(R.string.phantom_error_website)
                                                            } else {
                                                                if (mErrorTextView!!
                                                                        .visibility
                                                                    != View.VISIBLE) {
                                                                    mErrorTextView!!
                                                                        .visibility =
                                                                        View.VISIBLE
                                                                }
                                                                mErrorTextView!!.text =
                                                                    SingletonContext
                                                                        .getString(R.string.phantom_error_website)
                                                            }
                                                        }, { throwable ->
                                                        Timber.d(
                                                            throwable
                                                        )
                                                    }))
                                  } else {
                                      if (mErrorTextView!!.visibility != View.VISIBLE) {
                                          mErrorTextView!!.visibility = View.VISIBLE
                                      }
                                      mErrorTextView!!.text =
                                          SingletonContext.getString(
                                              R.string.start_from_HTTPS)
                                  }
                              }, { throwable -> Timber.d(throwable) }))
        } else {
            // Empty input shows required_field, set from a subscription on androidThread like the
            // other URL results.
            mDisposable.add(
                Observable.just(true)
                          .subscribeOn(mRxSchedulers!!.runOnBackground())
                          .observeOn(mRxSchedulers!!.androidThread())
                          .subscribe(
                              { sequence ->
                                  if (mErrorTextView!!.visibility != View.VISIBLE) {
                                      mErrorTextView!!.visibility = View.VISIBLE
                                  }
                                  mErrorTextView!!.text = SingletonContext.getString(
                                      R.string.required_field)
                              }, { throwable -> Timber.d(throwable) }))
        }
    }

    /**
     * Provides threads for all inner chains; call it before the user can edit, since the pipeline
     * dereferences it with !! for every edit past the first.
     */
    fun setScheduler(rxSchedulers: RxSchedulers?) {
        mRxSchedulers = rxSchedulers
    }

    /**
     * Null or empty become an empty string; once the watcher is subscribed, the change goes
     * through the text-change pipeline like typing.
     */
    fun setCurrentText(text: String?) {
        if (mEditTextView != null) {
            mEditTextView!!.setText(if (isEmpty(text)) "" else text)
        }
    }

    /**
     * Reads the editor content as a String at call time.
     */
    val currentText: String
        get() = mEditTextView?.text.toString()


    /**
     * Replaces any previous callback; null stops reporting while the counter and validation keep
     * working.
     */
    fun setCallBack(textCallBack: BaseTextChangeCallBack?) {
        mCallBack = textCallBack
    }

    /**
     * Shows the required-field error when @param text contains no word characters.
     */
    private fun onlyLetterCheck(text: CharSequence) {
        // With default flags \w matches only ASCII letters, digits and underscore, so "_" or "7"
        // passes, while "!!! ..." and text made only of non-Latin letters such as Cyrillic fail;
        // the pattern is compiled on every call.
        val pattern = Pattern.compile("\\w")
        val matcher = pattern.matcher(
            text.toString())
        // find searches anywhere in the text, so a single matching character is enough to hide the
        // error.
        if (matcher.find()) {
            if (mErrorTextView!!.visibility != View.INVISIBLE) {
                mErrorTextView!!.visibility = View.INVISIBLE
            }
        } else {
            // error message - no letters
            if (mErrorTextView!!.visibility != View.VISIBLE) {
                mErrorTextView!!.visibility = View.VISIBLE
            }
            mErrorTextView!!.text = SingletonContext.getString(R.string.required_field)
        }
    }

    /**
     * Called on androidThread after the debounce with the configured text type and the edit's
     * text, where empty input arrives as an empty string.
     */
    interface BaseTextChangeCallBack {
        fun onTextChanged(@AdPinTextType editorTextType: Int, charSequence: CharSequence?)
    }

    /**
     * Adds the icon-click request; implement it to react to clicks on the error icon set through
     * image_error.
     */
    interface WithDialogTextChangeCallBack : BaseTextChangeCallBack {
        fun onShowDialog(@AdPinTextType textType: Int)
    }
}
