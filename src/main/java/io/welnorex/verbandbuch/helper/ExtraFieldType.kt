/*
 * Maps extra-field categories to fixed numeric ids and back.
 */
package io.welnorex.verbandbuch.helper

enum class ExtraFieldType {
    ACCIDENT_BOOK {
        override val id: Int
            get() = 1
    },
    NEAR_ACCIDENT {
        override val id: Int
            get() = 2
    },
    UNSAFE_ACTIVITY {
        override val id: Int
            get() = 3
    };

    abstract val id: Int

    companion object {
        /**
         * Linear scan; an unknown id, e.g. 4, throws NoSuchElementException instead of returning
         * null.
         */
        fun from(id: Int): ExtraFieldType = values().first { it.id == id }
    }
}
