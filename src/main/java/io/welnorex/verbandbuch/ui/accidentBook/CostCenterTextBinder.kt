/*
 * Callback that shows a cost center name in the given text view, writing "-" when the name is
 * null.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import android.widget.TextView

internal class CostCenterTextBinder(private val costCenterTextView: TextView) : Function1<String?, Unit> {

    override fun invoke(name: String?) {
        this@CostCenterTextBinder.costCenterTextView.text = name ?: "-"
    }
}
