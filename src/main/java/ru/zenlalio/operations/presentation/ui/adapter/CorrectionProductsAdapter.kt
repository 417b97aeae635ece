/*
 * Shows an editable list of correction products, one row per CorrectionProduct in items, and
 * writes each user edit straight back into that row's object. Each Holder attaches its text
 * watchers once, when it is created. On every bind the watchers are pointed at the new item
 * through boundItem. The spinner listeners are instead replaced on every bind and capture the item
 * directly. The delete button is shown only on the last row of a list with several rows, and it
 * passes that row's position to deleteAction. addCorrectionProduct rebinds the row that was last
 * before the insert.
 */
package ru.zenlalio.operations.presentation.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import ru.zenlalio.operations.R
import ru.zenlalio.operations.databinding.ListItemCorrectionProductBinding
import ru.zenlalio.print.lib.data.model.MeasurementUnit
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.zenlalio.print.lib.domain.model.CorrectionProduct
import ru.zenlalio.print.lib.domain.model.TaxName
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.utils.extensions.toBigDecimalSafe
import ru.altevel.mainmenu.data.db.model.ProductUnit

/**
 * Spinner positions index straight into taxes, currentProductTypes and productUnits. The value
 * lists shown in the spinners are built from these same lists in the same order, so the two must
 * stay aligned.
 */
class CorrectionProductsAdapter(
    private val taxes: List<TaxName>,
    private val currentProductTypes: List<PaymentObjectType>,
    private val productUnits: List<ProductUnit>,
    private val deleteAction: (Int) -> Unit
) : RecyclerView.Adapter<CorrectionProductsAdapter.Holder>(), ICorrectionAdapter {

    /**
     * Rows mutate these objects in place, so reading items returns the values the user has entered
     * so far.
     */
    val items: MutableList<CorrectionProduct> = mutableListOf()

    /**
     * Declared inner so that it can read the adapter's lists, itemCount and deleteAction.
     */
    inner class Holder(private val binding: ListItemCorrectionProductBinding) : RecyclerView.ViewHolder(binding.root) {

        // The row's item, which the watchers below edit. It is null while bindTo fills the fields.
        private var boundItem: CorrectionProduct? = null

        // The watchers are registered here rather than in bindTo, so a recycled holder keeps
        // exactly three watchers instead of gaining more on every bind.
        init {
            binding.productNameEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    boundItem?.name = s?.toString().orEmpty()
                }
            })
            binding.counterWeightView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Empty or unparsable text gives a quantity of one when toBigDecimalSafe
                    // yields null.
                    boundItem?.quantity = s?.toString()?.toBigDecimalSafe() ?: BigDecimal.ONE
                }
            })
            binding.priceEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // A price that cannot be read becomes zero, unlike quantity, which falls back
                    // to one.
                    boundItem?.pricePerItem = s?.toString()?.toBigDecimalSafe() ?: BigDecimal.ZERO
                }
            })
        }

        fun bindTo(item: CorrectionProduct) {
            // Without this, the text set below would fire the watchers and copy the new item's
            // values into the item this holder showed before.
            boundItem = null
            binding.priceEditText.setPriceInputType()
            binding.counterWeightView.setQuantityInputType()
            binding.productNameEditText.text = item.name
            binding.counterWeightView.text = item.quantity.toString()
            // A null price leaves the field empty, so the price watcher then stores zero only if
            // the user edits the field.
            binding.priceEditText.text = item.pricePerItem?.toString() ?: ""
            // The values are set before the selection so that selectValue can look for its string
            // among them. The tax is matched by its tax text.
            binding.ndsSpinnerView.setValues(taxes.map { it.tax })
            binding.typeSpinnerView.setValues(currentProductTypes.map { getPaymentObjectTypeName(it) })
            binding.ndsSpinnerView.selectValue(item.nds.tax)
            // The label is built with the same function used for the spinner values, so the two
            // strings match.
            binding.typeSpinnerView.selectValue(item.productType.let { getPaymentObjectTypeName(it) })
            binding.measurmentUnitSpinnerView.setValues(productUnits.map { it.shortName.orEmpty() })
            binding.measurmentUnitSpinnerView.selectValue(with(MeasurementUnit) { item.productUnit.toName() })
            // Set only once every field is filled, so from here on the watchers write user edits
            // into this item.
            boundItem = item
            // A new listener replaces the one from the previous bind, so the selections of a
            // recycled row go to the new item.
            binding.ndsSpinnerView.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    item.nds = taxes[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })
            binding.measurmentUnitSpinnerView.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The short name is turned back into a MeasurementUnit, the reverse of the
                    // toName lookup used to preselect the spinner.
                    item.productUnit = MeasurementUnit.fromName(productUnits[position].shortName)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })
            binding.typeSpinnerView.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    item.productType = currentProductTypes[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })

            // Only the last row of a multi-row list can be deleted
            if (itemCount > 1 && adapterPosition == itemCount - 1) {
                binding.deleteButton.viewVisible()
                // adapterPosition is read when the button is clicked, not when the row is bound,
                // so it reflects any moves made since binding.
                binding.deleteButton.setOnClickListener { this@CorrectionProductsAdapter.deleteAction(adapterPosition) }
            } else {
                binding.deleteButton.viewGone()
            }
        }

        // Maps each payment object type to its localized label. Any type not listed falls back to
        // the unknown label.
        private fun getPaymentObjectTypeName(paymentObjectType: PaymentObjectType): String {
            val resId = when (paymentObjectType) {
                PaymentObjectType.COMMODITY -> R.string.payment_object_commodity
                PaymentObjectType.EXCISE -> R.string.payment_object_excise
                PaymentObjectType.JOB -> R.string.payment_object_job
                PaymentObjectType.SERVICE -> R.string.payment_object_service
                PaymentObjectType.GAMBLING_BET -> R.string.payment_object_gambling_bet
                PaymentObjectType.GAMBLING_PRIZE -> R.string.payment_object_gambling_prize
                PaymentObjectType.LOTTERY -> R.string.payment_object_lottery
                PaymentObjectType.LOTTERY_PRIZE -> R.string.payment_object_lottery_prize
                PaymentObjectType.INTELLECTUAL_ACTIVITY -> R.string.payment_object_intellectual_activity
                PaymentObjectType.PAYMENT -> R.string.payment_object_payment
                PaymentObjectType.AGENT_COMMISSION -> R.string.payment_object_agent_commission
                PaymentObjectType.PROPRIETARY_LAW -> R.string.payment_object_proprietary_law
                PaymentObjectType.NON_OPERATING_INCOME -> R.string.payment_object_non_operating_income
                PaymentObjectType.OTHER_CONTRIBUTIONS -> R.string.payment_object_other_contributions
                PaymentObjectType.MERCHANT_TAX -> R.string.payment_object_merchant_tax
                PaymentObjectType.RESORT_FEE -> R.string.payment_object_resort_fee
                PaymentObjectType.PAY -> R.string.payment_object_pay
                PaymentObjectType.ANOTHER -> R.string.payment_object_another
                PaymentObjectType.DEPOSIT -> R.string.payment_object_deposit
                PaymentObjectType.CONSUMPTION -> R.string.payment_object_consumption
                PaymentObjectType.SOLE_PROPRIETOR_CPI_CONTRIBUTIONS -> R.string.payment_object_sole_proprietor_cpi_contributions
                PaymentObjectType.CPI_CONTRIBUTIONS -> R.string.payment_object_cpi_contributions
                PaymentObjectType.SOLE_PROPRIETOR_CMI_CONTRIBUTIONS -> R.string.payment_object_sole_proprietor_cmi_contributions
                PaymentObjectType.CMI_CONTRIBUTIONS -> R.string.payment_object_cmi_contributions
                PaymentObjectType.CSI_CONTRIBUTIONS -> R.string.payment_object_csi_contributions
                PaymentObjectType.CASINO_PAYMENT -> R.string.payment_object_casino_payment
                PaymentObjectType.MOBILE -> R.string.payment_object_mobile
                PaymentObjectType.PAYMENT_FUNDS -> R.string.payment_object_funds
                PaymentObjectType.BANK_EXCHANGE -> R.string.payment_object_bank_exchange
                PaymentObjectType.EXCHANGE_OFFICE -> R.string.payment_object_exchange_office
                else -> R.string.payment_object_unknown
            }
            // The string is resolved through the row's context, so it follows that context's
            // resources.
            return binding.root.context.resources.getString(resId)
        }

    }

    /**
     * The row is inflated without being attached, because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ListItemCorrectionProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindTo(items[position])
    }

    /**
     * Entries that are not CorrectionProduct are dropped without notice. The whole list is then
     * redrawn.
     */
    override fun updateItems(items: List<Any>) {
        this.items.clear()
        this.items.addAll(items.filterIsInstance<CorrectionProduct>())
        notifyDataSetChanged()
    }

    /**
     * The item is appended at the end. Example: after adding a third item, row 1 is rebound and
     * hides its delete button, while row 2 shows it.
     */
    fun addCorrectionProduct(item: CorrectionProduct) {
        items.add(item)
        notifyItemInserted(items.indexOf(item))
        // The former last row is bound again so that it loses its delete button.
        if (items.size > 1) notifyItemChanged(items.size - 2)
    }

    /**
     * The index must be within items, or removeAt throws. Only the removal itself is notified, and
     * the rows around it are not rebound here.
     */
    fun removeCorrectionProduct(index: Int) {
        items.removeAt(index)
        notifyItemRemoved(index)
    }
}
