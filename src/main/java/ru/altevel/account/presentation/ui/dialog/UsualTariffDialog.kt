/*
 * Shows a tariff notification dialog built from a UsualTariffDialogModel. Construction injects the
 * notification manager through the application's dependency provider, onCreate binds the inflated
 * view, and render fills the icon, header, body text and buttons from the model. The cancel button
 * reports completion to the manager, and a pay button is added only on request.
 */
package ru.altevel.account.presentation.ui.dialog

import android.app.Activity
import android.os.Bundle
import androidx.core.content.ContextCompat
import javax.inject.Inject
import ru.altevel.account.R
import ru.altevel.account.databinding.DialogUsualTariffBinding
import ru.altevel.account.di.tariff.TariffDependencyProvider
import ru.altevel.account.domain.model.UsualTariffDialogModel
import ru.altevel.account.domain.usecase.UsualTariffNotificationManager
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog

class UsualTariffDialog(
    context: Activity,
    private val model: UsualTariffDialogModel,
    private val showPayButton: Boolean,
    private val onPaymentClick: () -> Unit,
) : BaseQaslDialog(
    context
) {

    override val contentLayout: Int = R.layout.dialog_usual_tariff

    private lateinit var binding: DialogUsualTariffBinding

    @Inject
    lateinit var manager: UsualTariffNotificationManager

    init {
        // Fails with a cast exception unless the application context implements
        // IDependencyProvider and its provider is a TariffDependencyProvider; injection runs in
        // init so manager is set before any button can call it.
        TariffDependencyProvider::class.java
            .cast((context.applicationContext as IDependencyProvider).getDependencyProvider())
            .getTariffComponent()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // render reads binding, so calling it before this line throws an uninitialized lateinit
        // error.
        binding = DialogUsualTariffBinding.bind(view!!)
    }

    override fun render() {
        hideViews()
        with(binding) {
            // The icon is chosen by matching the model's title or text against known tariff strings
            with(
                ContextCompat.getDrawable(
                    context,
                    when {
                        // Branch order decides ties: a model whose title matches the EDO title
                        // gets the EDO icon even if its text also matches description 6.
                        model.title == context.resources.getString(R.string.usual_tariff_dialog_info_expired_title_edo) -> R.drawable.ic_tariffs_edo
                        model.text == context.resources.getString(R.string.usual_tariff_dialog_info_expired_description_6) -> R.drawable.ic_tariffs_exchange
                        model.title == context.resources.getString(R.string.usual_tariff_dialog_info_expired_title_marking) -> R.drawable.ic_tariffs_marking
                        else -> R.drawable.ic_tariffs_default
                    },
                )
            ) {
                tariffsIconImageView.setImageDrawable(this)
            }
            tariffsHeaderTextView.text = model.title
            tariffsMainTextView.text = model.text
            // Closing through this button is what tells the manager the event is finished.
            setCancelButton(model.buttonText) {
                manager.onEventFinished()
            }

            // When false, no OK action is set here, yet the accent style below is still applied.
            if (showPayButton) {
                setOkButton(R.string.pay) {
                    onPaymentClick.invoke()
                }
            }

            setOkButtonAccent2()
        }
    }
}
