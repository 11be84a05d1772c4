package io.welnorex.verbandbuch.internal

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Delivers the next value of this LiveData to the observer once, then stops observing.
 */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            observer.onChanged(value)
        }
    })
}

/**
 * observeOnce without a lifecycle: the observer is removed after its first value.
 */
fun <T> LiveData<T>.observeOnce(observer: Observer<T>) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            observer.onChanged(value)
        }
    })
}

/**
 * observeOnce on the given LiveData, tied to this owner's lifecycle.
 */
fun <T> LifecycleOwner.observeOnce(liveData: LiveData<T>, observer: Observer<T>) =
    liveData.observeOnce(this, observer)

@JvmName("observeOnceOn")
fun <T> observeOnce(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, observer: Observer<T>) =
    liveData.observeOnce(lifecycleOwner, observer)

/**
 * Observers without a lifecycle, kept by key: observing under a key first removes the observer
 * kept under it, and clear removes them all, as a view model does when it is cleared.
 */
class KeyedObservers {
    private val removals = mutableMapOf<String, () -> Unit>()

    fun <T> observe(key: String, source: LiveData<out T>, observer: Observer<in T>) {
        removals.remove(key)?.invoke()
        source.observeForever(observer)
        removals[key] = { source.removeObserver(observer) }
    }

    fun clear() {
        removals.values.forEach { it() }
        removals.clear()
    }
}
