/*
 * Named list type holding UserAccidentBookEntry items, usable without generic parameters.
 */
package io.welnorex.verbandbuch.data.retrofitModels.accidentBook

import java.util.ArrayList

class UserAccidentBookEntryList : ArrayList<UserAccidentBookEntry>()
