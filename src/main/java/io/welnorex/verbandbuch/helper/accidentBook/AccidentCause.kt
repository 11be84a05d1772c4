/*
 * Common shape for accident causes, shared by the predefined enum entries and company-specific
 * custom entries. The companion keeps one cached list. getAllAccidentCauses fills it either from
 * the company's stored causes or, when there are none, from the predefined set, and returns it.
 * from looks only at predefined causes.
 */
package io.welnorex.verbandbuch.helper.accidentBook

import io.welnorex.verbandbuch.data.repository.CompanyRepository

interface AccidentCause {
    val id: Int;
    val displayNameId: Int;
    val displayName: String;
    val key: String;
    val active: Boolean;

    companion object {

        /**
         * Starts as a copy of the predefined list, so clearing it never touches
         * PredefinedAccidentCause.allValues.
         */
        private var allValues: MutableList<AccidentCause> =
            PredefinedAccidentCause.allValues.toMutableList()

        /**
         * Searches only predefined causes, so a custom cause's index-based id never matches here;
         * no match gives null.
         */
        fun from(findValue: Int): AccidentCause? =
            PredefinedAccidentCause.allValues.firstOrNull { it.id == findValue }

        //todo::was ist wenn es custom und predefined gibt?
        suspend fun getAllAccidentCauses(companyRepository: CompanyRepository): MutableList<AccidentCause> {
            // Null rows are dropped before the emptiness check, so a result of only nulls falls
            // back to the predefined list.
            val customValues = companyRepository.companyAccidentCausesDB().filterNotNull()
            if(customValues.isNotEmpty()){
                // Clears and refills the same list object in place, so a list returned by an
                // earlier call shows the new contents too.
                allValues.clear()
                // The id is the position after filtering, so two stored causes get ids 0 and 1.
                // displayNameId is -1 because these causes have no string resource.
                customValues.forEachIndexed { i, v ->
                    allValues.add(
                        CustomAccidentCause(
                            i,
                            -1,
                            v.displayName,
                            v.key,
                            v.active
                        )
                    )
                }
            }else{
                // Replaces the cache with a fresh copy rather than clearing it.
                allValues = PredefinedAccidentCause.allValues.toMutableList()
            }

            return allValues
        }
    }

}
