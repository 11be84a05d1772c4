package io.welnorex.verbandbuch.data.network.services

/**
 * File-private, so other files here can reuse the name TAG.
 */
private const val TAG = "AccidentBookService"
