/*
 * Formats dates as backend timestamps ending in a numeric zone offset such as +0200.
 */
package io.welnorex.verbandbuch.helper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateConverter {
    fun convertDateToBackendString(date: Date): String {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.GERMANY).format(date)
    }
}
