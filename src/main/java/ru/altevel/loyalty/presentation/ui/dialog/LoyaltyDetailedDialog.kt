/*
 * Shows one loyalty campaign's details as a closable dialog of label and value rows taken from a
 * LoyaltyCampaignDetailVM. onCreate binds the view binding to the dialog's inflated view. render
 * then sets the title and close button, attaches a new list adapter and feeds it pairs of a
 * localized label and one vm field. render reads binding, so it relies on onCreate having run
 * first; otherwise the lateinit access throws.
 */
package ru.altevel.loyalty.presentation.ui.dialog

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.loyalty.R
import ru.altevel.loyalty.databinding.FragmentDialogDiscountDetailedBinding
import ru.altevel.loyalty.domain.model.LoyaltyCampaignDetailVM
import ru.altevel.loyalty.presentation.ui.adapter.LoyaltyCommonDialogDetailsListAdapter

class LoyaltyDetailedDialog(
    private val vm: LoyaltyCampaignDetailVM,
    context: Context
) :
    BaseQaslDialog(context) {

    /**
     * Layout the base dialog inflates; onCreate binds to the view built from it.
     */
    override val contentLayout: Int?
        get() = R.layout.fragment_dialog_discount_detailed

    private lateinit var binding: FragmentDialogDiscountDetailedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // view!! throws a NullPointerException if the base dialog has not produced a view by the
        // time super.onCreate returns.
        binding = FragmentDialogDiscountDetailedBinding.bind(view!!)
    }

    override fun render() {
        cancellable = true
        setTitle(R.string.fragment_dialog_toolbar_title_detailed)
        setCancelButton(R.string.close) {
            dismiss()
        }

        // A new adapter is created on every render call and replaces the list's previous adapter,
        // so rows from an earlier render are not carried over.
        val adapter = LoyaltyCommonDialogDetailsListAdapter()

        binding.fragmentDialogDiscountRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.fragmentDialogDiscountRecyclerView.adapter = adapter

        adapter.clearItems()

        // Rows are passed in call order, from vm.title down to vm.minSum exactly as listed here.
        adapter.addNotEmpty(context.getString(R.string.loyalty_action), vm.title)

        adapter.addNotEmpty(context.getString(R.string.loyalty_action_type), vm.type)

        adapter.addNotEmpty(context.getString(R.string.loyalty_size), vm.value)

        adapter.addNotEmpty(context.getString(R.string.loyalty_apply), vm.area)

        adapter.addNotEmpty(context.getString(R.string.loyalty_sum_with), vm.summedInfo)

        adapter.addNotEmpty(
            context.getString(R.string.loyalty_cachier_choise),
            vm.onCashierDecision
        )

        adapter.addNotEmpty(context.getString(R.string.loyalty_sellpoints), vm.sellPoints)

        adapter.addNotEmpty(context.getString(R.string.loyalty_duration), vm.period)

        adapter.addNotEmpty(
            context.getString(R.string.loyalty_buy_products_categories),
            vm.categories
        )
        adapter.addNotEmpty(context.getString(R.string.loyalty_buy_products),
            vm.products)

        adapter.addNotEmpty(
            context.getString(R.string.loyalty_buy_services_categories),
            vm.servicesCategories
        )
        adapter.addNotEmpty(
            context.getString(R.string.loyalty_buy_services),
            vm.services
        )

        adapter.addNotEmpty(
            context.getString(R.string.loyalty_loyaltycards),
            vm.loyaltyCardCategories
        )
        adapter.addNotEmpty(
            context.getString(R.string.loyalty_min_sum),
            vm.minSum
        )
    }
}
