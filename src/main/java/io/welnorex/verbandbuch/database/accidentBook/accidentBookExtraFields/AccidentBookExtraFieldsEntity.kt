package io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An id of 0 lets Room assign a new id on insert; callers find rows by accidentBookExtraId plus
 * keyName.
 */
@Entity(tableName = "accident_book_extra_fields")
data class AccidentBookExtraFieldsEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    val id: Int,
    @ColumnInfo(name = "keyName")
    val keyName: String,
    @ColumnInfo(name = "value")
    val value: String,
    @ColumnInfo(name = "accidentBookExtraId")
    val accidentBookExtraId: String,
    ) : Serializable
