/*
 * Immutable data for the drawer header row: user name, business-type string resource, cash
 * register id and contact details.
 */
package ru.altevel.account.presentation.model

import androidx.annotation.StringRes
import ru.altevel.base.domain.model.ListItem

data class DrawerHeaderItem(
        val name: String,
        @StringRes val businessType: Int,
        val cashRegisterId: String?,
        val email: String?,
        val phone: String?
) : ListItem
