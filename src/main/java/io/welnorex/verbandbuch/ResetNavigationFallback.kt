/*
 * A fallback function that always returns false, so it never reports that navigation was reset.
 */
package io.welnorex.verbandbuch

object ResetNavigationFallback : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
