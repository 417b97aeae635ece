/*
 * Builds the menu option lists for an order, an order item and a scanned DataMatrix code, and the
 * text that describes a DataMatrix check result. The three public getMenuOptions overloads all
 * lead into one private builder. The one exception is a deletable advance item, which gets only
 * the delete option. The builder appends options in a fixed order, gated by the subscription
 * helper, the build info and feature toggles. The DataMatrix methods read the passed status, plus
 * one setting when choosing text, and return resource ids or resolved strings.
 */
package ru.altevel.order.domain.usecase

import java.math.BigDecimal
import javax.inject.Inject
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.model.FeatureToggle
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.providers.ResourceProvider
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.order.R
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.domain.model.MenuOption
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.settings.data.SettingsRepository

/**
 * Keeps no state of its own, and every call queries the helpers, providers and settings again, so
 * results follow their current values.
 */
class MenuOptionsUseCase @Inject constructor(
    private val featureHelper: IFeatureHelper,
    private val subscriptionHelper: SubscriptionHelper,
    private val settingsRepository: SettingsRepository,
    private val resourceProvider: ResourceProvider,
    private val buildInfoProvider: IBuildInfoProvider
) {

    /**
     * Order-level menu: it never has manual discount options, and delete is always offered.
     */
    fun getMenuOptions(): List<MenuOption> {
        return getMenuOptions(false, null, true)
    }

    /**
     * Item-level menu with delete allowed; the item's manual discount decides between the add
     * option and the change/remove pair.
     */
    fun getMenuOptions(item: IOrderItem): List<MenuOption> {
        return getMenuOptions(true, item.manualDiscount, true)
    }

    fun getMenuOptions(orderItemVM: OrderItemVM, canDeleteItem: Boolean): List<MenuOption> {
        // A view model without an orderItem counts as not an advance. An advance item that cannot
        // be deleted goes on to the general list, which then simply has no delete.
        return if (orderItemVM.orderItem?.isAdvance == true && canDeleteItem) {
            // если это предоплата и возможно удаление, то показываем только одну опцию удаления
            getMenuOptionDelete()
        } else {
            getMenuOptions(true, orderItemVM.manualDiscount, canDeleteItem)
        }
    }

    private fun getMenuOptionDelete() = mutableListOf<MenuOption>().apply {
        add(MenuOption(titleRes = R.string.order_item_delete))
    }

    /**
     * Options are appended in this order: delete, manual discount, prepayment, credit. Example: a
     * deletable item with discount value 10, the subscription on, isKirgizia false and both
     * toggles on gives 7 options: delete, change, remove, make prepayment, set off prepayment,
     * installment, credit payment.
     */
    private fun getMenuOptions(
        showDiscount: Boolean,
        manualDiscount: Discount?,
        canDeleteItem: Boolean
    ) = mutableListOf<MenuOption>().apply {

        if (canDeleteItem) {
            add(MenuOption(titleRes = R.string.order_item_delete))
        }

        if (showDiscount) {
            if (subscriptionHelper.isEnabled(Subscription.HAND_DISCOUNT_POSITION)) {
                // compareTo ignores BigDecimal scale, so 0.00 counts as zero and gets the add
                // option. A discount whose value is null compares as non-zero here, so it gets
                // change and remove.
                if (manualDiscount != null && manualDiscount.value?.compareTo(BigDecimal.ZERO) != 0) {
                    add(MenuOption(titleRes = R.string.item_manual_discount_change))
                    add(MenuOption(titleRes = R.string.item_manual_discount_remove))
                } else {
                    add(MenuOption(titleRes = R.string.item_manual_discount_add))
                }
            }
        }

        // When isKirgizia is set, the prepayment and credit options are left out whatever the
        // toggles say.
        if (!buildInfoProvider.isKirgizia) {
            if (featureHelper.isFeatureEnable(FeatureToggle.PREPAYMENT)) {
                add(MenuOption(titleRes = R.string.make_prepayment))
                add(MenuOption(titleRes = R.string.set_off_prepayment))
            }

            if (featureHelper.isFeatureEnable(FeatureToggle.CREDIT)) {
                add(MenuOption(titleRes = R.string.sell_in_installment))
                add(MenuOption(titleRes = R.string.credit_payment))
            }
        }
    }

    /**
     * Example: a non-refund code with status OK gives details and delete; with FAIL, UNKNOWN or
     * NOT_CHECKED a repeat option follows them.
     */
    fun getDataMatrixMenuOptions(status: DataMatrixStatus, isRefund: Boolean) =
        mutableListOf<MenuOption>().apply {

            // Both branches below use this title, so refunds always show the refund wording of
            // delete.
            val titleDelete = when {
                !isRefund -> R.string.ffd12_menu_delete
                else -> R.string.ffd12_menu_delete_refund
            }

            if (status.isEmpty && isRefund) {
                // при возвратах, если DataMatrix не отсканирован, удалить можно без показа диалога
                add(
                    MenuOption(
                        titleRes = titleDelete,
                        iconRes = R.drawable.ic_dm_delete
                    )
                )
            } else {
                add(MenuOption(titleRes = R.string.ffd12_menu_details, iconRes = R.drawable.ic_dm_info))
                add(MenuOption(titleRes = titleDelete, iconRes = R.drawable.ic_dm_delete))
                if (status.ffd12Status == DataMatrixStatus.FFD12Status.FAIL ||
                    status.ffd12Status == DataMatrixStatus.FFD12Status.UNKNOWN ||
                    status.ffd12Status == DataMatrixStatus.FFD12Status.NOT_CHECKED
                ) {
                    add(
                        MenuOption(
                            titleRes = R.string.ffd12_menu_repeat,
                            iconRes = R.drawable.ic_dm_later
                        )
                    )
                }
            }
        }

    /**
     * Checks run in this order, and the first match wins: an OK or IN_PROGRESS ffd12Status, then
     * an explicit false sendImcRequest, then a non-zero driverError, then the setting and the
     * result code.
     */
    fun getTextForFFD12Status(status: DataMatrixStatus): String {
        return when (status.ffd12Status) {
            DataMatrixStatus.FFD12Status.OK -> {
                resourceProvider.getString(R.string.data_matrix_info_dialog_ok)
            }
            DataMatrixStatus.FFD12Status.IN_PROGRESS -> {
                resourceProvider.getString(R.string.data_matrix_info_dialog_in_progress_ffd)
            }
            else -> {
                // Only an explicit false matches here; a null sendImcRequest moves on to the
                // driver error check.
                if (status.sendImcRequest == false) {
                    // есть ошибка о неудачном обращение в ИМЦ
                    val mess = resourceProvider.getString(R.string.data_matrix_info_dialog_fail_sendImc_false)

                    // Codes not listed here, for example 999, map to the requestTimeout text. The
                    // branch below uses the same mapping with a different prefix.
                    val errorReason = resourceProvider.getString(
                        when (status.driverError!!) {
                            401 -> R.string.data_matrix_info_dialog_fail_imcCheckIsRun
                            403 -> R.string.data_matrix_info_dialog_fail_imcCheckBreak
                            421 -> R.string.data_matrix_info_dialog_fail_responseTimeout
                            410 -> R.string.data_matrix_info_dialog_fail_imcCheckWrongState
                            411 -> R.string.data_matrix_info_dialog_fail_serverNoConnect
                            else -> R.string.data_matrix_info_dialog_fail_requestTimeout
                        }
                    )

                    "$mess$errorReason"
                } else if (status.driverError != null && status.driverError!! != 0) {
                    // есть ошибка драйвера
                    val mess = resourceProvider.getString(R.string.data_matrix_info_dialog_fail_sendImc_true)

                    // The prefix and the reason are joined with no separator, so any spacing has
                    // to come from the string resources.
                    val errorReason = resourceProvider.getString(
                        when (status.driverError!!) {
                            401 -> R.string.data_matrix_info_dialog_fail_imcCheckIsRun
                            403 -> R.string.data_matrix_info_dialog_fail_imcCheckBreak
                            421 -> R.string.data_matrix_info_dialog_fail_responseTimeout
                            410 -> R.string.data_matrix_info_dialog_fail_imcCheckWrongState
                            411 -> R.string.data_matrix_info_dialog_fail_serverNoConnect
                            else -> R.string.data_matrix_info_dialog_fail_requestTimeout
                        }
                    )

                    "$mess$errorReason"

                } else {
                    // нет ошибок драйвера
                    if (settingsRepository.ffd12SendDMWithoutResponse) {
                        // DataMatrix не дожидался ответа
                        resourceProvider.getString(R.string.data_matrix_info_dialog_fail_wait_for_result_false)
                    } else {
                        // DataMatrix дожидался ответа
                        resourceProvider.getString(
                            when (status.ffd12ResultCode) {
                                // Result codes other than 0, 1, 3 and 5, including null, fall to
                                // the fail_7 text.
                                0 ->
                                    // ошибок нет. Проверок в ИС Маркировка не требуется
                                    R.string.data_matrix_info_dialog_fail_0
                                1 ->
                                    /// Код товара на проверке
                                    R.string.data_matrix_info_dialog_fail_1
                                3 ->
                                    /// Код маркировки не найден/реализован
                                    R.string.data_matrix_info_dialog_fail_3
                                5 ->
                                    /// Служба недоступна
                                    R.string.data_matrix_info_dialog_fail_5
                                else ->
                                    /// Код маркировки есть, но с ошибками
                                    R.string.data_matrix_info_dialog_fail_7
                            }
                        )
                    }

                }
            }
        }

    }
}
