/*
 * Shows the marking settings screen and passes its two switches to SettingsMarkingPresenter, which
 * drives the screen back through the ISettingsMarkingView setters. Moxy's binder calls
 * providePresenter, which fills the presenter field through the settings Dagger component.
 * inflateView must then bind the layout before onViewCreated attaches listeners, since every
 * setter and listener reads binding. The milk and water buttons each open their own settings
 * dialog on the activity's fragment manager.
 */
package ru.altevel.settings.presentation.ui.fragment

import android.os.Bundle
import android.view.View

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.settings.R
import ru.altevel.settings.databinding.FragmentSettingsMarkingBinding
import ru.altevel.settings.di.SettingsDependencyProvider
import ru.altevel.settings.presentation.contract.ISettingsMarkingView
import ru.altevel.settings.presentation.presenter.SettingsMarkingPresenter

class SettingsMarkingFragment : BaseSettingsFragment(), ISettingsMarkingView {

    /**
     * Assigned only in inflateView; if a setter reads it before then, the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsMarkingBinding

    @Suppress("MemberVisibilityCanPrivate")
    @Inject
    @InjectPresenter
    lateinit var presenter: SettingsMarkingPresenter

    override val contentLayout: Int = R.layout.fragment_settings_marking

    @ProvidePresenter
    fun providePresenter(): SettingsMarkingPresenter {
        // The application context must implement IDependencyProvider, and its provider must be a
        // SettingsDependencyProvider; otherwise the cast throws ClassCastException.
        val injector = SettingsDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).getDependencyProvider()
        )
        // Injection sets the presenter field, which is then returned to Moxy; the generated binder
        // afterwards assigns the field again with the presenter Moxy hands it.
        injector.settingsComponent.inject(this)
        return presenter
    }

    override fun inflateView(view: View): View {
        val result = super.inflateView(view)
        binding = FragmentSettingsMarkingBinding.bind(result)
        return result
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // CompoundButton also calls this listener when setStatusSellToggle changes isChecked, so a
        // state pushed by the presenter comes back as an onStatusSellState call.
        binding.statusSellSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onStatusSellState(isChecked)
        }
        binding.markingSellSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onMarkingSellState(isChecked)
        }

        binding.milkSettingButton.setOnClickListener {
            SettingsMarkingMilkFragment.newInstance()
                .show(requireActivity().supportFragmentManager, SettingsMarkingMilkFragment::class.java.name)
        }

        binding.waterSettingButton.setOnClickListener {
            SettingsMarkingWaterFragment.newInstance()
                .show(requireActivity().supportFragmentManager, SettingsMarkingWaterFragment::class.java.name)
        }
    }

    @Suppress("SpellCheckingInspection")
    override val title: Int
        get() = R.string.settings_title_marking

    override fun setStatusSellToggle(toggled: Boolean, enabled: Boolean) = with(binding) {
        statusSellSwitch.isChecked = toggled
        statusSellSwitch.isEnabled = enabled
    }

    override fun setMarkingSellToggle(toggled: Boolean) = with(binding) {
        markingSellSwitch.isChecked = toggled
    }

    /**
     * A null model shows enabledView and hides blockView; a Disabled model does the reverse and
     * fills blockView with that model's subscription message.
     */
    override fun setMarkingPlaceholderState(model: SubscriptionStateModel.Disabled?) = with(binding) {
        blockView.setVisible(model != null)
        enabledView.setVisible(model == null)

        if (model != null) {
            blockView.setupMessageBlockSubscription(model)
        }
    }

    override fun setCanSellAnywayVisibility(visible: Boolean) {
        binding.markingSellSwitch.setVisible(visible)
    }

    override fun setMilkButtonVisibility(visible: Boolean) = with(binding) {
        milkSettingButton.setVisible(visible)
    }

    companion object {
        @JvmStatic
        fun newInstance() = SettingsMarkingFragment()
    }
}
