package io.welnorex.verbandbuch.ui.nearAccident

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import io.welnorex.verbandbuch.database.NearAccidentViewModel
import io.welnorex.verbandbuch.databinding.FragmentNearAccidentOverviewBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class NearAccidentOverview : ScopedFragment(), KodeinAware, View.OnClickListener {

    /**
     * Resolved lazily from the Kodein container on first access, so it can only be read once the
     * fragment is attached and closestKodein can find a parent container.
     */
    private val viewModelFactory: NearAccidentViewModelFactory2 by instance<NearAccidentViewModelFactory2>()
    /**
     * Lazy; reading it before the fragment has arguments throws IllegalStateException.
     */
    private val accidentData: NearAccidentOverviewArgs by navArgs()
    override val kodein: Kodein by closestKodein()
    private var isSynchronized: Boolean = false
    private var segmentedControlBackground: Drawable? = null
    internal val constants = Constants()
    internal val helper = Helper()
    /**
     * Reading segOne or segTwo before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var segOne: TextView
    private lateinit var segTwo: TextView
    lateinit var nearAccidentViewModel: NearAccidentViewModel
    private val imageArray = ArrayList<Bitmap>()
    lateinit var root: View
    lateinit var binding: FragmentNearAccidentOverviewBinding
    private lateinit var linearLayout: LinearLayout
    private var synchronizedKey: String = ""
    private var horizontalMarginLeft: Int = 0
    private var horizontalMarginRight: Int = 0
    private var verticalMargin: Int = 0
    private var imageViewSize: Int = 0

}
