/*
 * Builds CompanyRepositoryImpl from seventeen reflective proxies, one per constructor parameter.
 * Each proxy logs every call as Interface.method. The test checks which DAO calls deleteProfileDb
 * makes for each flag, and what a null local near-accident count turns into.
 */
package io.welnorex.verbandbuch.data.repository

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.lang.reflect.Proxy
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Stand-in DAOs record each call; LiveData getters answer with empty holders. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompanyRepositoryImplTest {
    /**
     * Synchronized, so calls recorded from whichever thread the repository runs its DAO work on do
     * not corrupt the list.
     */
    private val calls: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * Returned by the proxied getLocalNearAccidentEntries; null models no stored entries.
     */
    private var localNearAccidents: Int? = null

    /**
     * Proxy.newProxyInstance accepts only interfaces, so each DAO parameter type must be one.
     * Every method is recorded before it answers.
     */
    private inline fun <reified T> fake(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ ->
        calls += "${T::class.java.simpleName}.${method.name}"
        when {
            method.name == "getLocalNearAccidentEntries" -> localNearAccidents
            // LiveData getters get an empty holder, and primitive ints get 0 because null cannot
            // be unboxed. Anything else gets Unit.
            LiveData::class.java.isAssignableFrom(method.returnType) -> MutableLiveData<Any>()
            method.returnType == Int::class.javaPrimitiveType -> 0
            else -> Unit
        }
    } as T

    private val repository = CompanyRepositoryImpl(
        fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(),
        fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake()
    )

    @Test
    fun deletingTheProfileKeepsLocalEntriesUnlessAskedToRemoveThem() {
        // The flag decides whether plain deleteAll runs on the accident book, near-accident and
        // images DAOs.
        runBlocking { repository.deleteProfileDb(false) }
        assertTrue(calls.contains("AccidentBookDao.deleteAllFromBackend"))
        assertFalse(calls.contains("AccidentBookDao.deleteAll"))
        assertFalse(calls.contains("ImagesDao.deleteAll"))
        assertTrue(calls.contains("CompanyDao.deleteAll"))

        // Cleared so the next checks see only calls made by deleteProfileDb(true).
        calls.clear()
        runBlocking { repository.deleteProfileDb(true) }
        assertTrue(calls.contains("AccidentBookDao.deleteAll"))
        assertTrue(calls.contains("NearAccidentDao.deleteAll"))
        assertTrue(calls.contains("ImagesDao.deleteAll"))
    }

    @Test
    fun noLocalNearAccidentCountsAsZero() {
        localNearAccidents = null
        // A null count from the DAO must reach callers as 0, not null.
        assertEquals(0, runBlocking { repository.getLocalNearAccidentEntries() })
    }
}
