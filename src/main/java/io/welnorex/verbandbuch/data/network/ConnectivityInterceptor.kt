/*
 * Marks an OkHttp interceptor type without adding any members of its own.
 */
package io.welnorex.verbandbuch.data.network

import okhttp3.Interceptor

interface ConnectivityInterceptor : Interceptor
