/*
 * Binds one scanner description to a settings list row: a USB or Bluetooth icon, the name, a
 * colored mode badge, a red disabled marker, a paired status and an options button. bind sets
 * every part of the row from the item and finishes by calling setupMenu, which has the last word
 * on the options button. The holder is open and keeps the binding and its context for the life of
 * the view.
 */
package ru.altevel.settings.presentation.ui.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.zenlalio.qasl_reader_lib.description.ScannerDescription
import ru.zenlalio.qasl_reader_lib.description.ScannerType
import ru.zenlalio.qasl_reader_lib.hardware.ScannerMode
import ru.altevel.base.presentation.ui.extensions.getAttrColorRes
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.utils.SingleClickListener
import ru.altevel.base.utils.extensions.timber
import ru.altevel.settings.R
import ru.altevel.settings.databinding.ListItemSettingsScannerBinding

open class SettingsScannerDeviceViewHolder(
    private val binding: ListItemSettingsScannerBinding,
) : RecyclerView.ViewHolder(binding.root) {

    private val context: Context = binding.root.context

    fun bind(
        item: ScannerDescription,
        clickListener: View.OnClickListener? = null,
        menuClickListener: View.OnClickListener? = null
    ) {
        with(binding) {
            timber().d("item: ScannerDescription = $item")

            // With a null clickListener the root keeps whatever listener it already had, so a
            // recycled row can still carry the one from an earlier bind.
            clickListener?.also {
                val listener = SingleClickListener(1000L)
                listener.setOnSingleClick(it)
                root.setOnClickListener(listener)
            }

            // The icon comes from a new, mutated copy of the drawable's constant state, so changes
            // to this row's icon do not reach other users of the same resource; if the drawable
            // lookup gives null, the image is cleared.
            checkedImageView.setImageDrawable(
                ContextCompat
                    .getDrawable(
                        context,
                        when (item.mode) {
                            ScannerMode.USB_VCOM, ScannerMode.USB_HID, ScannerMode.USB_PWR -> R.drawable.ic_usb_black
                            else -> R.drawable.ic_bt_icon_black_36_dp
                        }
                    )
                    ?.constantState
                    ?.newDrawable()
                    ?.mutate()
            )

            nameView.text = item.name

            // Maps the mode to a badge text and tint; for example USB_HID on an ATOL_IMPULSE_BT
            // with hidModeOnly shows the VCOM text in green, while any other USB_HID device shows
            // HID in gray, and unlisted modes fall to unknown in yellow.
            val (modeIconRes, modeBgRes) = when (item.mode) {
                ScannerMode.USB_VCOM,
                ScannerMode.BT_VCOM,
                ScannerMode.BT_HID -> Pair(R.string.scanner_vcom_mode, R.color.green)
                ScannerMode.USB_HID -> {
                    if (
                        item.hidModeOnly && item.type == ScannerType.ATOL_IMPULSE_BT
                    ) {
                        Pair(R.string.scanner_vcom_mode, R.color.green)
                    } else {
                        Pair(R.string.scanner_hid_mode, R.color.new_gray)
                    }
                }
                ScannerMode.USB_PWR -> Pair(R.string.scanner_charging_mode, R.color.red)
                ScannerMode.USB_ADAPTER -> Pair(R.string.scanner_adapter_mode, R.color.yellow)
                else -> Pair(R.string.scanner_unknown_mode, R.color.yellow)
            }

            deviceMode.setText(modeIconRes)
            // SRC_ATOP paints the color only over the background's opaque pixels, so the badge
            // keeps its shape.
            deviceMode.background
                .setColorFilter(
                    ContextCompat.getColor(context, modeBgRes),
                    PorterDuff.Mode.SRC_ATOP
                )

            deviceDisabled.setVisible(!item.isEnabled)
            deviceDisabled.background
                .setColorFilter(
                    ContextCompat.getColor(context, R.color.red),
                    PorterDuff.Mode.SRC_ATOP
                )
            // This visibility is set again in setupMenu, which also requires a menu listener.
            optionsButton.setVisible(item.isConnected)
            connectionStatusView.setVisible(item.isConnected)

            // Text and color are only set when connected; otherwise the status view is hidden, so
            // old values are not seen.
            if (item.isConnected) {
                connectionStatusView.setText(R.string.status_paired)
                connectionStatusView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        context.getAttrColorRes(R.attr.accent2)
                    )
                )
            }

            setupMenu(item, menuClickListener)
        }
    }

    /**
     * The options button shows only for a connected scanner with a menu listener; a null listener
     * leaves any earlier one on the button.
     */
    private fun setupMenu(
        item: ScannerDescription,
        menuClickListener: View.OnClickListener?
    ) {
        with(binding) {
            optionsButton.setVisible(item.isConnected && menuClickListener != null)
            menuClickListener?.also { optionsButton.setOnClickListener(it) }
        }
    }
}
