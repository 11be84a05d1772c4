/*
 * Plain holder for an action's activity, deadline text and immediacy flag.
 */
package io.welnorex.verbandbuch.data.retrofitModels.accidentBook

data class InsertAction(
    val activity: String,
    val deadline: String,
    val immediate: Boolean
)
