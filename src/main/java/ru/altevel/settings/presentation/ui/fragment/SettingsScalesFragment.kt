/*
 * Settings screen that lists scales devices. The presenter pushes device lists through
 * onScalesListUpdated, and the fragment either fills its RecyclerView or switches to a configured
 * empty view with FAQ and leave-request actions. A subscription block view is shown or hidden on
 * its own, separately from the list state. Moxy gets the presenter through providePresenter, which
 * first injects this fragment's fields from the settings component. Tapping a device row opens a
 * connect dialog that works with the same presenter.
 */
package ru.altevel.settings.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.hardware.domain.model.DeviceCode
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.views.SettingsEmptyView
import ru.altevel.settings.R
import ru.altevel.settings.databinding.FragmentSettinsScalesBinding
import ru.altevel.settings.databinding.ItemSettingsScalesBinding
import ru.altevel.settings.di.SettingsDependencyProvider
import ru.altevel.settings.presentation.contract.ISettingsScalesView
import ru.altevel.settings.presentation.presenter.SettingsScalesPresenter
import ru.altevel.settings.presentation.ui.dialogs.ScalesConnectDialog

class SettingsScalesFragment : BaseSettingsFragment(), ISettingsScalesView {

    /**
     * Set twice: by Dagger during providePresenter, and by Moxy's binder, which writes in the
     * presenter instance it keeps.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SettingsScalesPresenter

    override val contentLayout: Int = R.layout.fragment_settins_scales

    private lateinit var binding: FragmentSettinsScalesBinding

    private lateinit var adapter: ScalesAdapter

    @ProvidePresenter
    fun providePresenter(): SettingsScalesPresenter {
        // Class.cast throws ClassCastException if the application's dependency provider is not a
        // SettingsDependencyProvider. Injection has to run before the return, because it is what
        // fills the presenter field returned here.
        SettingsDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).dependencyProvider)
            .settingsComponent
            .inject(this)
        return presenter
    }

    override val title: Int = R.string.settings_title_check_scales

    override fun inflateView(view: View): View {
        return super.inflateView(view).also {
            // binding is assigned here because onViewCreated and every view callback below read
            // it.
            binding = FragmentSettinsScalesBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ScalesAdapter()

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    override fun getMode(): SettingsEmptyView.Mode = SettingsEmptyView.Mode.SCALES

    /**
     * An empty list shows the empty view instead of a blank RecyclerView. For example, [] leads to
     * showEmptyState, while a one-device list makes the list visible and hides noScales.
     */
    override fun onScalesListUpdated(list: List<DeviceBean>) {
        if (list.isEmpty()) {
            showEmptyState()
        } else {
            showDeviceList(list)
        }
    }

    /**
     * Errors share the empty state, so the user sees the same not-found view with its help
     * actions.
     */
    override fun onError() {
        showEmptyState()
    }

    /**
     * Shows the overlay and lets it build its message from the Disabled subscription state. This
     * leaves the list and empty views unchanged.
     */
    override fun showBlockView(result: SubscriptionStateModel.Disabled) {
        with(binding.blockView) {
            viewVisible()
            setupMessageBlockSubscription(result)
        }
    }

    override fun hideBlockView() {
        binding.blockView.viewGone()
    }

    private fun showDeviceList(list: List<DeviceBean>) {
        adapter.addItems(list)

        with(binding) {
            recyclerView.setVisible(true)
            devicesTextView.setVisible(true)
            noScales.setVisible(false)
        }
    }

    /**
     * Hides the list and its header, shows noScales, and configures it on every call with the
     * scales icon, the texts, the FAQ action and the presenter's leave-request action.
     */
    override fun showEmptyView(show: Boolean) {
        with(binding) {
            recyclerView.setVisible(false)
            devicesTextView.setVisible(false)
            noScales.setVisible(true)
            noScales.setMode(
                getMode(),
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_settings_weight_black_36_dp),
                resources.getString(R.string.scales_not_found_text),
                resources.getString(R.string.scales_not_found_button),
                resources.getString(R.string.scales_not_found_help),
                ::showFaq,
                true,
                presenter::tryLeaveConnectionRequest
            )
        }
    }

    private fun showEmptyState() {
        showEmptyView(true)
    }

    /**
     * Inner so that view holders can reach requireContext and presenter when they open the connect
     * dialog.
     */
    private inner class ScalesAdapter : RecyclerView.Adapter<ScalesAdapter.ScalesViewHolder>() {

        private val items = mutableListOf<DeviceBean>()

        /**
         * Replaces the contents rather than appending to them: the old items are dropped and the
         * whole list is redrawn.
         */
        fun addItems(newItems: List<DeviceBean>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScalesViewHolder {
            return ScalesViewHolder(
                ItemSettingsScalesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ScalesViewHolder, position: Int) {
            holder.bind(items[position])
        }

        inner class ScalesViewHolder(
            private val binding: ItemSettingsScalesBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Every branch sets both the hint visibility and the click listener, because holders
             * are reused for different devices. Without this reset, a recycled row could keep an
             * earlier device's hint or dialog.
             */
            fun bind(device: DeviceBean) {
                binding.nameTextView.text = device.name
                // Shtrih-M scales are not clickable; others open the connect dialog
                when (device.deviceCode) {
                    DeviceCode.SCALES_SHTRIH_M -> {
                        binding.nameHint.viewGone()
                        binding.container.setOnClickListener(null)
                    }
                    // Only UNKNOWN devices show the name hint, but they still open the connect
                    // dialog.
                    DeviceCode.UNKNOWN -> {
                        binding.nameHint.viewVisible()
                        binding.container.setOnClickListener {
                            ScalesConnectDialog(requireContext(), presenter, device).show()
                        }
                    }
                    else -> {
                        binding.nameHint.viewGone()
                        binding.container.setOnClickListener {
                            ScalesConnectDialog(requireContext(), presenter, device).show()
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = SettingsScalesFragment()
    }
}
