package io.welnorex.verbandbuch.internal

import java.io.IOException

/**
 * Thrown by the connectivity interceptor when the device has no network connection.
 */
class NoConnectivityException : IOException()
