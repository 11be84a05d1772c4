/*
 * Suspending extension on AccidentBookRepository whose body does nothing when called.
 */
package io.welnorex.verbandbuch.database

suspend fun AccidentBookRepository.emptyTask9() {
}
