/*
 * Builds the settings menu from build flags once per presenter lifetime and hands the list to the
 * view. A click forwards only the item's type, leaving navigation to the view. Items are appended
 * in display order, except the subscription item, which is inserted at the front.
 */
package ru.altevel.settings.presentation.presenter

import moxy.InjectViewState
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.settings.R
import ru.altevel.settings.di.SettingsScope
import ru.altevel.settings.presentation.contract.ISettingsMenuView
import ru.altevel.settings.presentation.model.SettingsMenuItemModel
import ru.altevel.settings.presentation.model.SettingsMenuItemType
import javax.inject.Inject

@InjectViewState
@SettingsScope
class SettingsMenuPresenter @Inject constructor(
        private val buildInfoProvider: IBuildInfoProvider
) : BasePresenter<ISettingsMenuView>() {

    /**
     * Runs only on the first attach, so the list is built once and later attaches reuse the view
     * state.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val settings = mutableListOf<SettingsMenuItemModel>()

        settings.add(SettingsMenuItemModel(R.string.settings_title_general,
                R.drawable.ic_sidebar_settings, SettingsMenuItemType.GENERAL))
        // Marking and EGAIS share this condition, so service builds and Kirgizia builds both drop
        // both items.
        if (!buildInfoProvider.isService && !buildInfoProvider.isKirgizia) {
            settings.add(SettingsMenuItemModel(R.string.settings_title_marking,
                    R.drawable.ic_settings_marking, SettingsMenuItemType.MARKING))
        }
        settings.add(SettingsMenuItemModel(R.string.settings_title_pos_terminals,
                R.drawable.ic_settings_pos_black_36_dp, SettingsMenuItemType.TERMINALS))
        settings.add(SettingsMenuItemModel(R.string.settings_title_check_printers,
                R.drawable.ic_settings_printer_black_36_dp, SettingsMenuItemType.FR))

        // The kitchen printers item is the only one tied to the restaurant build.
        if (buildInfoProvider.isRestaurant) {
            settings.add(SettingsMenuItemModel(R.string.settings_title_kitchen_printers,
                    R.drawable.ic_settings_kitchen_36_dp, SettingsMenuItemType.WORKSHOPS))
        }
        settings.add(SettingsMenuItemModel(R.string.settings_title_scanners,
                R.drawable.ic_settings_barcode_36_dp, SettingsMenuItemType.SCANNERS))
        if (!buildInfoProvider.isService && !buildInfoProvider.isKirgizia) {
            settings.add(SettingsMenuItemModel(R.string.settings_title_egais,
                    R.drawable.ic_settings_alcochol_black_36_dp, SettingsMenuItemType.EGAIS))
        }
        settings.add(SettingsMenuItemModel(R.string.settings_title_check_scales,
                R.drawable.ic_settings_weight_black_36_dp, SettingsMenuItemType.SCALES))
        settings.add(SettingsMenuItemModel(R.string.settings_title_info,
                R.drawable.ic_settings_info_black_36_dp, SettingsMenuItemType.INFO))
        // This is inserted at index 0 after the others are added, so it comes first. For example,
        // with isService, isKirgizia, isRestaurant and isDebugConfig all false, the order is
        // SUBSCRIPTION, GENERAL, MARKING, TERMINALS, FR, SCANNERS, EGAIS, SCALES, INFO, nine
        // items.
        if (!buildInfoProvider.isKirgizia) {
            settings.add(0, SettingsMenuItemModel(R.string.settings_title_subscription,
                    R.drawable.ic_sidebar_subscription, SettingsMenuItemType.SUBSCRIPTION))
        }

        // Debug builds append DEBUG and TEST after INFO, and both reuse the general settings icon.
        if (buildInfoProvider.isDebugConfig) {
            settings.add(SettingsMenuItemModel(R.string.settings_title_debug,
                    R.drawable.ic_sidebar_settings, SettingsMenuItemType.DEBUG))
            settings.add(SettingsMenuItemModel(R.string.settings_title_test,
                    R.drawable.ic_sidebar_settings, SettingsMenuItemType.TEST))
        }

        viewState.setMenuItems(settings)
    }

    /**
     * Only the type is sent; the view decides what screen to open for it.
     */
    fun onMenuItemClick(item: SettingsMenuItemModel) {
        viewState.onSelectItem(item.type)
    }
}
