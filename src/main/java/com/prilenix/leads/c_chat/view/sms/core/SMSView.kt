/*
 * Runs the SMS chat screen: the constructor inflates the layout and `attachView` binds its widgets
 * through ButterKnife. `initView` then styles the send bar from the model and sets up the message
 * list. `initList` and `addMessage` fill the `SMSAdapter` and choose how to scroll. Clicks on the
 * home icon, send button and text field go out as view ids through `onClicks()`. The bound widgets
 * are `lateinit`, so `attachView` must run before any method that touches them, and `detachView`
 * releases the binding.
 */
package com.prilenix.leads.c_chat.view.sms.core

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioMessage
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_chat.view.sms.SMSFragment
import com.prilenix.leads.c_chat.view.sms.list.SMSAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils

class SMSView(context: SMSFragment, model: SMSModel?) : BaseParamsView(), BaseView {

    private val mView: View
    private var mUnbinder: Unbinder? = null

    /**
     * Carries only the clicked view's id, so subscribers tell the home icon, the send button and
     * the text field apart by id; being a `PublishSubject`, it gives each subscriber only the
     * clicks made after it subscribed.
     */
    private val mClicks = PublishSubject.create<Int>()

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView
    @BindView(R.id.fab_recycler_action)
    lateinit var mSendMessage: FloatingActionButton
    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView
    @BindView(R.id.et_textMessage)
    lateinit var mTextMessage: EditText
    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView
    @BindView(R.id.cv_sendBase)
    lateinit var mSendBar: CardView

    /**
     * With `reverseLayout`, adapter position 0 is drawn at the bottom edge, which is why every
     * scroll helper below targets position 0 to reach the bottom.
     */
    private val mLinearLayoutManager: LinearLayoutManager = LinearLayoutManager(context.context).apply {
        reverseLayout = true
        stackFromEnd = true
    }

    /**
     * `model!!` throws `NullPointerException` during construction when the nullable `model`
     * argument is null.
     */
    private val mSMSAdapter = SMSAdapter(model!!)

    fun onClicks(): Observable<Int> {
        return mClicks
    }

    fun view(): View {
        return mView
    }

    init {
        // The root argument is null, so the `true` attach flag has no effect and no parent layout
        // params are applied to the inflated view.
        this.mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_sms, null, true)
    }

    fun initView(model: SMSModel) {
        if (Build.VERSION.SDK_INT >= 23) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(
                model.window,
                R.color.background,
                null,
                null
            )
        }
        mSendMessage.backgroundTintList =
            ColorStateList.valueOf(ThemeViewUtils.parseColor(model.colorPrimary.get()))
        mSendMessage.rippleColor =
            ThemeViewUtils.parseColor(model.colorPrimary.get())
        mSendMessage.supportImageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.layout_background))

        // When sending is available, the button is shown and the field is cleared and focused.
        // Otherwise `GONE` removes the button from layout, and the text field is reused to show
        // the `sms_limit` notice, centered, with its own colour and size.
        if (model.isTwilioSendAvailable) {
            mSendMessage.isEnabled = true
            mSendMessage.visibility = View.VISIBLE
            mTextMessage.setText("")
            mTextMessage.isFocusableInTouchMode = true
            mTextMessage.requestFocus()
        } else {
            mSendMessage.isEnabled = false
            mSendMessage.visibility = View.GONE
            mTextMessage.setText(SingletonContext.getString(R.string.sms_limit))
            mTextMessage.setTextColor(SingletonContext.getColor(R.color.editTextLineEnabled))
            mTextMessage.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                SingletonContext.getDimenPixel(R.dimen.text_size_small_14sp).toFloat()
            )
            mTextMessage.gravity = Gravity.CENTER
        }


        toolbarLeftImageActionParams(mHome)
        ImageUtility.loadImageWithTint(
            (model.activity as Activity), mHome,
            model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint)
        )

        mRecyclerView.adapter = mSMSAdapter
        mRecyclerView.layoutManager = mLinearLayoutManager
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.setItemViewCacheSize(AppScope.LIST_ITEMS_CASH_SIZE)

        // Falls back to the formatted phone number when the contact display name is empty;
        // `chat!!` throws if the model has no chat.
        mTitle.text =
            if (RawTextUtils.isEmpty(model.chat!!.getContactDisplayName())) model.chat!!.getFormatTargetPhoneNumber() else model.chat!!.getContactDisplayName()

        mSendBar.visibility = View.VISIBLE
    }

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        // The widgets are bound here, not in `init`, so touching a `lateinit` widget before this
        // call throws `UninitializedPropertyAccessException`.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // Guards against `detachView` being called without a prior `attachView`.
        if (mUnbinder != null)
            mUnbinder!!.unbind()
    }


    @OnClick(R.id.iv_home, R.id.fab_recycler_action, R.id.et_textMessage)
    override fun onClick(view: View) {
        mClicks.onNext(view.id)
    }

    override fun showProgress() {}
    override fun hideProgress() {}

    /**
     * A non-empty list goes to the adapter with the last-read SMS sid. With no sid, the list
     * scrolls to the bottom after `DURATION_500`. With a sid and sending available, it scrolls to
     * `newMessagePosition` after the same delay. Otherwise it jumps to position 0 at once. A null
     * or empty list only calls `stopUpdate`.
     */
    fun initList(twilioMessages: ArrayList<TwilioMessage>?, model: SMSModel) {
        if (twilioMessages != null && twilioMessages.isNotEmpty()) {
            val lastReadSmsSid = model?.chat?.getIncomingContact()?.getLastReadSmsSid()

            mSMSAdapter.setData(twilioMessages, lastReadSmsSid)
            when {
                RawTextUtils.isEmpty(lastReadSmsSid) -> showMessages()
                model.isTwilioSendAvailable -> {
                    showNewMessages(model.newMessagePosition)
                }
                else -> scrollToLast()
            }
        } else {
            mSMSAdapter.stopUpdate()
        }
    }

    /**
     * Applies the same scroll decision as `initList`, but for one appended message; a null message
     * only calls `stopUpdate`.
     */
    fun addMessage(twilioMessage: TwilioMessage?, model: SMSModel) {
        if (twilioMessage != null) {
            val lastReadSmsSid = model?.chat?.getIncomingContact()?.getLastReadSmsSid()

            mSMSAdapter.addMessage(twilioMessage, lastReadSmsSid)

            when {
                RawTextUtils.isEmpty(lastReadSmsSid) -> showMessages()
                model.isTwilioSendAvailable -> showNewMessages(model.newMessagePosition)
                else -> scrollToLast()
            }
        } else {
            mSMSAdapter.stopUpdate()
        }
    }

    // The view may already be unbound when the delayed scroll runs.
    private fun showMessages() {
        mRecyclerView.postDelayed({ if (::mRecyclerView.isInitialized) scrollToBottom() }, AppScope.DURATION_500)
    }

    /**
     * `position` is an adapter index, so under the reversed layout it counts up from the bottom
     * row.
     */
    private fun showNewMessages(position: Int) {
        mRecyclerView.postDelayed({ if (::mRecyclerView.isInitialized) scrollToMessage(position) }, AppScope.DURATION_500)
    }

    private fun scrollToBottom() {
        if (::mRecyclerView.isInitialized) mRecyclerView.scrollToPosition(0)
    }

    private fun scrollToMessage(position: Int) {
        if (::mRecyclerView.isInitialized) mRecyclerView.scrollToPosition(position)
    }

    private fun scrollToLast() {
        // Has the same target as `scrollToBottom` but is called without the posted delay, so it
        // runs immediately.
        if (::mRecyclerView.isInitialized) mRecyclerView.layoutManager!!.scrollToPosition(0)
    }

    fun clearMessage() {
        // Clears only the text; the colour, size and gravity set in `initView`'s unavailable
        // branch stay in place.
        mTextMessage.setText("")
    }
}
