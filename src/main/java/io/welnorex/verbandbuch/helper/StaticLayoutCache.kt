package io.welnorex.verbandbuch.helper

import android.text.StaticLayout
import android.util.LruCache

/**
 * The layouts drawMultilineText built, by the key of their arguments; the least recently used go
 * first once it holds MAX_SIZE of them.
 */
object StaticLayoutCache {

    private const val MAX_SIZE = 50
    private val cache = LruCache<String, StaticLayout>(MAX_SIZE)

    operator fun get(key: String): StaticLayout? = cache[key]

    operator fun set(key: String, staticLayout: StaticLayout) {
        cache.put(key, staticLayout)
    }
}
