/*
 * Round-trips a text through QRGEncoder and ZXing's QRCodeReader under Robolectric. The encoder
 * draws a bitmap in custom colours, and its pixels feed a luminance source. The decoded text must
 * equal the input exactly.
 */
package androidmads.library.qrgenearator

import android.app.Application
import android.graphics.Color
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QRGEncoderTest {
    @Test
    fun bitmapDecodesBackToTheText() {
        // The umlauts check that the encoding keeps characters beyond ASCII.
        val text = "branch-office:4711-äöü"
        val encoder = QRGEncoder(text, null, QRGContents.Type.TEXT, 300)
        // Off-white and dark blue replace pure white and black, and HybridBinarizer must still
        // separate them.
        encoder.colorWhite = Color.rgb(250, 250, 250)
        encoder.colorBlack = Color.rgb(20, 20, 60)
        val bitmap = encoder.bitmap

        assertEquals(300, bitmap.width)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        val result = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)))
        assertEquals(text, result.text)
    }
}
