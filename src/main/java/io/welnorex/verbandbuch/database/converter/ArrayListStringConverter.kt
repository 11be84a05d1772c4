/*
 * Room converters that store a string list as one comma-joined column and read it back.
 */
package io.welnorex.verbandbuch.database.converter

import androidx.room.TypeConverter

class ArrayListStringConverter {
    @TypeConverter
    fun fromString(value: String?): ArrayList<String>? {
        // Reading trims each piece and drops empty ones, so " a, ,b" comes back as [a, b].
        return value?.split(",")
            ?.map { it.trim() }
            ?.filter { it.isNotEmpty() }
            ?.toCollection(ArrayList())
    }

    @TypeConverter
    fun fromArrayList(list: ArrayList<String>?): String? {
        return list?.joinToString(",")
    }
}
