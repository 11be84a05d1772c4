/*
 * Holds the API key, backend version and shared Constants instance that ApiService reads.
 */
package io.welnorex.verbandbuch.data

import io.welnorex.verbandbuch.helper.Constants

// =========================
//  Constants
// =========================

const val API_KEY = "YOUR_API_KEY"
const val backendVersion = "7"

val constants = Constants()
