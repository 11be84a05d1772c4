/*
 * Pairs a department with a list of user details; both properties are var, so either can be
 * replaced.
 */
package io.welnorex.verbandbuch.data.retrofitModels.company

import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.database.department.DepartmentEntity

import java.util.ArrayList

data class DepartmentMemberList(
    var departmentEntity: DepartmentEntity,
    var members: ArrayList<UserDetails>
)
