/*
 * Screen for starting a payment test run. The user enters a session count, a pause between
 * payments and a payment count, picks an operation type, and the start button passes these to the
 * presenter. The presenter can later open the shift screen through goToMainScreen.
 */
package ru.altevel.settings.presentation.ui.fragment

import android.os.Bundle
import android.view.View

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.base.di.IDependencyProvider
import ru.altevel.settings.R
import ru.altevel.settings.databinding.FragmentSettingsTestBinding
import ru.altevel.settings.di.SettingsDependencyProvider
import ru.altevel.settings.presentation.contract.ISettingsTestView
import ru.altevel.settings.presentation.presenter.SettingsTestPresenter

class SettingsTestFragment : BaseSettingsFragment(), ISettingsTestView {

    @Inject
    @InjectPresenter
    lateinit var presenter: SettingsTestPresenter

    override val contentLayout: Int = R.layout.fragment_settings_test

    private lateinit var binding: FragmentSettingsTestBinding

    override val title: Int = R.string.settings_title_test

    /**
     * The Dagger injection fills the presenter field, which is then returned to Moxy. The cast
     * throws ClassCastException if the application's provider is not a SettingsDependencyProvider.
     */
    @ProvidePresenter
    fun providePresenter(): SettingsTestPresenter {
        SettingsDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).dependencyProvider)
            .settingsComponent
            .inject(this)
        return presenter
    }

    override fun inflateView(view: View): View {
        return super.inflateView(view).also {
            binding = FragmentSettingsTestBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The labels read cash only, cashless only and random. onStart receives their index, 0, 1
        // or 2.
        binding.operationTypeSpinnerView.setValues(
            listOf(
                "Только наличные",
                "Только безналичные",
                "Случайный"
            )
        )

        binding.startButton.setOnClickListener {
            // Blank or non-numeric fields fall back to 0 sessions, a pause of 5 and 5 payments.
            // For example, empty inputs with the second label selected give onStart(0, 5, 5, 1).
            presenter.onStart(
                binding.sessionsCountEditText.text.toIntOrNull() ?: 0,
                binding.timeoutBetweenPaymentsEditText.text.toIntOrNull() ?: 5,
                binding.paymentsCountEditText.text.toIntOrNull() ?: 5,
                binding.operationTypeSpinnerView.getSelectedIndex()
            )
        }
    }

    override fun goToMainScreen() {
        // Opens the shift activity with closeState set to false, without finishing the current
        // activity.
        startActivity(uiProvider.getShiftActivity(closeState = false))
    }

    companion object {
        @JvmStatic
        fun newInstance() = SettingsTestFragment()
    }
}
