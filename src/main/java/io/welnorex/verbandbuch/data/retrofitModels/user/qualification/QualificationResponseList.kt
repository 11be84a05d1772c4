/*
 * ArrayList subclass that fixes the element type to QualificationResponse in the class itself, so
 * no generic type argument is needed to name it.
 */
package io.welnorex.verbandbuch.data.retrofitModels.user.qualification

import java.util.ArrayList

class QualificationResponseList: ArrayList<QualificationResponse>() {



	/**
	 * These overrides only forward to ArrayList and change no behaviour.
	 */
	override val size: Int get() = super.size
	override fun contains(element: QualificationResponse) = super.contains(element)
	override fun indexOf(element: QualificationResponse) = super.indexOf(element)
	override fun lastIndexOf(element: QualificationResponse) = super.lastIndexOf(element)
	override fun removeAt(index: Int) = super.removeAt(index)
	override fun remove(element: QualificationResponse) = super.remove(element)

}
