/*
 * Turns an untyped payload into a UserNearAccidentEntry, the same type near accidents use, through
 * a Gson JSON tree, then hands it to persistUnsafeActivityActionInsert.
 */
package io.welnorex.verbandbuch.database

import com.google.gson.Gson

import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.UserNearAccidentEntry

suspend fun AccidentBookRepository.persistUnsafeActivityInsert(data: Any) {
    val subType = Gson().fromJson(Gson().toJsonTree(data).asJsonObject, UserNearAccidentEntry::class.java)
    persistUnsafeActivityActionInsert(subType)
}
