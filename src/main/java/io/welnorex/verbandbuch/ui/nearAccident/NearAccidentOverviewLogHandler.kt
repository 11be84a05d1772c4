/*
 * Handles the result of a near-accident log request. On success it makes the log button visible,
 * converts the payload into a log response list, writes the list's size into the counter view and
 * stores the list on the binding's view model. Any other status, and a null resource, leaves the
 * screen unchanged.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.NearAccidentLogResponseList

internal class NearAccidentOverviewLogHandler(private val overview: NearAccidentOverview) :
    Function1<Resource<*>?, Unit> {
    override fun invoke(it: Resource<*>?) {
        when (it?.status) {
            Status.SUCCESS -> {
                (overview.activity as AppCompatActivity)
                    .findViewById<RelativeLayout>(R.id.log_button).visibility = View.VISIBLE

                // The untyped data is serialised to a JSON tree and read back as the typed list.
                // If the payload is not a JSON array, asJsonArray throws.
                val nearAccidentLogResponseList: NearAccidentLogResponseList =
                    Gson().fromJson(
                        Gson().toJsonTree(it.data).asJsonArray,
                        NearAccidentLogResponseList::class.java,
                    )
                (overview.activity as AppCompatActivity)
                    .findViewById<TextView>(R.id.counter).text =
                    nearAccidentLogResponseList.size.toString()
                overview.binding.viewModel!!.logList = nearAccidentLogResponseList
            }
            else -> {
                // do nothing
            }
        }
    }
}
