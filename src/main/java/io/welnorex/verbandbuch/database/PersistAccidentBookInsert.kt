/*
 * Turns an untyped payload into a UserAccidentBookEntry by round-tripping it through a Gson JSON
 * tree, then hands it to persistAccidentBookActionInsert.
 */
package io.welnorex.verbandbuch.database

import com.google.gson.Gson

import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.UserAccidentBookEntry

suspend fun AccidentBookRepository.persistAccidentBookInsert(data: Any) {
    val subType = Gson().fromJson(Gson().toJsonTree(data).asJsonObject, UserAccidentBookEntry::class.java)
    persistAccidentBookActionInsert(subType)
}
