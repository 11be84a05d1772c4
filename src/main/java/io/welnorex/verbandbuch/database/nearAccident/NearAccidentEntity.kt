package io.welnorex.verbandbuch.database.nearAccident

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import io.welnorex.verbandbuch.database.accidentBook.Action.AccidentBookAction
import java.util.Date

/**
 * action is embedded without a prefix, so its fields are columns of this table. The DAO updates
 * actionKey and actionDeadline directly for that reason. isLocalEntry and isSynchronized are 0/1
 * Int flags.
 */
@Entity(tableName = "nearAccidents")
data class NearAccidentEntity (
    @PrimaryKey(autoGenerate = true)
    val nearAccidentId: Int,
    val accidentDatetime: Date, //Zeitpunkt des Unfalls
    val accidentLocation: String, //Der Ort des Unfalls
    val accidentDescription: String, //Beschreibung des Unfalls
    val witnesses: String, //Zeugen des Nahunfalls (Zwingend notwendig)
    val accidentCause: Int, //Ursache des Unfalls
    val accidentCauseKey: String?,
    @Embedded
    val action: AccidentBookAction,
    val insuredEmploymentType: Int, //Art der Beschäftigung
    val insuredUnauthorizedWork: Int, //Nahunfall geschah bei illegalem Arbeiten
    val isLocalEntry: Int,
    val isSynchronized: Int,
    val departmentKey: String?,
    val key: String?,
    val userKey: String?,
    val extraFieldId: String?,
    val lastUpdate: Date?,
    val createdAt: Date?,
)
