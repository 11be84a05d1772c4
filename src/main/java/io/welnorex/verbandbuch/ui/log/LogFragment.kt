/*
 * Shows the log entries of either one accident-book entry or one near accident, both taken from
 * navigation arguments, and lets the user add a new entry. onViewCreated picks the mode from
 * whichever argument is set, renders the existing entries and stores the mode in isAccidentBook.
 * onClick later uses that flag to route send-button taps to sendLog or sendNearAccidentLog. Each
 * entry, old or newly sent, is inflated from log_item and appended to log_container, so the list
 * grows without a reload. onCreateView must set binding, root and progressBar, and onViewCreated
 * must set viewModel, before any click arrives.
 */
package io.welnorex.verbandbuch.ui.log

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.google.gson.Gson

import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.AccidentBookLogRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.AccidentBookLogResponse
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.NearAccidentLogRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.NearAccidentLogResponse
import io.welnorex.verbandbuch.databinding.LogFragmentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.ui.base.ScopedFragment

import java.util.Date

import kotlinx.coroutines.launch

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

/**
 * Kodein supplies the view-model factory, and the fragment itself listens for clicks on the send
 * button.
 */
class LogFragment : ScopedFragment(), KodeinAware, View.OnClickListener {
    override val kodein by closestKodein()
    private val viewModelFactory: LogViewModelFactory by instance()
    private lateinit var viewModel: LogViewModel
    private val args: LogFragmentArgs by navArgs()
    internal lateinit var binding: LogFragmentBinding
    /**
     * Set to true in accident-book mode and false in near-accident mode. It stays null when
     * neither argument is given, and then onClick ignores send taps.
     */
    private var isAccidentBook: Boolean? = null
    internal lateinit var root: View
    internal lateinit var progressBar: ProgressBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.log_fragment, container, false)
        binding.viewModel = args.viewmodel
        binding.nearAccident = args.nearAccident
        // Binding expressions that observe LiveData only update when the binding has a lifecycle
        // owner.
        binding.lifecycleOwner = this
        // Cached once here so the send observers can toggle the spinner without looking it up
        // again.
        progressBar = binding.root.findViewById(R.id.progressBar)
        root = binding.root
        binding.sendButton.setOnClickListener(this)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment and built by the injected factory. The send
        // methods need it, so it must exist before the first click.
        viewModel = ViewModelProvider(this, viewModelFactory).get(LogViewModel::class.java)
        // If both arguments are present, the accident-book argument wins.
        if(args.viewmodel != null) {
            isAccidentBook = true
            showAccidentBookLogs()
        } else if(args.nearAccident != null) {
            isAccidentBook = false
            showNearAccidentLogs()
        }
    }

    private fun showAccidentBookLogs() {
        // The !! cannot fail here, because this method only runs when args.viewmodel, which was
        // copied into binding.viewModel, is non-null. A null logList gives zero iterations.
        for (i in 0 until (binding.viewModel!!.logList?.size ?: 0)) {
            // Each row is inflated without a parent and then added to the shared log container,
            // one view per log entry, in list order.
            val v = android.view.LayoutInflater.from(requireContext())
                .inflate(R.layout.log_item, null)
            // "<date> - <first name> <last name>", or the automatic-log label when no user is attached
            v.findViewById<TextView>(R.id.date).text =
                Constants().sdfLong.format(Constants().sdfBackend.parse(binding.viewModel?.logList!![i].createdAt)
                    ?: Date()) + " - " + (if(binding.viewModel?.logList!![i].user != null) "${binding.viewModel?.logList!![i].user?.firstname} ${binding.viewModel?.logList!![i].user?.lastname}" else null ?: getString(R.string.automatic_log))
            v.findViewById<TextView>(R.id.log).text = binding.viewModel?.logList!![i].body
            // root is binding.root, so this finds the container inside this fragment's own layout.
            root.findViewById<LinearLayout>(R.id.log_container).addView(v)
        }
        // A null logList also counts as empty, so it shows the empty screen.
        if((binding.viewModel!!.logList?.size ?: 0) == 0)
            showEmptyScreen()
        else
            hideEmptyScreen()
    }

    /**
     * Hides the list and shows the empty placeholder. Called when there are no entries to display.
     */
    private fun showEmptyScreen() {
        binding.protocolList.visibility = View.GONE
        binding.emptyScreen.visibility = View.VISIBLE
    }

    private fun hideEmptyScreen() {
        binding.protocolList.visibility = View.VISIBLE
        binding.emptyScreen.visibility = View.GONE
    }

    /**
     * Mirrors showAccidentBookLogs but reads binding.nearAccident. It is only reached when
     * args.nearAccident is non-null, and a null or empty logList likewise leads to the empty
     * screen.
     */
    private fun showNearAccidentLogs() {
        for (i in 0 until (binding.nearAccident!!.logList?.size ?: 0)) {
            val v = android.view.LayoutInflater.from(requireContext())
                .inflate(R.layout.log_item, null)
            // "<date> - <first name> <last name>", or the automatic-log label when no user is attached
            v.findViewById<TextView>(R.id.date).text =
                Constants().sdfLong.format(Constants().sdfBackend.parse(binding.nearAccident?.logList!![i].createdAt)
                    ?: Date()) + " - " + (if(binding.nearAccident?.logList!![i].user != null) "${binding.nearAccident?.logList!![i].user?.firstname} ${binding.nearAccident?.logList!![i].user?.lastname}" else null ?: getString(R.string.automatic_log))
            v.findViewById<TextView>(R.id.log).text = binding.nearAccident?.logList!![i].body
            root.findViewById<LinearLayout>(R.id.log_container).addView(v)
        }
        if((binding.nearAccident!!.logList?.size ?: 0) == 0)
            showEmptyScreen()
        else
            hideEmptyScreen()
    }

    override fun onClick(v: View?) {
        // Only the send button is handled. A null view or any other id falls through silently.
        when(v?.id) {
            R.id.send_button -> {
                if (isAccidentBook == true) {
                    sendLog()
                } else if (isAccidentBook == false) {
                    sendNearAccidentLog()
                }
            }
        }
    }

    /**
     * Runs in the fragment's coroutine scope. Nothing happens when the message is blank after
     * trimming, so "   " sends no request.
     */
    private fun sendLog() = launch {
        if(binding.message.text.trim().toString().length > 0) {
            // Disabling the button while a request is in flight stops repeated taps from sending
            // duplicate entries. Both the SUCCESS and ERROR branches turn it back on.
            binding.sendButton.isEnabled = false
            progressBar.visibility = View.VISIBLE
            // The request carries the entry's backend key, the user key and the trimmed message. A
            // missing key is sent as an empty string.
            val data = viewModel.sendLog(
                AccidentBookLogRequest(
                    binding.viewModel!!.backendKey ?: "",
                    binding.viewModel!!.userKey ?: "",
                    binding.message.text.trim().toString()
                )
            )
            // A new observer is attached for each send. It is tied to the view lifecycle, so it
            // stops when the view is destroyed.
            data.observe(viewLifecycleOwner, Observer {
                when(it.status) {
                    Status.SUCCESS -> {
                        progressBar.visibility = View.GONE
                        // it.data is turned into a JSON tree and read back as the typed response,
                        // so its fields are available whatever runtime type the data holds.
                        val data = Gson().fromJson(Gson().toJsonTree(it.data).asJsonObject, AccidentBookLogResponse::class.java)

                        val v = android.view.LayoutInflater.from(requireContext())
                            .inflate(R.layout.log_item, null)
                        v.findViewById<TextView>(R.id.date).text =
                            Constants().sdfLong.format(Constants().sdfBackend.parse(data.createdAt)
                                ?: Date()) + " - " + (if(data.user != null) "${data.user.firstname} ${data.user.lastname}" else null ?: getString(R.string.automatic_log))
                        v.findViewById<TextView>(R.id.date).text =
                            Constants().sdfLong.format(Constants().sdfBackend.parse(data.createdAt)
                                ?: Date()) + " - " + (if(data.user != null) "${data.user.firstname} ${data.user.lastname}" else null ?: getString(R.string.automatic_log))
                        v.findViewById<TextView>(R.id.log).text = data.body
                        // The new row is appended after the existing ones. If the list was empty,
                        // the empty screen is not hidden here.
                        root.findViewById<LinearLayout>(R.id.log_container).addView(v)
                        binding.message.text.clear()
                        binding.sendButton.isEnabled = true
                        // Casting the host activity to MainActivity throws if the fragment is
                        // hosted anywhere else.
                        Helper().hideKeyboard(this@LogFragment.activity as MainActivity)
                    }
                    // On failure the typed message is kept, so the user can tap send again.
                    Status.ERROR -> {
                        progressBar.visibility = View.GONE
                        binding.sendButton.isEnabled = true
                    }
                    else -> {}
                }
            })
        }
    }

    /**
     * Same flow as sendLog, but uses the near-accident keys and the near-accident endpoint and
     * response type.
     */
    private fun sendNearAccidentLog() = launch {
        if(binding.message.text.trim().toString().length > 0) {
            binding.sendButton.isEnabled = false
            progressBar.visibility = View.VISIBLE
            val data = viewModel.sendNearAccidentLog(
                NearAccidentLogRequest(
                    binding.nearAccident!!.backendKey ?: "",
                    binding.nearAccident!!.userKey ?: "",
                    binding.message.text.trim().toString()
                )
            )
            data.observe(viewLifecycleOwner, Observer {
                when(it.status) {
                    Status.SUCCESS -> {
                        progressBar.visibility = View.GONE
                        // Converted the same way as in sendLog, but into NearAccidentLogResponse.
                        val data = Gson().fromJson(Gson().toJsonTree(it.data).asJsonObject, NearAccidentLogResponse::class.java)

                        val v = android.view.LayoutInflater.from(requireContext())
                            .inflate(R.layout.log_item, null)
                        v.findViewById<TextView>(R.id.date).text =
                            Constants().sdfLong.format(Constants().sdfBackend.parse(data.createdAt)
                                ?: Date()) + " - " + (if(data.user != null) "${data.user.firstname} ${data.user.lastname}" else null ?: getString(R.string.automatic_log))
                        v.findViewById<TextView>(R.id.date).text =
                            Constants().sdfLong.format(Constants().sdfBackend.parse(data.createdAt)
                                ?: Date()) + " - " + (if(data.user != null) "${data.user.firstname} ${data.user.lastname}" else null ?: getString(R.string.automatic_log))
                        v.findViewById<TextView>(R.id.log).text = data.body
                        root.findViewById<LinearLayout>(R.id.log_container).addView(v)
                        binding.message.text.clear()
                        binding.sendButton.isEnabled = true
                        Helper().hideKeyboard(this@LogFragment.activity as MainActivity)
                    }
                    // Any status other than SUCCESS or ERROR leaves the spinner visible and the
                    // button disabled.
                    Status.ERROR -> {
                        progressBar.visibility = View.GONE
                        binding.sendButton.isEnabled = true
                    }
                    else -> {}
                }
            })
        }
    }
}
