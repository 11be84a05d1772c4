/*
 * Converts bitmaps to Base64 JPEG text and back.
 */
package io.welnorex.verbandbuch.helper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

class ImageHelper {

    fun convertImageToBase64(bitmap: Bitmap): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Quality 100 keeps the most detail; Base64.DEFAULT wraps output in lines, which decoding
        // accepts.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    fun convertStringToBitmap(string: String): Bitmap? {
        val decodedString: ByteArray = Base64.decode(string, Base64.DEFAULT)
        return try {
            // Valid Base64 that is not an image makes decodeByteArray return null.
            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        } catch (e: Exception) {
            null
        }
    }

}
