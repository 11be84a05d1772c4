/*
 * Gives a list of branch office entities a concrete, named type that needs no generic parameters
 * wherever it is declared.
 */
package io.welnorex.verbandbuch.data.retrofitModels.company

import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity

/**
 * Every override only forwards to ArrayList, so lookups and removals behave exactly like the
 * inherited ones and compare elements with equals.
 */
class BranchOfficesListResponse: ArrayList<BranchOfficeEntity>(){
    override fun contains(element: BranchOfficeEntity) = super.contains(element)

    override fun indexOf(element: BranchOfficeEntity) = super.indexOf(element)

    override fun lastIndexOf(element: BranchOfficeEntity) = super.lastIndexOf(element)

    override fun remove(element: BranchOfficeEntity) = super.remove(element)

    override fun removeAt(index: Int) = super.removeAt(index)

}
