/*
 * Three user-and-company update states, each with a fixed integer id from 1 to 3, plus a lookup
 * from id back to state.
 */
package io.welnorex.verbandbuch.helper

enum class UserCompanyUpdateStatus {
    NO_USER_NO_COMPANY{
        override val id: Int
            get() =  1
    },
    USER_NO_COMPANY{
        override val id: Int
            get() =  2
    },
    USER_AND_COMPANY{
        override val id: Int
            get() =  3
    },

    ;

    abstract val id: Int

    companion object {
        /**
         * Linear search over values(); any id outside 1 to 3 makes first throw
         * NoSuchElementException.
         */
        fun from(findValue:Int):UserCompanyUpdateStatus = UserCompanyUpdateStatus.values().first{it.id == findValue}
    }
}
