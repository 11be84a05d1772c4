package io.welnorex.verbandbuch.data.repository

import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CommentActionResponse
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.DoActionResponse
import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.QualificationResponseList
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentDao
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleEntity

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CompanyRepositoryImpl(
    private val userDepartmentRoleDao: UserDepartmentRoleDao,
    private val nearAccidentDao: NearAccidentDao,
    private val unsafeActivityDao: UnsafeActivityDao,
) : CompanyRepository, Serializable {

    private fun persistQualifications(list: QualificationResponseList) {
        // Fire-and-forget on the IO pool: callers return before anything is written, and the job
        // belongs to no lifecycle, so its failures never reach them.
        GlobalScope.launch(Dispatchers.IO) {
            persistQualificationsJob(list, this@CompanyRepositoryImpl)
        }
    }

    /**
     * Records who completed a near-accident action, then stores that user and their
     * department-role link locally. A missing department or role still yields a mapping row, with
     * an empty key and role 0.
     */
    private fun persistFetchedNearAccidentDoAction(doActionResponse: DoActionResponse) {
        // The three writes run in order in one coroutine; if this update throws, the user and
        // mapping inserts are skipped.
        GlobalScope.launch(Dispatchers.IO) {
            nearAccidentDao.updateDoAction(
                doActionResponse.doneAt,
                doActionResponse.doneBy.key,
                doActionResponse.actionKey,
            )

            // also add user to Local db
            insertUser(doActionResponse.doneBy)

            // also add user-department-role mapping on Local database
            userDepartmentRoleDao.insert(
                UserDepartmentRoleEntity(
                    doActionResponse.doneBy.department?.departmentKey ?: "",
                    doActionResponse.doneBy.key,
                    doActionResponse.doneBy.role ?: 0,
                ),
            )
        }
    }

    /**
     * Same three steps as the do-action variant, but stores the comment text and its author.
     */
    private fun persistFetchedNearAccidentCommentAction(commentActionResponse: CommentActionResponse) {
        GlobalScope.launch(Dispatchers.IO) {
            nearAccidentDao.updateComment(
                commentActionResponse.comment,
                commentActionResponse.user.key,
                commentActionResponse.actionKey,
            )

            // also add user to Local db
            insertUser(commentActionResponse.user)

            // also add user-department-role mapping on Local database
            userDepartmentRoleDao.insert(
                UserDepartmentRoleEntity(
                    commentActionResponse.user.department?.departmentKey ?: "",
                    commentActionResponse.user.key,
                    commentActionResponse.user.role ?: 0,
                ),
            )
        }
    }

    /**
     * Mirrors the near-accident do-action write for unsafe activities.
     */
    private fun persistFetchedUnsafeActivityDoAction(doActionResponse: DoActionResponse) {
        GlobalScope.launch(Dispatchers.IO) {
            unsafeActivityDao.updateDoAction(
                doActionResponse.doneAt,
                doActionResponse.doneBy.key,
                doActionResponse.actionKey,
            )

            // also add user to Local db
            insertUser(doActionResponse.doneBy)

            // also add user-department-role mapping on Local database
            userDepartmentRoleDao.insert(
                UserDepartmentRoleEntity(
                    doActionResponse.doneBy.department?.departmentKey ?: "",
                    doActionResponse.doneBy.key,
                    doActionResponse.doneBy.role ?: 0,
                ),
            )
        }
    }
}
