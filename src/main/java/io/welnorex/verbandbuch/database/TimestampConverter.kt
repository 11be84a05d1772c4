/*
 * Lets Room store Date fields as epoch milliseconds and read them back; null stays null both ways.
 */
package io.welnorex.verbandbuch.database

import androidx.room.TypeConverter

import java.util.Date

class TimestampConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
