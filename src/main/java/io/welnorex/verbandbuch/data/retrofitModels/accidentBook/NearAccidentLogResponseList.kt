/*
 * Gives Gson and Retrofit a concrete, non-generic type for a JSON array of near-accident logs.
 */
package io.welnorex.verbandbuch.data.retrofitModels.accidentBook

class NearAccidentLogResponseList: ArrayList<NearAccidentLogResponse>()
