/*
 * Names the backend response codes; Resource.success treats the same names, received as strings,
 * as SUCCESS for RESPONSE_SUCCESS and ERROR for all others.
 */
package io.welnorex.verbandbuch.data.network.utils

enum class NetworkResponseStatus {
    RESPONSE_RESOURCE_MISSING,
    RESPONSE_SUCCESS,
    RESPONSE_FAILED_LOGIN,
    RESPONSE_DATABASE_ERROR,
    RESPONSE_MALFORMED_PAYLOAD,
    RESPONSE_PAYLOAD_SIZE_EXCEEDED,
    RESPONSE_LIMIT_REACHED,
    RESPONSE_COMPANY_REQUIRED
}
