/*
 * Maps a user details response to a UserEntity and inserts it through userDao.
 */
package io.welnorex.verbandbuch.database

import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponse
import io.welnorex.verbandbuch.database.user.UserEntity

internal suspend fun AccidentBookRepository.insertUser(user: UserDetailsResponse) {
    // The arguments are positional, so their order must match UserEntity's constructor parameters.
    userDao.insert(
        UserEntity(
            user.email,
            user.firstname,
            user.key,
            user.lastname,
            user.phoneNumber,
            user.emailConsent,
            user.emailConsentCategories
        )
    )
}
