/*
 * Carries a result to observers as a Status, optional data and an optional message. success checks
 * whether the payload equals one of the names in NetworkResponseStatus. RESPONSE_SUCCESS gives
 * SUCCESS, and each other name gives ERROR with the message "Failed " followed by that name. Any
 * other payload, null included, gives SUCCESS. error and loading set their status without
 * inspecting the data.
 */
package io.welnorex.verbandbuch.data.network.utils

import io.welnorex.verbandbuch.data.network.utils.Status.ERROR
import io.welnorex.verbandbuch.data.network.utils.Status.LOADING
import io.welnorex.verbandbuch.data.network.utils.Status.SUCCESS

data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T> {
            // The checks use equals, so only that exact String matches. For example,
            // success("RESPONSE_LIMIT_REACHED") gives ERROR with "Failed RESPONSE_LIMIT_REACHED",
            // while the enum constant NetworkResponseStatus.RESPONSE_LIMIT_REACHED matches nothing
            // and falls through to SUCCESS.
            return if (data == "RESPONSE_RESOURCE_MISSING") {
                Resource(ERROR, data, "Failed RESPONSE_RESOURCE_MISSING")
            }
            else if (data == "RESPONSE_SUCCESS") {
                Resource(SUCCESS, data, null)
            }
            else if (data == "RESPONSE_FAILED_LOGIN") {
                Resource(ERROR, data, "Failed RESPONSE_FAILED_LOGIN")
            }
            else if (data == "RESPONSE_DATABASE_ERROR") {
                Resource(ERROR, data, "Failed RESPONSE_DATABASE_ERROR")
            }
            else if (data == "RESPONSE_MALFORMED_PAYLOAD") {
                Resource(ERROR, data, "Failed RESPONSE_MALFORMED_PAYLOAD")
            }
            else if (data == "RESPONSE_PAYLOAD_SIZE_EXCEEDED") {
                Resource(ERROR, data, "Failed RESPONSE_PAYLOAD_SIZE_EXCEEDED")
            }
            else if (data == "RESPONSE_LIMIT_REACHED") {
                Resource(ERROR, data, "Failed RESPONSE_LIMIT_REACHED")
            }
            else if (data == "RESPONSE_COMPANY_REQUIRED") {
                Resource(ERROR, data, "Failed RESPONSE_COMPANY_REQUIRED")
            }
            else {
                Resource(SUCCESS, data, null)
            }
        }

        fun <T> error(msg: String, data: T?): Resource<T> {
            return Resource(ERROR, data, msg)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(LOADING, data, null)
        }
    }
}
