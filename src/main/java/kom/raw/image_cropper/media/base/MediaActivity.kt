/*
 * Hosts a three-page pager of camera, preview and crop screens, waits for camera and storage
 * permissions before building it, and returns the saved image to the caller. onResume asks for
 * both permissions once, and each answer arrives in onPermissionResultReceived, which records
 * grants, asks again or shows a settings snackbar. That method calls initData only when both are
 * recorded. Until then isDataInit stays false and back or close just finish the activity;
 * afterwards they move between pages through startMediaPage. saveCard ends the flow by putting the
 * image path, description and chosen language into the result intent.
 */
package kom.raw.image_cropper.media.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IntDef
import com.google.android.material.snackbar.Snackbar
import java.io.File
import kom.raw.base_app.abstracts.AbcTaskRunner
import kom.raw.image_cropper.R
import kom.raw.image_cropper.media.base.MediaActivity.MediaActivityAction.Companion.LANGUAGE_OFF
import kom.raw.image_cropper.media.base.MediaActivity.MediaActivityAction.Companion.LANGUAGE_ON
import kom.raw.image_cropper.media.base.MediaPagerAdapter.TabType.Companion.PREVIEW_FARGMENT
import kom.raw.image_cropper.media.camera.CameraFragment
import kom.raw.image_cropper.media.cropper.CropFragment
import kom.raw.image_cropper.media.cropper.CropImageOptions
import kom.raw.image_cropper.media.listener.SaveFileCallBack
import kom.raw.image_cropper.media.preview.PreviewFragment
import kom.raw.image_cropper.utilitys.ABBYYLanguagesUtility
import kom.raw.image_cropper.utilitys.FileUtility
import kom.raw.image_cropper.utilitys.MediaNonSwipeableViewPager
import kom.raw.image_cropper.utilitys.PermissionListener
import kom.raw.image_cropper.utilitys.SpinnerArrayAdapter

class MediaActivity : PermissionActivity(), PermissionListener {
    private var mBaseView: RelativeLayout? = null
    private var mMediaPager: MediaNonSwipeableViewPager? = null
    private var mMediaPagerAdapter: MediaPagerAdapter? = null
    private var mSpinnerView: Spinner? = null
    private var mSnackbar: Snackbar? = null
    /**
     * Set by initData; back and close check it to choose between page navigation and finishing,
     * because mMediaPagerAdapter stays null until initPages runs.
     */
    private var isDataInit = false
    /**
     * Becomes true when a camera answer arrives with isVisibilityPermitionCameraError returning
     * false; together with isRequestStoragePermission it gates initData.
     */
    private var isRequestCameraPermission = false
    /**
     * Becomes true when a storage answer arrives with isVisibilityPermitionWriteError returning
     * false.
     */
    private var isRequestStoragePermission = false
    /**
     * Makes onResume ask for permissions only once; the snackbar's settings action clears it, so
     * the next resume after returning from settings asks again.
     */
    private var isResumeRequestPermission = false
    /**
     * This flag and the next limit the repeat request after a failed camera or storage answer to
     * one per activity instance, so a refusal does not keep prompting.
     */
    private var isSendRequestCameraPermission = false
    private var isSendRequestStoragePermission = false

    /**
     * Read from the LANGUAGE_STATE extra in onCreate; with LANGUAGE_ON initData sets up the
     * language spinner, with LANGUAGE_OFF the spinner gets no adapter.
     */
    var languageState = LANGUAGE_ON
        private set

    @IntDef(LANGUAGE_OFF, LANGUAGE_ON)
    @Retention(AnnotationRetention.SOURCE)
    annotation class MediaActivityAction {
        companion object {
            const val LANGUAGE_OFF = 0
            const val LANGUAGE_ON = 1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.camera_activity)

        // After initData, back steps from camera or crop to preview and pops the fragment back
        // stack on preview; before it, back finishes. Each branch runs only if getItem returns the
        // expected fragment type for that page.
        onBackPressedDispatcher.addCallback(this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (isDataInit) {
                            when (mMediaPager!!.currentItem) {
                                0 -> if (mMediaPagerAdapter!!.getItem(0) is CameraFragment) {
                                    startMediaPage(PREVIEW_FARGMENT)
                                }
                                1 -> if (mMediaPagerAdapter!!.getItem(1) is PreviewFragment) {
                                    supportFragmentManager.popBackStack()
                                }
                                2 -> if (mMediaPagerAdapter!!.getItem(2) is CropFragment) {
                                    startMediaPage(PREVIEW_FARGMENT)
                                }
                            }
                        } else {
                            finish()
                        }
                    }
                })

        val extras = intent.extras
        if (extras != null && extras.containsKey(LANGUAGE_STATE)) {
            languageState = extras.getInt(LANGUAGE_STATE)
        }

        mBaseView = findViewById<View>(R.id.base_view) as RelativeLayout
        mMediaPager = findViewById<View>(R.id.media_pager) as MediaNonSwipeableViewPager
        mSpinnerView = findViewById<View>(R.id.spinner_languages) as Spinner
        val close = findViewById<View>(R.id.close) as ImageButton
        PreviewFragment.tintButton(close)
        // Same routing as back, except that on the preview page close finishes the activity
        // instead of popping the back stack.
        close.setOnClickListener {
            if (isDataInit) {
                when (mMediaPager!!.currentItem) {
                    0 -> if (mMediaPagerAdapter!!.getItem(0) is CameraFragment) {
                        startMediaPage(PREVIEW_FARGMENT)
                    }
                    1 -> if (mMediaPagerAdapter!!.getItem(1) is PreviewFragment) {
                        finish()
                    }
                    2 -> if (mMediaPagerAdapter!!.getItem(2) is CropFragment) {
                        startMediaPage(PREVIEW_FARGMENT)
                    }
                }
            } else {
                finish()
            }
        }
    }

    private fun initData() {
        // Set before the pages are built so that later back or close presses route through the
        // pager.
        isDataInit = true
        initPages()
        if (languageState == LANGUAGE_ON) {
            initLanguageSpinner()
        }
    }

    private fun initPages() {
        // Bound to supportFragmentManager; the pager then obtains the three pages through the
        // adapter's getItem and instantiateItem.
        mMediaPagerAdapter = MediaPagerAdapter(supportFragmentManager)
        mMediaPager!!.adapter = mMediaPagerAdapter
    }

    override fun onResume() {
        super.onResume()
        if (!isResumeRequestPermission) {
            // Both permissions are asked for together; the answers are handled in
            // onPermissionResultReceived.
            requestPermission(this, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
            isResumeRequestPermission = true
        }
    }

    override fun onPermissionResultReceived(permissionRequestStatus: Int) {
        // 2 answers the storage request, 5 the camera request
        when (permissionRequestStatus) {
            // On a storage answer with no write error it records the grant and, when the camera
            // check also returns false, issues a camera request whose answer will set
            // isRequestCameraPermission; a failed answer repeats the storage request once.
            2 -> if (!isVisibilityPermitionWriteError()) {
                isRequestStoragePermission = true
                if (!isVisibilityPermitionCameraError()) {
                    requestPermission(this, Manifest.permission.CAMERA)
                }
            } else if (!isSendRequestStoragePermission) {
                isSendRequestStoragePermission = true
                requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            // Mirror of the storage case, except the follow-up storage request is made while the
            // write check still reports an error.
            5 -> if (!isVisibilityPermitionCameraError()) {
                isRequestCameraPermission = true
                if (isVisibilityPermitionWriteError()) {
                    requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            } else if (!isSendRequestCameraPermission) {
                isSendRequestCameraPermission = true
                requestPermission(this, Manifest.permission.CAMERA)
            }
        }

        // Runs after every answer. For example, storage recorded and camera not yet recorded gives
        // a snackbar naming only the camera permission; both recorded dismisses any visible
        // snackbar and builds the pages.
        if (isRequestCameraPermission && isRequestStoragePermission) {
            if (mSnackbar != null) {
                if (mSnackbar!!.isShown)
                    mSnackbar!!.dismiss()
            }
            initData()
        } else if (!isRequestCameraPermission && !isRequestStoragePermission) {
            permissionSnackBar(resources.getString(R.string.permission_storage) + ", " + resources.getString(R.string.permission_camera))
        } else {
            if (!isRequestCameraPermission)
                permissionSnackBar(resources.getString(R.string.permission_camera))
            if (!isRequestStoragePermission)
                permissionSnackBar(resources.getString(R.string.permission_storage))
        }
    }

    /**
     * Creates a single indefinite snackbar on the first call; later calls only replace its text
     * while it is shown, so a dismissed snackbar is not shown again. Its action opens this app's
     * system settings page. Runtime exceptions thrown while building or updating it are caught and
     * ignored.
     */
    private fun permissionSnackBar(name_permission: String) {
        try {
            if (mSnackbar == null) {
                mSnackbar = Snackbar.make(mBaseView!!, resources.getString(R.string.message_no_permission_snackbar) + name_permission, Snackbar.LENGTH_INDEFINITE).setAction("Action", null)
                (mSnackbar!!.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView).setTextColor(Color.WHITE)
                mSnackbar!!.setAction(resources.getString(R.string.show)) {
                    isResumeRequestPermission = false
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.fromParts("package", packageName, null)
                    startActivity(intent)
                }
                mSnackbar!!.show()
            } else if (mSnackbar!!.isShown) {
                mSnackbar!!.setText(resources.getString(R.string.message_no_permission_snackbar) + name_permission)
            }
        } catch (npe: RuntimeException) {
        }

    }

    fun showFromCropper(uri: Uri?, error: Exception?, sampleSize: Int) {
        println()
    }

    /**
     * Moves the pager first, then prepares the target page: camera resets its flash, preview loads
     * image 0, and crop gets image 0 with options that write to FileUtility.getFile() at quality
     * 100. Positions outside 0 to 2 only move the pager.
     */
    fun startMediaPage(position: Int) {
        mMediaPager!!.currentItem = position
        when (position) {
            0 -> {
                val mCameraFragment = mMediaPagerAdapter!!.getItem(0)
                if (mCameraFragment is CameraFragment) {
                    mCameraFragment.resetFlash()
                }
            }
            1 -> {
                val preview = mMediaPagerAdapter!!.getItem(1)
                if (preview is PreviewFragment) {
                    preview.setImage(0)
                }
            }
            2 -> {
                val cropFragment = mMediaPagerAdapter!!.getItem(2)
                if (cropFragment is CropFragment) {
                    val options = CropImageOptions()
                    options.outputUri = Uri.fromFile(FileUtility.getFile())
                    options.outputCompressQuality = 100
                    options.validate()
                    cropFragment.setImage(FileUtility.getDecodeImage(0), options)
                }
            }
        }
    }

    /**
     * The default is selected by its index in the list from getLanguages, and only if that list
     * contains "English"; otherwise the spinner keeps its initial selection.
     */
    private fun initLanguageSpinner() {
        val languages = ArrayList<Any>()

        languages.addAll(ABBYYLanguagesUtility().getLanguages())

        val arrayAdapter = SpinnerArrayAdapter(this)
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mSpinnerView!!.adapter = arrayAdapter
        if (languages.contains(DEFAULT_LANGUAGE)) {
            mSpinnerView!!.setSelection(languages.indexOf(DEFAULT_LANGUAGE))
        }

        mSpinnerView!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    /**
     * Asks the media scanner, through a broadcast, to scan the saved file.
     */
    private fun refreshGallery(file: File) {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        mediaScanIntent.data = Uri.fromFile(file)
        sendBroadcast(mediaScanIntent)
    }

    /**
     * Returns RESULT_OK with the path of FileUtility.getFile(), the description and the selected
     * spinner item. The language extra is null when the selection is not a LanguageModel, for
     * example when nothing is selected.
     */
    fun saveCard(cardDescription: String?) {

        val dataIntent = Intent()
        dataIntent.putExtra(IMAGE, FileUtility.getFile().absolutePath)
        dataIntent.putExtra(DESCRIPTION, cardDescription)
        dataIntent.putExtra(LANGUAGE_MODEL, mSpinnerView!!.selectedItem as? ABBYYLanguagesUtility.LanguageModel as Parcelable?)

        setResult(Activity.RESULT_OK, dataIntent)
        finish()

    }

    /**
     * Queues a save with addTask and, in onPostExecute, calls the listener's doSaveEvent for each
     * true result.
     */
    inner class SaveImageTaskRunner(private val mContext: Context, private val mListener: SaveFileCallBack) : AbcTaskRunner<Boolean>() {

        /**
         * Only data[0] is used. Quality falls with size above ONE_MB by integer division:
         * 3,000,000 bytes gives 3000000 / 1048576 = 2, so quality 50, while 1,500,000 bytes gives
         * 1 and keeps 100. The lambda's last expression is the task result, which is true only
         * when saveFileIfExist returned a file.
         */
        fun doInBackground(vararg data: ByteArray) {
            addTask {
                var result = false
                var quality = 100
                if (data[0].size > ONE_MB) {
                    quality = 100 / (data[0].size / ONE_MB)
                }

                Log.e(TAG, "!!!!!!!!! quality: $quality")

                val bitmap = FileUtility.decodeSampledBitmapFromByteArray(data[0], IMAGE_W, IMAGE_H)
                val file = FileUtility.saveFileIfExist(mContext, bitmap, quality)
                if (file != null) {
                    refreshGallery(file)
                    result = true
                }
                result
            }
        }

        /**
         * Null entries are skipped, and each true result fires doSaveEvent once, so several
         * successful tasks produce several events.
         */
        override fun onPostExecute(results: List<Boolean>) {
            if (results != null) {
                for (result in results) {
                    if (result == null)
                        continue

                    if (result) {
                        mListener.doSaveEvent()
                    }
                }
            }
        }
    }

    companion object {

        private const val TAG = "CamTestActivity"

        /**
         * Keys of the result extras written by saveCard; LANGUAGE_STATE is instead the launch
         * extra read in onCreate.
         */
        const val IMAGE = "IMAGE"
        const val DESCRIPTION = "DESCRIPTION"
        const val LANGUAGE_MODEL = "LANGUAGE_MODEL"
        const val LANGUAGE_STATE = "LANGUAGE_STATE"
        private const val DEFAULT_LANGUAGE = "English"
        /**
         * 1024 × 1024 bytes, the unit for the quality divisor in doInBackground.
         */
        private const val ONE_MB = 1048576
        @JvmField
        val MEDIA_CALLBACK_REQUEST = 20001

        /**
         * Target width and height passed to decodeSampledBitmapFromByteArray when saving.
         */
        const val IMAGE_W = 1600
        const val IMAGE_H = 1200

        /**
         * Builds the launch intent with the language state under LANGUAGE_STATE and
         * FLAG_ACTIVITY_CLEAR_TOP, which reuses an existing instance of this activity by clearing
         * the activities above it.
         */
        fun newInstance(context: Context?, language_state: Int): Intent {
            val intent = Intent(context, MediaActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(LANGUAGE_STATE, language_state)
            intent.putExtras(bundle)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }
}
