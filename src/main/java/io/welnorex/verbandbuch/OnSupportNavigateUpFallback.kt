/*
 * A navigate-up fallback that always returns false, so it reports the event as not handled.
 */
package io.welnorex.verbandbuch

internal object OnSupportNavigateUpFallback : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
