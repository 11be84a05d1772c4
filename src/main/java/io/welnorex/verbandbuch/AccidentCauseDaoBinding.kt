/*
 * Supplies an AccidentCauseDao by resolving the AccidentBookDatabase from the container and
 * calling accidentCauseDao() on it. The DAO therefore comes from whichever database instance that
 * binding yields.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseDao

import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object AccidentCauseDaoBinding : (NoArgSimpleBindingKodein<Any?>) -> AccidentCauseDao {
    override fun invoke(it: NoArgSimpleBindingKodein<Any?>): AccidentCauseDao {
        return (it as DKodeinAware).dkodein.Instance(TT(AccidentCauseDaoRef1()), null).accidentCauseDao()
    }
}
