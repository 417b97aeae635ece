/*
 * Shows the debug settings screen, whose two buttons forward to the presenter's showApps and
 * hideApps. Moxy calls providePresenter, which injects this fragment from the settings component
 * and returns the injected presenter. inflateView binds the layout before onViewCreated attaches
 * the click listeners, so binding is always set by the time it is used.
 */
package ru.altevel.settings.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.settings.R
import ru.altevel.settings.databinding.FragmentSettingsDebugBinding
import ru.altevel.settings.di.SettingsDependencyProvider
import ru.altevel.settings.presentation.contract.ISettingsDebugView
import ru.altevel.settings.presentation.presenter.SettingsDebugPresenter

/**
 * фрагмент отладочных настроек
 */
class SettingsDebugFragment : BaseSettingsFragment(), ISettingsDebugView {

    companion object {

        @JvmStatic
        fun newInstance(): SettingsDebugFragment {
            return SettingsDebugFragment()
        }
    }

    override val title: Int get() = R.string.settings_title_debug

    /**
     * Assigned in inflateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsDebugBinding

    @Inject
    @InjectPresenter
    lateinit var presenter: SettingsDebugPresenter

    override val contentLayout: Int = R.layout.fragment_settings_debug

    override fun inflateView(view: View): View {
        val root = super.inflateView(view)
        binding = FragmentSettingsDebugBinding.bind(root)
        return root
    }

    @ProvidePresenter
    fun providePresenter(): SettingsDebugPresenter {
        // Throws ClassCastException if the application does not implement IDependencyProvider or
        // its provider is not a SettingsDependencyProvider.
        val dependencyProvider = SettingsDependencyProvider::class.java
                .cast((requireActivity().applicationContext as IDependencyProvider).dependencyProvider)
        // inject(this) fills the @Inject presenter field, and that same instance is handed back to
        // Moxy.
        dependencyProvider.settingsComponent.inject(this)
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each tap calls the presenter directly; the fragment keeps no state about whether apps
        // are shown or hidden.
        binding.showAppsButton.setOnClickListener {
            presenter.showApps()
        }

        binding.hideAppsButton.setOnClickListener {
            presenter.hideApps()
        }
    }
}
