/*
 * Camera screen that hosts a CameraPreview, takes one picture per button press and hands the bytes
 * to a SaveImageTaskRunner from MediaActivity. The preview is built in onResume and torn down in
 * onPause, so each visible period gets its own instance and listener registration. The capture
 * button's enabled flag also marks a capture in progress: a click disables it, and getImage acts
 * only while it is disabled. The flash checkbox state is kept in mIsFlashEnabled, which getImage
 * reads after each capture.
 */
package kom.raw.image_cropper.media.camera

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.fragment.app.Fragment

import com.google.android.material.floatingactionbutton.FloatingActionButton

import kom.raw.image_cropper.R
import kom.raw.image_cropper.media.base.MediaActivity
import kom.raw.image_cropper.media.listener.SaveFileCallBack

class CameraFragment : Fragment(), CompoundButton.OnCheckedChangeListener, CameraListener, SaveFileCallBack {
    private var mFlashBtn: CheckBox? = null
    private var mCameraContainer: FrameLayout? = null
    private lateinit var mFloatingActionButton: FloatingActionButton
    private lateinit var mSurfaceView: SurfaceView
    private var mCameraPreview: CameraPreview? = null
    /**
     * Last state of the flash checkbox. onCheckedChanged sets it and getImage reads it.
     */
    private var mIsFlashEnabled = false
    private lateinit var mProgressBar: ProgressBar
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_camera, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mCameraContainer = view.findViewById(R.id.camera_base_layout)
        mSurfaceView = view.findViewById(R.id.camera_layout)
        mFloatingActionButton = view.findViewById(R.id.button_get_image)
        mFlashBtn = view.findViewById(R.id.cam_flash)
        mProgressBar = view.findViewById(R.id.camera_progress_bar)
        view.findViewById<View>(R.id.button_get_image).setOnClickListener {
            try {
                // Disabled before the shot so that getImage can tell a capture started here from a
                // callback with no press behind it.
                mFloatingActionButton.isEnabled = false
                mCameraPreview!!.takeCameraPicture()
                mProgressBar.visibility = View.VISIBLE
            } catch (e: RuntimeException) {
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        buttonView.isEnabled = false
        mIsFlashEnabled = isChecked
        if (isChecked) {
            mCameraPreview!!.flashLightOff()
        } else {
            mCameraPreview!!.flashLightOn()
        }
        mCameraPreview!!.resetCam()
        buttonView.isEnabled = true
    }

    override fun onResume() {
        super.onResume()
        initCamera()
    }

    private fun initCamera() {
        // Null on the first resume and after every pause, so a new preview is built and added
        // then. A second call within the same resumed period would only restart the camera.
        if (mCameraPreview == null) {
            mCameraPreview = CameraPreview(activity, mSurfaceView)
            mCameraPreview!!.setListener(this)
            mCameraPreview!!.layoutParams = ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            mCameraContainer!!.addView(mCameraPreview)
            mCameraPreview!!.keepScreenOn = true
            // The listener is attached only after the preview exists, so the check that resetFlash
            // forces reaches onCheckedChanged with mCameraPreview set.
            mFlashBtn!!.setOnCheckedChangeListener(this)
        }
        mCameraPreview!!.initCamera()
        resetFlash()
    }

    fun resetFlash() {
        if (mCameraPreview != null) {
            // A checkbox notifies its listener only when the state changes, so this runs
            // onCheckedChanged only when the box was unchecked.
            mFlashBtn!!.isChecked = true
        }
    }

    override fun onPause() {
        if (mCameraPreview != null) {
            mCameraPreview!!.destroyCamera()
            mCameraPreview!!.setListener(null)
            // Nulled so that the next onResume builds a new preview instead of reusing the
            // destroyed one.
            mCameraPreview = null
        }
        super.onPause()
    }

    override fun getImage(data: ByteArray) {
        // Acts only while a button-started capture is pending. Re-enabling the button right away
        // makes a second delivery for the same press do nothing.
        if (!mFloatingActionButton.isEnabled) {
            mFloatingActionButton.isEnabled = true
            if (!mIsFlashEnabled) {
                mCameraPreview!!.flashLightOff()
            }
            if (activity != null && context != null) {
                val activity = activity as MediaActivity
                val runner = activity
                        .SaveImageTaskRunner(context!!, this)
                runner.doInBackground(data)
                runner.execute()
            }
        }
    }

    /**
     * Reading this Unit property is what acts: it re-enables the capture button.
     * errorImageBtnState below disables it the same way.
     */
    override val previewImageBtnState: Unit
        get() {
            if (!mFloatingActionButton.isEnabled) {
                mFloatingActionButton.isEnabled = true
            }
        }

    override val errorImageBtnState: Unit
        get() {
            if (mFloatingActionButton.isEnabled) {
                mFloatingActionButton.isEnabled = false
            }
        }

    override fun getContext(): Context {
        // Throws when the fragment is not attached, because CameraListener requires a non-null
        // Context.
        return super.getContext()!!
    }

    override fun finishActivity() {
        if (activity != null) {
            activity!!.finish()
        }
    }

    override fun doSaveEvent() {
        // Hidden once saving reports back. The progress bar was shown by the capture click.
        mProgressBar.visibility = View.INVISIBLE
        if (activity != null) {
            val activity: MediaActivity = getActivity() as MediaActivity
            activity.startMediaPage(2)
        }
    }
}
