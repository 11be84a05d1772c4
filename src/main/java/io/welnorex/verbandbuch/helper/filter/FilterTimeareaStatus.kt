package io.welnorex.verbandbuch.helper.filter

/**
 * The time area of the filter: all entries, or only those within an individual start and end date.
 */
enum class FilterTimeareaStatus {
    ALL, INDIVIDUAL
}
