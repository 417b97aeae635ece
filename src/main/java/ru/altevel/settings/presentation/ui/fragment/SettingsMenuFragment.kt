/*
 * Shows the settings menu as a vertical list and hands item clicks to the presenter, which reports
 * the chosen type back through onSelectItem so the hosting SettingsActivity can switch screens.
 * Moxy gets the presenter from providePresenter, which injects this fragment from the settings
 * component and returns the injected instance. The view binding is created in inflateView and then
 * used in onViewCreated, where the adapter is built. Menu items pushed by the presenter before
 * that are ignored, because the adapter is still null.
 */
package ru.altevel.settings.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.zenlalio.core.paymenthistory.presentation.ui.adapter.SettingsMenuAdapter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.settings.R
import ru.altevel.settings.databinding.FragmentSettingsBinding
import ru.altevel.settings.di.SettingsDependencyProvider
import ru.altevel.settings.presentation.contract.ISettingsMenuView
import ru.altevel.settings.presentation.model.SettingsMenuItemModel
import ru.altevel.settings.presentation.model.SettingsMenuItemType
import ru.altevel.settings.presentation.presenter.SettingsMenuPresenter
import ru.altevel.settings.presentation.ui.activity.SettingsActivity

class SettingsMenuFragment : BaseFragment(), ISettingsMenuView {

    @Inject
    @InjectPresenter
    lateinit var presenter: SettingsMenuPresenter

    private lateinit var binding: FragmentSettingsBinding

    override val contentLayout: Int = R.layout.fragment_settings

    override fun getStyle(): Style = Style.TOOLBAR

    @ProvidePresenter
    fun providePresenter(): SettingsMenuPresenter {
        // Throws ClassCastException if the application context is not an IDependencyProvider or if
        // its provider is not a SettingsDependencyProvider.
        val dependencyProvider = SettingsDependencyProvider::class.java
                .cast((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider())
        // Injection fills the presenter field, and returning that same object lets Moxy keep it as
        // the fragment's presenter.
        dependencyProvider.settingsComponent.inject(this)
        return presenter
    }

    private var adapter: SettingsMenuAdapter? = null

    override fun inflateView(view: View): View {
        val v = super.inflateView(view)
        binding = FragmentSettingsBinding.bind(v)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.Settings)

        stretchContent()
        binding.fragmentSettingsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The click callback is bound to the presenter instance held at this moment.
        adapter = SettingsMenuAdapter(verticalOrientation, presenter::onMenuItemClick)
        binding.fragmentSettingsRecyclerView.adapter = adapter
    }

    companion object {
        @JvmStatic
        fun newInstance() = SettingsMenuFragment()
    }

    override fun setMenuItems(items: List<SettingsMenuItemModel>) {
        adapter?.setItems(items)
    }

    override fun setupLeftButton() {
        showBackButton()
    }

    override fun setupRightButton() {
        hideActionButton()
    }

    override fun onLeftActionBtnClick() {
        requireActivity().onBackPressed()
    }

    /**
     * Works only inside SettingsActivity; any other host makes the cast throw.
     */
    override fun onSelectItem(type: SettingsMenuItemType) {
        (requireActivity() as SettingsActivity).selectItem(type)
    }
}
