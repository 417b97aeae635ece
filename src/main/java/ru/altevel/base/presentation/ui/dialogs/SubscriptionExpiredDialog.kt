package ru.altevel.base.presentation.ui.dialogs

import android.content.Context
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import ru.altevel.base.R
import ru.altevel.base.databinding.DialogSubscriptionExpiredBinding

/**
 * Dialog that shows information about expired tariff and offers to pay it.
 *
 * @property context current Context.
 * @property dialogTitle Target dialog title.
 * @property messageText Target dialog message.
 * @property iconRes Resource ID for target dialog icon.
 * @property onPayTariff Callback for OK action
 * @property showPayButton Whether the pay button is shown.
 * @constructor Create dialog with specified configuration params.
 */
class SubscriptionExpiredDialog(
    context: Context,
    private val dialogTitle: String,
    private val messageText: String,
    @DrawableRes private val iconRes: Int,
    private val onPayTariff: () -> Unit,
    private val showPayButton: Boolean
) : BaseQaslDialog(context) {

    /**
     * Strings are resolved once, at construction, through the given context.
     */
    constructor(
        context: Context,
        @StringRes dialogTitleId: Int,
        @StringRes messageTextId: Int,
        @DrawableRes iconRes: Int,
        onPayTariff: () -> Unit,
        showPayButton: Boolean
    ) : this(
        context,
        context.getString(dialogTitleId),
        context.getString(messageTextId),
        iconRes,
        onPayTariff,
        showPayButton
    )

    private lateinit var binding: DialogSubscriptionExpiredBinding

    override val contentLayout: Int = R.layout.dialog_subscription_expired

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding is lateinit, so render() must not run before this line; view!! throws if the
        // base dialog has no view yet.
        binding = DialogSubscriptionExpiredBinding.bind(view!!)
    }

    override fun render() {
        setTitle(dialogTitle)
        // The base text area is emptied because the message goes to mainErrorTextView, with a
        // trailing newline that adds a blank line below it.
        setText("")
        binding.mainErrorTextView.text = "$messageText\n"
        // The label is picked again on every render from four strings, so it can change between
        // renders.
        setCancelButton(getRandomButtonText())
        setDismissOnOkButton(true)
        // Not cancellable: only the buttons close this dialog.
        setCancellable(false)
        binding.errorIconImageView.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
        // When showPayButton is false, the cancel button is the only button.
        if (showPayButton) {
            setOkButton(R.string.pay) { onPayTariff() }
        }
    }

    // Helper function for random button text generation.
    private fun getRandomButtonText(): Int {
        return listOf(
            R.string.usual_tariff_dialog_info_button_ok_1,
            R.string.usual_tariff_dialog_info_button_ok_2,
            R.string.usual_tariff_dialog_info_button_ok_3,
            R.string.usual_tariff_dialog_info_button_ok_4
        ).random()
    }
}
