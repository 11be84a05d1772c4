/*
 * Checks how Resource.success classifies its payload. A string naming any NetworkResponseStatus
 * other than RESPONSE_SUCCESS becomes ERROR and keeps the name as data. RESPONSE_SUCCESS, other
 * objects and null stay SUCCESS.
 */
package io.welnorex.verbandbuch.data.network.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ResourceTest {

    @Test
    fun serverFailureStringsBecomeErrorsKeepingTheNameInData() {
        // Loops over every enum value, so a new status must also become an error in Resource.
        for (name in NetworkResponseStatus.values().filter { it != NetworkResponseStatus.RESPONSE_SUCCESS }) {
            val resource = Resource.success<Any>(name.name)
            assertEquals(name.name, Status.ERROR, resource.status)
            // UserDetailsObserver and the screens compare data.toString() with the name
            assertEquals(name.name, resource.data.toString())
        }
    }

    @Test
    fun successStringAndPayloadsStaySuccess() {
        assertEquals(Status.SUCCESS, Resource.success<Any>("RESPONSE_SUCCESS").status)
        val payload = mapOf("key" to "u1")
        val resource = Resource.success<Any>(payload)
        assertEquals(Status.SUCCESS, resource.status)
        assertEquals(payload, resource.data)
        assertNull(resource.message)
        assertEquals(Status.SUCCESS, Resource.success<Any>(null).status)
    }
}
