/*
 * Pairs numeric role codes with string resources for display. fromInt turns a code back into its
 * role.
 */
package io.welnorex.verbandbuch.ui.teamManagement

import io.welnorex.verbandbuch.R

enum class UserRole(val userRole: Int, val userRoleName: Int) {
    LOCAL_USER(15000, R.string.locale_user),
    ROLE_ADMIN(3, R.string.admin),
    ROLE_BRANCH_OFFICE_LEAD(2, R.string.branchOfficeManagement),
    ROLE_DEPARTMENT_LEAD(1, R.string.departmentManagement),
    ROLE_EMPLOYEE(0, R.string.employee),
    ROLE_NONE(-1, R.string.no_user);

    companion object {
        /**
         * The map is built once and keyed by code. For example, fromInt(2) gives
         * ROLE_BRANCH_OFFICE_LEAD, while fromInt(5) gives null.
         */
        private val map = UserRole.values().associateBy(UserRole::userRole)
        fun fromInt(type: Int) = map[type]
    }
}
