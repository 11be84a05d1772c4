/*
 * Three employment categories, each with a string resource and an id from 0 to 2. They can be
 * looked up by id or by their localized display text.
 */
package io.welnorex.verbandbuch.helper.accidentBook

import android.content.Context
import io.welnorex.verbandbuch.R

enum class EmploymentType {
    INTERN_EMPLOYMENT{
        override val displayName: Int
            get() = R.string.internal

        override val id: Int
            get() =  0
    },
    EXTERN_EMPLOYMENT{
        override val displayName: Int
            get() = R.string.external

        override val id: Int
            get() =  1
    },
    OTHER{
        override val displayName: Int
            get() = R.string.others

        override val id: Int
            get() =  2
    },

    ;

    abstract val displayName: Int
    abstract val id: Int

    companion object {
        /**
         * Any id outside 0 to 2 throws NoSuchElementException.
         */
        fun from(findValue: Int): EmploymentType =
            EmploymentType.values().first { it.id == findValue }

        /**
         * Compares against each entry's text in the context's current locale, so the localized
         * string for R.string.external maps to EXTERN_EMPLOYMENT. Text from another locale or
         * unmatched text throws.
         */
        fun from(findValue: String, context: Context): EmploymentType =
            EmploymentType.values().first { context.getString(it.displayName) == findValue }
    }
}
