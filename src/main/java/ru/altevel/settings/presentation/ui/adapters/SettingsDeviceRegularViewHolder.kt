/*
 * Binds a SettingsDeviceItemVM to a regular device row: click handling, an icon chosen from the
 * connection type, the name, an optional address, a status label and the options menu button. bind
 * runs these steps in order and ends with setupMenu, which has the final say on the options
 * button's visibility. The class is open, so a subclass such as the kitchen printer holder can
 * call bind and then adjust the same views.
 */
package ru.altevel.settings.presentation.ui.adapters

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.altevel.base.presentation.ui.extensions.getAttrColorRes
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.utils.SingleClickListener
import ru.altevel.settings.R
import ru.altevel.settings.databinding.ListItemSettingsTopListRegularBinding

open class SettingsDeviceRegularViewHolder(private val binding: ListItemSettingsTopListRegularBinding) : RecyclerView.ViewHolder(binding.root) {

    val optionsView: ImageView = binding.optionsButton
    private val context: Context = binding.root.context

    open fun bind(item: SettingsDeviceItemVM, standaloneIcon: Int,
             clickListener: View.OnClickListener? = null,
             menuClickListener: View.OnClickListener? = null)
    {
        // A null listener leaves the row's click listener as it was; a non-null one is wrapped in
        // a SingleClickListener built with 1000L.
        if (clickListener != null) {
            val listener = SingleClickListener(1000L)
            listener.setOnSingleClick(clickListener)
            binding.root.setOnClickListener(listener)
        }

        // STANDALONE uses the caller-supplied icon, while the other types have fixed drawables,
        // with NLC and AUDIO_JACK sharing one.
        val iconResId = when (item.connectionType) {
            SettingsDeviceItemVM.ConnectionType.USB -> R.drawable.ic_usb_black
            SettingsDeviceItemVM.ConnectionType.LAN_WIFI -> R.drawable.ic_wi_fi_icon_black_36_dp
            SettingsDeviceItemVM.ConnectionType.NLC -> R.drawable.ic_controller_black_36_dp
            SettingsDeviceItemVM.ConnectionType.BLUETOOTH -> R.drawable.ic_bt_icon_black_36_dp
            SettingsDeviceItemVM.ConnectionType.AUDIO_JACK -> R.drawable.ic_controller_black_36_dp
            SettingsDeviceItemVM.ConnectionType.STANDALONE -> standaloneIcon
            SettingsDeviceItemVM.ConnectionType.DEFAULT -> R.drawable.ic_usb_icon_black_36_dp
        }
        // newDrawable().mutate() gives this row its own drawable instance, so changes to it do not
        // reach other users of the same resource.
        binding.checkedImageView.setImageDrawable(
            ContextCompat.getDrawable(context, iconResId)
                ?.constantState?.newDrawable()?.mutate()
        )

        binding.nameView.setText(item.name)

        binding.deviceAddress.setVisible(item.address.isNotEmpty())
        binding.deviceAddress.text = item.address

        // A status of -1 hides both the label and the options button; the button's visibility is
        // decided again in setupMenu.
        binding.optionsButton.setVisible(item.status != -1)
        binding.connectionStatusView.setVisible(item.status != -1)
        if (item.status != -1) {
            binding.connectionStatusView.setText(item.status)
            val statusColorResId =
                if (item.isStatusAccentColor) R.attr.accent2 else R.attr.base_54
            binding.connectionStatusView.setTextColor(
                ContextCompat.getColor(
                    context,
                    context.getAttrColorRes(statusColorResId)
                )
            )
        }

        setupMenu(item, menuClickListener)
    }

    private fun setupMenu(item: SettingsDeviceItemVM, menuClickListener: View.OnClickListener?) {
        // The menu shows only for paired, non-standalone devices that have a menu listener and
        // whose menu is not disabled.
        binding.optionsButton.setVisible(item.isPaired
                && item.connectionType != SettingsDeviceItemVM.ConnectionType.STANDALONE
                && menuClickListener != null && !item.isMenuDisabled)

        if (menuClickListener != null) {
            binding.optionsButton.setOnClickListener(menuClickListener)
        }
    }
}
