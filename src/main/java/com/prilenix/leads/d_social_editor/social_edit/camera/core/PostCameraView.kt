/*
 * Builds the camera screen's view layer: it inflates a fixed layout, binds its widgets, themes
 * them from the model's color and hosts a square camera preview. The caller must call attachView
 * first, because it binds the widgets. After that come initView, which sets the colors, layout and
 * save callback, and then initCamera. Clicks on the bound controls are passed on as view IDs
 * through the observable from listener(). Each captured picture goes to the PostImageCallBack
 * given to initView. detachView stops the camera and unbinds the widgets.
 */
package com.prilenix.leads.d_social_editor.social_edit.camera.core

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.cameraview.CameraView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_social_editor.social_edit.camera.PostCameraFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.UiUtils
import kom.raw.translucent_statusbar.TranslucentBarManager

class PostCameraView constructor(context: PostCameraFragment) : BaseParamsView(), BaseView {

    /**
     * onClick pushes each clicked view's id here. A PublishSubject gives an id only to observers
     * already subscribed at that moment.
     */
    private val mListener = PublishSubject.create<Int?>()
    var mCameraView: CameraView? = null
    /**
     * initView must have set mSaveCallBack before any picture arrives, because the !! throws while
     * it is still null.
     */
    private val mCallback: CameraView.Callback = object : CameraView.Callback() {
        override fun onPictureTaken(cameraView: CameraView?, data: ByteArray?) {
            mSaveCallBack!!.saveImageLocal(data)
        }
    }

    /**
     * Inflated at construction time, so view() works before attachView binds the widget fields to
     * this tree.
     */
    private var mView: View = LayoutInflater.from(context.context)
        .inflate(R.layout.fragment_post_camera, null, true)
    private var mUnbinder: Unbinder? = null
    private var mSaveCallBack: PostImageCallBack? = null
    /**
     * Screen width in pixels, used as both the width and the height of the container and the
     * preview, which makes them square.
     */
    private val mCameraViewSize: Int = SingletonContext.getScreenSize().x


    //binding
    @BindView(R.id.fl_cameraContainer)
    lateinit var mCameraContainer: FrameLayout
    @BindView(R.id.iv_aspectRatio)
    lateinit var mSwitchRatioBtn: AppCompatImageView
    @BindView(R.id.iv_switchFlash)
    lateinit var mSwitchFlashBtn: AppCompatImageView
    @BindView(R.id.iv_switchCamera)
    lateinit var mSwitchCameraBtn: AppCompatImageView
    @BindView(R.id.tv_cameraBtn)
    lateinit var mCameraBtn: TextView
    @BindView(R.id.fb_takePicture)
    lateinit var mFab: FloatingActionButton
    @BindView(R.id.v_fabBackground)
    lateinit var mFabBackground: View
    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar
    @BindView(R.id.cl_cameraBase)
    lateinit var mBase: ConstraintLayout
    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar
    @BindView(R.id.ll_oldMenu)
    lateinit var mOldMenu: LinearLayout
    @BindView(R.id.cl_menuCamera)
    lateinit var mCameraMenuContainer: ConstraintLayout
    @BindView(R.id.tv_libBtn)
    lateinit var mLibraryBtn: TextView
    @BindView(R.id.tv_contentBtn)
    lateinit var mContentBtn: TextView


    fun view(): View {
        return mView
    }

    fun listener(): Observable<Int?> {
        return mListener
    }

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        // The lateinit widget fields and the @OnClick routing only work after this call.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    /**
     * The camera is stopped before its reference is dropped. Clearing the container and nulling
     * mCameraView lets a later initCamera build a new preview instead of reusing a removed one.
     */
    override fun detachView() {
        super.detachView()
        mCameraView?.let {
            it.stop()
            mCameraView = null
        }
        mCameraContainer.removeAllViews()
        mUnbinder?.let { it.unbind() }
    }

    override fun showProgress() {
        mProgressBar.visibility =
            View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility =
            View.GONE
    }

    fun initView(saveCallBack: PostImageCallBack?, model: PostCameraModel) {

        // colorPrimary must hold a string that parseColor accepts, such as "#3366FF"; otherwise
        // parseColor throws.
        val cameraColor = Color.parseColor(model.colorPrimary.get())
        mCameraBtn.setTextColor(cameraColor)
        mFab.backgroundTintList = ColorStateList.valueOf(cameraColor)
        mFab.rippleColor = cameraColor
        mFab.supportImageTintList =
            (ColorStateList.valueOf(SingletonContext.getColor(R.color.layout_background)))

        val shape = ThemeViewUtils.getShapeGradientDrawable(
            GradientDrawable(), 0,
            SingletonContext.getDimenPixel(R.dimen.new_toolbar_action_icon_size),
            SingletonContext.getColor(R.color.transparent), 3, cameraColor)
        mFabBackground.setBackground(shape)
        //progressBar
        ThemeViewUtils.setDrawableColorTint(
            mProgressBar.indeterminateDrawable,
            SingletonContext.getColor(R.color.layout_background)
        )

        //cameraContainer
        mCameraContainer.layoutParams =
            ConstraintLayout.LayoutParams(mCameraViewSize, mCameraViewSize)
        mSaveCallBack = saveCallBack
        // The menu is set up only after the first layout pass. The listener removes itself, so
        // this block runs once per initView call.
        mCameraMenuContainer.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // the views may already be unbound when the layout pass arrives
                    if (::mCameraMenuContainer.isInitialized) {
                        UiUtils.removeOnGlobalLayoutListener(mCameraMenuContainer, this)
                        mCameraMenuContainer.visibility =
                            View.VISIBLE
                        // A fromID of 0 shows the old menu and turns off fitsSystemWindows, so the
                        // content is drawn under the system bars. Any other value hides that menu
                        // and keeps the content clear of the bars.
                        if (model.fromID == 0) {
                            mBase.setFitsSystemWindows(false)
                            mToolbar.setFitsSystemWindows(false)
                            mOldMenu.visibility =
                                View.VISIBLE
                        } else {
                            mBase.setFitsSystemWindows(true)
                            mToolbar.setFitsSystemWindows(true)
                            mOldMenu.visibility = View.GONE
                        }
                    }
                }
            })
    }

    /**
     * The preview is created only once. Later calls reuse it and add the callback again before
     * restarting the camera.
     */
    fun initCamera(model: PostCameraModel) {
        if (mCameraView == null) {
            mCameraView = CameraView(model.activity!!)
            mCameraView!!.layoutParams =
                FrameLayout.LayoutParams(mCameraViewSize, mCameraViewSize)
            // Stretches the preview by 1.5 horizontally inside the square; for example, a 1080 px
            // preview is drawn 1620 px wide.
            mCameraView!!.scaleX = 1.5f
            mCameraContainer.addView(mCameraView)
        }
        if (mCameraView != null) {
            mCameraView!!.addCallback(mCallback)
            mCameraView!!.start()
        }
    }

    @OnClick(
        R.id.iv_switchCamera,
        R.id.fb_takePicture,
        R.id.iv_switchFlash,
        R.id.iv_aspectRatio,
        R.id.tv_contentBtn,
        R.id.tv_libBtn
    )
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }

    /**
     * The init block runs after the property initializers, so mView is already inflated here. The
     * translucent status bar is applied only on API 23 and higher.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TranslucentBarManager(context)
                .transparent(context, mView, R.color.transparent)
        }
    }
}
