/*
 * Shows a confirmation for a subscription payment with a title chosen by payment type, the INN, a
 * zero discount and the model's price. The pay button appears only when showPayButton is true.
 * Clicking it forwards the model and type to onPaymentClick and then closes the dialog; cancel
 * just closes it.
 */
package ru.altevel.settings.presentation.ui.dialogs

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import ru.altevel.account.domain.model.SubscriptionPaymentEntity
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.settings.R
import ru.altevel.settings.databinding.FragmentDialogSubscriptionPaymentBinding
import ru.altevel.settings.domain.model.SubscriptionPaymentType

class ConfirmSubscriptionPaymentDialog(
    context: Context,
    private val inn: String,
    private val model: SubscriptionPaymentEntity,
    private val showPayButton: Boolean,
    private val type: SubscriptionPaymentType,
    private val onPaymentClick: (SubscriptionPaymentEntity, SubscriptionPaymentType) -> Unit,
) : BaseQaslDialog(context) {

    @LayoutRes
    override val contentLayout = R.layout.fragment_dialog_subscription_payment

    private lateinit var binding: FragmentDialogSubscriptionPaymentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentDialogSubscriptionPaymentBinding.bind(view!!)
    }

    override fun render() {
        // BuyTariff and ProlongTariff share one title, and model.name fills the format argument of
        // whichever string is chosen.
        setTitle(
            context.getString(
                when (type) {
                SubscriptionPaymentType.BuyTariff -> R.string.settings_tariff_dialog_title1
                SubscriptionPaymentType.ProlongTariff -> R.string.settings_tariff_dialog_title1
                SubscriptionPaymentType.BuyModule -> R.string.settings_tariff_dialog_title2
                SubscriptionPaymentType.ProlongModule -> R.string.settings_tariff_dialog_title3
            }, model.name)
        )
        setCancellable(true)
        // Automatic dismissal is off, so both buttons call dismiss themselves.
        setDismissOnOkButton(false)
        if (showPayButton) {
            setOkButton(R.string.settings_tariff_dialog_pay) {
                onPaymentClick(model, type)
                dismiss()
            }
        }
        setCancelButton(R.string.cancel) {
            dismiss()
        }

        binding.innTextView.setText(inn)
        // With the discount fixed at zero, the pre-discount sum and the total both show
        // model.price, so a price of 500 appears twice.
        binding.discountTextView.setText(Money.zero().format())
        binding.presumTextView.setText(Money.create(model.price).format())
        binding.summaryTextView.setText(Money.create(model.price).format())
    }
}
