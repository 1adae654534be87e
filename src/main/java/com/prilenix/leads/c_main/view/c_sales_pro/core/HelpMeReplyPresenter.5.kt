package com.prilenix.leads.c_main.view.c_sales_pro.core

import android.Manifest
import android.os.Build
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.WindowManager
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.UploadPresenter
import com.prilenix.leads.d_help_reply.HelpMeReplyActivity
import com.prilenix.leads.d_help_reply.list.HMRGalleryAdapter
import com.prilenix.leads.e_list_source.view.core.AdapterSearchListener
import kom.raw.base_app.interfaces.OnLoadImageCallback
import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.timepicker_kt.utilities.dpToPx

/**
 * Presenter for the Help Me Reply screen: runs the camera and gallery permission flow and the
 * bottom sheet where one reply objective is picked.
 */
class HelpMeReplyPresenter : UploadPresenter, OnLoadMoreListener, OnClickHelpMeReplyListener,
        AdapterSearchListener, OnLoadImageCallback {

    private var mGalleryRecyclerViewLayoutManager: LinearLayoutManager? = null

    private var mHMRGalleryAdapter: HMRGalleryAdapter? = null
    private var mHMRImageContainer: RecyclerView? = null
    private val mModel: HelpMeReplyModel

    /**
     * HEADER_SPACE, ITEM_SIZE and MAX_MENU_SIZE are in dp; initMenuHeight converts each with
     * dpToPx only when it is used.
     */
    private val HEADER_SPACE: Int
    private val ITEM_SIZE: Int
    private val MAX_MENU_SIZE: Int
    /**
     * Draft objective for the open sheet. It holds the row label text, "" when nothing is picked,
     * and reaches the model only through the confirm button.
     */
    private var objectiveType: String? = null

    /**
     * Only drops the references to the gallery list, its adapter and its layout manager; it does
     * not touch the views themselves.
     */
    private fun clearEditor() {
        mHMRImageContainer = null
        mHMRGalleryAdapter = null
        mGalleryRecyclerViewLayoutManager = null
    }

    private fun initLocalGallery() {
        // continuedImageAction branches on this value, so it has to be set before the permission
        // request goes out.
        mModel.imageAction = 1
        // From Android 13 (TIRAMISU) image reads are requested as READ_MEDIA_IMAGES; older
        // releases use READ_EXTERNAL_STORAGE. The cast throws if the model's activity is not a
        // HelpMeReplyActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            (mModel.activity as HelpMeReplyActivity).requestPermission(mModel.permissionListener,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        else
            (mModel.activity as HelpMeReplyActivity).requestPermission(mModel.permissionListener,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun initLocalCamera() {
        // 0 marks a camera request; it is set before the request for the same reason as in
        // initLocalGallery.
        mModel.imageAction = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            (mModel.activity as HelpMeReplyActivity).requestPermission(mModel.permissionListener,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        else
            (mModel.activity as HelpMeReplyActivity).requestPermission(mModel.permissionListener,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    // Image action: 0 = camera, 1 = gallery, -1 = none pending
    fun continuedImageAction() {
        // Every path ends with imageAction at -1, either through the early returns or the reset at
        // the bottom. A second call without a new initLocalCamera or initLocalGallery therefore
        // matches no branch and does nothing.
        when (mModel.imageAction) {
            1 -> {
                // On Android 13 and later the gallery opens only when the gallery error flag is
                // clear. That case returns here, so the settings prompt below is never reached.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!(mModel.activity as PermissionActivity).isVisibilityPermissionGalleryError) {
                        mModel.selectImageGallery()
                        mModel.imageAction = -1
                        return
                    }
                }
                // Below Android 13 the gallery opens without consulting any of the
                // PermissionActivity error flags.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    mModel.selectImageGallery()
                } else {
                    // Reached only on Android 13 and later with the gallery flag set. The camera
                    // flag decides only whether the settings prompt hides its logo.
                    if (!(mModel.activity as PermissionActivity).isVisibilityPermissionCameraError)
                        mModel.showPermissionSettings(isHideLogo = false, isGallery = true)
                    else
                        mModel.showPermissionSettings(isHideLogo = true, isGallery = true)
                }
            }

            0 -> {
                // The camera opens only when the camera error flag is clear. Every other case
                // below ends in a settings prompt with the logo hidden.
                if (!(mModel.activity as PermissionActivity).isVisibilityPermissionCameraError) {
                    mModel.capturePhoto()
                } else {
                    // On Android 13 and later, a clear gallery flag means only the camera is
                    // missing, so the prompt is shown for the camera alone.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!(mModel.activity as PermissionActivity).isVisibilityPermissionGalleryError) {
                            mModel.showPermissionSettings(isHideLogo = true, isGallery = false)
                            mModel.imageAction = -1
                            return
                        }
                    }
                    // Otherwise the read flag decides whether the prompt also covers the gallery.
                    if (!(mModel.activity as PermissionActivity).isVisibilityPermissionReadError)
                        mModel.showPermissionSettings(isHideLogo = true, isGallery = false)
                    else
                        mModel.showPermissionSettings(isHideLogo = true, isGallery = true)
                }
            }
        }
        mModel.imageAction = -1
    }

    /**
     * Worked example: 3 objectives give px(HEADER_SPACE) + 3 × px(ITEM_SIZE). Each term goes
     * through dpToPx separately, so rounding is applied once per item. A count of 0, or more than
     * 8, gets the fixed MAX_MENU_SIZE height instead. The sheet has nine rows, so a count of 9
     * falls to that cap.
     */
    private fun initMenuHeight(mContainer: LinearLayout, mSize: Int) {
        val params = mContainer.layoutParams
        if (mSize in 1..8) {
            val pixels = dpToPx(mModel.context, HEADER_SPACE) + mSize * dpToPx(
                mModel.context, ITEM_SIZE)
            params.height = pixels
            mContainer.layoutParams = params
        } else {
            params.height = dpToPx(mModel.context, MAX_MENU_SIZE)
            mContainer.layoutParams = params
        }
    }

    private fun selectObjective() {
        // Without a context no sheet is built and the call does nothing.
        mModel.context?.let { context ->
            val sheetDialog = BottomSheetDialog(context, R.style.FixedSheetDialog)
            sheetDialog.setContentView(sheetDialog.layoutInflater.inflate(R.layout.sf_tag_help_me_reply_objective_layout, null))
            sheetDialog.setCancelable(true)
            sheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            // With collapse skipped and a peek height taken from the screen height, the sheet does
            // not rest in a partly collapsed state.
            sheetDialog.behavior.setSkipCollapsed(true)
            val size = SingletonContext.screenSize
            sheetDialog.behavior.setPeekHeight(dpToPx(mModel.context, size.y))

            // The layout must contain ll_objectivesContainer; the !! on the next line throws
            // otherwise.
            val cl_objectivesContainer =
                    sheetDialog.findViewById(R.id.ll_objectivesContainer) as LinearLayout?
            initMenuHeight(cl_objectivesContainer!!, mModel.getObjectivesSize())

            // Each objective is a pair of views: the cb_tag_* view shows the check mark, and the
            // ctv_tag_* view is the clickable row whose text and background change.
            val ctv_tag_friendlyAnswer = sheetDialog.findViewById(R.id.cb_tag_friendly) as AppCompatCheckedTextView?
            val ctv_tag_friendly = sheetDialog.findViewById(R.id.ctv_tag_friendly) as CheckedTextView?
            ctv_tag_friendly?.text = SingletonContext.getString(R.string.friendly_chat_no_business)

            val ctv_tag_shiftAnswer = sheetDialog.findViewById(R.id.cb_tag_shift) as AppCompatCheckedTextView?
            val ctv_tag_shift = sheetDialog.findViewById(R.id.ctv_tag_shift) as CheckedTextView?
            ctv_tag_shift?.text = SingletonContext.getString(R.string.shift_to_business)

            val ctv_tag_offerAnswer = sheetDialog.findViewById(R.id.cb_tag_offer) as AppCompatCheckedTextView?
            val ctv_tag_offer = sheetDialog.findViewById(R.id.ctv_tag_offer) as CheckedTextView?
            ctv_tag_offer?.text = SingletonContext.getString(R.string.offer_to_send_video)

            val ctv_tag_callAnswer = sheetDialog.findViewById(R.id.cb_tag_call) as AppCompatCheckedTextView?
            val ctv_tag_call = sheetDialog.findViewById(R.id.ctv_tag_call) as CheckedTextView?
            ctv_tag_call?.text = SingletonContext.getString(R.string.get_on_a_call)

            val ctv_tag_inviteAnswer = sheetDialog.findViewById(R.id.cb_tag_invite) as AppCompatCheckedTextView?
            val ctv_tag_invite = sheetDialog.findViewById(R.id.ctv_tag_invite) as CheckedTextView?
            ctv_tag_invite?.text = SingletonContext.getString(R.string.invite_to_a_presentation)

            val ctv_tag_meetAnswer = sheetDialog.findViewById(R.id.cb_tag_meet) as AppCompatCheckedTextView?
            val ctv_tag_meet = sheetDialog.findViewById(R.id.ctv_tag_meet) as CheckedTextView?
            ctv_tag_meet?.text = SingletonContext.getString(R.string.meet_in_person)

            val ctv_tag_followAnswer = sheetDialog.findViewById(R.id.cb_tag_follow) as AppCompatCheckedTextView?
            val ctv_tag_follow = sheetDialog.findViewById(R.id.ctv_tag_follow) as CheckedTextView?
            ctv_tag_follow?.text = SingletonContext.getString(R.string.no_space_follow_up)

            val ctv_tag_overcomeAnswer = sheetDialog.findViewById(R.id.cb_tag_overcome) as AppCompatCheckedTextView?
            val ctv_tag_overcome = sheetDialog.findViewById(R.id.ctv_tag_overcome) as CheckedTextView?
            ctv_tag_overcome?.text = SingletonContext.getString(R.string.overcome_objection)

            val ctv_tag_closeAnswer = sheetDialog.findViewById(R.id.cb_tag_close) as AppCompatCheckedTextView?
            val ctv_tag_close = sheetDialog.findViewById(R.id.ctv_tag_close) as CheckedTextView?
            ctv_tag_close?.text = SingletonContext.getString(R.string.close)

            // The draft starts from the model's current objective. Closing the sheet without
            // confirming leaves the model unchanged, and the next open reads it again.
            objectiveType = mModel.mObjectiveType

            // The nine row listeners share one pattern: toggle this row's check mark, then either
            // select this row or clear it. All nine pairs must exist in the layout, because the !!
            // inside each listener throws on click otherwise.
            ctv_tag_friendly?.setOnClickListener {
                ctv_tag_friendlyAnswer?.apply {
                    isChecked = !isChecked
                    if (isChecked) {
                        // The confirm handler matches objectiveType against R.string texts. This
                        // literal maps to a server code only while it is identical to
                        // R.string.friendly_chat_no_business, and the same holds for every other
                        // row's literal. Otherwise the confirm handler falls to its else branch.
                        objectiveType = "Friendly chat: no business"
                        // The other eight check marks and rows go to singleClickUpdate, the same
                        // call Clear makes on all nine. This is what keeps at most one row
                        // selected.
                        singleClickUpdate(ctv_tag_shiftAnswer!!, ctv_tag_offerAnswer!!,
                                ctv_tag_callAnswer!!, ctv_tag_inviteAnswer!!, ctv_tag_meetAnswer!!,
                                ctv_tag_followAnswer!!, ctv_tag_overcomeAnswer!!, ctv_tag_closeAnswer!!)
                        singleClickUpdate(ctv_tag_shift!!, ctv_tag_offer!!, ctv_tag_call!!,
                                ctv_tag_invite!!, ctv_tag_meet!!, ctv_tag_follow!!, ctv_tag_overcome!!, ctv_tag_close!!)
                        background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctv_tag_friendly.background = SingletonContext.getDrawable(
                            R.drawable.shape_sales_flow_menu_background_selected)
                    } else {
                        // Unchecking resets only this row's look and leaves the draft empty, so
                        // confirming now clears the objective.
                        objectiveType = ""
                        background = null
                        ctv_tag_friendly.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }
            ctv_tag_shift?.setOnClickListener {
                ctv_tag_shiftAnswer?.apply {
                    isChecked = !isChecked
                    if (isChecked) {
                        objectiveType = "Shift to business"
                        singleClickUpdate(ctv_tag_friendlyAnswer!!, ctv_tag_offerAnswer!!,
                                ctv_tag_callAnswer!!, ctv_tag_inviteAnswer!!, ctv_tag_meetAnswer!!,
                                ctv_tag_followAnswer!!, ctv_tag_overcomeAnswer!!, ctv_tag_closeAnswer!!)
                        singleClickUpdate(ctv_tag_friendly!!, ctv_tag_offer!!, ctv_tag_call!!,
                                ctv_tag_invite!!, ctv_tag_meet!!, ctv_tag_follow!!, ctv_tag_overcome!!, ctv_tag_close!!)
                        background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctv_tag_shift.background = SingletonContext.getDrawable(
                            R.drawable.shape_sales_flow_menu_background_selected)
                    } else {
                        objectiveType = ""
                        background = null
                        ctv_tag_shift.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }
            ctv_tag_offer?.setOnClickListener {
                ctv_tag_offerAnswer?.apply {
                    isChecked = !isChecked
                    if (isChecked) {
                        objectiveType = "Offer to send video"
                        singleClickUpdate(ctv_tag_friendlyAnswer!!, ctv_tag_shiftAnswer!!,
                                ctv_tag_callAnswer!!, ctv_tag_inviteAnswer!!, ctv_tag_meetAnswer!!,
                                ctv_tag_followAnswer!!, ctv_tag_overcomeAnswer!!, ctv_tag_closeAnswer!!)
                        singleClickUpdate(ctv_tag_friendly!!, ctv_tag_shift!!, ctv_tag_call!!,
                                ctv_tag_invite!!, ctv_tag_meet!!, ctv_tag_follow!!, ctv_tag_overcome!!, ctv_tag_close!!)
                        background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctv_tag_offer.background = SingletonContext.getDrawable(
                            R.drawable.shape_sales_flow_menu_background_selected)
                    } else {
                        objectiveType = ""
                        background = null
                        ctv_tag_offer.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }
            ctv_tag_call?.setOnClickListener {
                ctv_tag_callAnswer?.apply {
                    isChecked = !isChecked
                    if (isChecked) {
                        objectiveType = "Get on a call"
                        singleClickUpdate(ctv_tag_friendlyAnswer!!, ctv_tag_shiftAnswer!!,
                                ctv_tag_offerAnswer!!, ctv_tag_inviteAnswer!!, ctv_tag_meetAnswer!!,
                                ctv_tag_followAnswer!!, ctv_tag_overcomeAnswer!!, ctv_tag_closeAnswer!!)
                        singleClickUpdate(ctv_tag_friendly!!, ctv_tag_shift!!, ctv_tag_offer!!,
                                ctv_tag_invite!!, ctv_tag_meet!!, ctv_tag_follow!!, ctv_tag_overcome!!, ctv_tag_close!!)
                        background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctv_tag_call.background = SingletonContext.getDrawable(
                            R.drawable.shape_sales_flow_menu_background_selected)
                    } else {
                        objectiveType = ""
                        background = null
                        ctv_tag_call.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }
            ctv_tag_invite?.setOnClickListener {
                ctv_tag_inviteAnswer?.apply {
                    isChecked = !isChecked
                    if (isChecked) {
                        objectiveType = "Invite to a presentation"
                        singleClickUpdate(ctv_tag_friendlyAnswer!!, ctv_tag_shiftAnswer!!,
                                ctv_tag_offerAnswer!!, ctv_tag_callAnswer!!, ctv_tag_meetAnswer!!,
                                ctv_tag_followAnswer!!, ctv_tag_overcomeAnswer!!, ctv_tag_closeAnswer!!)
                        singleClickUpdate(ctv_tag_friendly!!, ctv_tag_shift!!, ctv_tag_offer!!,
                                ctv_tag_call!!, ctv_tag_meet!!, ctv_tag_follow!!, ctv_tag_overcome!!, ctv_tag_close!!)
                        background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctv_tag_invite.background = SingletonContext.getDrawable(
                            R.drawable.shape_sales_flow_menu_background_selected)
                    } else {
                        objectiveType = ""
                        background = null
                        ctv_tag_invite.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }
            ctv_tag_meet?.setOnClickListener {
                ctv_tag_meetAnswer?.apply {
                    isChecked = !isChecked
                    if (isChecked) {
                        objectiveType = "Meet in person"
                        singleClickUpdate(ctv_tag_friendlyAnswer!!, ctv_tag_shiftAnswer!!,
                                ctv_tag_offerAnswer!!, ctv_tag_callAnswer!!, ctv_tag_inviteAnswer!!,
                                ctv_tag_followAnswer!!, ctv_tag_overcomeAnswer!!, ctv_tag_closeAnswer!!)
                        singleClickUpdate(ctv_tag_friendly!!, ctv_tag_shift!!, ctv_tag_offer!!,
                                ctv_tag_call!!, ctv_tag_invite!!, ctv_tag_follow!!, ctv_tag_overcome!!, ctv_tag_close!!)
                        background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctv_tag_meet.background = SingletonContext.getDrawable(
                            R.drawable.shape_sales_flow_menu_background_selected)
                    } else {
                        objectiveType = ""
                        background = null
                        ctv_tag_meet.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }
            ctv_tag_follow?.setOnClickListener {
                ctv_tag_followAnswer?.apply {
                    isChecked = !isChecked
                    if (isChecked) {
                        objectiveType = "No space follow-up"
                        singleClickUpdate(ctv_tag_friendlyAnswer!!, ctv_tag_shiftAnswer!!,
                                ctv_tag_offerAnswer!!, ctv_tag_callAnswer!!, ctv_tag_inviteAnswer!!,
                                ctv_tag_meetAnswer!!, ctv_tag_overcomeAnswer!!, ctv_tag_closeAnswer!!)
                        singleClickUpdate(ctv_tag_friendly!!, ctv_tag_shift!!, ctv_tag_offer!!,
                                ctv_tag_call!!, ctv_tag_invite!!, ctv_tag_meet!!, ctv_tag_overcome!!, ctv_tag_close!!)
                        background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctv_tag_follow.background = SingletonContext.getDrawable(
                            R.drawable.shape_sales_flow_menu_background_selected)
                    } else {
                        objectiveType = ""
                        background = null
                        ctv_tag_follow.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }
            ctv_tag_overcome?.setOnClickListener {
                ctv_tag_overcomeAnswer?.apply {
                    isChecked = !isChecked
                    if (isChecked) {
                        objectiveType = "Overcome objection"
                        singleClickUpdate(ctv_tag_friendlyAnswer!!, ctv_tag_shiftAnswer!!,
                                ctv_tag_offerAnswer!!, ctv_tag_callAnswer!!, ctv_tag_inviteAnswer!!,
                                ctv_tag_meetAnswer!!, ctv_tag_followAnswer!!, ctv_tag_closeAnswer!!)
                        singleClickUpdate(ctv_tag_friendly!!, ctv_tag_shift!!, ctv_tag_offer!!,
                                ctv_tag_call!!, ctv_tag_invite!!, ctv_tag_meet!!, ctv_tag_follow!!, ctv_tag_close!!)
                        background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctv_tag_overcome.background = SingletonContext.getDrawable(
                            R.drawable.shape_sales_flow_menu_background_selected)
                    } else {
                        objectiveType = ""
                        background = null
                        ctv_tag_overcome.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }
            ctv_tag_close?.setOnClickListener {
                ctv_tag_closeAnswer?.apply {
                    isChecked = !isChecked
                    if (isChecked) {
                        objectiveType = "Close"
                        singleClickUpdate(ctv_tag_friendlyAnswer!!, ctv_tag_shiftAnswer!!,
                                ctv_tag_offerAnswer!!, ctv_tag_callAnswer!!, ctv_tag_inviteAnswer!!,
                                ctv_tag_meetAnswer!!, ctv_tag_followAnswer!!, ctv_tag_overcomeAnswer!!)
                        singleClickUpdate(ctv_tag_friendly!!, ctv_tag_shift!!, ctv_tag_offer!!,
                                ctv_tag_call!!, ctv_tag_invite!!, ctv_tag_meet!!, ctv_tag_follow!!, ctv_tag_overcome!!)
                        background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctv_tag_close.background = SingletonContext.getDrawable(
                            R.drawable.shape_sales_flow_menu_background_selected)
                    } else {
                        objectiveType = ""
                        background = null
                        ctv_tag_close.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }

            val ctv_left_button = sheetDialog.findViewById(R.id.btn_left) as TextView?
            val mString = SpannableString(SingletonContext.getString(R.string.clear))
            // The underline spans the whole Clear label.
            mString.setSpan(UnderlineSpan(), 0, mString.length, 0)
            ctv_left_button?.text = mString
            ctv_left_button?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            // Clear resets the draft and all nine rows; the model is untouched until the right
            // button is pressed.
            ctv_left_button?.setOnClickListener {
                objectiveType = ""
                singleClickUpdate(ctv_tag_friendlyAnswer!!, ctv_tag_shiftAnswer!!,
                        ctv_tag_offerAnswer!!, ctv_tag_callAnswer!!, ctv_tag_inviteAnswer!!,
                        ctv_tag_meetAnswer!!, ctv_tag_followAnswer!!, ctv_tag_overcomeAnswer!!, ctv_tag_closeAnswer!!)
                singleClickUpdate(ctv_tag_friendly!!, ctv_tag_shift!!, ctv_tag_offer!!,
                        ctv_tag_call!!, ctv_tag_invite!!, ctv_tag_meet!!, ctv_tag_follow!!, ctv_tag_overcome!!,
                        ctv_tag_close!!)
            }

            (sheetDialog.findViewById(R.id.btn_right) as MaterialButton?)?.setOnClickListener {
                // If the draft equals the model's current objective, nothing is written and the
                // sheet just closes.
                if (mModel.mObjectiveType == objectiveType) {
                    sheetDialog.dismiss()
                    return@setOnClickListener
                }
                // The codes passed to setObjectiveType do not follow the menu order (friendly gets
                // "2", shift gets "9", and so on), so they must not be derived from row position.
                when (objectiveType) {
                    SingletonContext.getString(R.string.friendly_chat_no_business) -> {
                        mModel.setObjectiveType("2")
                        mModel.setObjective(SingletonContext.getString(R.string.friendly_chat_no_business))
                    }

                    SingletonContext.getString(R.string.shift_to_business) -> {
                        mModel.setObjectiveType("9")
                        mModel.setObjective(SingletonContext.getString(R.string.shift_to_business))
                    }

                    SingletonContext.getString(R.string.offer_to_send_video) -> {
                        mModel.setObjectiveType("5")
                        mModel.setObjective(SingletonContext.getString(R.string.offer_to_send_video))
                    }

                    SingletonContext.getString(R.string.get_on_a_call) -> {
                        mModel.setObjectiveType("6")
                        mModel.setObjective(SingletonContext.getString(R.string.get_on_a_call))
                    }

                    SingletonContext.getString(R.string.invite_to_a_presentation) -> {
                        mModel.setObjectiveType("1")
                        mModel.setObjective(SingletonContext.getString(R.string.invite_to_a_presentation))
                    }

                    SingletonContext.getString(R.string.meet_in_person) -> {
                        mModel.setObjectiveType("7")
                        mModel.setObjective(SingletonContext.getString(R.string.meet_in_person))
                    }

                    SingletonContext.getString(R.string.no_space_follow_up) -> {
                        mModel.setObjectiveType("3")
                        mModel.setObjective(SingletonContext.getString(R.string.no_space_follow_up))
                    }

                    SingletonContext.getString(R.string.overcome_objection) -> {
                        mModel.setObjectiveType("4")
                        mModel.setObjective(SingletonContext.getString(R.string.overcome_objection))
                    }

                    SingletonContext.getString(R.string.close) -> {
                        mModel.setObjectiveType("8")
                        mModel.setObjective(SingletonContext.getString(R.string.close))
                    }

                    else -> {
                        mModel.setObjectiveType("")
                        mModel.setObjective("")
                    }
                }
                sheetDialog.dismiss()
            }

            (sheetDialog.findViewById(R.id.img_close) as ImageView?)?.setOnClickListener {
                sheetDialog.dismiss()
            }

            // This pre-checks the row matching the model's current objective. It runs after the
            // listeners are attached and before show(), so the sheet opens already in that state.
            val value = mModel.getObjectiveServerValue(mModel.mObjectiveType).toString()
            initObjectiveFields(value, ctv_tag_friendlyAnswer, ctv_tag_shiftAnswer,
                    ctv_tag_offerAnswer, ctv_tag_callAnswer, ctv_tag_inviteAnswer,
                    ctv_tag_meetAnswer, ctv_tag_followAnswer, ctv_tag_overcomeAnswer, ctv_tag_closeAnswer)

            sheetDialog.show()
        }
    }
}
