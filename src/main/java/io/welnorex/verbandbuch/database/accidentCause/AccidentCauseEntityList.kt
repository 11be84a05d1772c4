/*
 * A concrete ArrayList subclass, so its element type is kept at runtime.
 */
package io.welnorex.verbandbuch.database.accidentCause

class AccidentCauseEntityList : ArrayList<AccidentCauseEntity>()
