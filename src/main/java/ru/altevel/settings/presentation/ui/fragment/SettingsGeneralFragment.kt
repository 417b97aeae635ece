/*
 * Settings screen that shows the general toggles and sends every toggle change to
 * SettingsGeneralPresenter, while the presenter pushes state back through the ISettingsGeneralView
 * setters. Moxy creates the presenter: providePresenter takes the settings component from the
 * application's dependency provider, injects this fragment and returns the injected instance.
 * inflateView must bind the layout before onViewCreated runs. onViewCreated hides rows that depend
 * on the build and registers one checked-change listener per switch. The setters only write
 * checked, enabled or visibility flags on bound views, and each Disabled variant also applies the
 * subscription-blocked look and turns its switch off.
 */
package ru.altevel.settings.presentation.ui.fragment

import android.os.Bundle
import android.view.View

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.settings.R
import ru.altevel.settings.databinding.FragmentSettingsGeneralBinding
import ru.altevel.settings.di.SettingsDependencyProvider
import ru.altevel.settings.presentation.contract.ISettingsGeneralView
import ru.altevel.settings.presentation.presenter.SettingsGeneralPresenter

class SettingsGeneralFragment : BaseSettingsFragment(), ISettingsGeneralView {

    companion object {
        @JvmStatic
        fun newInstance() = SettingsGeneralFragment()
    }

    /**
     * Assigned in inflateView. onViewCreated and every setter read it, so calling any of them
     * before inflateView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsGeneralBinding

    @InjectPresenter
    @Inject
    lateinit var presenter: SettingsGeneralPresenter

    /**
     * Layout and title resources are handed to BaseSettingsFragment through these overrides.
     */
    override val contentLayout = R.layout.fragment_settings_general

    override val title: Int = R.string.settings_title_general

    /**
     * Moxy calls this through the presenters binder when it needs a new presenter. The injection
     * has to happen before the return, because the value returned is whatever the component wrote
     * into the presenter field.
     */
    @ProvidePresenter
    fun providePresenter(): SettingsGeneralPresenter {
        val applicationContext = requireActivity().applicationContext
        // Both casts throw ClassCastException if the application does not implement
        // IDependencyProvider or if its dependencyProvider is not a SettingsDependencyProvider.
        SettingsDependencyProvider::class.java
            .cast((applicationContext as IDependencyProvider).dependencyProvider)
            .settingsComponent
            .inject(this)
        return presenter
    }

    override fun inflateView(view: View): View {
        val inflated = super.inflateView(view)
        // Binds to the view that super.inflateView returns rather than to the view passed in, so
        // the binding matches the inflated content layout.
        binding = FragmentSettingsGeneralBinding.bind(inflated)
        return inflated
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When buildInfoProvider.isKirgizia is true, the payment and free-price switches and the
        // whole expenses section are hidden. setExpensesGroupVisibility writes the same two
        // expenses views, so whichever call runs later decides their visibility.
        binding.paymentSwitch.setVisible(!buildInfoProvider.isKirgizia)
        binding.freePriceSellingSwitch.setVisible(!buildInfoProvider.isKirgizia)
        binding.expensesContainerTitle.setVisible(!buildInfoProvider.isKirgizia)
        binding.expensesContainer.setVisible(!buildInfoProvider.isKirgizia)
        // Each switch passes its new checked value straight to one presenter method, and the
        // fragment keeps no copy of the settings itself.
        binding.freePriceSellingSwitch.setOnCheckedChangeListener { _, b ->
            presenter.onChangeFreePriceSellingState(b)
        }
        binding.remaindersSwitch.setOnCheckedChangeListener { _, b ->
            presenter.onChangeRemaindersState(b)
        }
        binding.checkRemaindersSwitch.setOnCheckedChangeListener { _, b ->
            presenter.onChangeCheckRemaindersState(b)
        }

        binding.createProductByBarcodeScanSwitch.setOnCheckedChangeListener { _, b ->
            presenter.onChangeCreateProductByBarcodeScanState(b)
        }

        binding.priceSwitch.setOnCheckedChangeListener { _, b ->
            presenter.onChangeRoundPriceState(b)
        }

        binding.paymentSwitch.setOnCheckedChangeListener { _, b ->
            presenter.onChangePaymentObjectListState(b)
        }

        binding.withoutStSwitch.setOnCheckedChangeListener { _, b ->
            presenter.onChangeWithoutStState(b)
        }

        binding.expensesSwitch.setOnCheckedChangeListener { _, b ->
            presenter.onChangeUseExpensesState(b)
        }

        binding.expensesCommonSwitch.setOnCheckedChangeListener { _, b ->
            presenter.onChangeUseExpensesByDefaultState(b)
        }

        binding.orderScrollDirectionSwitch.setOnCheckedChangeListener { _, b ->
            presenter.onChangeOrderScrollDirection(b)
        }

        binding.encashmentSwitch.setOnCheckedChangeListener { _, b ->
            presenter.onChangeEncashmentOnCloseShift(b)
        }

        binding.linearViewSwitch.setOnCheckedChangeListener { _, b ->
            presenter.onChangeLinearMenuState(b)
        }

        binding.useWeightBarcodesSwitch.setOnCheckedChangeListener { _, b ->
            presenter.onChangeUseWeightBarcodesState(b)
        }

        binding.belritraSwitch.setOnCheckedChangeListener { _, b ->
            presenter.onChangeBelritraState(b)
        }

        // These three switches call the ffd12 presenter methods, and setFFd12State shows or hides
        // their title and container together.
        binding.sendDMWithoutResponseSwitch.setOnCheckedChangeListener { _, b ->
            presenter.ffd12SendDMWithoutResponse(b)
        }

        binding.sellDMWithoutRequestSwitch.setOnCheckedChangeListener { _, b ->
            presenter.ffd12SellDMWithoutRequest(b)
        }

        binding.sellDMWithErrorSwitch.setOnCheckedChangeListener { _, b ->
            presenter.ffd12SellDMWithError(b)
        }
    }

    override fun setRemaindersSwitchToggle(toggled: Boolean) {
        binding.remaindersSwitch.isChecked = toggled
    }

    override fun setEncashmentOnCloseShiftToggle(toggled: Boolean) {
        binding.encashmentSwitch.isChecked = toggled
    }

    override fun setBelritraToggle(toggled: Boolean) {
        // Unlike the other toggles, this setter also makes the switch visible, so the belritra
        // switch appears only once the presenter sends its state.
        binding.belritraSwitch.viewVisible()
        binding.belritraSwitch.isChecked = toggled
    }

    /**
     * Applies the subscription-blocked look from the Disabled model and then forces the switch
     * off, whatever value was stored before.
     */
    override fun setRemaindersDisabledState(result: SubscriptionStateModel.Disabled) {
        binding.remaindersSwitch.setSubscriptionBlockedState(result)
        binding.remaindersSwitch.isChecked = false
    }

    override fun setCheckRemaindersSwitchToggle(toggled: Boolean) {
        binding.checkRemaindersSwitch.isChecked = toggled
    }

    override fun setCheckRemaindersDisabledState(result: SubscriptionStateModel.Disabled) {
        binding.checkRemaindersSwitch.setSubscriptionBlockedState(result)
        binding.checkRemaindersSwitch.isChecked = false
    }

    override fun setFFd12State(visible: Boolean) {
        binding.ffd12Title.setVisible(visible)
        binding.ffd12View.setVisible(visible)
    }

    override fun setCheckRemaindersSwitchVisibility(visible: Boolean) {
        binding.checkRemaindersSwitch.setVisible(visible)
    }

    override fun setFreePriceSellingState(enabled: Boolean) {
        binding.freePriceSellingSwitch.isChecked = enabled
    }

    override fun setCreateProductByBarcodeScanState(enabled: Boolean) {
        binding.createProductByBarcodeScanSwitch.isChecked = enabled
    }

    override fun setOrderAddDirection(addOnTop: Boolean) {
        binding.orderScrollDirectionSwitch.isChecked = addOnTop
    }

    override fun setRoundPriceState(enabled: Boolean) {
        binding.priceSwitch.isChecked = enabled
    }

    /**
     * The by-default switch is enabled only while useExpenses is true. For example,
     * useExpenses=false with useExpensesByDefault=true leaves it checked but not enabled.
     */
    override fun setExpensesState(useExpenses: Boolean, useExpensesByDefault: Boolean) {
        binding.expensesSwitch.isChecked = useExpenses
        binding.expensesCommonSwitch.isChecked = useExpensesByDefault
        binding.expensesCommonSwitch.isEnabled = useExpenses
        binding.expensesCommonSwitch.isEnabled = useExpenses
    }

    override fun setIsLinearMenu(toggled: Boolean) {
        binding.linearViewSwitch.isChecked = toggled
    }

    override fun setUseWeightBarcodes(toggled: Boolean) {
        binding.useWeightBarcodesSwitch.isChecked = toggled
    }

    /**
     * This also writes expensesCommonSwitch.isEnabled, as setExpensesState does, so the later of
     * the two calls decides whether that switch is enabled.
     */
    override fun setExpensesEnabled(useExpensesEnabled: Boolean, useExpensesByDefaultEnabled: Boolean) {
        binding.expensesSwitch.isEnabled = useExpensesEnabled
        binding.expensesCommonSwitch.isEnabled = useExpensesByDefaultEnabled
    }

    override fun setPaymentObjectListState(enabled: Boolean) {
        binding.paymentSwitch.isChecked = enabled
    }

    override fun setWithoutStState(enabled: Boolean) {
        binding.withoutStSwitch.isChecked = enabled
    }

    override fun showWithoutStSwitch(show: Boolean) {
        binding.withoutStSwitch.setVisible(show)
    }

    override fun setCreateProductDisabled(result: SubscriptionStateModel.Disabled) {
        binding.createProductByBarcodeScanSwitch.setSubscriptionBlockedState(result)
        binding.createProductByBarcodeScanSwitch.isChecked = false
    }

    override fun setCheckRoundingDisabled(result: SubscriptionStateModel.Disabled) {
        binding.priceSwitch.setSubscriptionBlockedState(result)
        binding.priceSwitch.isChecked = false
    }

    override fun setLinearSwitchDisabled(result: SubscriptionStateModel.Disabled) {
        binding.linearViewSwitch.setSubscriptionBlockedState(result)
        binding.linearViewSwitch.isChecked = false
    }

    /**
     * The Disabled model is not read here: the switch is hidden instead of being shown as blocked.
     */
    override fun setUseWeightBarcodesDisabled(result: SubscriptionStateModel.Disabled) {
        binding.useWeightBarcodesSwitch.viewGone()
    }

    /**
     * Each group toggles its title together with its container, so a header never shows without
     * its rows.
     */
    override fun setProductGroupVisibility(visible: Boolean) {
        binding.productContainerTitle.setVisible(visible)
        binding.productContainer.setVisible(visible)
    }

    override fun setOrderPaymetnGroupVisibility(visible: Boolean) {
        binding.orderPaymentContainerTitle.setVisible(visible)
        binding.orderPaymentContainer.setVisible(visible)
    }

    override fun setExpensesGroupVisibility(visible: Boolean) {
        binding.expensesContainerTitle.setVisible(visible)
        binding.expensesContainer.setVisible(visible)
    }

    override fun setSendDMWithoutResponseSwitch(toggled: Boolean) {
        binding.sendDMWithoutResponseSwitch.isChecked = toggled
    }

    override fun setSellDMWithoutRequestSwitch(toggled: Boolean) {
        binding.sellDMWithoutRequestSwitch.isChecked = toggled
    }

    override fun setSellDMWithErrorSwitch(toggled: Boolean) {
        binding.sellDMWithErrorSwitch.isChecked = toggled
    }
}
