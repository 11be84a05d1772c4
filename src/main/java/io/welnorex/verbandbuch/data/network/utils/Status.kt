/*
 * The three states a Resource reports; note that success can still yield ERROR for a backend error
 * code.
 */
package io.welnorex.verbandbuch.data.network.utils

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
