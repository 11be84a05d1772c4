/*
 * Builds a UserEntity from a backend user-details response, copying each field under the same
 * name, and inserts it through userDao, so the stored user matches the response.
 */
package io.welnorex.verbandbuch.data.repository

import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponse
import io.welnorex.verbandbuch.database.user.UserEntity

suspend fun CompanyRepositoryImpl.insertUser(user: UserDetailsResponse) {
    val userEntity = UserEntity(
        email = user.email,
        firstname = user.firstname,
        key = user.key,
        lastname = user.lastname,
        phoneNumber = user.phoneNumber,
        emailConsent = user.emailConsent,
        emailConsentCategories = user.emailConsentCategories
    )
    userDao.insert(userEntity)
}
