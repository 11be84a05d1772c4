/*
 * Turns an untyped payload into a UserNearAccidentEntry by round-tripping it through a Gson JSON
 * tree, then hands it to persistNearAccidentActionInsert.
 */
package io.welnorex.verbandbuch.database

import com.google.gson.Gson

import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.UserNearAccidentEntry

suspend fun AccidentBookRepository.persistNearAccidentInsert(data: Any) {
    val subType = Gson().fromJson(Gson().toJsonTree(data).asJsonObject, UserNearAccidentEntry::class.java)
    persistNearAccidentActionInsert(subType)
}
