/*
 * Drawer menu entries, each pairing an icon and a title resource with a subscription state. Enum
 * constants are single instances, so a state the presenter writes on one before showing the list
 * stays visible to every reader of that constant until it is written again.
 */
package ru.altevel.account.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.altevel.account.R
import ru.altevel.base.domain.model.ListItem
import ru.altevel.base.domain.model.SubscriptionStateModel

/**
 * The state defaults to Enabled and is the only mutable property; it decides how an entry is
 * presented, not whether it is listed.
 */
enum class DrawerMenuType(
        @DrawableRes val imageId: Int,
        @StringRes val titleId: Int,
        var state: SubscriptionStateModel = SubscriptionStateModel.Enabled
) : ListItem {
    PVZ(R.drawable.ic_box, R.string.drawer_pvz_title),
    PAYMENT_HISTORY(R.drawable.ic_sidebar_payment_history, R.string.drawer_history_title),
    RECEIPTS_OPERATIONS(R.drawable.ic_sidebar_operations, R.string.drawer_operations_title),
    CLIENTS(R.drawable.ic_sidebar_clients, R.string.drawer_clients_title),
    CATALOG(R.drawable.ic_sidebar_goods, R.string.drawer_catalog_title),
    UPD_DOCUMENTS(R.drawable.ic_sidebar_datamatrix, R.string.drawer_upd_documents_title),
    SETTINGS(R.drawable.ic_sidebar_settings, R.string.drawer_settings_title),
    CLOUD(R.drawable.ic_sidebar_cloud, R.string.drawer_cloud_title),
    FAQ(R.drawable.ic_sidebar_faq, R.string.drawer_faq_title)
}
