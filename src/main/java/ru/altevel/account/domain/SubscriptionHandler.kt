/*
 * Maps a feature subscription and its stored state to the title, text and icon resource ids shown
 * when that feature is unavailable. A fixed table gives per-feature ids, and handle picks from it
 * by state. Blocked features get their table entry as it stands. Disabled features get generic
 * disabled wording, with only the icon taken from the table. Enabled features get a model whose
 * ids are all zero. Features missing from the table fall back to ic_locker with default texts.
 */
package ru.altevel.account.domain

import ru.altevel.account.domain.model.Subscription
import ru.altevel.account.domain.model.Subscription.*
import ru.altevel.account.domain.model.SubscriptionsState
import ru.altevel.base.R
import ru.altevel.base.domain.model.SubscriptionStateModel

object SubscriptionHandler {
    /**
     * Each entry holds the (title, text, icon) resource ids for one Subscription, and the full
     * entry is returned only for BLOCKED. Several features share one text: ZERO_REPORTS,
     * CORRECTION_CHECK_OFF, OPEN_AND_CLOSE_SHIFT, COMPANY_MAIL and REFUND_COMPANY_MAIL all use
     * subscription_print_toggles_text. A Subscription with no entry here falls back to the
     * defaults given in handle.
     */
    private val subscriptionErrorTextIds: HashMap<Subscription, SubscriptionStateModel.Disabled> = hashMapOf(
        CLIENTS_TO_CHECK to SubscriptionStateModel.Disabled(
            R.string.subscription_paid_tariff_default_error_title,
            R.string.subscription_client_to_check_error_text,
            R.drawable.ic_sidebar_clients
        ),
        CLIENTS to SubscriptionStateModel.Disabled(
            R.string.subscription_paid_tariff_default_error_title,
            R.string.subscription_clients_error_text,
            R.drawable.ic_sidebar_clients
        ),
        CHECK_POSTPONE to SubscriptionStateModel.Disabled(
            R.string.subscription_paid_tariff_default_error_title,
            R.string.subscription_check_postpone_error_text,
            R.drawable.ic_locker
        ),
        PRODUCTS_CREATION_ON_DEVICE to SubscriptionStateModel.Disabled(
            R.string.subscription_paid_tariff_default_error_title,
            R.string.subscription_products_creation_on_device_error_text,
            R.drawable.ic_sidebar_create_product
        ),
        SERVICES_CREATION_ON_DEVICE to SubscriptionStateModel.Disabled(
            R.string.subscription_paid_tariff_default_error_title,
            R.string.subscription_services_creation_on_device_error_text,
            R.drawable.ic_sidebar_create_service
        ),
        WORKSHOPS to SubscriptionStateModel.Disabled(
            R.string.subscription_paid_tariff_business_error_title,
            R.string.subscription_workshops_error_text,
            R.drawable.ic_settings_kitchen_36_dp
        ),
        MARKING_DISPOSAL to SubscriptionStateModel.Disabled(
            R.string.subscription_paid_tariff_default_error_title,
            R.string.subscription_marking_disposal_text,
            R.drawable.ic_locker
        ),
        EGAIS_SALE to SubscriptionStateModel.Disabled(
            R.string.subscription_paid_tariff_default_error_title,
            R.string.subscription_egais_sale_text,
            R.drawable.ic_settings_alcochol_black_36_dp
        ),
        ORDER_WRITE_OFF to SubscriptionStateModel.Disabled(
            R.string.subscription_paid_tariff_default_error_title,
            R.string.subscription_check_postpone_error_text,
            R.drawable.ic_locker
        ),
        SHOW_PRODUCT_REMAINDERS to SubscriptionStateModel.Disabled(
            R.string.subscription_paid_tariff_business_error_title,
            R.string.subscription_remainders_text,
            R.drawable.ic_locker
        ),
        FREE_PRICE to SubscriptionStateModel.Disabled(
            R.string.subscription_paid_tariff_default_error_title,
            R.string.subscription_free_price_text,
            R.drawable.ic_freeprice
        ),
        COMBO_PAYMENT to SubscriptionStateModel.Disabled(
            R.string.subscription_paid_tariff_default_error_title,
            R.string.subscription_combo_error_text,
            R.drawable.ic_locker
        ),
        LINEAR_MENU to SubscriptionStateModel.Disabled(
            R.string.subscription_paid_tariff_business_error_title,
            R.string.subscription_linear_menu_text,
            R.drawable.ic_locker
        ),
        FEEDBACK_ON_PAYMENT_OPERATION to SubscriptionStateModel.Disabled(
            R.string.subscription_paid_tariff_business_error_title,
            R.string.subscription_send_feedback_text,
            R.drawable.ic_locker
        ),
        ZERO_REPORTS to SubscriptionStateModel.Disabled(
            R.string.subscription_paid_tariff_default_error_title,
            R.string.subscription_print_toggles_text,
            R.drawable.ic_locker
        ),
        Subscription.CORRECTION_CHECK_OFF to SubscriptionStateModel.Disabled(
            R.string.subscription_paid_tariff_default_error_title,
            R.string.subscription_print_toggles_text,
            R.drawable.ic_locker
        ),
        OPEN_AND_CLOSE_SHIFT to SubscriptionStateModel.Disabled(
            R.string.subscription_paid_tariff_default_error_title,
            R.string.subscription_print_toggles_text,
            R.drawable.ic_locker
        ),
        Subscription.COMPANY_MAIL to SubscriptionStateModel.Disabled(
            R.string.subscription_paid_tariff_default_error_title,
            R.string.subscription_print_toggles_text,
            R.drawable.ic_locker
        ),
        Subscription.REFUND_COMPANY_MAIL to SubscriptionStateModel.Disabled(
            R.string.subscription_paid_tariff_default_error_title,
            R.string.subscription_print_toggles_text,
            R.drawable.ic_locker
        ),
        APPOINTMENTS_CREATION_ON_DEVICE to SubscriptionStateModel.Disabled(
            R.string.subscription_appointment_title,
            R.string.subscription_appointment_text,
            R.drawable.ic_locker
        ),
        SCALES to SubscriptionStateModel.Disabled(
            R.string.subscription_paid_tariff_default_error_title,
            R.string.subscription_scales_text,
            R.drawable.ic_locker
        ),
        Subscription.QR_PAYMENT to SubscriptionStateModel.Disabled(
            R.string.subscription_paid_tariff_default_error_title,
            R.string.subscription_sbp_text,
            R.drawable.ic_locker
        ),
        OVERSALE_ALERT to SubscriptionStateModel.Disabled(
            R.string.subscription_paid_tariff_default_error_title,
            R.string.subscription_oversale_text,
            R.drawable.ic_locker
        ),
        CHECK_ROUNDING to SubscriptionStateModel.Disabled(
            R.string.subscription_paid_tariff_default_error_title,
            R.string.subscription_rounding_text,
            R.drawable.ic_locker
        ),
        INTEGRATION_PVZ to SubscriptionStateModel.Disabled(
            R.string.subscription_default_disabled_error_title,
            R.string.subscription_pvz_text,
            R.drawable.ic_locker
        )
    )

    /**
     * JvmStatic lets Java callers call SubscriptionHandler.handle directly rather than through
     * INSTANCE. The when is used as an expression, so it must cover every SubscriptionsState
     * value, and a new state will not compile until it gets a branch here.
     */
    @JvmStatic
    fun handle(
        subscription: Subscription,
        state: SubscriptionsState
    ): SubscriptionStateModel.Disabled {
        return when (state) {
            SubscriptionsState.ENABLED -> {
                // The return type is Disabled even for enabled features, so the state, not the
                // type, tells callers whether the feature is usable.
                SubscriptionStateModel.Disabled(0, 0, 0)
            }

            SubscriptionsState.DISABLED -> {
                // The table lookup is made only for its icon, and the default supplies ic_locker
                // when the feature has no entry.
                val modelDisabled = subscriptionErrorTextIds.getOrDefault(
                    subscription,
                    SubscriptionStateModel.Disabled(
                        R.string.subscription_default_disabled_error_title,
                        R.string.subscription_default_disabled_error_text,
                        R.drawable.ic_locker
                    )
                )
                // Title and text are always the generic disabled ones whatever the feature. For
                // WORKSHOPS the result is the default disabled title and text with
                // ic_settings_kitchen_36_dp.
                SubscriptionStateModel.Disabled(
                    R.string.subscription_default_disabled_error_title,
                    R.string.subscription_default_disabled_error_text,
                    modelDisabled.icon
                )
            }

            SubscriptionsState.BLOCKED -> {
                // A blocked feature gets its own entry unchanged. For WORKSHOPS that is the
                // business-tariff title, subscription_workshops_error_text and the kitchen icon.
                // Features with no entry get the paid-tariff default title,
                // subscription_default_error_text and ic_locker.
                subscriptionErrorTextIds.getOrDefault(
                    subscription,
                    SubscriptionStateModel.Disabled(
                        R.string.subscription_paid_tariff_default_error_title,
                        R.string.subscription_default_error_text,
                        R.drawable.ic_locker
                    )
                )
            }
        }
    }
}
