/*
 * Pairs activity and deadline strings; with no SerializedName, Gson uses these property names.
 */
package io.welnorex.verbandbuch.data.retrofitModels.accidentBook

data class AlterAction(val activity: String, val deadline: String)
