/*
 * Plain AccidentCause holder for company-defined causes, built by getAllAccidentCauses.
 */
package io.welnorex.verbandbuch.helper.accidentBook

class CustomAccidentCause(
    override val id: Int,
    override val displayNameId: Int,
    override val displayName: String,
    override val key: String,
    override val active: Boolean
) :
    AccidentCause
