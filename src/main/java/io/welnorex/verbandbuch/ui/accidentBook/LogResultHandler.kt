/*
 * Handles the log request's result. On success it shows the log button, puts the entry count on
 * the counter and stores the parsed list in the view model. Errors and loading are ignored, so the
 * button stays as it was.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.AccidentBookLogResponseList

class LogResultHandler(private val fragment: AccidentBookOverviewFragment) : (Resource<Any>) -> Unit {
    override fun invoke(resource: Resource<Any>) {
        when (resource.status) {
            // log_button and counter are found through the hosting activity, not fragment.root.
            Status.SUCCESS -> {
                (fragment.activity as AppCompatActivity).findViewById<RelativeLayout>(R.id.log_button).visibility =
                    View.VISIBLE
                // The data comes in as Any, so it is turned into a JSON tree and parsed back as
                // the typed list; asJsonArray throws IllegalStateException if the data is not an
                // array.
                val json = Gson().toJsonTree(resource.data).asJsonArray
                val list = Gson().fromJson(json, AccidentBookLogResponseList::class.java)
                (fragment.activity as AppCompatActivity).findViewById<TextView>(R.id.counter).text =
                    list.size.toString()
                // The stored list lets the fragment use the log entries later.
                fragment.binding.viewModel!!.logList = list
            }
            else -> {}
        }
    }
}
