package io.welnorex.verbandbuch.helper.filter

/**
 * Which entries the filter keeps by the state of their action: all, only open or only done ones.
 */
enum class FilterActionStatus {
    ALL, OPEN, DONE
}
