/*
 * Checks that DateConverter formats a Date in the JVM default zone with a numeric offset, under
 * Berlin summer time (+0200) and under UTC (+0000).
 */
package io.welnorex.verbandbuch.helper

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date
import java.util.TimeZone

class DateConverterTest {

    @Test
    fun backendStringCarriesTheZoneOffset() {
        val zone = TimeZone.getDefault()
        // The default zone is process-wide, so finally restores it even when an assertion fails.
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
            // 2021-07-01 08:30:00 UTC, summer time in Berlin
            assertEquals("2021-07-01T10:30:00+0200", DateConverter().convertDateToBackendString(Date(1625128200000L)))
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
            assertEquals("1970-01-01T00:00:00+0000", DateConverter().convertDateToBackendString(Date(0)))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
