package kom.raw.image_cropper.media.preview

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment

import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.io.IOException

import kom.raw.image_cropper.R
import kom.raw.image_cropper.media.base.MediaActivity
import kom.raw.image_cropper.media.listener.SaveFileCallBack
import kom.raw.image_cropper.utilitys.FileUtility

/**
 * This fragment is designed to hold different image options like Gallery Button,
 * Camera Shoot or Edit Button.
 * You can also add a description to your image.
 */
class PreviewFragment : Fragment(), SaveFileCallBack {

    /*
     * contains the save button at the bottom
     */
    private lateinit var mSaveBtn: FloatingActionButton

    /*
     * image view to provide the crop image
     */
    private var mCardImage: AppCompatImageView? = null

    /*
     * the description of the image
     */
    private var mCardDescription: EditText? = null

    /*
     * the description under the image is hidden when the language state is 1
     */
    private var mBaseCardDescription: LinearLayout? = null

    /*
     * the correct language is fetched to decide whats designed
     */
    private var mLanguageState: Int = 0

    /**
     * After a picture was picked from the gallery its bytes are read
     * and handed to the SaveImageTaskRunner of the MediaActivity.
     *
     * @param requestCode the request code to validate
     * @param resultCode the result code to validate
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SELECT_IMAGE) {
            when (resultCode) {

                Activity.RESULT_OK -> try {
                    // Nothing happens when there is no result data or the fragment is no longer
                    // attached, so a late result cannot crash on a missing context.
                    if (data != null && activity != null && context != null) {
                        val runner = (activity as MediaActivity).SaveImageTaskRunner(context!!, this)
                        // The picked picture is read completely into a byte array before the
                        // runner is executed; an IOException while reading leaves the screen
                        // unchanged.
                        runner.doInBackground(FileUtility.getBytes(activity!!.contentResolver.openInputStream(data.data!!)!!))
                        runner.execute()
                    }
                } catch (e: IOException) {
                    // a picture that cannot be read is ignored
                }
                // Only OK and CANCELED are handled; any other result code is ignored without
                // feedback.
                Activity.RESULT_CANCELED -> Toast.makeText(
                    activity!!,
                    "Cancelled",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mCardImage = view.findViewById(R.id.preview_image)
        mCardDescription = view.findViewById(R.id.preview_description)
        mBaseCardDescription = view.findViewById(R.id.base_preview_description)
        // The language state is read once per view creation, so a later change in MediaActivity
        // only takes effect after the view is recreated.
        mLanguageState = (activity as MediaActivity).languageState

        view.findViewById<ImageButton>(R.id.show_gallery).also {
            tintButton(it)
            // The gallery result returns to this fragment's onActivityResult with SELECT_IMAGE as
            // its request code.
            it.setOnClickListener { FileUtility.startGallery(SELECT_IMAGE, this@PreviewFragment) }
        }
        view.findViewById<ImageButton>(R.id.show_camera).also {
            tintButton(it)
            it.setOnClickListener { (activity as MediaActivity).startMediaPage(0) }
        }
        view.findViewById<ImageButton>(R.id.show_cropper).also {
            tintButton(it)
            it.setOnClickListener { (activity as MediaActivity).startMediaPage(2) }
        }
        mSaveBtn = view.findViewById(R.id.button_save_card)
        mSaveBtn.setOnClickListener {
            // With language state 1 and the description hidden, the card is saved with an empty
            // description. Otherwise the text is saved only while the description is visible. In
            // any other state the click does nothing.
            if (mLanguageState == 1 &&
                mBaseCardDescription != null &&
                mBaseCardDescription?.visibility == View.GONE
            ) {
                (activity as MediaActivity).saveCard("")
            } else if (mCardDescription != null && mBaseCardDescription != null &&
                mBaseCardDescription!!.visibility == View.VISIBLE
            ) {
                (activity as MediaActivity).saveCard(mCardDescription!!.text?.toString() ?: "")
            }
        }
    }

    private fun setDescriptionVisibility() {
        if (mLanguageState == 1) {
            mBaseCardDescription!!.visibility = View.GONE
        } else {
            mBaseCardDescription!!.visibility = View.VISIBLE
        }
    }

    /**
     * This Method will be called from MediaActivity after successfully
     * getting a image file.
     * If a decoded image is available, it is shown and the save-button
     * gets enabled and colored with primary color.
     * Otherwise a dummy image is shown and the save-button gets disabled
     * and colored gray.
     *
     * @param size describes the cutted image size.
     */
    fun setImage(size: Int) {
        // Visibility is refreshed on every new image, so the save button finds the description in
        // the state its click logic expects.
        setDescriptionVisibility()
        // A null bitmap means there is nothing to save, so a dummy image is shown and saving is
        // blocked until a valid image arrives.
        val bitmap = FileUtility.getDecodeImage(size)
        if (bitmap != null) {
            mCardImage!!.setImageBitmap(bitmap)
            mSaveBtn.isEnabled = true
            mSaveBtn.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    activity!!,
                    R.color.cropper_colorPrimary
                )
            )
        } else {
            mCardImage!!.setImageDrawable(
                ContextCompat.getDrawable(
                    activity!!,
                    R.drawable.dummy_image
                )
            )
            mSaveBtn.isEnabled = false
            mSaveBtn.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    activity!!,
                    R.color.cropper_descriptionItemGray
                )
            )
        }
    }

    /**
     * Called after a image file was saved; opens the cropper page.
     */
    override fun doSaveEvent() {
        (activity as MediaActivity).startMediaPage(2)
    }

    companion object {
        private const val TAG = "CameraFragment"
        const val IMAGE_QUALITY_TO_SAVE = 4
        /**
         * onActivityResult ignores any result whose request code differs from this one.
         */
        private const val SELECT_IMAGE = 10001

        fun tintButton(button: ImageButton){
            // The selector gives the icon a different tint per button state.
            val color = button.resources.getColorStateList(R.color.color_image_btn_selector)
            // The drawable is wrapped so that DrawableCompat can apply the tint list to it.
            val wrappedDrawable = DrawableCompat.wrap(button.drawable)
            DrawableCompat.setTintList(wrappedDrawable, color)
            button.setImageDrawable(wrappedDrawable)
        }
    }
}
