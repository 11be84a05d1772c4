/*
 * Fixed catalogue of 23 accident causes implementing AccidentCause. Each has a numeric id, a
 * string resource for its label, a literal displayName and key, and an active flag. AccidentCause
 * copies allValues into its own cache at startup. It falls back to this list whenever the company
 * has no custom causes, and its from resolves ids only against these entries.
 */
package io.welnorex.verbandbuch.helper.accidentBook

import io.welnorex.verbandbuch.R

enum class PredefinedAccidentCause(
    override val id: Int,
    override val displayNameId: Int,
    override val displayName: String,
    override val key: String,
    override val active: Boolean
) : AccidentCause {
    //(id,displayNameId,displayName,key,active)
    ITEM1(0, R.string.accidentCause0, "item1","item1", true),
    /**
     * The id is one less than the number in the name and equals the ordinal, so
     * AccidentCause.from(5) returns ITEM6. displayName and key hold the same literal, and every
     * entry is active.
     */
    ITEM2(1, R.string.accidentCause1, "item2","item2", true),
    ITEM3(2, R.string.accidentCause2, "item3","item3", true),
    ITEM4(3, R.string.accidentCause3, "item4","item4", true),
    ITEM5(4, R.string.accidentCause4, "item5","item5", true),
    ITEM6(5, R.string.accidentCause5, "item6","item6", true),
    ITEM7(6, R.string.accidentCause6, "item7","item7", true),
    ITEM8(7, R.string.accidentCause7, "item8","item8", true),
    ITEM9(8, R.string.accidentCause8, "item9","item9", true),
    ITEM10(9, R.string.accidentCause9, "item10","item10", true),
    ITEM11(10, R.string.accidentCause10, "item11","item11", true),
    ITEM12(11, R.string.accidentCause11, "item12","item12", true),
    ITEM13(12, R.string.accidentCause12, "item13","item13", true),
    ITEM14(13, R.string.accidentCause13, "item14","item14", true),
    ITEM15(14, R.string.accidentCause14, "item15","item15", true),
    ITEM16(15, R.string.accidentCause15, "item16","item16", true),
    ITEM17(16, R.string.accidentCause16, "item17","item17", true),
    ITEM18(17, R.string.accidentCause17, "item18","item18", true),
    ITEM19(18, R.string.accidentCause18, "item19","item19", true),
    ITEM20(19, R.string.accidentCause19, "item20","item20", true),
    ITEM21(20, R.string.accidentCause20, "item21","item21", true),
    ITEM22(21, R.string.accidentCause21, "item22","item22", true),
    ITEM23(22, R.string.accidentCause22, "item23","item23", true),

    ;

    companion object {
        /**
         * Lists all 23 entries in declaration order, matching values(). The list is typed as
         * AccidentCause so it can be copied straight into AccidentCause's cache. It is public and
         * mutable, so a change here affects later fallbacks in getAllAccidentCauses but not the
         * copy AccidentCause already holds.
         */
        val allValues = mutableListOf<AccidentCause>(
            ITEM1,
            ITEM2,
            ITEM3,
            ITEM4,
            ITEM5,
            ITEM6,
            ITEM7,
            ITEM8,
            ITEM9,
            ITEM10,
            ITEM11,
            ITEM12,
            ITEM13,
            ITEM14,
            ITEM15,
            ITEM16,
            ITEM17,
            ITEM18,
            ITEM19,
            ITEM20,
            ITEM21,
            ITEM22,
            ITEM23,
        )
    }
}
