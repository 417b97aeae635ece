/*
 * Holds the instruction page address opened by the dialog's OFD_NOT_SENT button.
 */
@file:JvmName("PopUpErrorDialogKt")

package ru.altevel.fiscal.presentation.ui.dialog

internal const val URL137 =
	"https://support.vendor.example/knowledge_base/item/267668?sid=58677/#scroll_to_8"
