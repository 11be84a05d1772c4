/*
 * Runs ConnectivityInterceptorImpl inside a real OkHttpClient whose second interceptor answers 200
 * with an empty JSON body. Requests must pass while Robolectric reports an active network. They
 * must throw NoConnectivityException once the ConnectivityManager shadow has no active network.
 */
package io.welnorex.verbandbuch.data.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import io.welnorex.verbandbuch.internal.NoConnectivityException
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectivityInterceptorImplTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    // The second interceptor answers in place of the server, so no request leaves the machine.
    private val client = OkHttpClient.Builder()
        .addInterceptor(ConnectivityInterceptorImpl(context))
        .addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK").body("{}".toResponseBody()).build()
        }
        .build()

    /**
     * execute() is synchronous, so an exception thrown by the interceptor reaches the test method
     * directly.
     */
    private fun call() = client.newCall(Request.Builder().url("http://localhost/user/details").build()).execute()

    @Test
    fun passesRequestsOnWhileConnected() {
        // Robolectric's ConnectivityManager starts with an active network, so the call reaches the
        // answering interceptor.
        assertEquals(200, call().code)
    }

    @Test(expected = NoConnectivityException::class)
    fun throwsWhenOffline() {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Removing the active network info is what makes the interceptor treat the device as
        // offline.
        shadowOf(cm).setActiveNetworkInfo(null)
        call()
    }
}
