/*
 * Aborts each outgoing OkHttp request with NoConnectivityException when Helper reports no network,
 * and otherwise passes the request on unchanged.
 */
package io.welnorex.verbandbuch.data.network

import android.content.Context
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.internal.NoConnectivityException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stops every request with NoConnectivityException while the device is offline.
 */
class ConnectivityInterceptorImpl(context: Context) : ConnectivityInterceptor {

    /**
     * Keeping the application context, not the one passed in, stops the interceptor from holding
     * an activity alive.
     */
    private val appContext = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!Helper().isNetworkConnected(appContext))
            throw NoConnectivityException()
        return chain.proceed(chain.request())
    }
}
