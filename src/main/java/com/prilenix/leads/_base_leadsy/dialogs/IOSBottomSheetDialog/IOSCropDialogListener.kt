/*
 * Callbacks that showCropDialog calls after dismissing the sheet, one per action row.
 */
package com.prilenix.leads._base_leadsy.dialogs.IOSBottomSheetDialog

interface IOSCropDialogListener {

    fun startImageCropper()

    fun setImageResult()

}
