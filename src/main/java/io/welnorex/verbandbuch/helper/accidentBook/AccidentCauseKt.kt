/*
 * Sentinel ids for accident causes, visible from Java as AccidentCauseKt.
 */
@file:JvmName("AccidentCauseKt")

package io.welnorex.verbandbuch.helper.accidentBook

const val CUSTOMACCIDENTCAUSEID = -1
const val UNDEFINEDACCIDENTCAUSEID = -2
