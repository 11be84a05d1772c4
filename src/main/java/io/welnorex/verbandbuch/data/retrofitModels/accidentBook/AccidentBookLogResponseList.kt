/*
 * Named ArrayList of log responses, so the list type can be used without generic type arguments.
 */
package io.welnorex.verbandbuch.data.retrofitModels.accidentBook

class AccidentBookLogResponseList : ArrayList<AccidentBookLogResponse>()
