package com.prilenix.leads

import android.graphics.ImageDecoder
import android.util.Size
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.GraphicsShadowPicker
import org.robolectric.shadows.ShadowImageDecoder
import org.robolectric.shadows.ShadowNativeImageDecoder
import org.robolectric.util.ReflectionHelpers
import java.io.FileDescriptor
import java.io.FileInputStream

/**
 * The host's image decoding for Robolectric's legacy graphics, which on SDK 35 lacks decoding from a
 * file descriptor (a picked content or file Uri) and sampled sizes: it reads the picture's bytes and
 * hands them on to the legacy decoder, and samples as Android does (each side divided, rounded up).
 * Registered for every test in robolectric.properties; a test with native graphics decodes natively.
 */
@Implements(value = ImageDecoder::class, isInAndroidSdk = false, shadowPicker = HostImageDecoder.Picker::class)
class HostImageDecoder : ShadowImageDecoder() {

    @RealObject
    private lateinit var decoder: ImageDecoder

    @Implementation
    protected fun getSampledSize(sampleSize: Int): Size {
        require(sampleSize > 0) { "sampleSize must be positive! provided $sampleSize" }
        val width: Int = ReflectionHelpers.getField(decoder, "mWidth")
        val height: Int = ReflectionHelpers.getField(decoder, "mHeight")
        return Size((width + sampleSize - 1) / sampleSize, (height + sampleSize - 1) / sampleSize)
    }

    class Picker : GraphicsShadowPicker<Any>(HostImageDecoder::class.java, ShadowNativeImageDecoder::class.java)

    companion object {
        /** The picture [length] bytes long (or up to its end) from where the descriptor stands; the caller owns [fd]. */
        @JvmStatic
        @Implementation
        protected fun nCreate(fd: FileDescriptor, length: Long, preferAnimation: Boolean, source: ImageDecoder.Source): ImageDecoder? {
            val stream = FileInputStream(fd)
            val bytes = if (length < 0) stream.readBytes() else stream.readNBytes(length.toInt())
            return ImageDecoder_nCreateByteArray(bytes, 0, bytes.size, source)
        }
    }
}
