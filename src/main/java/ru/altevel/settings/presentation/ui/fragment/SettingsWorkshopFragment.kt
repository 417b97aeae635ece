/*
 * Shows a settings screen that switches one RecyclerView between a list of workshops and a list of
 * kitchen printers, driven by a Moxy presenter through the ISettingsWorkshopView callbacks. The
 * presenter is built in providePresenter, which injects this fragment from the application's
 * dependency provider, so the injected instance becomes the one Moxy manages. The binding is
 * assigned in inflateView and must exist before onViewCreated or any view callback reads it. Both
 * adapters are created lazily on first use and send row clicks, popup menu choices and add-device
 * requests back to the presenter. When a list is empty, an empty-state view with help and a
 * connection request is shown in its place.
 */
package ru.altevel.settings.presentation.ui.fragment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject
import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.base.presentation.ui.views.SettingsEmptyView
import ru.altevel.settings.R
import ru.altevel.settings.databinding.FragmentSettingsTwoListBinding
import ru.altevel.settings.di.SettingsDependencyProvider
import ru.altevel.settings.presentation.contract.ISettingsWorkshopView
import ru.altevel.settings.presentation.model.PrinterListItem
import ru.altevel.settings.presentation.model.ScreenState
import ru.altevel.settings.presentation.presenter.SettingsWorkshopPresenter
import ru.altevel.settings.presentation.ui.adapters.KitchenPrinterAdapter
import ru.altevel.settings.presentation.ui.adapters.WorkshopAdapter
import ru.altevel.settings.presentation.ui.dialogs.ConfigPrinterDialog
import ru.altevel.settings.presentation.ui.dialogs.CustomDeviceAddingFragment

class SettingsWorkshopFragment : BaseSettingsFragment(), ISettingsWorkshopView {

    companion object {
        @JvmStatic
        fun newInstance() = SettingsWorkshopFragment()
    }

    private lateinit var binding: FragmentSettingsTwoListBinding

    @Inject
    @InjectPresenter
    lateinit var presenter: SettingsWorkshopPresenter

    /**
     * Moxy calls this to create the presenter: injection runs first, and the presenter placed in
     * the field is returned. The cast of the application context to IDependencyProvider throws if
     * the application does not implement it.
     */
    @ProvidePresenter
    fun providePresenter(): SettingsWorkshopPresenter {
        SettingsDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).getDependencyProvider()
        ).settingsComponent.inject(this)
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout manager is set once here. changeState later swaps adapters on the same
        // RecyclerView without resetting it.
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    override fun getMode(): SettingsEmptyView.Mode {
        return SettingsEmptyView.Mode.WORKSHOP
    }

    override val contentLayout = R.layout.fragment_settings_two_list
    override val title = R.string.settings_title_kitchen_printers

    /**
     * The binding is assigned from the view the base class returns, so it is ready before
     * onViewCreated uses it.
     */
    override fun inflateView(view: View) = super.inflateView(view).apply {
        binding = FragmentSettingsTwoListBinding.bind(this)
    }

    private val workshopAdapter by lazy {
        WorkshopAdapter { presenter.onWorkshopClick(it) }
    }

    /**
     * Row clicks go straight to the presenter. The menu callback opens a popup anchored to the
     * tapped row view, and each menu entry starts a different presenter action or dialog for that
     * device.
     */
    private val kitchenAdapter by lazy {
        KitchenPrinterAdapter(
            onPrinterClick = {
                presenter.onPrinterClick(it)
            }, onPrinterMenuClick = { device: DeviceBean, view: View ->
                val onMenuItemClickListener = PopupMenu.OnMenuItemClickListener { menuItem: MenuItem ->
                    when(menuItem.itemId) {
                        R.id.settings_device_popup_menu_item_check_connection -> {
                            presenter.printTestReceipt()
                        }
                        R.id.settings_device_popup_menu_item_disable_printer -> {
                            // Wraps the device as a selected item and sends it through the same
                            // handler as a row click. Disabling therefore follows the presenter's
                            // selection logic instead of using a separate call.
                            val printerListItem = PrinterListItem(
                                item = device, isSelected = true
                            )
                            presenter.onPrinterClick(printerListItem)
                        }
                        R.id.settings_device_popup_menu_item_change_encoding -> {
                            ConfigPrinterDialog(
                                context = requireContext(),
                                printerBean = device,
                                configListener = presenter
                            ).show()
                        }
                    }

                    // Returning false tells PopupMenu the click was not consumed. Each action
                    // above has already started by this point.
                    false
                }
                PopupMenu(requireActivity(), view).apply {
                    inflate(R.menu.settings_device_popup_menu)
                    setOnMenuItemClickListener(onMenuItemClickListener)
                }.show()
            }, onDeviceAddClick = {
                val deviceAddingFragment = CustomDeviceAddingFragment(
                    context = requireActivity(),
                    addingListener = presenter,
                    type = CustomDeviceAddingFragment.PRINTER
                )
                deviceAddingFragment.show()
            }
        )
    }

    override fun showProgress(show: Boolean) {
        kitchenAdapter.showProgress(show)
    }

    /**
     * Any state other than WorkshopsState switches to the printer adapter without loading items,
     * because printers arrive separately through updatePrinters. Only the workshop branch updates
     * the empty-state view.
     */
    override fun changeState(state: ScreenState) {
        if (state is ScreenState.WorkshopsState) {
            binding.recyclerView.adapter = workshopAdapter
            workshopAdapter.updateItems(state.items)

            if (state.items.isEmpty()) {
                binding.noItems.viewVisible()
                // The trailing lambda passes whatever the empty view reports for a connection
                // request on to the presenter.
                binding.noItems.setMode(
                    mode = getMode(),
                    icon = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_settings_kitchen_36_dp
                    ),
                    hintText = resources.getString(R.string.workshop_not_found_text),
                    buttonText = resources.getString(R.string.workshop_not_found_button),
                    url = resources.getString(R.string.workshop_not_found_help),
                    faqAction = ::showFaq,
                    showLeaveRequest = true,
                ) { presenter.tryLeaveConnectionRequest(it) }
            } else {
                binding.noItems.viewGone()
            }
        } else {
            binding.recyclerView.adapter = kitchenAdapter
        }
    }

    override fun updatePrinters(printers: List<PrinterListItem>) {
        kitchenAdapter.updatePrinters(printers)

        // The empty-state view follows the latest printer list. For example, zero printers shows
        // it, and one or more printers hides it.
        if (printers.isEmpty()) {
            binding.noItems.viewVisible()
            binding.noItems.setMode(
                mode = getMode(),
                icon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_settings_kitchen_36_dp
                ),
                hintText = resources.getString(R.string.workshop_not_found_text),
                buttonText = resources.getString(R.string.workshop_not_found_button),
                url = resources.getString(R.string.workshop_not_found_help),
                showLeaveRequest = true,
                faqAction = ::showFaq,
            ) { presenter.tryLeaveConnectionRequest(it) }
        } else {
            binding.noItems.viewGone()
        }
    }

    override fun onPrinterStatusChanged(item: PrinterListItem, workshopName: String, deviceName: String) {
        kitchenAdapter.updateItem(item)

        // The message depends only on isSelected. A selected item uses the connected text,
        // formatted with workshopName and then deviceName.
        val connectionStateStringRes = if (item.isSelected) {
            R.string.settings_workshops_printer_connected
        } else {
            R.string.settings_workshops_printer_disconnected
        }

        val text = getString(connectionStateStringRes, workshopName, deviceName)

        showSnackBar(text)
    }

    override fun showBlockView(result: SubscriptionStateModel.Disabled) {
        // Inside run, viewVisible acts on blockView. The header card is hidden through binding so
        // that only the block message is visible.
        binding.blockView.run {
            viewVisible()
            binding.fragmentSettingsTerminalsHeaderCardView.viewGone()
            setupMessageBlockSubscription(result)
        }
    }

    override fun hideBlockView() {
        binding.blockView.viewGone()
        binding.fragmentSettingsTerminalsHeaderCardView.viewVisible()
    }

    override fun onPrinterAdded() {
        // dialog comes from the base class. The safe call makes this a no-op when no dialog is
        // open.
        dialog?.dismiss()
    }

    override fun onAddPrinterError(throwable: Throwable) {
        dialog?.dismiss()

        // A throwable with no message produces an empty notification text.
        showSnackBar(throwable.message.orEmpty())
    }

    /**
     * Despite its name, this shows a toast of the DEFAULT type through the base class.
     */
    private fun showSnackBar(text: String) {
        super.showToast(text, ToastType.DEFAULT)
    }
}
