/*
 * Pairs a hardware device with a mutable flag marking it selected in a list.
 */
package ru.altevel.settings.presentation.model

import ru.zenlalio.hardware.domain.model.DeviceBean

data class PrinterListItem(val item: DeviceBean, var isSelected: Boolean)
