package io.welnorex.verbandbuch.internal

/**
 * The backend and the database keep flags as 0 / 1.
 */
fun Boolean.toInt(): Int = if (this) 1 else 0
