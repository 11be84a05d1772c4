/*
 * Turns an untyped payload into an ActionResponse by round-tripping it through a Gson JSON tree,
 * then hands it to persistAccidentBookActionAlter.
 */
package io.welnorex.verbandbuch.database

import com.google.gson.Gson

import io.welnorex.verbandbuch.data.retrofitModels.company.ActionResponse

suspend fun AccidentBookRepository.persistAccidentBookAlter(data: Any) {
    val subType = Gson().fromJson(Gson().toJsonTree(data).asJsonObject, ActionResponse::class.java)
    persistAccidentBookActionAlter(subType)
}
