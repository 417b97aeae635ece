/*
 * A dialog that collects a login and a password and hands them to authAction once both are
 * non-empty. A click on the auth button validates the input, hides the old error, disables the
 * troubles button and shows progress before calling authAction. The caller reports failure through
 * showError, which reverses those steps. Values assigned to login and password are copied into the
 * fields only when render runs. The binding is created in onCreate, so render and showError depend
 * on onCreate having run first.
 */
package ru.altevel.settings.presentation.ui.dialogs

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import ru.zenlalio.core.registration.extension.applyPhoneMaskFilter
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.settings.R
import ru.altevel.settings.databinding.DialogAtolPayConnectBinding

class AtolPayConnectionDialog(
    context: Context,
    private val isKirgizia: Boolean,
    private val authAction: (String, String) -> Unit,
    private val troublesAction: () -> Unit,
) : BaseQaslDialog(context) {

    @LayoutRes
    override val contentLayout = R.layout.dialog_atol_pay_connect

    private lateinit var binding: DialogAtolPayConnectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound after super.onCreate so that the base dialog's view is available to bind.
        binding = DialogAtolPayConnectBinding.bind(view!!)
    }

    override fun render() {
        setCancellable(true)
        binding.loginEditText.setup(isKirgizia)
        binding.passwordEditText.text = password
        binding.loginEditText.text = login
        binding.loginEditText.getEditText().applyPhoneMaskFilter()

        binding.authButton.setOnClickListener {
            // On failure isValid has already called showError, so the message is visible and the
            // request is not sent.
            if (!isValid()) {
                binding.authProgressView.viewGone()
                return@setOnClickListener
            }
            binding.errorText.viewGone()
            // Stays disabled while the request is pending; only showError turns it back on.
            binding.troublesButton.isEnabled = false
            binding.authProgressView.viewVisible()
            authAction(binding.loginEditText.text, binding.passwordEditText.text)
        }

        binding.troublesButton.setOnClickListener {
            troublesAction()
        }
    }

    var password = ""
    var login = ""

    /**
     * The way back after a failed auth attempt: it undoes the pending state that the auth click
     * set up.
     */
    fun showError(error: String) {
        binding.troublesButton.isEnabled = true
        binding.authProgressView.viewGone()
        binding.errorText.text = error
        binding.errorText.viewVisible()
    }

    private fun isValid(): Boolean {
        var isCorrect = true

        // Field-level errors are cleared, and the message goes to the shared errorText instead.
        binding.loginEditText.setError("")
        binding.passwordEditText.setError("")

        // Fails if either field is empty, for example a login with an empty password.
        if (binding.loginEditText.text.isEmpty() || binding.passwordEditText.text
                .isEmpty()
        ) {
            isCorrect = false
            showError(context.resources.getString(R.string.atol_pay_empty_error))
        }
        return isCorrect
    }
}
