/*
 * Shows the milk marking options as a dialog-style screen with two switches, date and owner. Each
 * switch reports its changes to SettingsMarkingMilkPresenter, and the presenter sets their checked
 * and enabled states back through the view setters. The presenter comes from providePresenter via
 * Dagger injection, and inflateView sets the layout binding before onViewCreated wires the
 * listeners.
 */
package ru.altevel.settings.presentation.ui.fragment

import android.os.Bundle
import android.view.View

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.settings.R
import ru.altevel.settings.databinding.FragmentSettingsMarkingMilkBinding
import ru.altevel.settings.di.SettingsDependencyProvider
import ru.altevel.settings.presentation.contract.ISettingsMarkingMilkView
import ru.altevel.settings.presentation.presenter.SettingsMarkingMilkPresenter

class SettingsMarkingMilkFragment : BaseSettingsFragment(), ISettingsMarkingMilkView {

    private lateinit var binding: FragmentSettingsMarkingMilkBinding

    @Suppress("MemberVisibilityCanPrivate")
    @Inject
    @InjectPresenter
    lateinit var presenter: SettingsMarkingMilkPresenter

    override val contentLayout: Int = R.layout.fragment_settings_marking_milk

    override fun getStyle(): BaseFragment.Style =
        BaseFragment.Style.DIALOG

    @ProvidePresenter
    fun providePresenter(): SettingsMarkingMilkPresenter {
        // Throws ClassCastException unless the application's dependency provider is a
        // SettingsDependencyProvider.
        val injector = SettingsDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).getDependencyProvider()
        )
        injector.settingsComponent.inject(this)
        return presenter
    }

    override fun inflateView(view: View): View {
        val result = super.inflateView(view)
        // Must run before onViewCreated and before any setter, because all of them read binding.
        binding = FragmentSettingsMarkingMilkBinding.bind(result)
        return result
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Also fires when setMilkDateToggle changes the checked state, so that value is passed to
        // the presenter as well.
        binding.milkDateSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onMilkDateState(isChecked)
        }
        binding.milkOwnerSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onMilkOwnerState(isChecked)
        }
    }

    /**
     * The left action button closes this dialog.
     */
    override fun onLeftActionBtnClick() {
        dismiss()
    }

    @Suppress("SpellCheckingInspection")
    override val title: Int
        get() = R.string.create_product_type_milk

    /**
     * With enabled=false the switch still shows the toggled value but the user cannot change it.
     */
    override fun setMilkDateToggle(toggled: Boolean, enabled: Boolean) = with(binding) {
        milkDateSwitch.isChecked = toggled
        milkDateSwitch.isEnabled = enabled
    }

    override fun setMilkOwnerToggle(toggled: Boolean, enabled: Boolean) = with(binding) {
        milkOwnerSwitch.isChecked = toggled
        milkOwnerSwitch.isEnabled = enabled
    }

    companion object {
        @JvmStatic
        fun newInstance() = SettingsMarkingMilkFragment()
    }
}
