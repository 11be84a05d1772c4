/*
 * Three incident activity options, ITEM1 to ITEM3, with ids 0 to 2, each tied to a string
 * resource. The companion resolves an entry from its stored id or from the text shown to the user.
 */
package io.welnorex.verbandbuch.helper.accidentBook

import android.content.Context
import io.welnorex.verbandbuch.R

enum class IncidentActivityType {
    ITEM1 {
        override val displayName: Int
            get() = R.string.accidentCauseIncidentActivites0

        override val id: Int
            get() =  0
    },
    ITEM2 {
        override val displayName: Int
            get() = R.string.accidentCauseIncidentActivites1

        override val id: Int
            get() =  1
    },
    ITEM3 {
        override val displayName: Int
            get() = R.string.accidentCauseIncidentActivites2

        override val id: Int
            get() =  2
    },

    ;

    abstract val displayName: Int
    abstract val id: Int

    companion object {
        /**
         * The id is one less than the number in the name: 1 gives ITEM2. Ids outside 0 to 2 throw
         * NoSuchElementException.
         */
        fun from(findValue: Int): IncidentActivityType =
            IncidentActivityType.values().first { it.id == findValue }

        /**
         * Compares the given text with context.getString of each entry. Text that matches no entry
         * in the current locale makes first throw.
         */
        fun from(findValue: String, context: Context): IncidentActivityType =
            IncidentActivityType.values().first { context.getString(it.displayName) == findValue }
    }
}
