/*
 * Inserts an accident book entry's action through accidentBookDao, with defaults for absent
 * fields.
 */
package io.welnorex.verbandbuch.database

import android.util.Log

import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.UserAccidentBookEntry
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.internal.toInt

import java.util.Date

internal suspend fun AccidentBookRepository.persistAccidentBookActionInsert(entry: UserAccidentBookEntry) {
    Log.e("Test", "Data" + entry)
    // A missing deadline becomes the current time, formatted and parsed back through sdfBackend,
    // and a null parse gives Date(). A missing activity or action key becomes empty, and a missing
    // immediate flag becomes 0.
    accidentBookDao.insertAction(
        Constants().sdfBackend.parse(
            entry.action?.deadline ?: Constants().sdfBackend.format(Date())
        )
            ?: Date(),
        entry.action?.activity ?: "",
        entry.action?.immediate?.toInt() ?: 0,
        entry.key,
        entry.action?.key ?: ""
    )
}
