/*
 * Shows the water marking options as a dialog-style screen with a single owner switch. Changes to
 * the switch go to SettingsMarkingWaterPresenter, and the presenter sets the switch's checked and
 * enabled states through setWaterOwnerToggle. Moxy gets the presenter from providePresenter, which
 * runs Dagger injection, and inflateView binds the layout before onViewCreated attaches the
 * listener.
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
import ru.altevel.settings.databinding.FragmentSettingsMarkingWaterBinding
import ru.altevel.settings.di.SettingsDependencyProvider
import ru.altevel.settings.presentation.contract.ISettingMarkingWaterView
import ru.altevel.settings.presentation.presenter.SettingsMarkingWaterPresenter

class SettingsMarkingWaterFragment: BaseSettingsFragment(), ISettingMarkingWaterView {
    private lateinit var binding: FragmentSettingsMarkingWaterBinding

    @Suppress("MemberVisibilityCanPrivate")
    @Inject
    @InjectPresenter
    lateinit var presenter: SettingsMarkingWaterPresenter

    override val contentLayout: Int = R.layout.fragment_settings_marking_water

    override fun getStyle(): BaseFragment.Style =
        BaseFragment.Style.DIALOG

    @ProvidePresenter
    fun providePresenter(): SettingsMarkingWaterPresenter {
        // Throws ClassCastException unless the application's dependency provider is a
        // SettingsDependencyProvider.
        val injector = SettingsDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).getDependencyProvider()
        )
        // Injection writes presenter, so it can be returned right away; Moxy's binder then assigns
        // the field itself.
        injector.settingsComponent.inject(this)
        return presenter
    }

    override fun inflateView(view: View): View {
        val result = super.inflateView(view)
        binding = FragmentSettingsMarkingWaterBinding.bind(result)
        return result
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Programmatic changes from setWaterOwnerToggle also reach this listener and are forwarded
        // to the presenter.
        binding.waterOwnerSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onWaterOwnerState(isChecked)
        }
    }

    /**
     * Dismisses the dialog when the left action button is pressed.
     */
    override fun onLeftActionBtnClick() {
        dismiss()
    }

    @Suppress("SpellCheckingInspection")
    override val title: Int
        get() = R.string.create_product_type_water

    /**
     * For example, toggled=true with enabled=false shows the switch as on but locked against user
     * changes.
     */
    override fun setWaterOwnerToggle(toggled: Boolean, enabled: Boolean) = with(binding) {
        waterOwnerSwitch.isChecked = toggled
        waterOwnerSwitch.isEnabled = enabled
    }

    companion object {
        @JvmStatic
        fun newInstance() = SettingsMarkingWaterFragment()
    }
}
