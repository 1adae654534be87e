package kom.raw.image_cropper.media.cropper

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * How an image is cropped and where the result is written; handed to the crop screen in its intent.
 */
class CropImageOptions() : Parcelable {

    /** Where the cropped image is written; null writes it to a new file in the cache directory. */
    var outputUri: Uri? = null
    /** JPEG quality of the written image, 0..100. */
    var outputCompressQuality: Int = 90
    var allowRotation: Boolean = true
    var allowCounterRotation: Boolean = false
    var autoZoomEnabled: Boolean = true
    /** Title of the crop screen's save action; empty uses the default one. */
    var activityTitle: CharSequence = ""
    /** Share of the image's width/height left free around the initial crop window, 0 to < 0.5. */
    var initialCropWindowPaddingRatio: Float = 0.1f
    /** Keeps the crop window at [aspectRatioX]:[aspectRatioY]. */
    var fixAspectRatio: Boolean = false
    var aspectRatioX: Int = 1
    var aspectRatioY: Int = 1
    var scaleType: CropImageView.ScaleType = CropImageView.ScaleType.FIT_CENTER
    var minCropResultWidth: Int = 40
    var minCropResultHeight: Int = 40
    var maxCropResultWidth: Int = 99999
    var maxCropResultHeight: Int = 99999

    /** Throws IllegalArgumentException for a value out of its range. */
    fun validate() {
        require(outputCompressQuality in 0..100) { "Cannot set output compress quality to a number < 0 or > 100" }
        require(initialCropWindowPaddingRatio >= 0 && initialCropWindowPaddingRatio < 0.5f) {
            "Cannot set initial crop window padding value to a number < 0 or >= 0.5"
        }
        require(aspectRatioX > 0 && aspectRatioY > 0) { "Cannot set aspect ratio value to a number less than or equal to 0." }
        require(minCropResultWidth >= 0 && minCropResultHeight >= 0) { "Cannot set min crop result size to a number < 0" }
        require(maxCropResultWidth >= minCropResultWidth && maxCropResultHeight >= minCropResultHeight) {
            "Cannot set max crop result size to smaller value than min crop result size"
        }
    }

    private constructor(parcel: Parcel) : this() {
        outputUri = parcel.readParcelable(Uri::class.java.classLoader)
        outputCompressQuality = parcel.readInt()
        allowRotation = parcel.readInt() == 1
        allowCounterRotation = parcel.readInt() == 1
        autoZoomEnabled = parcel.readInt() == 1
        activityTitle = parcel.readString() ?: ""
        initialCropWindowPaddingRatio = parcel.readFloat()
        fixAspectRatio = parcel.readInt() == 1
        aspectRatioX = parcel.readInt()
        aspectRatioY = parcel.readInt()
        scaleType = CropImageView.ScaleType.values()[parcel.readInt()]
        minCropResultWidth = parcel.readInt()
        minCropResultHeight = parcel.readInt()
        maxCropResultWidth = parcel.readInt()
        maxCropResultHeight = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(outputUri, flags)
        dest.writeInt(outputCompressQuality)
        dest.writeInt(if (allowRotation) 1 else 0)
        dest.writeInt(if (allowCounterRotation) 1 else 0)
        dest.writeInt(if (autoZoomEnabled) 1 else 0)
        dest.writeString(activityTitle.toString())
        dest.writeFloat(initialCropWindowPaddingRatio)
        dest.writeInt(if (fixAspectRatio) 1 else 0)
        dest.writeInt(aspectRatioX)
        dest.writeInt(aspectRatioY)
        dest.writeInt(scaleType.ordinal)
        dest.writeInt(minCropResultWidth)
        dest.writeInt(minCropResultHeight)
        dest.writeInt(maxCropResultWidth)
        dest.writeInt(maxCropResultHeight)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CropImageOptions> {
        override fun createFromParcel(parcel: Parcel): CropImageOptions = CropImageOptions(parcel)
        override fun newArray(size: Int): Array<CropImageOptions?> = arrayOfNulls(size)
    }
}
