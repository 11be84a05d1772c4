/*
 * Groups three AccidentStatistics blocks, one each for accident books, near accidents and unsafe
 * actions; built without arguments, each block has zero current counts and null previous ones.
 */
package io.welnorex.verbandbuch.data.retrofitModels.user

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserAccidentStatistics(
    @SerializedName("accident_books")
    val accidentBooks: AccidentStatistics = AccidentStatistics(),
    @SerializedName("near_accidents")
    val nearAccidents: AccidentStatistics = AccidentStatistics(),
    @SerializedName("unsafe_actions")
    val unsafeActions: AccidentStatistics = AccidentStatistics()
) : Serializable
