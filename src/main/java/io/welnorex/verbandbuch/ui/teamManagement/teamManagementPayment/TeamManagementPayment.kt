/*
 * Shows a screen where the user picks one of four payment tiers for a company and then moves on to
 * a second payment screen. onCreateView binds the company from the navigation arguments, collects
 * the four tier cards, fills in their titles and member counts, and fills in three fixed benefit
 * cards. A click on a tier card stores its index in selected and highlights it through
 * toggleSelection, which also sets selectedTitle. A click on the next button passes the company,
 * the two SKUs chosen by that index and the title to the next destination.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementPayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.databinding.TeamManagementPaymentFragmentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Constants.SkuDetails
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import io.welnorex.verbandbuch.ui.teamManagement.teamManagementView.SkuDetailsModelList
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein

class TeamManagementPayment : ScopedFragment(), View.OnClickListener, KodeinAware {
    private lateinit var root: View
    private lateinit var binding: TeamManagementPaymentFragmentBinding
    private val model: TeamManagementPaymentArgs by navArgs()
    private var selected = 0 // 0 => pos 0 und 1, 1=> pos 2 und 3, 2=> pos 4 und 5, 3=> pos 6 und 7
    /**
     * The order of this list sets each tier's index, 0 to 3, which onClick and toggleSelection
     * both rely on. It is filled in onCreateView before addTierList reads it by index.
     */
    private var paymentTiers = ArrayList<ConstraintLayout>()

    // Other Modules
    internal val constants = Constants()
    internal val helper = Helper()
    /**
     * toggleSelection keeps this in step with the highlighted tier, and navigateToNextView sends
     * it to the next screen.
     */
    private var selectedTitle = ""

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.team_management_payment_fragment, container, false
        )
        // The company has to be non-null, because addTierList reads it with !!.
        binding.company = model.company
        binding.lifecycleOwner = this
        root = binding.root

        // Binding
        binding.nextButton.setOnClickListener(this)

        paymentTiers = arrayListOf(
                binding.paymentTierOne.root,
                binding.paymentTierTwo.root,
                binding.paymentTierThree.root,
                binding.paymentTierFour.root
        )

        // This must come after paymentTiers is filled, or the index lookups in addTierList throw.
        addTierList()
        setBenefits()
        return root
    }

    private fun addTierList() {
        // Each card shows its tier title and the memberCount of that tier's annual SKU, formatted
        // into the payment_member_count string.
        addTierCardContent(
                paymentTiers[0],
                getString(R.string.payment_tier_one_title),
                String.format(
                        resources.getString(
                                R.string.payment_member_count,
                                SkuDetails.TIER_ONE_ANNUAL.memberCount
                        )
                )
        )

        addTierCardContent(
                paymentTiers[1],
                getString(R.string.payment_tier_two_title),
                String.format(
                        resources.getString(
                                R.string.payment_member_count,
                                SkuDetails.TIER_TWO_ANNUAL.memberCount
                        )
                )
        )

        addTierCardContent(
                paymentTiers[2],
                getString(R.string.payment_tier_three_title),
                String.format(
                        resources.getString(
                                R.string.payment_member_count,
                                SkuDetails.TIER_THREE_ANNUAL.memberCount
                        )
                )
        )

        addTierCardContent(
                paymentTiers[3],
                getString(R.string.payment_tier_four_title),
                String.format(
                        resources.getString(
                                R.string.payment_member_count,
                                SkuDetails.TIER_FOUR_ANNUAL.memberCount
                        )
                )
        )

        // Tier one is highlighted first. If the company has a non-empty subscriptionSku, its
        // maxSize is matched against the monthly member counts. For example, a maxSize equal to
        // TIER_THREE_MONTHLY.memberCount highlights index 2, and any unmatched size stays on index
        // 0.
        toggleSelection(0)
        // Select current Payment Tier
        if (binding.company!!.subscriptionSku != null && binding.company!!.subscriptionSku!!.isNotEmpty()) {
            when (binding.company!!.maxSize) {
                SkuDetails.TIER_TWO_MONTHLY.memberCount -> toggleSelection(1)
                SkuDetails.TIER_THREE_MONTHLY.memberCount -> toggleSelection(2)
                SkuDetails.TIER_FOUR_MONTHLY.memberCount -> toggleSelection(3)
                else -> toggleSelection(0)
            }
        }
    }

    /**
     * Registering this fragment as the listener sends card clicks to onClick, which tells the
     * cards apart by their view id.
     */
    private fun addTierCardContent(
            tierCard: ConstraintLayout, title: String, members: String
    ) {
        tierCard.findViewById<TextView>(R.id.tier_title).text = title
        tierCard.findViewById<TextView>(R.id.tier_members).text = members
        tierCard.setOnClickListener(this)
    }

    /**
     * toggleSelection runs after every click, including the next button, a null view or an unknown
     * id. In those cases it only reapplies the current highlight and title.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.paymentTierOne -> selected = 0
            R.id.paymentTierTwo -> selected = 1
            R.id.paymentTierThree -> selected = 2
            R.id.paymentTierFour -> selected = 3
            R.id.next_button -> navigateToNextView(selected)
        }
        toggleSelection(selected)
    }

    /**
     * Supplies the Kodein container from the nearest enclosing provider.
     */
    override val kodein by closestKodein()

    /**
     * Each tier owns two consecutive entries in queriedSkus. For example, selected 3 reads indexes
     * 6 and 7, so the list must hold at least selected*2+2 entries or the lookup throws.
     */
    private fun navigateToNextView(selected: Int) {
        findNavController().navigate(
                TeamManagementPaymentDirections.actionTeamManagementPaymentToTeamManagementPaymentTwo(
                        model.company,
                        SkuDetailsModelList().apply {
                            add(model.queriedSkus[selected * 2])
                            add(model.queriedSkus[selected * 2 + 1])
                        },
                        selectedTitle
                )
        )
    }

    /**
     * Any value other than 1, 2 or 3 gets tier one's title. Only the card whose index equals
     * selected is marked selected, so a value outside 0..3 clears every card.
     */
    private fun toggleSelection(selected: Int) {
        selectedTitle = when (selected) {
            1 -> getString(R.string.payment_tier_two_title)
            2 -> getString(R.string.payment_tier_three_title)
            3 -> getString(R.string.payment_tier_four_title)
            else -> getString(R.string.payment_tier_one_title)
        }
        paymentTiers.forEachIndexed { index, paymentTier ->
            paymentTier.isSelected = index == selected
        }
    }

    /**
     * Fills the three benefit cards with fixed titles, bodies and icons.
     */
    private fun setBenefits() {
        setBenefit(
                binding.benefitOne.root,
                getString(R.string.BenefitsTitle1),
                getString(R.string.BenefitsBody1),
                R.drawable.ic_baseline_groups_24
        )
        setBenefit(
                binding.benefitTwo.root,
                getString(R.string.BenefitsTitle2),
                getString(R.string.BenefitsBody2),
                R.drawable.ic_baseline_qr_code_scanner_24
        )
        setBenefit(
                binding.benefitThree.root,
                getString(R.string.BenefitsTitle3),
                getString(R.string.BenefitsBody3),
                R.drawable.ic_lightbulb_on_outline
        )
    }

    /**
     * The benefit view must contain the title, description and icon ids. Otherwise findViewById
     * returns null and the assignment throws.
     */
    private fun setBenefit(
            benefit: View,
            title: String,
            description: String,
            @DrawableRes icon: Int
    ) {
        benefit.findViewById<TextView>(R.id.title).text = title
        benefit.findViewById<TextView>(R.id.description).text = description
        benefit.findViewById<ImageView>(R.id.icon).setImageResource(icon)
    }
}
