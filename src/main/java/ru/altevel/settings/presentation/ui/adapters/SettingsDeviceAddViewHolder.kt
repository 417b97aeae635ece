/*
 * Holds the add-device row and wires its add button to the given listener once, when the holder is
 * created; nothing is rebound later.
 */
package ru.altevel.settings.presentation.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.altevel.settings.databinding.ListItemSettingsTopListCustomAddBinding

class SettingsDeviceAddViewHolder(
    private val binding: ListItemSettingsTopListCustomAddBinding,
    private val clickListener: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.addCustomDevice.setOnClickListener(clickListener)
    }
}
