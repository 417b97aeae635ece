/*
 * Renders payment scripts as RecyclerView rows, each with a name, an icon drawn on a coloured
 * circle and an optional line explaining why the script is unavailable. setItems replaces the
 * whole list and redraws every row. onBindViewHolder passes each model to Holder.bindTo, which
 * treats any validator status other than SUCCESS as locked and draws the icon. It then sets label
 * colour, description text and visibility, and installs a click listener that passes the item to
 * selectItem only under the selection rule. isFiscalDevice decides whether non-fiscal scripts get
 * a note.
 */
package ru.altevel.payment.presentation.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.payment.R
import ru.altevel.payment.databinding.FragmentDialogPaymentContentChooseScriptMediumItemBinding
import ru.altevel.payment.domain.model.Status
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel

class PaymentScriptsAdapter(
    private val isFiscalDevice: Boolean,
    private val selectItem: (item: PaymentScriptPresentationModel) -> Unit
) : RecyclerView.Adapter<PaymentScriptsAdapter.Holder>() {

    /**
     * The adapter keeps its own list. setItems copies elements into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private var items = mutableListOf<PaymentScriptPresentationModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(
            binding = FragmentDialogPaymentContentChooseScriptMediumItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            selectItem = selectItem
        )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindTo(item = items[position])
    }

    override fun getItemCount(): Int =
        items.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<PaymentScriptPresentationModel>) {
        this.items.clear()
        this.items.addAll(items)
        // With no diffing, every row is rebound after each replacement, which is why the lint
        // warning is suppressed.
        notifyDataSetChanged()
    }

    inner class Holder(
        val binding: FragmentDialogPaymentContentChooseScriptMediumItemBinding,
        val selectItem: (item: PaymentScriptPresentationModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindTo(item: PaymentScriptPresentationModel) {
            // Every status except SUCCESS counts as locked, NOT_AVAILABLE_IN_CURRENT_TARIFF
            // included.
            val locked = item.validatorStatus != Status.SUCCESS
            // A null paymentType is drawn as cash. The circle turns grey when the item is locked
            // or disabled, so a disabled item with SUCCESS status also looks locked.
            getIconResourceId(item.paymentType ?: TransactionMethod.Cash, locked || item.isEnable.not())
            with(binding) {
                fragmentDialogPaymentChooseScriptItemLabel.text = item.name

                // Error rows get a dimmed label, the generic error text and the locker icon.
                if (item.hasError) {
                    fragmentDialogPaymentChooseScriptItemLabel.setTextColor(
                        root
                            .context
                            .getAttrColorId(R.attr.base_38)
                    )
                    fragmentDialogPaymentChooseScriptItemDisableDescriptionText.setText(ru.altevel.base.R.string.payment_script_error)
                    fragmentDialogPaymentChooseScriptItemDisableDescriptionText.viewVisible()
                    fragmentDialogPaymentChooseScriptItemLocker.viewVisible()
                } else {
                    // Holders are recycled, so this branch resets the visibility and label colour
                    // an earlier error binding may have left behind.
                    fragmentDialogPaymentChooseScriptItemDisableDescriptionText.viewGone()
                    fragmentDialogPaymentChooseScriptItemLocker.viewGone()
                    fragmentDialogPaymentChooseScriptItemLabel.setTextColor(
                        root.context.getAttrColorId(R.attr.base_00)
                    )
                    // The note appears only for a non-fiscal script on a fiscal device.
                    if (!item.isFiscal && isFiscalDevice) {
                        fragmentDialogPaymentChooseScriptItemDisableDescriptionText.viewVisible()
                        fragmentDialogPaymentChooseScriptItemDisableDescriptionText.setText(ru.altevel.base.R.string.nonfiscal)
                    }
                }
                // This overrides any text set above without changing visibility. If the
                // description view is hidden, the message is set on a hidden view.
                if (locked) {
                    fragmentDialogPaymentChooseScriptItemDisableDescriptionText.text =
                        item.validatorStatus.getErrorMessage(itemView.context)
                }

                binding.root.setOnClickListener {
                    // Example: isEnable=true, hasError=false and status SUCCESS selects the item.
                    // NOT_AVAILABLE_IN_CURRENT_TARIFF selects it even when it is locked, disabled
                    // or in error. Any other non-SUCCESS status never selects it.
                    if ((item.isEnable && item.hasError.not() && locked.not()) || item.validatorStatus == Status.NOT_AVAILABLE_IN_CURRENT_TARIFF) {
                        selectItem(item)
                    }
                }
            }
        }

        /**
         * Returns nothing; it sets the row's icon image and its circular background directly.
         */
        private fun getIconResourceId(
            method: TransactionMethod,
            locked: Boolean
        ) {
            // get icon
            val imageDrawable = ContextCompat.getDrawable(
                binding.root.context,
                when (method) {
                    TransactionMethod.Card -> ru.altevel.base.R.drawable.ic_card_white
                    TransactionMethod.OperatingAccount -> ru.altevel.base.R.drawable.ic_bank
                    TransactionMethod.Combo -> ru.altevel.base.R.drawable.ic_payment_history_combo
                    TransactionMethod.QrCode -> ru.altevel.base.R.drawable.ic_logo_sbp
                    else -> ru.altevel.base.R.drawable.ic_cash_white
                }
            )!!.run {
                // mutate gives this drawable its own state, so the colour filter does not change
                // other users of the same resource.
                DrawableCompat.wrap(this).mutate()
            }
            // An unlocked QR code shows this module's SBP logo in its own colours. Every other
            // case shows the base drawable tinted white.
            if (method == TransactionMethod.QrCode && !locked) {
                binding.fragmentDialogPaymentChooseScriptItemIcon.setImageResource(R.drawable.ic_logo_sbp)
            } else {
                imageDrawable.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(
                            binding.root.context,
                            ru.altevel.base.R.color.white
                        ),
                        BlendModeCompat.SRC_ATOP
                    )
                )
                binding.fragmentDialogPaymentChooseScriptItemIcon.setImageDrawable(imageDrawable)
            }
            // get circle drawable
            val circleDrawable = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.circle_green
            )!!.run {
                DrawableCompat.wrap(this).mutate()
            }
            // When locked, the circle is siri for every method; otherwise the colour depends on
            // the method, with green for cash and any unlisted method.
            circleDrawable.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(
                        binding.root.context,
                        when (method) {
                            TransactionMethod.Card -> if (locked) ru.altevel.base.R.color.siri else ru.altevel.base.R.color.yellow
                            TransactionMethod.OperatingAccount -> if (locked) ru.altevel.base.R.color.siri else ru.altevel.base.R.color.steel
                            TransactionMethod.Combo -> if (locked) ru.altevel.base.R.color.siri else ru.altevel.base.R.color.red
                            TransactionMethod.QrCode -> if (locked) ru.altevel.base.R.color.siri else ru.altevel.base.R.color.sbp
                            else -> if (locked) ru.altevel.base.R.color.siri else ru.altevel.base.R.color.green
                        }
                    ),
                    BlendModeCompat.SRC_ATOP
                )
            )
            // Set as the background, so the icon is drawn over the tinted circle.
            binding.fragmentDialogPaymentChooseScriptItemIcon.background = circleDrawable
        }
    }
}
