package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.AccidentBookRepository
import org.kodein.di.TypeReference

/**
 * a wrapper class for the accident book repository type reference used by kodein
 */
class AccidentBookRepositoryTypeReference : TypeReference<AccidentBookRepository>()
